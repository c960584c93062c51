/*
 * Binds UserFriend rows to the item_friend layout and gives each row holder the listener, so a tap
 * reaches the activity.
 */
package com.bi.cozer.upn.ui.searchFriend;

import android.content.Context;
import android.view.View;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.model.response.user.UserFriend;

import id.com.braretec.chatlist.ui.base.BaseRecyclerViewAdapter;

public class SearchFriendAdapter extends BaseRecyclerViewAdapter<UserFriend, SearchFriendViewHolder> {

    public OnFriendListener listener;

    public SearchFriendAdapter(Context context, OnFriendListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected SearchFriendViewHolder initViewHolder(View itemView, int viewType) {
        return new SearchFriendViewHolder(mContext, itemView, listener);
    }

    @Override
    protected int setItemView(int viewType) {
        return R.layout.item_friend;
    }


    /**
     * Receives the friend shown in the tapped row.
     */
    public interface OnFriendListener{
        void onItemClicked(UserFriend userFriend);
    }

}
