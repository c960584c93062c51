/*
 * Shows friends as rows of name and major on top of BaseRecyclerViewAdapter, which inflates
 * item_friend for every row through setItemView, builds a FriendViewHolder through initViewHolder
 * and binds each row from its data list. Pages are appended through add, while clear empties the
 * list without redrawing. A tap on a row hands that row's Friend to the OnFriendListener given at
 * construction.
 */
package id.com.braretec.chatlist.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import id.com.braretec.chatlist.R;
import id.com.braretec.chatlist.ui.base.BaseRecyclerViewAdapter;
import id.com.braretec.chatlist.ui.base.BaseViewHolder;
import id.com.braretec.chatlist.ui.model.model.Friend;

import java.util.List;

/**
 * Friends of the user's major, one row each (name and major); a tap goes to the listener.
 */
public class FriendListAdapter extends BaseRecyclerViewAdapter<Friend, FriendListAdapter.FriendViewHolder> {

    private final OnFriendListener listener;

    public FriendListAdapter(Context context, OnFriendListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected FriendViewHolder initViewHolder(View itemView, int viewType) {
        return new FriendViewHolder(itemView);
    }

    @Override
    protected int setItemView(int viewType) {
        return R.layout.item_friend;
    }

    /**
     * Appends a page of friends.
     */
    public void add(List<Friend> friends) {
        // Appends after the rows already shown, unlike the base addAll, which replaces them;
        // notifyDataSetChanged then redraws every row, not only the new ones.
        data.addAll(friends);
        notifyDataSetChanged();
    }

    public void clear() {
        // Nothing is notified here, so the emptied list only shows once the caller adds a page or
        // notifies the change itself.
        data.clear();
    }

    class FriendViewHolder extends BaseViewHolder<Friend> {
        private final View friendLayout;
        private final TextView tvFriendName;
        private final TextView tvTitleDesc;

        FriendViewHolder(View itemView) {
            super(itemView);
            friendLayout = itemView.findViewById(R.id.friendlayout);
            tvFriendName = itemView.findViewById(R.id.tv_friend_name);
            tvTitleDesc = itemView.findViewById(R.id.tv_title_desc);
        }

        @Override
        public void bind(Friend friend) {
            // Set again on every bind because a recycled holder shows a different friend each
            // time, and the click must pass the friend now shown.
            friendLayout.setOnClickListener(v -> listener.onItemClicked(friend));
            tvFriendName.setText(friend.getName());
            tvTitleDesc.setText(friend.getMajor());
        }
    }

    public interface OnFriendListener {
        void onItemClicked(Friend friend);
    }
}
