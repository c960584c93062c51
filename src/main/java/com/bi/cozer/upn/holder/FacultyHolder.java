/*
 * Holds a row's title TextView and nested RecyclerView as public fields, which stay null until
 * FacultyHolder_ViewBinding looks them up in the row view.
 */
package com.bi.cozer.upn.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseHolder;

public class FacultyHolder extends BaseHolder {
    @BindView(R.id.tvFaculty)
    public TextView tvFaculty;
    @BindView(R.id.gridMajor)
    public RecyclerView gridMajor;

    public FacultyHolder(View itemView) {
        super(itemView);
    }
}
