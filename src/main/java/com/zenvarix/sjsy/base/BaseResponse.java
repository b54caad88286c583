package com.zenvarix.sjsy.base;

/**
 * The backend's reply: success, the payload in obj, and msg to show when it refuses.
 */
public class BaseResponse<T> {
    public boolean success;
    /**
     * Read obj only when success is true; msg carries the refusal text.
     */
    public T obj;
    public String msg;
}
