/*
 * Shows one user's profile, received as a UserProfile under the intent extra "user", with a header
 * and a two-page pager. After AndroidAnnotations injects the views, onViewInjected sets up the
 * toolbar, draws the header through initView and builds the pager. The userProfile field is the
 * shared state: the edit button reads it at click time, and onResume and getUserProfile replace it
 * and redraw the header. Two buttons and the pager's page listener both route through
 * changeViewProfesional and changeViewAktifitas, so the button styling follows the page however it
 * was changed. A profile whose id is "mentor" gets no edit button and is never reloaded from
 * Preferences.
 */
package com.bi.cozer.upn.ui.profile.userprofile;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.controller.RealmManager;
import com.bi.cozer.upn.model.realm.Token;
import com.bi.cozer.upn.model.response.user.UserProfile;
import com.bi.cozer.upn.persistence.Preferences;
import com.bi.cozer.upn.presenter.UserPresenter;
import com.bi.cozer.upn.ui.BaseActivity;
import com.bi.cozer.upn.ui.preview.PreviewImageAct;
import com.bi.cozer.upn.util.RxUtils;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_new_profile)
public class UserProfileActivity extends BaseActivity {

    /**
     * The profile currently shown; starts as the intent extra and may later be replaced by the
     * stored copy in Preferences or by a fresh server response.
     */
    UserProfile userProfile;

    @ViewById(R.id.ivProfile)
    CircleImageView ivProfile;
    @ViewById(R.id.tvName)
    TextView tvName;
    @ViewById(R.id.tvFacultas)
    TextView tvFacultas;
    @ViewById(R.id.tvWork)
    TextView tvWork;
    @ViewById(R.id.tvPlace)
    TextView tvPlace;
    @ViewById(R.id.ivUniversity)
    ImageView ivUniversity;
    @ViewById(R.id.ivVerification)
    ImageView ivVerification;
    @ViewById(R.id.btnEdit)
    Button btnEdit;

    @ViewById(R.id.btnAktifitas)
    Button btnAktifitas;
    @ViewById(R.id.btnProfesional)
    Button btnProfesional;
    @ViewById(R.id.viewPager)
    ViewPager viewPager;

    @ViewById(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @ViewById(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @ViewById(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Image address of the shown profile, refreshed by each initView call and sent to the preview
     * screen.
     */
    private String uriPofileImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onConnect() {
        super.onConnect();
    }

    @AfterViews
    public void onViewInjected() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The starter must put a UserProfile under "user"; without it this is null and the next
        // line throws.
        userProfile = getIntent().getParcelableExtra("user");
        getSupportActionBar().setTitle(userProfile.getName());

        initView(userProfile);

        // The lambda reads the userProfile field when the button is clicked, not when it is set,
        // so the edit screen gets whichever profile onResume or getUserProfile stored last.
        btnEdit.setOnClickListener(v -> EditUserProfileActivity_.intent(this).extra("user", userProfile).start());

        setupViewPager(viewPager);
    }

    @SuppressWarnings("unused")
    @Click(R.id.btnAktifitas)
    void aktifitasListener() {
        changeViewAktifitas();
        // Page 1 is the Aktifitas fragment because setupViewPager adds it second.
        viewPager.setCurrentItem(1);
    }

    private void changeViewAktifitas() {
        btnAktifitas.setBackgroundResource(R.drawable.bg_right_round_green);
        btnAktifitas.setTextColor(ContextCompat.getColor(this, R.color.white));
        btnProfesional.setBackgroundResource(R.drawable.bg_left_round_white);
        btnProfesional.setTextColor(ContextCompat.getColor(this, R.color.dark_grey));
    }

    @SuppressWarnings("unused")
    @Click(R.id.btnProfesional)
    void profesionalListener() {
        changeViewProfesional();
        // Page 0 is the Profesional fragment, the first one added.
        viewPager.setCurrentItem(0);
    }

    private void changeViewProfesional() {
        btnAktifitas.setBackgroundResource(R.drawable.bg_right_round_white);
        btnAktifitas.setTextColor(ContextCompat.getColor(this, R.color.dark_grey));
        btnProfesional.setBackgroundResource(R.drawable.bg_left_round_green);
        btnProfesional.setTextColor(ContextCompat.getColor(this, R.color.white));
    }

    @Click(R.id.ivProfile)
    void previewProfile() {
        Intent i = new Intent(this, PreviewImageAct.class);
        i.putExtra("uri",uriPofileImage);
        startActivity(i);
    }

    private void initView(UserProfile userProfile) {
        uriPofileImage = userProfile.getImage();

        // Mentor profiles hide the edit button; onResume uses the same check to skip reloading.
        if (userProfile.getId().equals("mentor"))
            btnEdit.setVisibility(View.GONE);

        // Both images fall back to a placeholder while loading and on error; an exception from
        // starting either load is only printed, so the text fields below are still filled.
        try {
            Glide.with(getApplicationContext())
                    .load(userProfile.getImage())
                    .placeholder(R.drawable.ic_img_default_profile)
                    .error(R.drawable.ic_img_default_profile)
                    .dontAnimate()
                    .into(ivProfile);

            Glide.with(getApplicationContext())
                    .load(userProfile.getImage_cover())
                    .placeholder(R.drawable.cover_placeholder)
                    .error(R.drawable.cover_placeholder)
                    .dontAnimate()
                    .into(ivUniversity);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String name = userProfile.getName();
        // Titles get a joining space only when present, so first title "Dr", name "N" and last
        // title "MSc" give "Dr N MSc", while empty titles leave just "N".
        String firstTitle = TextUtils.isEmpty(userProfile.getFirst_title()) ? "" : userProfile.getFirst_title() + " ";
        String lastTitle = TextUtils.isEmpty(userProfile.getLast_title()) ? "" : " " + userProfile.getLast_title();

        tvName.setText(firstTitle + name + lastTitle);
        tvFacultas.setText(userProfile.getMajor() + " " + userProfile.getYear_entry());
        tvWork.setText(userProfile.getHow_are_you_now());
        tvPlace.setText(userProfile.getLocation());

        // Only the value 1 shows the badge; any other value hides it.
        if (userProfile.getIsVerified() == 1)
            ivVerification.setVisibility(View.VISIBLE);
        else
            ivVerification.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // Runs before the base class teardown.
        RealmManager.decrementCount();
        super.onDestroy();
    }

    /**
     * Empty, so results delivered to this screen through receive are ignored.
     */
    @SuppressWarnings("unused")
    @Override
    public void receive(int action, boolean success, Bundle extras) {
    }

    private void setupViewPager(ViewPager viewPager) {
        // Keeps the two buttons styled to match the page when the user swipes: page 0 styles
        // Profesional, any other page styles Aktifitas.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (i == 0)
                    changeViewProfesional();
                else
                    changeViewAktifitas();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // The add order fixes the page indexes that the click handlers and the listener depend on.
        adapter.addFrag(new ProfesionalFragment(), "Profesional");
        adapter.addFrag(new AktifitasFragment(), "Aktifitas");
        viewPager.setAdapter(adapter);

    }

    /**
     * Serves pages from two parallel lists in which index i holds the fragment and its title; all
     * pages must be added before setAdapter, because the pager reads getCount from it.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the FragmentManager has no fragment yet
            // for this position, so the instances added in setupViewPager may be replaced by
            // restored ones.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Appends to both lists together so fragment and title indexes stay aligned.
         */
        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Method to post like status
     *
     * @param pId - post id
     */
    public void likePost(String pId) {
        // Passes a newly built Token and the post id to the task service; the outcome is not
        // handled here.
        getTaskService().likeStatus(new Token(), pId);
    }

    private void getUserProfile() {
        // On success the callback hops to the UI thread, then saves the returned profile to
        // Preferences, makes it the current profile and redraws the header; errors are only
        // printed.
        UserPresenter.getUserProfile().compose(RxUtils.applyApiCall())
                .subscribe(response -> UserProfileActivity.this.runOnUiThread(() -> {
                    Preferences.saveUserProfile(response.getData());
                    userProfile = response.getData();
                    initView(response.getData());
                }), Throwable::printStackTrace);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onViewInjected, including right after the first start, so for a non-mentor
        // the header is redrawn from the stored profile in Preferences instead of the intent
        // extra. A null userProfile or id throws here and is caught and printed.
        try {
            if (!userProfile.getId().equals("mentor")) {
                // Preferences is read twice, once for the field and once for the redraw, so both
                // come from separate reads.
                userProfile = Preferences.getUserProfile();
                initView(Preferences.getUserProfile());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
