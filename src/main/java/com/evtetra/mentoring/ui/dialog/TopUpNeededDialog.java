/*
 * Asks the user to top up, with a choice of top up or later. The dialog cannot be dismissed by
 * back press or an outside touch, so one of the two buttons must close it. Each button then
 * reports the choice to the listener passed to newInstance.
 */
package com.evtetra.mentoring.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.OnClick;

import com.evtetra.mentoring.R;

public class TopUpNeededDialog extends CustomDialog {

  private Listener listener;

  public static TopUpNeededDialog newInstance(Listener listener) {
    TopUpNeededDialog dialog = new TopUpNeededDialog();
    dialog.listener = listener;
    return dialog;
  }

  @Override protected int getResourceLayout() {
    return R.layout.dialog_top_up_needed;
  }

  @Override protected void onViewReady(@Nullable Bundle savedInstanceState) {
    setCancelable(false);
  }

  @OnClick(R.id.tv_topup) public void openTopUp() {
    // The dialog is dismissed before the callback runs. With a null listener, the button just
    // closes the dialog.
    dismiss();
    if (listener != null) {
      listener.openTopUp();
    }
  }

  @OnClick(R.id.tv_later) public void cancel() {
    dismiss();
    if (listener != null) {
      listener.onCancelled();
    }
  }

  public interface Listener {
    void openTopUp();

    void onCancelled();
  }
}
