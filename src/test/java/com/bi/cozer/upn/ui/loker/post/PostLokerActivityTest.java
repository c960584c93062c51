/*
 * Robolectric tests drive the vacancy form that the jobs screen opens from its add button. Each
 * test signs in through Members.other, taps add, and launches the started intent as the form. The
 * first test fills in and submits the form, then hands the form's result back to the jobs screen
 * through receiveResult, and follows the new row into its detail screen, checking how the type
 * code "[1]" is read at each step. The second test checks that a form with no name is refused and
 * stays open.
 */
package com.bi.cozer.upn.ui.loker.post;

import static com.bi.cozer.upn.ui.loker.LokerMagangActTest.row;
import static com.bi.cozer.upn.ui.loker.LokerMagangActTest.settled;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.support.Members;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.ui.loker.LokerMagangAct;
import com.bi.cozer.upn.ui.loker.detail.DetailLokerAct;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Posting a job vacancy from the jobs screen (53), with the type codes each screen uses as written. */
@RunWith(RobolectricTestRunner.class)
public class PostLokerActivityTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    @Test
    public void job53_postAnInternshipWhichTheListReadsAsFullTime() {
        LokerMagangAct loker = Members.other("siti@alumni.test", R.id.btnLokerMagang);
        loker.findViewById(R.id.btnTambahLoker).performClick();
        // The intent is kept because receiveResult later needs the same intent the jobs screen
        // started.
        Intent start = StandIns.nextStarted(loker);
        PostLokerActivity post = StandIns.launch(start);
        Spinner industry = post.findViewById(R.id.spDivisionLoker);
        // The industry spinner fills in later, so selecting before its five entries arrive would
        // find no position 2.
        StandIns.waitFor(() -> industry.getAdapter() != null && industry.getAdapter().getCount() == 5);
        post.findViewById(R.id.btnLebihLengkap).performClick();
        // Position 2 is the entry the list row later shows as "Finance".
        industry.setSelection(2);
        // nanoTime makes the title unique, so a row looked up by this title can only be the one
        // posted here.
        String title = "Magang Akuntansi " + System.nanoTime();
        ((EditText) post.findViewById(R.id.etNamaLowongan)).setText(title);
        ((EditText) post.findViewById(R.id.etRincian)).setText("Untuk mahasiswa tingkat akhir");
        post.findViewById(R.id.cbMagang).performClick();
        StandIns.settle(post);
        post.findViewById(R.id.btnKirim).performClick();
        // Submission ends the form asynchronously, so the result intent is read only once
        // isFinishing turns true.
        StandIns.waitFor(post::isFinishing);
        assertEquals("[1]", shadowOf(post).getResultIntent().getStringExtra("typeLoker"));

        // Passes the form's result code and intent to the jobs screen as a returning form would,
        // which is what ticks the jobs screen's filter boxes checked below.
        shadowOf(loker).receiveResult(start, shadowOf(post).getResultCode(), shadowOf(post).getResultIntent());
        // Code 1 is an internship where it is posted and full time in the list's boxes.
        assertTrue(((CheckBox) loker.findViewById(R.id.cbFullTime)).isChecked());
        assertFalse(((CheckBox) loker.findViewById(R.id.cbMagang)).isChecked());
        // The list reloads after the result, so the row is searched only once that has settled.
        settled();
        TextView industryShown = row(loker.findViewById(R.id.linLokerTeman), title).findViewById(R.id.tvIndustriLoker);
        assertEquals("Finance", industryShown.getText().toString());
        row(loker.findViewById(R.id.linLokerTeman), title).performClick();
        DetailLokerAct detail = StandIns.launch(StandIns.nextStarted(loker));
        StandIns.waitFor(() -> ((TextView) detail.findViewById(R.id.tvTitleLoker)).getText().toString().equals(title));
        // No location was typed, so the detail screen shows "-".
        assertEquals("-", ((TextView) detail.findViewById(R.id.tvLocation)).getText().toString());
        assertEquals("Magang", ((TextView) detail.findViewById(R.id.tvTypeLoker)).getText().toString());
        // Unticking full time and then ticking internship leaves only the internship filter, and
        // under it the row posted with code 1 must not show, so row returns null.
        loker.findViewById(R.id.cbFullTime).performClick();
        settled();
        loker.findViewById(R.id.cbMagang).performClick();
        settled();
        assertNull(row(loker.findViewById(R.id.linLokerTeman), title));
    }

    @Test
    public void aJobNeedsItsName() {
        LokerMagangAct loker = Members.other("budi@alumni.test", R.id.btnLokerMagang);
        loker.findViewById(R.id.btnTambahLoker).performClick();
        PostLokerActivity post = StandIns.launch(StandIns.nextStarted(loker));
        ((EditText) post.findViewById(R.id.etRincian)).setText("Tanpa nama");
        post.findViewById(R.id.btnKirim).performClick();
        // The refusal comes as a dialog message, and the form is still open afterwards.
        assertEquals("Nama lowongan wajib diisi.", StandIns.dialogMessage());
        assertFalse(post.isFinishing());
    }
}
