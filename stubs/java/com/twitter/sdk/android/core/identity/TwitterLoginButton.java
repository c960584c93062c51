// Stand-in for Twitter Kit 2's TwitterLoginButton: a plain Button (no Twitter log-in behind it).
package com.twitter.sdk.android.core.identity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The Twitter log-in button.
 */
public class TwitterLoginButton extends Button {
    public TwitterLoginButton(Context context) {
        super(context);
    }

    public TwitterLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TwitterLoginButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
