// Stand-in for Benih's BenihItemViewHolder (id.zelory.benih): row holder with click listeners.
package id.zelory.benih.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import id.zelory.benih.ui.adapter.BenihRecyclerAdapter;

/**
 * Reports clicks and long clicks on the row with its adapter position; bind fills the row.
 */
public abstract class BenihItemViewHolder<Data> extends RecyclerView.ViewHolder {
    private final BenihRecyclerAdapter.OnItemClickListener itemClickListener;

    public BenihItemViewHolder(View itemView, BenihRecyclerAdapter.OnItemClickListener itemClickListener,
                               BenihRecyclerAdapter.OnLongItemClickListener longItemClickListener) {
        super(itemView);
        this.itemClickListener = itemClickListener;
        if (itemClickListener != null) {
            itemView.setOnClickListener(this::onClick);
        }
        if (longItemClickListener != null) {
            itemView.setOnLongClickListener(v -> {
                longItemClickListener.onLongItemClick(v, getAdapterPosition());
                return true;
            });
        }
    }

    public abstract void bind(Data data);

    /**
     * Reports a click on the row (or a view standing for it) to the item click listener.
     */
    public void onClick(View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, getAdapterPosition());
        }
    }
}
