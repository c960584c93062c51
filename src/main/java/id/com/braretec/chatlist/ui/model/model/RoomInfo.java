package id.com.braretec.chatlist.ui.model.model;

import io.realm.RealmObject;

/**
 * The server's state of a conversation between the user and a target.
 */
public class RoomInfo extends RealmObject {

    private int chatType;
    private String cozerTargetId;
    private String cozerUserId;
    private String roomId;
    private boolean isConfirmed;
    private Long type;
    private String sdkTargetEmail;

    public int getChatType() {
        return chatType;
    }

    public boolean isConfirmed() {
        return isConfirmed;
    }
}
