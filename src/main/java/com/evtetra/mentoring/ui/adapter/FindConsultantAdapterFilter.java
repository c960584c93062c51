/*
 * Shows consultants in the same item_find_consultant_costom layout as FindConsultantAdapter. The
 * only difference is that rows are bound by FindConsultantViewHolderFilter, which receives the
 * base adapter's click and long-click listeners.
 */
package com.evtetra.mentoring.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.model.Consultant;
import com.evtetra.mentoring.ui.adapter.viewHolder.FindConsultantViewHolderFilter;

import id.zelory.benih.ui.adapter.BenihRecyclerAdapter;

public class FindConsultantAdapterFilter extends BenihRecyclerAdapter<Consultant, FindConsultantViewHolderFilter> {
  public FindConsultantAdapterFilter(Context context) {
    super(context);
  }

  @Override protected int getItemResourceLayout(int viewType) {
    return R.layout.item_find_consultant_costom;
  }

  @Override public FindConsultantViewHolderFilter onCreateViewHolder(ViewGroup parent, int viewType) {
    return new FindConsultantViewHolderFilter(getView(parent, viewType), itemClickListener,
        longItemClickListener);
  }
}
