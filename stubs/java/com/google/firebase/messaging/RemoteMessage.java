// Stand-in for Firebase Messaging 11.0.4's RemoteMessage: built from a Bundle of string extras
// ("from" and "collapse_key"/"google.*" keys aside, each extra is one data entry).
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * One push message.
 */
public class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.equals("from") && !key.equals("collapse_key")
                    && !key.startsWith("google.")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }
}
