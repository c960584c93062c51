package com.bi.cozer.upn.ui.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.model.parcelable.Timeline;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.ui.main.MainActivity_;
import android.support.v4.widget.DrawerLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.server.StandInServers;

/** The timeline tab: browsing and paging (job 25), the audience filter (26), likes (27), the row menu (29-32). */
@RunWith(RobolectricTestRunner.class)
public class TimelineTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    /** A member posts a status at the stand-in (the TaskService babble route) for the given audience. */
    static void post(String email, String content, int shareType) throws Exception {
        post(email, "SaveBabble", "content=" + URLEncoder.encode(content, "UTF-8") + "&post_share_type=" + shareType);
    }

    static void post(String email, String route, String form) throws Exception {
        JsonObject login = call("POST", System.getProperty("native-lib.getUrlLogin"), null, "email=" + email + "&password=password1");
        call("POST", System.getProperty("native-lib.getUrl" + route), login.getAsJsonObject("data").get("token").getAsString(), form);
    }

    private static JsonObject call(String method, String url, String token, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (token != null) c.setRequestProperty("Authorization", token);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
        return new Gson().fromJson(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8), JsonObject.class);
    }

    static RecyclerView timeline(MainActivity_ main) {
        ViewPager pager = main.findViewById(R.id.viewPager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.rvItem);
    }

    static List<Timeline> posts(RecyclerView rv) {
        return ((ConnectionAdapter) rv.getAdapter()).timelines;
    }

    /** Scrolls the row at an adapter position into view and returns it. */
    static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void browseTheTimelineAndScrollToTheNextPage() throws Exception {
        post("budi@alumni.test", "SaveVacancy", "title=Barista&content=Part+time&location=Bandung&post_share_type=3");
        for (int i = 1; i <= 18; i++) post("budi@alumni.test", "Management note " + i, 3);
        MainActivity_ main = StandIns.signIn("budi@alumni.test", "password1");
        RecyclerView rv = timeline(main);
        StandIns.waitFor(() -> rv.getAdapter().getItemCount() == 12);
        assertTrue(text(row(rv, 0), R.id.tvProfile).startsWith("Budi Santoso, "));
        assertEquals(1, ((RecyclerView) row(rv, 1).findViewById(R.id.rvItem)).getAdapter().getItemCount());
        assertEquals("Management note 18", text(row(rv, 2), R.id.tvBabbleContent));
        assertEquals("Event Terdekat", text(row(rv, 7), R.id.tvTitleSubAdapter));

        rv.scrollBy(0, 100000);
        StandIns.waitFor(() -> rv.getAdapter().getItemCount() == 22);
        assertEquals("Management note 18", posts(rv).get(0).content);
        assertEquals("Management note 8", posts(rv).get(10).content);
        assertEquals("Loker & Magang", text(row(rv, 13), R.id.tvTitleSubAdapter));
        assertEquals("Hot News", text(row(rv, 19), R.id.tvTitleSubAdapter));
        assertFalse(main.isFinishing());
    }

    /** Taps a view of the main screen (the drawer's items, the row controls) and waits for the timeline to be loaded anew. */
    static RecyclerView reload(MainActivity_ main, View tap) {
        RecyclerView.Adapter<?> before = timeline(main).getAdapter();
        tap.performClick();
        StandIns.waitFor(() -> timeline(main).getAdapter() != before && StandInServers.quietFor(200));
        return timeline(main);
    }

    static boolean shows(RecyclerView rv, String author) {
        return posts(rv).stream().anyMatch(t -> t.author.realmGet$name().equals(author));
    }

    @Test
    public void filterTheTimelineByAudience() throws Exception {
        post("budi@alumni.test", "Hello from the economics faculty", 1);
        MainActivity_ main = StandIns.signIn("andi@alumni.test", "password1");
        assertTrue(shows(timeline(main), "Budi Santoso"));
        main.findViewById(R.id.ivProfile).performClick();
        StandIns.settle(main);

        RecyclerView rv = reload(main, main.findViewById(R.id.linYearFaculty));
        StandIns.settle(main);
        assertFalse(((DrawerLayout) main.findViewById(R.id.drawerLayout)).isDrawerOpen(main.findViewById(R.id.linSlideMenu)));
        assertTrue(shows(rv, "Andi Pratama"));
        assertFalse(shows(rv, "Campus Admin"));
        assertFalse(shows(rv, "Budi Santoso"));

        rv = reload(main, main.findViewById(R.id.linMajor));
        assertTrue(shows(rv, "Campus Admin"));
        assertFalse(shows(rv, "Budi Santoso"));

        rv = reload(main, main.findViewById(R.id.linAlmamater));
        assertTrue(shows(rv, "Budi Santoso"));
    }

    @Test
    public void likeAndUnlikeAPost() throws Exception {
        post("siti@alumni.test", "Who is coming to the reunion?", 4);
        MainActivity_ main = StandIns.signIn("andi@alumni.test", "password1");
        View row = row(timeline(main), 2);
        assertEquals("Who is coming to the reunion?", text(row, R.id.tvBabbleContent));
        assertEquals("0 suka", text(row, R.id.tvLikes));

        row.findViewById(R.id.ivLike).performClick();
        assertEquals("1 suka", text(row, R.id.tvLikes));
        StandIns.waitFor(() -> StandInServers.quietFor(200));
        RecyclerView rv = reload(main, main.findViewById(R.id.linAlmamater));
        assertEquals(1, posts(rv).get(0).is_liked);
        assertEquals("1 suka", text(row(rv, 2), R.id.tvLikes));

        row(rv, 2).findViewById(R.id.ivLike).performClick();
        assertEquals("0 suka", text(row(rv, 2), R.id.tvLikes));
        StandIns.waitFor(() -> StandInServers.quietFor(200));
        rv = reload(main, main.findViewById(R.id.linAlmamater));
        assertEquals(0, posts(rv).get(0).is_liked);
        assertEquals(0, posts(rv).get(0).like);
    }
}
