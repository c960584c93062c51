/*
 * Job-post screen with two sections: posts from users ("Teman") and from admins ("Perusahaan").
 * Each section is filled by inflating list_loker rows directly into a LinearLayout. getListLoker
 * is the one fetch path, and it is triggered by resume, swipe refresh, debounced search text,
 * checkbox clicks and a successful post from PostLokerActivity. The response goes through
 * initResponse, which caps each section at four rows and shows a "more" card. That card opens
 * ListLokerAct with the same search and type. The fields search and type hold the current filter
 * shared by the fetch and both "more" buttons.
 */
package com.bi.cozer.upn.ui.loker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseActivities;
import com.bi.cozer.upn.holder.LokerHolder;
import com.bi.cozer.upn.model.response.loker.Loker;
import com.bi.cozer.upn.model.response.loker.LokerResponse;
import com.bi.cozer.upn.persistence.Preferences;
import com.bi.cozer.upn.presenter.LokerPresenter;
import com.bi.cozer.upn.ui.loker.detail.DetailLokerAct;
import com.bi.cozer.upn.ui.loker.listloker.ListLokerAct;
import com.bi.cozer.upn.ui.loker.post.PostLokerActivity;
import com.bi.cozer.upn.ui.profile.other.OtherProfileActivity;
import com.bi.cozer.upn.ui.profile.userprofile.UserProfileActivity_;
import com.bi.cozer.upn.util.RxEdittext;
import com.bi.cozer.upn.util.RxUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class LokerMagangAct extends BaseActivities{

  /**
   * Hold at most four items each: the rows currently shown in the user and company sections.
   */
  List<Loker> lokerListTeman = new ArrayList<>();
  List<Loker> lokerListPerusahaan = new ArrayList<>();
  /**
   * Request code for PostLokerActivity, matched in onActivityResult.
   */
  public static final int ADD_LOKER= 10;

  boolean firstActivityLaunched = true;

  @BindView(R.id.btnClose)
  ImageView btnClose;

  @BindView(R.id.etSearch)
  EditText etSearch;

  @BindView(R.id.swipeRefresh) SwipeRefreshLayout swipeRefresh;

  @BindView(R.id.btnTambahLoker)
  TextView btnTambahLoker;

  @BindView(R.id.btnLainnyaTeman)
  CardView btnLainnyaTeman;

  @BindView(R.id.btnLainnyaPerusahaan)
  CardView btnLainnyaPerusahaan;

  @BindView(R.id.linLokerPerusahaan)
  LinearLayout linLokerPerusahaan;

  @BindView(R.id.linLokerTeman)
  LinearLayout linLokerTeman;

  /**
   * Current keyword and job-type filter, such as "[1,3]", where an empty string means no filter.
   * Both are sent with every fetch and passed on to ListLokerAct.
   */
  String search = "";
  String type = "";

  /**
   * Kept so each new fetch can cancel the one still running.
   */
  Subscription lokerSubscription;

  /**
   * Result extra key under which PostLokerActivity returns the type string of the new post.
   */
  public static final String TYPE_LOKER = "typeLoker";

  @BindView(R.id.cbFullTime)
  CheckBox cbFullTime;

  @BindView(R.id.cbPartTime)
  CheckBox cbPartTime;

  @BindView(R.id.cbMagang)
  CheckBox cbMagang;

  @BindView(R.id.tvNoDataTeman)
  TextView tvNoDataTeman;

  @BindView(R.id.tvNoDataPerusahaan)
  TextView tvNoDataPerusahaan;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_loker_magang);
    ButterKnife.bind(this);

    cbFullTime.setChecked(false);
    cbPartTime.setChecked(false);
    cbMagang.setChecked(false);

    swipeRefresh.setOnRefreshListener(this::getListLoker);
    initAdapter();
    initOnClickView();
    initEditText();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Fetching in onResume loads the lists on first start and reloads them whenever the user comes
    // back from detail, profile or list screens.
    getListLoker();
  }

  private void initEditText() {
    // The 200 ms debounce turns a burst of keystrokes into one fetch after typing pauses. Results
    // are observed on the main thread because the fetch touches swipeRefresh.
    RxEdittext.bindView(etSearch).debounce(200, TimeUnit.MILLISECONDS).
        filter(charSequence -> charSequence.length() >= 0).
        observeOn(AndroidSchedulers.mainThread()).subscribe(this::search);
  }

  private void initOnClickView() {
    btnClose.setOnClickListener(v -> onBackPressed());
    // Started for a result so the returned type can preselect the matching checkboxes.
    btnTambahLoker.setOnClickListener(v -> startActivityForResult(new Intent(this, PostLokerActivity.class),ADD_LOKER));

    cbFullTime.setOnClickListener(v -> submitListLokerFromCheckBox());
    cbPartTime.setOnClickListener(v -> submitListLokerFromCheckBox());
    cbMagang.setOnClickListener(v -> submitListLokerFromCheckBox());

    btnLainnyaTeman.setOnClickListener(v -> {
      startActivity(new Intent(this, ListLokerAct.class)
          .putExtra("title", "Kiriman Teman")
          .putExtra("keyword", search)
          .putExtra("type", type));
    });

    btnLainnyaPerusahaan.setOnClickListener(v -> {
      startActivity(new Intent(this, ListLokerAct.class)
          .putExtra("title", "Perusahaan")
          .putExtra("keyword", search)
          .putExtra("type", type));
    });

  }

  private void initAdapter() {

  }

  private void initResponse(LokerResponse response) {
    lokerListTeman.clear();
    tvNoDataTeman.setVisibility(View.GONE);
    // For example, six user posts show the first four and the "more" card, three posts show all
    // three with the card hidden, and zero posts show the no-data text.
    if (response.getFrom_user().size() > 4) {
      btnLainnyaTeman.setVisibility(View.VISIBLE);
      for (int i = 0; i < 4; i++) {
        lokerListTeman.add(response.getFrom_user().get(i));
      }
    } else {
      btnLainnyaTeman.setVisibility(View.GONE);
      lokerListTeman.addAll(response.getFrom_user());
      if (lokerListTeman.size() == 0) {
        tvNoDataTeman.setVisibility(View.VISIBLE);
      }
    }

    initLokerUser(lokerListTeman);

    lokerListPerusahaan.clear();
    tvNoDataPerusahaan.setVisibility(View.GONE);
    if (response.getFrom_admin().size() > 4) {
      btnLainnyaPerusahaan.setVisibility(View.VISIBLE);
      for (int i = 0; i < 4; i++) {
        lokerListPerusahaan.add(response.getFrom_admin().get(i));
      }
    } else {
      btnLainnyaPerusahaan.setVisibility(View.GONE);
      lokerListPerusahaan.addAll(response.getFrom_admin());
      if (lokerListPerusahaan.size() == 0) {
        tvNoDataPerusahaan.setVisibility(View.VISIBLE);
      }
    }

    initLokerAdmin(lokerListPerusahaan);

  }

  /**
   * Builds one row per user post. Each item's industry and user are read without a null check, so
   * every item here must carry both.
   */
  private void initLokerUser(List<Loker> listLoker) {
    linLokerTeman.removeAllViews();
    for (Loker loker : listLoker) {
      View view = getLayoutInflater().inflate(R.layout.list_loker, null);

      LokerHolder holder = new LokerHolder(view);
      holder.tvNameLoker.setText(loker.getTitle());
      holder.tvIndustriLoker.setText(loker.getPost_job_industry().getName());
      Glide.with(getApplicationContext())
          .load(loker.getImage())
          .fitCenter()
          .placeholder(R.drawable.img_default_placeholder)
          .error(R.drawable.img_default_placeholder)
          .centerCrop().into(holder.ivLoker);
      holder.tvUserName.setText("Oleh " + loker.getUser().getName());

      // The avatar is hidden when the user image is null or an empty string, so no placeholder
      // avatar is shown.
      if (loker.getUser().getImage() == null) {
        holder.ivUser.setVisibility(View.GONE);
      }else if (loker.getUser().getImage().isEmpty()){
        holder.ivUser.setVisibility(View.GONE);
      }else{
        Glide.with(getApplicationContext())
            .load(loker.getUser().getImage())
            .fitCenter()
            .placeholder(R.drawable.img_default_placeholder)
            .error(R.drawable.img_default_placeholder)
            .centerCrop().into(holder.ivUser);
      }

      holder.linUserProfile.setOnClickListener(v -> {
        // Tapping the poster opens the user's own profile when the poster id equals the stored
        // profile id, otherwise OtherProfileActivity for that id.
        if (loker.getUser().getId().equals(Preferences.getUserProfile().getId())) {
          UserProfileActivity_.intent(this).extra("user", Preferences.getUserProfile()).start();
        } else {
          startActivity(new Intent(this, OtherProfileActivity.class).putExtra("id", loker.getUser().getId()));
        }
      });

      holder.itemView.setOnClickListener(v -> {
        startActivity(new Intent(this, DetailLokerAct.class).putExtra("id", loker.getId()));
      });

      view.setTag(holder);
      linLokerTeman.addView(view);
    }
  }

  /**
   * Builds one row per admin post, using the company name and logo as the poster line and avatar.
   */
  private void initLokerAdmin(List<Loker> listLoker) {
    linLokerPerusahaan.removeAllViews();
    for (Loker loker : listLoker) {
      View view = getLayoutInflater().inflate(R.layout.list_loker, null);

      LokerHolder holder = new LokerHolder(view);
      holder.tvNameLoker.setText(loker.getTitle());
      holder.tvIndustriLoker.setText(loker.getPost_job_industry().getName());
      Glide.with(getApplicationContext())
          .load(loker.getImage())
          .fitCenter()
          .placeholder(R.drawable.img_default_placeholder)
          .error(R.drawable.img_default_placeholder)
          .centerCrop().into(holder.ivLoker);
      holder.tvUserName.setText("Oleh " + loker.getCompany().getNAME());

      // The logo view is hidden when the item has no company or an empty logo.
      if (loker.getCompany() != null) {
        if (TextUtils.isEmpty(loker.getCompany().getATTACHMENT_LOGO())) {
          holder.ivUser.setVisibility(View.GONE);
        } else {
          Glide.with(getApplicationContext())
              .load(TextUtils.isEmpty(loker.getCompany().getATTACHMENT_LOGO()) ? "http://api.app.example/" : loker.getCompany().getATTACHMENT_LOGO())
              .fitCenter()
              .placeholder(R.drawable.img_default_placeholder)
              .error(R.drawable.img_default_placeholder)
              .centerCrop().into(holder.ivUser);
        }
      } else {
        holder.ivUser.setVisibility(View.GONE);
      }


      holder.linUserProfile.setOnClickListener(v -> {
        // Admin posts may have no user, in which case tapping the poster area does nothing.
        if (loker.getUser() == null) return;
        if (loker.getUser().getId().equals(Preferences.getUserProfile().getId())) {
          UserProfileActivity_.intent(this).extra("user", Preferences.getUserProfile()).start();
        } else {
          startActivity(new Intent(this, OtherProfileActivity.class).putExtra("id", loker.getUser().getId()));
        }
      });

      holder.itemView.setOnClickListener(v -> {
        startActivity(new Intent(this, DetailLokerAct.class).putExtra("id", loker.getId()));
      });

      view.setTag(holder);
      linLokerPerusahaan.addView(view);
    }
  }


  /**
   * Both branches store the keyword and refetch, and an empty string clears the keyword filter.
   */
  private void search(String s) {
    if (s.equals("")) {
      search = "";
      getListLoker();
    } else {
      search = s;
      getListLoker();
    }
  }


  /**
   * Maps the three checkboxes to numeric codes: full-time is 1, part-time is 2 and magang is 3,
   * joined in ascending order inside brackets. For example, full-time plus magang gives "[1,3]",
   * and no box checked gives "". The eight branches cover every combination.
   */
  private void submitListLokerFromCheckBox() {
    if (cbFullTime.isChecked() && cbPartTime.isChecked() && cbMagang.isChecked()) {
      type = "[1,2,3]";
    } else if (cbFullTime.isChecked() && cbPartTime.isChecked() && !cbMagang.isChecked()) {
      type = "[1,2]";
    } else if (cbFullTime.isChecked() && !cbPartTime.isChecked() && cbMagang.isChecked()) {
      type = "[1,3]";
    } else if (!cbFullTime.isChecked() && cbPartTime.isChecked() && cbMagang.isChecked()) {
      type = "[2,3]";
    } else if (cbFullTime.isChecked() && !cbPartTime.isChecked() && !cbMagang.isChecked()) {
      type = "[1]";
    } else if (!cbFullTime.isChecked() && cbPartTime.isChecked() && !cbMagang.isChecked()) {
      type = "[2]";
    } else if (!cbFullTime.isChecked() && !cbPartTime.isChecked() && cbMagang.isChecked()) {
      type = "[3]";
    } else if (!cbFullTime.isChecked() && !cbPartTime.isChecked() && !cbMagang.isChecked()) {
      type = "";
    }

    getListLoker();
  }

  private void getListLoker() {
    // A swipe gesture has already turned the spinner on; other callers need it set here.
    if (!swipeRefresh.isRefreshing()) swipeRefresh.setRefreshing(true);
    // Cancelling the previous request keeps a late response to an older query from overwriting the
    // newer one.
    if (lokerSubscription != null) lokerSubscription.unsubscribe();
    lokerSubscription = LokerPresenter.getLoker(
        "0",
        "40",
        "desc",
        "0",
        "40",
        "desc",
        search,
        type
    )
        .doOnTerminate(() -> runOnUiThread(() -> swipeRefresh.setRefreshing(false)))
        .compose(RxUtils.applyApiCall())
        .subscribe(
            response -> runOnUiThread(() -> initResponse(response.getData())),
            Throwable::printStackTrace
        );
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Reads the new post's type string and checks each box whose code it contains, for example
    // "[2,3]" ticks part-time and magang. It then refetches with that filter.
    if(requestCode == ADD_LOKER) {
      if (resultCode == Activity.RESULT_OK) {
        type = data.getStringExtra(TYPE_LOKER);

        cbFullTime.setChecked(false);
        cbPartTime.setChecked(false);
        cbMagang.setChecked(false);

        if (type.contains("1")){
          cbFullTime.setChecked(true);
        }
        if (type.contains("2")){
          cbPartTime.setChecked(true);
        }
        if (type.contains("3")){
          cbMagang.setChecked(true);
        }

        getListLoker();
      }
    }
  }
}
