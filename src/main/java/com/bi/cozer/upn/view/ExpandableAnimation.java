/*
 * Animates a panel's height over 300 ms by rewriting its layout height on every frame and
 * requesting a new layout each time.
 */
package com.bi.cozer.upn.view;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

/**
 * Opens a panel by growing it from no height to its full height, and closes it by shrinking it
 * to none; a closed panel ends GONE.
 */
public class ExpandableAnimation {

    private static final int DURATION = 300;

    public static void show(LinearLayout view) {
        // Measures the panel at the parent's exact width to learn the full height it should grow
        // to.
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(),
                View.MeasureSpec.EXACTLY), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Starts at one pixel so that, once visible, the panel does not flash at full height
        // before the first frame.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        animate(view, view.getMeasuredHeight(), true);
    }

    public static void hide(LinearLayout view) {
        // Shrinks from the height found by the panel's last measure.
        animate(view, view.getMeasuredHeight(), false);
    }

    private static void animate(final LinearLayout view, final int height, final boolean show) {
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float time, Transformation t) {
                if (time == 1) {
                    // At the end the height returns to WRAP_CONTENT, so a shown panel can later
                    // resize with its content.
                    view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    view.setVisibility(show ? View.VISIBLE : View.GONE);
                } else {
                    // With a full height of 200, at time 0.25 showing gives 50 and hiding gives
                    // 150.
                    view.getLayoutParams().height = (int) (height * (show ? time : 1 - time));
                }
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(DURATION);
        view.startAnimation(animation);
    }
}
