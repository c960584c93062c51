// Stand-in for Google Play services base 11.x's GoogleApiClient and its Builder: it keeps the
// context and each API's options; there is no Play services connection.
package com.google.android.gms.common.api;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

import java.util.HashMap;
import java.util.Map;

/**
 * A client of Play services APIs.
 */
public class GoogleApiClient {
    private final Context context;
    private final Map<Api<?>, Object> options;

    private GoogleApiClient(Context context, Map<Api<?>, Object> options) {
        this.context = context;
        this.options = options;
    }

    public Context getContext() {
        return context;
    }

    @SuppressWarnings("unchecked")
    public <O> O getOptions(Api<O> api) {
        return (O) options.get(api);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(@NonNull ConnectionResult result);
    }

    public static final class Builder {
        private final Context context;
        private final Map<Api<?>, Object> options = new HashMap<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            return this;
        }

        public <O> Builder addApi(Api<O> api, O options) {
            this.options.put(api, options);
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context, options);
        }
    }
}
