/*
 * Shows a non-cancelable summary after a call ends. The room id and disconnect reason travel in
 * the arguments bundle. onViewReady first sets the header, title and message from the reason, then
 * requests the call summary for the room and fills in duration, expense and balance when it
 * arrives. Each exit button closes the dialog and then calls the listener's onDismiss; the top-up
 * button also opens TopUpActivity first. The listener comes from newInstance, or, when that field
 * is empty, from the parent fragment or the host activity.
 */
package com.evtetra.mentoring.ui.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.model.CallDisconnectReason;
import com.evtetra.mentoring.data.remote.QonsumerApi;
import com.evtetra.mentoring.ui.TopUpActivity;
import com.evtetra.mentoring.util.CurrencyFormater;
import com.evtetra.mentoring.util.DateUtil;

import id.zelory.benih.util.BenihScheduler;

public class CallSummaryDialog extends CustomDialog {

  @BindView(R.id.title) TextView title;
  @BindView(R.id.message) TextView message;
  @BindView(R.id.header_image) ImageView headerImage;
  @BindView(R.id.call_duration) TextView callDuration;
  @BindView(R.id.total_expense) TextView totalExpense;
  @BindView(R.id.current_balance) TextView currentBalance;
  @BindView(R.id.top_up_panel) RelativeLayout topUpPanel;
  @BindView(R.id.divider) View divider;
  @BindView(R.id.button_ok) TextView buttonOk;

  /**
   * The reason is stored by its enum name, so it sits in the Bundle as a plain string.
   */
  private static final String KEY_ROOM_ID = "extra_room_id";
  private static final String KEY_DISCONNECT_REASON = "extra_disconnect_reason";

  public interface Listener {
    void onDismiss();
  }

  /**
   * disconnectReason is dereferenced for name(), so a null reason throws here rather than later.
   */
  public static CallSummaryDialog newInstance(Listener listener, String roomId, CallDisconnectReason disconnectReason) {
    CallSummaryDialog dialog = new CallSummaryDialog();
    Bundle args = new Bundle();
    args.putString(KEY_ROOM_ID, roomId);
    args.putString(KEY_DISCONNECT_REASON, disconnectReason.name());
    dialog.setArguments(args);
    dialog.listener = listener;
    return dialog;
  }

  public CallSummaryDialog() {
  }

  /**
   * Set only by newInstance; a dialog rebuilt through the empty constructor finds it null and
   * fills it in onViewReady.
   */
  private Listener listener;

  @Override
  protected int getResourceLayout() {
    return R.layout.dialog_call_summary;
  }

  @Override
  protected void onViewReady(@Nullable Bundle savedInstanceState) {
    setCancelable(false);
    // The parent fragment is tried before the activity, so a fragment host that implements
    // Listener takes precedence over its activity.
    if (listener == null && getParentFragment() instanceof Listener) {
      listener = (Listener) getParentFragment();
    } else if (listener == null && getActivity() instanceof Listener) {
      listener = (Listener) getActivity();
    }
    String roomId = getArguments().getString(KEY_ROOM_ID);
    // Enum.valueOf rebuilds the reason from the stored name; a name with no matching constant
    // would throw IllegalArgumentException.
    CallDisconnectReason disconnectReason =
        CallDisconnectReason.valueOf(getArguments().getString(KEY_DISCONNECT_REASON));
    setupView(disconnectReason);
    QonsumerApi.getInstance()
        .callSummary(roomId)
        .compose(BenihScheduler.pluck().<JsonObject>applySchedulers(BenihScheduler.Type.IO))
        .compose(this.<JsonObject>bindToLifecycle())
        .subscribe(this::onCallSummaryLoaded, this::onCallSummaryFailed);
  }

  /**
   * Expects the response to hold duration as an integer and amount and balance as numbers;
   * duration is formatted by DateUtil and both amounts by CurrencyFormater.
   */
  void onCallSummaryLoaded(JsonObject object) {
    callDuration.setText(
        DateUtil.formatDuration(object.get("duration").getAsInt())
    );
    totalExpense.setText(
        CurrencyFormater.format(object.get("amount").getAsDouble())
    );
    currentBalance.setText(
        CurrencyFormater.format(object.get("balance").getAsDouble())
    );
  }

  /**
   * A failed request leaves the dialog open with the layout's default figures and shows the error
   * message as a short toast.
   */
  void onCallSummaryFailed(Throwable t) {
    t.printStackTrace();
    Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
  }

  /**
   * Only NETWORK_ERROR and NOT_ENOUGH_BALANCE change the layout; any other reason keeps the layout
   * defaults. The low-balance case hides the OK button and its divider and shows the top-up panel.
   * Because the dialog cannot be cancelled, that panel's two buttons are then the only way out.
   */
  private void setupView(CallDisconnectReason disconnectReason) {
    switch (disconnectReason) {
      case NETWORK_ERROR:
        headerImage.setImageResource(R.drawable.bg_dialog_no_connection);
        title.setText(R.string.call_summary_dialog_bad_connection);
        message.setText(R.string.call_summary_dialog_bad_connection_details);
        break;
      case NOT_ENOUGH_BALANCE:
        headerImage.setImageResource(R.drawable.bg_dialog_no_money);
        title.setText(R.string.call_summary_dialog_not_enough_money);
        message.setText(R.string.call_summary_dialog_your_money_is_not_enough);
        divider.setVisibility(View.GONE);
        buttonOk.setVisibility(View.GONE);
        topUpPanel.setVisibility(View.VISIBLE);
        break;
    }
  }

  @OnClick(R.id.button_ok)
  public void ok() {
    dismiss();
    listener.onDismiss();
  }

  @OnClick(R.id.tv_topup)
  public void openTopUp() {
    startActivity(new Intent(getActivity(), TopUpActivity.class));
    dismiss();
    listener.onDismiss();
  }

  @OnClick(R.id.tv_later)
  public void cancel() {
    dismiss();
    listener.onDismiss();
  }
}
