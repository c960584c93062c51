// Stand-in for Facebook SDK 4's GraphResponse.
package com.facebook;

import org.json.JSONObject;

/**
 * The answer to a GraphRequest.
 */
public class GraphResponse {
    private final JSONObject jsonObject;

    public GraphResponse(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public JSONObject getJSONObject() {
        return jsonObject;
    }
}
