/*
 * Renders a Consultant inside a card-wrapped row and, like FindConsultantViewHolder, converts call
 * and pre-chat requests into EventBus events. bind() sets the price text, photo placeholder, name
 * and first specialty, calling configUi partway through. The request methods read login and
 * verification state from the LocalDataManager singleton, then post either a request event or an
 * ErrorEvent on the default bus.
 */
package com.evtetra.mentoring.ui.adapter.viewHolder;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.config.SpecificAppConfig;
import com.evtetra.mentoring.data.local.LocalDataManager;
import com.evtetra.mentoring.data.model.Call;
import com.evtetra.mentoring.data.model.Consultant;
import com.evtetra.mentoring.data.model.Specialty;
import com.evtetra.mentoring.event.ErrorEvent;
import com.evtetra.mentoring.event.OpenPreChatEvent;
import com.evtetra.mentoring.event.OpenQiscusChatRoomEvent;
import com.evtetra.mentoring.event.StartCallClickEvent;
import com.evtetra.mentoring.ui.view.CircularImageView;
import com.evtetra.mentoring.util.AndroidUtilities;

import id.zelory.benih.ui.adapter.BenihRecyclerAdapter;
import id.zelory.benih.ui.adapter.viewholder.BenihItemViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FindConsultantViewHolderFilter extends BenihItemViewHolder<Consultant> {
    /**
     * Card that wraps the row, bound together with the other views.
     */
    @BindView(R.id.cvConsultation) CardView cvConsultation;
    @BindView(R.id.tv_photo_profile) CircularImageView tvPhotoProfile;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_specialties) TextView tvSpecialties;
    @BindView(R.id.tvPrizeChat) TextView tvPrizeChat;

    public FindConsultantViewHolderFilter(View itemView, BenihRecyclerAdapter.OnItemClickListener itemClickListener, BenihRecyclerAdapter.OnLongItemClickListener longItemClickListener) {
        super(itemView, itemClickListener, longItemClickListener);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(Consultant consultant) {
        // Exact zero check: a rate of 0.0 displays "Gratis", and any other value, however small,
        // shows getRateInString().
        if (consultant.getRate() == 0.0) {
            tvPrizeChat.setText("Gratis");
        } else {
            tvPrizeChat.setText(consultant.getRateInString());
        }
        configUi();
        // Gender must be non-null. Only the exact value "female" selects the women placeholder;
        // every other value selects the man placeholder.
        tvPhotoProfile.setImageUrl(consultant.getImage(), consultant.getGender().equals("female") ? R.drawable.ph_thumbnail_women : R.drawable.ph_thumbnail_man);
        tvName.setText(consultant.getFullname());
        tvSpecialties.setText(generateSpecialtiesText(consultant.getSpecialties()));
    }

    /**
     * Uses the first specialty only: a list [A, B] yields A's description, and a null or empty
     * list yields "-".
     */
    private String generateSpecialtiesText(List<Specialty> specialties) {
        return specialties != null && !specialties.isEmpty() ? specialties.get(0).getDescription() : "-";
    }

    /**
     * Requires a logged-in, verified account. isLogged() short-circuits, so account info is read
     * only when the user is logged in. If that check fails, it posts "LOGIN_NEEDED". An
     * unavailable consultant gets the localized not-available message. Otherwise a Call with last
     * flag false goes out in a StartCallClickEvent.
     */
    public void startVoiceCall(Consultant consultant) {
        if (LocalDataManager.getInstance().isLogged() && LocalDataManager.getInstance().getAccountInfo().isVerified()) {
            if (consultant.isAvailable()) {
                Call call = Call.generateCallFromMe(
                        consultant.getId(),
                        consultant.getFullname(),
                        consultant.getEmail(),
                        consultant.getImage(),
                        consultant.getRate(),
                        consultant.getGender(),
                        true,
                        false);
                EventBus.getDefault().post(new StartCallClickEvent(call));
            } else {
                EventBus.getDefault().post(new ErrorEvent(AndroidUtilities.getString(R.string.consultant_not_available)));
            }
        } else {
            EventBus.getDefault().post(new ErrorEvent("LOGIN_NEEDED"));
        }
    }

    /**
     * Same checks and events as startVoiceCall. The only change is the last Call flag, which is
     * true here.
     */
    public void startVideoCall(Consultant consultant) {
        if (LocalDataManager.getInstance().isLogged() && LocalDataManager.getInstance().getAccountInfo().isVerified()) {
            if (consultant.isAvailable()) {
                Call call = Call.generateCallFromMe(
                        consultant.getId(),
                        consultant.getFullname(),
                        consultant.getEmail(),
                        consultant.getImage(),
                        consultant.getRate(),
                        consultant.getGender(),
                        true,
                        true);
                EventBus.getDefault().post(new StartCallClickEvent(call));
            } else {
                EventBus.getDefault().post(new ErrorEvent(AndroidUtilities.getString(R.string.consultant_not_available)));
            }
        } else {
            EventBus.getDefault().post(new ErrorEvent("LOGIN_NEEDED"));
        }
    }

    /**
     * Stores the consultant's free pre-chat flag first, whatever the login state. It then posts
     * OpenPreChatEvent only for a verified, logged-in user.
     */
    public void openPreChat(Consultant consultant) {
        if (consultant.isFreePrechat()) {
            LocalDataManager.getInstance().setFreePrechat(true);
        } else {
            LocalDataManager.getInstance().setFreePrechat(false);
        }
        if (LocalDataManager.getInstance().isLogged() && LocalDataManager.getInstance().getAccountInfo().isVerified()) {
            EventBus.getDefault().post(new OpenPreChatEvent(consultant));
        } else {
            EventBus.getDefault().post(new ErrorEvent("LOGIN_NEEDED"));
        }
    }

    /**
     * Posts the chat room event directly, without the login check the other methods make.
     */
    private void openQiscusChatRoom(Consultant consultant) {
        EventBus.getDefault().post(new OpenQiscusChatRoomEvent(consultant));
    }

    private void configUi() {
        if (SpecificAppConfig.SHOW_CALL_FIND_CONSULTATION) {
        }
    }
}
