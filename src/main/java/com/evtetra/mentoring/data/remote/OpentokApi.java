/*
 * Bridges an OpenTok session to one Listener: the session, publisher and subscriber callbacks all
 * arrive on this object and become preview, remote view, audio-only, quality-warning and error
 * events. setListener must be called before start, because the callbacks use the listener without
 * a null check. State sits in three fields: session from start until end, publisher from
 * onConnected until onDisconnected, and subscriber while the other side's stream is held.
 * localVideo remembers the video switch, so a publisher built on connection starts in the last
 * chosen state.
 */
package com.evtetra.mentoring.data.remote;

import android.content.Context;
import android.view.View;

import com.evtetra.mentoring.BuildConfig;
import com.opentok.android.BaseVideoRenderer;
import com.opentok.android.OpentokError;
import com.opentok.android.Publisher;
import com.opentok.android.PublisherKit;
import com.opentok.android.Session;
import com.opentok.android.Stream;
import com.opentok.android.Subscriber;
import com.opentok.android.SubscriberKit;

/**
 * One video call over an OpenTok session: start connects and publishes the camera and microphone,
 * the first stream of the other side is subscribed to, and the listener gets the local preview and
 * remote views as they come and go. end leaves the session and may be called any number of times.
 */
public class OpentokApi implements Session.SessionListener, PublisherKit.PublisherListener,
        SubscriberKit.SubscriberListener, SubscriberKit.VideoListener {

    public enum MediaType {
        AUDIO, VIDEO
    }

    public interface Listener {
        void onError(String error);

        void onQualityWarning(boolean warning);

        void onAudioOnly(boolean enabled);

        void onPreviewReady(View preview, boolean added);

        void onRemoteViewReady(View remoteView, boolean added);

        void onNetworkStatePermissionDenied();
    }

    private final Context context;
    private final String sessionId, token;
    private Listener listener;
    private Session session;
    private Publisher publisher;
    private Subscriber subscriber;
    /**
     * Starts true, so the first publisher sends video unless enableLocalMedia turned video off
     * before the connection came.
     */
    private boolean localVideo = true;

    public OpentokApi(Context context, String sessionId, String token) {
        this.context = context;
        this.sessionId = sessionId;
        this.token = token;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void start() {
        // Each start builds a new session and replaces the field, so a connection that arrives for
        // an older session then fails the identity check in onConnected.
        session = new Session.Builder(context, BuildConfig.OPENTOK_API_KEY, sessionId).build();
        session.setSessionListener(this);
        session.connect(token);
    }

    public void end() {
        if (session != null) {
            // The subscriber is released and cleared here without telling the listener, since
            // onStreamDropped reports a removal only while subscriber is set.
            if (subscriber != null) {
                session.unsubscribe(subscriber);
                subscriber = null;
            }
            session.disconnect();
            // With session null, a later end does nothing, and a connection that arrives after end
            // is dropped in onConnected.
            session = null;
        }
    }

    public void swapCamera() {
        if (publisher != null) {
            publisher.swapCamera();
        }
    }

    public void enableLocalMedia(MediaType type, boolean enabled) {
        if (type == MediaType.VIDEO) {
            // Only video is remembered; an audio change made before the publisher exists has no
            // effect.
            localVideo = enabled;
        }
        if (publisher != null) {
            if (type == MediaType.AUDIO) {
                publisher.setPublishAudio(enabled);
            } else {
                publisher.setPublishVideo(enabled);
            }
        }
    }

    public void enableRemoteMedia(MediaType type, boolean enabled) {
        // Before a stream is subscribed, or after it drops, this does nothing and stores nothing,
        // so a new subscriber starts with the SDK's defaults.
        if (subscriber != null) {
            if (type == MediaType.AUDIO) {
                subscriber.setSubscribeToAudio(enabled);
            } else {
                subscriber.setSubscribeToVideo(enabled);
            }
        }
    }

    /** Whether the local video was last turned on. */
    public boolean getLocalVideo() {
        return localVideo;
    }

    /** Whether the other side's stream is being received. */
    public boolean isRemote() {
        return subscriber != null;
    }

    @Override public void onConnected(Session session) {
        if (session != this.session) {
            return; // ended before the connection came
        }
        publisher = new Publisher.Builder(context).build();
        publisher.setPublisherListener(this);
        publisher.setStyle(BaseVideoRenderer.STYLE_VIDEO_SCALE, BaseVideoRenderer.STYLE_VIDEO_FILL);
        publisher.setPublishVideo(localVideo);
        session.publish(publisher);
        // The preview is reported as soon as publishing is requested, before the stream exists;
        // onStreamCreated does nothing.
        listener.onPreviewReady(publisher.getView(), true);
    }

    @Override public void onDisconnected(Session session) {
        // publisher is null when the connection never completed, so no removal is reported for a
        // preview that was never added.
        if (publisher != null) {
            listener.onPreviewReady(publisher.getView(), false);
            publisher = null;
        }
    }

    @Override public void onStreamReceived(Session session, Stream stream) {
        // Only the first stream is taken; any stream received while one is held is ignored and is
        // not picked up later, even after the held one drops.
        if (subscriber == null) {
            subscriber = new Subscriber.Builder(context, stream).build();
            subscriber.setSubscriberListener(this);
            subscriber.setVideoListener(this);
            subscriber.setStyle(BaseVideoRenderer.STYLE_VIDEO_SCALE, BaseVideoRenderer.STYLE_VIDEO_FILL);
            // The remote view is reported when the subscriber connects, in
            // onConnected(SubscriberKit), not here.
            session.subscribe(subscriber);
        }
    }

    @Override public void onStreamDropped(Session session, Stream stream) {
        // The identity check keeps the drop of an ignored second stream from clearing the held
        // subscriber.
        if (subscriber != null && subscriber.getStream() == stream) {
            View view = subscriber.getView();
            // The view is read before the field is cleared, so the listener still gets it and can
            // detach it.
            subscriber = null;
            listener.onRemoteViewReady(view, false);
        }
    }

    @Override public void onError(Session session, OpentokError error) {
        listener.onError(error.getMessage());
    }

    @Override public void onStreamCreated(PublisherKit publisher, Stream stream) {
    }

    @Override public void onStreamDestroyed(PublisherKit publisher, Stream stream) {
    }

    @Override public void onError(PublisherKit publisher, OpentokError error) {
        listener.onError(error.getMessage());
    }

    @Override public void onConnected(SubscriberKit subscriber) {
        listener.onRemoteViewReady(subscriber.getView(), true);
    }

    @Override public void onDisconnected(SubscriberKit subscriber) {
    }

    @Override public void onError(SubscriberKit subscriber, OpentokError error) {
        listener.onError(error.getMessage());
    }

    @Override public void onVideoDataReceived(SubscriberKit subscriber) {
    }

    @Override public void onVideoDisabled(SubscriberKit subscriber, String reason) {
        // The SDK's reason text is dropped; the listener only learns that the call continues as
        // audio only until onVideoEnabled reports false.
        listener.onAudioOnly(true);
    }

    @Override public void onVideoEnabled(SubscriberKit subscriber, String reason) {
        listener.onAudioOnly(false);
    }

    @Override public void onVideoDisableWarning(SubscriberKit subscriber) {
        // The warning and its lifting map to true and false, so the listener can show and hide one
        // indicator.
        listener.onQualityWarning(true);
    }

    @Override public void onVideoDisableWarningLifted(SubscriberKit subscriber) {
        listener.onQualityWarning(false);
    }
}
