package com.evtetra.mentoring.data.remote;

import android.util.Pair;

import com.evtetra.mentoring.data.model.Comment;
import com.google.gson.JsonObject;

import id.zelory.benih.util.Bson;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * Channel events (call signals, chat messages) as named channels delivered in this process: what
 * trigger sends on a channel reaches every current subscriber of that channel. No outside service
 * is reached.
 */
public final class PusherApi {
    private static final PusherApi INSTANCE = new PusherApi();
    private final Map<String, Subject<Pair<ChannelEvent, JsonObject>, Pair<ChannelEvent, JsonObject>>> channels = new HashMap<>();

    public enum ChannelEvent {
        CALLEE_RINGED, CALLEE_REJECTED, NEW_COMMENT
    }

    private PusherApi() {
    }

    public static PusherApi getInstance() {
        return INSTANCE;
    }

    private synchronized Subject<Pair<ChannelEvent, JsonObject>, Pair<ChannelEvent, JsonObject>> channel(String name) {
        Subject<Pair<ChannelEvent, JsonObject>, Pair<ChannelEvent, JsonObject>> channel = channels.get(name);
        if (channel == null) {
            channel = PublishSubject.<Pair<ChannelEvent, JsonObject>>create().toSerialized();
            channels.put(name, channel);
        }
        return channel;
    }

    /** The events of the channel, with their data, from now on. */
    public Observable<Pair<ChannelEvent, JsonObject>> getChannelEvents(String channelName) {
        return channel(channelName).asObservable();
    }

    /** Sends an event with its data to the channel's subscribers. */
    public void trigger(String channelName, ChannelEvent event, JsonObject data) {
        channel(channelName).onNext(Pair.create(event, data));
    }

    /** A chat message from its JSON (keys id, room_id, sender_email, message, ...). */
    public static Comment jsonToComment(JsonObject json) {
        return Bson.pluck().getParser().fromJson(json, Comment.class);
    }
}
