/*
 * Drives the detail screen of a single event. open searches the events list and taps the matching
 * row, while reopen launches a detail from an intent, so changes saved by the server show up in a
 * new screen. comment scans the linComment rows for a text; send posts a comment and waits for it
 * to appear; commentAction opens a comment's menu and picks one entry. newEvent posts an event
 * from the admin account under a unique title, so only the owner-side tests own it. Tests cover
 * viewing, commenting, editing, deleting and the owner-only menu.
 */
package com.bi.cozer.upn.ui.event.detail;

import static com.bi.cozer.upn.support.OnScreen.menu;
import static com.bi.cozer.upn.support.OnScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.support.Members;
import com.bi.cozer.upn.support.OnScreen;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.ui.event.EventAct;
import com.bi.cozer.upn.ui.event.EventFragment;
import com.bi.cozer.upn.ui.event.edit.EditEventAct;
import com.bi.cozer.upn.ui.preview.PreviewShareImageAct;
import com.bi.cozer.upn.ui.webview.WebViewActivity_;
import id.com.braretec.chatlist.ChatUsers;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.StandInServers;

/** One event: view it (44), comment (45), edit (47) and delete (48) it; only owners are offered edit and delete. */
@RunWith(RobolectricTestRunner.class)
public class DetailEventActTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    /** Opens the events screen from the Other tab, searches the title and taps its row. */
    static DetailEventAct open(String email, String title) {
        EventAct events = Members.other(email, R.id.cvEvent);
        ViewPager pager = events.findViewById(R.id.vPager);
        // The pager's adapter is read below, so the test waits until it is set.
        StandIns.waitFor(() -> pager.getAdapter() != null);
        Members.type(events.findViewById(R.id.etSearch), title);
        // getItem(0) is the first tab's fragment, whose list holds the search results.
        RecyclerView list = ((EventFragment) ((EventAct.EventAdapter) pager.getAdapter()).getItem(0)).getView()
                .findViewById(R.id.rvContent);
        ChatUsers.row(list, title).performClick();
        // Tapping the row starts the detail activity; its intent is launched as a new screen.
        return reopen(StandIns.nextStarted(events));
    }

    static DetailEventAct reopen(Intent intent) {
        DetailEventAct detail = StandIns.launch(intent);
        OnScreen.quiet();
        return detail;
    }

    static int likeIcon(DetailEventAct detail) {
        // getCreatedFromResId gives the drawable resource the image was set from, which tells the
        // liked icon from the plain one.
        return shadowOf(((android.widget.ImageView) detail.findViewById(R.id.btnLikeLoker)).getDrawable()).getCreatedFromResId();
    }

    /** The comment rows that show the text. */
    static View comment(DetailEventAct detail, String text) {
        LinearLayout comments = detail.findViewById(R.id.linComment);
        for (int i = 0; i < comments.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            comments.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return comments.getChildAt(i);
            }
        }
        // Returns null when no row shows the text; callers wait on this to see a comment appear or
        // vanish.
        return null;
    }

    static void send(DetailEventAct detail, String text) {
        ((EditText) detail.findViewById(R.id.etCommentLoker)).setText(text);
        detail.findViewById(R.id.btnSendComment).performClick();
        // Both conditions must hold together: the server quiet for 300 and a row showing the text.
        StandIns.waitFor(() -> StandInServers.quietFor(300) && comment(detail, text) != null);
    }

    static void commentAction(View row, int which) {
        // Position 0 of the menu is used to edit a comment and position 1 to delete it.
        row.findViewById(R.id.ibReport).performClick();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(which);
    }

    static String newEvent(String title) {
        Members.post("admin@alumni.test", "api/user/event/post", "title", title, "content", "Rapat", "location", "Aula",
                "event_start", "2031-03-01 09:00:00", "category_id", "2", "phone", "0211", "remark", "0211", "post_share_type", "1");
        return title;
    }

    @Test
    public void job44_viewAnEventDialOpenItsLinkShareItsImageAndMarkInterest() {
        ComponentName dialer = new ComponentName("com.example.dialer", "com.example.dialer.Dial");
        // Registers an activity with an ACTION_DIAL filter for tel URIs, so a dial intent resolves
        // in the test package manager.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(dialer);
        IntentFilter dial = new IntentFilter(Intent.ACTION_DIAL);
        dial.addCategory(Intent.CATEGORY_DEFAULT);
        dial.addDataScheme("tel");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(dialer, dial);

        DetailEventAct detail = open("andi@alumni.test", "Alumni Seminar");
        assertEquals("Alumni Seminar", text(detail, R.id.tvTitle));
        assertEquals("Oleh Campus Admin", text(detail, R.id.tvUsername));
        assertEquals("Main Hall", text(detail, R.id.tvLocation));
        detail.findViewById(R.id.tvPhone).performClick();
        Intent call = StandIns.nextStarted(detail);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // The phone number shown on the event becomes a tel URI.
        assertEquals("tel:0211234567", call.getDataString());
        detail.findViewById(R.id.btnTertarik).performClick();
        Intent page = StandIns.nextStarted(detail);
        assertEquals(WebViewActivity_.class.getName(), page.getComponent().getClassName());
        // Only the path ending is compared, since the start of the URL comes from configuration.
        assertTrue(page.getStringExtra("url").endsWith("/pages/seminar"));

        detail.findViewById(R.id.ivCover).performClick();
        PreviewShareImageAct preview = StandIns.launch(StandIns.nextStarted(detail));
        preview.findViewById(R.id.ivShare).performClick();
        // Sharing first asks for permissions; the test answers the last request with a grant for
        // each of the two permissions it expects.
        ShadowActivity.PermissionsRequest ask = shadowOf(preview).getLastRequestedPermission();
        preview.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Once permission is granted a chooser starts, wrapping the ACTION_SEND intent in
        // EXTRA_INTENT.
        Intent chooser = StandIns.nextStarted(preview);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Alumni Seminar", share.getStringExtra(Intent.EXTRA_TEXT));
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

        detail.findViewById(R.id.btnLikeLoker).performClick();
        OnScreen.quiet();
        // Reopening loads the event again, so the icon reflects the saved interest rather than the
        // click alone; the second click must undo it.
        assertEquals(R.drawable.ic_activity_liked, likeIcon(reopen(detail.getIntent())));
        detail.findViewById(R.id.btnLikeLoker).performClick();
        OnScreen.quiet();
        assertEquals(R.drawable.ic_activity_like, likeIcon(reopen(detail.getIntent())));
    }

    @Test
    public void job45_commentOnAnEventThenEditAndDeleteIt() {
        DetailEventAct detail = open("budi@alumni.test", "Alumni Seminar");
        String said = "Saya ikut " + System.nanoTime();
        send(detail, said);
        View row = comment(detail, said);
        // The author of a comment sees its ibReport menu button.
        assertEquals(View.VISIBLE, row.findViewById(R.id.ibReport).getVisibility());
        // Editing puts the comment's text back into the input, and sending again replaces the
        // comment.
        commentAction(row, 0);
        assertEquals(said, text(detail, R.id.etCommentLoker));
        send(detail, said + " berdua");
        // comment(detail, said) still finds the edited row, because the new text contains the old
        // one.
        assertEquals(said + " berdua", ((TextView) comment(detail, said).findViewById(R.id.tvUserComment)).getText().toString());
        commentAction(comment(detail, said + " berdua"), 1);
        // Deleting must leave no row showing the text once the server is quiet.
        StandIns.waitFor(() -> StandInServers.quietFor(300) && comment(detail, said) == null);
    }

    @Test
    public void job47_editMyEvent() {
        String title = newEvent("Rapat Pengurus " + System.nanoTime());
        DetailEventAct detail = open("admin@alumni.test", title);
        menu(detail, R.id.action_sunting);
        Intent edit = StandIns.nextStarted(detail);
        assertEquals(EditEventAct.class.getName(), edit.getComponent().getClassName());
        EditEventAct editor = StandIns.launch(edit);
        OnScreen.quiet();
        assertEquals(title, ((EditText) editor.findViewById(R.id.etNameEvent)).getText().toString());
        ((EditText) editor.findViewById(R.id.etNameEvent)).setText(title + " Tahunan");
        ((EditText) editor.findViewById(R.id.etLokasi)).setText("Ruang Senat");
        StandIns.settle(editor);
        editor.findViewById(R.id.btnKirim).performClick();
        StandIns.waitFor(editor::isFinishing);
        // The original intent is relaunched after the editor finishes, so the detail shows the
        // saved values.
        DetailEventAct again = reopen(detail.getIntent());
        assertEquals(title + " Tahunan", text(again, R.id.tvTitle));
        assertEquals("Ruang Senat", text(again, R.id.tvLocation));
    }

    @Test
    public void job48_deleteMyEvent() {
        String title = newEvent("Acara Batal " + System.nanoTime());
        DetailEventAct detail = open("admin@alumni.test", title);
        menu(detail, R.id.action_hapus);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIns.waitFor(detail::isFinishing);
        // Another account searching for the deleted title must get no rows in the first tab.
        EventAct events = Members.other("andi@alumni.test", R.id.cvEvent);
        ViewPager pager = events.findViewById(R.id.vPager);
        StandIns.waitFor(() -> pager.getAdapter() != null);
        Members.type(events.findViewById(R.id.etSearch), title);
        EventFragment all = (EventFragment) ((EventAct.EventAdapter) pager.getAdapter()).getItem(0);
        assertEquals(0, ((RecyclerView) all.getView().findViewById(R.id.rvContent)).getAdapter().getItemCount());
    }

    @Test
    public void onlyTheOwnerIsOfferedEditAndDelete() {
        String title = newEvent("Bakti Sosial " + System.nanoTime());
        DetailEventAct mine = open("admin@alumni.test", title);
        String said = "Siapa ikut " + System.nanoTime();
        // The owner comments, so the other account's screen has a comment to check.
        send(mine, said);
        Toolbar own = mine.findViewById(R.id.toolbar);
        // The menu fills in after the event loads, so the test waits for an item before checking.
        StandIns.waitFor(() -> own.getMenu().findItem(R.id.action_hapus) != null);
        assertNotNull(own.getMenu().findItem(R.id.action_sunting));

        DetailEventAct theirs = open("siti@alumni.test", title);
        StandIns.waitFor(() -> comment(theirs, said) != null);
        // Someone who did not write the comment gets no ibReport button on it.
        assertEquals(View.GONE, comment(theirs, said).findViewById(R.id.ibReport).getVisibility());
        Toolbar toolbar = theirs.findViewById(R.id.toolbar);
        // The report item shows the menu has been built; without this wait, the null checks below
        // could pass before the menu exists.
        StandIns.waitFor(() -> toolbar.getMenu().findItem(R.id.action_laporkan) != null);
        assertNull(toolbar.getMenu().findItem(R.id.action_hapus));
        assertNull(toolbar.getMenu().findItem(R.id.action_sunting));
    }
}
