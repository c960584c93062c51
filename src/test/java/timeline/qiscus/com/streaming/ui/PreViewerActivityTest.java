/*
 * Robolectric test of the webinar viewer that the events screen opens for Siti. It takes the
 * StreamingEvent from PreViewerActivity's static config, then replaces the config through init
 * with an event that records each token request and exit before passing it on to that first event,
 * so the app's own handling still runs. The viewer is built from the intent the events screen
 * started. The test waits for "1 online" and checks that one token was asked for and that it is
 * the stored member token. It then backs out, checks the exit was reported, and checks that the
 * room's online count fell to zero.
 */
package timeline.qiscus.com.streaming.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.support.Members;
import com.bi.cozer.upn.support.OnScreen;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.ui.event.EventAct;
import id.com.braretec.chatlist.ui.model.local.PreferencesHelper;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import timeline.qiscus.com.streaming.util.StreamingConfig;
import timeline.qiscus.com.streaming.util.StreamingEvent;

/** Job 136: the webinar viewer the events screen opens, with the token the upn app hands it. */
@RunWith(RobolectricTestRunner.class)
public class PreViewerActivityTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    /**
     * findViewsWithText with FIND_VIEWS_WITH_TEXT matches a case-insensitive substring, so "1
     * online" would also be found inside "11 online".
     */
    private static boolean shows(PreViewerActivity viewer, String text) {
        ArrayList<View> found = new ArrayList<>();
        viewer.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void job136_watchTheWebinarWithTheMembersToken() {
        EventAct events = Members.other("siti@alumni.test", R.id.cvEvent);
        // The content header may not be there as soon as the screen opens, so the click waits
        // until it is found.
        StandIns.waitFor(() -> events.findViewById(R.id.tvContent) != null);
        ((View) events.findViewById(R.id.tvContent)).performClick();
        Intent open = StandIns.nextStarted(events);

        // The upn app's config, seen through an event that notes what the viewer asks and tells.
        StreamingEvent host = PreViewerActivity.config.getStreamingEvent();
        // Entries go in call order, so the token request comes before "exit", and the indexes
        // checked below rely on that order.
        List<String> heard = new ArrayList<>();
        PreViewerActivity.init(new StreamingConfig.Builder().setApplicationApp(RuntimeEnvironment.getApplication())
                .setStreamingEvent(new StreamingEvent() {
                    @Override
                    public String onNeedToken() {
                        // The token still comes from the app's own event; this wrapper only adds
                        // the record.
                        String token = host.onNeedToken();
                        heard.add("token " + token);
                        return token;
                    }

                    @Override
                    public void onExitFromStreaming(String reason) {
                        heard.add("exit");
                        host.onExitFromStreaming(reason);
                    }
                }).build());
        // init runs before setup(), so the viewer sees the recording event from the start of its
        // lifecycle.
        ActivityController<PreViewerActivity> viewer = Robolectric.buildActivity(PreViewerActivity.class, open).setup();
        StandIns.waitFor(() -> shows(viewer.get(), "1 online"));
        // By the time "1 online" shows, the token has been asked for exactly once.
        assertEquals(1, heard.size());
        assertFalse(PreferencesHelper.getInstance().getTokenUser().isEmpty());
        assertEquals("token " + PreferencesHelper.getInstance().getTokenUser(), heard.get(0));

        viewer.get().onBackPressed();
        viewer.pause().stop().destroy();
        // The second entry must be the exit that the back press and teardown reported.
        assertEquals("exit", heard.get(1));
        OnScreen.quiet();
        // Siti was the only viewer, so leaving brings room 90991 from 1 online back to 0.
        assertEquals(0, Members.post("siti@alumni.test", "api/chat/webinar/total_online", "room_id", "90991")
                .getAsJsonObject("data").get("total_online").getAsInt());
    }
}
