/*
 * Row view holder with two text views and one image view; the matching binding class sets all
 * three public fields from the item view.
 */
package com.bi.cozer.upn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseHolder;

public class BisnisHolder extends BaseHolder {
  @BindView(R.id.tvNameBisnis)
  public TextView tvNameBisnis;
  @BindView(R.id.tvCategoryBisnis)
  public TextView tvCategoryBisnis;
  @BindView(R.id.ivBisnis)
  public ImageView ivBisnis;

  public BisnisHolder(View itemView) {
    super(itemView);
  }
}
