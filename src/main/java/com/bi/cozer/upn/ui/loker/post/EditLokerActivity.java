/*
 * Edits an existing job posting received as the "loker" intent extra: it fills the form from that
 * object, loads the industry and source lists into spinners, and lets the user crop a new image,
 * pick a due date and see a preview of the first link in the details text. On send, the form
 * values are turned into multipart text parts and passed to LokerPresenter.editLoker, and the
 * chosen type list goes back to the caller as the result. Several fields are shared state between
 * listeners and postLoker: industryId, sourceId, dueDate, imageFile and the three flags behind the
 * send button colour. onCreate must bind views and read loker before any init step, because every
 * later step reads both.
 */
package com.bi.cozer.upn.ui.loker.post;

import android.Manifest;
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
import android.text.Html;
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
import com.bi.cozer.upn.model.response.loker.Loker;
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
import java.net.URLDecoder;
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

/**
 * Uses the same layout as the post screen, but pre-filled and sent through the edit call instead
 * of a new post.
 */
public class EditLokerActivity extends BaseActivities {
    @BindView(R.id.btnClose)
    ImageView btnClose;
    @BindView(R.id.ivProfile)
    ImageView ivProfile;
    @BindView(R.id.ivLoker)
    ImageView ivLoker;
    @BindView(R.id.btnKirim)
    TextView btnKirim;
    @BindView(R.id.btnAddImage)
    LinearLayout btnAddImage;
    @BindView(R.id.cbMagang)
    CheckBox cbMagang;
    @BindView(R.id.cbPartTime)
    CheckBox cbPartTime;
    @BindView(R.id.cbFullTime)
    CheckBox cbFullTime;
    ArrayAdapter<String> divisionLokerAdapter;
    ArrayAdapter<String> sourceLokerAdapter;
    @BindView(R.id.spDivisionLoker)
    Spinner spDivisionLoker;
    @BindView(R.id.spSourceLoker)
    Spinner spSourceLoker;
    @BindView(R.id.etNamaLowongan)
    EditText etNamaLowongan;
    @BindView(R.id.etLokasi)
    EditText etLokasi;
    @BindView(R.id.etRincian)
    EditText etRincian;
    @BindView(R.id.btnLebihLengkap)
    LinearLayout btnLebihLengkap;
    @BindView(R.id.linLebihLengkap)
    LinearLayout linLebihLengkap;
    @BindView(R.id.cvLink)
    CardView cvLink;
    @BindView(R.id.ivLink)
    ImageView ivLink;
    @BindView(R.id.tvTitleLink)
    TextView tvTitleLink;
    @BindView(R.id.tvDescLink)
    TextView tvDescLink;
    @BindView(R.id.tvCategoryLink)
    TextView tvCategoryLink;
    @BindView(R.id.ivCloseLink)
    ImageView ivCloseLink;
    @BindView(R.id.tvDateLoker)
    TextView tvDateLoker;
    /**
     * The posting being edited; it is read in onCreate and later used for prefill, spinner
     * preselection, fallback ids and the id sent with the edit.
     */
    Loker loker;
    private Uri cameraOutput;
    private File mediaFile;
    /**
     * Empty means no industry chosen (the hint row is selected), and the empty string is sent as
     * is.
     */
    private String industryId = "";
    private String sourceId = "";
    /**
     * Holds the date-with-hour string that is sent, while tvDateLoker shows the short form; starts
     * as the posting's stored due date.
     */
    private String dueDate = "";
    /**
     * These three flags only drive refreshColorButton; postLoker runs its own checks through
     * validateData and does not read them.
     */
    private boolean isFilledNamaLowongan = false;
    private boolean isFilledNRincianLowongan = false;
    private boolean isPickedPhoto = false;
    /**
     * Last URL handed to the link preview; it is updated on every edit of the details that
     * contains a link.
     */
    String metaLink = "";

    //UPLOAD PICTURE
    private String imageStringPath;
    private File imageFile;
    private String attachmentPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_loker);
        ButterKnife.bind(this);
        // Created before initWatcher, whose listener calls it on every text change.
        textCrawler=new TextCrawler();
        loker = getIntent().getParcelableExtra("loker");
        // Built from the external storage root plus the app name.
        attachmentPath = Environment.getExternalStorageDirectory()+"/"+getResources().getString(R.string.app_name);
        initOnClickView();
        getJobSource();
        getJobIndustry();
        // initView sets the field texts before initWatcher adds its listener, so the prefilled
        // details do not trigger a link preview; only later edits do.
        initEditText();
        initView();
        initWatcher();

    }
    TextCrawler textCrawler;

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
                    metaLink=extractLinks(s.toString())[0];

                }catch (Exception e){
                    e.printStackTrace();
                }
                Log.d("after text changed", "atc : "+s.toString());
            }
        });
    }


    LinkPreviewCallback linkPreviewCallback = new LinkPreviewCallback() {
        @Override
        public void onPre() {

        }

        @Override
        public void onPos(SourceContent sourceContent, boolean isNull) {
            if (!isNull && !sourceContent.getFinalUrl().equals("")) {
                cvLink.setVisibility(View.VISIBLE);
                try{
                    // Taking the first image of a page with no images throws, and the catch keeps
                    // the placeholder set by Glide from being replaced while title and text are
                    // still filled in.
                    Glide.with(getApplicationContext()).load(sourceContent.getImages().get(0))
                            .placeholder(R.drawable.ic_img_default_profile).error(R.drawable.ic_img_default_profile).dontAnimate()
                            .into(ivLink);
                }catch (Exception e){
                    e.printStackTrace();
                }
                tvTitleLink.setText(sourceContent.getTitle());
                tvDescLink.setText(sourceContent.getDescription());
                tvCategoryLink.setText(sourceContent.getFinalUrl());

            }
        }
    };

    /**
     * Collects every match of Android's WEB_URL pattern in text order. For "see a.com and b.org"
     * it returns two entries, in that order; for text with no match it returns an empty array.
     */
    public static String[] extractLinks(String text) {
        List<String> links = new ArrayList<>();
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
        // Stops any preview request still running, so its callback does not touch views after the
        // screen is gone.
        textCrawler.cancel();

    }


    private void initEditText() {

        RxEdittext.bindView(etNamaLowongan)
                .debounce(0L, TimeUnit.MILLISECONDS)
                .filter(s -> s.length() >= 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::textWatcherLowongan);

        RxEdittext.bindView(etRincian)
                .debounce(0L, TimeUnit.MILLISECONDS)
                .filter(s -> s.length() >= 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::textWatcherRincianLowongan);

    }

    /**
     * Only an empty string counts as unfilled, so a name of only spaces still marks the field as
     * filled.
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
     * The primary colour needs a name, details and a newly cropped photo; an edit that keeps the
     * old image therefore still shows the lighter colour, although sending works.
     */
    private void refreshColorButton() {
        if (isFilledNRincianLowongan && isFilledNamaLowongan && isPickedPhoto) {
            btnKirim.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        } else {
            btnKirim.setBackgroundColor(ContextCompat.getColor(this, R.color.baby_green));
        }
    }

    /**
     * Fills the form from loker; the profile picture comes from the stored user profile, not from
     * the posting.
     */
    private void initView() {
        UserProfile userProfile = Preferences.getUserProfile();
        Glide.with(getApplicationContext()).load(userProfile.getImage()).placeholder(R.drawable.ic_img_default_profile).error(R.drawable.ic_img_default_profile).dontAnimate()
                .into(ivProfile);
        etNamaLowongan.setText(loker.getTitle());
        etLokasi.setText(loker.getLocation());
        try {
            // Stored content is URL-encoded HTML, so it is decoded and then rendered. On save it
            // is URL-encoded the way PostLokerActivity sends it.
            etRincian.setText(Html.fromHtml(URLDecoder.decode(loker.getContent(), "UTF-8")));
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
            etRincian.setText(loker.getContent());
        }
        // With no stored due date the label shows "Batas Akhir", which postLoker reads as "no date
        // chosen".
        tvDateLoker.setText(loker.getDue_date() == null ? "Batas Akhir" : loker.getDue_date());
        dueDate = loker.getDue_date();
    }


    /**
     * Row 0 is a hint, so data item i sits at spinner row i + 1. positionSelected counts the items
     * before the first id that matches the posting's industry.
     */
    private void initSpinnerDivisionLoker(List<MasterData> data) {

        List<String> divisionString = new ArrayList<String>();
        divisionString.add("Bidang Industri");
        int positionSelected = 0;
        boolean selected = false;
        for (MasterData division : data) {
            divisionString.add(division.getValue());
            // Example: data [A, B, C] with the posting in B. A adds 1, B sets selected, C adds
            // nothing, so positionSelected is 1 and row 2 (B) is selected.
            if (division.getId().equals(loker.getPost_job_industry().getId())) {
                selected = true;
                industryId = division.getId();
            }
            if (!selected) {
                positionSelected = positionSelected + 1;
            }
        }


        divisionLokerAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item, divisionString);
        divisionLokerAdapter.setDropDownViewResource(R.layout.spinner_item);
        spDivisionLoker.setAdapter(divisionLokerAdapter);
        spDivisionLoker.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Row 0, the hint, clears the choice; any other row maps back to data[position -
                // 1]. setSelection below also fires this listener, so it sets industryId again.
                if (position == 0) {
                    industryId = "";
                } else {
                    industryId = data.get(position - 1).getId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // the first spinner entry is the hint, so data items are shifted by one
        spDivisionLoker.setSelection(selected ? positionSelected + 1 : 0);
    }

    /**
     * Same mapping as the industry spinner: row 0 is the hint and data item i is at row i + 1,
     * preselected from the posting's source id.
     */
    private void initSpinnerSourceLoker(List<MasterData> data) {

        List<String> sourceString = new ArrayList<String>();
        sourceString.add("Info dari sebuah sumber");
        int positionSelected = 0;
        boolean selected = false;
        for (MasterData division : data) {
            sourceString.add(division.getValue());
            if (division.getId().equals(loker.getPost_job_source().getId())) {
                selected = true;
                sourceId = division.getId();
            }
            if (!selected) {
                positionSelected = positionSelected + 1;
            }
        }
        sourceLokerAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item, sourceString);
        sourceLokerAdapter.setDropDownViewResource(R.layout.spinner_item);
        spSourceLoker.setAdapter(sourceLokerAdapter);
        spSourceLoker.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (position == 0) {
                    sourceId = "";
                } else {
                    sourceId = data.get(position - 1).getId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // the first spinner entry is the hint, so data items are shifted by one
        spSourceLoker.setSelection(selected ? positionSelected + 1 : 0);
    }

    private void initOnClickView() {
        btnClose.setOnClickListener(view -> onBackPressed());
        btnLebihLengkap.setOnClickListener(view -> {
            ExpandableAnimation.show(linLebihLengkap);
            btnLebihLengkap.setVisibility(View.GONE);
        });
        ivProfile.setOnClickListener(view -> UserProfileActivity_.intent(this)
                .extra("user", Preferences.getUserProfile())
                .start());
        // Tapping the empty image slot or the current image asks for permissions first; the crop
        // screen opens only from onRequestPermissionsResult with request code 1.
        btnAddImage.setOnClickListener(view -> {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.INTERNET},
                    1);

        });
        ivLoker.setOnClickListener(view -> {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.INTERNET},
                    1);

        });
        btnKirim.setOnClickListener(view -> {
            postLoker();
        });
        // The picker opens on today's date, and setMinDate blocks earlier days, since adding 0
        // days leaves calMin at now.
        tvDateLoker.setOnClickListener(view -> {
            Calendar newCalendar = Calendar.getInstance();
            Date date = new Date();
            Calendar calMin = Calendar.getInstance();
            calMin.setTime(date);
            calMin.add(Calendar.DATE, 0);

            DatePickerDialog dueDatePicker = new DatePickerDialog(this, (datePickerView, year, monthOfYear, dayOfMonth) -> {
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                String tanggal = DateUtils.formatFromDatePicker(newDate.getTime());
                // The label gets the short date format, while dueDate keeps the form with hour
                // that is sent to the server.
                dueDate = DateUtils.formatFromDatePickerWithHour(newDate.getTime());
                tvDateLoker.setText(tanggal);
            }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
            dueDatePicker.getDatePicker().setMinDate(calMin.getTime().getTime());
            dueDatePicker.show();
        });
    }

    private void postLoker() {
        if (validateData()) {

            // Stays null when no new image was cropped in this session, so the edit is sent
            // without an image part.
            RequestBody image = null;
            if (imageFile != null) {
                image = RequestBody.create(MediaType.parse("image/*"), new File(imageFile.getPath()));
            }
            // Each checked box adds its code: internship "1", part time "2", full time "3". None
            // checked falls back to ["1"].
            ArrayList<String> typeList = new ArrayList<>();
            if (cbMagang.isChecked()) {
                typeList.add("1");
            }
            if (cbPartTime.isChecked()) {
                typeList.add("2");
            }
            if (cbFullTime.isChecked()) {
                typeList.add("3");
            }
            if (typeList.size() == 0) {
                typeList.add("1");
            }
            // List.toString gives the bracketed form, for example "[1, 3]" when the first and last
            // boxes are checked; this string is sent and also returned to the caller.
            String typeResult = typeList.toString();
            String dueDateParam;
            // A label still reading "Batas Akhir" means no date, so the empty string is sent;
            // otherwise the stored or picked dueDate is sent.
            if (!tvDateLoker.getText().toString().equalsIgnoreCase("Batas Akhir")){
                dueDateParam = dueDate;
            }else {
                dueDateParam = "";
            }

            String locationParam = "";
            if (!etLokasi.getText().toString().isEmpty()){
                locationParam = etLokasi.getText().toString();
            }


            RequestBody title = RequestBody.create(MediaType.parse("text/plain"), etNamaLowongan.getText().toString());
            String contentParam = etRincian.getText().toString();
            try {
                // URLEncoder encodes spaces as "+", which is then swapped for "%20", so "a b"
                // becomes "a%20b", matching the decoding done in initView. If encoding fails, the
                // plain text is sent.
                contentParam = URLEncoder.encode(etRincian.getText().toString(), "UTF-8").replace("+", "%20");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            RequestBody content = RequestBody.create(MediaType.parse("text/plain"), contentParam);
            RequestBody location = RequestBody.create(MediaType.parse("text/plain"), locationParam);
            // The salary range is always sent as 0 to 0, and the share type always as "1".
            RequestBody salary_start = RequestBody.create(MediaType.parse("text/plain"), "0");
            RequestBody salary_finish = RequestBody.create(MediaType.parse("text/plain"), "0");
            RequestBody due_date = RequestBody.create(MediaType.parse("text/plain"),dueDateParam);
            RequestBody type = RequestBody.create(MediaType.parse("text/plain"), typeResult);
            RequestBody industry_id = RequestBody.create(MediaType.parse("text/plain"), industryId);
            RequestBody source_id = RequestBody.create(MediaType.parse("text/plain"), sourceId);

            RequestBody post_share_type = RequestBody.create(MediaType.parse("text/plain"), "1");


            showLoading();
            // doOnTerminate hides the loader on success and on error. On success the screen
            // returns RESULT_OK with the type string under "typeLoker" and closes; on error it
            // stays open with a toast.
            LokerPresenter.editLoker(loker.getId(), image, title, content, location, salary_start, salary_finish, due_date, type, industry_id, source_id, post_share_type)
                    .doOnTerminate(this::dismissLoading)
                    .compose(RxUtils.applyApiCall())
                    .subscribe(baseResponse -> runOnUiThread(() -> {
                        showToast(baseResponse.getMessage());
                        Intent intent = new Intent();
                        intent.putExtra("typeLoker", typeResult);
                        setResult(RESULT_OK, intent);
                        finish();
                    }), throwable -> {
                        Toast.makeText(EditLokerActivity.this, ErrorHandler.handleError(throwable), Toast.LENGTH_SHORT).show();
                    });
        }
    }

    /**
     * Checks run in order and only the first failure is shown: empty name, then empty details,
     * then no network.
     */
    private boolean validateData() {
        boolean valid = false;
        if (etNamaLowongan.getText().toString().isEmpty()) {
            Utils.showMessageDialog(this, "Nama lowongan wajib diisi.");
        } else if (etRincian.getText().toString().isEmpty()) {
            Utils.showMessageDialog(this, "Rincian wajib diisi.");
        }else if (!isNetworkConnected()) {
            Utils.showMessageDialog(this, "Connection Problem. Please check your network connection");
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * Opens the gallery through EasyImage and passes the request code along.
     */
    void startChooseFile(int requestCode){
        EasyImage.openGallery(this, requestCode);
    }
    void startCamera(int requestCode){
        EasyImage.openCamera(this, requestCode);
    }

    /**
     * If loading the list fails, sourceId falls back to the posting's current source, so the edit
     * keeps it without a spinner.
     */
    private void getJobSource() {
        LokerPresenter.getJobSource()
                .subscribe(result -> {
                    runOnUiThread(() -> {
                        initSpinnerSourceLoker(result.getData());
                    });
                }, throwable -> {
                    throwable.printStackTrace();
                    runOnUiThread(() -> {
                        if (loker.getPost_job_source() != null) sourceId = loker.getPost_job_source().getId();
                    });
                });
    }

    /**
     * The same fallback as getJobSource, for the industry id.
     */
    private void getJobIndustry() {
        LokerPresenter.getJobIndustry()
                .subscribe(result -> {
                    runOnUiThread(() -> {
                        initSpinnerDivisionLoker(result.getData());
                    });
                }, throwable -> {
                    throwable.printStackTrace();
                    runOnUiThread(() -> {
                        if (loker.getPost_job_industry() != null) industryId = loker.getPost_job_industry().getId();
                    });
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the crop screen's result; CropImage.getActivityResult reads the cropped
        // image Uri from the returned intent.
        if (requestCode == 203) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {


                Uri resultUri = result.getUri();
                // The cropped file becomes the image sent by postLoker, replaces the add-image
                // button in the layout and counts as a picked photo.
                imageFile = new File(resultUri.getPath());
                Glide.with(getApplicationContext()).load(imageFile).into(ivLoker);
                ivLoker.setVisibility(View.VISIBLE);
                btnAddImage.setVisibility(View.GONE);
                isPickedPhoto = true;
                refreshColorButton();
            }
        }

    }



    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                     CropImage.activity()
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .start(this);

                } else {
                    Toast.makeText(this, "Permission denied. Cannot choose an image.", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }


}
