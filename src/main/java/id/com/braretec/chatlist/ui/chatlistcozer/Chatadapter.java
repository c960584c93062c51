/*
 * Lists chat rooms with name, last message and unread count on top of BaseRecyclerViewAdapter,
 * which inflates item_chat_room for every row and binds each Room from its data list.
 * refreshWithData merges a page into the rows by room id, so loading page 1 again updates rows
 * instead of repeating them. A tap on a row passes that Room to the onChatRoomListener given at
 * construction.
 */
package id.com.braretec.chatlist.ui.chatlistcozer;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import id.com.braretec.chatlist.R;
import id.com.braretec.chatlist.ui.base.BaseRecyclerViewAdapter;
import id.com.braretec.chatlist.ui.base.BaseViewHolder;
import id.com.braretec.chatlist.ui.model.model.Room;

import java.util.List;

/**
 * The chat list's rooms: name, last message and unread count; a tap goes to the listener.
 */
public class Chatadapter extends BaseRecyclerViewAdapter<Room, Chatadapter.RoomViewHolder> {

    private final onChatRoomListener listener;

    public Chatadapter(Context context, onChatRoomListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected RoomViewHolder initViewHolder(View itemView, int viewType) {
        return new RoomViewHolder(itemView);
    }

    @Override
    protected int setItemView(int viewType) {
        return R.layout.item_chat_room;
    }

    /**
     * A later page goes below the rows shown; a room already shown (page 1 again) takes its row.
     */
    public void refreshWithData(List<Room> rooms) {
        // A linear search by id for each incoming room, so a page of n rooms against m rows costs
        // up to n times m comparisons. Example: rows [A, B] and page [B', C] give [A, B', C]: B'
        // takes B's row and C is appended at the end.
        for (Room room : rooms) {
            int row = 0;
            while (row < data.size() && !data.get(row).getId().equals(room.getId())) row++;
            if (row < data.size()) data.set(row, room); else data.add(room);
        }
        notifyDataSetChanged();
    }

    class RoomViewHolder extends BaseViewHolder<Room> {
        private final TextView tvRoomName;
        private final TextView tvLastMessage;
        private final TextView tvUnreadCount;

        RoomViewHolder(View itemView) {
            super(itemView);
            tvRoomName = itemView.findViewById(R.id.tv_room_name);
            tvLastMessage = itemView.findViewById(R.id.tv_last_message);
            tvUnreadCount = itemView.findViewById(R.id.tv_unread_count);
        }

        @Override
        public void bind(Room room) {
            // Set again on every bind because a recycled holder shows a different room each time.
            itemView.setOnClickListener(v -> listener.onClick(room));
            tvRoomName.setText(room.getName());
            tvLastMessage.setText(room.getLastCommentMessage());
            tvUnreadCount.setText(String.valueOf(room.getUnreadCount()));
            // A count of zero or below hides the badge; for example 3 shows "3", and 0 hides it.
            tvUnreadCount.setVisibility(room.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    public interface onChatRoomListener {
        void onClick(Room room);
    }
}
