/*
 * Callbacks a presenter uses to drive the friend-list screen: a page of results with its number
 * and total, empty and error states, a loading indicator, and the outcome of starting a
 * conversation or checking a user.
 */
package id.com.braretec.chatlist.ui.friendlist;

import id.com.braretec.chatlist.ui.base.MvpView;
import id.com.braretec.chatlist.ui.model.model.Friend;
import id.com.braretec.chatlist.ui.model.model.RoomInfo;

import java.util.List;

public interface FriendListMvpView extends MvpView {

    void showFriendList(List<Friend> friendList, int page, int total);

    void showEmptyFriendList();

    void showLoading();

    void dismissLoading();

    void showErrorFriendList(Throwable throwable);

    void successStartConversation(RoomInfo roomInfo);

    void onFailedStartConversation(Throwable throwable);

    void successCheckUser();

    void onFailedCheckUser();

}
