/*
 * Exposes four report calls of ApiService as RxJava Observables. Two fetch master lists, one for
 * posts and one for users, and two submit a report body as given. Each method creates a fresh
 * ApiService from NetworkModule's Retrofit and moves subscription onto the computation scheduler.
 * The caller chooses the thread on which results are observed.
 */
package com.bi.cozer.upn.presenter;

import com.bi.cozer.upn.base.BaseResponse;
import com.bi.cozer.upn.model.base.ResponseList;
import com.bi.cozer.upn.model.response.search.ReportMaster;
import com.bi.cozer.upn.network.ApiService;
import com.bi.cozer.upn.network.NetworkModule;
import com.bi.cozer.upn.ui.connection.ReportPostBody;
import com.bi.cozer.upn.ui.connection.ReportUserBody;

import rx.Observable;
import rx.schedulers.Schedulers;

public class ReportPresenter {
    public static Observable<ResponseList<ReportMaster>> getReportMasterPost(){
        ApiService apiService = NetworkModule.provideRetrofit().create(ApiService.class);
        return apiService.getReportMasterPost().subscribeOn(Schedulers.computation());
    }

    public static Observable<ResponseList<ReportMaster>> getReportMasterUser(){
        ApiService apiService = NetworkModule.provideRetrofit().create(ApiService.class);
        return apiService.getReportMasterUser().subscribeOn(Schedulers.computation());
    }

    /**
     * The ReportPostBody goes to ApiService unchanged, so any filling or checking of its fields
     * must happen before this call.
     */
    public static Observable<BaseResponse> reportPost(ReportPostBody json){
        ApiService apiService = NetworkModule.provideRetrofit().create(ApiService.class);
        return apiService.reportPost(json).subscribeOn(Schedulers.computation());
    }

    public static Observable<BaseResponse> reportUser(ReportUserBody json){
        ApiService apiService = NetworkModule.provideRetrofit().create(ApiService.class);
        return apiService.reportUser(json).subscribeOn(Schedulers.computation());
    }
}
