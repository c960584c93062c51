// Stand-in for Firebase IID 11.0.4's FirebaseInstanceId: the token is made on this machine
// (random), kept until deleteInstanceId(), and never sent anywhere.
package com.google.firebase.iid;

import java.io.IOException;
import java.util.UUID;

/**
 * The app's instance id and push token.
 */
public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private String token;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized String getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        return token;
    }

    public synchronized void deleteInstanceId() throws IOException {
        token = null;
    }
}
