/*
 * Collects a new post's title, details, location, type checkboxes, industry, source, due date and
 * optional cropped image, and sends them as text/plain request bodies through
 * LokerPresenter.postLoker. onCreate binds the views, loads the two spinners from
 * LokerPresenter.getJobSource and getJobIndustry, and starts watching the two text fields. Edits
 * to etNamaLowongan and etRincian, together with isPickedPhoto set after a crop, decide the send
 * button's colour. Typing in etRincian also fetches a preview card for the first web URL in it. An
 * image comes from a permission request, then the cropper, then onActivityResult, which stores
 * imageFile for postLoker; on success the activity finishes with RESULT_OK and the chosen type
 * list.
 */
package com.bi.cozer.upn.ui.loker.post;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseActivities;
import com.bi.cozer.upn.model.response.master.MasterData;
import com.bi.cozer.upn.model.response.user.UserProfile;
import com.bi.cozer.upn.persistence.Preferences;
import com.bi.cozer.upn.presenter.LokerPresenter;
import com.bi.cozer.upn.ui.profile.userprofile.UserProfileActivity_;
import com.bi.cozer.upn.util.DateUtils;
import com.bi.cozer.upn.util.ErrorHandler;
import com.bi.cozer.upn.util.RxEdittext;
import com.bi.cozer.upn.util.RxUtils;
import com.bi.cozer.upn.util.Utils;
import com.bi.cozer.upn.view.ExpandableAnimation;
import com.bumptech.glide.Glide;
import com.leocardz.link.preview.library.LinkPreviewCallback;
import com.leocardz.link.preview.library.SourceContent;
import com.leocardz.link.preview.library.TextCrawler;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import pl.aprilapps.easyphotopicker.EasyImage;

import rx.android.schedulers.AndroidSchedulers;

public class PostLokerActivity extends BaseActivities {

  /**
   * Filled by ButterKnife.bind in onCreate and null until that call.
   */
  @BindView(R.id.btnClose) ImageView btnClose;
  @BindView(R.id.ivProfile) ImageView ivProfile;
  @BindView(R.id.btnAddImage) LinearLayout btnAddImage;
  @BindView(R.id.ivLoker) ImageView ivLoker;
  @BindView(R.id.spDivisionLoker) Spinner spDivisionLoker;
  @BindView(R.id.spSourceLoker) Spinner spSourceLoker;
  @BindView(R.id.tvDateLoker) TextView tvDateLoker;
  @BindView(R.id.etNamaLowongan) EditText etNamaLowongan;
  @BindView(R.id.etRincian) EditText etRincian;
  @BindView(R.id.etLokasi) EditText etLokasi;
  @BindView(R.id.cbFullTime) CheckBox cbFullTime;
  @BindView(R.id.cbPartTime) CheckBox cbPartTime;
  @BindView(R.id.cbMagang) CheckBox cbMagang;
  @BindView(R.id.btnLebihLengkap) LinearLayout btnLebihLengkap;
  @BindView(R.id.linLebihLengkap) LinearLayout linLebihLengkap;
  @BindView(R.id.btnKirim) TextView btnKirim;


  /**
   * Views of the link preview card: linkPreviewCallback fills and shows it, and ivCloseLink hides
   * it.
   */
  @BindView(R.id.ivLink) ImageView ivLink;
  @BindView(R.id.tvTitleLink) TextView tvTitleLink;
  @BindView(R.id.tvDescLink) TextView tvDescLink;
  @BindView(R.id.tvCategoryLink) TextView tvCategoryLink;
  @BindView(R.id.ivCloseLink) ImageView ivCloseLink;
  @BindView(R.id.cvLink) CardView cvLink;

  /**
   * Built only when the master data arrives. Position 0 in each adapter is a placeholder label, so
   * spinner positions are one ahead of the data list.
   */
  ArrayAdapter<String> divisionLokerAdapter;
  ArrayAdapter<String> sourceLokerAdapter;
  /**
   * Set only by a successful crop in onActivityResult; while it is null, postLoker sends a null
   * image part.
   */
  private File imageFile;
  private String imageStringPath;
  private String attachmentPath;
  /**
   * Stay empty until a real spinner item is chosen, and go back to empty when the placeholder is
   * picked. Empty strings are still sent as parts.
   */
  private String industryId = "";
  private String sourceId = "";
  /**
   * Written by the date picker in the format with hour; postLoker sends it only once tvDateLoker
   * no longer reads "Batas Akhir".
   */
  private String dueDate = "";

  /**
   * All three must be true for refreshColorButton to use colorPrimary. They only change the
   * colour: postLoker validates the fields again itself.
   */
  private boolean isFilledNamaLowongan = false;
  private boolean isFilledNRincianLowongan = false;
  private boolean isPickedPhoto = false;



  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_post_loker);
    // Binding must follow setContentView directly, because every init call below touches bound
    // views.
    ButterKnife.bind(this);
    // Created before initWatcher registers the listener that calls makePreview on it.
    textCrawler = new TextCrawler();
    attachmentPath = Environment.getExternalStorageDirectory() +
        "/" +
        getResources().getString(R.string.app_name);
    initView();
    initOnClickView();
    // Both requests are asynchronous, so each spinner stays without an adapter until its own
    // response arrives.
    getJobSource();
    getJobIndustry();
    initEditText();
    initWatcher();
  }

  TextCrawler textCrawler;

  // Shows a preview card for the first link found in the job details
  LinkPreviewCallback linkPreviewCallback = new LinkPreviewCallback() {
    @Override
    public void onPre() {
    }

    @Override
    public void onPos(SourceContent sourceContent, boolean b) {
      // The card is filled only when the library passes b as false and a final URL was resolved.
      if (!b && !sourceContent.getFinalUrl().equals("")) {
        cvLink.setVisibility(View.VISIBLE);
        // get(0) throws when the page yielded no image; the catch keeps the title, description and
        // URL below from being skipped.
        try {
          Glide.with(getApplicationContext())
              .load(sourceContent.getImages().get(0))
              .placeholder(R.drawable.ic_img_default_profile)
              .error(R.drawable.ic_img_default_profile)
              .dontAnimate()
              .into(ivLink);
        } catch (Exception e) {
          e.printStackTrace();
        }
        tvTitleLink.setText(sourceContent.getTitle());
        tvDescLink.setText(sourceContent.getDescription());
        tvCategoryLink.setText(sourceContent.getFinalUrl());
      }
    }
  };

  /**
   * On every edit, the first URL in the whole text goes to the crawler. With no URL, index [0]
   * throws and the catch swallows it, so no preview starts and metaLink keeps its previous value.
   */
  private void initWatcher() {
    etRincian.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        try {
          textCrawler.makePreview(linkPreviewCallback, extractLinks(s.toString())[0]);
          metaLink = extractLinks(s.toString())[0];
        } catch (Exception e) {
          e.printStackTrace();
        }
        Log.d("after text changed", "atc : " + s.toString());
      }
    });
  }
  /**
   * Last URL handed to the crawler; empty until one is found.
   */
  String metaLink = "";
  public static String[] extractLinks(String text) {
    List<String> links = new ArrayList<String>();
    Matcher m = Patterns.WEB_URL.matcher(text);
    while (m.find()) {
      String url = m.group();
      Log.d("url extracted", "URL extracted: " + url);
      links.add(url);
    }
    return links.toArray(new String[links.size()]);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Cancels any crawl still running, so its callback stops after this activity is destroyed.
    textCrawler.cancel();
  }


  /**
   * Each emitted string sets one fill flag and recolours the send button. The filter lets every
   * string through, so empty text also arrives and clears the flag.
   */
  private void initEditText() {
    RxEdittext.bindView(etNamaLowongan)
        .debounce(0, TimeUnit.MILLISECONDS)
        .filter(s -> s.length() >= 0)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::textWatcherLowongan);
    RxEdittext.bindView(etRincian)
        .debounce(0, TimeUnit.MILLISECONDS)
        .filter(s -> s.length() >= 0)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::textWatcherRincianLowongan);
  }

  /**
   * Only exactly empty text clears the flag, so text of spaces alone counts as filled.
   */
  private void textWatcherLowongan(String query) {
    if (query.equals("")) {
      isFilledNamaLowongan = false;
      refreshColorButton();
    } else {
      isFilledNamaLowongan = true;
      refreshColorButton();
    }
  }

  private void textWatcherRincianLowongan(String query) {
    if (query.equals("")) {
      isFilledNRincianLowongan = false;
      refreshColorButton();
    } else {
      isFilledNRincianLowongan = true;
      refreshColorButton();
    }
  }

  /**
   * For example, with a title and details typed but no photo the button stays baby_green; a
   * successful crop then switches it to colorPrimary.
   */
  private void refreshColorButton() {
    if (isFilledNRincianLowongan && isFilledNamaLowongan && isPickedPhoto) {
      btnKirim.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
    } else {
      btnKirim.setBackgroundColor(ContextCompat.getColor(this, R.color.baby_green));
    }
  }

  private void initView() {
    // The stored profile's image is shown, with the default drawable while loading or when loading
    // fails.
    UserProfile userProfile = Preferences.getUserProfile();
    Glide.with(getApplicationContext())
        .load(userProfile.getImage())
        .placeholder(R.drawable.ic_img_default_profile)
        .error(R.drawable.ic_img_default_profile)
        .dontAnimate()
        .into(ivProfile);
  }

  /**
   * The placeholder is added first, so the listener maps spinner position i to data.get(i - 1).
   * With data [A, B], position 2 sets industryId to B's id and position 0 sets it to empty.
   */
  private void initSpinnerDivisionLoker(List<MasterData> data) {
    List<String> divisionString = new ArrayList<>();
    divisionString.add("Bidang Industri");
    for (MasterData division : data) {
      divisionString.add(division.getValue());
    }
    divisionLokerAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item,
        divisionString);
    divisionLokerAdapter.setDropDownViewResource(R.layout.spinner_item);
    spDivisionLoker.setAdapter(divisionLokerAdapter);
    spDivisionLoker.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        if (i == 0) {
          industryId = "";
        } else {
          industryId = data.get(i - 1).getId();
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {
      }
    });
  }

  /**
   * Same placeholder-and-offset layout as the industry spinner, but it writes sourceId.
   */
  private void initSpinnerSourceLoker(List<MasterData> data) {
    List<String> sourceString = new ArrayList<>();
    sourceString.add("Info dari sebuah sumber");
    for (MasterData division : data) {
      sourceString.add(division.getValue());
    }
    sourceLokerAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item,
        sourceString);
    sourceLokerAdapter.setDropDownViewResource(R.layout.spinner_item);
    spSourceLoker.setAdapter(sourceLokerAdapter);
    spSourceLoker.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        if (i == 0) {
          sourceId = "";
        } else {
          sourceId = data.get(i - 1).getId();
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {
      }
    });
  }

  private void initOnClickView() {
    btnClose.setOnClickListener(v -> {
      onBackPressed();
    });

    // Reveals the extra fields once; the button hides itself so it cannot be pressed again.
    btnLebihLengkap.setOnClickListener(v -> {
      ExpandableAnimation.show(linLebihLengkap);
      btnLebihLengkap.setVisibility(View.GONE);
    });

    ivProfile.setOnClickListener(v -> {
      UserProfileActivity_
          .intent(PostLokerActivity.this)
          .extra("user", Preferences.getUserProfile())
          .start();
    });

    ivCloseLink.setOnClickListener(v -> {
      cvLink.setVisibility(View.GONE);
    });

    // The add button and the image preview both send the same request with code 1; the cropper
    // opens from onRequestPermissionsResult, not here.
    btnAddImage.setOnClickListener(v -> {
      ActivityCompat.requestPermissions(PostLokerActivity.this, new String[]{
          Manifest.permission.CAMERA, Manifest.permission.ACCESS_NETWORK_STATE,
          Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
              Manifest.permission.INTERNET
      }, 1);
    });

    ivLoker.setOnClickListener(v -> {
      ActivityCompat.requestPermissions(PostLokerActivity.this, new String[]{
          Manifest.permission.CAMERA, Manifest.permission.ACCESS_NETWORK_STATE,
          Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
              Manifest.permission.INTERNET
      }, 1);
    });

    btnKirim.setOnClickListener(v -> {
      postLoker();
    });

    tvDateLoker.setOnClickListener(v -> {
      // Opens on today's date with now as the minimum, so earlier days cannot be chosen. The
      // chosen day is shown in one format and kept in dueDate in the format with hour.
      final Calendar newCalendar = Calendar.getInstance();
      Date date = new Date();
      final Calendar calMin = Calendar.getInstance();
      calMin.setTime(date);
      calMin.add(Calendar.DATE, 0);
      final DatePickerDialog dueDatePicker =
          new DatePickerDialog(this, (view, year, monthOfYear, dayOfMonth) -> {
            Calendar newDate = Calendar.getInstance();
            // set changes only year, month and day, so the time of day from getInstance stays in
            // dueDate.
            newDate.set(year, monthOfYear, dayOfMonth);
            String tanggal = DateUtils.formatFromDatePicker(newDate.getTime());
            dueDate = DateUtils.formatFromDatePickerWithHour(newDate.getTime());
            tvDateLoker.setText(tanggal);
          }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH),
              newCalendar.get(Calendar.DAY_OF_MONTH));
      dueDatePicker.getDatePicker().setMinDate(calMin.getTime().getTime());
      dueDatePicker.show();
    });
  }

  private void postLoker() {
    if (validateData()) {
      RequestBody image = null;
      // With no crop done, image stays null and is passed on that way.
      if (imageFile != null) {
        image = RequestBody.create(
            MediaType.parse("image/*"), new File(imageFile.getPath())
        );
      }

      // Each checked box adds its code; part time and full time together give the list [2, 3].
      ArrayList<String> typeList = new ArrayList<>();
      if (cbMagang.isChecked()) {
        typeList.add("1");
      } if (cbPartTime.isChecked()) {
        typeList.add("2");
      } if (cbFullTime.isChecked()) {
        typeList.add("3");
      }

      // With nothing checked, code 1 is sent, the same code cbMagang adds.
      if (typeList.size() == 0) {
        typeList.add("1");
      }

      // The list's bracketed text, such as "[1, 3]", is sent as the type part and also returned to
      // the caller in the result intent.
      String typeResult = typeList.toString();

      String dueDateParam = "";
      // If the label still reads "Batas Akhir", no date was picked, so an empty due date is sent.
      if (!tvDateLoker.getText().toString().equalsIgnoreCase("Batas Akhir")) {
        dueDateParam = dueDate;
      }

      String locationParam = "";
      if (!etLokasi.getText().toString().isEmpty()) {
        locationParam = etLokasi.getText().toString();
      }

      String rincian = "";
      try {
        // Encodes the details and turns the '+' used for spaces into %20; "a b&c" becomes
        // "a%20b%26c". A literal plus is already %2B, so the replace leaves it alone. If encoding
        // fails, an empty string is sent.
        rincian = URLEncoder.encode(etRincian.getText().toString(), "UTF-8");
        rincian = rincian.replace("+", "%20");
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }

      RequestBody title = RequestBody.create(MediaType.parse("text/plain"),
          etNamaLowongan.getText().toString());
      RequestBody content = RequestBody.create(MediaType.parse("text/plain"),
          rincian);
      RequestBody location = RequestBody.create(MediaType.parse("text/plain"), locationParam);
      // Both salary parts are always "0"; this screen has no salary fields.
      RequestBody salary_start = RequestBody.create(MediaType.parse("text/plain"),
          "0");
      RequestBody salary_finish = RequestBody.create(MediaType.parse("text/plain"),
          "0");
      RequestBody due_date = RequestBody.create(MediaType.parse("text/plain"), dueDateParam);
      RequestBody type = RequestBody.create(MediaType.parse("text/plain"), typeResult);
      RequestBody industry_id = RequestBody.create(MediaType.parse("text/plain"), industryId);
      RequestBody source_id = RequestBody.create(MediaType.parse("text/plain"), sourceId);
      RequestBody post_share_type = RequestBody.create(MediaType.parse("text/plain"),
              "1");

      // doOnTerminate dismisses the loading dialog on both success and error.
      showLoading();
      LokerPresenter.postLoker(image, title, content, location,
          salary_start, salary_finish, due_date, type, industry_id, source_id, post_share_type)
          .doOnTerminate(() -> dismissLoading())
          .compose(RxUtils.applyApiCall())
          .subscribe(response -> runOnUiThread(() -> {
        // Shows the server message, then returns the type list to the caller before finishing.
        showToast(response.getMessage());
        Intent intent = new Intent();
        intent.putExtra("typeLoker", typeResult);
        setResult(Activity.RESULT_OK, intent);
        finish();
      }), throwable -> {
            // On failure the screen stays open with every entered value kept, so the user can send
            // again.
            Toast.makeText(PostLokerActivity.this,
                ErrorHandler.handleError(throwable), Toast.LENGTH_SHORT).show();
      });
    }
  }

  /**
   * Checks title, then details, then network, and shows a dialog only for the first failure.
   * Photo, location, date and spinners are not required, so those may be empty.
   */
  private boolean validateData() {
    if (etNamaLowongan.getText().toString().isEmpty()) {
      Utils.showMessageDialog(this, "Nama lowongan wajib diisi.");
      return false;
    } else if (etRincian.getText().toString().isEmpty()) {
      Utils.showMessageDialog(this, "Rincian wajib diisi.");
      return false;
    } else if (!isNetworkConnected()) {
      Utils.showMessageDialog(this, "Connection Problem. Please check your network connection");
      return false;
    }
    return true;
  }

  void startChooseFile(int requestCode) {
    EasyImage.openGallery(this, requestCode);
  }

  void startCamera(int requestCode) {
    EasyImage.openCamera(this, requestCode);
  }

  private void getJobSource() {
    // On error the message is printed and shown as a toast on the UI thread, and the source
    // spinner keeps no adapter.
    LokerPresenter.getJobSource()
        .subscribe(response -> runOnUiThread(() -> {
          initSpinnerSourceLoker(response.getData());
        }), e -> {
          e.printStackTrace();
          runOnUiThread(() -> Toast.makeText(PostLokerActivity.this,
              ErrorHandler.handleError(e), Toast.LENGTH_SHORT).show());
        });
  }

  private void getJobIndustry() {
    // Same flow as getJobSource, but it fills the industry spinner.
    LokerPresenter.getJobIndustry()
        .subscribe(response -> runOnUiThread(() -> {
          initSpinnerDivisionLoker(response.getData());
        }), e -> {
          e.printStackTrace();
          runOnUiThread(() -> Toast.makeText(PostLokerActivity.this,
              ErrorHandler.handleError(e), Toast.LENGTH_SHORT).show());
        });
  }

  private File mediaFile;
  private Uri cameraOutput;

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // request code of the image cropper activity
    if (requestCode == 203) {
      CropImage.ActivityResult result = CropImage.getActivityResult(data);

      // A cancelled or failed crop leaves the previous image and isPickedPhoto unchanged.
      if (resultCode == RESULT_OK) {

        Uri resultUri = result.getUri();
        // The result URI's path is used directly as the file path of the cropped image.
        imageFile = new File(resultUri.getPath());
        Glide.with(getApplicationContext()).load(imageFile).into(ivLoker);
        ivLoker.setVisibility(View.VISIBLE);
        // The preview replaces the add button; tapping the preview restarts the same permission
        // and crop flow.
        btnAddImage.setVisibility(View.GONE);
        isPickedPhoto = true;
        refreshColorButton();
      }
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode,
      String permissions[], int[] grantResults) {
    // Only grantResults[0], which is CAMERA in the request order, decides whether the cropper
    // opens with guidelines on; otherwise a toast is shown.
    switch (requestCode) {
      case 1: {
        if (grantResults.length > 0
            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

          CropImage.activity()
              .setGuidelines(CropImageView.Guidelines.ON)
              .start(this);
        } else {
          Toast.makeText(PostLokerActivity.this, "Permission denied. Cannot choose an image.",
              Toast.LENGTH_SHORT).show();
        }
      }
    }
  }
}
