package com.bi.cozer.upn.ui.webview;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.ui.BaseActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * Shows the page at the url extra in a WebView, under a toolbar titled with the newsTitle extra.
 * Links open inside the view; Back goes back through the pages before it closes the screen.
 */
@EActivity(R.layout.activity_web_view)
public class WebViewActivity extends BaseActivity {

    @Extra
    String url;
    @Extra
    String newsTitle;

    @ViewById(R.id.toolbar)
    Toolbar toolbar;
    @ViewById(R.id.title)
    TextView title;
    @ViewById(R.id.webview)
    WebView webview;

    @AfterViews
    public void onViewInjected() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText(newsTitle);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(url);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * This screen sends no requests through the task service.
     */
    @Override
    public void receive(int requestType, boolean isSuccess, Bundle resultData) {
    }
}
