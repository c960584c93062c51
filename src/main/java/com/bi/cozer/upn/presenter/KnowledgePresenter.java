/*
 * Wraps the Knowledge endpoints as RxJava Observables: list, detail, like, and listing, posting,
 * editing and deleting comments. Each method creates an ApiService proxy from NetworkModule's
 * Retrofit, forwards its string arguments unchanged and subscribes the request on the computation
 * scheduler. The call therefore runs only when subscribed and delivers its results on that
 * background thread.
 */
package com.bi.cozer.upn.presenter;

import com.bi.cozer.upn.base.BaseResponse;
import com.bi.cozer.upn.model.base.ResponseList;
import com.bi.cozer.upn.model.base.ResponseObject;
import com.bi.cozer.upn.model.response.knowledge.CommentKnowledge;
import com.bi.cozer.upn.model.response.knowledge.Knowledge;
import com.bi.cozer.upn.network.ApiService;
import com.bi.cozer.upn.network.NetworkModule;

import rx.Observable;
import rx.schedulers.Schedulers;

public class KnowledgePresenter {

    //Get Detail Sharing Knowledge
    public static Observable<ResponseObject<Knowledge>> getDetailSharingKnowledge(String id) {
        return NetworkModule.provideRetrofit()
                .create(ApiService.class)
                .getDetailSharingKnowledge(id)
                .subscribeOn(Schedulers.computation());
    }

    //Get Sharing Knowledge
    public static Observable<ResponseList<Knowledge>> getSharingKnowledge(String offset, String limit) {
        // Offset and limit page the list and are sent as strings exactly as the caller supplies
        // them.
        return NetworkModule.provideRetrofit()
                .create(ApiService.class)
                .getSharingKnowledge(offset, limit)
                .subscribeOn(Schedulers.computation());
    }

    //Get list Comment Knowledge
    public static Observable<ResponseList<CommentKnowledge>> getListCommentKnowledge(String app_id, String offset, String limit) {
        return NetworkModule.provideRetrofit()
                .create(ApiService.class)
                .getListCommentKnowledge(app_id, offset, limit)
                .subscribeOn(Schedulers.computation());
    }

    //Post Comment Knowledge
    public static Observable<ResponseList<Knowledge>> postCommentKnowledge(String app_id, String comment) {
        // The reply is typed as a list of Knowledge items, not as comments or a plain
        // BaseResponse.
        return NetworkModule.provideRetrofit()
                .create(ApiService.class)
                .postCommentKnowledge(app_id, comment)
                .subscribeOn(Schedulers.computation());
    }

    //Edit Comment Knowledge
    public static Observable<BaseResponse> editCommentKnowledge(String app_id, String comment_id, String comment) {
        // Needs the item id and the comment id together to target one comment, and sends the new
        // text with them.
        return NetworkModule.provideRetrofit()
                .create(ApiService.class)
                .editCommentKnowledge(app_id, comment_id, comment)
                .subscribeOn(Schedulers.computation());
    }

    //Delete Comment Knowledge
    public static Observable<BaseResponse> deleteCommentKnowledge(String app_id, String comment_id, String comment) {
        return NetworkModule.provideRetrofit()
                .create(ApiService.class)
                .deleteCommentKnowledge(app_id, comment_id)
                .subscribeOn(Schedulers.computation());
    }

    //Like Knowledge
    public static Observable<BaseResponse> likeKnowledge(String app_id) {
        // Sends only the item id, and the reply is a plain BaseResponse with no updated item in
        // it.
        return NetworkModule.provideRetrofit()
                .create(ApiService.class)
                .likeKnowledge(app_id)
                .subscribeOn(Schedulers.computation());
    }
}
