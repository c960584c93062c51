/*
 * Renders Realm-model notifications as rows and sends a tapped row to the matching screen. The
 * adapter keeps the caller's list by reference, so NotificationActivity can append pages to it and
 * then call notifyDataSetChanged. A Holder binds one notification and highlights it when unread.
 * On click, the Holder first reports the id to the hosting NotificationActivity, then opens a
 * profile for type 1 or a post detail for types 2 to 4, showing an error dialog when the needed id
 * is null.
 */
package com.bi.cozer.upn.ui.notification;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.model.realm.Notification;
import com.bi.cozer.upn.ui.post.detail.DetailPostActivity_;
import com.bi.cozer.upn.ui.profile.ProfileActivity_;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.Holder> {
    /**
     * Type codes matched against notification.type in Holder.onClick; any other value only
     * triggers the read request.
     */
    public static final int NEW_FRIEND = 1;
    public static final int POST_LIKED = 2;
    public static final int POST_COMMENTED = 3;
    public static final int POST_REPLIED = 4;

    /**
     * The caller's list instance, not a copy; changes the caller makes appear after
     * notifyDataSetChanged.
     */
    ArrayList<Notification> notifications;
    /**
     * Must be a NotificationActivity, because onClick casts it to call readNotification; Glide
     * also loads images with it.
     */
    Context context;

    public NotificationAdapter(Context context, ArrayList<Notification> notifications) {
        this.notifications = notifications;
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false, because RecyclerView attaches the view
        // itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_notification, parent, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The position indexes the shared list directly, so the list must not shrink without a
        // following notifyDataSetChanged.
        holder.bindView(notifications.get(position));
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    /**
     * Keeps the bound Notification so that a click acts on the item currently shown in this
     * recycled view.
     */
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener{
        protected LinearLayout header;
        protected ImageView ivProfileImage;
        protected TextView tvUsername;
        protected TextView tvTimestamp;
        protected TextView tvNotificationType;
        /**
         * Set by bindView; it stays null until the first bind.
         */
        protected Notification notification;

        public Holder(View itemView) {
            super(itemView);
            header = (LinearLayout) itemView.findViewById(R.id.header);
            ivProfileImage = (ImageView) itemView.findViewById(R.id.ivProfileImage);
            tvUsername = (TextView) itemView.findViewById(R.id.tvUsername);
            tvTimestamp = (TextView) itemView.findViewById(R.id.tvTimestamp);
            tvNotificationType = (TextView) itemView.findViewById(R.id.tvNotificationType);

            // The whole row is clickable, and this holder handles the click.
            itemView.setOnClickListener(this);
        }

        /**
         * First resets the background to white and the typeface to normal, because a recycled
         * holder may still carry the bold unread style from an earlier item. It then applies the
         * unread style when is_read is false. The method requires notification.user to be
         * non-null.
         */
        public void bindView(Notification notification) {
            this.notification = notification;
            header.setBackgroundColor(Color.parseColor("#ffffff"));
            tvUsername.setText(notification.user.name);
            tvUsername.setTypeface(Typeface.DEFAULT);

            if (!notification.is_read) {
                header.setBackgroundColor(Color.parseColor("#e5eaf2"));
                tvUsername.setTypeface(Typeface.DEFAULT_BOLD);
            }

            // Glide shows the placeholder while loading and the same image if the load fails;
            // dontAnimate shows the result with no fade.
            Glide.with(context)
                    .load(notification.user.image)
                    .placeholder(R.drawable.img_default_placeholder)
                    .error(R.drawable.img_default_placeholder)
                    .centerCrop()
                    .dontAnimate().into(ivProfileImage);

            tvTimestamp.setText(notification.timestamp);

            tvNotificationType.setText(notification.content);
        }

        @Override
        public void onClick(View v) {
            ((NotificationActivity)context).readNotification(notification.id);
            switch (notification.type) {
                case NEW_FRIEND:
                    // A friend notification needs the user's id to open the profile; without one,
                    // a dismiss-only dialog is shown instead.
                    if (notification.user.id != null) {
                        ProfileActivity_.intent(context)
                                .profile_id(notification.user.id)
                                .profile_name(notification.user.name)
                                .start();
                    } else {
                        new AlertDialog.Builder(context)
                                .setTitle(context.getString(R.string.text_failed))
                                .setMessage(context.getString(R.string.profile_null))
                                .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    }
                    break;
                case POST_LIKED:
                    // A like opens the post detail titled with the comment string; a null post_id
                    // shows the post_null dialog.
                    if (notification.post_id != null) {
                        DetailPostActivity_.intent(context)
                                .postId(notification.post_id)
                                .tvTitle(context.getString(R.string.comment))
                                .start();
                    } else {
                        new AlertDialog.Builder(context)
                                .setTitle(context.getString(R.string.text_failed))
                                .setMessage(context.getString(R.string.post_null))
                                .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    }
                    break;
                // Types 3 and 4 take exactly the same path as type 2.
                case POST_COMMENTED:
                    if (notification.post_id != null) {
                        DetailPostActivity_.intent(context)
                                .postId(notification.post_id)
                                .tvTitle(context.getString(R.string.comment))
                                .start();
                    } else {
                        new AlertDialog.Builder(context)
                                .setTitle(context.getString(R.string.text_failed))
                                .setMessage(context.getString(R.string.post_null))
                                .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    }
                    break;
                case POST_REPLIED:
                    if (notification.post_id != null) {
                        DetailPostActivity_.intent(context)
                                .postId(notification.post_id)
                                .tvTitle(context.getString(R.string.comment))
                                .start();
                    } else {
                        new AlertDialog.Builder(context)
                                .setTitle(context.getString(R.string.text_failed))
                                .setMessage(context.getString(R.string.post_null))
                                .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    }
                    break;
                // Unknown types do nothing beyond the read request already sent.
                default:
                    break;
            }
        }
    }
}
