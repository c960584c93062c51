/*
 * Callbacks through which ChatPresenter reports the RoomInfo or the error from requesting and from
 * confirming a chat.
 */
package id.com.braretec.chatlist.ui.chat;

import id.com.braretec.chatlist.ui.base.MvpView;
import id.com.braretec.chatlist.ui.model.model.RoomInfo;

public interface ChatMvpView extends MvpView {

    void onSuccessRequestChat(RoomInfo roomInfo);

    void onFailedRequestChat(Throwable throwable);

    void onSuccessConfirmChat(RoomInfo roomInfo);

    void onFailedConfirmChat(Throwable throwable);

}
