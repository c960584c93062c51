// Stand-in for Qiscus Chat SDK 2.13's QiscusCircularImageView: a plain ImageView (not clipped).
package com.qiscus.sdk.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An avatar image view.
 */
public class QiscusCircularImageView extends ImageView {
    public QiscusCircularImageView(Context context) {
        super(context);
    }

    public QiscusCircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
