// Stand-in for OpenTok Android SDK 2.x's Subscriber.
package com.opentok.android;

import android.content.Context;

/**
 * Shows a stream of a session.
 */
public class Subscriber extends SubscriberKit {
    public Subscriber(Context context, Stream stream) {
        super(context, stream);
    }

    public static class Builder {
        private final Context context;
        private final Stream stream;

        public Builder(Context context, Stream stream) {
            this.context = context;
            this.stream = stream;
        }

        public Subscriber build() {
            return new Subscriber(context, stream);
        }
    }
}
