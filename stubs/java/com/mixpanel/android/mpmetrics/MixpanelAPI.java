// Stand-in for the Mixpanel Android SDK's MixpanelAPI (com.mixpanel.android.mpmetrics).
package com.mixpanel.android.mpmetrics;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps tracked events and profile values in memory, one instance per token. Nothing is sent:
 * flush() does nothing.
 */
public class MixpanelAPI {
    private static final Map<String, MixpanelAPI> INSTANCES = new HashMap<>();

    private final List<String> events = new ArrayList<>();
    private final People people = new People();
    private String distinctId;

    private MixpanelAPI() {
    }

    public static synchronized MixpanelAPI getInstance(Context context, String token) {
        MixpanelAPI instance = INSTANCES.get(token);
        if (instance == null) {
            instance = new MixpanelAPI();
            INSTANCES.put(token, instance);
        }
        return instance;
    }

    public synchronized void track(String eventName) {
        events.add(eventName);
    }

    public void flush() {
    }

    public void identify(String distinctId) {
        this.distinctId = distinctId;
    }

    public People getPeople() {
        return people;
    }

    /**
     * The identified user's profile values.
     */
    public static class People {
        private final Map<String, Object> properties = new HashMap<>();
        private String distinctId;

        public void identify(String distinctId) {
            this.distinctId = distinctId;
        }

        public synchronized void set(String property, Object value) {
            properties.put(property, value);
        }
    }
}
