package com.evtetra.mentoring.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Places its children in one rectangle given in percent of its own size (setPosition); the whole
 * area until set.
 */
public class PercentFrameLayout extends FrameLayout {
    private int xPercent;
    private int yPercent;
    private int widthPercent = 100;
    private int heightPercent = 100;

    public PercentFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPosition(int xPercent, int yPercent, int widthPercent, int heightPercent) {
        this.xPercent = xPercent;
        this.yPercent = yPercent;
        this.widthPercent = widthPercent;
        this.heightPercent = heightPercent;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidth = MeasureSpec.makeMeasureSpec(width * widthPercent / 100, MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(height * heightPercent / 100, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int x = (right - left) * xPercent / 100;
        int y = (bottom - top) * yPercent / 100;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }
}
