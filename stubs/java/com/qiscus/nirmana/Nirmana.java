// Stand-in for Qiscus Nirmana 1.0.0 (image loading over Glide 3).
package com.qiscus.nirmana;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Gives the Glide request manager of the application context.
 */
public final class Nirmana {
    private static Nirmana instance;
    private final Context context;

    private Nirmana(Context context) {
        this.context = context;
    }

    public static synchronized void init(Context context) {
        instance = new Nirmana(context.getApplicationContext());
    }

    public static synchronized Nirmana getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Please call Nirmana.init(context) first");
        }
        return instance;
    }

    public RequestManager get() {
        return Glide.with(context);
    }
}
