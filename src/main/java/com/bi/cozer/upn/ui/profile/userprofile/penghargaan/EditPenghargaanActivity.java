/*
 * Shows the same certificate form as the add screen, filled in from a Certificate passed in the
 * intent under "certificate", and sends the changes with UserPresenter.editCertificate using that
 * certificate's id. onCreate reads the extra before initData, which fills the text fields and,
 * when attachments exist, previews the first one in place of the upload button. A new image goes
 * through the same permission and crop path and sets uploadImageFile. Saving validates the text
 * fields, checks the network, builds multipart bodies and closes on success. A new image is
 * optional here, so the file part can be null.
 */
package com.bi.cozer.upn.ui.profile.userprofile.penghargaan;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseActivities;
import com.bi.cozer.upn.model.response.user.certificate.Certificate;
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

public class EditPenghargaanActivity extends BaseActivities {

    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvSimpan)
    TextView tvSimpan;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swPublic)
    Switch swPublic;
    @BindView(R.id.etPenghargaan)
    EditText etPenghargaan;
    @BindView(R.id.etTerkait)
    AutoCompleteTextView etTerkait;
    @BindView(R.id.etPemberiPenghargaan)
    EditText etPemberiPenghargaan;
    @BindView(R.id.etDescription)
    EditText etDescription;
    @BindView(R.id.ivUpload)
    ImageView ivUpload;
    @BindView(R.id.btnUpload)
    Button btnUpload;
    public static final int REQ_CODE_EDIT_UPLOAD = 112;
    @BindView(R.id.etCertificateName)
    EditText etCertificateName;
    private static final int REQUEST_CODE_UPLOAD = 999;
    private File uploadImageFile = null;
    private String attachmentPath;
    /**
     * Read once in onCreate; initData and saveListener both dereference it, so the intent must
     * carry this extra.
     */
    private Certificate certificate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the add screen's layout, so both activities bind the same ids.
        setContentView(R.layout.activity_add_penghargaan);
        ButterKnife.bind(this);
        // Must run before initData, which reads this certificate's fields.
        certificate = getIntent().getParcelableExtra("certificate");
        initData();
        initClickListener();
    }

    private void initData() {
        attachmentPath = Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name);

        etPenghargaan.setText(certificate.getTitle());
        etPemberiPenghargaan.setText(certificate.getAppreciator());
        etDescription.setText(certificate.getDescription());
        etCertificateName.setText(certificate.getName());
        // getAttachment() must return a list, because size() is called on it directly. Only the
        // first entry is shown. This preview comes from the certificate and leaves uploadImageFile
        // null until a new crop succeeds.
        if (certificate.getAttachment().size() > 0) {
            ivUpload.setVisibility(View.VISIBLE);
            btnUpload.setVisibility(View.GONE);

            Glide.with(getApplicationContext()).load(certificate.getAttachment().get(0)).into(ivUpload);
        }
    }

    private void initClickListener() {
        // The button and the preview both start the permission-then-crop flow, so tapping the
        // prefilled image replaces it.
        btnUpload.setOnClickListener(v -> uploadListener());
        ivUpload.setOnClickListener(v -> uploadListener());
        ivClose.setOnClickListener(v -> closeListener());
        tvSimpan.setOnClickListener(v -> saveListener());
    }


    /**
     * Gives etTerkait a dropdown backed by an empty list, so it shows no entries until that list
     * is filled; threshold 1 means filtering starts after one typed character.
     */
    public void prepareTerkait() {
        List<String> strings = new ArrayList<>();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, strings);
        etTerkait.setAdapter(adapter);

        etTerkait.setThreshold(1);
        // A touch hides the keyboard and the cursor and opens the dropdown; returning false lets
        // the view handle the touch too.
        etTerkait.setOnTouchListener((v, event) -> {
            hideSoftKeyboard();
            etTerkait.setCursorVisible(false);
            etTerkait.showDropDown();
            return false;
        });

        // Choosing an entry clears any error shown on the field.
        etTerkait.setOnItemClickListener((parent, view, position, id) -> {
            etTerkait.setError(null);
            hideSoftKeyboard();
        });
    }
    /**
     * Closes without sending; edits made on this screen are dropped.
     */
    void closeListener() {
        finish();
    }

    void saveListener() {
        if (validateErrorMessage()) {
            // Loading is shown before the network check, so the offline branch has to dismiss it
            // itself.
            showLoading();
            if (!isNetworkConnected()) {
                dismissLoading();
                Utils.showMessageDialog(EditPenghargaanActivity.this, "Connection Problem. Please check your network connection");
            } else {
                // Stays null unless a new image was cropped on this screen, so the attachment
                // already shown in the preview is not sent again.
                RequestBody file = null;
                if (uploadImageFile != null) {
                    file = RequestBody.create(
                            MediaType.parse("image/*"),
                            new File(uploadImageFile.getPath()));
                }
                // Text fields are sent as text/plain parts exactly as typed, not trimmed.
                RequestBody title = RequestBody.create(MediaType.parse("text/plain"), etPenghargaan.getText().toString());
                RequestBody name = RequestBody.create(MediaType.parse("text/plain"), etCertificateName.getText().toString());
                RequestBody appreciator = RequestBody.create(MediaType.parse("text/plain"), etPemberiPenghargaan.getText().toString());
                RequestBody description = RequestBody.create(MediaType.parse("text/plain"), etDescription.getText().toString());
                // The date and the four ids are fixed strings, not read from the certificate or
                // the form.
                RequestBody date = RequestBody.create(MediaType.parse("text/plain"), "2000-01-01");
                RequestBody universityId = RequestBody.create(MediaType.parse("text/plain"), "1");
                RequestBody companyId = RequestBody.create(MediaType.parse("text/plain"), "1");
                RequestBody organizationId = RequestBody.create(MediaType.parse("text/plain"), "3");
                RequestBody skillId = RequestBody.create(MediaType.parse("text/plain"), "1");
                // A checked switch is sent as "1", an unchecked one as "0".
                RequestBody is_allowed_to_public = RequestBody.create(MediaType.parse("text/plain"), (swPublic.isChecked() ? 1 : 0) + "");

                // Arguments are positional, and name comes after skillId here, unlike the add
                // screen's call. The order must match editCertificate's parameter list.
                // doOnTerminate dismisses loading on both success and error, hopping to the UI
                // thread. Errors are printed and reported in a dialog, so the screen stays open with its input.
                UserPresenter.editCertificate(certificate.getId(), file, title, appreciator, description, date, universityId, companyId, organizationId, skillId, name, is_allowed_to_public)
                        .doOnTerminate(() -> EditPenghargaanActivity.this.runOnUiThread(() -> EditPenghargaanActivity.this.dismissLoading()))
                        .subscribe(response -> {
                            EditPenghargaanActivity.this.runOnUiThread(() -> {
                                showToast(response.getMessage());
                                finish();
                            });
                        }, throwable -> {
                            throwable.printStackTrace();
                            EditPenghargaanActivity.this.runOnUiThread(() -> Utils.showMessageDialog(EditPenghargaanActivity.this, "Failed to save changes. Please try again."));
                        });
            }
        }
    }

    // Returns true when all required fields are filled.
    private boolean validateErrorMessage() {
        // Same order as on the add screen, and only the first failure is reported, but there is no
        // attachment check. With all four texts filled, valid becomes true even when no new image
        // was chosen.
        boolean valid = false;

        if (etPenghargaan.getText().toString().isEmpty()) {
            Utils.showMessageDialog(EditPenghargaanActivity.this, "Penghargaan wajib diisi");
        } else if (etPemberiPenghargaan.getText().toString().isEmpty()) {
            Utils.showMessageDialog(EditPenghargaanActivity.this, "Pemberi Penghargaan wajib diisi");
        } else if (etCertificateName.getText().toString().isEmpty()) {
            Utils.showMessageDialog(EditPenghargaanActivity.this, "Nama File wajib diisi");
        } else if (etDescription.getText().toString().isEmpty()) {
            Utils.showMessageDialog(EditPenghargaanActivity.this, "Deskripsi wajib diisi");
        } else {
            valid = true;
        }

        return valid;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful crop replaces the certificate's preview with the local file; a cancelled
        // crop keeps whatever was shown.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                // saveListener later reads this path to build the file part.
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
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // Only the first result, CAMERA in uploadListener's array, decides; an empty array, as an
        // interrupted request returns, counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            CropImage.activity()
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .start(EditPenghargaanActivity.this);
        } else {
            Toast.makeText(this, "Permission denied. Cannot choose an image.", Toast.LENGTH_SHORT).show();
        }

    }

    void uploadListener() {
        // Requests five permissions at once with code 1; onRequestPermissionsResult opens the
        // cropper when the first is granted.
        ActivityCompat.requestPermissions(this,
                new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.INTERNET,
                },
                1);

    }
}
