/*
 * Shows one voting, fetched by an id passed in the intent, with two tabbed fragments, and lets the
 * user enroll. onCreate binds the views and builds the toolbar, pager and tabs, then shows a
 * loading indicator and requests the detail. Each response goes through initView, which shows
 * either the enroll button or the participant count and hands the voting to both fragments.
 * Enrolling from the confirmation dialog posts to the presenter and, on success, fetches the
 * detail again. Success callbacks and loading dismissal hop to the UI thread with runOnUiThread
 * before touching views.
 */
package com.bi.cozer.upn.ui.voting;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseActivities;
import com.bi.cozer.upn.model.response.voting.Voting;
import com.bi.cozer.upn.presenter.VotingPresenter;
import com.bi.cozer.upn.util.ErrorHandler;
import com.bi.cozer.upn.util.RxUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class DetailVotingActivity extends BaseActivities {

    /**
     * Intent extra key under which the caller must put the voting id; it is read in onCreate.
     */
    public static final String VOTING_ID = "votingId";

    @BindView(R.id.ivCover)
    ImageView ivCover;
    @BindView(R.id.ivProfile)
    CircleImageView ivProfile;
    @BindView(R.id.btnEnroll)
    Button btnEnroll;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvParticipant)
    TextView tvParticipant;
    @BindView(R.id.tvTitleVoting)
    TextView tvTitleVoting;

    /**
     * Read from the intent in onCreate; both the enroll dialog and getDetailVoting send it to
     * VotingPresenter.
     */
    private String votingId;
    /**
     * The last voting shown by initView; it stays null until the first detail response arrives.
     */
    private Voting voting;

    /**
     * Created with the activity and given to the pager. The pager swaps in the instances it really
     * shows, so initView pushes data into the same instances the tabs show.
     */
    VotingPilihanFragment votingPilihanFragment = new VotingPilihanFragment();
    VotingInformasiFragment votingInformasiFragment = new VotingInformasiFragment();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_voting);
        ButterKnife.bind(this);
        // Pager and tabs are set up before any request, so the fragments are registered with the
        // adapter before a response can reach initView.
        initViewPager();
        initOnClickListener();
        // The click listener reads votingId only when tapped, so assigning it after the listener
        // is installed still takes effect.
        votingId = getIntent().getStringExtra(VOTING_ID);

        // The terminate hook in getDetailVoting dismisses this indicator on both success and
        // error.
        showLoading();
        getDetailVoting();
    }

    private void initOnClickListener() {
        btnEnroll.setOnClickListener(view -> {
            // Enrolling needs explicit confirmation. The dialog is cancelable, and cancelling it
            // or pressing the negative button sends nothing.
            new AlertDialog.Builder(ctx)
                    .setTitle("Perhatian")
                    .setMessage("Dengan Enroll voting Anda akan mendapatkan hak suara untuk mengikuti kegiatan voting. Dengan begitu secara langsung Anda menyetujui semua ketentuan yang berlaku")
                    .setPositiveButton("ENROLL", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            showLoading();
                            // doOnTerminate dismisses the loading indicator whether the post
                            // succeeds or fails.
                            VotingPresenter.postEnroll(votingId)
                                    .doOnTerminate(() -> DetailVotingActivity.this.runOnUiThread(() -> dismissLoading()))
                                    .compose(RxUtils.applyApiCall())
                                    .subscribe(response -> DetailVotingActivity.this.runOnUiThread(() -> {
                                        showToast(response.getMessage());
                                        // Fetches the detail again instead of editing views
                                        // locally, so the enroll button and participant count
                                        // reflect the server's new state.
                                        getDetailVoting();
                                    }), throwable -> {
                                        // ErrorHandler turns the failure into the message shown.
                                        Toast.makeText(ctx, ErrorHandler.handleError(throwable), Toast.LENGTH_SHORT).show();
                                    });
                        }
                    })
                    .setNegativeButton("TUTUP", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setCancelable(true)
                    .show();
        });
    }

    private void initView(Voting voting) {
        // Kept so that enrollVoting can read the voting's uuid.
        this.voting = voting;

        // Only status 1 counts as enrolled; any other value shows the enroll button. For an
        // enrolled voting with 12 of 40 participants, the label reads "12/40".
        if (voting.getEnroll_status() == 1) {
            btnEnroll.setVisibility(View.GONE);
            tvParticipant.setVisibility(View.VISIBLE);
            tvParticipant.setText(voting.getParticipant().getCurrent() + "/" + voting.getParticipant().getAll());
        } else {
            btnEnroll.setVisibility(View.VISIBLE);
            tvParticipant.setVisibility(View.GONE);
        }

        tvTitleVoting.setText(voting.getType());
        // Both tab fragments receive the same Voting object on every response, including the
        // refresh after enrolling.
        votingPilihanFragment.initView(voting);
        votingInformasiFragment.initView(voting);
    }

    private void initViewPager() {
        // setSupportActionBar must come first, because getSupportActionBar reflects the toolbar
        // only after it.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setupViewPager(viewPager);
        // Runs after the adapter is set, so the tabs take their labels from getPageTitle.
        tab.setupWithViewPager(viewPager);
    }

    private void setupViewPager(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        // Order matters: instantiateItem casts position 0 to VotingPilihanFragment and position 1
        // to VotingInformasiFragment, so swapping these calls throws ClassCastException.
        adapter.addFrag(votingPilihanFragment, "Pilihan");
        adapter.addFrag(votingInformasiFragment, "Informasi");

        viewPager.setAdapter(adapter);
    }

    /**
     * Backs the pages with two parallel lists holding the fragment and the title at the same
     * index. addFrag is the only way entries are added.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the fragment manager has no fragment for
            // the position yet.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super may return a fragment the manager already holds for this position rather than
            // one from getItem. The activity's fields are updated with whichever instance it
            // returns.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == 0) {
                votingPilihanFragment = (VotingPilihanFragment) fragment;
            } else if (position == 1) {
                votingInformasiFragment = (VotingInformasiFragment) fragment;
            }
            return fragment;
        }

        public void addFrag(Fragment fragment, String title) {
            // Fragment and title are appended together, so index i of both lists describes the
            // same page.
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // TabLayout asks for one title per page, so position stays below getCount.
            return mFragmentTitleList.get(position);
        }
    }

    private void getDetailVoting() {
        // Shared by onCreate, the enroll success path and enrollVoting. Each call replaces the
        // shown data through initView.
        VotingPresenter.getDetailVoting(votingId)
                .doOnTerminate(() -> DetailVotingActivity.this.runOnUiThread(DetailVotingActivity.this::dismissLoading))
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> DetailVotingActivity.this.runOnUiThread(() -> initView(response.getData())), throwable -> {
                    // The loading indicator is dismissed by the terminate hook above.
                    Toast.makeText(DetailVotingActivity.this, ErrorHandler.handleError(throwable), Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * Requires initView to have run, since it reads the uuid from voting, which is null before the
     * first response.
     */
    private void enrollVoting() {
        showLoading();
        VotingPresenter.postEnroll(voting.getUuid())
                .doOnTerminate(() -> DetailVotingActivity.this.runOnUiThread(DetailVotingActivity.this::dismissLoading))
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> DetailVotingActivity.this.runOnUiThread(DetailVotingActivity.this::getDetailVoting), throwable -> {
                    Toast.makeText(DetailVotingActivity.this, ErrorHandler.handleError(throwable), Toast.LENGTH_SHORT).show();
                });
    }
}
