/*
 * Changes the account password. updatePassword checks the new password locally, then sends the old
 * and new passwords to the server while the progress bar shows. The two callbacks hide the bar and
 * either close the dialog with a toast or mark the old-password field.
 */
package com.evtetra.mentoring.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.remote.QonsumerApi;
import com.evtetra.mentoring.util.AndroidUtilities;

import id.zelory.benih.util.BenihScheduler;

public class EditPasswordDialog extends CustomDialog {

  @BindView(R.id.progressBar) ProgressBar progressBar;
  @BindView(R.id.password) EditText password;
  @BindView(R.id.et_new_password) EditText passwordBaru;

  /**
   * The bundle is empty because the dialog reads no arguments.
   */
  public static EditPasswordDialog newInstance() {
    EditPasswordDialog dialog = new EditPasswordDialog();
    Bundle args = new Bundle();
    dialog.setArguments(args);

    return dialog;
  }

  public EditPasswordDialog() {
  }

  @Override
  protected int getResourceLayout() {
    return R.layout.dialog_edit_password;
  }

  @Override
  protected void onViewReady(@Nullable Bundle savedInstanceState) {
    // Back and outside taps do not close the dialog; only cancel or a finished request does.
    setCancelable(false);
  }

  @OnClick(R.id.tv_cancel)
  public void cancel() {
    dismiss();
  }

  @OnClick(R.id.tv_submit)
  public void updatePassword() {
    String oldPass = password.getText().toString();
    String passBaru = passwordBaru.getText().toString();

    // Length is checked on the trimmed text, but the untrimmed text is sent. For example, "abcdefg
    // " counts as 7 characters and is rejected.
    if (passBaru.trim().length() < 8) {
      passwordBaru.setError(AndroidUtilities.getString(R.string.error_password_minimum_chars), null);
      passwordBaru.requestFocus();
      return;
    }
    // The comparison is exact and untrimmed, so passwords that differ only in spaces pass this
    // check.
    if (passBaru.equals(oldPass)) {
      passwordBaru.setError(AndroidUtilities.getString(R.string.error_password_cannot_same), null);
      passwordBaru.requestFocus();
      return;
    }

    // The bar stays visible until one of the two callbacks hides it.
    progressBar.setVisibility(View.VISIBLE);
    QonsumerApi.getInstance()
        .updatePassword(oldPass, passBaru)
        .compose(BenihScheduler.pluck().<Boolean>applySchedulers(BenihScheduler.Type.IO))
        .compose(this.<Boolean>bindToLifecycle())
        .subscribe(this::onPasswordUpdated, this::onPasswordUpdateFailed);
  }

  /**
   * Any emitted value closes the dialog with the success toast; the Boolean's value is not read.
   */
  void onPasswordUpdated(Boolean isSuccess) {
    progressBar.setVisibility(View.GONE);
    dismiss();
    Toast.makeText(getActivity(), AndroidUtilities.getString(R.string.password_updated_successfully), Toast.LENGTH_SHORT).show();
  }

  void onPasswordUpdateFailed(Throwable t) {
    // A wrong old password keeps the dialog open so the user can retry
    if (t.getMessage() != null && t.getMessage().contains("wrong password")) {
      progressBar.setVisibility(View.GONE);
      password.setError(AndroidUtilities.getString(R.string.wrong_password), null);
      password.requestFocus();
    } else {
      progressBar.setVisibility(View.GONE);
      dismiss();
      Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
    }
  }
}
