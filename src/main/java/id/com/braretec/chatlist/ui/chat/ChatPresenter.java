/*
 * Runs the request-chat and confirm-chat calls of DataManager on the IO scheduler and delivers
 * each resulting RoomInfo or error to the attached ChatMvpView on the Android main thread.
 * attachView must come before either call, because each one begins with checkViewAttached. Each
 * call's subscription is kept in its own field, which holds only the latest one, and detachView
 * unsubscribes both.
 */
package id.com.braretec.chatlist.ui.chat;

import id.com.braretec.chatlist.ui.base.BasePresenter;
import id.com.braretec.chatlist.ui.model.DataManager;
import id.com.braretec.chatlist.ui.model.model.RoomInfo;
import id.com.braretec.chatlist.ui.util.RxUtil;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ChatPresenter extends BasePresenter<ChatMvpView> {

    private DataManager dataManager;
    private Subscription requestChatSubscription;
    private Subscription confirmChatSubscription;

    public ChatPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void attachView(ChatMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        RxUtil.unsubscribe(requestChatSubscription);
        RxUtil.unsubscribe(confirmChatSubscription);
    }

    public void requestChat(String orderId) {
        checkViewAttached();

        // The call itself runs on the IO scheduler while both callbacks run on the main thread, so
        // the view can update its widgets directly.
        requestChatSubscription = dataManager.requestChat(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RoomInfo>() {
                    @Override
                    public void call(RoomInfo roomInfo) {
                        getMvpView().onSuccessRequestChat(roomInfo);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        getMvpView().onFailedRequestChat(throwable);
                        // The view is told first and the stack trace printed afterwards; because
                        // an error callback is supplied, the failure ends here instead of being
                        // thrown on.
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Follows the same flow as requestChat, but takes a room id and reports through the confirm
     * callbacks.
     */
    public void confirmChat(String roomId) {
        checkViewAttached();

        confirmChatSubscription = dataManager.confirmChat(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RoomInfo>() {
                    @Override
                    public void call(RoomInfo roomInfo) {
                        getMvpView().onSuccessConfirmChat(roomInfo);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        getMvpView().onFailedConfirmChat(throwable);
                        throwable.printStackTrace();
                    }
                });
    }

}
