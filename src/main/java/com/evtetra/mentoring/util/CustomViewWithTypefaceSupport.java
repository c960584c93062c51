package com.evtetra.mentoring.util;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view that draws with a typeface it is given (the font library calls setTypeface).
 */
public class CustomViewWithTypefaceSupport extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomViewWithTypefaceSupport(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        invalidate();
    }
}
