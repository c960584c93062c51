/*
 * Tests one job post's detail screen: its fields and image, liking, commenting, editing and
 * deleting, and what a non-poster is offered. open searches the jobs screen under a given account,
 * taps the matching row and launches the detail. reopen launches an intent again so state is read
 * fresh. budisJob creates a uniquely titled post through the API and returns its id. send types a
 * comment and waits until a row containing it appears. Edit and delete reach the editor and the
 * confirm dialog through toolbar menu items.
 */
package com.bi.cozer.upn.ui.loker.detail;

import static com.bi.cozer.upn.support.OnScreen.menu;
import static com.bi.cozer.upn.support.OnScreen.text;
import static com.bi.cozer.upn.ui.loker.LokerMagangActTest.row;
import static com.bi.cozer.upn.ui.loker.LokerMagangActTest.search;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.support.Members;
import com.bi.cozer.upn.support.OnScreen;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.ui.loker.LokerMagangAct;
import com.bi.cozer.upn.ui.loker.post.EditLokerActivity;
import com.bi.cozer.upn.ui.preview.PreviewShareImageAct;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.StandInServers;

/** One job post: view and like it (51), comment (52), edit (54) and delete (55) it; only its poster may. */
@RunWith(RobolectricTestRunner.class)
public class DetailLokerActTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    /** Opens jobs from the Other tab, searches the title and taps its row in the members' or companies' list. */
    static DetailLokerAct open(String email, String title, int list) {
        LokerMagangAct loker = Members.other(email, R.id.btnLokerMagang);
        search(loker, title);
        // row returns null when no row contains the title, so the search must find the post before
        // the tap.
        row(loker.findViewById(list), title).performClick();
        return reopen(StandIns.nextStarted(loker));
    }

    static DetailLokerAct reopen(Intent intent) {
        DetailLokerAct detail = StandIns.launch(intent);
        // Lets the screen's requests settle so callers read filled fields.
        OnScreen.quiet();
        return detail;
    }

    static int likeIcon(DetailLokerAct detail) {
        // The like icon's source drawable resource, compared against the like and liked drawables.
        return shadowOf(((ImageView) detail.findViewById(R.id.btnLikeLoker)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Posts a job under a fixed account through the API and returns the id read from the
     * response's data object as a string.
     */
    static String budisJob(String title) {
        return Members.post("budi@alumni.test", "api/post/job/save", "title", title, "content", "Dicari barista",
                "location", "Bandung", "industry_id", "2", "source_id", "2", "type", "[2]", "post_share_type", "1")
                .getAsJsonObject("data").get("id").getAsString();
    }

    static void send(DetailLokerAct detail, String text) {
        ((EditText) detail.findViewById(R.id.etCommentLoker)).setText(text);
        detail.findViewById(R.id.btnSendComment).performClick();
        // Needs both quiet requests and a row containing the text; containment matching means an
        // edited comment that starts with the old text still satisfies it.
        StandIns.waitFor(() -> StandInServers.quietFor(300) && row(detail.findViewById(R.id.linCommentLoker), text) != null);
    }

    @Test
    public void job51_viewAJobPostLikeItAndOpenItsImage() {
        DetailLokerAct detail = open("andi@alumni.test", "Junior Software Engineer", R.id.linLokerPerusahaan);
        assertEquals("Junior Software Engineer", text(detail, R.id.tvTitleLoker));
        assertEquals("Oleh Campus Admin", text(detail, R.id.tvUserSource));
        assertEquals("Information Technology", text(detail, R.id.tvDivisionLoker));
        assertEquals("Company website", text(detail, R.id.tvSourceLoker));
        assertEquals("Penuh waktu", text(detail, R.id.tvTypeLoker));
        assertEquals("We are hiring.", text(detail, R.id.tvContentLoker));
        detail.findViewById(R.id.ivLoker).performClick();
        Intent image = StandIns.nextStarted(detail);
        assertEquals(PreviewShareImageAct.class.getName(), image.getComponent().getClassName());
        // Only the path's end is checked, so the host part of the address does not matter.
        assertTrue(image.getStringExtra("uri").endsWith("/img/job.png"));

        detail.findViewById(R.id.btnLikeLoker).performClick();
        OnScreen.quiet();
        // The icon is read on a fresh launch of the same intent, so it reflects the stored like
        // rather than the click's local change.
        assertEquals(R.drawable.ic_activity_liked, likeIcon(reopen(detail.getIntent())));
        detail.findViewById(R.id.btnLikeLoker).performClick();
        OnScreen.quiet();
        assertEquals(R.drawable.ic_activity_like, likeIcon(reopen(detail.getIntent())));
    }

    @Test
    public void job52_commentOnAJobPostThenEditAndDeleteIt() {
        DetailLokerAct detail = open("siti@alumni.test", "Junior Software Engineer", R.id.linLokerPerusahaan);
        ViewGroup comments = detail.findViewById(R.id.linCommentLoker);
        // The nanoTime suffix keeps the comment unique, so row finds only this one.
        String said = "Masih dibuka? " + System.nanoTime();
        send(detail, said);
        row(comments, said).findViewById(R.id.ibReport).performClick();
        // List item 0 of the row's dialog is edit, which copies the comment into etCommentLoker.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        assertEquals(said, text(detail, R.id.etCommentLoker));
        send(detail, said + " Terima kasih");
        // row still finds the comment by its original text because matching is by containment, so
        // the edited text can be read from it.
        assertEquals(said + " Terima kasih", ((TextView) row(comments, said).findViewById(R.id.tvUserComment)).getText().toString());
        row(comments, said).findViewById(R.id.ibReport).performClick();
        // List item 1 deletes; the wait below ends once no row contains the text.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        StandIns.waitFor(() -> StandInServers.quietFor(300) && row(comments, said) == null);
    }

    @Test
    public void job54_editMyJobPost() {
        String title = "Barista " + System.nanoTime();
        budisJob(title);
        DetailLokerAct detail = open("budi@alumni.test", title, R.id.linLokerTeman);
        // Selects the toolbar's action_sunting item, which starts EditLokerActivity.
        menu(detail, R.id.action_sunting);
        Intent edit = StandIns.nextStarted(detail);
        assertEquals(EditLokerActivity.class.getName(), edit.getComponent().getClassName());
        EditLokerActivity editor = StandIns.launch(edit);
        OnScreen.quiet();
        assertEquals(title, ((EditText) editor.findViewById(R.id.etNamaLowongan)).getText().toString());
        ((EditText) editor.findViewById(R.id.etNamaLowongan)).setText(title + " Senior");
        ((EditText) editor.findViewById(R.id.etRincian)).setText("Gaji 5% + bonus");
        StandIns.settle(editor);
        editor.findViewById(R.id.btnKirim).performClick();
        // The editor finishing marks the save as done before the detail is opened again.
        StandIns.waitFor(editor::isFinishing);
        DetailLokerAct again = reopen(detail.getIntent());
        assertEquals(title + " Senior", text(again, R.id.tvTitleLoker));
        // The division is checked too, though the edit touched only the title and details fields.
        assertEquals("Finance", text(again, R.id.tvDivisionLoker));
        // The percent sign checks that the details text survives saving unchanged.
        assertEquals("Gaji 5% + bonus", text(again, R.id.tvContentLoker));
    }

    @Test
    public void job55_deleteMyJobPost() {
        String title = "Kurir " + System.nanoTime();
        budisJob(title);
        DetailLokerAct detail = open("budi@alumni.test", title, R.id.linLokerTeman);
        menu(detail, R.id.action_hapus);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIns.waitFor(detail::isFinishing);
        // Checked under another account, so the post must be gone from the members' list for
        // others as well.
        LokerMagangAct loker = Members.other("andi@alumni.test", R.id.btnLokerMagang);
        search(loker, title);
        assertNull(row(loker.findViewById(R.id.linLokerTeman), title));
    }

    @Test
    public void onlyThePosterIsOfferedEditDeleteAndOnlyCommentersTheirComments() {
        String title = "Satpam " + System.nanoTime();
        String id = budisJob(title);
        // The comment is sent with an encoded space, and the screen is expected to show it with a
        // plain space, which row looks for below.
        Members.post("budi@alumni.test", "api/post/comment", "post_id", id, "comment", "Hubungi%20saya");
        DetailLokerAct detail = open("andi@alumni.test", title, R.id.linLokerTeman);
        // Waiting for the title first keeps the menu check from reading an empty menu before the
        // post has loaded.
        StandIns.waitFor(() -> text(detail, R.id.tvTitleLoker).equals(title));
        // A member who did not post the job gets no toolbar items, so neither edit nor delete.
        assertEquals(0, ((Toolbar) detail.findViewById(R.id.toolbar)).getMenu().size());
        View theirs = row(detail.findViewById(R.id.linCommentLoker), "Hubungi saya");
        assertEquals(View.GONE, theirs.findViewById(R.id.ibReport).getVisibility());
    }
}
