package com.bi.cozer.upn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The chip UserCompletionView shows for each chosen friend (the root of its layout).
 */
public class TokenTextView extends TextView {

    public TokenTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
