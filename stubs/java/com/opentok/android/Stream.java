// Stand-in for OpenTok Android SDK 2.x's Stream: a local stream of a publisher in this process.
package com.opentok.android;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A published stream.
 */
public class Stream {
    final PublisherKit publisher;
    final List<SubscriberKit> subscribers = new CopyOnWriteArrayList<>();
    private final String streamId = UUID.randomUUID().toString();

    Stream(PublisherKit publisher) {
        this.publisher = publisher;
    }

    public String getStreamId() {
        return streamId;
    }

    public String getName() {
        return publisher.name;
    }

    public boolean hasAudio() {
        return publisher.getPublishAudio();
    }

    public boolean hasVideo() {
        return publisher.getPublishVideo();
    }
}
