package com.bi.cozer.upn.base;

/**
 * The envelope of every API answer: a status code and a message (the data, if any, is in
 * ResponseObject / ResponseList).
 */
public class BaseResponse {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
