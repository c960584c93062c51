/*
 * Shows another user's profile: header and cover images, a name with optional titles, a student or
 * alumni label, a verification badge and a two-page pager of fragments. The profile comes either
 * as the parcelable "user" extra or is fetched by the "id" extra, and both paths then run initView
 * followed by setupViewPager with that same profile. The two tab buttons and the pager's
 * page-change listener call the same restyling methods, so the highlighted button follows the
 * current page whether the user taps or swipes.
 */
package com.bi.cozer.upn.ui.profile.other;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.controller.RealmManager;
import com.bi.cozer.upn.model.realm.Token;
import com.bi.cozer.upn.model.response.user.UserProfile;
import com.bi.cozer.upn.presenter.UserPresenter;
import com.bi.cozer.upn.ui.BaseActivity;
import com.bi.cozer.upn.ui.preview.PreviewImageAct;
import com.bi.cozer.upn.util.RxUtils;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class OtherProfileActivity extends BaseActivity {

    @BindView(R.id.ivUniversity)
    ImageView ivUniversity;
    @BindView(R.id.ivProfile)
    CircleImageView ivProfile;
    @BindView(R.id.ivVerification)
    ImageView ivVerification;
    @BindView(R.id.rlImageProfile)
    RelativeLayout rlImageProfile;
    @BindView(R.id.btnAlumni)
    Button btnAlumni;
    @BindView(R.id.rlSectionImage)
    RelativeLayout rlSectionImage;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvFacultas)
    TextView tvFacultas;
    @BindView(R.id.tvWork)
    TextView tvWork;
    @BindView(R.id.tvPlace)
    TextView tvPlace;
    @BindView(R.id.btnProfesional)
    Button btnProfesional;
    @BindView(R.id.btnAktifitas)
    Button btnAktifitas;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.icAlumni)
    ImageView icAlumni;

    /**
     * Image URL of the shown profile, set in initView and handed to the preview screen; it stays
     * null until a profile has been shown.
     */
    private String uriPofileImage;

    /**
     * Profile currently shown, taken from the intent or from the network response; setupViewPager
     * reads its id for both fragments.
     */
    UserProfile userProfile;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // ButterKnife.bind has to run before onViewInjected and setupOnClick, because both use the
        // bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_profile);
        ButterKnife.bind(this);
        onViewInjected();
        setupOnClick();
    }

    private void setupOnClick(){
        btnAktifitas.setOnClickListener(view -> aktifitasListener());
        btnProfesional.setOnClickListener(view -> profesionalListener());
        ivProfile.setOnClickListener(view -> previewProfile());
    }


    /**
     * The toolbar becomes the action bar with an up arrow and no title shown; initView sets the
     * title text later once the profile is known.
     */
    public void onViewInjected() {

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The "user" extra wins; the "id" extra is only read when no profile was passed in.
        userProfile = getIntent().getParcelableExtra("user");

        if (userProfile !=null){
            initView(userProfile);
            setupViewPager(viewPager);
        }
        else{
            // No profile passed in: load it by id
            String idUser = getIntent().getStringExtra("id");
            getUserProfile(idUser);
    }

    }

    /**
     * Page 1 is the activity fragment because setupViewPager adds it second; once the adapter is
     * set, the page change also fires onPageSelected, which applies the same styling.
     */
    void aktifitasListener(){
        changeViewAktifitas();
        viewPager.setCurrentItem(1);
    }

    void profesionalListener(){
        changeViewProfesional();
        viewPager.setCurrentItem(0);
    }

    /**
     * Passes the current image URL, which is null if the profile has not loaded yet.
     */
    void previewProfile(){
        Intent i = new Intent(this, PreviewImageAct.class);
        i.putExtra("uri",uriPofileImage);
        startActivity(i);
    }

    /**
     * The two restyling methods mirror each other: the selected button gets the green background
     * and white text, and the other gets white with dark grey text.
     */
    private void changeViewAktifitas(){
        btnAktifitas.setBackgroundResource(R.drawable.bg_right_round_green);
        btnAktifitas.setTextColor(ContextCompat.getColor(this,R.color.white));

        btnProfesional.setBackgroundResource(R.drawable.bg_left_round_white);
        btnProfesional.setTextColor(ContextCompat.getColor(this,R.color.dark_grey));
    }

    private void changeViewProfesional(){
        btnAktifitas.setBackgroundResource(R.drawable.bg_right_round_white);
        btnAktifitas.setTextColor(ContextCompat.getColor(this,R.color.dark_grey));

        btnProfesional.setBackgroundResource(R.drawable.bg_left_round_green);
        btnProfesional.setTextColor(ContextCompat.getColor(this,R.color.white));
    }

    /**
     * Fills the header from the profile and records the image URL for the preview; it can run more
     * than once, since each call just overwrites the views.
     */
    private void initView(UserProfile model){

        uriPofileImage  = model.getImage();

        // Image loading sits in its own try block, so a thrown exception is only printed and the
        // text fields below are still filled.
        try {
            Glide.with(getApplicationContext())
                    .load(model.getImage())
                    .placeholder(R.drawable.ic_img_default_profile)
                    .error(R.drawable.ic_img_default_profile)
                    .dontAnimate()
                    .into( ivProfile );

            Glide.with(getApplicationContext())
                    .load(model.getImage_cover())
                    .placeholder(R.drawable.cover_placeholder)
                    .error(R.drawable.cover_placeholder)
                    .dontAnimate()
                    .into( ivUniversity );

        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // A null or empty graduation year labels the user "Mahasiswa"; any other value gives
        // "Alumni".
        if (TextUtils.isEmpty(model.getYear_graduated())){
            btnAlumni.setText("Mahasiswa");
        }
        else {
            btnAlumni.setText("Alumni");
        }

        String firstTitle,name,lastTitle,fullName;
        // Each title brings its own separating space only when present: first title A, name B,
        // last title C gives "A B C", while with no titles it is just "B" with no extra spaces.
        firstTitle = TextUtils.isEmpty(model.getFirst_title()) ? "" : model.getFirst_title() + " ";
        name = model.getName();
        lastTitle = TextUtils.isEmpty(model.getLast_title()) ? "" : " " + model.getLast_title();

        fullName = firstTitle + name + lastTitle;

        tvName.setText(fullName);

        toolbar.setTitle(fullName);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(fullName);

        tvFacultas.setText(model.getMajor() + " " + model.getYear_entry());
        tvWork.setText(model.getHow_are_you_now());
        tvPlace.setText(model.getLocation());

        // Only the value 1 shows the badge; every other value hides it.
        if (model.getIsVerified() == 1){
            ivVerification.setVisibility(View.VISIBLE);
        }
        else {
            ivVerification.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroy() {
        // Lowers RealmManager's shared count before the rest of teardown runs.
        RealmManager.decrementCount();
        super.onDestroy();
    }

    /**
     * Keeps fragments and their titles in two parallel lists; addFrag appends to both together, so
     * one position indexes both.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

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
     * Registers the page listener, then builds both fragments with the same arguments bundle and
     * attaches the adapter; it expects userProfile to be non-null.
     */
    private void setupViewPager(ViewPager viewPager) {

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Position 0 is the professional page and every other position counts as the
                // activity page, which matches the order used in addFrag.
                if (position==0){ changeViewProfesional(); }
                else changeViewAktifitas();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        Bundle bundle = new Bundle();
        // One bundle instance is shared by both fragments, so both receive the same user id.
        bundle.putString("id", userProfile.getId());

        OtherProfesionalFragment othrProfesionalFragment = new OtherProfesionalFragment();
        othrProfesionalFragment.setArguments(bundle);

        OtherAktifitasFragment othrAktifitasFragment = new OtherAktifitasFragment();
        othrAktifitasFragment.setArguments(bundle);


        // The order of addFrag calls fixes the page positions that the listener and the tab
        // buttons rely on: 0 for professional, 1 for activity.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(othrProfesionalFragment, "Profesional");
        adapter.addFrag(othrAktifitasFragment, "Aktifitas");
        viewPager.setAdapter(adapter);

    }

    /**
     * Shows the loading indicator and requests the profile by id; the indicator is dismissed on
     * the UI thread when the stream ends with either success or error, and an error is only
     * printed.
     */
    private void getUserProfile(String id){

        showLoading();

        UserPresenter.getOtherUserProfile(id)
                .doOnTerminate(() -> runOnUiThread(this::dismissLoading))
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> runOnUiThread(() ->{
                    // The response can arrive after the screen is gone, so the views are only
                    // touched while the activity is still alive.
                    if (isDestroyed()) return;
                    userProfile = response.getData();
                    initView(userProfile);
                    setupViewPager(viewPager);
                }), Throwable::printStackTrace);
    }

    public void likePost(String id){
        // Forwards the like to the task service with a new Token and the post id.
        getTaskService().likeStatus( new Token() ,id);
    }

    /**
     * Results delivered here are ignored.
     */
    @Override
    public void receive(int requestType, boolean success, Bundle data) {
    }
}
