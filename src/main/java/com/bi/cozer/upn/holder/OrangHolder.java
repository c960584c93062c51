/*
 * Holds a row's tvUsername and tvMajor TextViews and its profile ImageView, left null until
 * OrangHolder_ViewBinding assigns them by the ids named in BindView.
 */
package com.bi.cozer.upn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseHolder;

public class OrangHolder extends BaseHolder {
    @BindView(R.id.tvUsername)
    public TextView tvUsername;
    @BindView(R.id.tvMajor)
    public TextView tvMajor;
    @BindView(R.id.ivProfileImage)
    public ImageView ivProfileImage;

    public OrangHolder(View itemView) {
        super(itemView);
    }
}
