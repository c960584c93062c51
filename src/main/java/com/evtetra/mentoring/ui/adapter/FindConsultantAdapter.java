/*
 * Shows consultants in item_find_consultant_costom rows. Each row gets a FindConsultantViewHolder
 * created with the base adapter's click and long-click listeners, so taps on a consultant go to
 * whatever listeners were registered on this adapter.
 */
package com.evtetra.mentoring.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.model.Consultant;
import com.evtetra.mentoring.ui.adapter.viewHolder.FindConsultantViewHolder;

import id.zelory.benih.ui.adapter.BenihRecyclerAdapter;

public class FindConsultantAdapter extends BenihRecyclerAdapter<Consultant, FindConsultantViewHolder> {
  public FindConsultantAdapter(Context context) {
    super(context);
  }

  @Override protected int getItemResourceLayout(int viewType) {
    return R.layout.item_find_consultant_costom;
  }

  @Override public FindConsultantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new FindConsultantViewHolder(getView(parent, viewType), itemClickListener,
        longItemClickListener);
  }
}
