/*
 * Wires the views of a consultation log row into the matching fields of a
 * ConsultationLogViewHolder, then clears them later. The constructor looks up each of nineteen
 * view ids under the row's root view and writes each typed result straight into the holder's
 * fields, so those fields cannot be private. unbind releases the holder once, and a second call
 * fails because the stored target is already null.
 */
package com.evtetra.mentoring.ui.adapter.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.ui.view.CircularImageView;

public class ConsultationLogViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound. It is non-null from construction until the first unbind, and its null
     * state is what marks the bindings as cleared.
     */
    private ConsultationLogViewHolder target;

    /**
     * Must run on the main thread. Each lookup is required: if an id is absent under source, or
     * the view is not of the given class, the ButterKnife helper throws. The quoted field text is
     * what names the field in that error.
     */
    @UiThread
    public ConsultationLogViewHolder_ViewBinding(ConsultationLogViewHolder target, View source) {
        this.target = target;

        target.tvDateLog = Utils.findRequiredViewAsType(source, R.id.tv_date_log, "field 'tvDateLog'", TextView.class);
        // Despite the tv_ prefix on the id, this view is a CircularImageView, and the class
        // argument must match for the lookup to succeed.
        target.tvPhotoProfile = Utils.findRequiredViewAsType(source, R.id.tv_photo_profile, "field 'tvPhotoProfile'", CircularImageView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
        target.item2 = Utils.findRequiredViewAsType(source, R.id.item2, "field 'item2'", LinearLayout.class);
        target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
        target.ivTypeChat = Utils.findRequiredViewAsType(source, R.id.iv_type_chat, "field 'ivTypeChat'", ImageView.class);
        target.ivNotifChat = Utils.findRequiredViewAsType(source, R.id.iv_notif_chat, "field 'ivNotifChat'", ImageView.class);
        target.tvStatusChat = Utils.findRequiredViewAsType(source, R.id.tv_status_chat, "field 'tvStatusChat'", TextView.class);
        target.chatContainer = Utils.findRequiredViewAsType(source, R.id.chat_container, "field 'chatContainer'", RelativeLayout.class);
        target.ivVideoCall = Utils.findRequiredViewAsType(source, R.id.iv_video_call, "field 'ivVideoCall'", ImageView.class);
        target.ivVoiceCall = Utils.findRequiredViewAsType(source, R.id.iv_voice_call, "field 'ivVoiceCall'", ImageView.class);
        target.callContainer = Utils.findRequiredViewAsType(source, R.id.call_container, "field 'callContainer'", LinearLayout.class);
        // The lookup goes by id. The field name adminFlag only appears in the quoted error text.
        target.adminFlag = Utils.findRequiredViewAsType(source, R.id.tv_admin_flag, "field 'adminFlag'", TextView.class);
    }

    /**
     * The target is copied to a local and nulled before any field is touched, so a repeated call
     * hits the null check and throws instead of running again. Overrides must call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        ConsultationLogViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDateLog = null;
        target.tvPhotoProfile = null;
        target.tvStatus = null;
        target.tvName = null;
        target.iv1 = null;
        target.tv1 = null;
        target.iv2 = null;
        target.tv2 = null;
        target.item2 = null;
        target.iv3 = null;
        target.tv3 = null;
        target.ivTypeChat = null;
        target.ivNotifChat = null;
        target.tvStatusChat = null;
        target.chatContainer = null;
        target.ivVideoCall = null;
        target.ivVoiceCall = null;
        target.callContainer = null;
        target.adminFlag = null;
    }
}
