/*
 * Shows locations in item_location rows, each bound by a LocationViewHolder that carries the base
 * adapter's click listeners. The whole list can be swapped at once through setData.
 */
package com.evtetra.mentoring.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.model.Location;
import com.evtetra.mentoring.ui.adapter.viewHolder.LocationViewHolder;

import id.zelory.benih.ui.adapter.BenihRecyclerAdapter;

import java.util.List;

public class LocationAdapter extends BenihRecyclerAdapter<Location, LocationViewHolder> {
  public LocationAdapter(Context context) {
    super(context);
  }

  @Override protected int getItemResourceLayout(int viewType) {
    return R.layout.item_location;
  }

  @Override public LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new LocationViewHolder(getView(parent, viewType), itemClickListener,
        longItemClickListener);
  }

  /**
   * Keeps the caller's list by reference instead of copying it, then redraws every row. Later
   * edits to that list appear only after the adapter is notified again.
   */
  public void setData(List<Location> data) {
    this.data = data;
    notifyDataSetChanged();
  }
}
