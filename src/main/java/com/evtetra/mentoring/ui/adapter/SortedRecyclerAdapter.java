/*
 * Keeps a RecyclerView's rows in a SortedList ordered by the subclass's compare(), so items can be
 * added in any order. The SortedListAdapterCallback turns each change of that list into the
 * matching adapter notification, and onBindViewHolder and getItemCount read straight from the
 * list. Subclasses give the item class, the ordering and the row layout, and getView inflates a
 * row from that layout.
 */
package com.evtetra.mentoring.ui.adapter;

import android.content.Context;
import android.support.v7.util.SortedList;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.util.SortedListAdapterCallback;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.zelory.benih.ui.adapter.BenihRecyclerAdapter;
import id.zelory.benih.ui.adapter.viewholder.BenihItemViewHolder;

import java.util.List;

/**
 * Like BenihRecyclerAdapter, but the items are kept in the order compare() gives. Each row is
 * inflated from getItemResourceLayout and filled by its holder's bind.
 */
public abstract class SortedRecyclerAdapter<Data, Holder extends BenihItemViewHolder<Data>>
        extends RecyclerView.Adapter<Holder> {
    protected Context context;
    protected SortedList<Data> data;
    protected BenihRecyclerAdapter.OnItemClickListener itemClickListener;
    protected BenihRecyclerAdapter.OnLongItemClickListener longItemClickListener;

    public SortedRecyclerAdapter(Context context) {
        this.context = context;
        // getItemClass() is called from this constructor, before a subclass's own fields are set,
        // so it must not depend on them.
        data = new SortedList<>(getItemClass(), new SortedListAdapterCallback<Data>(this) {
            @Override public int compare(Data lhs, Data rhs) {
                return SortedRecyclerAdapter.this.compare(lhs, rhs);
            }

            // Always false, so an item matched as already present is reported as changed and its
            // row is rebound, for example on each refreshWithData.
            @Override public boolean areContentsTheSame(Data oldItem, Data newItem) {
                return false;
            }

            // Rows are matched by the item's equals; a type that compares only ids, such as
            // Specialty, keeps one row per id.
            @Override public boolean areItemsTheSame(Data item1, Data item2) {
                return item1.equals(item2);
            }
        });
    }

    protected abstract Class<Data> getItemClass();

    protected abstract int compare(Data lhs, Data rhs);

    protected abstract int getItemResourceLayout(int viewType);

    protected View getView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(getItemResourceLayout(viewType), parent, false);
    }

    @Override public void onBindViewHolder(Holder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override public int getItemCount() {
        return data.size();
    }

    public SortedList<Data> getData() {
        return data;
    }

    public boolean isEmpty() {
        return data.size() == 0;
    }

    public void setOnItemClickListener(BenihRecyclerAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Shows exactly the given items, sorted.
     */
    public void refreshWithData(List<Data> items) {
        // replaceAll diffs the new items against the current ones, so rows are inserted, removed
        // or rebound rather than the whole list being reset.
        data.replaceAll(items);
    }
}
