/*
 * Lets the user pick the sort order for consultants. The current order comes from newInstance or
 * from the arguments bundle and checks the matching radio button. done reads the buttons back,
 * reports the result to the listener and closes the dialog.
 */
package com.evtetra.mentoring.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtetra.mentoring.Consultation;
import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.model.ConsultantOrder;

public class ConsultantOrderDialog extends CustomDialog {

  @BindView(R.id.progressBar) ProgressBar progressBar;

  @BindView(R.id.nearest) RadioButton nearest;
  @BindView(R.id.lowest) RadioButton lowest;
  @BindView(R.id.highest) RadioButton highest;
  @BindView(R.id.order) RadioGroup order;

  private static final String KEY_STATUS_ORDER = "extra_status_order";

  public interface Listener {
    void isResetActivated(boolean isReset);
    void statusOrder(ConsultantOrder consultantOrder);
  }

  /**
   * The order is also kept in the arguments bundle. The listener is held only in a field.
   */
  public static ConsultantOrderDialog newInstance(Listener listener, ConsultantOrder consultantOrder) {
    ConsultantOrderDialog dialog = new ConsultantOrderDialog();
    Bundle args = new Bundle();
    args.putSerializable(KEY_STATUS_ORDER, consultantOrder);
    dialog.setArguments(args);
    dialog.consultantOrder = consultantOrder;
    dialog.listener = listener;

    return dialog;
  }

  public ConsultantOrderDialog() {
  }

  private ConsultantOrder consultantOrder;

  private Listener listener;

  @Override
  protected int getResourceLayout() {
    return R.layout.dialog_consultant_order;
  }

  @Override
  protected void onViewReady(@Nullable Bundle savedInstanceState) {
    // The field is empty after the system rebuilds the dialog, so the order is read back from the
    // arguments bundle.
    if (consultantOrder == null && getArguments() != null) {
      consultantOrder = (ConsultantOrder) getArguments().getSerializable(KEY_STATUS_ORDER);
    }
    // LOWEST checks the lowest button; every other value checks highest.
    switch (consultantOrder) {
      case LOWEST:
        lowest.setChecked(true);
        break;
      default:
        highest.setChecked(true);
    }
  }

  @OnClick(R.id.tv_cancel)
  public void cancel() {
    Consultation.startOpenSetting(getActivity());
  }

  @OnClick(R.id.tv_done)
  public void done() {
    // Only two orders come out: a checked lowest button gives LOWEST, and any other state,
    // including nearest, gives HIGHEST. Reset is reported true whenever highest is not checked.
    // For example, a checked lowest button gives reset true with LOWEST, and a checked highest
    // button gives reset false with HIGHEST.
    if (lowest.isChecked()) {
      consultantOrder = ConsultantOrder.LOWEST;
    } else {
      consultantOrder = ConsultantOrder.HIGHEST;
    }
    // The listener is null after the system rebuilds the dialog, so in that case done only closes
    // the dialog.
    if (listener != null) {
      listener.isResetActivated(!highest.isChecked());
      listener.statusOrder(consultantOrder);
    }
    dismiss();
  }
}
