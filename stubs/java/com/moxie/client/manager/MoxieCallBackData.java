/*
 * An immutable result whose four values are set only through the constructor.
 */
package com.moxie.client.manager;

/** Stand-in for the Moxie SDK's callback result. */
public class MoxieCallBackData {

    private final int code;
    private final String taskType;
    private final boolean loginDone;
    private final String message;

    public MoxieCallBackData(int code, String taskType, boolean loginDone, String message) {
        this.code = code;
        this.taskType = taskType;
        this.loginDone = loginDone;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getTaskType() {
        return taskType;
    }

    public boolean isLoginDone() {
        return loginDone;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "MoxieCallBackData{code=" + code + ", taskType=" + taskType
                + ", loginDone=" + loginDone + ", message=" + message + "}";
    }
}
