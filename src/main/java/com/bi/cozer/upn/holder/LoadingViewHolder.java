/*
 * Wraps a row that shows only a ProgressBar, found under id progressBar1 and exposed as the public
 * progressBar field.
 */
package com.bi.cozer.upn.holder;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseHolder;

public class LoadingViewHolder extends BaseHolder {
    @BindView(R.id.progressBar1)
    public ProgressBar progressBar;

    public LoadingViewHolder(View inflate) {
        super(inflate);
    }
}
