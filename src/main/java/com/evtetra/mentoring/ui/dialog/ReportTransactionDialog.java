/*
 * Lets the user send a written report about one transaction. newInstance puts the transaction id
 * into the fragment arguments and sets the listener directly on the instance. onViewReady copies
 * the id into transactionId, so sendReport relies on it having run first. Submitting a non-blank
 * message calls the transaction report API on an IO scheduler; success notifies the listener and
 * closes the dialog, while failure shows the error text in a toast and leaves the dialog open.
 */
package com.evtetra.mentoring.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.model.Transaction;
import com.evtetra.mentoring.data.remote.QonsumerApi;
import com.evtetra.mentoring.util.AndroidUtilities;

import id.zelory.benih.util.BenihScheduler;

public class ReportTransactionDialog extends CustomDialog {
  /**
   * Argument key shared by newInstance, which writes the id, and onViewReady, which reads it back.
   */
  private static final String KEY_TRANSACTION_ID = "extra_transaction_id";

  public interface Listener {
    void onReported();
  }

  @BindView(R.id.tv_message) EditText tvMessage;

  private int transactionId;
  private Listener listener;

  public static ReportTransactionDialog newInstance(Listener listener, int transactionId) {
    ReportTransactionDialog dialog = new ReportTransactionDialog();
    dialog.listener = listener;

    Bundle bundle = new Bundle();
    bundle.putInt(KEY_TRANSACTION_ID, transactionId);
    dialog.setArguments(bundle);

    return dialog;
  }

  @Override protected int getResourceLayout() {
    return R.layout.dialog_report_transaction;
  }

  @Override protected void onViewReady(@Nullable Bundle savedInstanceState) {
    // Bundle.getInt gives 0 when the key is absent.
    transactionId = getArguments().getInt(KEY_TRANSACTION_ID);
  }

  @OnClick(R.id.tv_submit) public void sendReport() {
    // The check uses trimmed text, so a message of only spaces counts as empty and gets an inline
    // error instead of a request; the same trimmed text is what gets sent.
    if (tvMessage.getText().toString().trim().isEmpty()) {
      tvMessage.setError(AndroidUtilities.getString(R.string.message_cannot_empty));
    } else {
      // bindToLifecycle ties the subscription to the dialog's lifecycle, so the callbacks below
      // stop arriving once the dialog is torn down.
      QonsumerApi.getInstance().transactionReport(transactionId, tvMessage.getText().toString().trim())
          .compose(BenihScheduler.pluck().<Transaction>applySchedulers(BenihScheduler.Type.IO))
          .compose(this.<Transaction>bindToLifecycle())
          .subscribe(report -> {
            // The listener is notified before dismiss.
            listener.onReported();
            dismiss();
          }, throwable -> {
            throwable.printStackTrace();
            // On failure the dialog stays open, so the user can submit again.
            Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
          });
    }
  }

  @OnClick(R.id.tv_cancel) public void cancel() {
    dismiss();
  }
}
