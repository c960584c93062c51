/*
 * Shows one company: a header with logo, name, address and alumni count, and a two-page ViewPager
 * switched by two buttons. onCreate binds views, sets up the toolbar and clicks, fills the header
 * from the "company" intent extra if present, then requests full details for that company's id.
 * When the response arrives, the header is refilled on the UI thread from the first company in the
 * detail. The pager is then built with an Alumni page at index 0 and a Tentang page at index 1,
 * sharing one argument bundle. Button taps and page swipes keep the button styles in step with the
 * shown page, and onDestroy cancels the pending request.
 */
package com.bi.cozer.upn.ui.company;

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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseActivities;
import com.bi.cozer.upn.controller.RealmManager;
import com.bi.cozer.upn.model.response.company.Company;
import com.bi.cozer.upn.model.response.company.CompanyDetail;
import com.bi.cozer.upn.presenter.DirektoriPresenter;
import com.bi.cozer.upn.ui.preview.PreviewImageAct;
import com.bi.cozer.upn.util.ErrorHandler;
import com.bi.cozer.upn.util.RxUtils;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.Subscription;

import java.util.ArrayList;
import java.util.List;

public class CompanyActivity extends BaseActivities {
    /**
     * Starts as the intent extra and is replaced by the first company of the detail response.
     */
    Company company = null;

    CompanyDetail companyDetail = new CompanyDetail();

    /**
     * Kept so onDestroy can unsubscribe from a request still in flight.
     */
    private Subscription detailSubscription;

    @BindView(R.id.ivUniversity) ImageView ivUniversity;
    @BindView(R.id.ivPerushaan) CircleImageView ivPerushaan;
    @BindView(R.id.rlImageProfile) RelativeLayout rlImageProfile;
    @BindView(R.id.rlSectionImage) RelativeLayout rlSectionImage;
    @BindView(R.id.tvName) TextView tvName;
    @BindView(R.id.tvPlace) TextView tvPlace;
    @BindView(R.id.tvWork) TextView tvWork;
    @BindView(R.id.btnAlumni) Button btnAlumni;
    @BindView(R.id.btnTentang) Button btnTentang;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar) CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.app_bar_layout) AppBarLayout appBarLayout;
    @BindView(R.id.viewPager)ViewPager viewPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_perusahaan);
        ButterKnife.bind(this);
        onViewInjected();
        setupOnClick();
        // The extra may be absent, so the header is only filled early when a company came in.
        company = getIntent().getParcelableExtra("company");
        if (company!=null) {
            initView(company);
        }
        // getDetailCompany reads the id from company, so this call expects the extra to have been
        // supplied.
        getDetailCompany();
    }

    private void getDetailCompany(){
        // The loading indicator is dismissed in doOnTerminate, which runs on both completion and
        // error, and is moved onto the UI thread.
        showLoading();
        detailSubscription = DirektoriPresenter.getDetailCompanyDirectory(company.getId()+"").doOnTerminate(() -> runOnUiThread(this::dismissLoading))
                .compose(RxUtils.applyApiCall())
                .subscribe(response ->
                        runOnUiThread(() -> {
                            // Fields and views are updated inside runOnUiThread. The pager is
                            // created only here, so it stays empty until details arrive. get(0)
                            // needs at least one company in the response.
                            companyDetail = response.getData();
                            company = (Company) ((CompanyDetail) response.getData()).getCompany().get(0);
                            initView(company);
                            setupViewPager(viewPager);
                        })
                , throwable -> {
                    throwable.printStackTrace();
                    // On failure the pager is never set up; ErrorHandler turns the throwable into
                    // the message shown.
                    Toast.makeText(ctx, ErrorHandler.handleError(throwable), Toast.LENGTH_SHORT).show();
                });
    }

    private void setupOnClick() {
        btnAlumni.setOnClickListener(v->alumniListener());
        btnTentang.setOnClickListener(v->tentangListener());
        ivPerushaan.setOnClickListener(v->previewProfile());
    }

    public void onViewInjected() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Button and page index must match the order pages are added in setupViewPager: index 0 is
     * Alumni, index 1 is Tentang.
     */
    void tentangListener(){
        changeViewTentang();
        viewPager.setCurrentItem(1);
    }

    void alumniListener(){
        changeViewAlumni();
        viewPager.setCurrentItem(0);
    }

    void previewProfile(){
        Intent i = new Intent(this, PreviewImageAct.class);
        startActivity(i);
    }

    /**
     * The two change methods mirror each other: the chosen button gets a green background and
     * white text, the other a white background and dark grey text.
     */
    private void changeViewTentang(){
        btnTentang.setBackgroundResource(R.drawable.bg_right_round_green);
        btnTentang.setTextColor(ContextCompat.getColor(this,R.color.white));

        btnAlumni.setBackgroundResource(R.drawable.bg_left_round_white);
        btnAlumni.setTextColor(ContextCompat.getColor(this,R.color.dark_grey));
    }

    private void changeViewAlumni(){
        btnTentang.setBackgroundResource(R.drawable.bg_right_round_white);
        btnTentang.setTextColor(ContextCompat.getColor(this,R.color.dark_grey));

        btnAlumni.setBackgroundResource(R.drawable.bg_left_round_green);
        btnAlumni.setTextColor(ContextCompat.getColor(this,R.color.white));
    }

    private void initView(Company company) {
        String imageUrl = company.getLogo();
        try {
            Glide.with(this)
                    .load(TextUtils.isEmpty(company.getLogo()) ? "http://api.appserver.example/" : imageUrl)
                    .placeholder(R.drawable.ic_img_default_profile)
                    .error(R.drawable.ic_img_default_profile)
                    .dontAnimate()
                    .into(ivPerushaan);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String name = company.getCompany_name();
        tvName.setText(name);
        tvPlace.setText(company.getAddress());
        // The alumni count is prefixed to a fixed suffix, e.g. 12 gives "12 Alumni Bekerja
        // disini".
        tvWork.setText(company.getTotal_alumni()+" Alumni Bekerja disini");
    }

    @Override
    public void onDestroy() {
        RealmManager.decrementCount();
        // The null check covers the case where getDetailCompany never assigned the subscription.
        if (detailSubscription != null) {
            detailSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void setupViewPager(ViewPager viewPager) {
        // Swiping to a page restyles the buttons the same way a tap does, so both paths end in the
        // same state.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    changeViewAlumni();
                } else {
                    changeViewTentang();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // One bundle is shared by both fragments, and each reads the same companyDetail under the
        // "companyDetail" key.
        Bundle bundle = new Bundle();
        bundle.putParcelable("companyDetail", companyDetail);

        Fragment alumniCompanyFragment = new AlumniCompanyFragment();
        alumniCompanyFragment.setArguments(bundle);
        Fragment aboutCompanyFragment = new AboutCompanyFragment();
        aboutCompanyFragment.setArguments(bundle);

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(alumniCompanyFragment, "Alumni");
        adapter.addFrag(aboutCompanyFragment, "Tentang");
        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps fragments and titles in two parallel lists filled together by addFrag, so index i in
     * one matches index i in the other; getCount follows the fragment list.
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
}
