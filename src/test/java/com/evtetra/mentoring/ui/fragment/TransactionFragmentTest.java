/*
 * Checks the home's balance tab and the transaction detail reached from it. transactionsTab
 * selects tab 2 and finds the TransactionFragment among the child fragments of the home's first
 * fragment. It waits for that fragment's list to fill and lays the list out so rows exist as
 * views. The test opens the first transaction's detail, collects the values its form shows and
 * reports a problem through the report dialog. It then reads the member's transactions from the
 * server to check the report text and that the detail showed the transaction's code.
 */
package com.evtetra.mentoring.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.bi.cozer.upn.support.StandIns;
import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.local.LocalDataManager;
import com.evtetra.mentoring.ui.ConsultationActivity;
import com.evtetra.mentoring.ui.DetailTransactionActivity;
import com.evtetra.mentoring.ui.MentoringSteps;
import com.google.gson.JsonObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 100 and 101: the home's balance tab lists my transactions; one opens its detail, where a problem is reported. */
@RunWith(RobolectricTestRunner.class)
public class TransactionFragmentTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    /** The home's third tab, once its list shows the server's transactions. */
    public static View transactionsTab(ConsultationActivity home) {
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        // get() fails the test if no TransactionFragment is attached under the home's first
        // fragment.
        View tab = home.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TransactionFragment).findFirst().get().getView();
        RecyclerView list = tab.findViewById(R.id.recycler_view);
        StandIns.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // RecyclerView only creates its row views during layout, so this makes getChildAt(0)
        // available to the test.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return tab;
    }

    @Test
    public void aTransactionOpensItsDetailWhereAProblemIsReported() {
        ConsultationActivity home = MentoringSteps.home(MentoringSteps.member(25000));
        View tab = transactionsTab(home);
        // The tab's current balance shows the member's 25000 as 25.000.
        assertEquals("25.000", ((TextView) tab.findViewById(R.id.current_balance)).getText().toString());
        RecyclerView list = tab.findViewById(R.id.recycler_view);
        // The click goes to ll_main inside the row, which opens the transaction's detail.
        list.getChildAt(0).findViewById(R.id.ll_main).performClick();
        DetailTransactionActivity detail = StandIns.launch(StandIns.nextStarted(home));
        android.view.ViewGroup form = detail.findViewById(R.id.form_layout);
        // Each form child holds a tv_value; the shown values are kept so the transaction code can
        // be looked for among them later.
        java.util.List<String> values = new java.util.ArrayList<>();
        for (int i = 0; i < form.getChildCount(); i++) {
            values.add(((TextView) form.getChildAt(i).findViewById(R.id.tv_value)).getText().toString());
        }
        detail.findViewById(R.id.bt_report).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The report dialog is found by tag after the idle above lets it commit.
        DialogFragment report = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("ReportTransaction");
        ((EditText) report.getView().findViewById(R.id.tv_message)).setText("The coupon was counted twice");
        report.getView().findViewById(R.id.tv_submit).performClick();
        // The dialog removes itself once the report has been sent.
        StandIns.waitFor(() -> !report.isAdded());
        // Reads the transactions with the token the app keeps for the signed-in member and
        // compares the first one the server lists with the row opened above.
        JsonObject sent = MentoringSteps.send("GET", "/consumers/transactions", LocalDataManager.getInstance().getToken())
                .getAsJsonObject("data").getAsJsonArray("transactions").get(0).getAsJsonObject();
        assertEquals("The coupon was counted twice", sent.get("report").getAsString());
        // If the code is missing, the failure message prints all the values the detail showed.
        assertTrue(values.toString(), values.contains(sent.get("code").getAsString()));
    }
}
