/*
 * A general two-button dialog whose title, message, button labels and click handlers are set
 * through the nested Builder. The Builder writes straight into one SimpleDialog that it creates up
 * front, so build returns that same instance and later setter calls still change it. onViewReady
 * copies the stored strings into the bound text views. The buttons only forward to their
 * listeners; neither ok nor cancel dismisses the dialog, so a listener that wants it closed must
 * do so through the dialog it is given.
 */
package com.evtetra.mentoring.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.util.AndroidUtilities;

public class SimpleDialog extends CustomDialog {

  public interface PositiveButtonListener {
    void onClick(SimpleDialog dialog);
  }

  public interface NegativeButtonListener {
    void onClick(SimpleDialog dialog);
  }

  @BindView(R.id.title) TextView titleText;
  @BindView(R.id.message) TextView messageText;
  @BindView(R.id.button_ok) TextView buttonOk;
  @BindView(R.id.button_cancel) TextView buttonCancel;

  private PositiveButtonListener positiveButtonListener;
  private NegativeButtonListener negativeButtonListener;

  private String title;
  private String message;
  /**
   * Default labels are read from string resources when the dialog object is created; the builder
   * setters replace them.
   */
  private String positiveText = AndroidUtilities.getString(R.string.yes);
  private String negativeText = AndroidUtilities.getString(R.string.cancel);

  /**
   * Each Builder wraps exactly one dialog, so calling build twice returns the same object.
   */
  public static class Builder {
    private SimpleDialog simpleDialog;

    public Builder() {
      simpleDialog = new SimpleDialog();
    }

    public Builder setPositiveButtonListener(PositiveButtonListener positiveButtonListener) {
      simpleDialog.positiveButtonListener = positiveButtonListener;
      return this;
    }

    public Builder setNegativeButtonListener(NegativeButtonListener negativeButtonListener) {
      simpleDialog.negativeButtonListener = negativeButtonListener;
      return this;
    }

    public Builder setTitle(String title) {
      simpleDialog.title = title;
      return this;
    }

    public Builder setMessage(String message) {
      simpleDialog.message = message;
      return this;
    }

    public Builder setPositiveText(String positiveText) {
      simpleDialog.positiveText = positiveText;
      return this;
    }

    public Builder setNegativeText(String negativeText) {
      simpleDialog.negativeText = negativeText;
      return this;
    }

    public SimpleDialog build() {
      return simpleDialog;
    }
  }

  @Override protected int getResourceLayout() {
    return R.layout.dialog_simple;
  }

  @Override protected void onViewReady(@Nullable Bundle savedInstanceState) {
    // A title or message that was never set stays null, which TextView shows as empty text.
    titleText.setText(title);
    messageText.setText(message);
    buttonOk.setText(positiveText);
    buttonCancel.setText(negativeText);
  }

  @OnClick(R.id.button_ok) public void ok() {
    // With no listener set, a click does nothing and the dialog stays on screen.
    if (positiveButtonListener != null) {
      positiveButtonListener.onClick(this);
    }
  }

  @OnClick(R.id.button_cancel) public void cancel() {
    if (negativeButtonListener != null) {
      negativeButtonListener.onClick(this);
    }
  }
}
