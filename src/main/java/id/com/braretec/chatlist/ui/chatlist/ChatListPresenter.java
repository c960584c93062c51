/*
 * Loads chat rooms through DataManager on an IO thread and delivers them on the Android main
 * thread to the attached ChatListMvpView. It can also fetch a single room from the Qiscus API to
 * open it, or read cached rooms synchronously from Realm. Active Rx subscriptions are kept in
 * fields so that detachView can cancel them along with the view.
 */
package id.com.braretec.chatlist.ui.chatlist;

import android.util.Log;

import com.qiscus.sdk.data.remote.QiscusApi;

import id.com.braretec.chatlist.ui.base.BasePresenter;
import id.com.braretec.chatlist.ui.model.DataManager;
import id.com.braretec.chatlist.ui.model.model.Room;
import id.com.braretec.chatlist.ui.util.RxUtil;

import java.io.IOException;
import java.util.List;

import retrofit2.HttpException;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChatListPresenter extends BasePresenter<ChatListMvpView> {

    private static final String TAG = ChatListPresenter.class.getSimpleName();
    private final DataManager dataManager;
    /**
     * Both list loaders write to this field, so it holds only the most recent list request, and
     * that is the one detachView cancels.
     */
    private Subscription mChatroomsSubscription;
    private Subscription mOpenChatRoomSubscription;

    public ChatListPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Passes the caller's page number back to the view, unlike showListConversationOnline, which
     * uses the page number from the response.
     */
    public void showListConversation(int page) {
        mChatroomsSubscription = dataManager.getChatrooms(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        rooms -> {
                            // The view may have been detached while the request was in flight; in
                            // that case the result is dropped.
                            if (isViewAttached()) {
                                getMvpView().showChatrooms(rooms.getRoomList(), page);
                            }

                        }, throwable -> {
                            if (isViewAttached()) {
                                throwable.printStackTrace();
                            }
                        }
                );
    }

    public void showListConversationOnline(int page) {
        mChatroomsSubscription = dataManager.syncChatrooms(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        rooms -> {
                            if (isViewAttached()) {
                                // The page number comes from the response metadata, so the view's
                                // page-1 handling follows what the server reports as the current
                                // page.
                                getMvpView().showChatrooms(rooms.getRoomList(), rooms.getMetaRoom().getCurrent_page());
                            }
                        }, throwable -> {
                            if (isViewAttached()) {
                                throwable.printStackTrace();
                            }
                        }
                );
    }

    //fungsi untuk membuka room chat berdasarkan room id
    public void openChatRoom(String roomId, Long chatType) {
        // Fails fast when no view is attached, before the loading indicator is requested.
        checkViewAttached();
        getMvpView().showLoading();
        // roomId must be a decimal integer string; Integer.valueOf throws NumberFormatException
        // otherwise, before any request is made.
        mOpenChatRoomSubscription = QiscusApi.getInstance().getChatRoom(Integer.valueOf(roomId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(qiscusChatRoom -> {
                            // Unlike the list loaders, these callbacks do not check
                            // isViewAttached, so they rely on detachView having unsubscribed
                            // first.
                            getMvpView().dismissLoading();
                            getMvpView().onSuccessOpenChatRoom(qiscusChatRoom, chatType);
                        }, throwable -> {
                            getMvpView().dismissLoading();
                            getMvpView().onFailedOpenChatRooms(throwable);
                            throwable.printStackTrace();
                            // For HTTP errors, the server's error body is read and logged to help
                            // with diagnosis; reading it can fail with IOException, which is only
                            // printed.
                            if (throwable instanceof HttpException) {
                                HttpException e = (HttpException) throwable;
                                try {
                                    String errorMessage = e.response().errorBody().string();
                                    Log.e(TAG, errorMessage);
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }
                );
    }

    public void getChatRoomList(){
        // Reads the rooms cached in Realm on the calling thread and shows them as page 1, so an
        // empty cache brings up the view's empty state.
        List<Room> roomsList = dataManager.getRealmHelper().getChatrooms();
        getMvpView().showChatrooms(roomsList, 1);
    }


    @Override
    public void detachView() {
        super.detachView();
        // Each unsubscribe is handed to RxUtil.unsubscribe, including subscriptions that were
        // never started.
        RxUtil.unsubscribe(mChatroomsSubscription);
        RxUtil.unsubscribe(mOpenChatRoomSubscription);
    }
}
