/*
 * Fills one friend row with name, major and avatar, and reports a tap on the row layout to the
 * listener.
 */
package com.bi.cozer.upn.ui.searchFriend;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.model.response.user.UserFriend;
import com.squareup.picasso.Picasso;

import id.com.braretec.chatlist.ui.base.BaseViewHolder;

public class SearchFriendViewHolder extends BaseViewHolder<UserFriend> {

    private final TextView tvFriendName;
    private final TextView tvTitleDesc;
    private final ImageView imgFriendAvatar;
    private final LinearLayout friendlayout;
    private SearchFriendAdapter.OnFriendListener listener;
    private Context mContext;

    public SearchFriendViewHolder(Context mContext, View itemView, SearchFriendAdapter.OnFriendListener listener) {
        super(itemView);
        this.listener = listener;
        this.mContext = mContext;
        tvFriendName = itemView.findViewById(R.id.tv_friend_name);
        tvTitleDesc = itemView.findViewById(R.id.tv_title_desc);
        imgFriendAvatar = itemView.findViewById(R.id.img_friend_avatar);
        friendlayout = itemView.findViewById(R.id.friendlayout);
    }

    @Override
    public void bind(UserFriend item) {
        // The click listener is set on every bind, so a recycled holder reports the item it
        // currently shows, not one it showed earlier.
        friendlayout.setOnClickListener(v -> listener.onItemClicked(item));

        // A null name or major is shown as a single space.
        tvFriendName.setText(item.getName() == null ? " " : item.getName());
        tvTitleDesc.setText(item.getMajor() == null ? " " : item.getMajor());
        // The avatar view may be absent from the layout. When it is present, Picasso loads the
        // image into it and shows the default profile drawable until the load completes.
        if (imgFriendAvatar != null) {
            Picasso.with(mContext).load(item.getImage())
                    .placeholder(R.drawable.ic_img_default_profile)
                    .into(imgFriendAvatar);
        }
    }
}
