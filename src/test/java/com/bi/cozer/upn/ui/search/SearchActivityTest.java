/*
 * Tests the older search screen, built directly with Robolectric after signing in. Queries go
 * through the SearchView in the toolbar menu; results appear as section views added to
 * llRecyclerView, each with a title and a "see more" control, and emptyView shows when there are
 * none. Tapping "see more" starts MoreResultActivity_ with all matches of that kind, and its rows
 * open a profile.
 */
package com.bi.cozer.upn.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.ui.profile.ProfileActivity_;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older search with its "see more" list (job 40); nothing in the tree opens it. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    private static SearchActivity_ open() {
        StandIns.signIn("budi@alumni.test", "password1");
        // Built only after sign-in so the screen starts with a signed-in user.
        return Robolectric.buildActivity(SearchActivity_.class).setup().get();
    }

    private static void type(SearchActivity_ search, String query) {
        Toolbar toolbar = search.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.menu_search).getActionView()).setQuery(query, false);
    }

    @Test
    public void sectionsListTheMatchesAndSeeMoreOpensAllOfAKind() {
        SearchActivity_ search = open();
        type(search, "in");
        LinearLayout sections = search.findViewById(R.id.llRecyclerView);
        // The two-letter query "in" matches three kinds of result, giving three sections.
        StandIns.waitFor(() -> sections.getChildCount() == 3);
        assertEquals("People", ((TextView) sections.getChildAt(0).findViewById(R.id.tvSLTitle)).getText().toString());

        // The "see more" control of a section is looked up by the plain id 1, not a resource id;
        // the assertions after it confirm this view starts the full list.
        sections.getChildAt(0).findViewById(1).performClick();
        Intent more = StandIns.nextStarted(search);
        assertEquals(MoreResultActivity_.class.getName(), more.getComponent().getClassName());
        MoreResultActivity_ all = StandIns.launch(more);
        RecyclerView people = all.findViewById(R.id.rvItem);
        StandIns.waitFor(() -> people.getChildCount() > 0);
        assertEquals("Campus Admin", ((TextView) people.getChildAt(0).findViewById(R.id.tvUsername)).getText().toString());
        people.getChildAt(0).performClick();
        Intent profile = StandIns.nextStarted(all);
        assertEquals(ProfileActivity_.class.getName(), profile.getComponent().getClassName());
    }

    @Test
    public void noMatchShowsTheEmptyViewAndAOneLetterQueryClearsTheResults() {
        SearchActivity_ search = open();
        LinearLayout sections = search.findViewById(R.id.llRecyclerView);
        // Three sections are only possible with a result; a query matching nothing leaves zero
        // sections and shows emptyView.
        type(search, "zzqx");
        StandIns.waitFor(() -> search.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        assertEquals(0, sections.getChildCount());

        type(search, "Budi");
        StandIns.waitFor(() -> sections.getChildCount() > 0);
        assertEquals(View.GONE, search.findViewById(R.id.emptyView).getVisibility());
        // A one-letter query clears the sections and shows emptyView at once, so no wait is
        // needed, unlike the two-letter queries above.
        type(search, "B");
        assertEquals(0, sections.getChildCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.emptyView).getVisibility());
    }
}
