/*
 * Exception that carries a server's parsed response and its numeric response code, both fixed at
 * construction, so a catcher can read either one through the two getters.
 */
package com.bi.cozer.upn.network.exception;

import com.bi.cozer.upn.base.BaseResponse;

public class NetworkException extends Exception {

    private final BaseResponse mBaseResponse;
    private final int mResponseCode;


    public NetworkException(BaseResponse baseResponse, int responseCode) {
        mBaseResponse = baseResponse;
        mResponseCode = responseCode;
    }

    public BaseResponse getResponse() {
        return mBaseResponse;
    }

    public int getResponseCode() {
        return mResponseCode;
    }
}
