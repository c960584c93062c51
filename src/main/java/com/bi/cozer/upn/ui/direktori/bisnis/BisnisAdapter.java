/*
 * Shows a vertical list of Bisnis entries, each row giving the company name, the industry name
 * when present, and the first attachment image loaded with Picasso. The adapter keeps its own copy
 * of the list, filled in the constructor and swapped wholesale by replaceItem, which then redraws
 * every row. Tapping a row opens BussinessActivity with that row's Bisnis under the "bisnis"
 * extra.
 */
package com.bi.cozer.upn.ui.direktori.bisnis;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.holder.BisnisHolder;
import com.bi.cozer.upn.model.response.bisnis.Bisnis;
import com.bi.cozer.upn.ui.bussiness.BussinessActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class BisnisAdapter extends RecyclerView.Adapter<BisnisHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Own copy of the items, so later changes to the caller's list show only after they are passed
     * to replaceItem.
     */
    private List<Bisnis> bisnisList = new ArrayList<>();

    public BisnisAdapter(Context context, List<Bisnis> bisnisList) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        this.bisnisList.clear();
        this.bisnisList.addAll(bisnisList);
    }

    public void replaceItem(List<Bisnis> bisnisList) {
        this.bisnisList.clear();
        this.bisnisList.addAll(bisnisList);
        // Redraws every row, since the new list may differ in size and order.
        notifyDataSetChanged();
    }

    @Override
    public BisnisHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_bisnis, parent, false);
        return new BisnisHolder(view);
    }

    @Override
    public void onBindViewHolder(BisnisHolder holder, final int position) {
        holder.tvNameBisnis.setText(bisnisList.get(position).getCompany_name());

        if (bisnisList.get(position).getIndustry() != null)
            holder.tvCategoryBisnis.setText(bisnisList.get(position).getIndustry().getName());

        // Only the first attachment is shown, and a null or empty list leaves the image view as it
        // was.
        if (bisnisList.get(position).getAttachment() != null && bisnisList.get(position).getAttachment().size() > 0) {
            Picasso.with(mContext).load(bisnisList.get(position).getAttachment().get(0)).into(holder.ivBisnis);
        }

        holder.itemView.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, BussinessActivity.class)
                .putExtra("bisnis", bisnisList.get(position))));
    }

    @Override
    public int getItemCount() {
        return bisnisList.size();
    }
}
