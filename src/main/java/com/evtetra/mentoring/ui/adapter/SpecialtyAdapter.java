/*
 * Shows specialties in item_specialty rows, each bound by a SpecialtyViewHolder carrying the base
 * adapter's click listeners. setData replaces the entire list in one step.
 */
package com.evtetra.mentoring.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.model.Specialty;
import com.evtetra.mentoring.ui.adapter.viewHolder.SpecialtyViewHolder;

import id.zelory.benih.ui.adapter.BenihRecyclerAdapter;

import java.util.List;

public class SpecialtyAdapter extends BenihRecyclerAdapter<Specialty, SpecialtyViewHolder> {

  public SpecialtyAdapter(Context context) {
    super(context);
  }

  @Override
  protected int getItemResourceLayout(int viewType) {
    return R.layout.item_specialty;
  }

  @Override public SpecialtyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new SpecialtyViewHolder(getView(parent, viewType), itemClickListener,
        longItemClickListener);
  }

  /**
   * Stores the given list itself rather than a copy and refreshes all rows. Changes made to it
   * afterwards stay invisible until another notify call.
   */
  public void setData(List<Specialty> data) {
    this.data = data;
    notifyDataSetChanged();
  }
}
