/*
 * Shows the profile of a consultant handed in through the launching intent and lets the user start
 * a voice call, a video call or a chat with that consultant. onViewReady binds the views, recovers
 * the consultant from the intent or the saved state, fills every text view, and then makes visible
 * only the sections listed in the app configuration. All three click handlers apply the same gate
 * first: the account must be logged in and verified, or a login dialog is shown instead. Chat
 * either goes through a pre-chat dialog or fetches a chat room directly, and both paths end in
 * openQiscusChatRoom, which builds the SDK room and opens the chat screen. A failure caused by low
 * balance leads to the top-up dialog.
 */
package com.evtetra.mentoring.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qiscus.sdk.Qiscus;
import com.qiscus.sdk.data.model.QiscusChatRoom;
import com.evtetra.mentoring.Consultation;
import com.evtetra.mentoring.R;
import com.evtetra.mentoring.config.ProfileField;
import com.evtetra.mentoring.config.SpecificAppConfig;
import com.evtetra.mentoring.data.local.LocalDataManager;
import com.evtetra.mentoring.data.model.Call;
import com.evtetra.mentoring.data.model.ChatRoom;
import com.evtetra.mentoring.data.model.Consultant;
import com.evtetra.mentoring.data.model.Language;
import com.evtetra.mentoring.data.model.Specialty;
import com.evtetra.mentoring.data.remote.QonsumerApi;
import com.evtetra.mentoring.ui.dialog.LoginNeededDialog;
import com.evtetra.mentoring.ui.dialog.PreChatDialog;
import com.evtetra.mentoring.ui.dialog.TopUpNeededDialog;
import com.evtetra.mentoring.ui.view.AuthImageView;
import com.evtetra.mentoring.util.AndroidUtilities;
import com.evtetra.mentoring.util.CurrencyFormater;
import com.trello.rxlifecycle.android.ActivityEvent;

import id.zelory.benih.ui.BenihActivity;
import id.zelory.benih.util.BenihScheduler;

import java.io.IOException;
import java.util.List;

import retrofit2.HttpException;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ConsultantProfileActivity extends BenihActivity {

    /**
     * The same key is used for the intent extra and for the saved-state bundle, so generateIntent,
     * resolveUser and onSaveInstanceState must all keep using it.
     */
    private static final String KEY_CONSULTANT = "extra_lawyer";

    /**
     * Callers must start this activity with this intent; without the extra, and with no saved
     * state, the activity finishes at once.
     */
    public static Intent generateIntent(Context context, Consultant consultant) {
        Intent intent = new Intent(context, ConsultantProfileActivity.class);
        intent.putExtra(KEY_CONSULTANT, consultant);
        return intent;
    }

    @BindView(R.id.ivPhotoProfile)
    AuthImageView ivPhotoProfile;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.tvGender)
    TextView tvGender;
    @BindView(R.id.tvRating)
    TextView tvRating;
    @BindView(R.id.tvNationality)
    TextView tvNationality;
    @BindView(R.id.tvSpecialties)
    TextView tvSpecialties;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvRate)
    TextView tvRate;
    @BindView(R.id.tvSummary)
    TextView tvSummary;
    @BindView(R.id.ivStatus)
    ImageView ivStatus;
    @BindView(R.id.ivVideoCall)
    ImageView ivVideoCall;
    @BindView(R.id.ivVoiceCall)
    ImageView ivVoiceCall;
    @BindView(R.id.tvTestimony)
    TextView tvTestimony;
    @BindView(R.id.tvLanguage)
    TextView tvLanguage;
    @BindView(R.id.tvYearsOfTeaching)
    TextView tvYearsOfTeaching;
    @BindView(R.id.tvQualification)
    TextView tvQualification;
    @BindView(R.id.tvPassion)
    TextView tvPassion;
    @BindView(R.id.tvGrade)
    TextView tvGrade;
    /**
     * The layout containers below are only ever set to VISIBLE by hideProfileFields, so a section
     * missing from the configured list keeps whatever visibility the layout file gives it.
     */
    @BindView(R.id.layout_name)
    LinearLayout layoutName;
    @BindView(R.id.layout_location)
    LinearLayout layoutLocation;
    @BindView(R.id.layout_nationality)
    LinearLayout layoutNationality;
    @BindView(R.id.layout_specialties)
    LinearLayout layoutSpecialties;
    @BindView(R.id.layout_passion)
    LinearLayout layoutPassion;
    @BindView(R.id.layout_qualification)
    LinearLayout layoutQualification;
    @BindView(R.id.layout_rate)
    LinearLayout layoutRate;
    @BindView(R.id.layout_language)
    LinearLayout layoutLanguage;
    @BindView(R.id.layout_grade)
    LinearLayout layoutGrade;
    @BindView(R.id.layout_teaching_exp)
    LinearLayout layoutTeachingExp;
    @BindView(R.id.layout_age)
    LinearLayout layoutAge;
    @BindView(R.id.layout_gender)
    LinearLayout layoutGender;
    @BindView(R.id.layout_summary)
    LinearLayout layoutSummary;

    /**
     * Set only by resolveUser. It stays null only when the activity is finishing, and onViewReady
     * returns early in that case, so later code can read it without a null check.
     */
    private Consultant consultant;

    @Override
    protected int getResourceLayout() {
        return R.layout.activity_consultant_profile;
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        // Binding has to happen before resolveUser, because everything after it touches the bound
        // views.
        ButterKnife.bind(this);
        resolveUser(savedInstanceState);
        // finish() does not stop this method, so the return is what keeps bindUser from running
        // with a null consultant.
        if (consultant == null) {
            return;
        }

        collapsingToolbar.setCollapsedTitleTextColor(Color.WHITE);
        collapsingToolbar.setExpandedTitleColor(Color.WHITE);

        bindUser();

        hideProfileFields();
    }

    /**
     * Copies each consultant attribute into its view. Empty strings are shown as "-", so no row is
     * left blank. The photo placeholder and the gender label both check for the exact string
     * "female"; any other value gets the male placeholder and label.
     */
    private void bindUser() {
        collapsingToolbar.setTitle(consultantName());
        ivPhotoProfile.setImageUrl(consultant.getImage(), consultant.getGender().equals("female") ? R.drawable.ph_thumbnail_women : R.drawable.ph_thumbnail_man);
        // Availability only recolours the status dot and the call icons. The call handlers check
        // isAvailable again on their own, so a grey icon still receives clicks.
        if (consultant.isAvailable()) {
            ivStatus.setImageResource(R.drawable.circle_positive);
            tvStatus.setText(R.string.available);
            ivVideoCall.setColorFilter(ContextCompat.getColor(Consultation.getmApplication(), R.color.positive));
            ivVoiceCall.setColorFilter(ContextCompat.getColor(Consultation.getmApplication(), R.color.positive));
        } else {
            ivStatus.setImageResource(R.drawable.circle_grey);
            tvStatus.setText(R.string.not_available);
            ivVideoCall.setColorFilter(ContextCompat.getColor(Consultation.getmApplication(), R.color.divider));
            ivVoiceCall.setColorFilter(ContextCompat.getColor(Consultation.getmApplication(), R.color.divider));
        }

        tvName.setText(consultant.getFullname());
        // For example, an age of 30 becomes "30 years old"; the %d format needs an integer value.
        tvAge.setText(String.format("%d years old", consultant.getAge()));
        tvGender.setText(consultant.getGender().equals("female") ?
                AndroidUtilities.getString(R.string.consultant_profile_female) : AndroidUtilities.getString(R.string.consultant_profile_male));
        tvRating.setText(getString(R.string.rating_stars, consultant.getCurrentRating()));
        // A consultant with no country shows "-" instead of a name.
        tvNationality.setText(consultant.getCountry() == null ? "-" : consultant.getCountry().getName());
        tvSpecialties.setText(generateSpecialtiesText(consultant.getSpecialties()));
        // City is shown as it is, with no "-" fallback, unlike the fields below.
        tvLocation.setText(consultant.getCity());
        tvYearsOfTeaching.setText(consultant.getTeachingExp().isEmpty() ? "-" : consultant.getTeachingExp());
        tvQualification.setText(consultant.getQualification().isEmpty() ? "-" : consultant.getQualification());
        tvPassion.setText(consultant.getPassion().isEmpty() ? "-" : consultant.getPassion());
        tvTestimony.setText(consultant.getTestimony().isEmpty() ? "-" : consultant.getTestimony());
        tvRate.setText(CurrencyFormater.formatRate(consultant.getRate()));
        tvGrade.setText(consultant.getGrade().isEmpty() ? "-" : consultant.getGrade());
        tvLanguage.setText(generateLanguagesText(consultant.getLanguages()));
        tvSummary.setText(consultant.getSummaryBiography().isEmpty() ? "-" : consultant.getSummaryBiography());
    }

    // Makes visible only the profile sections enabled in the app configuration
    private void hideProfileFields() {
        // Walks the configured field ids in order. An id that matches no case is ignored, and a
        // repeated id only sets the same layout visible twice.
        for (int profileField : SpecificAppConfig.SHOW_CONSULTANT_PROFILE_FIELDS) {
            switch (profileField) {
                case ProfileField.NAME:
                    layoutName.setVisibility(View.VISIBLE);
                    break;
                case ProfileField.LOCATION:
                    layoutLocation.setVisibility(View.VISIBLE);
                    break;
                case ProfileField.NATIONALITY:
                    layoutNationality.setVisibility(View.VISIBLE);
                    break;
                case ProfileField.SPECIALTIES:
                    layoutSpecialties.setVisibility(View.VISIBLE);
                    break;
                case ProfileField.RATE:
                    layoutRate.setVisibility(View.VISIBLE);
                    break;
                case ProfileField.LANGUAGE:
                    layoutLanguage.setVisibility(View.VISIBLE);
                    break;
                case ProfileField.GRADE:
                    layoutGrade.setVisibility(View.VISIBLE);
                    break;
                case ProfileField.GENDER:
                    layoutGender.setVisibility(View.VISIBLE);
                    break;
                case ProfileField.PASSION:
                    layoutPassion.setVisibility(View.VISIBLE);
                    break;
                case ProfileField.QUALIFICATION_AND_CERTIFICATION:
                    layoutQualification.setVisibility(View.VISIBLE);
                    break;
                case ProfileField.YEARS_OF_TEACHING_EXPERIENCE:
                    layoutTeachingExp.setVisibility(View.VISIBLE);
                    break;
                case ProfileField.AGE:
                    layoutAge.setVisibility(View.VISIBLE);
                    break;
                case ProfileField.SUMMARY:
                    layoutSummary.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Prefers the intent extra and falls back to the saved bundle only when the extra is missing.
     * If both are empty it calls finish(), and onViewReady relies on the field staying null to
     * stop early.
     */
    private void resolveUser(Bundle savedInstanceState) {
        consultant = getIntent().getParcelableExtra(KEY_CONSULTANT);
        if (consultant == null && savedInstanceState != null) {
            consultant = savedInstanceState.getParcelable(KEY_CONSULTANT);
        }
        if (consultant == null) {
            finish();
        }
    }

    /**
     * Shortens the toolbar title. A 20-character name becomes its first 16 characters plus "..."
     * (19 characters); a name of exactly 16 characters is left unchanged.
     */
    private String consultantName() {
        return consultant.getFullname().length() > 16 ? consultant.getFullname().substring(0, 16) + "..." : consultant.getFullname();
    }

    /**
     * Joins the descriptions with ", " and puts no separator after the last one, so [Math,
     * Physics] gives "Math, Physics". A null or empty list gives "-".
     */
    private String generateSpecialtiesText(List<Specialty> specialtyList) {
        if (specialtyList == null || specialtyList.isEmpty()) {
            return "-";
        }
        String s = "";
        int size = specialtyList.size();
        for (int i = 0; i < size; i++) {
            s += specialtyList.get(i).getDescription();
            if (i < size - 1) {
                s += ", ";
            }
        }
        return s;
    }

    /**
     * Same joining rule as generateSpecialtiesText, applied to language names. This method returns
     * "-" only for an empty list.
     */
    private String generateLanguagesText(List<Language> languageList) {
        if (languageList.isEmpty()) {
            return "-";
        }
        String s = "";
        int size = languageList.size();
        for (int i = 0; i < size; i++) {
            s += languageList.get(i).getName();
            if (i < size - 1) {
                s += ", ";
            }
        }
        return s;
    }

    /**
     * Voice call. It shows the login dialog for a guest or unverified account. It builds a Call
     * only when the consultant is available and otherwise shows a toast. The final boolean
     * argument is the only difference from startVideoCall.
     */
    @OnClick(R.id.ivVoiceCall)
    public void startVoiceCall() {
        if ((!LocalDataManager.getInstance().isLogged()) ||
                (!LocalDataManager.getInstance().getAccountInfo().isVerified())) {
            LoginNeededDialog.newInstance().show(getSupportFragmentManager(), "LoginNeeded");
            return;
        }

        if (consultant.isAvailable()) {
            Call call = Call.generateCallFromMe(consultant.getId(), consultant.getFullname(), consultant.getEmail(),
                    consultant.getImage(), consultant.getRate(), consultant.getGender(), true,
                    false);
            startActivity(CallActivity.generateIntent(this, call));
        } else {
            Toast.makeText(this, AndroidUtilities.getString(R.string.consultant_profile_consultant_not_available), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Video call. It follows the same gate and availability check as startVoiceCall and passes
     * true as the final argument of generateCallFromMe.
     */
    @OnClick(R.id.ivVideoCall)
    public void startVideoCall() {
        if ((!LocalDataManager.getInstance().isLogged()) ||
                (!LocalDataManager.getInstance().getAccountInfo().isVerified())) {
            LoginNeededDialog.newInstance().show(getSupportFragmentManager(), "LoginNeeded");
            return;
        }

        if (consultant.isAvailable()) {
            Call call = Call.generateCallFromMe(consultant.getId(), consultant.getFullname(), consultant.getEmail(),
                    consultant.getImage(), consultant.getRate(), consultant.getGender(), true,
                    true);
            startActivity(CallActivity.generateIntent(this, call));
        } else {
            Toast.makeText(this, AndroidUtilities.getString(R.string.consultant_profile_consultant_not_available), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Chat entry point. After the login gate, a locally stored flag decides whether PreChatDialog
     * handles the room request or this method fetches the pre-chat room itself.
     */
    @OnClick(R.id.btnChat)
    public void openPreChat() {
        if ((!LocalDataManager.getInstance().isLogged()) ||
                (!LocalDataManager.getInstance().getAccountInfo().isVerified())) {
            LoginNeededDialog.newInstance().show(getSupportFragmentManager(), "LoginNeeded");
            return;
        }

        if (LocalDataManager.getInstance().isNeedToShowPreChatDialog()) {
            // The dialog owns the request. It reports back either a ready chat room, which is
            // opened the same way as on the direct path, or a balance shortfall, which opens the
            // top-up dialog.
            PreChatDialog.newInstance(new PreChatDialog.Listener() {
                @Override
                public void startPreChat(ChatRoom chatRoom) {
                    openQiscusChatRoom(consultant, chatRoom);
                }

                @Override
                public void onBalanceNotEnough() {
                    showTopUpDialog();
                }
            }, consultant.getId()).show(getSupportFragmentManager(), "PRE_CHAT");
        } else {
            // The progress dialog is dismissed in both callbacks and also in doOnUnsubscribe. When
            // bindUntilEvent cuts the request off at DESTROY, no callback runs, and the
            // unsubscribe hook is what still closes it.
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(AndroidUtilities.getString(R.string.consultant_profile_please_wait));
            progressDialog.show();

            QonsumerApi.getInstance().getPreChat(consultant.getId())
                    .compose(BenihScheduler.pluck().applySchedulers(BenihScheduler.Type.IO))
                    .compose(this.<ChatRoom>bindUntilEvent(ActivityEvent.DESTROY))
                    .doOnUnsubscribe(progressDialog::dismiss)
                    .subscribe(new Action1<ChatRoom>() {
                        @Override
                        public void call(ChatRoom chatRoom) {
                            openQiscusChatRoom(consultant, chatRoom);
                            progressDialog.dismiss();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                            // Errors are routed by their message text. A message containing
                            // "balance" opens the top-up flow; any other message is shown as a
                            // toast.
                            if (throwable.getMessage() != null && throwable.getMessage().contains("balance")) {
                                showTopUpDialog();
                            } else {
                                Toast.makeText(ConsultantProfileActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                            progressDialog.dismiss();
                        }
                    });
        }
    }

    /**
     * Builds the SDK chat room for the consultant's SDK email, titled with the full name. The
     * build subscribes on the IO scheduler and observes on the main thread, so the map step and
     * startActivity run on the UI thread. The map step pairs the SDK room with the server-side
     * ChatRoom in the chat screen intent.
     */
    private void openQiscusChatRoom(Consultant consultant, final ChatRoom chatRoom) {
        Qiscus.buildChatRoomWith(consultant.getSdkEmail())
                .withTitle(consultant.getFullname())
                .build()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<QiscusChatRoom, Intent>() {
                    @Override
                    public Intent call(QiscusChatRoom qiscusChatRoom) {
                        return ChatroomQiscusActivity.generateIntent(ConsultantProfileActivity.this, qiscusChatRoom, chatRoom);
                    }
                })
                .subscribe(new Action1<Intent>() {
                    @Override
                    public void call(Intent intent) {
                        startActivity(intent);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        // An HTTP failure shows the server's error body. Reading that body can
                        // itself throw IOException, which is only logged, so in that case no toast
                        // appears.
                        if (throwable instanceof HttpException) {
                            HttpException e = (HttpException) throwable;
                            try {
                                Toast.makeText(ConsultantProfileActivity.this, e.response().errorBody().string(), Toast.LENGTH_SHORT).show();
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        } else if (throwable instanceof IOException) {
                            Toast.makeText(ConsultantProfileActivity.this, "Cannot connect to qiscus server!", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(ConsultantProfileActivity.this, "Unexpected error!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Offers a top-up. Confirming opens TopUpActivity, and cancelling does nothing, so the user
     * stays on this profile.
     */
    private void showTopUpDialog() {
        TopUpNeededDialog.newInstance(new TopUpNeededDialog.Listener() {
            @Override
            public void openTopUp() {
                startActivity(new Intent(ConsultantProfileActivity.this, TopUpActivity.class));
            }

            @Override
            public void onCancelled() {
            }
        }).show(getSupportFragmentManager(), "TopUp Needed");
    }

    /**
     * Stores the consultant under the same key, so resolveUser can restore it when the intent
     * extra is unavailable after recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(KEY_CONSULTANT, consultant);
    }
}
