package com.bi.cozer.upn.util;

import com.bi.cozer.upn.base.BaseResponse;
import com.bi.cozer.upn.network.exception.NetworkException;
import com.google.gson.Gson;

import retrofit2.adapter.rxjava.HttpException;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Rx helpers for the API calls.
 */
public class RxUtils {

    /**
     * Delivers the call's results on the main thread. An HTTP error whose body is a JSON
     * BaseResponse becomes a {@link NetworkException} holding it and the status code (so
     * ErrorHandler shows the server's message); any other error passes as it is.
     */
    public static <T> Observable.Transformer<T, T> applyApiCall() {
        return observable -> observable
                .onErrorResumeNext(throwable -> Observable.error(toNetworkException(throwable)))
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static Throwable toNetworkException(Throwable throwable) {
        if (throwable instanceof HttpException) {
            HttpException http = (HttpException) throwable;
            try {
                BaseResponse response = new Gson().fromJson(
                        http.response().errorBody().string(), BaseResponse.class);
                if (response != null) {
                    return new NetworkException(response, http.code());
                }
            } catch (Exception e) {
                return throwable;
            }
        }
        return throwable;
    }
}
