/*
 * Shows a university's profile: a header with logo, name and address above a two-page pager, plus
 * a pair of toggle buttons that stay in step with the pager. onCreate binds views and wires
 * clicks, then starts two background loads. The first is the profile, whose first entry fills the
 * header and builds the pager. The second is the report reason lists that the report dialogs read.
 * The profileUniversity field is shared by the header, the logo preview and the fragment
 * arguments. showReport and postLike are public entry points for report and like actions.
 */
package com.bi.cozer.upn.ui.university;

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
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseActivities;
import com.bi.cozer.upn.base.BaseResponse;
import com.bi.cozer.upn.controller.RealmManager;
import com.bi.cozer.upn.model.response.search.ReportMaster;
import com.bi.cozer.upn.model.response.university.ProfileUniversity;
import com.bi.cozer.upn.presenter.LokerPresenter;
import com.bi.cozer.upn.presenter.ReportPresenter;
import com.bi.cozer.upn.presenter.UserPresenter;
import com.bi.cozer.upn.ui.connection.ReportPostBody;
import com.bi.cozer.upn.ui.connection.ReportUserBody;
import com.bi.cozer.upn.ui.preview.PreviewImageAct;
import com.bi.cozer.upn.util.RxUtils;
import com.bi.cozer.upn.view.ReportArrayAdapter;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class UniversityActivity extends BaseActivities {

  @BindView(R.id.ivUniversity) CircleImageView ivUniversity;
  @BindView(R.id.rlImageProfile) RelativeLayout rlImageProfile;
  @BindView(R.id.rlSectionImage) RelativeLayout rlSectionImage;
  @BindView(R.id.tvName) TextView tvName;
  @BindView(R.id.tvPlace) TextView tvPlace;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.btnAlumni) Button btnAlumni;
  @BindView(R.id.btnTentang) Button btnTentang;
  @BindView(R.id.collapsing_toolbar) CollapsingToolbarLayout collapsingToolbar;
  @BindView(R.id.app_bar_layout) AppBarLayout appBarLayout;
  @BindView(R.id.viewPager) ViewPager viewPager;
  /**
   * Starts as an empty object so previewProfile has something to check before the response
   * arrives; getProfileUniversity replaces it with the server's entry.
   */
  ProfileUniversity profileUniversity = new ProfileUniversity();
  /**
   * Filled in the background by getReportMasters; until that response lands, the reason dialog
   * opened from showReport has no rows.
   */
  private List<ReportMaster> listReportPost = new ArrayList<>();
  private List<ReportMaster> listReportUser = new ArrayList<>();
  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_detail_university);
    // Binding must follow setContentView and come before the calls below, since each of them
    // touches bound fields.
    ButterKnife.bind(this);
    onViewInjected();
    setupOnClick();
    getProfileUniversity();
    getReportMasters();
  }

  /** The report dialogs index into these reason lists by position, as the main timeline's do. */
  private void getReportMasters() {
    // The two lists load independently; an error is only logged and that list stays empty.
    // Additions run on the main thread, where the dialogs read the lists.
    ReportPresenter.getReportMasterPost()
        .subscribe(response -> runOnUiThread(() -> listReportPost.addAll(response.getData())), Throwable::printStackTrace);
    ReportPresenter.getReportMasterUser()
        .subscribe(response -> runOnUiThread(() -> listReportUser.addAll(response.getData())), Throwable::printStackTrace);
  }

  /**
   * The timeline's report button: report the author or the post. Rows show the button only on
   * other members' posts, so the owner's edit and delete entries are not offered.
   */
  public void showReport(String userID, String postID) {
    List<String> value = Arrays.asList(getResources().getStringArray(R.array.report_arrays));
    new AlertDialog.Builder(this)
        .setAdapter(new ReportArrayAdapter(this, R.layout.android_report_list, value), (dialog, position) -> {
          // Row 0 of report_arrays reports the user, with the post id sent as context; any other
          // row reports the post itself.
          if (position == 0) {
            showReasons(listReportUser, reason -> ReportPresenter.reportUser(new ReportUserBody(reason.getId(), userID, postID)));
          } else {
            showReasons(listReportPost, reason -> ReportPresenter.reportPost(new ReportPostBody(postID, reason.getId())));
          }
        })
        .show();
  }

  /** Lists the reasons; the chosen one is sent and the server's answer shown. */
  private void showReasons(List<ReportMaster> reasons, Func1<ReportMaster, Observable<BaseResponse>> report) {
    // Labels are added in list order, so the clicked position indexes the same ReportMaster in
    // reasons.
    List<String> value = new ArrayList<>();
    for (ReportMaster reason : reasons) {
      value.add(reason.getValue());
    }
    new AlertDialog.Builder(this)
        .setAdapter(new ReportArrayAdapter(this, R.layout.android_report_list, value), (dialog, position) -> {
          // The loading indicator is cleared in doOnTerminate, which runs on completion and on
          // error alike.
          showLoading();
          report.call(reasons.get(position))
              .doOnTerminate(() -> runOnUiThread(this::dismissLoading))
              .compose(RxUtils.applyApiCall())
              .subscribe(response -> showToast(response.getMessage()), Throwable::printStackTrace);
        })
        .show();
  }

  private void getProfileUniversity() {
    // Loading stays up until the request terminates, whether it succeeds or fails.
    showLoading();
    UserPresenter.getProfileUniversity("10", "0", "10", "0")
        .doOnTerminate(() -> runOnUiThread(this::dismissLoading))
        .subscribe(response -> runOnUiThread(() -> {
          // The response may arrive after the screen has been destroyed; views and the fragment
          // manager are then left untouched.
          if (isDestroyed()) {
            return;
          }
          // Only the first entry of the data list is used. The pager is built here rather than in
          // onCreate, so its fragments receive the loaded profile as arguments.
          profileUniversity = (ProfileUniversity) response.getData().get(0);
          initView(profileUniversity);
          setupViewPager(viewPager);
        }), Throwable::printStackTrace);
  }

  private void setupOnClick() {
    btnAlumni.setOnClickListener(v -> alumniListener());
    btnTentang.setOnClickListener(v -> tentangListener());
    ivUniversity.setOnClickListener(v -> previewProfile());
  }

  public void onViewInjected() {
    setSupportActionBar(toolbar);
    // Non-null here because the toolbar was just installed as the action bar.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  }

  public void postLike(String postId) {
    LokerPresenter.postLikeLoker(postId)
        .subscribe(response -> runOnUiThread(() -> {

        }), Throwable::printStackTrace);
  }

  void tentangListener() {
    changeViewTentang();
    // Page 1 is the Tentang page, since it is added second in setupViewPager. The page listener
    // then restyles the buttons to the same state.
    viewPager.setCurrentItem(1);
  }

  void alumniListener() {
    changeViewAlumni();
    viewPager.setCurrentItem(0);
  }

  void previewProfile() {
    // Does nothing until the profile has at least one entry; the logo URL goes to the preview
    // screen under the "uri" extra.
    if (profileUniversity != null
        && profileUniversity.getProfile_university() != null
        && profileUniversity.getProfile_university().size() > 0) {
      Intent i = new Intent(this, PreviewImageAct.class);
      i.putExtra("uri",
          profileUniversity.getProfile_university().get(0).getLogo());
      startActivity(i);
    }
  }

  private void changeViewTentang() {
    // Highlights Tentang (green background, white text) and dims Alumni; changeViewAlumni is its
    // mirror, and the two must stay consistent.
    btnTentang.setBackgroundResource(R.drawable.bg_right_round_green);
    btnTentang.setTextColor(ContextCompat.getColor(this, R.color.white));
    btnAlumni.setBackgroundResource(R.drawable.bg_left_round_white);
    btnAlumni.setTextColor(ContextCompat.getColor(this, R.color.dark_grey));
  }

  private void changeViewAlumni() {
    btnTentang.setBackgroundResource(R.drawable.bg_right_round_white);
    btnTentang.setTextColor(ContextCompat.getColor(this, R.color.dark_grey));
    btnAlumni.setBackgroundResource(R.drawable.bg_left_round_green);
    btnAlumni.setTextColor(ContextCompat.getColor(this, R.color.white));
  }

  private void initView(ProfileUniversity profileUniversity) {
    // Assumes a non-empty list; this is only called from the profile response.
    ProfileUniversity.ProfileUniversityBean item =
        profileUniversity.getProfile_university().get(0);
    // Image errors are only logged, so the name and address below are still set; the default
    // profile drawable shows while loading and on failure.
    try {
      Glide.with(this).load(item.getLogo())
          .placeholder(R.drawable.ic_img_default_profile)
          .error(R.drawable.ic_img_default_profile)
          .dontAnimate()
          .into(ivUniversity);
    } catch (Exception e) {
      e.printStackTrace();
    }
    String name = item.getUniversity_name();
    tvName.setText(name);
    tvPlace.setText(item.getAddress());
  }

  @Override public void onDestroy() {
    // Lowers RealmManager's shared usage count before the base class tears down.
    RealmManager.decrementCount();
    super.onDestroy();
  }

  private void setupViewPager(ViewPager viewPager) {
    // Swipes restyle the buttons too, so they match the page whether it changed by a tap or by a
    // drag.
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset,
          int positionOffsetPixels) {

      }

      @Override public void onPageSelected(int position) {
        if (position == 0) {
          changeViewAlumni();
        } else {
          changeViewTentang();
        }
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });
    // Both fragments share this one Bundle, which holds the profile under "timeline".
    Bundle args = new Bundle();
    args.putParcelable("timeline", profileUniversity);
    Fragment activityUniversityFragment = new ActivityUniversityFragment();
    activityUniversityFragment.setArguments(args);

    Fragment aboutUniversityFragment = new AboutUniversityFragment();
    aboutUniversityFragment.setArguments(args);

    ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
    // Add order sets the page positions: Aktifitas is 0 and Tentang is 1, matching alumniListener
    // and tentangListener.
    adapter.addFrag(activityUniversityFragment, "Aktifitas");
    adapter.addFrag(aboutUniversityFragment, "Tentang");
    viewPager.setAdapter(adapter);
  }

  /**
   * Keeps fragments and titles in two parallel lists; addFrag appends to both, so position i
   * always yields a matching fragment and title.
   */
  class ViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager manager) {
      super(manager);
    }

    @Override public Fragment getItem(int position) {
      return mFragmentList.get(position);
    }

    @Override public int getCount() {
      return mFragmentList.size();
    }

    public void addFrag(Fragment fragment, String title) {
      mFragmentList.add(fragment);
      mFragmentTitleList.add(title);
    }

    @Override public CharSequence getPageTitle(int position) {
      return mFragmentTitleList.get(position);
    }
  }
}
