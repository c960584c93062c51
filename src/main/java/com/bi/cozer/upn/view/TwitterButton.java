/*
 * Restyles the library's login button as an icon-only button. The Twitter icon sits above an empty
 * label, on a transparent background, with 30 px padding on the left and 10 px on the right. All
 * three constructors apply this look.
 */
package com.bi.cozer.upn.view;

import android.content.Context;
import android.util.AttributeSet;

import com.bi.cozer.upn.R;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

public class TwitterButton extends TwitterLoginButton{
    private static final int PADDING_10 = 10;
    private static final int PADDING_30 = 30;

    public TwitterButton(Context context) {
        super(context);
        init();
    }

    public TwitterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TwitterButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // The restyling is skipped in the layout editor, so the preview shows the library's
        // default button.
        if (!isInEditMode()) {
            setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_twitter), null, null);
            setBackgroundResource(R.drawable.tw__transparent);
            setText(null);
            // Padding is in raw pixels, so its visual size changes with screen density.
            setPadding(PADDING_30, 0, PADDING_10, 0);
        }
    }

}
