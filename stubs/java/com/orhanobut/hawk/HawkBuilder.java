// Stand-in for Hawk 1.x's HawkBuilder: build() opens the SharedPreferences Hawk stores in.
package com.orhanobut.hawk;

import android.content.Context;

/**
 * Returned by Hawk.init; build() makes Hawk usable.
 */
public class HawkBuilder {

    private final Context context;

    HawkBuilder(Context context) {
        this.context = context;
    }

    public void build() {
        Hawk.preferences = context.getSharedPreferences("Hawk", Context.MODE_PRIVATE);
    }
}
