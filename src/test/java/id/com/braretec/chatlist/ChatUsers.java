package id.com.braretec.chatlist;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.bi.cozer.upn.ui.login.BasicLoginActivity_;
import com.bi.cozer.upn.support.Member;
import com.bi.cozer.upn.support.StandIns;
import com.qiscus.sdk.Qiscus;
import id.com.braretec.chatlist.ui.model.DataManager;
import id.com.braretec.chatlist.ui.model.local.PreferencesHelper;
import id.com.braretec.chatlist.ui.model.local.RealmHelper;
import id.com.braretec.chatlist.ui.model.remote.RetrofitService;
import id.com.braretec.chatlist.ui.util.Constant;
import java.util.ArrayList;
import java.util.UUID;
import org.robolectric.Robolectric;

/**
 * Test support for the chat jobs: fresh members signed up at the stand-in server (for tests that
 * change chat state), and finding what the chat screens show.
 */
public final class ChatUsers {
    public final String email;
    public final String id;
    public final String name;
    private final String token;

    private ChatUsers(String email, String id, String name, String token) {
        this.email = email;
        this.id = id;
        this.name = name;
        this.token = token;
    }

    /** The member's chat identity. */
    public String chatEmail() {
        return id + "@mail.com";
    }

    /**
     * Signs up a member of the given faculty, major and entry year, with password "password1"; the
     * name gets a mark of its own, so a search finds this member alone.
     */
    public static ChatUsers member(String first, int faculty, int major, int year) {
        String mark = UUID.randomUUID().toString().substring(0, 8);
        String email = mark + "@chat.test";
        String name = first + " " + mark.substring(0, 4);
        String token = Member.send("POST", System.getProperty("native-lib.getUrlRegister"), null, "email", email,
                "password", "password1", "password_confirmation", "password1", "university_id", "84", "status_education", "2",
                "faculty_id", "" + faculty, "major_id", "" + major, "year_entry", "" + year, "name", name)
                .getAsJsonObject("data").get("token").getAsString();
        String id = Member.send("GET", System.getProperty("upn.api.url") + "api/profile", token)
                .getAsJsonObject("data").get("id").getAsString();
        return new ChatUsers(email, id, name, token);
    }

    /** Posts a status for everyone, as the member's own device would. */
    public void post(String content) {
        Member.send("POST", System.getProperty("native-lib.getUrlSaveBabble"), token, "post_share_type", "1", "content", content);
    }

    /**
     * Logs the member in on the login screen, built as the launcher shows it to a member who is
     * not signed in; returns the main screen's intent that login then starts.
     */
    public static Intent logIn(String email) {
        Activity login = Robolectric.buildActivity(BasicLoginActivity_.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return StandIns.logIn(login, email, "password1");
    }

    /** The chat module's data access, as its screens make it. */
    public static DataManager data() {
        return new DataManager(RetrofitService.Creator.getInstance(), PreferencesHelper.getInstance(), RealmHelper.getInstance());
    }

    /** The signed-in member starts a chat with this member as the friend list does; returns its room id. */
    public int chatFrom() {
        int room = Qiscus.buildChatRoomWith(chatEmail()).build().toBlocking().first().getId();
        data().startConversation("" + room, id, chatEmail(), Constant.CHAT_TYPE_NEED_TO_BE_CONFIRMED).toBlocking().first();
        return room;
    }

    /** The fragment of the given type that the screen shows, or null. */
    public static <T extends Fragment> T fragment(AppCompatActivity screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Waits until the list shows a row holding the text, and returns that row. */
    public static View row(RecyclerView list, String text) {
        View[] row = new View[1];
        StandIns.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; i < list.getChildCount() && row[0] == null; i++) {
                ArrayList<View> found = new ArrayList<>();
                list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
                row[0] = found.isEmpty() ? null : list.getChildAt(i);
            }
            return row[0] != null;
        });
        return row[0];
    }
}
