/*
 * Lists user profiles as RecyclerView rows showing name, major with entry year, and photo. Tapping
 * a row opens either the signed-in user's own profile or another user's profile. The adapter keeps
 * its own list, fills it from the constructor argument, and replaceItem swaps in new contents and
 * refreshes the view.
 */
package com.bi.cozer.upn.ui.direktori.anggota;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.holder.OrangHolder;
import com.bi.cozer.upn.model.response.user.UserProfile;
import com.bi.cozer.upn.persistence.Preferences;
import com.bi.cozer.upn.ui.profile.other.OtherProfileActivity;
import com.bi.cozer.upn.ui.profile.userprofile.UserProfileActivity_;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class AnggotaAdapter extends RecyclerView.Adapter<OrangHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * The constructor and replaceItem copy items into this list, so later edits to the caller's
     * list are not shown until replaceItem is called.
     */
    private List<UserProfile> userProfileList = new ArrayList<>();

    public AnggotaAdapter(Context mContext, List<UserProfile> userProfileList) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.userProfileList.clear();
        this.userProfileList.addAll(userProfileList);
    }

    public void replaceItem(List<UserProfile> userProfileList){
        this.userProfileList.clear();
        this.userProfileList.addAll(userProfileList);
        notifyDataSetChanged();
    }

    @Override
    public OrangHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_orang, parent, false);
        return new OrangHolder(view);
    }

    @Override
    public void onBindViewHolder(OrangHolder holder, int position) {
        holder.tvUsername.setText(userProfileList.get(position).getName());
        // The major and entry year are joined with a space, for example "Informatika" and "2016"
        // give "Informatika 2016". A null part is printed as "null".
        holder.tvMajor.setText(userProfileList.get(position).getMajor()+" "+userProfileList.get(position).getYear_entry());

        // If the image fails to load, the placeholder drawable is shown. The image is
        // center-cropped to fill the view.
        Glide.with(mContext)
                .load(userProfileList.get(position).getImage())
                .error(R.drawable.img_default_placeholder)
                .centerCrop()
                .into(holder.ivProfileImage);

        // The listener captures the position at bind time and reads the list again at click time.
        holder.itemView.setOnClickListener(v -> {
            // An id takes precedence over a uuid. Either one is compared with the stored user's
            // id: a match opens the own-profile screen with the stored profile, and anything else
            // opens OtherProfileActivity with that value as "id". If both are null, the click does
            // nothing.
            if (userProfileList.get(position).getId() != null) {
                if (userProfileList.get(position).getId().equals(Preferences.getUserProfile().getId())) {
                    UserProfileActivity_.intent(mContext).extra("user", Preferences.getUserProfile()).start();
                } else {
                    mContext.startActivity(new Intent(mContext, OtherProfileActivity.class).putExtra("id", userProfileList.get(position).getId()));
                }
            } else if (userProfileList.get(position).getUuid() != null) {
                if (userProfileList.get(position).getUuid().equals(Preferences.getUserProfile().getId())) {
                    UserProfileActivity_.intent(mContext).extra("user", Preferences.getUserProfile()).start();
                } else {
                    mContext.startActivity(new Intent(mContext, OtherProfileActivity.class).putExtra("id", userProfileList.get(position).getUuid()));
                }
            }


        });
    }

    @Override
    public int getItemCount() {
        return userProfileList.size();
    }
}
