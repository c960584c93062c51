/*
 * BaseResponse subtype that carries one T in data, which getData returns unchanged.
 */
package com.bi.cozer.upn.model.base;

import com.bi.cozer.upn.base.BaseResponse;

public class ResponseObject <T> extends BaseResponse {

    private T data;

    public T getData() {
        return data;
    }


}
