// Stand-in for Benih's BenihItemViewHolder (id.zelory.benih): row holder with click listeners.
package id.zelory.benih.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import id.zelory.benih.ui.adapter.BenihRecyclerAdapter;

/**
 * Reports clicks and long clicks on the row with its adapter position; bind fills the row.
 */
public abstract class BenihItemViewHolder<Data> extends RecyclerView.ViewHolder {

    public BenihItemViewHolder(View itemView, BenihRecyclerAdapter.OnItemClickListener itemClickListener,
                               BenihRecyclerAdapter.OnLongItemClickListener longItemClickListener) {
        super(itemView);
        if (itemClickListener != null) {
            itemView.setOnClickListener(v -> itemClickListener.onItemClick(v, getAdapterPosition()));
        }
        if (longItemClickListener != null) {
            itemView.setOnLongClickListener(v -> {
                longItemClickListener.onLongItemClick(v, getAdapterPosition());
                return true;
            });
        }
    }

    public abstract void bind(Data data);
}
