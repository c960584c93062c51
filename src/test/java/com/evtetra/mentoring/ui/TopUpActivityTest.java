/*
 * Tests the top-up screens reached from the settings hub, each starting from a new member logged
 * in with a set balance. Coupons are made valid at the mentoring server through the servers handle
 * kept from setUp, then used on the coupon screen. The tests check the raised balance and the
 * errors for a missing, unknown or used code. They also check that the buy-coupon page ends
 * unpaid, with the balance unchanged on the device and on the server.
 */
package com.evtetra.mentoring.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import com.bi.cozer.upn.support.OnScreen;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.ui.other.MentoringSettingActivity;
import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.local.LocalDataManager;
import com.evtetra.mentoring.ui.fragment.SettingFragmentTest;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import stubs.server.StandInServers;

/**
 * Jobs 102-104: the hub's top-up shows the balance and offers a coupon code or buying one; a valid
 * code (made valid here only) raises the balance once; the payment page stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class TopUpActivityTest {
    private StandInServers servers;

    @Before
    public void setUp() {
        servers = StandIns.start();
    }

    /**
     * MentoringSteps.member seeds the balance through a coupon only when the value is above 0, so
     * topUp(0) starts with nothing.
     */
    private static TopUpActivity topUp(double balance) {
        MentoringSettingActivity settings = SettingFragmentTest.openSettings(MentoringSteps.home(MentoringSteps.member(balance)));
        settings.findViewById(R.id.menu_top_up_balance).performClick();
        TopUpActivity topUp = StandIns.launch(StandIns.nextStarted(settings));
        OnScreen.quiet();
        return topUp;
    }

    /**
     * Submits a code and waits until the screen either finishes (code accepted) or sets an error
     * on the coupon field (code refused). Callers therefore always check a settled screen.
     */
    private static TopUpWithCouponActivity useCode(TopUpWithCouponActivity coupon, String code) {
        ((EditText) coupon.findViewById(R.id.et_coupon)).setText(code);
        shadowOf(Looper.getMainLooper()).idle(); // a tap comes after the last one's debounce ends
        coupon.findViewById(R.id.next).performClick();
        StandIns.waitFor(() -> coupon.isFinishing() || ((EditText) coupon.findViewById(R.id.et_coupon)).getError() != null);
        return coupon;
    }

    @Test
    public void aValidCouponRaisesTheBalanceOnce() {
        TopUpActivity topUp = topUp(5000);
        // The seeded 5000 is expected to appear with dot grouping, as "5.000".
        assertTrue(((TextView) topUp.findViewById(R.id.desc_top_up)).getText().toString().contains("5.000"));
        servers.mentoring.addCoupon("ALUMNI-20", 20000);
        topUp.findViewById(R.id.bt_use_coupon).performClick();
        TopUpWithCouponActivity coupon = StandIns.launch(StandIns.nextStarted(topUp));
        useCode(coupon, "ALUMNI-20");
        SuccessTopUpActivity success = StandIns.launch(StandIns.nextStarted(coupon));
        // The 5000 already held plus the 20000 coupon gives 25000. It shows as "Rp 25.000" and is
        // also kept locally.
        assertEquals("Rp 25.000", ((TextView) success.findViewById(R.id.tv_account_balance)).getText().toString());
        assertEquals(25000, LocalDataManager.getInstance().getAccountBalance(), 0);
    }

    /** The top-up gates: no code, an unknown code and a code already used are refused on the field. */
    @Test
    public void aMissingUnknownOrUsedCodeIsRefused() {
        TopUpActivity topUp = topUp(0);
        servers.mentoring.addCoupon("ONCE-10", 10000);
        // The coupon is spent once, directly at the server, under this member's token, so it is
        // already used when the screen tries it.
        MentoringSteps.send("PATCH", "/consumers/balance", LocalDataManager.getInstance().getToken(), "coupon_code", "ONCE-10");
        topUp.findViewById(R.id.bt_use_coupon).performClick();
        TopUpWithCouponActivity coupon = StandIns.launch(StandIns.nextStarted(topUp));
        // With the field empty, the insert-code error is set at once; the assert follows without
        // any wait.
        coupon.findViewById(R.id.next).performClick();
        assertEquals(coupon.getString(R.string.topup_with_coupon_error_insert_coupon_code),
                ((EditText) coupon.findViewById(R.id.et_coupon)).getError().toString());
        for (String code : new String[] {"NO-SUCH-CODE", "ONCE-10"}) {
            ((EditText) coupon.findViewById(R.id.et_coupon)).setError(null);
            useCode(coupon, code);
            // The unknown code and the already used code both get the same not-found message.
            assertEquals(coupon.getString(R.string.topup_with_coupon_coupon_not_found),
                    ((EditText) coupon.findViewById(R.id.et_coupon)).getError().toString());
        }
        assertTrue(!coupon.isFinishing());
    }

    /** Job 104 and the unpaid checkout: the payment page opens with my token, answers unpaid, and the balance stays. */
    @Test
    public void buyingACouponStaysUnpaid() throws Exception {
        TopUpActivity topUp = topUp(5000);
        topUp.findViewById(R.id.bt_buy_coupon).performClick();
        BuyCouponActivity buy = StandIns.launch(StandIns.nextStarted(topUp));
        WebView web = buy.findViewById(R.id.web_view);
        ShadowWebView page = shadowOf(web);
        assertEquals(System.getProperty("mentoring.api.url") + "/payments/checkout.html", page.getLastLoadedUrl());
        // The web view shows the stand-in's page, sent with the headers the screen gave it, and follows its redirect.
        HttpRequest.Builder get = HttpRequest.newBuilder(URI.create(page.getLastLoadedUrl()));
        // The extra headers the screen gave the web view are copied onto a real request, so the
        // server receives them just as the page load would send them.
        page.getLastAdditionalHttpHeaders().forEach(get::header);
        String html = HttpClient.newHttpClient().send(get.build(), HttpResponse.BodyHandlers.ofString()).body();
        // Takes the redirect target from the page's url= text. For example, url=/payments/x"
        // yields "/payments/x" as group 1, which is then appended to the API base.
        Matcher next = Pattern.compile("url=([^\"]+)\"").matcher(html);
        assertTrue(html, next.find());
        // The redirect is handed straight to the screen's WebViewClient, which answers by showing
        // the failure dialog checked below.
        page.getWebViewClient().shouldOverrideUrlLoading(web, System.getProperty("mentoring.api.url") + next.group(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Payment failed", shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString());
        assertEquals(5000, LocalDataManager.getInstance().getAccountBalance(), 0);
        // The server's own balance is read too, so an unchanged local value cannot hide a charge
        // made at the server.
        assertEquals(5000, MentoringSteps.send("GET", "/consumers/balance", LocalDataManager.getInstance().getToken())
                .getAsJsonObject("data").get("balance").getAsDouble(), 0);
    }
}
