/*
 * Shows a feedback prompt that names the given profile in bold and offers three actions. Send
 * checks that the text field is not empty, then closes the dialog and passes the text to
 * MainActivity.sendFeedback. "No thanks" stores the "is_feedback" flag as true and closes the
 * dialog. Snooze closes the dialog without storing anything. Both of these also finish the host
 * activity when source is EXIT. The dialog needs the three-argument constructor and a MainActivity
 * context, because onCreate and the click handlers rely on both.
 */
package com.bi.cozer.upn.ui.feedback;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.data.StoragePreferences;
import com.bi.cozer.upn.model.realm.Profile;
import com.bi.cozer.upn.ui.main.MainActivity;
import com.bi.cozer.upn.util.Helper;

public class FeedbackDialog extends Dialog implements View.OnClickListener {

  /**
   * Values for source. EXIT makes "no thanks" and snooze finish the host activity, while PROFILE
   * or any other value leaves it open.
   */
  public static final int EXIT = 0;
  public static final int PROFILE = 1;

  public Button btnFeedback;
  public TextInputEditText etFeedback;
  public TextView tvNoThanks, tvSnooze, tvContent;
  public Context context;
  public Profile profile;
  public int source;

  /**
   * This is the only constructor that sets context, source and profile. onCreate reads context and
   * profile, and the click handlers cast context to MainActivity.
   */
  public FeedbackDialog(Context context, int source, Profile profile) {
    super(context);
    this.context = context;
    this.source = source;
    this.profile = profile;
  }

  public FeedbackDialog(Context context, int themeResId) {
    super(context, themeResId);
  }

  protected FeedbackDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
    super(context, cancelable, cancelListener);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Window features must be requested before setContentView, so this call has to come first.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.pop_up_view);
    btnFeedback = (Button) findViewById(R.id.btnFeedback);
    etFeedback = (TextInputEditText) findViewById(R.id.etFeedback);
    tvNoThanks = (TextView) findViewById(R.id.tvNoThanks);
    tvSnooze = (TextView) findViewById(R.id.tvSnooze);
    tvContent = (TextView) findViewById(R.id.tvContent);
    // The profile name is wrapped in bold tags and put into the cs_content format string, and
    // Html.fromHtml turns the markup into styled text.
    tvContent.setText(Html.fromHtml(context.getString(R.string.cs_content,
        "<b>" + profile.getName() + "</b>")));
    btnFeedback.setOnClickListener(this);
    tvNoThanks.setOnClickListener(this);
    tvSnooze.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btnFeedback:
        if (validate()) {
          dismiss();
          ((MainActivity) context).sendFeedback(etFeedback.getText().toString());
        }
        break;
      case R.id.tvNoThanks:
        // Only this path writes the flag, so snoozing leaves no stored trace.
        StoragePreferences.getInstance(context).storeBoolean("is_feedback", true);
        dismiss();
        if (source == EXIT){
          ((MainActivity) context).finish();
        }
        break;
      case R.id.tvSnooze:
        dismiss();
        if (source == EXIT)
          ((MainActivity) context).finish();
        break;
    }
  }

  /**
   * Returns false, sets the "required" error on the field and focuses it when Helper.isEmptyEditor
   * reports the field empty; Helper decides what counts as empty.
   */
  public boolean validate() {
    boolean isValid = true;
    if (Helper.isEmptyEditor(etFeedback)) {
      etFeedback.setError(context.getString(R.string.required));
      etFeedback.requestFocus();
      isValid = false;
    }
    return isValid;
  }

  public int getSource() {
    return source;
  }
}
