package com.bi.cozer.upn.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The round image view of the circleimageview library, under the name some screens use.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
