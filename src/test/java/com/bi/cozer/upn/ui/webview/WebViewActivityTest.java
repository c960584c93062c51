/*
 * Checks that a status containing a link shows a link card titled with the link's last path
 * segment, and that tapping the card opens WebViewActivity_ on that same URL. Siti posts two
 * statuses before Budi signs in, one with the link and one without, so the card's hidden state is
 * checked as well.
 */
package com.bi.cozer.upn.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.support.Members;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.support.TimelineRows;
import com.bi.cozer.upn.ui.main.MainActivity_;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 36: a post's link card opens the page in the in-app browser. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    @Test
    public void aPostsLinkCardOpensThePageInTheAppBrowser() {
        // The link starts with the upn.api.url property; its last segment, "career-fair", is what
        // both the card and the browser must show as the title.
        String link = System.getProperty("upn.api.url") + "pages/career-fair";
        Members.status("siti@alumni.test", "Career fair next week " + link, link);
        Members.status("siti@alumni.test", "No link in this one");
        MainActivity_ main = StandIns.signIn("budi@alumni.test", "password1");
        assertEquals(View.GONE, TimelineRows.row(main, "No link in this one").itemView.findViewById(R.id.cvLink).getVisibility());

        View row = TimelineRows.row(main, "Career fair next week " + link).itemView;
        // The link details fill in after the row appears, so the test waits for tvDescLink to show
        // the URL before reading the title.
        StandIns.waitFor(() -> link.equals(((TextView) row.findViewById(R.id.tvDescLink)).getText().toString()));
        assertEquals("career-fair", ((TextView) row.findViewById(R.id.tvTitleLink)).getText().toString());
        row.findViewById(R.id.cvLink).performClick();
        Intent page = StandIns.nextStarted(main);
        assertEquals(WebViewActivity_.class.getName(), page.getComponent().getClassName());

        WebViewActivity_ browser = StandIns.launch(page);
        assertEquals("career-fair", ((TextView) browser.findViewById(R.id.title)).getText().toString());
        assertEquals(link, shadowOf((WebView) browser.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
