/*
 * Runs two searches through ApiService as RxJava Observables. Each search uses a newly created
 * ApiService and is subscribed on the computation scheduler.
 */
package com.bi.cozer.upn.presenter;

import com.bi.cozer.upn.model.base.ResponseList;
import com.bi.cozer.upn.model.response.search.Search;
import com.bi.cozer.upn.model.response.user.SearchPerson;
import com.bi.cozer.upn.model.response.user.UserFriend;
import com.bi.cozer.upn.network.ApiService;
import com.bi.cozer.upn.network.NetworkModule;

import rx.Observable;
import rx.schedulers.Schedulers;

public class SearchPresenter {
    /**
     * The query goes to ApiService as a bare string, unlike postSearchUser, which wraps its
     * keyword.
     */
    public static Observable<ResponseList<Search>> postSearch(String query){
        ApiService apiService = NetworkModule.provideRetrofit().create(ApiService.class);
        return apiService.postSearch(query).subscribeOn(Schedulers.computation());
    }

    public static Observable<ResponseList<UserFriend>> postSearchUser(String keyword){
        ApiService apiService = NetworkModule.provideRetrofit().create(ApiService.class);
        // Wrapping the keyword in SearchPerson sends it as part of a body object.
        SearchPerson person = new SearchPerson(keyword);
        return apiService.postSearchUser(person).subscribeOn(Schedulers.computation());
    }
}
