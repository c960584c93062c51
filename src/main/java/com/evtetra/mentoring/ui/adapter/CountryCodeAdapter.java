/*
 * Lists country codes in item_country_code rows. Each row gets a CountryCodeViewHolder wired to
 * the base adapter's click and long-click listeners. Entries can be supplied at construction or
 * added to the base list later.
 */
package com.evtetra.mentoring.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.model.CountryCode;
import com.evtetra.mentoring.ui.adapter.viewHolder.CountryCodeViewHolder;

import id.zelory.benih.ui.adapter.BenihRecyclerAdapter;

import java.util.List;

public class CountryCodeAdapter extends BenihRecyclerAdapter<CountryCode, CountryCodeViewHolder> {
  public CountryCodeAdapter(Context context) {
    super(context);
  }

  /**
   * The given entries are copied into the adapter's own list with addAll. Later changes to the
   * caller's list therefore do not reach the adapter.
   */
  public CountryCodeAdapter(Context context, List<CountryCode> data) {
    super(context);
    this.data.addAll(data);
  }

  @Override
  protected int getItemResourceLayout(int viewType) {
    return R.layout.item_country_code;
  }

  @Override public CountryCodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new CountryCodeViewHolder(getView(parent, viewType), itemClickListener,
        longItemClickListener);
  }
}
