/*
 * Row view holder exposing two text views and two image views from the item view. The binding
 * class fills these public fields, so they are null until binding runs.
 */
package com.bi.cozer.upn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseHolder;

public class ArtikelHolder extends BaseHolder {
  @BindView(R.id.tvArticleName)
  public TextView tvArticleName;
  @BindView(R.id.tvArticleCategory)
  public TextView tvArticleCategory;
  @BindView(R.id.ivArticle)
  public ImageView ivArticle;
  @BindView(R.id.ivPlay)
  public ImageView ivPlay;

  public ArtikelHolder(View itemView) {
    super(itemView);
  }
}
