/*
 * Binds one consultation chat message to its row. bind compares the sender's email with the
 * signed-in account's email to tell the user's own messages from others'. It aligns the row to the
 * end or the start, then fills the text, the download mark, the time and, for the user's own
 * messages, the delivery-state icon. fileUrl picks an attachment's link out of its message. Taps
 * on the bubble go to the click listener given to the superclass; long presses go to the
 * long-press listener held here.
 */
package com.evtetra.mentoring.ui.adapter.viewHolder;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnLongClick;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.local.LocalDataManager;
import com.evtetra.mentoring.data.model.Comment;
import com.github.lzyzsd.circleprogress.CircleProgress;

import id.zelory.benih.ui.adapter.BenihRecyclerAdapter;
import id.zelory.benih.ui.adapter.viewholder.BenihItemViewHolder;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * One message of the consultation chat: the user's own on the right with its delivery state,
 * others' on the left. An attachment shows its file name, with a download mark until its file is
 * here. A tap or long press on the bubble goes to the adapter's listeners.
 */
public class MessageViewHolder extends BenihItemViewHolder<Comment> {
    /**
     * Indexed by state + 1: STATE_FAILED (-1) gives index 0, the error icon, and STATE_READ (2)
     * gives index 3; a state outside -1 to 2 would throw.
     */
    private static final int[] STATE_ICONS = {
            android.R.drawable.stat_notify_error, android.R.drawable.presence_away,
            android.R.drawable.presence_invisible, android.R.drawable.presence_online
    };

    @Nullable @BindView(R.id.date) TextView date;
    @Nullable @BindView(R.id.time) TextView time;
    @Nullable @BindView(R.id.icon_read) ImageView iconRead;
    @Nullable @BindView(R.id.contents) TextView message;
    @Nullable @BindView(R.id.thumbnail) ImageView thumbnail;
    @Nullable @BindView(R.id.file_name) TextView fileName;
    @Nullable @BindView(R.id.file_type) TextView fileType;
    @Nullable @BindView(R.id.holder) RelativeLayout holder;
    @Nullable @BindView(R.id.progress) CircleProgress progress;
    @Nullable @BindView(R.id.iv_download) ImageView downloadIcon;
    @Nullable @BindView(R.id.bubble) ImageView bubble;
    @BindView(R.id.message) View messageBubble;

    private final BenihRecyclerAdapter.OnLongItemClickListener longItemClickListener;

    public MessageViewHolder(View itemView, BenihRecyclerAdapter.OnItemClickListener itemClickListener,
                             BenihRecyclerAdapter.OnLongItemClickListener longItemClickListener) {
        // Null is passed as the superclass's long-press listener; long presses are handled by
        // onMessageLongClick instead, which reports the bubble.
        super(itemView, itemClickListener, null);
        this.longItemClickListener = longItemClickListener;
        ButterKnife.bind(this, itemView);
        // The click is set on the bubble rather than on the whole row, so taps are taken from the
        // bubble itself.
        messageBubble.setOnClickListener(this::onClick);
    }

    /**
     * The text of an attachment's message "[file]url[/file]", or null for a plain message.
     */
    public static String fileUrl(Comment comment) {
        String text = comment.getMessage();
        // 6 and 7 are the lengths of "[file]" and "[/file]": "[file]files/a.pdf[/file]" gives
        // "files/a.pdf".
        return text != null && text.startsWith("[file]") && text.endsWith("[/file]") ? text.substring(6, text.length() - 7) : null;
    }

    @Override public void bind(Comment comment) {
        // A null sender email never matches, so such a message is shown as someone else's.
        boolean mine = LocalDataManager.getInstance().getAccountInfo().getEmail().equals(comment.getSenderEmail());
        ((LinearLayout) itemView).setGravity(mine ? Gravity.END : Gravity.START);
        String url = fileUrl(comment);
        // For an attachment only the last path segment shows, "a.pdf" for "files/a.pdf"; an admin
        // message shows adminMessage instead of message.
        message.setText(url != null ? Uri.parse(url).getLastPathSegment()
                : comment.isFromAdmin() ? comment.getAdminMessage() : comment.getMessage());
        // progress is transient and starts at 0, so an attachment shows the mark until progress
        // reaches 100.
        downloadIcon.setVisibility(url != null && comment.getProgress() < 100 ? View.VISIBLE : View.GONE);
        time.setText(new SimpleDateFormat("HH:mm", Locale.US).format(comment.getTime()));
        iconRead.setVisibility(mine ? View.VISIBLE : View.GONE);
        iconRead.setImageResource(STATE_ICONS[comment.getState() + 1]);
    }

    @OnLongClick(R.id.message)
    boolean onMessageLongClick() {
        longItemClickListener.onLongItemClick(messageBubble, getAdapterPosition());
        // Returning true consumes the long press, so it is not also delivered as a tap.
        return true;
    }
}
