/*
 * Loads friend-list pages, starts conversations and checks a user's chat status through
 * DataManager. Each result is delivered on the Android main thread to the attached
 * FriendListMvpView. Every public request first calls checkViewAttached. Only the friend-list
 * subscription is stored, and detachView cancels it; the conversation and user-check requests are
 * not stored.
 */
package id.com.braretec.chatlist.ui.friendlist;

import id.com.braretec.chatlist.ui.base.BasePresenter;
import id.com.braretec.chatlist.ui.model.DataManager;
import id.com.braretec.chatlist.ui.model.model.RoomInfo;
import id.com.braretec.chatlist.ui.util.RxUtil;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class FriendListPresenter extends BasePresenter<FriendListMvpView>  {

    private final DataManager dataManager;
    private Subscription friendListSubscription;

    public FriendListPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void showFriendList(final int page){
        checkViewAttached();
        getMvpView().showLoading();
        // Only this subscription is kept, so detachView can cancel it. A new request overwrites
        // the reference to the previous one, whose answer is dropped once the view is detached.
        friendListSubscription = dataManager.getMetaFriendList(page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(friends -> {
                    // A page that arrives after detach is dropped before the view is touched.
                    if (!isViewAttached()) return;
                    getMvpView().dismissLoading();
                    if (isViewAttached()){
                        // A non-empty page passes the server's current page and total, which the
                        // activity uses to order pages and stop appending. An empty page goes to
                        // showEmptyFriendList instead.
                        if (friends.getFriends().size() != 0){
                            getMvpView().showFriendList(friends.getFriends(),
                                    friends.getMeta().getCurrent(), friends.getMeta().getTotal());
                        }else{
                            getMvpView().showEmptyFriendList();
                        }
                    }
                }, throwable -> {
                    // Errors after detach are dropped in the same way. Otherwise loading ends and
                    // the view decides how to show the error.
                    if (!isViewAttached()) return;
                    getMvpView().dismissLoading();
                    getMvpView().showErrorFriendList(throwable);
                    throwable.printStackTrace();
                });
    }

    public void sendStartConversation(String roomId, String id, String email, int action){
        checkViewAttached();
        dataManager.startConversation(roomId, id, email, action)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((RoomInfo roomInfo) -> getMvpView().successStartConversation(roomInfo),
                        throwable -> getMvpView().onFailedStartConversation(throwable));
    }

    /**
     * On success the view decides how to open the chat for the friend it has stored. On failure
     * the error is printed and the view is told.
     */
    public void checkUserChatStatus(String name, String email, String userId){
        checkViewAttached();
        dataManager.userCheckChat(name,email,userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> getMvpView().successCheckUser(), throwable -> {
                    throwable.printStackTrace();
                    getMvpView().onFailedCheckUser();
                });
    }

    @Override
    public void attachView(FriendListMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Only the most recent friend-list request is cancelled here.
        RxUtil.unsubscribe(friendListSubscription);
    }
}
