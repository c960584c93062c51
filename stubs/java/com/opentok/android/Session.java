// Stand-in for OpenTok Android SDK 2.x's Session. Sessions with the same id in this process meet
// in one local room: each is told of the others' published streams. No server is reached and no
// media flows; listener calls come on the main thread.
package com.opentok.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A video session.
 */
public class Session {
    private static final Map<String, List<Session>> ROOMS = new HashMap<>();
    private final String sessionId;
    private final List<Stream> streams = new ArrayList<>();
    private SessionListener listener;

    /**
     * The context and apiKey are dropped; only sessionId matters here, as the key of the
     * in-process room, whereas the SDK uses the key to reach its server.
     */
    public Session(Context context, String apiKey, String sessionId) {
        this.sessionId = sessionId;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionListener(SessionListener listener) {
        this.listener = listener;
    }

    /**
     * The token is never checked and connecting cannot fail, so no SessionListener.onError call
     * ever happens here, unlike the SDK, which reports a bad token or network failure through
     * onError.
     */
    public void connect(String token) {
        List<Stream> present = new ArrayList<>();
        synchronized (ROOMS) {
            List<Session> room = ROOMS.get(sessionId);
            if (room == null) {
                ROOMS.put(sessionId, room = new ArrayList<>());
            }
            for (Session peer : room) {
                present.addAll(peer.streams);
            }
            room.add(this);
        }
        post(() -> {
            if (listener != null) {
                listener.onConnected(this);
                for (Stream stream : present) {
                    listener.onStreamReceived(this, stream);
                }
            }
        });
    }

    public void publish(PublisherKit publisher) {
        Stream stream = new Stream(publisher);
        publisher.stream = stream;
        synchronized (ROOMS) {
            streams.add(stream);
        }
        post(() -> {
            if (publisher.listener != null) {
                publisher.listener.onStreamCreated(publisher, stream);
            }
        });
        for (Session peer : peers()) {
            post(() -> {
                if (peer.listener != null) {
                    peer.listener.onStreamReceived(peer, stream);
                }
            });
        }
    }

    public void unpublish(PublisherKit publisher) {
        Stream stream = publisher.stream;
        if (stream == null) {
            return;
        }
        publisher.stream = null;
        synchronized (ROOMS) {
            streams.remove(stream);
        }
        post(() -> {
            if (publisher.listener != null) {
                publisher.listener.onStreamDestroyed(publisher, stream);
            }
        });
        for (SubscriberKit subscriber : stream.subscribers) {
            unsubscribe(subscriber);
        }
        for (Session peer : peers()) {
            post(() -> {
                if (peer.listener != null) {
                    peer.listener.onStreamDropped(peer, stream);
                }
            });
        }
    }

    public void subscribe(SubscriberKit subscriber) {
        subscriber.stream.subscribers.add(subscriber);
        subscriber.connected();
    }

    public void unsubscribe(SubscriberKit subscriber) {
        if (subscriber.stream.subscribers.remove(subscriber)) {
            post(() -> {
                if (subscriber.subscriberListener != null) {
                    subscriber.subscriberListener.onDisconnected(subscriber);
                }
            });
        }
    }

    public void disconnect() {
        List<Stream> own;
        synchronized (ROOMS) {
            own = new ArrayList<>(streams);
            List<Session> room = ROOMS.get(sessionId);
            if (room == null || !room.contains(this)) {
                return;
            }
        }
        for (Stream stream : own) {
            unpublish(stream.publisher);
        }
        synchronized (ROOMS) {
            ROOMS.get(sessionId).remove(this);
        }
        post(() -> {
            if (listener != null) {
                listener.onDisconnected(this);
            }
        });
    }

    public void onPause() {
    }

    public void onResume() {
    }

    private List<Session> peers() {
        synchronized (ROOMS) {
            List<Session> room = ROOMS.get(sessionId);
            List<Session> peers = room == null ? new ArrayList<Session>() : new ArrayList<>(room);
            peers.remove(this);
            return peers;
        }
    }

    public static class Builder {
        private final Context context;
        private final String apiKey;
        private final String sessionId;

        public Builder(Context context, String apiKey, String sessionId) {
            this.context = context;
            this.apiKey = apiKey;
            this.sessionId = sessionId;
        }

        public Session build() {
            return new Session(context, apiKey, sessionId);
        }
    }

    public interface SessionListener {
        void onConnected(Session session);

        void onDisconnected(Session session);

        void onStreamReceived(Session session, Stream stream);

        void onStreamDropped(Session session, Stream stream);

        void onError(Session session, OpentokError error);
    }
}
