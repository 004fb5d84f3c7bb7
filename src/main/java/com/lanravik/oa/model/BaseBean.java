package com.lanravik.oa.model;

/**
 * Reply envelope of every API call: code 1 is success, msg explains a failure, data carries the payload.
 */
public class BaseBean<T> {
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
}
