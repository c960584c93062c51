/*
 * Shows the signed-in user's profile summary (photo, name, major with entry year, points and a
 * verification badge) and opens other screens from its buttons and cards. The profile is read from
 * Preferences and written into the views by initProfile, both when the hosting activity is created
 * and again on every resume, so changes saved elsewhere appear when the user comes back. The
 * userProfile field keeps the last profile shown, and the profile button passes it on. The click
 * handlers and view fields are bound by the OtherFragment_ subclass, which is also what
 * newInstance creates.
 */
package com.bi.cozer.upn.ui.other;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseFragment;
import com.bi.cozer.upn.model.response.user.UserProfile;
import com.bi.cozer.upn.persistence.Preferences;
import com.bi.cozer.upn.ui.direktori.DirektoriAct;
import com.bi.cozer.upn.ui.event.EventAct;
import com.bi.cozer.upn.ui.knowledge.KnowledgeActivity;
import com.bi.cozer.upn.ui.loker.LokerMagangAct;
import com.bi.cozer.upn.ui.profile.userprofile.UserProfileActivity_;
import com.bumptech.glide.Glide;
import com.evtetra.mentoring.Consultation;
import com.evtetra.mentoring.config.SpecificAppConfig;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_other)
public class OtherFragment extends BaseFragment{
    @ViewById TextView tvFullname;
    @ViewById TextView tvFaculty;
    @ViewById TextView tvPoint;
    @ViewById ImageView ivVerification;
    @ViewById ImageView ivProfile;
    @ViewById CardView cvEvent;
    @ViewById CardView cvMentoring;
    @ViewById CardView cvKnowledge;
    /**
     * Last profile shown by initProfile; null until onActivityCreated runs, and sent as the "user"
     * extra to the profile screen.
     */
    private UserProfile userProfile;

    public static OtherFragment newInstance(){
        Bundle args = new Bundle();
        // Creates the OtherFragment_ subclass rather than this class, because only that subclass
        // inflates the layout, fills the @ViewById fields and wires the click methods; the
        // arguments Bundle is empty.
        OtherFragment fragment = new OtherFragment_();
        fragment.setArguments(args);

        return fragment;
    }

    
    @Override public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so the @ViewById fields are already bound when initProfile
        // writes to them.
        UserProfile userProfile = Preferences.getUserProfile();
        initProfile(userProfile);
    }




    private void initProfile(UserProfile data) {
        this.userProfile = data;
        // The default profile drawable shows while the image loads and also if loading fails;
        // dontAnimate skips Glide's fade-in.
        Glide.with(this).load(data.getImage()).placeholder(R.drawable.ic_img_default_profile).error(R.drawable.ic_img_default_profile).dontAnimate().into(ivProfile);
        tvFullname.setText(data.getName());
        // Major and entry year are joined by one space, e.g. a major of "Biology" and a year of
        // 2016 show as "Biology 2016".
        tvFaculty.setText(data.getMajor() + " " + data.getYear_entry());
        // Appending an empty string turns the point value into text before it reaches setText.
        tvPoint.setText(data.getPoin()+"");
        // The badge is hidden only when isVerified is exactly 0; any other value shows it.
        ivVerification.setVisibility(data.getIsVerified() == 0 ? View.GONE : View.VISIBLE);
    }

    @Click(R.id.btnProfile)
    public void seeUserProfile(){
        UserProfileActivity_.intent(getContext()).extra("user", userProfile).start();
    }
    @Click(R.id.btnLokerMagang)
    public void goToLokerMagang(){
        startActivity(new Intent(getContext(), LokerMagangAct.class));
    }

     @Click(R.id.cvEvent) public void goToEvent(){
        startActivity(new Intent(getContext(), EventAct.class));
    }

    @Click(R.id.cvMentoring) public void goToMentoring(){
        // Opens the mentoring consultation through the library's Consultation builder, using the
        // app name and app id constants from SpecificAppConfig, instead of starting one of this
        // app's activities.
        Consultation.buildConsultation(SpecificAppConfig.QVC_APP_NAME, SpecificAppConfig.QISCUS_SDK_APP_ID).show();
    }

     @Click(R.id.cvDirektori) public void goToDirektori(){
        startActivity(new Intent(getContext(), DirektoriAct.class));
    }

     @Click(R.id.cvKnowledge) public void goToKnowledge(){
        startActivity(new Intent(getContext(), KnowledgeActivity.class));
    }

    @Override public void onResume(){
        super.onResume();
        // Reloads on each resume so profile changes saved while another screen was on top appear
        // here; on first display this repeats the load from onActivityCreated.
        UserProfile userProfile = Preferences.getUserProfile();
        initProfile(userProfile);
    }

}
