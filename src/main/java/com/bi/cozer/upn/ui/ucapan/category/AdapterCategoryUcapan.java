/*
 * Feeds a grid of utterance categories from a list the caller owns. Each row shows the category's
 * value as text and also loads that same value through Glide into the image, using a default
 * profile drawable while loading or on error. Tapping a row saves the category id in Preferences
 * and opens UcapanAct with that id as the "idCategory" extra.
 */
package com.bi.cozer.upn.ui.ucapan.category;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.model.realm.master.UtteranceCategory;
import com.bi.cozer.upn.persistence.Preferences;
import com.bi.cozer.upn.ui.ucapan.UcapanAct;
import com.bumptech.glide.Glide;

import java.util.List;

public class AdapterCategoryUcapan extends RecyclerView.Adapter<AdapterCategoryUcapan.MyHolder> {
    private UtteranceCategory item;
    private List<UtteranceCategory> items;
    private Context ctx;

    /**
     * Keeps the given list itself, not a copy, so the caller changes what is shown by mutating
     * that list and then calling a notify method.
     */
    public AdapterCategoryUcapan(Context ctx, List<UtteranceCategory> itemList) {
        this.items = itemList;
        this.ctx = ctx;
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params are resolved against it.
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_ucapan, parent, false);
        AdapterCategoryUcapan.MyHolder rcv = new AdapterCategoryUcapan.MyHolder(layoutView);
        return rcv;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        item = items.get(position);
        // dontAnimate skips the fade-in, so a recycled row shows the new image or the placeholder
        // at once.
        Glide.with(ctx).load(item.getValue())
                .placeholder(R.drawable.ic_img_default_profile)
                .error(R.drawable.ic_img_default_profile).dontAnimate().into(holder.ivUcapan);
        holder.tvCategory.setText(item.getValue());
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.ivUcapan)
        ImageView ivUcapan;
        @BindView(R.id.tvCategory)
        TextView tvCategory;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A holder whose item was removed, or not yet laid out, reports NO_POSITION; using
            // that as an index would throw, so the tap is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            Preferences.saveCategoryIdUtterance(items.get(getAdapterPosition()).getId());
            ctx.startActivity(new Intent(ctx, UcapanAct.class).
                    putExtra("idCategory", items.get(getAdapterPosition()).getId()));

        }
    }

}
