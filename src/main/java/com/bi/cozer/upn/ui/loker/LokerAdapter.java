/*
 * Binds a list of Loker items to RecyclerView rows built from list_loker, showing title, industry,
 * item image and an "Oleh ..." poster line taken from the item's user if it has one, otherwise
 * from its company. Tapping a row opens DetailLokerAct with the item's id. The adapter keeps its
 * own list: the constructor and replaceItem both copy the caller's list into it, and replaceItem
 * then redraws every row.
 */
package com.bi.cozer.upn.ui.loker;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.holder.LokerHolder;
import com.bi.cozer.upn.model.response.loker.Loker;
import com.bi.cozer.upn.ui.loker.detail.DetailLokerAct;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class LokerAdapter extends RecyclerView.Adapter<LokerHolder> {

  private Context mContext;
  private LayoutInflater inflater;
  /**
   * A separate list filled with addAll, so adding or removing items in the caller's list does not
   * reach the adapter until replaceItem is called.
   */
  private List<Loker> lokerList = new ArrayList<>();

  public LokerAdapter(Context context, List<Loker> listAcara) {
    this.mContext = context;
    this.inflater = LayoutInflater.from(context);
    this.lokerList.clear();
    this.lokerList.addAll(listAcara);
  }

  public void replaceItem(List<Loker> listAcara) {
    this.lokerList.clear();
    this.lokerList.addAll(listAcara);
    notifyDataSetChanged();
  }

  @Override
  public LokerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = inflater.inflate(R.layout.list_loker, parent, false);
    return new LokerHolder(view);
  }

  @Override
  public void onBindViewHolder(LokerHolder holder, int position) {
    holder.tvNameLoker.setText(lokerList.get(position).getTitle());
    holder.tvIndustriLoker.setText(lokerList.get(position).getPost_job_industry().getName());
    Glide.with(mContext)
        .load(lokerList.get(position).getImage())
        .fitCenter()
        .placeholder(R.drawable.img_default_placeholder)
        .error(R.drawable.img_default_placeholder)
        .centerCrop().into(holder.ivLoker);
    // Holders are recycled, so the name and avatar visibility are reset first. Without this, a row
    // reused from a company item would keep a hidden avatar or an older poster name.
    holder.tvUserName.setText("");
    holder.ivUser.setVisibility(View.VISIBLE);
    if (lokerList.get(position).getUser() != null) {

      if (lokerList.get(position).getUser().getName() != null) {
        holder.tvUserName.setText("Oleh "+lokerList.get(position).getUser().getName());
      }
      if (lokerList.get(position).getUser().getImage() != null) {
        Glide.with(mContext)
            .load(lokerList.get(position).getUser().getImage())
            .fitCenter()
            .placeholder(R.drawable.img_default_placeholder)
            .error(R.drawable.img_default_placeholder)
            .centerCrop().into(holder.ivUser);
      }
    }else if (lokerList.get(position).getCompany() != null){
      // For company posts, only the company name is shown and the avatar view is hidden. A row
      // with neither user nor company keeps an empty name and a visible avatar.
      if (lokerList.get(position).getCompany().getNAME() != null) {
        holder.tvUserName.setText("Oleh "+lokerList.get(position).getCompany().getNAME());
      }

      holder.ivUser.setVisibility(View.GONE);
    }
    holder.itemView.setOnClickListener(v -> {
      mContext.startActivity(new Intent(mContext, DetailLokerAct.class).putExtra("id", lokerList.get(position).getId()));
    });
  }

  @Override
  public int getItemCount() {
    return lokerList.size();
  }

}
