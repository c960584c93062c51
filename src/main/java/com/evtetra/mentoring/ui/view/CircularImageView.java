package com.evtetra.mentoring.ui.view;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A round picture loaded from a URL.
 */
public class CircularImageView extends CircleImageView {

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the placeholder until the picture arrives, and keeps it if the load fails. No
     * cross-fade: the round drawing needs a plain bitmap.
     */
    public void setImageUrl(String url, @DrawableRes int placeholder) {
        Glide.with(getContext()).load(url).placeholder(placeholder).error(placeholder).dontAnimate().into(this);
    }
}
