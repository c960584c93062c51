/*
 * Starts a conversation through DataManager.initiateConversation using the partner client id, user
 * external id, user name and userSdk, running the call on the IO scheduler and delivering the
 * TimelineRoomInfo or the error on the main thread. The view must be attached first; loading is
 * shown on the calling thread before subscribing, and the result callbacks dismiss it. detachView
 * unsubscribes the stored subscription.
 */
package id.com.braretec.chatlist.ui.chat;

import id.com.braretec.chatlist.ui.base.BasePresenter;
import id.com.braretec.chatlist.ui.model.DataManager;
import id.com.braretec.chatlist.ui.model.model.TimelineRoomInfo;
import id.com.braretec.chatlist.ui.util.RxUtil;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ChatValidatePresenter extends BasePresenter<ChatValidateMvpView> {

    private DataManager dataManager;

    private Subscription initConversationSubcription;

    public ChatValidatePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void attachView(ChatValidateMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        RxUtil.unsubscribe(initConversationSubcription);
    }

    public void initiateConversation(final String partnerClientId,
                                      final String userExternalId,
                                      final String userName,
                                      final int userSdk) {
        checkViewAttached();

        getMvpView().showLoading();

        initConversationSubcription = dataManager.initiateConversation(partnerClientId, userExternalId, userName, userSdk)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TimelineRoomInfo>() {
                    @Override
                    public void call(TimelineRoomInfo timelineRoomInfo) {

                        // The result can arrive after detachView, so the view is checked again; if
                        // it is detached, the result is dropped and loading is not dismissed.
                        if (isViewAttached()) {
                            getMvpView().onSuccessInitConversation(timelineRoomInfo);
                            getMvpView().dismissLoading();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                        if (isViewAttached()) {
                            getMvpView().onFailedInitConversation(throwable);
                            throwable.printStackTrace();
                            // Loading is dismissed after the failure callback, in the same order
                            // as on the success path.
                            getMvpView().dismissLoading();

                        }
                    }
                });

    }

}
