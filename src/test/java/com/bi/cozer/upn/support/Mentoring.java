package com.bi.cozer.upn.support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.ui.main.MainActivity_;
import com.evtetra.mentoring.ui.ConsultationActivity;
import com.evtetra.mentoring.ui.LoginActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;
import stubs.server.StandInServers;

/**
 * Test support for the mentoring module: reaches its home as a member does (the upn Other tab's
 * "Mentoring" card) and signs in to it through its own login screen.
 */
public final class Mentoring {
    private Mentoring() {
    }

    /** Signs in to upn, taps the Other tab's Mentoring card and returns the module's home, its mentors listed. */
    public static ConsultationActivity open(String email) {
        MainActivity_ main = StandIns.signIn(email, "password1");
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.cvMentoring).performClick();
        ConsultationActivity home = StandIns.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        StandIns.waitFor(() -> mentors(home).getAdapter() != null && mentors(home).getAdapter().getItemCount() > 0
                && StandInServers.quietFor(300));
        return home;
    }

    /** The "find a mentor" list of the home's first tab. */
    public static RecyclerView mentors(ConsultationActivity home) {
        return home.findViewById(com.evtetra.mentoring.R.id.recycler_view);
    }

    /**
     * The rows of a list, laid out on a tall screen: on the default one the home's search bar
     * leaves its list no height.
     */
    public static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** Waits until the list shows a row holding the text, and returns that row. */
    public static View row(RecyclerView list, String text) {
        View[] row = new View[1];
        StandIns.waitFor(() -> (row[0] = rows(list).stream().filter(r -> {
            ArrayList<View> found = new ArrayList<>();
            r.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        }).findFirst().orElse(null)) != null);
        return row[0];
    }

    /** The text of the view with the id on each row of a list. */
    public static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) {
            texts.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** The latest dialog shown. */
    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the view with the id on the latest dialog showing it. */
    public static void tap(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View view = shown.get(i).isShowing() ? shown.get(i).findViewById(id) : null;
            if (view != null) {
                view.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no dialog shows " + id);
    }

    /** Taps a mentor's row of a list and returns the quick-profile dialog it shows. */
    public static Dialog quickProfile(RecyclerView list, String mentor) {
        Dialog before = dialog();
        row(list, mentor).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        if (dialog() == before) throw new AssertionError("no quick profile of " + mentor);
        return dialog();
    }

    /**
     * Signs in to the module as a guest member does: a mentor's "Mulai Mentor" asks to log in, and
     * the log-in screen takes the email and password. Returns the screen the log-in then opens.
     */
    public static Activity signIn(ConsultationActivity home, String email) {
        quickProfile(mentors(home), "Maya Lestari").findViewById(com.evtetra.mentoring.R.id.btnMulaiMentor).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tap(com.evtetra.mentoring.R.id.tv_login);
        LoginActivity login = StandIns.launch(StandIns.nextStarted(home));
        ((TextView) login.findViewById(com.evtetra.mentoring.R.id.et_login_email)).setText(email);
        ((TextView) login.findViewById(com.evtetra.mentoring.R.id.et_login_password)).setText("password1");
        login.findViewById(com.evtetra.mentoring.R.id.bt_login).performClick();
        Activity next = StandIns.launch(StandIns.nextStarted(login));
        if (next instanceof ConsultationActivity) {
            // The first home of the app's run shows the server's banner; the member closes it.
            StandIns.nextStarted(next);
            StandIns.waitFor(() -> mentors((ConsultationActivity) next).getAdapter().getItemCount() > 0 && StandInServers.quietFor(300));
        }
        return next;
    }

    /** The list of the home's history tab. */
    public static RecyclerView history(ConsultationActivity home) {
        ViewPager pager = home.findViewById(com.evtetra.mentoring.R.id.view_pager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(com.evtetra.mentoring.R.id.recycler_view);
    }

    /** The module's home as the member opens it again, its history loaded. */
    public static ConsultationActivity reopen() {
        for (int attempt = 1; ; attempt++) {
            ConsultationActivity home = StandIns.launch(new Intent(RuntimeEnvironment.getApplication(), ConsultationActivity.class));
            try {
                StandIns.waitFor(() -> !rows(history(home)).isEmpty() && StandInServers.quietFor(300));
                return home;
            } catch (AssertionError e) {
                // Now and then the history stays empty after a rating (see the closing note): the member opens the home again.
                if (attempt == 3) {
                    throw e;
                }
            }
        }
    }

    /**
     * andi signs in to the module and chats with Maya (a free pre-chat); the session ends, and he
     * rates it from his history when he comes back. Returns the home as he opens it after that.
     */
    public static ConsultationActivity endedChat(StandInServers servers) {
        ConsultationActivity home = (ConsultationActivity) signIn(open("andi@alumni.test"), "andi@alumni.test");
        quickProfile(mentors(home), "Maya Lestari").findViewById(com.evtetra.mentoring.R.id.btnMulaiMentor).performClick();
        StandIns.nextStarted(home);
        servers.mentoring.endChats();
        Dialog rating = quickProfile(history(reopen()), "Maya Lestari");
        rating.findViewById(com.evtetra.mentoring.R.id.ivStar5).performClick();
        rating.findViewById(com.evtetra.mentoring.R.id.btnKirim).performClick();
        StandIns.waitFor(() -> !rating.isShowing() && StandInServers.quietFor(300));
        return reopen();
    }
}
