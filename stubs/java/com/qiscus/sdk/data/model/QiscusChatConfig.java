// Stand-in for Qiscus Chat SDK 2.13's QiscusChatConfig: the look and notification settings of the
// chat screens. The stand-in's plain screens and in-process service use none of them, so the
// setters only keep the chain going; the image compression config is kept.
package com.qiscus.sdk.data.model;

/**
 * Chat UI and notification settings.
 */
public class QiscusChatConfig {
    private QiscusImageCompressionConfig imageCompressionConfig = new QiscusImageCompressionConfig();

    /**
     * Drops its value, as does every setter here except setQiscusImageCompressionConfig, while the
     * SDK keeps each value for its chat screens and notifications.
     */
    public QiscusChatConfig setOnlyEnablePushNotificationOutsideChatRoom(boolean value) {
        return this;
    }

    public QiscusChatConfig setNotificationBigIcon(int value) {
        return this;
    }

    public QiscusChatConfig setNotificationSmallIcon(int value) {
        return this;
    }

    public QiscusChatConfig setSwipeRefreshColorScheme(int... value) {
        return this;
    }

    public QiscusChatConfig setLeftBubbleTextColor(int value) {
        return this;
    }

    public QiscusChatConfig setLeftBubbleTimeColor(int value) {
        return this;
    }

    public QiscusChatConfig setLeftLinkTextColor(int value) {
        return this;
    }

    public QiscusChatConfig setLeftProgressFinishedColor(int value) {
        return this;
    }

    public QiscusChatConfig setRightBubbleColor(int value) {
        return this;
    }

    public QiscusChatConfig setRightProgressFinishedColor(int value) {
        return this;
    }

    public QiscusChatConfig setSelectedBubbleBackgroundColor(int value) {
        return this;
    }

    public QiscusChatConfig setReadIconColor(int value) {
        return this;
    }

    public QiscusChatConfig setAppBarColor(int value) {
        return this;
    }

    public QiscusChatConfig setStatusBarColor(int value) {
        return this;
    }

    public QiscusChatConfig setAccountLinkingTextColor(int value) {
        return this;
    }

    public QiscusChatConfig setAccountLinkingBackground(int value) {
        return this;
    }

    public QiscusChatConfig setButtonBubbleTextColor(int value) {
        return this;
    }

    public QiscusChatConfig setButtonBubbleBackBackground(int value) {
        return this;
    }

    public QiscusChatConfig setReplyBarColor(int value) {
        return this;
    }

    public QiscusChatConfig setReplySenderColor(int value) {
        return this;
    }

    public QiscusChatConfig setEmptyRoomTitle(String value) {
        return this;
    }

    public QiscusChatConfig setEmptyRoomSubtitle(String value) {
        return this;
    }

    public QiscusChatConfig setEnableReplyNotification(boolean value) {
        return this;
    }

    public QiscusChatConfig setQiscusImageCompressionConfig(QiscusImageCompressionConfig config) {
        imageCompressionConfig = config;
        return this;
    }

    public QiscusImageCompressionConfig getQiscusImageCompressionConfig() {
        return imageCompressionConfig;
    }
}
