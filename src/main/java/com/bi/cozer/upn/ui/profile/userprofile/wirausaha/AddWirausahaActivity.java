/*
 * Collects one business entry (name, industry, start and end year, location, description,
 * visibility flags and an optional cropped image) and posts it as multipart parts through
 * UserPresenter.postBusiness. onCreate binds the views with ButterKnife, then init wires the
 * listeners and fills the two autocomplete fields from lists read from Preferences. Picking a
 * suggestion stores that entry's ID in companyId or industriId, and typing in the field clears it.
 * Tapping the image area requests permissions, a grant opens the cropper, and the crop result
 * becomes the attachment. Save checks the network, then validates, then sends; the screen closes
 * only on success.
 */
package com.bi.cozer.upn.ui.profile.userprofile.wirausaha;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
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

public class AddWirausahaActivity extends BaseActivities {

    private static final int REQUEST_CODE_UPLOAD = 999;
    public static final int REQ_CODE_EDIT_UPLOAD = 112;
    /**
     * Stays null until a crop succeeds in onActivityResult; while it is null saveListener sends no
     * attachment part.
     */
    private File uploadImageFile = null;

    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvSimpan)
    TextView tvSimpan;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swPublic)
    Switch swPublic;
    @BindView(R.id.etNamaUsaha)
    AutoCompleteTextView etNamaUsaha;
    @BindView(R.id.etIndustri)
    AutoCompleteTextView etIndustri;
    @BindView(R.id.swActive)
    Switch swActive;
    @BindView(R.id.etStartWork)
    EditText etStartWork;
    @BindView(R.id.etEndWork)
    EditText etEndWork;
    @BindView(R.id.swUntilNow)
    Switch swUntilNow;
    @BindView(R.id.etLocation)
    EditText etLocation;
    @BindView(R.id.etDescription)
    EditText etDescription;
    @BindView(R.id.ivUpload)
    ImageView ivUpload;
    @BindView(R.id.btnUpload)
    Button btnUpload;
    @BindView(R.id.ilIndustri)
    TextInputLayout ilIndustri;
    private String attachmentPath;
    /**
     * Replaced in prepareCompany; its order matches the items list built from it, which the
     * item-click lookup relies on.
     */
    private List<GeneralDataMaster> companies = new ArrayList<>();
    private List<GeneralDataMaster> industries = new ArrayList<>();

    /**
     * Holds an ID only after a suggestion is picked, and is cleared by any text change. When it is
     * empty, an empty string is sent, while the typed company name is still sent.
     */
    private String companyId;
    /**
     * Unlike companyId, this must be set for validation to pass, so the industry has to be chosen
     * from the suggestion list.
     */
    private String industriId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_wirausaha);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Checking clears the end year and disables its field; unchecking enables it again but
        // leaves it empty, so the user must type a year again.
        swUntilNow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                etEndWork.setText("");
                etEndWork.setEnabled(!b);
            }
        });
        attachmentPath = Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name);
        prepareCompany();
        prepareIndustri();
        initClickListener();
    }

    private void initClickListener() {
        btnUpload.setOnClickListener(view -> uploadListener());
        ivUpload.setOnClickListener(view -> uploadListener());
        tvSimpan.setOnClickListener(view -> saveListener());
        ivClose.setOnClickListener(view -> closeListener());
    }

    /**
     * Fills the business-name suggestions with the cached company names and keeps companyId in
     * step with what is shown.
     */
    public void prepareCompany() {
        companies = Preferences.getMasterCompany();
        List<String> items = new ArrayList<>();
        for (GeneralDataMaster data : companies) {
            items.add(data.getName());
        }
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items);
        etNamaUsaha.setAdapter(adapter);
        // A threshold of 1 shows filtered suggestions after the first typed character.
        etNamaUsaha.setThreshold(1);
        // Hides the keyboard and opens the full list on touch; returning false lets normal touch
        // handling go on, so the field still takes focus.
        etNamaUsaha.setOnTouchListener((view, motionEvent) -> {
            hideSoftKeyboard();
            etNamaUsaha.setCursorVisible(false);
            etNamaUsaha.showDropDown();
            return false;
        });
        etNamaUsaha.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit invalidates an earlier pick, so a name typed by hand is never sent with
                // the ID of a different company.
                companyId = null;
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etNamaUsaha.setOnItemClickListener((adapterView, view, position, id) -> {
            etNamaUsaha.setError(null);
            // The filtered adapter renumbers positions, so the shown string is mapped back through
            // items to its index in companies. For example, with items A, B, C and the user typing
            // C, the pick is at position 0 but indexOf gives 2. If two names are equal, the first
            // one's ID is used.
            companyId = "" + companies.get(items.indexOf(adapterView.getItemAtPosition(position))).getID();
            hideSoftKeyboard();
        });
    }

    /**
     * Same pattern as prepareCompany, with a live check that the typed text matches at least one
     * industry name.
     */
    public void prepareIndustri() {
        industries = Preferences.getMasterIndustry();
        List<String> items = new ArrayList<>();
        for (GeneralDataMaster data : industries) {
            items.add(data.getName());
        }
        etIndustri.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                industriId = null;
                // Counts the industry names that contain the typed text, ignoring case and
                // surrounding spaces. For example, " tek" matches "Teknologi". Empty text is
                // contained in every name, so clearing the field removes the error.
                int found = 0;
                for (String item : items) {
                    if (item.toLowerCase().trim()
                            .contains(etIndustri.getText().toString().toLowerCase().trim())) {
                        found++;
                    }
                }

                if (found == 0) {
                    ilIndustri.setError("Data industri yang dimasukkan tidak terdapat pada list industri");
                } else {
                    ilIndustri.setError(null);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items);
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
            // Maps the picked string back to its industries index, as for companies, because
            // filtered positions differ from list positions.
            industriId = "" + industries.get(items.indexOf(adapterView.getItemAtPosition(position))).getID();
            hideSoftKeyboard();
        });
    }

    void closeListener() {
        finish();
    }

    /**
     * Runs the network check, then validation, then shows the loading indicator, so no indicator
     * appears when the request is never sent.
     */
    void saveListener() {
        if (!isNetworkConnected()) {
            Utils.showMessageDialog(this, "Connection Problem. Please check your network connection");
            return;
        }

        if (!validateErrorMessage()) {
            return;
        }

        showLoading();

        RequestBody attachment = null;
        // The image part is added only when a crop result exists; otherwise null is passed for it.
        if (uploadImageFile != null) {
            attachment = RequestBody.create(MediaType.parse("image/*"), new File(uploadImageFile.getPath()));
        }
        // An ID that was never picked is sent as an empty string rather than null.
        RequestBody company_id = RequestBody.create(MediaType.parse("text/plain"), TextUtils.isEmpty(companyId) ? "" : companyId);
        RequestBody company_name = RequestBody.create(MediaType.parse("text/plain"), etNamaUsaha.getText().toString());
        RequestBody is_active = RequestBody.create(MediaType.parse("text/plain"), swActive.isChecked() ? "1" : "0");
        RequestBody is_current = RequestBody.create(MediaType.parse("text/plain"), swUntilNow.isChecked() ? "1" : "0");
        RequestBody start_date = RequestBody.create(MediaType.parse("text/plain"), etStartWork.getText().toString());
        RequestBody end_date = RequestBody.create(MediaType.parse("text/plain"), etEndWork.getText().toString());
        RequestBody location = RequestBody.create(MediaType.parse("text/plain"), etLocation.getText().toString());
        RequestBody description = RequestBody.create(MediaType.parse("text/plain"), etDescription.getText().toString());
        RequestBody industry_id = RequestBody.create(MediaType.parse("text/plain"), TextUtils.isEmpty(industriId) ? "" : industriId);
        RequestBody university_id = RequestBody.create(MediaType.parse("text/plain"), "1");
        RequestBody total_employee = RequestBody.create(MediaType.parse("text/plain"), "0");
        RequestBody year_founded = RequestBody.create(MediaType.parse("text/plain"), "2018");
        RequestBody is_allowed_to_public = RequestBody.create(MediaType.parse("text/plain"), swPublic.isChecked() ? "1" : "0");
        // doOnTerminate dismisses the loading indicator on both success and error. UI work is
        // posted with runOnUiThread because the callbacks may run off the main thread. On error
        // the trace is printed and shown in a dialog, and the screen stays open.
        UserPresenter.postBusiness(attachment, company_id, company_name, is_active, is_current, start_date, end_date, location, description, industry_id, university_id,
                total_employee, year_founded, is_allowed_to_public)
                .doOnTerminate(() ->
                        runOnUiThread(() ->
                                dismissLoading())).subscribe(response ->
                runOnUiThread(() -> {
                    showToast(response.getMessage());
                    finish();
                }), throwable -> {
                    throwable.printStackTrace();
                    runOnUiThread(() -> Utils.showMessageDialog(AddWirausahaActivity.this,
                            "Gagal menyimpan data. Silakan coba lagi"));
                });
    }

    /**
     * Checks run in a fixed order and the first failure shows its dialog and returns false, so
     * only one message appears at a time. The empty-field checks run before year parsing, so an
     * empty start year gets the required-field message rather than the year message.
     */
    private boolean validateErrorMessage() {
        boolean valid = false;
        if (TextUtils.isEmpty(etNamaUsaha.getText().toString())) {
            Utils.showMessageDialog(this, "Field nama usaha wajib diisi");
            return valid;
        }

        if (TextUtils.isEmpty(industriId)) {
            Utils.showMessageDialog(this, "Field industri wajib diisi");
            return valid;
        }

        if (TextUtils.isEmpty(etStartWork.getText().toString())) {
            Utils.showMessageDialog(this, "Field waktu mulai wajib diisi");
            return valid;
        }

        // The end year is required only when the until-now switch is off.
        if (TextUtils.isEmpty(etEndWork.getText().toString()) && !swUntilNow.isChecked()) {
            Utils.showMessageDialog(this, "Field waktu selesai wajib diisi");
            return valid;
        }

        if (TextUtils.isEmpty(etLocation.getText().toString())) {
            Utils.showMessageDialog(this, "Field lokasi wajib diisi");
            return valid;
        }

        if (!validateYear(etStartWork.getText().toString())) {
            Utils.showMessageDialog(this, "Tahun masuk tidak sesuai");
            return valid;
        }

        // When the entry is current, the end-year range and order checks are skipped, because that
        // field was cleared and disabled.
        if (!swUntilNow.isChecked()) {
            if (!validateYear(etEndWork.getText().toString())) {
                Utils.showMessageDialog(this, "Tahun keluar tidak sesuai");
                return valid;
            }

            if (!validateOutYear(etStartWork.getText().toString(), etEndWork.getText().toString())) {
                Utils.showMessageDialog(this, "Tahun masuk tidak boleh lebih dari tahun keluar");
                return valid;
            }
        }

        valid = true;

        return valid;
    }

    /**
     * Parses the text and accepts only 1945 through 2018 inclusive. For example, "2018" passes,
     * "2019" fails, and "20a" fails through the caught NumberFormatException.
     */
    private boolean validateYear(String year) {
        boolean valid = false;
        try {
            int tahun = Integer.parseInt(year);
            if (tahun <= 2018 && tahun >= 1945) {
                valid = true;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return valid;
    }

    /**
     * Equal years pass, so 2015 to 2015 is valid, while 2016 to 2015 fails. Text that does not
     * parse also returns false.
     */
    private boolean validateOutYear(String yearIn, String yearOut) {
        boolean valid = false;
        try {
            int tahunMasuk = Integer.parseInt(yearIn);
            int tahunKeluar = Integer.parseInt(yearOut);

            if (tahunMasuk <= tahunKeluar) {
                valid = true;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return valid;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only crop results are handled; a cancelled or failed crop leaves any earlier image and
        // preview unchanged.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                // Shows the preview in place of the upload button; ivUpload keeps its click
                // listener, so tapping the preview starts another pick.
                uploadImageFile = new File(resultUri.getPath());
                Glide.with(getApplicationContext()).load(uploadImageFile).into(ivUpload);
                ivUpload.setVisibility(View.VISIBLE);
                btnUpload.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // requestCode is not checked, and only the first result decides; CAMERA is first in the
        // request array, so its grant alone opens the cropper.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            CropImage.activity().setGuidelines(CropImageView.Guidelines.ON).start(this);
        } else {
            Toast.makeText(this, "Permission denied. Cannot choose an image.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks for all listed permissions under request code 1; the flow continues in
     * onRequestPermissionsResult.
     */
    void uploadListener() {
        ActivityCompat.requestPermissions(this, new String[]
                {
                        Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.INTERNET
                }, 1);
    }
}
