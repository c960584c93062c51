/*
 * Lists call logs in sorted order and decides, row by row, whether each one shows a date label. A
 * row's label is compared with the label of the row above, and the resulting flag is passed to the
 * view holder.
 */
package com.evtetra.mentoring.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.model.CallLog;
import com.evtetra.mentoring.ui.adapter.viewHolder.ConsultationLogViewHolder;
import com.evtetra.mentoring.util.DateUtil;

public class ConsultationLogAdapter extends SortedRecyclerAdapter<CallLog, ConsultationLogViewHolder> {

  public ConsultationLogAdapter(Context context) {
    super(context);
  }

  @Override protected Class<CallLog> getItemClass() {
    return CallLog.class;
  }

  // Admin logs come first; within each group the newest call comes first.
  @Override protected int compare(CallLog lhs, CallLog rhs) {
    return lhs.isAdmin() && rhs.isAdmin() ? rhs.getCallDate().compareTo(lhs.getCallDate())
        : lhs.isAdmin() ? -1
            : rhs.isAdmin() ? 1 : rhs.getCallDate().compareTo(lhs.getCallDate());
  }

  @Override protected int getItemResourceLayout(int viewType) {
    return R.layout.item_consultation_log_costom;
  }

  @Override public ConsultationLogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ConsultationLogViewHolder(getView(parent, viewType), itemClickListener,
        longItemClickListener);
  }

  /**
   * Example: rows A (admin), B (today), C (today) and D (yesterday). A hides its date. B shows it
   * because the row above is admin. C hides it because its label matches B's. D shows it because
   * its label differs.
   */
  @Override public void onBindViewHolder(ConsultationLogViewHolder holder, int position) {
    if (data.get(position).isAdmin()) {
      holder.setShowDate(false);
    } else if (position == 0) {
      holder.setShowDate(true);
    } else if (data.get(position - 1).isAdmin()) {
      holder.setShowDate(true);
    } else {
      holder.setShowDate(!isDateEqual(data.get(position), data.get(position - 1)));
    }

    // The flag must already be set when the base class binds the item, because bind reads it.
    super.onBindViewHolder(holder, position);
  }

  private boolean isDateEqual(CallLog lhs, CallLog rhs) {
    return DateUtil.toTodayOrDate(lhs.getCallDate()).equals(
        DateUtil.toTodayOrDate(rhs.getCallDate()));
  }
}
