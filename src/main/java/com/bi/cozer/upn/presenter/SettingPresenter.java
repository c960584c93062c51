/*
 * Forwards account settings requests to ApiService as RxJava Observables: password and email
 * changes, and two fetches that return ResponseObject<Setting>. Every method builds its own
 * ApiService from NetworkModule's Retrofit and subscribes on the computation scheduler. The class
 * holds no state, so calls can be made in any order.
 */
package com.bi.cozer.upn.presenter;

import com.bi.cozer.upn.base.BaseResponse;
import com.bi.cozer.upn.model.base.ResponseObject;
import com.bi.cozer.upn.model.response.setting.Setting;
import com.bi.cozer.upn.network.ApiService;
import com.bi.cozer.upn.network.NetworkModule;

import rx.Observable;
import rx.schedulers.Schedulers;

public class SettingPresenter {
    /**
     * newPass and confirmationPass are not compared here. All three strings go to ApiService in
     * this order, so any matching must happen outside this method.
     */
    public static Observable<BaseResponse> changePassword(String currentPass, String newPass, String confirmationPass){
        ApiService apiService = NetworkModule.provideRetrofit().create(ApiService.class);
        return apiService.changePassword(currentPass, newPass, confirmationPass)
                .subscribeOn(Schedulers.computation());
    }

    public static Observable<BaseResponse> changeEmail(String newEmail){
        ApiService apiService = NetworkModule.provideRetrofit().create(ApiService.class);
        return apiService.changeEmail(newEmail)
                .subscribeOn(Schedulers.computation());
    }

    public static Observable<ResponseObject<Setting>> getSyaratKetentuan(){
        ApiService apiService = NetworkModule.provideRetrofit().create(ApiService.class);
        return apiService.getSyaratDanKetentuan().subscribeOn(Schedulers.computation());
    }

    public static Observable<ResponseObject<Setting>> getPrivasiKeamanan(){
        ApiService apiService = NetworkModule.provideRetrofit().create(ApiService.class);
        return apiService.getPrivasiKeamanan().subscribeOn(Schedulers.computation());
    }
}
