/*
 * Renders one call log row and turns taps on its chat, voice and video icons into EventBus events.
 * The adapter sets the date flag before bind runs. bind fills the common fields from the first
 * callee, setCallLogType then switches the visible container and tints by log type, and the click
 * handlers are set for the current item last. A call event is posted only for an available callee;
 * otherwise an error event is posted.
 */
package com.evtetra.mentoring.ui.adapter.viewHolder;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtetra.mentoring.Consultation;
import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.model.Call;
import com.evtetra.mentoring.data.model.CallLog;
import com.evtetra.mentoring.data.model.Callee;
import com.evtetra.mentoring.event.ErrorEvent;
import com.evtetra.mentoring.event.OpenConsultationChatEvent;
import com.evtetra.mentoring.event.StartCallClickEvent;
import com.evtetra.mentoring.ui.view.CircularImageView;
import com.evtetra.mentoring.util.AndroidUtilities;
import com.evtetra.mentoring.util.DateUtil;

import id.zelory.benih.ui.adapter.BenihRecyclerAdapter;
import id.zelory.benih.ui.adapter.viewholder.BenihItemViewHolder;

import org.greenrobot.eventbus.EventBus;

public class ConsultationLogViewHolder extends BenihItemViewHolder<CallLog> {

  @BindView(R.id.tv_photo_profile) CircularImageView tvPhotoProfile;
  @BindView(R.id.tv_name) TextView tvName;
  @BindView(R.id.iv_video_call) ImageView ivVideoCall;
  @BindView(R.id.iv_voice_call) ImageView ivVoiceCall;
  @BindView(R.id.tv_status) TextView tvStatus;
  @BindView(R.id.tv_1) TextView tv1;
  @BindView(R.id.tv_2) TextView tv2;
  @BindView(R.id.tv_3) TextView tv3;
  @BindView(R.id.iv_1) ImageView iv1;
  @BindView(R.id.iv_2) ImageView iv2;
  @BindView(R.id.iv_3) ImageView iv3;
  @BindView(R.id.tv_date_log) TextView tvDateLog;
  @BindView(R.id.tv_admin_flag) TextView adminFlag;
  @BindView(R.id.item2) LinearLayout item2;

  @BindView(R.id.call_container) LinearLayout callContainer;
  @BindView(R.id.chat_container) RelativeLayout chatContainer;

  @BindView(R.id.iv_type_chat) ImageView ivTypeChat;
  @BindView(R.id.iv_notif_chat) ImageView ivNotifChat;
  @BindView(R.id.tv_status_chat) TextView tvStatusChat;

  /**
   * Whether the date header shows. The adapter sets it for each position before binding, since
   * only the adapter can see the row above.
   */
  private boolean showDate;

  public ConsultationLogViewHolder(View itemView,
      BenihRecyclerAdapter.OnItemClickListener itemClickListener,
      BenihRecyclerAdapter.OnLongItemClickListener longItemClickListener) {
    super(itemView, itemClickListener, longItemClickListener);
    ButterKnife.bind(this, itemView);
  }

  public void setShowDate(boolean showDate) {
    this.showDate = showDate;
  }

  /**
   * Every callee value comes from the first callee, so a log must hold at least one callee or
   * get(0) throws.
   */
  @Override public void bind(CallLog item) {
    tvDateLog.setVisibility(showDate ? View.VISIBLE : View.GONE);
    tvDateLog.setText(DateUtil.toTodayOrDate(item.getCallDate()));
    // The second argument is picked by gender: exactly "female" selects the women thumbnail, and
    // any other value selects the man thumbnail.
    tvPhotoProfile.setImageUrl(item.getCallees().get(0).getImage(),item.getCallees().get(0).getGender().equals("female")?R.drawable.ph_thumbnail_women: R.drawable.ph_thumbnail_man);
    tvStatus.setTextColor(ContextCompat.getColor(Consultation.getmApplication(),
        item.getCallees().get(0).isAvailable() ? R.color.positive : R.color.divider));
    tvStatus.setText(item.getCallees().get(0).isAvailable() ? AndroidUtilities.getString(R.string.online)
        : AndroidUtilities.getString(R.string.offline));
    tvName.setText(item.getCallees().get(0).getName());
    tv1.setText(item.getCallees().get(0).getSpecialty().getTitle());
    iv3.setImageResource(R.drawable.ic_info_location);
    // An empty city shows as a dash. For admin logs in CURRENT, setCallLogType later overwrites
    // this text, which is why it runs after this line.
    tv3.setText(!item.getCallees().get(0).getCity().isEmpty() ? item.getCallees().get(0).getCity() : "-");

    setCallLogType(item);
    // The listeners are reset on every bind so the lambdas capture this item. A recycled holder
    // would otherwise act on the item it showed before.
    ivTypeChat.setOnClickListener(view -> openConsultationChat(item));
    ivVoiceCall.setOnClickListener(view -> startVoiceCall(item.getCallees().get(0)));
    ivVideoCall.setOnClickListener(view -> startVideoCall(item.getCallees().get(0)));
  }

  /**
   * Each case sets the admin flag, the second info row and both containers explicitly, because
   * reused holders would otherwise keep visibility from a row of another type. CURRENT shows the
   * chat container, while PENDING and MISSED show the call buttons. Any other type leaves these
   * views unchanged.
   */
  private void setCallLogType(CallLog item) {
    switch (item.getType()) {
      case CURRENT:
        adminFlag.setVisibility(item.isAdmin() ? View.VISIBLE : View.GONE);
        item2.setVisibility(item.isAdmin() ? View.GONE : View.VISIBLE);
        if (item.isAdmin()) {
          tv3.setText(R.string.pinned_chat);
        }
        iv2.setImageResource(R.drawable.ic_info_time);
        // Chat-only logs show the time left until archiving. Other logs show the call duration.
        if (item.isChatOnly()) {
          tv2.setText(DateUtil.getReadableDiffFromNow(item.getWillBeArchived()));
        } else {
          tv2.setText(DateUtil.formatDuration(item.getDuration()));
        }
        callContainer.setVisibility(View.GONE);
        chatContainer.setVisibility(View.VISIBLE);

        // Archived logs tint the chat icon and status text in the negative colour; the rest use
        // the positive colour. The unread badge shows only for a count above zero.
        ivTypeChat.setColorFilter(ContextCompat.getColor(Consultation.getmApplication(),
            item.isArchived() ? R.color.negative : R.color.positive));
        ivNotifChat.setVisibility(item.getUnread() > 0 ? View.VISIBLE : View.GONE);
        tvStatusChat.setText(
            item.isArchived() ? AndroidUtilities.getString(R.string.archived) : AndroidUtilities.getString(R.string.chat));
        tvStatusChat.setTextColor(ContextCompat.getColor(Consultation.getmApplication(),
            item.isArchived() ? R.color.negative : R.color.positive));
        break;
      case PENDING:
        adminFlag.setVisibility(View.GONE);
        item2.setVisibility(View.VISIBLE);
        iv2.setImageResource(R.drawable.ic_info_message);
        tv2.setText("-");

        chatContainer.setVisibility(View.GONE);
        callContainer.setVisibility(View.VISIBLE);

        // The icons get the positive tint when the first callee is available and the divider
        // colour otherwise, matching the status text set in bind.
        ivVideoCall.setColorFilter(ContextCompat.getColor(Consultation.getmApplication(),
            item.getCallees().get(0).isAvailable() ? R.color.positive : R.color.divider));
        ivVoiceCall.setColorFilter(ContextCompat.getColor(Consultation.getmApplication(),
            item.getCallees().get(0).isAvailable() ? R.color.positive : R.color.divider));
        break;
      case MISSED:
        adminFlag.setVisibility(View.GONE);
        item2.setVisibility(View.GONE);
        tv2.setText("-");

        chatContainer.setVisibility(View.GONE);
        callContainer.setVisibility(View.VISIBLE);

        ivVideoCall.setColorFilter(ContextCompat.getColor(Consultation.getmApplication(),
            item.getCallees().get(0).isAvailable() ? R.color.positive : R.color.divider));
        ivVoiceCall.setColorFilter(ContextCompat.getColor(Consultation.getmApplication(),
            item.getCallees().get(0).isAvailable() ? R.color.positive : R.color.divider));
        break;
    }
  }

  /**
   * Opening the chat is left to subscribers of the default bus; the holder only posts the log.
   */
  public void openConsultationChat(CallLog consultation) {
    EventBus.getDefault().post(new OpenConsultationChatEvent(consultation));
  }

  /**
   * Builds a call from the callee's id, name, email, image, rate and gender. The voice and video
   * variants differ only in the last flag, which is false here. An unavailable callee gets an
   * ErrorEvent with the not-available message instead.
   */
  public void startVoiceCall(Callee item) {
    if (item.isAvailable()) {
      Call call = Call.generateCallFromMe(item.getId(), item.getName(), item.getEmail(),
          item.getImage(), item.getRate(), item.getGender(), true, false);
      EventBus.getDefault().post(new StartCallClickEvent(call));
    } else {
      EventBus.getDefault().post(
          new ErrorEvent(AndroidUtilities.getString(R.string.consultant_not_available)));
    }
  }

  /**
   * Same as startVoiceCall, except the last flag passed is true.
   */
  public void startVideoCall(Callee item) {
    if (item.isAvailable()) {
      Call call = Call.generateCallFromMe(item.getId(), item.getName(), item.getEmail(),
          item.getImage(), item.getRate(), item.getGender(), true, true);
      EventBus.getDefault().post(new StartCallClickEvent(call));
    } else {
      EventBus.getDefault().post(
          new ErrorEvent(AndroidUtilities.getString(R.string.consultant_not_available)));
    }
  }
}
