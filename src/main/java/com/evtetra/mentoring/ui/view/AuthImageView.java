package com.evtetra.mentoring.ui.view;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.evtetra.mentoring.data.remote.QonsumerGlide;

/**
 * An image loaded with the account's token in its request (QonsumerGlide), for pictures the API
 * serves only to signed-in users.
 */
public class AuthImageView extends ImageView {

    public AuthImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the placeholder until the picture arrives, and keeps it if the load fails.
     */
    public void setImageUrl(String url, @DrawableRes int placeholder) {
        QonsumerGlide.with(getContext()).load(url).placeholder(placeholder).error(placeholder).into(this);
    }
}
