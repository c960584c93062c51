package id.com.braretec.chatlist.ui.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.TextView;
import com.bi.cozer.upn.persistence.Preferences;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.ui.event.EventFragment;
import com.bi.cozer.upn.ui.main.MainActivity_;
import com.qiscus.sdk.Qiscus;
import id.com.braretec.chatlist.ChatUsers;
import id.com.braretec.chatlist.ui.config.SpecificAppConfig;
import id.com.braretec.chatlist.ui.model.local.PreferencesHelper;
import id.com.braretec.chatlist.ui.model.local.RealmHelper;
import id.com.braretec.chatlist.ui.model.model.Chatroom;
import id.com.braretec.chatlist.ui.model.model.Conversation;
import id.com.braretec.chatlist.ui.model.model.User;
import id.com.braretec.chatlist.ui.model.remote.RetrofitService;
import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.UUID;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import stubs.server.StandInServers;
import timeline.qiscus.com.streaming.ui.PreViewerActivity;

/** Jobs 130 to 135: the chat module's calls that the host (or a caller yet to come) makes. */
@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {
    private StandInServers servers;
    private DataManager data;

    @Before
    public void setUp() {
        servers = StandIns.start();
        data = ChatUsers.data();
    }

    /** Signs a fresh member in and starts a chat with another, as the friend list does. */
    private void memberWithAChat() {
        ChatUsers.logIn(ChatUsers.member("Nina Kartika", 1, 12, 2014).email);
        ChatUsers.member("Oki Pranata", 1, 12, 2014).chatFrom();
    }

    private int online() {
        return data.checkTotalOnline("90991").toBlocking().first().getAsJsonObject("data").get("total_online").getAsInt();
    }

    /** Job 130: logging in connects the member to chat with the identity made from their id. */
    @Test
    public void loginConnectsTheMemberToChat() {
        StandIns.signIn("andi@alumni.test", "password1");
        String id = Preferences.getUserProfile().getId();
        assertEquals(id + "@mail.com", Qiscus.getQiscusAccount().getEmail());
        assertEquals("Andi Pratama", Qiscus.getQiscusAccount().getUsername());
        assertFalse(PreferencesHelper.getInstance().getTokenUserQVC().isEmpty());
        assertEquals("Informatics", PreferencesHelper.getInstance().getProfile().getMajor());
    }

    /** Job 131: the events screen's webinar header joins the room; its viewer counts and leaves. */
    @Test
    public void webinarIsJoinedCountedAndLeft() {
        MainActivity_ main = StandIns.signIn(ChatUsers.member("Putu Adi", 2, 22, 2013).email, "password1");
        main.findViewById(com.bi.cozer.upn.R.id.cvEvent).performClick();
        AppCompatActivity events = StandIns.launch(StandIns.nextStarted(main));
        EventFragment[] all = new EventFragment[1];
        StandIns.waitFor(() -> (all[0] = ChatUsers.fragment(events, EventFragment.class)) != null && all[0].getView() != null);
        all[0].tvContent.performClick();
        Intent viewer = StandIns.nextStarted(events);
        assertEquals("90991", viewer.getStringExtra("roomId"));
        int before = online();
        ActivityController<PreViewerActivity> screen = Robolectric.buildActivity(PreViewerActivity.class, viewer).setup();
        TextView count = (TextView) ((ViewGroup) ((ViewGroup) screen.get().findViewById(android.R.id.content))
                .getChildAt(0)).getChildAt(1);
        StandIns.waitFor(() -> count.getText().toString().equals(before + " online"));
        screen.get().finish();
        screen.pause().stop().destroy();
        StandIns.waitFor(() -> online() == before - 1);
    }

    /** Job 132: signing out of chat forgets the member but keeps the device's push token. */
    @Test
    public void signOutForgetsTheMemberButKeepsThePushToken() {
        memberWithAChat();
        data.syncChatroomsCozer(0).toBlocking().first();
        PreferencesHelper.getInstance().putFirebaseToken("push-token");
        data.signOut();
        assertFalse(Qiscus.hasSetupUser());
        assertEquals("", PreferencesHelper.getInstance().getTokenUserQVC());
        assertNull(PreferencesHelper.getInstance().getProfile());
        assertEquals("push-token", PreferencesHelper.getInstance().getFirebaseToken());
        assertTrue(RealmHelper.getInstance().getChatrooms().isEmpty());
    }

    /** Signs in to the chat engine by email, as a caller would, keeping its access token. */
    private String engineMember() {
        String email = UUID.randomUUID() + "@engine.test";
        data.signInEmail(email).toBlocking().first();
        String token = data.verifyEmail(email, servers.upn.passcode(email)).toBlocking().first().get("access_token");
        PreferencesHelper.getInstance().Pref().edit().putString("accessToken", token).apply();
        return email;
    }

    /** Job 133: the chat engine signs in by the passcode sent to a phone; a wrong one is refused. */
    @Test
    public void engineSignsInByPhonePasscode() {
        String phone = "08" + System.nanoTime() % 1000000000L;
        data.signInPhone(phone).toBlocking().first();
        try {
            data.verifyPhone(phone, "000000x").toBlocking().first();
            fail();
        } catch (RuntimeException e) {
            assertEquals("Wrong passcode", e.getMessage());
        }
        Map<String, String> signedIn = data.verifyPhone(phone, servers.upn.passcode(phone)).toBlocking().first();
        assertFalse(signedIn.get("access_token").isEmpty());
        assertTrue(Qiscus.getQiscusAccount().getEmail().startsWith("engine-"));
    }

    /** Job 134: an engine member's new name and avatar reach the server and their chat account. */
    @Test
    public void engineMemberUpdatesProfileAndAvatar() throws Exception {
        String email = engineMember();
        data.updateProfile("Mega Utami", email, "female", "1995-05-01", "Indonesia", "Hello").toBlocking().first();
        assertEquals("Mega Utami", Qiscus.getQiscusAccount().getUsername());
        File photo = File.createTempFile("avatar", ".png");
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        User user = data.updateAvatar(photo).toBlocking().first();
        assertTrue(user.getAvatarUrl().endsWith(photo.getName()));
        assertEquals(user.getAvatarUrl(), Qiscus.getQiscusAccount().getAvatar());
    }

    /** Job 135: the conversation list is kept for the next read, which gives it before the server's. */
    @Test
    public void conversationsAreCachedForTheNextRead() {
        memberWithAChat();
        data.syncChatroomsCozer(0).toBlocking().first();
        Conversation cached = data.getChatroomsCozer(1).toBlocking().first();
        assertNull(cached.getConversationMeta());
        assertEquals(1, cached.getChatroomList().size());
    }

    /** Job 135: the chat engine records a room made with a contact. */
    @Test
    public void engineRecordsARoomWithAContact() {
        engineMember();
        long contact = RetrofitService.Creator.getInstance().signInEmail(SpecificAppConfig.BRARETEC_ENGINE_APP_ID,
                UUID.randomUUID() + "@engine.test").toBlocking().first().getAsJsonObject("data").get("id").getAsLong();
        int room = Qiscus.buildChatRoomWith("engine-" + contact + "@mail.com").build().toBlocking().first().getId();
        Chatroom made = data.createChatrooms(contact, room).toBlocking().first();
        assertEquals("" + room, made.getQiscusRoomId());
        assertEquals(2, made.getUsers().size());
    }
}
