/*
 * Shows one Consultant in a search result row and turns call and pre-chat requests for that
 * consultant into EventBus events. bind() fills in the price, photo, name and first specialty. The
 * request methods check the login state held by the LocalDataManager singleton, then post either a
 * request event or an ErrorEvent on the default bus, leaving any follow-up to its subscribers.
 */
package com.evtetra.mentoring.ui.adapter.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtetra.mentoring.R;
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

public class FindConsultantViewHolder extends BenihItemViewHolder<Consultant> {
    @BindView(R.id.tv_photo_profile) CircularImageView tvPhotoProfile;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_specialties) TextView tvSpecialties;
    @BindView(R.id.tvPrizeChat) TextView tvPrizeChat;

    public FindConsultantViewHolder(View itemView, BenihRecyclerAdapter.OnItemClickListener itemClickListener, BenihRecyclerAdapter.OnLongItemClickListener longItemClickListener) {
        super(itemView, itemClickListener, longItemClickListener);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(Consultant consultant) {
        // The rate is compared for exact equality with zero. A rate of 0.0 shows the fixed label
        // "Gratis", while any nonzero rate, even 0.01, uses the consultant's own formatted rate
        // string.
        if (consultant.getRate() == 0.0) {
            tvPrizeChat.setText("Gratis");
        } else {
            tvPrizeChat.setText(consultant.getRateInString());
        }
        // The drawable argument is chosen by gender. Only the exact string "female" gets the women
        // thumbnail; anything else, including "Female", gets the man thumbnail. getGender() must
        // be non-null, since equals is called on it.
        tvPhotoProfile.setImageUrl(consultant.getImage(),
            consultant.getGender().equals("female") ? R.drawable.ph_thumbnail_women : R.drawable.ph_thumbnail_man);
        tvName.setText(consultant.getFullname());
        tvSpecialties.setText(generateSpecialtiesText(consultant.getSpecialties()));
    }

    /**
     * Uses only the first specialty, so a list [A, B] shows A's description. A null or empty list
     * shows "-".
     */
    private String generateSpecialtiesText(List<Specialty> specialties) {
        return specialties != null && !specialties.isEmpty() ? specialties.get(0).getDescription() : "-";
    }

    /**
     * The login test comes first and short-circuits, so getAccountInfo() is only read for a
     * logged-in user. A logged-in but unverified account gets the same "LOGIN_NEEDED" error as a
     * logged-out one. Only an available consultant yields a Call, and its final argument false is
     * the one difference from startVideoCall.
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
     * Same checks and error events as startVoiceCall. The last Call argument is true here.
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
     * The free pre-chat flag is written to LocalDataManager before the login check. It is
     * therefore updated from this consultant even when the request ends in a "LOGIN_NEEDED" error.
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
     * Posts the chat room event with no login or availability check, unlike the other request
     * methods.
     */
    private void openQiscusChatRoom(Consultant consultant) {
        EventBus.getDefault().post(new OpenQiscusChatRoomEvent(consultant));
    }
}
