package com.bi.cozer.upn.support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.ui.main.MainActivity_;
import com.bi.cozer.upn.ui.other.OtherFragment_;
import id.com.braretec.chatlist.ChatUsers;
import java.util.ArrayList;
import stubs.server.StandInServers;

/**
 * Test support for the screens that the main screen's Other tab opens: reach one from its card,
 * and find or tap what a screen shows, laid out as a phone shows it.
 */
public final class OnScreen {
    private OnScreen() {
    }

    /** Taps a card of the Other tab; returns the screen it opens, built and shown. */
    public static <T extends Activity> T fromOther(MainActivity_ main, int card) {
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        ChatUsers.fragment(main, OtherFragment_.class).getView().findViewById(card).performClick();
        return StandIns.launch(StandIns.nextStarted(main));
    }

    /** Waits until the screen shows a view holding the text, and returns it. */
    public static View find(Activity screen, String text) {
        View root = screen.getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        StandIns.waitFor(() -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            found.clear();
            root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        return found.get(0);
    }

    /** Taps the text as a member does: the nearest view around it that takes taps. */
    public static void tap(Activity screen, String text) {
        View view = find(screen, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The text that a text view of the screen shows. */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The text that a text view under the view shows. */
    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The title that the screen's toolbar shows. */
    public static String title(Activity screen) {
        return ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString();
    }

    /** Types the text into a field of the screen. */
    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Waits for the toolbar's menu to hold the item and taps it. */
    public static void menu(Activity screen, int item) {
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        StandIns.waitFor(() -> toolbar.getMenu().findItem(item) != null);
        toolbar.getMenu().performIdentifierAction(item, 0);
    }

    /**
     * Waits until the stand-in servers have answered every request sent: first long enough for a
     * request that a tap handed to a background thread to reach them.
     */
    public static void quiet() {
        long asked = System.currentTimeMillis();
        StandIns.waitFor(() -> System.currentTimeMillis() - asked > 300 && StandInServers.quietFor(300));
    }
}
