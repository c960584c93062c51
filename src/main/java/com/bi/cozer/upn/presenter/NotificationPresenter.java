/*
 * Wraps two notification calls of ApiService as RxJava Observables: fetching the notification list
 * and marking one notification as read. Each call builds its own ApiService from NetworkModule's
 * Retrofit instance and subscribes on the computation scheduler, and no state is shared between
 * calls.
 */
package com.bi.cozer.upn.presenter;

import com.bi.cozer.upn.base.BaseResponse;
import com.bi.cozer.upn.model.base.ResponseObject;
import com.bi.cozer.upn.model.response.notification.NotificationBody;
import com.bi.cozer.upn.model.response.notification.NotificationResponse;
import com.bi.cozer.upn.network.ApiService;
import com.bi.cozer.upn.network.NetworkModule;

import rx.Observable;
import rx.schedulers.Schedulers;

public class NotificationPresenter {
    public static Observable<ResponseObject<NotificationResponse>> getListNotification(){
        ApiService apiService = NetworkModule.provideRetrofit().create(ApiService.class);
        return apiService.getListNotification().subscribeOn(Schedulers.computation());
    }

    public static Observable<BaseResponse> postReadNotification(String idNotification){
        // The id is sent inside a NotificationBody rather than as a bare argument.
        NotificationBody post = new NotificationBody(idNotification);
        ApiService apiService = NetworkModule.provideRetrofit().create(ApiService.class);
        return apiService.postReadNotification(post).subscribeOn(Schedulers.computation());
    }
}
