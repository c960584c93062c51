/*
 * Tests each sign-in route of the login screen the splash opens: email and password, Facebook,
 * Google and LinkedIn. The social routes read the intent their button started and hand a result
 * back with receiveResult, as the other screen would. The LinkedIn route also drives the web
 * view's client and posts the page's form over HTTP. A known account ends on MainActivity_ with
 * profile and tokens stored. A new one goes on to RegisterFacultyMajorActivity_ carrying its email
 * and a loginFromType code. A failed sign-in shows the message and stores no token.
 */
package com.bi.cozer.upn.ui.login;

import static com.bi.cozer.upn.support.OnScreen.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.data.StoragePreferences;
import com.bi.cozer.upn.persistence.Preferences;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.ui.login.auth.linkedin.LinkedInActivity;
import com.bi.cozer.upn.ui.main.MainActivity_;
import com.bi.cozer.upn.ui.register.facultymajor.RegisterFacultyMajorActivity_;
import com.bi.cozer.upn.ui.splashscreen.SplashActivity_;
import com.qiscus.sdk.Qiscus;
import id.com.braretec.chatlist.ui.model.local.PreferencesHelper;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 4-7: log in with email, Facebook, Google and LinkedIn from the login screen the splash opens. */
@RunWith(RobolectricTestRunner.class)
public class BasicLoginActivityTest {

    @Before
    public void setUp() {
        StandIns.start();
        // Stores first_open as true before every test, so each test meets the same value whatever
        // an earlier test left.
        StoragePreferences.getInstance(RuntimeEnvironment.getApplication()).storeBoolean("first_open", true);
    }

    /**
     * Class name of the activity a last started, for comparing with the screen expected next.
     */
    private static String next(Activity a) {
        return StandIns.nextStarted(a).getComponent().getClassName();
    }

    @Test
    public void emailLoginOpensMainWithChatSignedIn() {
        BasicLoginActivity login = StandIns.fromSplash();
        type(login, R.id.etEmail, "andi@alumni.test");
        type(login, R.id.etPassword, "password1");
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals(MainActivity_.class.getName(), next(login));
        assertEquals("Andi Pratama", Preferences.getUserProfile().getName());
        // The chat list's stored user token must equal the app's own token after sign-in, and
        // Qiscus must have a user set up.
        assertEquals(Preferences.getToken(), PreferencesHelper.getInstance().getTokenUser());
        assertTrue(Qiscus.hasSetupUser());
    }

    @Test
    public void failedLoginShowsTheServersMessage() {
        BasicLoginActivity login = StandIns.fromSplash();
        type(login, R.id.etEmail, "andi@alumni.test");
        type(login, R.id.etPassword, "wrongpass");
        login.findViewById(R.id.btnLogin).performClick();
        // The progress dialog stays latest until the answer comes; once another dialog replaces
        // it, the server's message can be read.
        StandIns.waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        assertEquals("Wrong email or password", StandIns.dialogMessage());
        // A failed sign-in leaves no token stored.
        assertNull(Preferences.getToken());
    }

    @Test
    public void facebookLoginOfAMemberOpensMain() {
        BasicLoginActivity login = StandIns.fromSplash();
        login.findViewById(R.id.btnfacebook).performClick();
        // The intent the Facebook button started; its answer is handed back below with the fields
        // the screen reads as extras.
        Intent request = StandIns.nextStarted(login);
        shadowOf(login).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("access_token", "fb-siti")
                .putExtra("user_id", "77").putExtra("name", "Siti Rahma").putExtra("email", "siti@alumni.test")
                .putExtra("picture", "http://127.0.0.1/img/siti"));
        assertEquals(MainActivity_.class.getName(), next(login));
        // socmed_token holds the access token of the identity that signed in.
        assertEquals("fb-siti", StoragePreferences.getInstance(login).getString("socmed_token"));
        assertEquals("Siti Rahma", Preferences.getUserProfile().getName());

        // Another Facebook identity, without an email, in the same run: it is asked for, not Siti's.
        login.findViewById(R.id.btnfacebook).performClick();
        shadowOf(login).receiveResult(StandIns.nextStarted(login), Activity.RESULT_OK, new Intent().putExtra("access_token", "fb-tono")
                .putExtra("user_id", "78").putExtra("name", "Tono Wijaya").putExtra("picture", "http://127.0.0.1/img/tono"));
        // Drains the main looper so the missing-email dialog is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(login.getString(R.string.fb_email_empty), StandIns.dialogMessage());
        // The stored token is still the first identity's, so the second, without an email, is not
        // saved.
        assertEquals("fb-siti", StoragePreferences.getInstance(login).getString("socmed_token"));
    }

    @Test
    public void googleLoginOfANewAccountGoesOnToSignUp() {
        BasicLoginActivity login = StandIns.fromSplash();
        login.findViewById(R.id.btngplus).performClick();
        Intent request = StandIns.nextStarted(login);
        // A nanoTime-based address is new on every run, so the backend has no account for it and
        // the sign-up path is taken.
        String email = "g" + System.nanoTime() + "@gmail.test";
        shadowOf(login).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("email", email)
                .putExtra("displayName", "Gina Putri").putExtra("idToken", "g-token"));
        Intent signUp = StandIns.nextStarted(login);
        assertEquals(RegisterFacultyMajorActivity_.class.getName(), signUp.getComponent().getClassName());
        assertEquals(email, signUp.getStringExtra("email"));
        // Google sign-ups carry "2" as loginFromType, LinkedIn ones "1"; a social sign-up passes
        // no password.
        assertEquals("2", signUp.getStringExtra("loginFromType"));
        assertNull(signUp.getStringExtra("password"));
    }

    /**
     * Opens LinkedIn's page from the login screen the splash shows; the member signs in there and the
     * page sends the web view on to the app's redirect. Returns what login then starts.
     */
    private static Intent linkedIn(String email, String name, boolean forgedFirst) throws IOException {
        // The intent the splash starts is used to build the login screen, so it opens as it would
        // after the splash.
        Intent fromSplash = StandIns.nextStarted(Robolectric.buildActivity(SplashActivity_.class).setup().get());
        // Kept as a controller: the login screen is stopped while LinkedIn's page is in front.
        ActivityController<BasicLoginActivity_> screen = Robolectric.buildActivity(BasicLoginActivity_.class, fromSplash).setup();
        BasicLoginActivity login = screen.get();
        login.findViewById(R.id.btnlinkedin).performClick();
        Intent request = StandIns.nextStarted(login);
        // Pausing and stopping mirror the login screen going to the background while LinkedIn's
        // activity is in front.
        screen.pause().stop();
        LinkedInActivity li = StandIns.launch(request);
        WebView web = li.findViewById(R.id.webview);
        if (forgedFirst) {
            // A redirect with a code LinkedIn never issued: the token exchange refuses it.
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                    "http://redirect.app.example/?code=c1&state=Sdncdckjfe5454chi234rkacnJAFf");
            // Waits until the exchange's answer has replaced the progress dialog.
            StandIns.waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
            // The alert's title view is found by Android's own "alertTitle" id, since the dialog
            // gives no direct getter for it.
            TextView title = ShadowDialog.getLatestDialog().findViewById(
                    li.getResources().getIdentifier("alertTitle", "id", "android"));
            assertEquals(li.getString(R.string.text_failed), title.getText().toString());
            // After the refused code the activity stays open, so the genuine attempt below goes on
            // in the same web view.
            assertFalse(li.isFinishing());
        }
        URL page = new URL(shadowOf(web).getLastLoadedUrl());
        // The page the web view last loaded must answer 200 to a plain request before the form is
        // sent.
        assertEquals(200, ((HttpURLConnection) page.openConnection()).getResponseCode());
        HttpURLConnection allow = (HttpURLConnection) page.openConnection();
        // Redirects are not followed, so the Location header holding the app's redirect and its
        // code can be read.
        allow.setInstanceFollowRedirects(false);
        allow.setDoOutput(true);
        // The form carries the email and name URL-encoded, as a browser would post them.
        allow.getOutputStream().write(("email=" + URLEncoder.encode(email, "UTF-8") + "&name=" + URLEncoder.encode(name, "UTF-8")).getBytes());
        // The redirect is handed to the web view's client as if the page had navigated there; the
        // client takes it and exchanges the code.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, allow.getHeaderField("Location"));
        // Finishing is the sign the LinkedIn activity has set its result.
        StandIns.waitFor(li::isFinishing);
        // Restart, idle, deliver the result, then resume follow Android's order, where a result
        // arrives after the screen restarts and before it resumes.
        screen.restart();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(login).receiveResult(request, shadowOf(li).getResultCode(), shadowOf(li).getResultIntent());
        screen.resume();
        return StandIns.nextStarted(login);
    }

    @Test
    public void linkedInLoginOfANewMemberGoesOnToSignUp() throws IOException {
        String email = "li" + System.nanoTime() + "@linkedin.test";
        // Only this test sends a refused code first, so the failure path runs on a new account.
        Intent signUp = linkedIn(email, "Lina Marpaung", true);
        assertEquals(RegisterFacultyMajorActivity_.class.getName(), signUp.getComponent().getClassName());
        assertEquals(email, signUp.getStringExtra("email"));
        assertEquals("1", signUp.getStringExtra("loginFromType"));
    }

    @Test
    public void linkedInLoginOfAMemberOpensMain() throws IOException {
        assertEquals(MainActivity_.class.getName(), linkedIn("budi@alumni.test", "Budi S.", false).getComponent().getClassName());
        // The name posted to the LinkedIn page differs from the profile name asserted here, so the
        // stored profile comes from the app's own account.
        assertEquals("Budi Santoso", Preferences.getUserProfile().getName());
    }
}
