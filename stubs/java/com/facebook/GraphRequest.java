// Stand-in for Facebook SDK 4's GraphRequest: a "/me" request is answered on the main thread from
// the AccessToken's own user fields (id, name, email, picture.data.url); no server is reached.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Graph API request.
 */
public class GraphRequest {
    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    /** The answer always holds all the token's own fields, whatever fields are asked for. */
    public void setParameters(Bundle parameters) {
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            JSONObject me = null;
            if (accessToken != null) {
                try {
                    me = new JSONObject().put("id", accessToken.getUserId())
                            .put("name", accessToken.getName())
                            .putOpt("email", accessToken.getEmail());
                    if (accessToken.getPictureUrl() != null) {
                        me.put("picture", new JSONObject().put("data",
                                new JSONObject().put("url", accessToken.getPictureUrl())));
                    }
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
            callback.onCompleted(me, new GraphResponse(me));
        });
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
