/*
 * Keeps three TextViews and one ImageView of a row in public fields, null until
 * PerusahaanHolder_ViewBinding finds each one by the id given in its BindView annotation.
 */
package com.bi.cozer.upn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseHolder;

public class PerusahaanHolder extends BaseHolder {
    @BindView(R.id.tvNamaPerusahaan)
    public TextView tvNamaPerusahaan;
    @BindView(R.id.tvBidangPerusahaan)
    public TextView tvBidangPerusahaan;
    @BindView(R.id.tvCountKaryawan)
    public TextView tvCountKaryawan;
    @BindView(R.id.ivPerusahaan)
    public ImageView ivPerusahaan;

    public PerusahaanHolder(View itemView) {
        super(itemView);
    }
}
