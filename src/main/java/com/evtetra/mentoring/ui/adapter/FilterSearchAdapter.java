/*
 * Shows specialties as rows in the item_search_filter layout. Each row is a FilterSearchViewHolder
 * built with the base adapter's click and long-click listeners, so item taps reach whoever
 * registered those listeners on this adapter.
 */
package com.evtetra.mentoring.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.model.Specialty;
import com.evtetra.mentoring.ui.adapter.viewHolder.FilterSearchViewHolder;

import id.zelory.benih.ui.adapter.BenihRecyclerAdapter;

public class FilterSearchAdapter extends BenihRecyclerAdapter<Specialty, FilterSearchViewHolder>{
  public FilterSearchAdapter(Context context) {
    super(context);
  }

  @Override protected int getItemResourceLayout(int viewType) {
    return R.layout.item_search_filter;
  }

  @Override public FilterSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new FilterSearchViewHolder(getView(parent, viewType), itemClickListener,
        longItemClickListener);
  }


}
