/*
 * Static factories that each wrap one voting endpoint of ApiService in an Observable: listing a
 * user's votings with offset and limit paging, fetching one voting, enrolling, and casting a vote.
 * Each call builds a fresh ApiService from NetworkModule's Retrofit and subscribes on the
 * computation scheduler. The request starts only when the caller subscribes, and choosing the
 * thread that observes results is left to the caller.
 */
package com.bi.cozer.upn.presenter;

import com.bi.cozer.upn.base.BaseResponse;
import com.bi.cozer.upn.model.base.ResponseList;
import com.bi.cozer.upn.model.base.ResponseObject;
import com.bi.cozer.upn.model.response.voting.Voting;
import com.bi.cozer.upn.model.response.voting.body.PostEnrollBody;
import com.bi.cozer.upn.model.response.voting.body.PostVotingBody;
import com.bi.cozer.upn.network.ApiService;
import com.bi.cozer.upn.network.NetworkModule;

import rx.Observable;
import rx.schedulers.Schedulers;

public class VotingPresenter {


  public static Observable<ResponseList<Voting>> getAllVoting(String userId, String offset, String limit){
    return NetworkModule.provideRetrofit().create(ApiService.class)
        .getAllVoting(userId, offset, limit)
        .subscribeOn(Schedulers.computation());
  }
  public static Observable<ResponseObject<Voting>> getDetailVoting(String votingId){
    return NetworkModule.provideRetrofit().create(ApiService.class)
        .getDetailVoting(votingId)
        .subscribeOn(Schedulers.computation());
  }

  public static Observable<BaseResponse> postEnroll(String votingUUID){
    return NetworkModule.provideRetrofit().create(ApiService.class)
        .postEnroll(new PostEnrollBody(votingUUID))
        .subscribeOn(Schedulers.computation());
  }

  /**
   * Both UUIDs travel together in one PostVotingBody.
   */
  public static Observable<BaseResponse> postVoting(String votingUUID, String candidateUUID){
    return NetworkModule.provideRetrofit().create(ApiService.class)
        .postVoting(new PostVotingBody(votingUUID,candidateUUID))
        .subscribeOn(Schedulers.computation());
  }
}
