/*
 * Holds the streaming callback and the Android Application, both gathered through a chained
 * Builder and copied in when build() is called. Nothing is checked at build time. Each getter
 * throws IllegalStateException if its value was never set, so missing setup shows up at first use.
 */
package timeline.qiscus.com.streaming.util;

import android.app.Application;

public class StreamingConfig {
    private StreamingEvent streamingEvent;
    private Application application;

    /**
     * Copies the builder's fields once, so later setter calls on the same builder leave this
     * config unchanged.
     */
    public StreamingConfig(Builder builder) {
        streamingEvent = builder.streamingEvent;
        application = builder.application;
    }

    public Application getApplication() {
        if (application == null) {
            throw new IllegalStateException("You must setApplication");
        }
        return application;
    }

    public StreamingEvent getStreamingEvent() {
        if (streamingEvent == null) {
            throw new IllegalStateException("You must setStreaminEvent");
        }
        return streamingEvent;
    }

    public static class Builder {
        private StreamingEvent streamingEvent;
        private Application application;

        public Builder setStreamingEvent(StreamingEvent streamingEvent) {
            this.streamingEvent = streamingEvent;
            return this;
        }

        /**
         * Returns the same builder so calls chain. Passing null here makes getApplication() throw
         * later.
         */
        public Builder setApplicationApp(Application application) {
            this.application = application;
            return this;
        }

        public StreamingConfig build() {
            return new StreamingConfig(this);
        }
    }
}
