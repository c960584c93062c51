// Stand-in for BottomBar 2.3 (com.roughike.bottombar): a row of tabs.
package com.roughike.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A horizontal row whose children are the tabs; the selected child is the current tab.
 */
public class BottomBar extends LinearLayout {

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Index of the first selected child, or 0 when none is selected.
     */
    public int getCurrentTabPosition() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) return i;
        }
        return 0;
    }
}
