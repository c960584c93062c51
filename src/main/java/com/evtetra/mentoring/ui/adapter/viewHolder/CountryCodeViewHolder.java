/*
 * Row holder for a country code list. It binds the two text views once per holder, then fills them
 * with a CountryCode's name and code each time the adapter rebinds it.
 */
package com.evtetra.mentoring.ui.adapter.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.model.CountryCode;

import id.zelory.benih.ui.adapter.BenihRecyclerAdapter;
import id.zelory.benih.ui.adapter.viewholder.BenihItemViewHolder;

public class CountryCodeViewHolder extends BenihItemViewHolder<CountryCode> {
    @BindView(R.id.country_name) TextView tvCountryName;
    @BindView(R.id.country_code) TextView tvCountryCode;

    public CountryCodeViewHolder(View itemView, BenihRecyclerAdapter.OnItemClickListener itemClickListener, BenihRecyclerAdapter.OnLongItemClickListener longItemClickListener) {
        super(itemView, itemClickListener, longItemClickListener);
        // Fills the @BindView fields through the matching _ViewBinding class. bind() relies on
        // this having run before it is called.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(CountryCode countryCode) {
        tvCountryName.setText(countryCode.getCountryName());
        tvCountryCode.setText(countryCode.getCode());
    }
}
