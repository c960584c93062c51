/*
 * Row view holder exposing eight views from the item view: two images, three text views, a linear
 * layout and two buttons. The fields start null and are assigned by the companion binding class,
 * which requires every listed id to exist in the layout.
 */
package com.bi.cozer.upn.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseHolder;

public class CandidateHolder extends BaseHolder {
  @BindView(R.id.ivProfileImage)
  public ImageView ivProfileImage;
  @BindView(R.id.ivVoting)
  public ImageView ivVoting;
  @BindView(R.id.tvMajor)
  public TextView tvMajor;
  @BindView(R.id.tvUsername)
  public TextView tvUsername;
  @BindView(R.id.linDescProfile)
  public LinearLayout linDescProfile;
  @BindView(R.id.tvDescriptionCandidate)
  public TextView tvDescriptionCandidate;
  @BindView(R.id.btnLihatProfil)
  public Button btnLihatProfil;
  @BindView(R.id.btnVote)
  public Button btnVote;

  public CandidateHolder(View itemView) {
    super(itemView);
  }
}
