/*
 * Shared constants for the chat list module: the API base URL, preference keys, Qiscus app ids and
 * email suffix, accept and request chat markers, intent extra keys, and integer chat-type codes.
 */
package id.com.braretec.chatlist.ui.util;

public class Constant {
    public static final String BASE_URL = "https://api.example";
    public static final String PREF_PROFILE = "pref_profile";

    public static final String QISCUS_SDK_APP_ID_STAGING = "YOUR_QISCUS_APP_ID";
    public static final String QISCUS_SDK_APP_ID_PRODUCTION = "YOUR_QISCUS_APP_ID";
    public static final String QISCUS_SDK_APP_ID_SAMPLE = "YOUR_QISCUS_SAMPLE_APP_ID";
    public static final String QISCUS_EMAIL_FORMAT = "@mail.com";
    public static final String PREF_QISCUS_ACCOUNT = "pref_qiscus_account";

    /**
     * Markers come in start/end pairs, one pair for accept and one for request.
     */
    public static final String START_ACCEPT_CHAT = "[accept_chat]";
    public static final String END_ACCEPT_CHAT = "[/accept_chat]";
    public static final String START_REQUEST_CHAT = "[request_chat]";
    public static final String END_REQUEST_CHAT = "[/request_chat]";

    //CHATROOM TYPE
    public static final String CHAT_TYPE = "chat_type";
    public static final int CHAT_TYPE_REGULER = 1;
    public static final int CHAT_TYPE_SAME_GENERATION = 2;
    public static final int CHAT_TYPE_WAIT_FOR_APPROVAL = 3;

    public static final String ACTION_TYPE_CHAT = "action_type";
    public static final String ACCEPT_CHAT = "accept_chat";
    public static final String REQUEST_CHAT = "request_chat";

    /**
     * This group reuses values 1 and 2 from the group above, so an int code only has meaning
     * together with the group it was taken from.
     */
    public static final int CHAT_TYPE_DIFFERENT_GENERATION = 1;
    public static final int CHAT_TYPE_NEED_TO_BE_CONFIRMED = 2;
    public static final int CHAT_TYPE_BLANK_CHAT = 4;

    public static final String MODULE_NAME_CHAT_LIST = "chat_list";
}
