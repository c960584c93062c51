/*
 * Shows the verification-success screen built from the user profile stored in Preferences: the
 * photo, the name framed by optional titles, and the faculty with the entry year. One action opens
 * profile editing with the stored profile. The other skips to the main screen in a fresh task.
 */
package com.bi.cozer.upn.ui.verification;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseActivities;
import com.bi.cozer.upn.model.response.user.UserProfile;
import com.bi.cozer.upn.persistence.Preferences;
import com.bi.cozer.upn.ui.main.MainActivity_;
import com.bi.cozer.upn.ui.profile.userprofile.EditUserProfileActivity_;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

public class VerificationSuccessActivity extends BaseActivities {

    @BindView(R.id.ivProfile)
    CircleImageView ivProfile;
    @BindView(R.id.btnLengkapiProfile)
    Button btnLengkapiProfile;
    @BindView(R.id.tvLewati)
    TextView tvLewati;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvJurusan)
    TextView tvJurusan;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_verification_success);
        // Views must be bound before initData and initOnClickView touch them.
        ButterKnife.bind(this);
        initData();
        initOnClickView();
    }

    private void initData() {
        UserProfile userProfile = Preferences.getUserProfile();
        // An exception thrown while starting the image load is printed and ignored, so the text
        // fields below are still filled. Glide shows the default drawable both while loading and
        // when the load fails.
        try {
            Glide.with(getApplicationContext())
                    .load(userProfile.getImage())
                    .placeholder(R.drawable.ic_img_default_profile)
                    .error(R.drawable.ic_img_default_profile)
                    .dontAnimate()
                    .into(ivProfile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String name = userProfile.getName();
        // Null or empty titles add nothing, so no stray spaces appear. For example, first title A,
        // name B and last title C give "A B C"; with both titles empty the text is just "B".
        String firstTitle = TextUtils.isEmpty(userProfile.getFirst_title()) ? "" : userProfile.getFirst_title() + " ";
        String lastTitle = (TextUtils.isEmpty(userProfile.getLast_title()) ? "" : " " + userProfile.getLast_title());

        tvName.setText(firstTitle + name + lastTitle);
        tvJurusan.setText(userProfile.getFaculty() + " " + userProfile.getYear_entry());
    }

    private void initOnClickView() {
        // Reads the profile from Preferences again at click time and passes it under the extra key
        // "user".
        btnLengkapiProfile.setOnClickListener(v -> EditUserProfileActivity_.intent(VerificationSuccessActivity.this)
                .extra("user", Preferences.getUserProfile())
                .start());
        // CLEAR_TASK together with NEW_TASK drops every activity of the current task, so pressing
        // back from the main screen does not return here.
        tvLewati.setOnClickListener(v -> MainActivity_.intent(VerificationSuccessActivity.this)
                .flags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK)
                .start());
    }
}
