/*
 * Binds notification response items to NotificationsHolder rows. The read state picks a white or
 * gray background, types 1 to 4 set a label and icon, and the name and avatar come from the user
 * when there is one. The adapter copies the given list into its own field, so its contents change
 * only through replaceItem. Row clicks are forwarded to the context as an OnItemClickListener.
 */
package com.bi.cozer.upn.ui.notification;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.holder.NotificationsHolder;
import com.bi.cozer.upn.listener.OnItemClickListener;
import com.bi.cozer.upn.model.response.notification.Notification;
import com.bi.cozer.upn.ui.profile.other.OtherProfileActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * The adapter's own list; the constructor and replaceItem copy items into it, so later changes
     * to the caller's list are not seen.
     */
    private List<Notification> notificationList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    NotificationsAdapter(Context context, List<Notification> notifications) {
        mContext = context;
        // The cast throws ClassCastException at construction if the context does not implement
        // OnItemClickListener.
        mOnItemClickListener = (OnItemClickListener) context;
        inflater = LayoutInflater.from(context);
        notificationList.clear();
        notificationList.addAll(notifications);
    }

    /**
     * Replaces the contents with a copy of the given items and redraws every row.
     */
    void replaceItem(List<Notification> notifications) {
        notificationList.clear();
        notificationList.addAll(notifications);
        notifyDataSetChanged();
    }

    @Override
    public NotificationsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_notifications, parent, false);
        return new NotificationsHolder(view);
    }

    @Override
    public void onBindViewHolder(NotificationsHolder holder, int position) {
        // White for read items and gray for unread ones, set on linBackgroundNotif.
        holder.linBackgroundNotif.setBackgroundColor(ContextCompat.getColor(mContext,
                notificationList.get(position).isIs_read()
                        ? R.color.white
                        : R.color.gray
        ));

        if (notificationList.get(position).getUser() != null) {
            holder.tvUserName.setText(notificationList.get(position).getUser().getName());
            Glide.with(mContext)
                    .load(notificationList.get(position).getUser().getImage())
                    .fitCenter()
                    .placeholder(R.drawable.img_default_placeholder)
                    .error(R.drawable.img_default_placeholder)
                    .centerCrop().into(holder.ivProfileImage);
        }

        // The position is captured at bind time. With no user, the image click does nothing.
        if (notificationList.get(position).getUser() != null) {
            holder.ivProfileImage.setOnClickListener(v ->
                    mContext.startActivity(new Intent(mContext, OtherProfileActivity.class)
                            .putExtra("id",
                                    notificationList.get(position).getUser().getId()
                            ))
            );
        } else {
            holder.ivProfileImage.setOnClickListener(null);
        }

        holder.tvTimestamp.setText(notificationList.get(position).getTimestamp());
        // Every row hides tvApakahAndaKenal and shows linNotification, resetting whatever a
        // recycled holder had.
        holder.tvApakahAndaKenal.setVisibility(View.GONE);
        holder.linNotification.setVisibility(View.VISIBLE);

        // Type 4 uses the same label and icon as type 1; any other type leaves the text and icon
        // as they were.
        switch (notificationList.get(position).getType()) {
            case 1:
                holder.tvTypeNotification.setText("Menjadi teman Anda");
                holder.ivTypeNotification.setImageResource(R.drawable.ic_notif_add_friends);
                break;
            case 2:
                holder.tvTypeNotification.setText("Menyukai kiriman Anda");
                holder.ivTypeNotification.setImageResource(R.drawable.ic_notif_like);
                break;
            case 3:
                holder.tvTypeNotification.setText("Mengomentari kiriman Anda");
                holder.ivTypeNotification.setImageResource(R.drawable.ic_notif_comment);
                break;
            case 4:
                holder.tvTypeNotification.setText("Menjadi teman Anda");
                holder.ivTypeNotification.setImageResource(R.drawable.ic_notif_add_friends);
                break;
        }

        // The click paints the row white at once, before any read request, then passes the
        // bind-time position to the listener, which uses it as an index into the activity's list.
        holder.itemView.setOnClickListener(v -> {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            mOnItemClickListener.onItemClicked(position);
        });
    }

    @Override
    public int getItemCount() {
        return notificationList.size();
    }
}
