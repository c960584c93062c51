/*
 * Builds the policy screen directly, with no log-in. It waits until the text view holds the policy
 * the mentoring server returns, then compares the trimmed text with the expected sentence.
 */
package com.evtetra.mentoring.ui;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import com.bi.cozer.upn.support.StandIns;
import com.evtetra.mentoring.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 118: the consumer policy, as the server gives it. */
@RunWith(RobolectricTestRunner.class)
public class PolicyActivityTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    @Test
    public void showsTheConsumerPolicy() {
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        TextView text = policy.findViewById(R.id.tv_privacy_policy);
        // The text arrives asynchronously, so reading it at once would see an empty view.
        StandIns.waitFor(() -> text.getText().length() > 0);
        assertEquals("Mentoring sessions are charged per started minute at the mentor's rate.", text.getText().toString().trim());
    }
}
