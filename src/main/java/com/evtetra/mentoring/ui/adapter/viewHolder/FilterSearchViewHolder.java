/*
 * Row holder that shows one Specialty's title in a single text view. The view is looked up once in
 * the constructor and rewritten on every bind.
 */
package com.evtetra.mentoring.ui.adapter.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.model.Specialty;

import id.zelory.benih.ui.adapter.BenihRecyclerAdapter;
import id.zelory.benih.ui.adapter.viewholder.BenihItemViewHolder;

public class FilterSearchViewHolder extends BenihItemViewHolder<Specialty> {
    @BindView(R.id.tv_name) TextView Name;

    public FilterSearchViewHolder(View itemView, BenihRecyclerAdapter.OnItemClickListener itemClickListener, BenihRecyclerAdapter.OnLongItemClickListener longItemClickListener) {
        super(itemView, itemClickListener, longItemClickListener);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(Specialty specialty) {
        // Only the title is shown. Each rebind overwrites the previous text, so a recycled row
        // shows the new Specialty's title.
        Name.setText(specialty.getTitle());
    }
}
