/*
 * Drives the main screen's second tab through Robolectric and checks its news headlines and
 * category lists. openExplore selects the tab, drains the main looper, then polls until the news
 * list has bound rows and the headline pager has an adapter. DetailJelajahActTest reuses
 * openExplore as well. One test taps a headline and a filtered category row and reads the "news"
 * parcelable each tap starts. The other leaves the first category tab and returns to it, then
 * scrolls the page to its end and expects the list to grow from one page to more.
 */
package com.bi.cozer.upn.ui.jelajah;

import static com.bi.cozer.upn.support.OnScreen.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.model.response.jelajah.article.News;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.ui.jelajah.detail.DetailJelajahAct;
import com.bi.cozer.upn.ui.main.MainActivity_;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The explore tab: news by category with headlines (job 41). */
@RunWith(RobolectricTestRunner.class)
public class JelajahFragmentTest {

    /**
     * Runs StandIns.start before each test, so every test begins from the state that call sets.
     */
    @Before
    public void setUp() {
        StandIns.start();
    }

    /** Signs in and opens the main screen's explore tab; returns the tab's view once its first page shows. */
    public static View openExplore(MainActivity_ main) {
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Selecting a tab only queues the page switch; idling the main looper runs that work so
        // the page has a view before getItem(1).getView() reads it.
        shadowOf(Looper.getMainLooper()).idle();
        // Index 1 matches the tab selected above; the view searched below belongs to that page.
        View explore = ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.viewPager)).getAdapter()).getItem(1).getView();
        RecyclerView list = explore.findViewById(R.id.rvContent);
        // Polls for three things. The adapter must hold items, and the list must have laid-out
        // child rows, since callers read text from getChildAt rows. The headline pager must also
        // have an adapter; returning earlier would hand callers empty or null views.
        StandIns.waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0
                && ((ViewPager) explore.findViewById(R.id.vPager)).getAdapter() != null);
        return explore;
    }

    @Test
    public void headlinesAndACategorysNewsOpenTheirArticles() {
        MainActivity_ main = StandIns.signIn("budi@alumni.test", "password1");
        View explore = openExplore(main);
        ViewPager headlines = explore.findViewById(R.id.vPager);
        assertEquals(3, headlines.getAdapter().getCount());
        // The pager's adapter count is known before its pages are inflated, so the wait guards
        // getChildAt(0) below.
        StandIns.waitFor(() -> headlines.getChildCount() > 0);
        assertEquals("Campus news 1", text(headlines.getChildAt(0), R.id.tvTitleHeadline));
        headlines.getChildAt(0).findViewById(R.id.rlHeadline).performClick();
        // nextStarted(main) gives the intent the tap started; its "news" extra is the tapped
        // article, so its title must match the headline shown.
        assertEquals("Campus news 1", StandIns.nextStarted(main).<News>getParcelableExtra("news").getTitle());

        TabLayout categories = explore.findViewById(R.id.tabLayout);
        assertEquals("Career", categories.getTabAt(2).getText().toString());
        categories.getTabAt(2).select();
        RecyclerView list = explore.findViewById(R.id.rvContent);
        // Checking the first row's category, not just that rows exist, waits until the previous
        // category's rows are replaced by the filtered page.
        StandIns.waitFor(() -> list.getChildCount() > 0 && "Career".equals(text(list.getChildAt(0), R.id.tvArticleCategory)));
        // Drains queued binding work so every laid-out row carries its final text before all of
        // them are checked.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals("Career", text(list.getChildAt(i), R.id.tvArticleCategory));
        }

        // The title is read before the click so the started intent can be compared with the row
        // actually tapped.
        String title = text(list.getChildAt(0), R.id.tvArticleName);
        list.getChildAt(0).performClick();
        Intent next = StandIns.nextStarted(main);
        assertEquals(DetailJelajahAct.class.getName(), next.getComponent().getClassName());
        assertEquals(title, next.<News>getParcelableExtra("news").getTitle());
    }

    @Test
    public void theFirstTabListsEveryCategoryAndTheEndOfTheListLoadsTheNextPage() {
        View explore = openExplore(StandIns.signIn("andi@alumni.test", "password1"));
        RecyclerView list = explore.findViewById(R.id.rvContent);
        TabLayout categories = explore.findViewById(R.id.tabLayout);
        categories.getTabAt(1).select();
        // Waiting for the second category's rows first makes the return to tab 0 a real reload
        // instead of the list the page opened with.
        StandIns.waitFor(() -> list.getChildCount() > 0 && "Alumni".equals(text(list.getChildAt(0), R.id.tvArticleCategory)));
        categories.getTabAt(0).select();
        // Ten items is the first page; the scroll below must raise it.
        StandIns.waitFor(() -> list.getAdapter().getItemCount() == 10);
        shadowOf(Looper.getMainLooper()).idle();
        // A set of the categories on laid-out rows; equality with the three names requires every
        // category to appear and no other.
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(text(list.getChildAt(i), R.id.tvArticleCategory));
        }
        assertEquals(new HashSet<>(Arrays.asList("Campus", "Alumni", "Career")), shown);

        NestedScrollView scroll = explore.findViewById(R.id.scrollView);
        // The furthest scroll offset is the content's bottom minus the viewport height, e.g.
        // content ending at 3000 in a 1200-tall view scrolls to 1800.
        scroll.scrollTo(0, scroll.getChildAt(0).getBottom() - scroll.getHeight());
        // A device's next frame tells the tree's scroll listeners; Robolectric draws no frame to a screen.
        ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
        // A rise from 10 to 12 shows a further page was appended to the first rather than
        // replacing it.
        StandIns.waitFor(() -> list.getAdapter().getItemCount() == 12);
    }
}
