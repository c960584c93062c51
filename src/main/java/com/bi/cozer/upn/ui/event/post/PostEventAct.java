/*
 * Lets the signed-in user fill in and submit a new event. It loads event categories into a
 * spinner, takes start and end dates from date pickers, crops an optional picture and previews the
 * first web address typed into the link field. onCreate binds views, then init loads the profile
 * picture and categories, and then the click listeners and the link watcher are attached.
 * saveListener checks the fields in order, stops at the first failure with a dialog, and otherwise
 * sends each field as a multipart body through EventPresenter.postEvent, closing the screen on
 * success. startDate, idCategory and uploadImageFile carry state from the pickers, spinner and
 * crop result to the submit.
 */
package com.bi.cozer.upn.ui.event.post;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseActivities;
import com.bi.cozer.upn.model.response.event.CategoryEvent;
import com.bi.cozer.upn.model.response.user.UserProfile;
import com.bi.cozer.upn.persistence.Preferences;
import com.bi.cozer.upn.presenter.EventPresenter;
import com.bi.cozer.upn.ui.profile.userprofile.UserProfileActivity_;
import com.bi.cozer.upn.util.ErrorHandler;
import com.bi.cozer.upn.util.RxUtils;
import com.bi.cozer.upn.util.Utils;
import com.bi.cozer.upn.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.leocardz.link.preview.library.LinkPreviewCallback;
import com.leocardz.link.preview.library.SourceContent;
import com.leocardz.link.preview.library.TextCrawler;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostEventAct extends BaseActivities {
    private static final int REQUEST_CODE_UPLOAD = 999;
    public static final int REQ_CODE_EDIT_UPLOAD = 112;
    private String attachmentPath;
    @BindView(R.id.ivProfile)
    CircleImageView ivProfile;
    @BindView(R.id.btnClose)
    ImageView btnClose;
    @BindView(R.id.ivEvent)
    ImageView ivEvent;
    @BindView(R.id.etNameEvent)
    EditText etNameEvent;
    @BindView(R.id.btnAddImage)
    ImageView btnAddImage;
    @BindView(R.id.tvEventStart)
    TextView tvEventStart;
    @BindView(R.id.tvEventEnd)
    TextView tvEventEnd;
    @BindView(R.id.etLokasi)
    EditText etLokasi;
    @BindView(R.id.spCategory)
    Spinner spCategory;
    @BindView(R.id.etRincian)
    EditText etRincian;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etLink)
    EditText etLink;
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
    @BindView(R.id.cvLink)
    CardView cvLink;
    @BindView(R.id.btnKirim)
    TextView btnKirim;
    /**
     * Holds the first URL found in the link field the last time it held one. The request sends
     * etLink's raw text, not this value.
     */
    String metaLink = "";
    /**
     * Set by a successful crop. While it is null, the request goes out with a null image part.
     */
    private File uploadImageFile = null;
    /**
     * Captured once in init, so every date picker opens on this day and not on a previously chosen
     * date.
     */
    private Calendar newCalendar;
    /**
     * Shared by the pickers, which write the date text views, and by the validators, which parse
     * them back, so both sides depend on this one yyyy-MM-dd pattern.
     */
    SimpleDateFormat dateFormatter;
    /**
     * Stays empty until the spinner reports a selection, and saveListener rejects the form while
     * it is empty.
     */
    private String idCategory = "";
    /**
     * Set by the start picker and read by the end picker as its lower bound. It stays null until a
     * start date is picked.
     */
    Date startDate = null;
    /**
     * Owned by the activity and refilled in place when categories arrive. The adapter and the
     * selection listener both read this same list.
     */
    List<CategoryEvent> categoryEventList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_event_new);
        ButterKnife.bind(this);
        // The crawler is created before initWatcher so the first text change can use it, and
        // onDestroy cancels it.
        textCrawler = new TextCrawler();
        init();
        initClickListener();
        initWatcher();
    }

    TextCrawler textCrawler;

    private void initWatcher() {
        etLink.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Each edit extracts the links again and previews only the first match. When there
                // is none, index 0 throws, the catch swallows it and metaLink keeps its previous
                // value.
                try {
                    textCrawler.makePreview(linkPreviewCallback, PostEventAct.extractLinks(editable.toString())[0]);
                    metaLink = extractLinks(editable.toString())[0];
                }catch (Exception e){
                    e.printStackTrace();
                }
                Log.d("after text changed","atc : "+editable.toString());

            }
        });
    }

    /**
     * Collects every Patterns.WEB_URL match in order, so "see a.com and b.org" yields two entries.
     * Text with no match yields an empty array, never null.
     */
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
        // Cancels any preview still running for this screen.
        textCrawler.cancel();
    }

    private void init() {
        UserProfile userProfile = Preferences.getUserProfile();
         Glide.with(getApplicationContext()).load(userProfile.getImage())
                .placeholder(R.drawable.ic_img_default_profile)
                .error(R.drawable.ic_img_default_profile)
                .dontAnimate()
                .into(ivProfile);
        Glide.with(getApplicationContext()).load( Preferences.getUserProfile().getImage())
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(ivProfile);
        attachmentPath = Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name);
        newCalendar = Calendar.getInstance();
        dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        // The category request runs last, after the formatter and calendar exist, and its loading
        // indicator stays up until the request ends.
        getListCategoryEvent();
    }

    private void initClickListener() {
        ivProfile.setOnClickListener(view -> UserProfileActivity_.intent(PostEventAct.this)
                .extra("user", Preferences.getUserProfile())
                .start());

        btnAddImage.setOnClickListener((view) -> uploadListener());
        ivEvent.setOnClickListener((view) -> uploadListener());
        btnKirim.setOnClickListener((view) -> saveListener());
        tvEventEnd.setOnClickListener((view -> eventEndPick()));
        tvEventStart.setOnClickListener((view -> eventStartPick()));
        btnClose.setOnClickListener((view -> finish()));

        // Closing the preview only hides the card; the link text stays and is still submitted.
        ivCloseLink.setOnClickListener(view -> cvLink.setVisibility(View.GONE));
    }

    /**
     * Checks run in field order and return at the first failure, so one tap shows at most one
     * dialog. The end date is optional: it is validated only when its view no longer shows the
     * "Tanggal Selesai" placeholder, compared without case.
     */
    void saveListener() {
        if (!isNetworkConnected()) {
            Utils.showMessageDialog(this, "Connection Problem. Please check your network connection");
            return;
        }
        if (TextUtils.isEmpty(etNameEvent.getText().toString())) {
            Utils.showMessageDialog(this, "Field Nama event wajib diisi");
            return;
        }
        if (TextUtils.isEmpty(tvEventStart.getText().toString())) {
            Utils.showMessageDialog(this, "Field Tanggal mulai wajib diisi");
            return;
        }
        if (!validateYear(tvEventStart.getText().toString())) {
            Utils.showMessageDialog(this, "Tanggal mulai tidak sesuai");
            return;
        }
        if(!tvEventEnd.getText().toString().equalsIgnoreCase("Tanggal Selesai")){
            if (!validateEndYear(tvEventEnd.getText().toString())) {
                Utils.showMessageDialog(this, "Tanggal selesai tidak sesuai");
                return;
            }
        }
        if (TextUtils.isEmpty(etLokasi.getText().toString())) {
            Utils.showMessageDialog(this, "Field Lokasi wajib diisi");
            return;
        }
        if (TextUtils.isEmpty(idCategory)) {
            Utils.showMessageDialog(this, "Field Kategori wajib diisi");
            return;
        }
        if (TextUtils.isEmpty(etRincian.getText().toString())) {
            Utils.showMessageDialog(this, "Field Rincian wajib diisi");
            return;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            Utils.showMessageDialog(this, "Field Kontak wajib diisi");
            return;
        }

        // From here on, doOnTerminate dismisses the loading indicator on both success and error.
        showLoading();
        RequestBody bodyImage = null;
        if (uploadImageFile != null) {
            bodyImage =
                    RequestBody.create(MediaType.parse("image/*"), new File(uploadImageFile.getPath()));

        }
        RequestBody location = RequestBody.create(MediaType.parse("text/plain"), etLokasi.getText().toString());
        RequestBody title = RequestBody.create(MediaType.parse("text/plain"), etNameEvent.getText().toString());
        RequestBody content = RequestBody.create(MediaType.parse("text/plain"), etRincian.getText().toString());
        RequestBody event_start = RequestBody.create(MediaType.parse("text/plain"),
                tvEventStart.getText().toString());
        RequestBody event_finish = null;

        // The placeholder text becomes an empty string, so an end date that was never picked is
        // sent as empty rather than left out.
        event_finish = RequestBody.create(MediaType.parse("text/plain"),
                tvEventEnd.getText().toString().equals("Tanggal Selesai") ? "" : tvEventEnd.getText().toString());


        // The contact number is sent twice, as remark and as phone.
        RequestBody remark = RequestBody.create(MediaType.parse("text/plain"), etPhone.getText().toString());
        RequestBody categoryId = RequestBody.create(MediaType.parse("text/plain"), idCategory);
        // Share type is always the constant "1" from this screen.
        RequestBody shareType = RequestBody.create(MediaType.parse("text/plain"), "1");
        RequestBody phone = RequestBody.create(MediaType.parse("text/plain"), etPhone.getText().toString());
        RequestBody link = RequestBody.create(MediaType.parse("text/plain"), etLink.getText().toString());

        EventPresenter.postEvent(bodyImage, title, location, content, event_start, event_finish, remark,
                categoryId, shareType, phone, link
        ).doOnTerminate(() -> runOnUiThread(() -> dismissLoading()))
                .subscribe(response -> runOnUiThread(() -> {
                    // On success the server's message is shown and the screen closes. On error the
                    // form stays filled so the user can retry.
                    showToast(response.getMessage());
                    finish();
                }), throwable -> {
                    throwable.printStackTrace();
                    runOnUiThread(() -> Toast.makeText(this, ErrorHandler.handleError(throwable), Toast.LENGTH_SHORT)
                            .show());
                });
    }

    /**
     * Accepts a start date no more than 24 hours before now, where 1000*60*60*24 is 86,400,000 ms.
     * Parsed dates fall at local midnight, so today passes, while yesterday's midnight is normally
     * more than 24 hours back and fails. An unparsable string returns false.
     */
    private boolean validateYear(String year) {

        boolean valid = false;
        try {
            Date start = dateFormatter.parse(year);
            if(start.getTime()>= (new Date().getTime()-(1000 * 60 * 60 * 24))){
                valid = true;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return valid;
    }

    /**
     * Accepts an end date equal to or after the start read back from tvEventStart, so a same-day
     * event passes. If either string fails to parse, the result is false.
     */
    private boolean validateEndYear(String year) {

        boolean valid = false;
        try {
            Date start = dateFormatter.parse(tvEventStart.getText().toString());
            Date end = dateFormatter.parse(year);
            if(start.getTime() <= end.getTime()){
                valid = true;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return valid;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the cropper's result is handled, and any other request code falls through. A
        // cancelled crop leaves the previous image and visibility as they were.
        switch (requestCode) {
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    Uri resultUri = result.getUri();
                    // The cropped file replaces any earlier one. The image view is shown and the
                    // add button hidden, and a tap on the picture starts the flow again.
                    uploadImageFile = new File(resultUri.getPath());
                    Glide.with(getApplicationContext()).load(uploadImageFile).into(ivEvent);
                    ivEvent.setVisibility(View.VISIBLE);
                    btnAddImage.setVisibility(View.GONE);

                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first grant result is checked, which belongs to CAMERA, the first permission
        // requested. The request code is not checked either.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            CropImage.activity()
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .start(this);
        } else {
            Toast.makeText(PostEventAct.this, "Permission denied. Cannot choose an image.", Toast.LENGTH_SHORT).show();
        }
    }

    void uploadListener() {
        // This call only asks for permissions, with request code 1. Opening the cropper waits for
        // onRequestPermissionsResult.
        ActivityCompat.requestPermissions(PostEventAct.this, new String[]{Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.INTERNET}, 1);
    }


    void eventStartPick() {
        final Date date = new Date();
        final Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        Utils.hideSoftKeyboard(PostEventAct.this);

        // The chosen day becomes startDate and is written as yyyy-MM-dd text, which saveListener
        // later parses back.
        DatePickerDialog startDatePicker =
                new DatePickerDialog(this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                Calendar newDate = Calendar.getInstance();
                                newDate.set(year, monthOfYear, dayOfMonth);
                                startDate = newDate.getTime();
                                tvEventStart.setText("" + dateFormatter.format(newDate.getTime()));
                                Utils.hideSoftKeyboard(PostEventAct.this);
                            }
                        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH),
                        newCalendar.get(Calendar.DAY_OF_MONTH));
        // Days before now are disabled in the picker, and validateYear checks the text again at
        // submit.
        startDatePicker.getDatePicker().setMinDate(new Date().getTime());
        startDatePicker.show();
    }

    void eventEndPick() {
        try {
            final Date date = new Date();
            final Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            Utils.hideSoftKeyboard(PostEventAct.this);
            DatePickerDialog endDatePicker =
                    new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            Calendar newDate = Calendar.getInstance();
                            newDate.set(year, monthOfYear, dayOfMonth);
                            try {
                                // An end date before the stored start is rejected with a dialog,
                                // and the view keeps its old text. If startDate is null, the
                                // comparison throws and the same dialog shows.
                                if(newDate.getTime().getTime() < startDate.getTime()){
                                    Utils.showMessageDialog(ctx, "Tanggal selesai tidak sesuai");
                                }else{
                                    tvEventEnd.setText("" + dateFormatter.format(newDate.getTime()));
                                }
                            }catch (Exception e){
                                Utils.showMessageDialog(ctx, "Tanggal selesai tidak sesuai");
                            }
                            Utils.hideSoftKeyboard(PostEventAct.this);
                        }
                    },
                            newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH),
                            newCalendar.get(Calendar.DAY_OF_MONTH)
                    );
            // With no start date chosen, startDate is null, so this line throws and the outer
            // catch swallows it. The end picker does not open until a start is picked.
            endDatePicker.getDatePicker().setMinDate(startDate.getTime());

            endDatePicker.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Receives the crawler's result for the URL passed in afterTextChanged.
     */
    LinkPreviewCallback linkPreviewCallback = new LinkPreviewCallback() {
        @Override
        public void onPre() {

        }

        @Override
        public void onPos(SourceContent sourceContent, boolean b) {
            // The card is filled only when the flag is false and the crawler resolved a non-empty
            // final URL. Otherwise the card keeps whatever it showed before.
            if (!b) {
                if (!sourceContent.getFinalUrl().equals("")) {
                    cvLink.setVisibility(View.VISIBLE);
                    try {
                        // A page without images makes get(0) throw, and the catch lets the title,
                        // description and URL still be shown.
                        Glide.with(getApplicationContext())
                                .load(sourceContent.getImages().get(0))
                                .placeholder(R.drawable.ic_img_default_profile)
                                .error(R.drawable.ic_img_default_profile)
                                .dontAnimate()
                                .into(ivLink);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    tvTitleLink.setText(sourceContent.getTitle());
                    tvDescLink.setText(sourceContent.getDescription());
                    tvCategoryLink.setText(sourceContent.getFinalUrl());
                }
            }
        }
    };

    private void getListCategoryEvent() {
        showLoading();
        EventPresenter.getListCategoryEvent()
                .doOnTerminate(() -> runOnUiThread(this::dismissLoading))
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> runOnUiThread(() -> {
                    // The list is cleared before the refill so a repeated load adds no duplicate
                    // entries, and then a new adapter is attached.
                    categoryEventList.clear();
                    categoryEventList.addAll(response.getData());
                    initSpinnerCategory();
                }), throwable -> Toast.makeText(this, ErrorHandler.handleError(throwable), Toast.LENGTH_SHORT)
                        .show());

    }

    private void initSpinnerCategory() {
        CategoryEventSpinnerAdapter adapter = new CategoryEventSpinnerAdapter(this, categoryEventList);
        spCategory.setAdapter(adapter);
        spCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // The position indexes the same list the adapter shows, so the stored id matches
                // the label the user sees.
                idCategory = categoryEventList.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


}
