/*
 * Fetches master reference lists from the server through ApiService, turning each call into an
 * RxJava Observable. Each call asks NetworkModule for a Retrofit instance, creates an ApiService
 * proxy from it and subscribes the request on the computation scheduler, so no request is made
 * until a caller subscribes. No observeOn is applied, so results arrive on a background thread and
 * callers must switch threads themselves before touching views.
 */
package com.bi.cozer.upn.presenter;

import com.bi.cozer.upn.model.base.ResponseList;
import com.bi.cozer.upn.model.response.jelajah.CategoryNews;
import com.bi.cozer.upn.model.response.master.GeneralDataMaster;
import com.bi.cozer.upn.model.response.master.UniversityMaster;
import com.bi.cozer.upn.network.ApiService;
import com.bi.cozer.upn.network.NetworkModule;

import rx.Observable;
import rx.schedulers.Schedulers;

public class DataMasterPresenter {
    /**
     * The start and limit strings are passed through unchanged as the paging arguments; all four
     * GeneralDataMaster lookups take this same pair.
     */
    public static Observable<ResponseList<GeneralDataMaster>> getMasterCompany(String start,String limit) {
        return NetworkModule.provideRetrofit()
                .create(ApiService.class)
                .getMasterCompany(start,limit)
                .subscribeOn(Schedulers.computation());
    }

    public static Observable<ResponseList<GeneralDataMaster>> getMasterIndustry(String start, String limit) {
        return NetworkModule.provideRetrofit()
                .create(ApiService.class)
                .getMasterIndustry(start,limit)
                .subscribeOn(Schedulers.computation());
    }

    public static Observable<ResponseList<GeneralDataMaster>> getMasterJobPositon(String start, String limit) {
        return NetworkModule.provideRetrofit()
                .create(ApiService.class)
                .getMasterJobPositon(start,limit)
                .subscribeOn(Schedulers.computation());
    }

    public static Observable<ResponseList<GeneralDataMaster>> getMasterSkill(String start,String limit) {
        return NetworkModule.provideRetrofit()
                .create(ApiService.class)
                .getMasterSkill(start,limit)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * The university and news category lookups take no paging arguments, so callers cannot page
     * them.
     */
    public static Observable<ResponseList<UniversityMaster>> getMasterUniversity() {
        return NetworkModule.provideRetrofit()
                .create(ApiService.class)
                .getMasterUniversity()
                .subscribeOn(Schedulers.computation());
    }

    public static Observable<ResponseList<CategoryNews>> getMasterNewsCategory() {
        return NetworkModule.provideRetrofit()
                .create(ApiService.class)
                .getCategoryNews()
                .subscribeOn(Schedulers.computation());
    }
}
