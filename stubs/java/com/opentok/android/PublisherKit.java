// Stand-in for OpenTok Android SDK 2.x's PublisherKit: publishes a local stream (no capture);
// turning video off or on is told to the stream's subscribers.
package com.opentok.android;

import android.content.Context;
import android.view.View;

/**
 * Publishes the local audio/video into a session.
 */
public class PublisherKit {
    final String name;
    Stream stream;
    PublisherListener listener;
    private final View view;
    private boolean publishAudio = true;
    private boolean publishVideo = true;

    protected PublisherKit(Context context, String name) {
        this.name = name;
        view = new View(context);
    }

    public void setPublisherListener(PublisherListener listener) {
        this.listener = listener;
    }

    public View getView() {
        return view;
    }

    public Stream getStream() {
        return stream;
    }

    public void setPublishAudio(boolean publishAudio) {
        this.publishAudio = publishAudio;
    }

    public boolean getPublishAudio() {
        return publishAudio;
    }

    public void setPublishVideo(boolean publishVideo) {
        boolean changed = this.publishVideo != publishVideo;
        this.publishVideo = publishVideo;
        if (changed && stream != null) {
            for (SubscriberKit subscriber : stream.subscribers) {
                subscriber.videoChanged(publishVideo, "publishVideo");
            }
        }
    }

    public boolean getPublishVideo() {
        return publishVideo;
    }

    /**
     * Ignores the key and value in this stub, whereas the SDK applies the style to the publisher's
     * video renderer.
     */
    public void setStyle(String key, String value) {
    }

    /**
     * Does nothing here, while the SDK releases the publisher's capturer and view.
     */
    public void destroy() {
    }

    public interface PublisherListener {
        void onStreamCreated(PublisherKit publisher, Stream stream);

        void onStreamDestroyed(PublisherKit publisher, Stream stream);

        void onError(PublisherKit publisher, OpentokError error);
    }
}
