/*
 * Wraps Glide so that image loads carry an Authorization header built from the token held by
 * LocalDataManager. Each with overload stores the RequestManager for the given Activity, Context,
 * FragmentActivity or Fragment in one shared instance and returns that instance. As a result, load
 * should follow its matching with call directly: a with call made from elsewhere in between
 * replaces the manager for every holder of the instance. get exposes whichever manager was stored
 * last.
 */
package com.evtetra.mentoring.data.remote;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.FragmentActivity;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.evtetra.mentoring.data.local.LocalDataManager;

public class QonsumerGlide {
    /**
     * Created eagerly; every with call changes and returns this same object rather than a new one.
     */
    private static QonsumerGlide INSTANCE = new QonsumerGlide();

    private RequestManager requestManager;

    private QonsumerGlide() {
    }

    public static QonsumerGlide with(Activity activity) {
        INSTANCE.requestManager = Glide.with(activity);
        return INSTANCE;
    }

    public static QonsumerGlide with(Context context) {
        INSTANCE.requestManager = Glide.with(context);
        return INSTANCE;
    }

    public static QonsumerGlide with(FragmentActivity activity) {
        INSTANCE.requestManager = Glide.with(activity);
        return INSTANCE;
    }

    /**
     * The platform Fragment class exists only from API level 11 (Honeycomb), hence the target
     * annotation.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static QonsumerGlide with(Fragment fragment) {
        INSTANCE.requestManager = Glide.with(fragment);
        return INSTANCE;
    }

    public static QonsumerGlide with(android.support.v4.app.Fragment fragment) {
        INSTANCE.requestManager = Glide.with(fragment);
        return INSTANCE;
    }

    public RequestManager get() {
        return requestManager;
    }

    private String generateToken() {
        // The token is read again on every load, so a token saved after an earlier load is used by
        // the next one.
        return "Token token=" + LocalDataManager.getInstance().getToken();
    }

    public DrawableTypeRequest<GlideUrl> load(String url) {
        if (url == null || url.length() <= 0) {
            // GlideUrl does not accept a null or empty url
            url = "we need to pass not null or empty string";
        }
        // The header is attached to the GlideUrl itself, so this request sends it.
        LazyHeaders lazyHeaders = new LazyHeaders.Builder()
                .addHeader("Authorization", generateToken())
                .build();
        GlideUrl glideUrl = new GlideUrl(url, lazyHeaders);
        // Uses the manager from the most recent with call; if no with call has run yet,
        // requestManager is null and this throws NullPointerException.
        return INSTANCE.requestManager.load(glideUrl);
    }
}
