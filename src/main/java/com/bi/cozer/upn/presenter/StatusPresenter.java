/*
 * Sends status, ucapan and comment edits to ApiService as RxJava Observables. Creating and
 * updating a status take okhttp RequestBody parts built by the caller, while deletes and comment
 * edits take plain string ids. Each method creates its own ApiService from NetworkModule's
 * Retrofit and subscribes on the computation scheduler. No observeOn is applied, so callers must
 * switch threads themselves before handling results on a UI thread.
 */
package com.bi.cozer.upn.presenter;

import com.bi.cozer.upn.base.BaseResponse;
import com.bi.cozer.upn.network.ApiService;
import com.bi.cozer.upn.network.NetworkModule;

import okhttp3.RequestBody;

import rx.Observable;
import rx.schedulers.Schedulers;

public class StatusPresenter {
    /**
     * The three parts are passed by position as attachment, content and meta_link. The caller
     * builds each RequestBody, including its media type.
     */
    public static Observable<BaseResponse> postStatus(RequestBody attachment,
                                                      RequestBody content,
                                                      RequestBody meta_link){
        ApiService apiService = NetworkModule.provideRetrofit().create(ApiService.class);
        return apiService.saveStatus(attachment,content,meta_link)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Takes the same parts as postStatus, with the status id first. Swapping the arguments would
     * send the values in the wrong positions.
     */
    public static Observable<BaseResponse> updateStatus(String id,RequestBody attachment,
                                                        RequestBody content,
                                                        RequestBody meta_link){
        ApiService apiService = NetworkModule.provideRetrofit().create(ApiService.class);
        return apiService.updateStatus(id,attachment,content,meta_link)
                .subscribeOn(Schedulers.computation());
    }

    public static Observable<BaseResponse> deleteStatus(String id){
        ApiService apiService = NetworkModule.provideRetrofit().create(ApiService.class);
        return apiService.deleteStatus(id)
                .subscribeOn(Schedulers.computation());
    }

    public static Observable<BaseResponse> deleteUcapan(String id){
        ApiService apiService = NetworkModule.provideRetrofit().create(ApiService.class);
        return apiService.deleteUcapan(id)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Both ids are forwarded in this order to deleteCommentPost, the same order updateComment
     * uses.
     */
    public static Observable<BaseResponse> deleteComment(String postId, String commentId){
        ApiService apiService = NetworkModule.provideRetrofit().create(ApiService.class);
        return apiService.deleteCommentPost(postId, commentId)
                .subscribeOn(Schedulers.computation());
    }

    public static Observable<BaseResponse> updateComment(String postId, String commentId, String comment){
        ApiService apiService = NetworkModule.provideRetrofit().create(ApiService.class);
        return apiService.updateCommentPost(postId, commentId, comment)
                .subscribeOn(Schedulers.computation());
    }
}
