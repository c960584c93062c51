/*
 * BaseResponse subtype that carries a list of T in data, which getData returns unchanged.
 */
package com.bi.cozer.upn.model.base;

import com.bi.cozer.upn.base.BaseResponse;

import java.util.List;

public class ResponseList<T> extends BaseResponse {

    private List<T> data;

    public List<T> getData() {
        return data;
    }

}
