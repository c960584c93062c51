/*
 * Row view holder that exposes two text views for the caller to fill in; its companion binding
 * class sets them from the item view.
 */
package com.bi.cozer.upn.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseHolder;

public class AngkatanHolder extends BaseHolder {
  @BindView(R.id.tvTahunAngkatan)
  public TextView tvTahunAngkatan;
  @BindView(R.id.tvMajorMember)
  public TextView tvMajorMember;

  public AngkatanHolder(View itemView) {
    super(itemView);
  }
}
