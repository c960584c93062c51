/*
 * Defines the callbacks ChatListPresenter uses to push chat list results, loading state and
 * room-open outcomes to the screen.
 */
package id.com.braretec.chatlist.ui.chatlist;

import com.qiscus.sdk.data.model.QiscusChatRoom;

import id.com.braretec.chatlist.ui.base.MvpView;
import id.com.braretec.chatlist.ui.model.model.Chatroom;
import id.com.braretec.chatlist.ui.model.model.Room;

import java.util.List;

/**
 * Simple Input Behaviour Interface for
 * presentation of the chat room list
 */

public interface ChatListMvpView extends MvpView {
    /**
     * page is the page the rooms belong to; a value of 1 tells the view to start its list from the
     * beginning.
     */
    void showChatrooms(List<Room> mChatrooms, int page);
    void showEmptyChatroom();
    void updateChatroom(Chatroom chatroom);
    void showLoading();
    void dismissLoading();
    void showToast(String snackbarError);
    void removeChatroom(Chatroom chatroom);


    void onSuccessOpenChatRoom(QiscusChatRoom qiscusChatRoom, long chatType);
    void onFailedOpenChatRooms(Throwable throwable);
}
