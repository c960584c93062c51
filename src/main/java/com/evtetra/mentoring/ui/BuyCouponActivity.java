/*
 * Loads a checkout page in a WebView, sending the stored token as an Authorization header. It
 * watches each navigation for a URL that carries both STATUSCODE and AMOUNT query parameters. When
 * both appear, determineAction takes over instead of the WebView. A "0000" code adds the amount to
 * the stored balance and opens the success screen, two other listed codes just close, and anything
 * else shows a failure dialog. A chrome client hides the progress bar whenever loading is at 0 or
 * 100.
 */
package com.evtetra.mentoring.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.local.LocalDataManager;
import com.evtetra.mentoring.data.remote.QonsumerApi;

import id.zelory.benih.ui.BenihActivity;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class BuyCouponActivity extends BenihActivity {

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @Override
    protected int getResourceLayout() {
        return R.layout.activity_buy_coupon;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        // This client replaces the one set above, so it is the one that sees navigations.
        webView.setWebViewClient(new BuyCouponWebClient());
        webView.setWebChromeClient(new BuyCouponChromeClient());
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Token token=" + LocalDataManager.getInstance().getToken());
        webView.loadUrl(QonsumerApi.getInstance().BASE_URL + "/payments/checkout.html", header);
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        finish();
    }

    /**
     * Both overloads apply the same check, the string form on older platforms and the request form
     * on Lollipop and later. Returning true keeps the WebView from loading the matched URL itself.
     */
    private class BuyCouponWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            Timber.d("Url: " + url);

            Uri uri = Uri.parse(url);
            String param = uri.getQueryParameter("STATUSCODE");
            String amountString = uri.getQueryParameter("AMOUNT");
            // Both parameters must be present, and a URL with only one is loaded normally. A
            // non-numeric AMOUNT makes parseDouble throw NumberFormatException.
            if (param != null && amountString != null) {
                double amount = Double.parseDouble(amountString);
                determineAction(param, amount);
                return true;
            }

            return super.shouldOverrideUrlLoading(view, url);
        }

        @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            Timber.d("Url: " + request.getUrl());

            Uri uri = request.getUrl();
            String param = uri.getQueryParameter("STATUSCODE");
            String amountString = uri.getQueryParameter("AMOUNT");
            if (param != null && amountString != null) {
                double amount = Double.parseDouble(amountString);
                determineAction(param, amount);
                return true;
            }

            return super.shouldOverrideUrlLoading(view, request);
        }
    }

    /**
     * param is non-null here because both callers check it before calling.
     */
    private void determineAction(String param, double amount) {
        if (param.equals("0000")) {
            // Example: a stored balance of 50.0 and AMOUNT=25.5 saves 75.5, which is read back and
            // passed to the success screen.
            LocalDataManager.getInstance().saveAccountBalance(LocalDataManager.getInstance().getAccountBalance() + amount);
            startActivity(SuccessTopUpActivity.generateIntent(this, LocalDataManager.getInstance().getAccountBalance()));
            finish();
        } else if (param.equals("5510")) {
            finish();
        } else if (param.equals("5511")) {
            finish();
        } else {
            // Any other code, including an empty one, keeps the page open behind a dialog that
            // closes the activity when OK is pressed.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Payment failed");
            builder.setMessage("Something went wrong during payment. Please try again later.");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                    dialog.dismiss();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    private class BuyCouponChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress 0 and 100 both mean no load is under way, so the bar shows only for values
            // strictly in between.
            progressBar.setVisibility((newProgress == 0 || newProgress == 100) ? View.GONE : View.VISIBLE);
            super.onProgressChanged(view, newProgress);
        }
    }
}
