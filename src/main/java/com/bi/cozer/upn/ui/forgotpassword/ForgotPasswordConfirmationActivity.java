/*
 * Shows a simple success screen after a forgot-password request. AndroidAnnotations injects the
 * views and wires the back button, and both back actions just close the screen.
 */
package com.bi.cozer.upn.ui.forgotpassword;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.TextView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.ui.BaseActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_email_confirmation)
public class ForgotPasswordConfirmationActivity extends BaseActivity {

  public static final String TAG = ForgotPasswordConfirmationActivity.class.getSimpleName();

  @ViewById Toolbar toolbar;
  @ViewById TextView title;
  @ViewById Button btnBack;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  /**
   * Runs after view injection, so toolbar and title are already bound. The built-in title is
   * hidden in favour of the layout's own title view.
   */
  @AfterViews public void onViewInjected() {
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    title.setText(R.string.success);
  }

  /**
   * This screen starts no requests, so results are ignored.
   */
  @Override public void receive(int requestType, boolean isSuccess, Bundle resultData) {

  }

  @Click(R.id.btnBack) public void onBack() {
    finish();
  }
}
