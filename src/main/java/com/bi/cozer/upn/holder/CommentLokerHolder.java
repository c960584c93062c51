/*
 * Row view holder exposing two image views and three text views. The binding class fills these
 * public fields from the item view.
 */
package com.bi.cozer.upn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseHolder;

public class CommentLokerHolder extends BaseHolder {
  @BindView(R.id.ivProfile)
  public ImageView ivProfile;
  @BindView(R.id.tvUserName)
  public TextView tvUserName;
  @BindView(R.id.tvUserFaculty)
  public TextView tvUserFaculty;
  @BindView(R.id.tvUserComment)
  public TextView tvUserComment;
  @BindView(R.id.ibReport)
  public ImageView ibReport;

  public CommentLokerHolder(View itemView) {
    super(itemView);
  }
}
