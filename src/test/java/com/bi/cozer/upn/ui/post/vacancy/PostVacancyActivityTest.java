/*
 * Checks that the vacancy form, started directly, posts a job that the jobs screen lists with the
 * chosen industry. The member fills the industry spinner, text fields, part-time and agreement
 * boxes and an end date, then sends from the menu. The same member reaches LokerMagangAct through
 * Members.other, and the search and row helpers from LokerMagangActTest locate the posted title.
 */
package com.bi.cozer.upn.ui.post.vacancy;

import static com.bi.cozer.upn.ui.loker.LokerMagangActTest.row;
import static com.bi.cozer.upn.ui.loker.LokerMagangActTest.search;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.support.Members;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.ui.loker.LokerMagangAct;
import com.bi.cozer.upn.ui.main.MainActivity_;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The older vacancy form (53), declared though its button is hidden: started, it posts a job the jobs screen lists. */
@RunWith(RobolectricTestRunner.class)
public class PostVacancyActivityTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    @Test
    public void job53_theOlderFormPostsAVacancy() {
        MainActivity_ main = StandIns.signIn("siti@alumni.test", "password1");
        PostVacancyActivity_ post = Robolectric.buildActivity(PostVacancyActivity_.class,
                new Intent(main, PostVacancyActivity_.class)).setup().get();
        Spinner industry = post.findViewById(R.id.etVacancyIndustry);
        // Industries arrive after setup, so index 2 is selected only once the spinner holds all
        // four entries.
        StandIns.waitFor(() -> industry.getAdapter() != null && industry.getAdapter().getCount() == 4);
        industry.setSelection(2);
        // The nanoTime suffix keeps the title unique, so the search below finds only this vacancy.
        String title = "Guru Les " + System.nanoTime();
        ((EditText) post.findViewById(R.id.etVacancyTitle)).setText(title);
        ((EditText) post.findViewById(R.id.etVacancyLocation)).setText("Depok");
        ((EditText) post.findViewById(R.id.etVacancyInfo)).setText("Mengajar matematika");
        post.findViewById(R.id.cbPartTime).performClick();
        // The agreement box is ticked as well as part-time before sending.
        post.findViewById(R.id.cbVacancyAgreement).performClick();
        // Focusing the end-date field opens the DatePickerDialog that getLatestDialog returns.
        post.findViewById(R.id.etVacancyEndDate).requestFocus();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument is zero-based; no later check reads this date.
        picker.updateDate(2031, 0, 31);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIns.settle(post);
        // A successful send finishes the activity, so the wait below ends once the post is
        // accepted.
        shadowOf(post).clickMenuItem(R.id.action_send);
        StandIns.waitFor(post::isFinishing);

        LokerMagangAct loker = Members.other("siti@alumni.test", R.id.btnLokerMagang);
        search(loker, title);
        TextView industryShown = row(loker.findViewById(R.id.linLokerTeman), title).findViewById(R.id.tvIndustriLoker);
        // Spinner index 2 must come back as "Education" in the row's tvIndustriLoker.
        assertEquals("Education", industryShown.getText().toString());
    }
}
