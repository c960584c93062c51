/*
 * Turns a failure into a message for the user. A NetworkException yields the message of the server
 * response it carries; any other throwable, or null, yields "Connection Problem".
 */
package com.bi.cozer.upn.util;

import com.bi.cozer.upn.base.BaseResponse;
import com.bi.cozer.upn.network.exception.NetworkException;

public class ErrorHandler {
    public static String handleError(Throwable throwable){
        String message;

        if (throwable == null) message = "Connection Problem";
        else {
            if (throwable instanceof NetworkException ) {
                NetworkException error = (NetworkException) throwable;
                BaseResponse response = error.getResponse();
                message = response.getMessage();
            }  else message = "Connection Problem";
        }

        return message;
    }
}
