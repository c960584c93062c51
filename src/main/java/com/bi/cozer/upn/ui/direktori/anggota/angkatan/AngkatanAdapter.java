/*
 * Feeds a list of year items to a RecyclerView, drawing each as a year label and a member count
 * from list_angkatan, and reports taps by position to the hosting context.
 */
package com.bi.cozer.upn.ui.direktori.anggota.angkatan;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.holder.AngkatanHolder;
import com.bi.cozer.upn.listener.OnItemClickListener;
import com.bi.cozer.upn.model.response.direktori.Angkatan;

import java.util.ArrayList;
import java.util.List;

public class AngkatanAdapter extends RecyclerView.Adapter<AngkatanHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * The adapter keeps its own list: the constructor and replaceItem copy items in, so later
     * changes to the caller's list show up only after replaceItem.
     */
    private List<Angkatan> angkatanList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public AngkatanAdapter(Context context,
                           List<Angkatan> angkatans) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(mContext);
        this.angkatanList.clear();
        this.angkatanList.addAll(angkatans);
        // The context must implement OnItemClickListener or this cast throws ClassCastException;
        // AngkatanAct implements it.
        this.mOnItemClickListener = (OnItemClickListener) context;
    }

    public void replaceItem(List<Angkatan> angkatans) {
        this.angkatanList.clear();
        this.angkatanList.addAll(angkatans);
        // Redraws every row, since no finer-grained change is reported.
        notifyDataSetChanged();
    }

    @Override
    public AngkatanHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_angkatan, parent, false);
        return new AngkatanHolder(view);
    }

    @Override
    public void onBindViewHolder(final AngkatanHolder holder, final int position) {
        // Numbers become text by string concatenation, e.g. a total of 12 shows "12 anggota"; the
        // click listener is set again on each bind, so a recycled row reports its new position.
        holder.tvTahunAngkatan.setText(angkatanList.get(position).getYear() + "");
        holder.tvMajorMember.setText(angkatanList.get(position).getTotal() + " anggota");
        holder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClicked(position));
    }

    @Override
    public int getItemCount() {
        return angkatanList.size();
    }
}
