/*
 * Issues News requests as RxJava Observables subscribed on the computation scheduler: headline,
 * paged list, detail, like, and creating, editing and deleting comments. Each call gets Retrofit
 * from NetworkModule and an ApiService proxy. The comment writers first pack their arguments into
 * a request body object, while the other methods pass strings straight through. Nothing is sent
 * until a caller subscribes.
 */
package com.bi.cozer.upn.presenter;

import com.bi.cozer.upn.base.BaseResponse;
import com.bi.cozer.upn.model.base.ResponseList;
import com.bi.cozer.upn.model.response.jelajah.article.News;
import com.bi.cozer.upn.model.response.jelajah.comment.CommentBody;
import com.bi.cozer.upn.model.response.jelajah.comment.DeleteBody;
import com.bi.cozer.upn.model.response.jelajah.comment.NewsComment;
import com.bi.cozer.upn.network.ApiService;
import com.bi.cozer.upn.network.NetworkModule;

import rx.Observable;
import rx.schedulers.Schedulers;

public class JelajahPresenter {


    public static Observable<ResponseList<News>> getJelajahHeadline() {
        return NetworkModule.provideRetrofit()
                .create(ApiService.class)
                .getJelajahHeadline()
                .subscribeOn(Schedulers.computation());
    }

    /**
     * The page and category id are forwarded as given, and the category id filters the page that
     * comes back.
     */
    public static Observable<ResponseList<News>> getJelajahNews(String page, String categId) {
        return NetworkModule.provideRetrofit()
                .create(ApiService.class)
                .getJelajahNews(page, categId)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Even for a single id the reply is typed as a ResponseList, so callers must read the item out
     * of the list.
     */
    public static Observable<ResponseList<News>> getDetailJelajah(String id) {
        return NetworkModule.provideRetrofit()
                .create(ApiService.class)
                .getDetailJelajah(id)
                .subscribeOn(Schedulers.computation());
    }

    //Like News API
    public static Observable<BaseResponse> likeJelajah(String id) {
        return NetworkModule.provideRetrofit()
                .create(ApiService.class)
                .likeDetailJelajah(id)
                .subscribeOn(Schedulers.computation());
    }

    //it Will be Comment API
    public static Observable<ResponseList<NewsComment>> getJelajahComment(String postId) {
        return NetworkModule.provideRetrofit()
                .create(ApiService.class)
                .getJelajahComment(postId)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * The news id and text are packed into a CommentBody built here, so the request sends one body
     * object instead of separate fields.
     */
    public static Observable<BaseResponse> postJelajahComment(int newsId, String content) {
        CommentBody body = new CommentBody(newsId, content);
        return NetworkModule.provideRetrofit()
                .create(ApiService.class)
                .postJelajahComment(body)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Editing reuses CommentBody with the same fields as a new comment, and the comment id travels
     * as its own argument next to the body.
     */
    public static Observable<BaseResponse> editJelajahComment(String id, int newsId, String content) {
        CommentBody body = new CommentBody(newsId, content);
        return NetworkModule.provideRetrofit()
                .create(ApiService.class)
                .editJelajahComment(id, body)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Deleting still sends a body: a DeleteBody holding only the news id, alongside the comment
     * id.
     */
    public static Observable<BaseResponse> deleteJelajahComment(String id, int newsId) {
        DeleteBody body = new DeleteBody(newsId);
        return NetworkModule.provideRetrofit()
                .create(ApiService.class)
                .deleteJelajahComment(id, body)
                .subscribeOn(Schedulers.computation());
    }
}
