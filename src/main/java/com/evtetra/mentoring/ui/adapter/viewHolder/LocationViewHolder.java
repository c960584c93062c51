/*
 * Shows one Location as a radio button. It keeps the button in step with the model's checked state
 * and treats a tap on the button as a tap on the whole row.
 */
package com.evtetra.mentoring.ui.adapter.viewHolder;

import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.model.Location;

import id.zelory.benih.ui.adapter.BenihRecyclerAdapter;
import id.zelory.benih.ui.adapter.viewholder.BenihItemViewHolder;

public class LocationViewHolder extends BenihItemViewHolder<Location> {
    @BindView(R.id.item) RadioButton item;

    public LocationViewHolder(View itemView, BenihRecyclerAdapter.OnItemClickListener itemClickListener, BenihRecyclerAdapter.OnLongItemClickListener longItemClickListener) {
        super(itemView, itemClickListener, longItemClickListener);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(Location location) {
        item.setChecked(location.isChecked());
        item.setText(location.getName());
        // Registers a listener on the model, so later changes to this Location's checked state are
        // pushed into this row's radio button.
        location.setCheckedListener(isChecked -> item.setChecked(isChecked));
    }

    /**
     * Forwards the radio button's tap to the holder's onClick with the row view, so the tap is
     * handled as if the row itself were clicked.
     */
    @OnClick(R.id.item) public void onCheckedChanged() {
        onClick(itemView);
    }
}
