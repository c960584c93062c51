/*
 * Shows a company's alumni users in a RecyclerView and opens a user's profile when the row is
 * tapped. onCreateViewHolder inflates item_alumni, and the MyHolder constructor binds its views
 * through ButterKnife and makes the holder its own click listener. onBindViewHolder fills name,
 * faculty, major with graduation year, and the profile image for each position. The list passed to
 * the constructor is kept as the same reference, so the rows reflect that list's current contents.
 */
package com.bi.cozer.upn.ui.company.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.model.response.company.CompanyDetail;
import com.bi.cozer.upn.ui.profile.other.OtherProfileActivity;
import com.bi.cozer.upn.view.CircleImageView;
import com.bumptech.glide.Glide;

import java.util.List;

public class AdapterAlumniCompany extends RecyclerView.Adapter<AdapterAlumniCompany.MyHolder> {
    private List<CompanyDetail.UsersBean> items;
    private CompanyDetail.UsersBean item;
    private Context ctx;

    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @BindView(R.id.ivProfileImage)
        CircleImageView ivProfileImage;
        @BindView(R.id.tvUsername)
        TextView tvUsername;
        @BindView(R.id.tvPosition)
        TextView tvPosition;
        @BindView(R.id.tvMajor)
        TextView tvMajor;

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION while the holder's item is removed or waiting
            // for layout, and items.get(-1) would throw.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

            ctx.startActivity(new Intent(ctx, OtherProfileActivity.class).putExtra("id",
                    items.get(getAdapterPosition()).getId()));
        }
    }

    public AdapterAlumniCompany(Context ctx, List<CompanyDetail.UsersBean> itemList) {
        this.items = itemList;
        this.ctx = ctx;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alumni, parent, false);
        MyHolder rcv = new MyHolder(layoutView);
        return rcv;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // The item field is overwritten on every bind, so it only ever holds the last bound row.
        // onClick reads from items by position instead.
        item = items.get(position);
        holder.tvUsername.setText(item.getName());
        holder.tvPosition.setText(item.getFaculty());
        // The two values are joined with no separator, so major "X" with year 2015 shows as
        // "X2015".
        holder.tvMajor.setText(item.getMajor() + item.getYear_graduated());

        // The default profile drawable is shown while the image loads and again if loading fails.
        Glide
                .with(ctx)
                .load(item.getImage())
                .placeholder(R.drawable.ic_img_default_profile)
                .error(R.drawable.ic_img_default_profile)
                .dontAnimate()
                .into(holder.ivProfileImage);

    }

    @Override
    public int getItemCount() {
        // items must be non-null, since its size is read directly.
        return items.size();
    }
}
