/*
 * Turns event server calls into RxJava Observables: categories, lists, detail, create, update,
 * delete, marking interest and reading comments. Each method fetches Retrofit from NetworkModule,
 * builds an ApiService proxy and subscribes the call on the computation scheduler, so work starts
 * only on subscription and results are delivered off the main thread. The create and update
 * methods take prepared okhttp3 RequestBody parts, so callers must build every part, including the
 * image, before calling.
 */
package com.bi.cozer.upn.presenter;

import com.bi.cozer.upn.base.BaseResponse;
import com.bi.cozer.upn.model.base.ResponseList;
import com.bi.cozer.upn.model.base.ResponseObject;
import com.bi.cozer.upn.model.response.event.CategoryEvent;
import com.bi.cozer.upn.model.response.event.Event;
import com.bi.cozer.upn.model.response.event.EventComment;
import com.bi.cozer.upn.network.ApiService;
import com.bi.cozer.upn.network.NetworkModule;

import okhttp3.RequestBody;

import rx.Observable;
import rx.schedulers.Schedulers;

public class EventPresenter {

    //it Will be Event Category API
    public static Observable<ResponseList<CategoryEvent>> getListCategoryEvent() {
        return NetworkModule.provideRetrofit()
                .create(ApiService.class)
                .getListCategoryEvent()
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Category id, keyword and limit go to the server unchanged; unlike getCommentListEvent, there
     * is no page or offset argument here.
     */
    public static Observable<ResponseList<Event>> getListEvent(String categoryId, String keyword, String limit) {
        return NetworkModule.provideRetrofit()
                .create(ApiService.class)
                .getListEvent(categoryId, keyword, limit)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Sends the fixed argument "4" and takes no parameters, so callers cannot change what this
     * request asks for.
     */
    public static Observable<ResponseList<Event>> getListEventLatest() {
        return NetworkModule.provideRetrofit()
                .create(ApiService.class)
                .getListEventLatest("4")
                .subscribeOn(Schedulers.computation());
    }

    public static Observable<ResponseObject<Event>> getDetailEvent(String id) {
        return NetworkModule.provideRetrofit()
                .create(ApiService.class)
                .getEventDetail(id)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * The eleven RequestBody parts are forwarded in this exact order, and because all of them
     * share one type, swapping two would still compile but would send the values under the wrong
     * fields.
     */
    public static Observable<BaseResponse> postEvent(RequestBody img, RequestBody title, RequestBody location,
                                                     RequestBody content, RequestBody event_start, RequestBody event_finish,
                                                     RequestBody remark, RequestBody categoryId,
                                                     RequestBody shareType, RequestBody phone, RequestBody link) {
        return NetworkModule.provideRetrofit()
                .create(ApiService.class)
                .postEvent(img, title, location, content, event_start, event_finish, remark, categoryId,
                        shareType, phone, link)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Takes the event id plus the same parts as postEvent except phone and link, so those two
     * fields are not sent on update.
     */
    public static Observable<BaseResponse> updateEvent(String id, RequestBody img, RequestBody title, RequestBody location,
                                                       RequestBody content, RequestBody event_start, RequestBody event_finish,
                                                       RequestBody remark, RequestBody categoryId,
                                                       RequestBody shareType) {
        return NetworkModule.provideRetrofit()
                .create(ApiService.class)
                .updateEvent(id, img, title, location, content, event_start, event_finish, remark, categoryId,
                        shareType)
                .subscribeOn(Schedulers.computation());
    }

    public static Observable<BaseResponse> deleteEvent(String id) {
        return NetworkModule.provideRetrofit()
                .create(ApiService.class)
                .deleteEvent(id)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * The reply is a ResponseObject holding an Event rather than a bare BaseResponse, so callers
     * receive the event data back.
     */
    public static Observable<ResponseObject<Event>> interestToEvent(String eventId) {
        return NetworkModule.provideRetrofit()
                .create(ApiService.class)
                .postInterestEvent(eventId)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Id, offset, limit and sort are forwarded as strings in that order for paging and ordering
     * the comments.
     */
    public static Observable<ResponseList<EventComment>> getCommentListEvent(String id, String offset, String limit, String sort) {
        return NetworkModule.provideRetrofit()
                .create(ApiService.class)
                .getCommentListEvent(id, offset, limit, sort)
                .subscribeOn(Schedulers.computation());
    }
}
