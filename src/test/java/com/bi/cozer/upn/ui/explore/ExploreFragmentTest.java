/*
 * Hosts ExploreFragment on the signed-in main screen and feeds it data by hand. The news
 * categories are fetched and saved to Realm before the fragment is added, so its filter spinner is
 * built from them. The headlines and one page of news are then fetched through the member's call
 * and passed to updateData. The test checks the spinner, the list made of a headline header plus
 * news rows, and that a news row and a headline card each open WebViewActivity_. Every URL comes
 * from a system property.
 */
package com.bi.cozer.upn.ui.explore;

import static com.bi.cozer.upn.support.OnScreen.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.model.realm.Headlines;
import com.bi.cozer.upn.controller.RealmDataManager;
import com.bi.cozer.upn.model.realm.Hotnews;
import com.bi.cozer.upn.model.realm.NewsCategory;
import com.bi.cozer.upn.support.Member;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.ui.main.MainActivity_;
import com.bi.cozer.upn.ui.webview.WebViewActivity_;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import io.realm.Realm;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The older explore screens (job 41): nothing in the tree shows them now; hosted on the main screen
 * and handed the headlines and a page of news as the stand-in serves them, they list and open them.
 */
@RunWith(RobolectricTestRunner.class)
public class ExploreFragmentTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    @Test
    public void headlinesAndNewsListAndOpenTheirPages() {
        MainActivity_ main = StandIns.signIn("siti@alumni.test", "password1");
        Member siti = Member.logIn("siti@alumni.test");
        // The news categories, stored as the splash's handler of their list stores them.
        ArrayList<NewsCategory> categories = new Gson().fromJson(siti.call("GET", System.getProperty("native-lib.getUrlGetNewsCategory")),
                new TypeToken<ArrayList<NewsCategory>>() { }.getType());
        // Categories must be in Realm before the fragment is added, since the spinner count is
        // checked right after.
        RealmDataManager.saveNewsCategory(categories, Realm.getDefaultInstance());
        ExploreFragment explore = ExploreFragment.newInstance(main);
        // commitNow adds the fragment at once, so its view exists on the next line.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, explore).commitNow();
        assertEquals(3, ((Spinner) explore.getView().findViewById(R.id.spFilterNews)).getCount());

        ArrayList<Headlines> headlines = new Gson().fromJson(siti.call("GET", System.getProperty("native-lib.getUrlHeadlines")),
                new TypeToken<ArrayList<Headlines>>() { }.getType());
        // The news URL property ends in a page parameter; page 1 of category 2 is appended.
        ArrayList<Hotnews> news = new Gson().fromJson(siti.call("GET", System.getProperty("native-lib.getUrlListNews") + "1&category_id=2"),
                new TypeToken<ArrayList<Hotnews>>() { }.getType());
        explore.updateData(headlines, news);
        // Idling the main looper lets the list apply the data handed to updateData.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView rows = explore.getView().findViewById(R.id.rvItem);
        // One header row holding the headline pager, plus four news rows.
        assertEquals(1 + 4, rows.getAdapter().getItemCount());
        // Child 0 is the header, so child 1 is the first news item, news.get(0).
        View row = rows.getChildAt(1);
        assertEquals("Campus news 2", text(row, R.id.tvNewsTitle));
        // Only the first nine characters, the category and its separator, are compared.
        assertEquals("Alumni | ", text(row, R.id.tvNewsCategory).substring(0, 9));
        row.performClick();
        Intent page = StandIns.nextStarted(main);
        assertEquals(WebViewActivity_.class.getName(), page.getComponent().getClassName());
        assertEquals(news.get(0).getUrl(), page.getStringExtra("url"));

        ViewPager pager = rows.getChildAt(0).findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        // Child 0 of the pager is the page of the first headline.
        View headline = pager.getChildAt(0);
        assertEquals("Headline", text(headline, R.id.tvNewsType));
        headline.findViewById(R.id.card_view).performClick();
        assertEquals(WebViewActivity_.class.getName(), StandIns.nextStarted(main).getComponent().getClassName());
    }
}
