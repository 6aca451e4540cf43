package com.wy.headlines.bean;

/**
 * Every answer of the headlines server: code 200 with data, or another code with msg.
 */
public class BaseEntity<T> {
    private int code;
    private String msg;
    /**
     * Each request chooses the type, such as Comment or List<Comment>.
     */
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
