package com.bi.cozer.upn.support;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.ui.main.MainActivity;

/** Test support: rows of the main screen's timeline (its first tab), as a member scrolls to them. */
public final class TimelineRows {
    private TimelineRows() {
    }

    public static RecyclerView list(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.viewPager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.rvItem);
    }

    /** Scrolls to the row at the position and returns its holder. */
    public static RecyclerView.ViewHolder row(MainActivity main, int position) {
        return row(list(main), position);
    }

    /** Scrolls the list to the row at the position and returns its holder. */
    public static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[1];
        StandIns.waitFor(() -> {
            if (list.getAdapter() == null || list.getAdapter().getItemCount() <= position) return false;
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            return (row[0] = list.findViewHolderForAdapterPosition(position)) != null;
        });
        return row[0];
    }

    /** Waits for the timeline to hold a row showing the text; scrolls to it and returns its holder. */
    public static RecyclerView.ViewHolder row(MainActivity main, String text) {
        return row(list(main), text);
    }

    /** Waits for the list to hold a row showing the text; scrolls to it and returns its holder. */
    public static RecyclerView.ViewHolder row(RecyclerView list, String text) {
        RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[1];
        StandIns.waitFor(() -> (row[0] = find(list, text)) != null);
        return row[0];
    }

    /** The holder of a row of the list showing the text, scrolled to, or null when none does. */
    public static RecyclerView.ViewHolder find(RecyclerView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && shows(h.itemView, text)) return h;
        }
        return null;
    }

    /** Whether a visible text view under the view shows the text. */
    public static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
