/*
 * Generic reply wrapper read only through getters. T is the payload type that each request
 * declares.
 */
package com.lansario.wz.bases;

/**
 * 服务器统一返回结构：code为0表示成功，message为提示信息，data为具体数据
 */
public class BaseEntity<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
