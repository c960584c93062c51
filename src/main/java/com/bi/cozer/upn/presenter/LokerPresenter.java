/*
 * Turns job-posting server calls into RxJava Observables: lists, latest, detail, source and
 * industry lookups, create, edit, delete, comments and likes. Every method builds an ApiService
 * proxy from NetworkModule's Retrofit and subscribes the call on the computation scheduler, so the
 * request starts only on subscription and emits off the main thread. Create and edit take ready
 * RequestBody parts, while the comment and like posts wrap their ids into request body objects
 * built here. The class holds no state.
 */
package com.bi.cozer.upn.presenter;

import com.bi.cozer.upn.base.BaseResponse;
import com.bi.cozer.upn.model.base.ResponseList;
import com.bi.cozer.upn.model.base.ResponseObject;
import com.bi.cozer.upn.model.response.loker.Loker;
import com.bi.cozer.upn.model.response.loker.LokerResponse;
import com.bi.cozer.upn.model.response.loker.comment.CommentLoker;
import com.bi.cozer.upn.model.response.loker.comment.LikeLoker;
import com.bi.cozer.upn.model.response.loker.comment.PostCommentBody;
import com.bi.cozer.upn.model.response.loker.comment.PostLikeCommentBody;
import com.bi.cozer.upn.model.response.master.MasterData;
import com.bi.cozer.upn.network.ApiService;
import com.bi.cozer.upn.network.NetworkModule;

import okhttp3.RequestBody;

import rx.Observable;
import rx.schedulers.Schedulers;

public class LokerPresenter {
    /**
     * Takes two independent paging sets, offset, limit and sort first for the user entries and
     * then for the admin entries, plus an industry filter and search text, all forwarded in this
     * order; mixing up the two sets would page the wrong group.
     */
    public static Observable<ResponseObject<LokerResponse>> getLoker(String offsetUser, String limitUser, String sortUser,
                                                                     String offsetAdmin, String limitAdmin, String sortAdmin, String jobIndustry, String searchQuery) {
        return NetworkModule.provideRetrofit()
                .create(ApiService.class)
                .getLoker(offsetUser, limitUser, sortUser, offsetAdmin, limitAdmin, sortAdmin, jobIndustry, searchQuery)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Takes no arguments and sends the fixed pair "0" and "5", and its reply type matches
     * getLoker, so the same handling code can read both.
     */
    public static Observable<ResponseObject<LokerResponse>> getLokerLatest() {
        return NetworkModule.provideRetrofit()
                .create(ApiService.class)
                .getLokerLatest("0", "5")
                .subscribeOn(Schedulers.computation());
    }

    public static Observable<ResponseObject<Loker>> getDetailLoker(String lokerId) {
        return NetworkModule.provideRetrofit()
                .create(ApiService.class)
                .getDetailLoker(lokerId)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * The source and industry lookups share the MasterData type and take no arguments.
     */
    public static Observable<ResponseList<MasterData>> getJobSource() {
        return NetworkModule.provideRetrofit()
                .create(ApiService.class)
                .getJobSource()
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Backed by ApiService.getJobIndustry.
     */
    public static Observable<ResponseList<MasterData>> getJobIndustry() {
        return NetworkModule.provideRetrofit()
                .create(ApiService.class)
                .getJobIndustry()
                .subscribeOn(Schedulers.computation());
    }

    /**
     * The eleven parts are passed by position, and since all of them are RequestBody, a swapped
     * pair still compiles, so the order must match ApiService.postLoker exactly.
     */
    public static Observable<BaseResponse> postLoker(RequestBody image, RequestBody title, RequestBody content,
                                                     RequestBody location, RequestBody salaryStart, RequestBody salaryFinish,
                                                     RequestBody due_date, RequestBody companyType, RequestBody jabInsutryId,
                                                     RequestBody source_id, RequestBody shareType) {
        return NetworkModule.provideRetrofit()
                .create(ApiService.class)
                .postLoker(image, title, content, location, salaryStart, salaryFinish, due_date, companyType,
                        jabInsutryId, source_id, shareType)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Takes the same parts in the same order as postLoker, with the posting id placed first.
     */
    public static Observable<BaseResponse> editLoker(String id, RequestBody image, RequestBody title, RequestBody content,
                                                     RequestBody location, RequestBody salaryStart, RequestBody salaryFinish,
                                                     RequestBody due_date, RequestBody companyType, RequestBody jabInsutryId,
                                                     RequestBody source_id, RequestBody shareType) {
        return NetworkModule.provideRetrofit()
                .create(ApiService.class)
                .editLoker(id, image, title, content, location, salaryStart, salaryFinish, due_date, companyType,
                        jabInsutryId, source_id, shareType)
                .subscribeOn(Schedulers.computation());
    }

    public static Observable<BaseResponse> deleteLoker(String id) {
        return NetworkModule.provideRetrofit()
                .create(ApiService.class)
                .deleteLoker(id)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Id, offset, limit and sort are forwarded unchanged for paging and ordering the comment list.
     */
    public static Observable<ResponseList<CommentLoker>> getCommentListLoker(String id, String offset, String limit, String sort) {
        return NetworkModule.provideRetrofit()
                .create(ApiService.class)
                .getCommentListLoker(id, offset, limit, sort)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * The posting id and comment text are packed into a PostCommentBody, so the endpoint receives
     * one body object rather than separate parameters.
     */
    public static Observable<BaseResponse> postCommentLoker(String id, String body) {
        PostCommentBody postCommentBody = new PostCommentBody(id, body);
        return NetworkModule.provideRetrofit()
                .create(ApiService.class)
                .postCommentLoker(postCommentBody)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Only the id goes into PostLikeCommentBody, and the reply carries a LikeLoker object rather
     * than a bare BaseResponse.
     */
    public static Observable<ResponseObject<LikeLoker>> postLikeLoker(String id) {
        PostLikeCommentBody postCommentBody = new PostLikeCommentBody(id);
        return NetworkModule.provideRetrofit()
                .create(ApiService.class)
                .postLikeLoker(postCommentBody)
                .subscribeOn(Schedulers.computation());
    }
}
