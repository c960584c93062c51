/*
 * Exposes six views of one row as public fields: two TextViews and an ImageView, plus ivUser,
 * tvUserName and the LinearLayout linUserProfile. LokerHolder_ViewBinding assigns all of them from
 * their BindView ids.
 */
package com.bi.cozer.upn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseHolder;

public class LokerHolder extends BaseHolder {
    @BindView(R.id.tvNameLoker)
    public TextView tvNameLoker;
    @BindView(R.id.tvIndustriLoker)
    public TextView tvIndustriLoker;
    @BindView(R.id.ivLoker)
    public ImageView ivLoker;
    @BindView(R.id.ivUser)
    public ImageView ivUser;
    @BindView(R.id.tvUserName)
    public TextView tvUserName;
    @BindView(R.id.linUserProfile)
    public LinearLayout linUserProfile;

    public LokerHolder(View itemView) {
        super(itemView);
    }
}
