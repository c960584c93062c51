/*
 * Holds two TextViews of one row, tvMajor and tvMajorMember, which stay null until
 * MajorHolder_ViewBinding finds them in the row view.
 */
package com.bi.cozer.upn.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseHolder;

public class MajorHolder extends BaseHolder {
    @BindView(R.id.tvMajor)
    public TextView tvMajor;
    @BindView(R.id.tvMajorMember)
    public TextView tvMajorMember;

    public MajorHolder(View itemView) {
        super(itemView);
    }
}
