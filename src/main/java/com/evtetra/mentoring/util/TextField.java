package com.evtetra.mentoring.util;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * A text input; the font library styles it by the theme's textFieldStyle.
 */
public class TextField extends AppCompatEditText {

    public TextField(Context context) {
        super(context);
    }

    public TextField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
