/*
 * Shows a Specialty as a checkbox row. bind copies the model's checked state and description into
 * the box and registers a model listener that keeps the box in step with later changes. Taps on
 * the box go to the inherited onClick.
 */
package com.evtetra.mentoring.ui.adapter.viewHolder;

import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.model.Specialty;

import id.zelory.benih.ui.adapter.BenihRecyclerAdapter;
import id.zelory.benih.ui.adapter.viewholder.BenihItemViewHolder;

public class SpecialtyViewHolder extends BenihItemViewHolder<Specialty> {

  @BindView(R.id.item) CheckBox item;

  public SpecialtyViewHolder(View itemView, BenihRecyclerAdapter.OnItemClickListener itemClickListener,
      BenihRecyclerAdapter.OnLongItemClickListener longItemClickListener) {
    super(itemView, itemClickListener, longItemClickListener);
    // Fills item through the matching view binding; this must happen before bind reads item.
    ButterKnife.bind(this, itemView);
  }

  @Override public void bind(Specialty specialty) {

    item.setChecked(specialty.isChecked());
    item.setText(specialty.getDescription());

    specialty.setCheckedListener(isChecked -> {
      item.setChecked(isChecked);
    });
  }


  @OnClick(R.id.item)
  public void onCheckedChanged() {
    // Passes the row's root itemView rather than the checkbox to the inherited handler.
    onClick(itemView);
  }
}
