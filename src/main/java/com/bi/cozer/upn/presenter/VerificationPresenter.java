/*
 * Builds an Observable that posts a VerifyBody to the verifyUser endpoint of a newly created
 * ApiService and subscribes on RxJava's computation scheduler, so nothing is sent until
 * subscription.
 */
package com.bi.cozer.upn.presenter;

import com.bi.cozer.upn.base.BaseResponse;
import com.bi.cozer.upn.network.ApiService;
import com.bi.cozer.upn.network.NetworkModule;
import com.bi.cozer.upn.ui.connection.VerifyBody;

import rx.Observable;
import rx.schedulers.Schedulers;

public class VerificationPresenter {
  public static Observable<BaseResponse> verifyUser(VerifyBody body){
    return NetworkModule.provideRetrofit().create(ApiService.class)
        .verifyUser(body)
        .subscribeOn(Schedulers.computation());
  }
}
