// Stand-in for OpenTok Android SDK 2.x's SubscriberKit: subscribes to a local stream (no media);
// video on/off changes of the stream and of subscribeToVideo reach the VideoListener.
package com.opentok.android;

import android.content.Context;
import android.view.View;

/**
 * Receives a stream of a session.
 */
public class SubscriberKit {
    final Stream stream;
    SubscriberListener subscriberListener;
    private VideoListener videoListener;
    private final View view;
    private boolean subscribeToAudio = true;
    private boolean subscribeToVideo = true;

    protected SubscriberKit(Context context, Stream stream) {
        this.stream = stream;
        view = new View(context);
    }

    public void setSubscriberListener(SubscriberListener listener) {
        subscriberListener = listener;
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    public Stream getStream() {
        return stream;
    }

    public View getView() {
        return view;
    }

    public void setSubscribeToAudio(boolean subscribeToAudio) {
        this.subscribeToAudio = subscribeToAudio;
    }

    public boolean getSubscribeToAudio() {
        return subscribeToAudio;
    }

    public void setSubscribeToVideo(boolean subscribeToVideo) {
        boolean changed = this.subscribeToVideo != subscribeToVideo;
        this.subscribeToVideo = subscribeToVideo;
        if (changed && stream.hasVideo()) {
            videoChanged(subscribeToVideo, "subscribeToVideo");
        }
    }

    public boolean getSubscribeToVideo() {
        return subscribeToVideo;
    }

    /**
     * Ignored in this stub; the SDK applies the style to the subscriber's renderer.
     */
    public void setStyle(String key, String value) {
    }

    public void destroy() {
    }

    void videoChanged(boolean enabled, String reason) {
        Session.post(() -> {
            if (videoListener != null) {
                if (enabled) {
                    videoListener.onVideoEnabled(this, reason);
                } else {
                    videoListener.onVideoDisabled(this, reason);
                }
            }
        });
    }

    void connected() {
        Session.post(() -> {
            if (subscriberListener != null) {
                subscriberListener.onConnected(this);
            }
            // Fires once at connect with no frame behind it, while the SDK calls
            // onVideoDataReceived when the first video frame arrives; onVideoDisableWarning and
            // its lifted call are never made here.
            if (videoListener != null && stream.hasVideo() && subscribeToVideo) {
                videoListener.onVideoDataReceived(this);
            }
        });
    }

    public interface SubscriberListener {
        void onConnected(SubscriberKit subscriber);

        void onDisconnected(SubscriberKit subscriber);

        void onError(SubscriberKit subscriber, OpentokError error);
    }

    public interface VideoListener {
        void onVideoDataReceived(SubscriberKit subscriber);

        void onVideoDisabled(SubscriberKit subscriber, String reason);

        void onVideoEnabled(SubscriberKit subscriber, String reason);

        void onVideoDisableWarning(SubscriberKit subscriber);

        void onVideoDisableWarningLifted(SubscriberKit subscriber);
    }
}
