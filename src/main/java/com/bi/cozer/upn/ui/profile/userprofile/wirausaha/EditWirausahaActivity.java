/*
 * Lets the user edit one stored business entry that arrives as the "bussiness" intent extra.
 * onCreate binds the views, then init fills the form from that record, fills the company and
 * industry pickers from master lists in Preferences, and attaches the click listeners. The chosen
 * company and industry are kept as ID strings that change only when an item is picked from a
 * dropdown, while every other field is read straight from its view at save time. Choosing an image
 * runs a permission request and then a crop screen, whose result lands in onActivityResult and
 * sets uploadImageFile. Saving checks the network, validates the form, sends it as multipart parts
 * through UserPresenter.editBusiness, and closes the screen on success.
 */
package com.bi.cozer.upn.ui.profile.userprofile.wirausaha;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseActivities;
import com.bi.cozer.upn.model.response.master.GeneralDataMaster;
import com.bi.cozer.upn.model.response.user.bussiness.Bussiness;
import com.bi.cozer.upn.persistence.Preferences;
import com.bi.cozer.upn.presenter.UserPresenter;
import com.bi.cozer.upn.util.Utils;
import com.bumptech.glide.Glide;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EditWirausahaActivity extends BaseActivities {

    private static final int REQUEST_CODE_UPLOAD = 999;
    public static final int REQ_CODE_EDIT_UPLOAD = 112;

    @BindView(R.id.etNamaUsaha) AutoCompleteTextView etNamaUsaha;
    @BindView(R.id.etIndustri) AutoCompleteTextView etIndustri;
    @BindView(R.id.etStartWork) EditText etStartWork;
    @BindView(R.id.etEndWork) EditText etEndWork;
    @BindView(R.id.etLocation) EditText etLocation;
    @BindView(R.id.etDescription) EditText etDescription;
    @BindView(R.id.ivUpload) ImageView ivUpload;
    @BindView(R.id.btnUpload) Button btnUpload;
    @BindView(R.id.swActive) Switch swActive;
    @BindView(R.id.swUntilNow) Switch swUntilNow;
    @BindView(R.id.swPublic) Switch swPublic;
    @BindView(R.id.ilIndustri) TextInputLayout ilIndustri;

    /**
     * Set only after a crop finishes with RESULT_OK; while it is null, saveListener passes a null
     * attachment to editBusiness.
     */
    private File uploadImageFile = null;
    @BindView(R.id.ivClose) ImageView ivClose;
    @BindView(R.id.tvSimpan) TextView tvSimpan;
    @BindView(R.id.toolbar) Toolbar toolbar;

    private String attachmentPath;

    /**
     * Record under edit, read from the "bussiness" extra in onCreate. init dereferences it at
     * once, so the extra must be present, and its getUuid() later names the entry passed to
     * editBusiness.
     */
    private Bussiness bussiness;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_wirausaha);
        ButterKnife.bind(this);

        this.bussiness = getIntent().getParcelableExtra("bussiness");

        init();
    }

    private void init() {
        // initView runs before the until-now listener is attached, so its setChecked call on
        // swUntilNow does not fire the listener and wipe the stored end date.
        initView();
        swUntilNow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                etEndWork.setText("");
                // Switching on clears the end date and locks the field; switching off also clears
                // it but reopens it for input. validateErrorMessage skips the end date while the
                // switch is on.
                etEndWork.setEnabled(!b);
            }
        });

        attachmentPath = Environment.getExternalStorageDirectory()
                + "/" + getResources().getString(R.string.app_name);

        // Both pickers read bussiness, so they must run after it is set. prepareIndustri also
        // prefills the industry text, which fires its watcher.
        prepareCompany();
        prepareIndustri();

        initClickListener();
    }

    /**
     * Copies the stored record into the form; a switch is turned on only when its flag equals 1,
     * so 0 or any other value leaves it off.
     */
    private void initView() {
        etNamaUsaha.setText(bussiness.getCompany_name());
        etDescription.setText(bussiness.getDescription());
        etEndWork.setText(bussiness.getEnd_date());
        etStartWork.setText(bussiness.getStart_date());
        etLocation.setText(bussiness.getLocation());
        swPublic.setChecked(bussiness.getIs_allowed_to_public() == 1);
        swActive.setChecked(bussiness.getIs_active() == 1);
        swUntilNow.setChecked(bussiness.getIs_current() == 1);

        // getAttachment() must return a non-null list. When it has entries, only the first is
        // loaded, as a preview that takes the place of the upload button.
        if (bussiness.getAttachment().size() > 0){
            ivUpload.setVisibility(View.VISIBLE);
            btnUpload.setVisibility(View.GONE);

            Glide.with(getApplicationContext())
                    .load(bussiness.getAttachment().get(0))
                    .into(ivUpload);
        }

    }

    private void initClickListener() {

        // The button and the preview image open the same pick-and-crop flow, so a shown image can
        // be replaced by tapping it.
        btnUpload.setOnClickListener(v -> uploadListener());
        ivUpload.setOnClickListener(v -> uploadListener());

        tvSimpan.setOnClickListener(v -> saveListener());

        ivClose.setOnClickListener(v -> closeListener());
    }

    //Start of company
    private List<GeneralDataMaster> companies = new ArrayList<>();
    /**
     * Company ID sent on save. It starts as the record's company ID in string form and changes
     * only when a dropdown item is picked, so a name typed by hand keeps the previous ID.
     */
    private String companyId;
    public void prepareCompany(){
        this.companyId = bussiness.getCompany_id()+"";

        companies = Preferences.getMasterCompany();
        List<String> items = new ArrayList<>();

        for(GeneralDataMaster company: companies){
            items.add(company.getName());
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>
                (this,android.R.layout.simple_spinner_dropdown_item,items);

        etNamaUsaha.setAdapter(adapter);
        // A threshold of 1 starts filtering after one typed character.
        etNamaUsaha.setThreshold(1);
        // Touching the field hides the keyboard and opens the list; returning false lets the view
        // handle the touch as usual.
        etNamaUsaha.setOnTouchListener((view, motionEvent) -> {
            hideSoftKeyboard();
            etNamaUsaha.setCursorVisible(false);
            etNamaUsaha.showDropDown();

            return false;
        });
        etNamaUsaha.setOnItemClickListener((adapterView, view, position, id) -> {
            etNamaUsaha.setError(null);
            // position indexes the filtered dropdown, not the full list, so the chosen name is
            // looked up in items to reach its master entry, and with repeated names indexOf gives
            // the first match. Example: items [A, Bank, Bakery] filtered by "Ba" show Bank and
            // Bakery, so position 1 is Bakery, which is index 2 in companies.
            companyId = companies.get(items.indexOf(adapterView.getItemAtPosition(position))).getID()+"";
            this.hideSoftKeyboard();
        });
    }

    //Start of industri
    private List<GeneralDataMaster> industries = new ArrayList<>();
    /**
     * Industry ID sent on save; as with companyId, only a dropdown pick changes it and typed text
     * does not.
     */
    private String industriId;
    public void prepareIndustri(){
        this.industriId = bussiness.getIndustry_id()+"";
        // Name of the master industry whose ID equals the record's industry_id. It stays empty
        // when none matches, and the last match wins if several do.
        String businessName = "";

        industries = Preferences.getMasterIndustry();
        List<String> items = new ArrayList<>();

        for(GeneralDataMaster industri: industries){
            items.add(industri.getName());
            if (industri.getID() == bussiness.getIndustry_id()){
                businessName = industri.getName();
            }
        }

        etIndustri.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the master names that contain the typed text, ignoring case and outer
                // spaces, and shows the error only for a count of zero. Example: items [Retail,
                // Finance] with input "TAIL" give 1 and no error, while "xyz" gives 0 and the
                // error. Empty input is contained in every name, so it clears the error whenever
                // the list is not empty. The error does not block saving, because
                // validateErrorMessage checks only industriId.
                int checker = 0;
                for (String item : items) {
                    if (item.toLowerCase().trim().contains(etIndustri.getText().toString().toLowerCase().trim())) {
                        checker++;
                    }
                }

                if (checker == 0){
                    ilIndustri.setError("Data industri yang dimasukkan tidak terdapat pada list industri");
                } else {
                    ilIndustri.setError(null);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        ArrayAdapter<String> adapter = new ArrayAdapter<>
                (this,android.R.layout.simple_spinner_dropdown_item,items);

        etIndustri.setAdapter(adapter);
        etIndustri.setThreshold(1);
        etIndustri.setOnTouchListener((view, motionEvent) -> {
            hideSoftKeyboard();
            etIndustri.setCursorVisible(false);
            etIndustri.showDropDown();
            return false;
        });
        etIndustri.setOnItemClickListener((adapterView, view, position, id) -> {
            etIndustri.setError(null);
            // Uses the same lookup from filtered position to master entry as the company picker.
            industriId = industries.get(items.indexOf(adapterView.getItemAtPosition(position))).getID()+"";
            this.hideSoftKeyboard();
        });

        // Set after the watcher and adapter are attached, so the watcher runs on the prefilled
        // name, finds it in the list and clears any error.
        if (!businessName.isEmpty()){
            etIndustri.setText(businessName);
        }
    }

    void closeListener(){
        // Closes without saving and without setting a result.
        this.finish();
    }

    void saveListener(){
        // Both checks run before showLoading, so a failure returns with no loading dialog left to
        // dismiss.
        if (!this.isNetworkConnected()) {
            Utils.showMessageDialog(this, "Connection Problem. Please check your network connection");
            return;
        }

        if (!validateErrorMessage()){
            return;
        }

        showLoading();

        // Built from the cropped file with a wildcard image media type; stays null when nothing
        // was cropped.
        RequestBody attachment = null;

        if (uploadImageFile != null) {
            attachment = RequestBody.create(
                    MediaType.parse("image/*"), new File(uploadImageFile.getPath()));
        }

        // An empty ID is sent as an empty part instead of stopping the save.
        RequestBody company_id = RequestBody.create(
                MediaType.parse("text/plain"), (TextUtils.isEmpty(companyId)) ? "" : companyId);

        RequestBody company_name = RequestBody.create(
                MediaType.parse("text/plain"), etNamaUsaha.getText().toString());

        RequestBody is_active = RequestBody.create(
                MediaType.parse("text/plain"), (swActive.isChecked()) ? "1" : "0");

        RequestBody is_current = RequestBody.create(
                MediaType.parse("text/plain"), (swUntilNow.isChecked()) ? "1" : "0");

        RequestBody start_date = RequestBody.create(
                MediaType.parse("text/plain"), etStartWork.getText().toString());

        RequestBody end_date = RequestBody.create(
                MediaType.parse("text/plain"), etEndWork.getText().toString());

        RequestBody location = RequestBody.create(
                MediaType.parse("text/plain"), etLocation.getText().toString());

        RequestBody description = RequestBody.create(
                MediaType.parse("text/plain"), etDescription.getText().toString());

        RequestBody industry_id = RequestBody.create(
                MediaType.parse("text/plain"), (TextUtils.isEmpty(industriId)) ? "" : industriId);

        // university_id here and total_employee below are always sent as "1".
        RequestBody university_id = RequestBody.create(
                MediaType.parse("text/plain"), "1");

        RequestBody is_allowed_to_public = RequestBody.create(
                MediaType.parse("text/plain"), (swPublic.isChecked()) ? "1" : "0");

        // year_founded reuses the start-year text, so it carries the same value as start_date.
        RequestBody year_founded = RequestBody.create(
                MediaType.parse("text/plain"), etStartWork.getText().toString());

        RequestBody total_employee = RequestBody.create(
                MediaType.parse("text/plain"), "1");

        // Both success and error end the loading dialog through doOnTerminate. Errors are printed
        // and shown in a dialog, and the screen stays open.
        UserPresenter.editBusiness(bussiness.getUuid(), attachment, company_id, company_name, is_active, is_current,
                start_date, end_date, location, description, industry_id, university_id, year_founded,
                total_employee, is_allowed_to_public)
                .doOnTerminate(() -> runOnUiThread(this::dismissLoading))
                .subscribe(response -> runOnUiThread(() -> {
                    // On success the server message is shown and the screen closes; no activity
                    // result is set for the caller.
                    showToast(response.getMessage());

                    finish();
                }), throwable -> {
                    throwable.printStackTrace();
                    runOnUiThread(() -> Utils.showMessageDialog(EditWirausahaActivity.this,
                            "Gagal menyimpan data. Silakan coba lagi"));
                });
    }

    /**
     * Checks the fields in a fixed order, shows the message for the first failure only and returns
     * false. True needs every check to pass: required fields first, then the start year, then,
     * unless until-now is on, the end year and the year order. Example: start 2010 and end 2005
     * with the switch off pass both year checks, then fail the order check with its message.
     */
    private boolean validateErrorMessage() {
        boolean result = false;
        //validasi field
        if (TextUtils.isEmpty(etNamaUsaha.getText().toString()) || TextUtils.isEmpty(companyId)){
            Utils.showMessageDialog(EditWirausahaActivity.this, "Field nama usaha wajib diisi");

        } else if(TextUtils.isEmpty(industriId)){
            Utils.showMessageDialog(EditWirausahaActivity.this, "Field industri wajib diisi");

        } else if(TextUtils.isEmpty(etStartWork.getText().toString())){
            Utils.showMessageDialog(EditWirausahaActivity.this, "Field waktu mulai wajib diisi");

        } else if(TextUtils.isEmpty(etEndWork.getText().toString()) && !swUntilNow.isChecked()){
            Utils.showMessageDialog(EditWirausahaActivity.this, "Field waktu selesai wajib diisi");

        } else if(TextUtils.isEmpty(etLocation.getText().toString())){
            Utils.showMessageDialog(EditWirausahaActivity.this, "Field lokasi wajib diisi");

        } else if(!validateYear(etStartWork.getText().toString())){
            Utils.showMessageDialog(EditWirausahaActivity.this, "Tahun masuk tidak sesuai");

        } else {
            if (!swUntilNow.isChecked()){
                if(!validateYear(etEndWork.getText().toString())){
                    Utils.showMessageDialog(EditWirausahaActivity.this, "Tahun keluar tidak sesuai");

                } else if (!validateOutYear(etStartWork.getText().toString(), etEndWork.getText().toString())){
                    Utils.showMessageDialog(EditWirausahaActivity.this, "Tahun masuk tidak boleh lebih dari tahun keluar");

                } else {
                    result = true;
                }
            } else {
                result = true;
            }
        }
        return result;
    }

    /**
     * Accepts only whole-number text from 1945 to 2018 inclusive. "1944", "2019", "" and "20a0"
     * return false, and a parse failure is printed, not thrown.
     */
    private boolean validateYear(String year) {
        boolean result = false;
        try {
            int tahun = Integer.parseInt(year);
            if (tahun <= 2018 && tahun >= 1945){
                result = true;
            }
        }catch (NumberFormatException ex){
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * True when the start year is not later than the end year, so equal years such as 2015 and
     * 2015 pass; unparsable text returns false.
     */
    private boolean validateOutYear(String yearIn, String yearOut) {
        boolean result = false;
        try {
            int tahunMasuk = Integer.parseInt(yearIn);
            int tahunKeluar  = Integer.parseInt(yearOut);

            if (tahunMasuk <= tahunKeluar){
                result = true;
            }
        }catch (NumberFormatException ex){
            ex.printStackTrace();
        }
        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the crop screen's result is handled. A cancelled crop keeps whatever image or
        // button was already showing.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);

            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();

                // Takes the cropped file from the result URI's path; this is the file saveListener
                // uploads.
                uploadImageFile = new File(resultUri.getPath());

                Glide.with(getApplicationContext())
                        .load(uploadImageFile)
                        .into(ivUpload);

                ivUpload.setVisibility(View.VISIBLE);
                btnUpload.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first result is checked, and it belongs to CAMERA, the first permission
        // requested. requestCode is not compared, so any permission result here starts the crop
        // screen when camera access was granted.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Opens the crop screen with guidelines shown; its result comes back to
            // onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
            CropImage.activity()
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .start(this);
        } else{
            Toast.makeText(this, "Permission denied. Cannot choose an image.", Toast.LENGTH_SHORT).show();
        }
    }

    void uploadListener(){
        // Requests five permissions under request code 1. The answer arrives in
        // onRequestPermissionsResult, which starts picking the image.
        ActivityCompat.requestPermissions(
                this,
                new String[]{
                        android.Manifest.permission.CAMERA,
                        android.Manifest.permission.ACCESS_NETWORK_STATE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.INTERNET
                },
                1);
    }

}
