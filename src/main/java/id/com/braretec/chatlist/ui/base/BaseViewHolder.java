package id.com.braretec.chatlist.ui.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Row of a BaseRecyclerViewAdapter; bind shows one item.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T item);
}
