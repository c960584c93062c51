// Stand-in for OpenTok Android SDK 2.x's Publisher (camera publisher; there is no camera).
package com.opentok.android;

import android.content.Context;

/**
 * Publishes the device camera and microphone.
 */
public class Publisher extends PublisherKit {
    public Publisher(Context context) {
        this(context, null);
    }

    public Publisher(Context context, String name) {
        super(context, name);
    }

    public void cycleCamera() {
    }

    public void swapCamera() {
        cycleCamera();
    }

    public static class Builder {
        private final Context context;
        private String name;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Publisher build() {
            return new Publisher(context, name);
        }
    }
}
