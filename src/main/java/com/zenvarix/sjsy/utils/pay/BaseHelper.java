/*
 * Helpers for the payment flow. Gson turns an order into JSON, sortParam builds the text that gets
 * signed, string2JSON parses replies with org.json without throwing, and showDialog shows a
 * one-button alert.
 */
package com.zenvarix.sjsy.utils.pay;

import android.app.AlertDialog;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenvarix.sjsy.utils.GsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.TreeMap;

/**
 * Builds the payment service's request texts and reads its replies.
 */
public class BaseHelper {

    public static String toJSONString(Object object) {
        return GsonUtils.toString(object);
    }

    /**
     * The order's non-empty fields but sign as key=value pairs in key order, joined by "&": the
     * text that Rsa signs.
     */
    public static String sortParam(Object order) {
        // Default Gson leaves null fields out, so they never reach the signed text. The order must
        // serialize to a JSON object, not to a primitive or an array.
        JsonObject json = new Gson().toJsonTree(order).getAsJsonObject();
        // TreeMap orders keys by String compareTo, so uppercase keys sort before lowercase ones.
        Map<String, String> sorted = new TreeMap<>();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            // getAsString works for strings, numbers and booleans. A nested object, a JSON null,
            // or an array that does not hold exactly one element throws here.
            String value = entry.getValue().getAsString();
            if (!"sign".equals(entry.getKey()) && !value.isEmpty()) {
                sorted.put(entry.getKey(), value);
            }
        }
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            if (content.length() > 0) {
                content.append('&');
            }
            // Values are appended raw, without URL encoding. Example: {b:"2", a:"1", sign:"x",
            // c:""} gives a=1&b=2.
            content.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return content.toString();
    }

    /**
     * An unreadable reply gives an empty object.
     */
    public static JSONObject string2JSON(String text) {
        try {
            // Text that is not valid JSON ends up as an empty object, so callers get missing keys
            // instead of an exception.
            return new JSONObject(text);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static void showDialog(Context context, String title, String msg, int icon) {
        // The OK button has a null listener, so it only dismisses the dialog.
        new AlertDialog.Builder(context).setIcon(icon).setTitle(title).setMessage(msg)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
