/*
 * Wraps the utterance endpoints of ApiService: listing categories, listing cards for a category,
 * posting an utterance and listing friends for a university. Each method returns an Observable
 * subscribed on the computation scheduler. saveUtterance first flattens the utterance into a
 * UcapanBody, turning its tag list into one bracketed string.
 */
package com.bi.cozer.upn.presenter;

import com.bi.cozer.upn.base.BaseResponse;
import com.bi.cozer.upn.model.base.ResponseList;
import com.bi.cozer.upn.model.parcelable.post.Utterance;
import com.bi.cozer.upn.model.realm.master.UtteranceCard;
import com.bi.cozer.upn.model.realm.master.UtteranceCategory;
import com.bi.cozer.upn.model.response.ucapan.Friend;
import com.bi.cozer.upn.model.response.ucapan.UcapanBody;
import com.bi.cozer.upn.network.ApiService;
import com.bi.cozer.upn.network.NetworkModule;

import rx.Observable;
import rx.schedulers.Schedulers;

public class UtterancePresenter {

    public static Observable<ResponseList<UtteranceCategory>> getUtteranceCategory() {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .getCategoryUtterance()
                .subscribeOn(Schedulers.computation());
    }

    public static Observable<ResponseList<UtteranceCard>> getUtteranceCard(String idCategory) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .getUtteranceImage(idCategory)
                .subscribeOn(Schedulers.computation());
    }

    public static Observable<BaseResponse> saveUtterance(Utterance utterance) {
        // Builds the tags as one string, so tags a and b give ["a","b"] and an empty list gives
        // []. getTags() must not return null, or the loop throws NullPointerException.
        String tag = "[";
        for (int t = 0; t < utterance.getTags().size(); t++) {
            tag += "\"" + utterance.getTags().get(t) + "\"";
            if (t != utterance.getTags().size() - 1) {
                tag += ",";
            }
        }
        tag += "]";
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .createUtterance(new UcapanBody(utterance.getContent(), "" + utterance.getPost_share_type(),
                        utterance.getImage_id(), tag, utterance.getCategory_id()))
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Always sends the fixed first argument "100" together with the caller's university id.
     */
    public static Observable<ResponseList<Friend>> getFriend(String university_id) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .getFriend("100", university_id)
                .subscribeOn(Schedulers.computation());
    }
}
