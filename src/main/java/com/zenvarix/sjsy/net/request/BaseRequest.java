/*
 * Turns a request object into form fields by reflection, so a subclass only has to declare public
 * fields.
 */
package com.zenvarix.sjsy.net.request;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * A request's public fields become the form fields of its call; null fields are left out.
 */
public class BaseRequest {

    /**
     * Reads the argument, not this. getFields includes inherited public fields, and static ones
     * are skipped. A HashMap keeps no field order. Example: new ContractRequest("7") gives
     * {loanId=7}, because type is null.
     */
    public Map<String, String> getFieldMap(BaseRequest request) {
        Map<String, String> map = new HashMap<>();
        for (Field field : request.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                Object value = field.get(request);
                if (value != null) {
                    map.put(field.getName(), String.valueOf(value));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return map;
    }
}
