// Stand-in for Benih's BenihRecyclerAdapter (id.zelory.benih): list adapter over a List of items.
package id.zelory.benih.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.zelory.benih.ui.adapter.viewholder.BenihItemViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows data in order; each row is inflated from getItemResourceLayout and filled by its
 * holder's bind. Click listeners are handed to holders when they are created.
 */
public abstract class BenihRecyclerAdapter<Data, Holder extends BenihItemViewHolder<Data>>
        extends RecyclerView.Adapter<Holder> {
    protected Context context;
    protected List<Data> data = new ArrayList<>();
    protected OnItemClickListener itemClickListener;
    protected OnLongItemClickListener longItemClickListener;

    public BenihRecyclerAdapter(Context context) {
        this.context = context;
    }

    protected View getView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(getItemResourceLayout(viewType), parent, false);
    }

    protected abstract int getItemResourceLayout(int viewType);

    @Override public abstract Holder onCreateViewHolder(ViewGroup parent, int viewType);

    @Override public void onBindViewHolder(Holder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override public int getItemCount() {
        return data.size();
    }

    public List<Data> getData() {
        return data;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void add(List<Data> items) {
        int start = data.size();
        data.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * An item equal to one already shown replaces it in place; others are appended.
     */
    public void addOrUpdate(List<Data> items) {
        for (Data item : items) {
            int index = data.indexOf(item);
            if (index >= 0) {
                data.set(index, item);
                notifyItemChanged(index);
            } else {
                data.add(item);
                notifyItemInserted(data.size() - 1);
            }
        }
    }

    public void refreshWithData(List<Data> items) {
        data = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnLongItemClickListener {
        void onLongItemClick(View view, int position);
    }
}
