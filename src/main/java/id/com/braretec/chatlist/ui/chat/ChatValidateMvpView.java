/*
 * Callbacks for starting a conversation, with showLoading and dismissLoading placed around the
 * call that ChatValidatePresenter makes.
 */
package id.com.braretec.chatlist.ui.chat;

import id.com.braretec.chatlist.ui.base.MvpView;
import id.com.braretec.chatlist.ui.model.model.TimelineRoomInfo;

public interface ChatValidateMvpView extends MvpView {

    void onSuccessInitConversation(TimelineRoomInfo timelineRoomInfo);

    void onFailedInitConversation(Throwable throwable);

    void showLoading();

    void dismissLoading();

}
