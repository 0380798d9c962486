package com.selnovel.common.api.model;

/**
 * The server's reply envelope: {"code":200,"msg":"...","data":...}. Code 200 is success; any other
 * code is an error whose text is msg.
 */
public class BaseResponse<T> {
    public static final int CODE_SUCCESS = 200;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }
}
