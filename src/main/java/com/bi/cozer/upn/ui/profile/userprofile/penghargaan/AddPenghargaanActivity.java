/*
 * Collects a certificate's title, appreciator, name, description and public flag, plus one cropped
 * image, and posts them as multipart parts through UserPresenter.postCertificate. onCreate binds
 * the views with ButterKnife and wires the clicks. The upload button or the image preview requests
 * runtime permissions, and a granted first permission opens the CropImage screen. Its result in
 * onActivityResult sets uploadImageFile and shows a preview. Saving validates the form, checks the
 * network, builds the request bodies and subscribes; on success it shows the server's message and
 * closes the screen. uploadImageFile is the only state shared by the image path and the save path.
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

public class AddPenghargaanActivity extends BaseActivities {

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
    /**
     * Null until a crop succeeds, and replaced by each later successful crop; validation refuses
     * to save while it is still null.
     */
    private File uploadImageFile = null;
    private String attachmentPath;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_penghargaan);
        ButterKnife.bind(this);

        // Joins the external storage root and the app_name string resource with a slash.
        attachmentPath = Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name);

        initClickListener();
    }

    private void initClickListener() {
        // The button and the preview start the same permission-then-crop flow, so tapping the
        // preview after a pick lets the user replace the image.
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
        // A touch hides the keyboard and the cursor and forces the dropdown open; returning false
        // leaves the touch unconsumed, so the view's own handling still runs.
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
     * Closes without saving; whatever was typed or picked is discarded.
     */
    void closeListener() {
        finish();
    }

    /**
     * When validation fails, its dialog is the only feedback and no request is built.
     */
    void saveListener() {
        if (validateErrorMessage()) {

            // Loading is shown before the network check, so the offline branch has to dismiss it
            // itself.
            showLoading();
            if (!isNetworkConnected()) {
                dismissLoading();
                Utils.showMessageDialog(AddPenghargaanActivity.this, "Connection Problem. Please check your network connection");
            } else {
                // Built from the path of the cropped file; validation has already rejected a null
                // uploadImageFile, so the file part is always set here.
                RequestBody file = null;
                if (uploadImageFile != null) {
                    file = RequestBody.create(
                            MediaType.parse("image/*"),
                            new File(uploadImageFile.getPath()));
                }
                // Each text field is sent as its own text/plain part, exactly as typed and not
                // trimmed.
                RequestBody title = RequestBody.create(MediaType.parse("text/plain"), etPenghargaan.getText().toString());
                RequestBody appreciator = RequestBody.create(MediaType.parse("text/plain"), etPemberiPenghargaan.getText().toString());
                RequestBody description = RequestBody.create(MediaType.parse("text/plain"), etDescription.getText().toString());
                RequestBody name = RequestBody.create(MediaType.parse("text/plain"), etCertificateName.getText().toString());
                // The date and the four ids are fixed strings sent with every request; the form
                // does not supply them.
                RequestBody date = RequestBody.create(MediaType.parse("text/plain"), "2000-01-01");
                RequestBody universityId = RequestBody.create(MediaType.parse("text/plain"), "1");
                RequestBody companyId = RequestBody.create(MediaType.parse("text/plain"), "1");
                RequestBody organizationId = RequestBody.create(MediaType.parse("text/plain"), "3");
                RequestBody skillId = RequestBody.create(MediaType.parse("text/plain"), "1");
                // A checked switch is sent as "1", an unchecked one as "0".
                RequestBody is_allowed_to_public = RequestBody.create(MediaType.parse("text/plain"), (swPublic.isChecked() ? 1 : 0) + "");


                // doOnTerminate dismisses loading on both success and error. It and the success
                // handler hop to the UI thread because they may be called on another thread.
                // Errors are printed and reported in a dialog, so the screen stays open with its input intact.
                UserPresenter.postCertificate(file, name, title, appreciator, description, date, universityId, companyId, organizationId, skillId, is_allowed_to_public)
                        .doOnTerminate(() -> AddPenghargaanActivity.this.runOnUiThread(() -> AddPenghargaanActivity.this.dismissLoading()))
                        .subscribe(response -> {
                            AddPenghargaanActivity.this.runOnUiThread(() -> {
                                showToast(response.getMessage());
                                finish();
                            });
                        }, throwable -> {
                            throwable.printStackTrace();
                            AddPenghargaanActivity.this.runOnUiThread(() ->
                                    Utils.showMessageDialog(AddPenghargaanActivity.this, "Failed to save. Please try again."));
                        });
            }
        }
    }

    // Returns true when all required fields are filled.
    private boolean validateErrorMessage() {
        // Checks run in a fixed order and only the first failure is reported; for example, with
        // the title filled but the appreciator and description empty, only the appreciator dialog
        // appears. Text is not trimmed, so a field holding only spaces counts as filled.
        boolean valid = false;

        if (etPenghargaan.getText().toString().isEmpty()) {
            Utils.showMessageDialog(AddPenghargaanActivity.this, "Penghargaan wajib diisi");
        } else if (etPemberiPenghargaan.getText().toString().isEmpty()) {
            Utils.showMessageDialog(AddPenghargaanActivity.this, "Pemberi Penghargaan wajib diisi");
        } else if (etCertificateName.getText().toString().isEmpty()) {
            Utils.showMessageDialog(AddPenghargaanActivity.this, "Nama File wajib diisi");
        } else if (etDescription.getText().toString().isEmpty()) {
            Utils.showMessageDialog(AddPenghargaanActivity.this, "Deskripsi wajib diisi");
        } else if (uploadImageFile == null) {
            // This screen needs a picked image; there is no earlier attachment to fall back on.
            Utils.showMessageDialog(AddPenghargaanActivity.this, "Attachment wajib diisi");
        } else {
            valid = true;
        }

        return valid;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the cropper's result is handled. A cancelled or failed crop keeps the previous
        // uploadImageFile and preview.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                // The file is built from the path of the returned Uri, and saveListener later
                // reads the file at that path.
                uploadImageFile = new File(resultUri.getPath());
                Glide.with(getApplicationContext())
                        .load(uploadImageFile)
                        .into(ivUpload);
                // Once an image exists, the preview replaces the upload button and stays clickable
                // for choosing again.
                ivUpload.setVisibility(View.VISIBLE);
                btnUpload.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // Only the first entry, which is CAMERA in uploadListener's array, decides whether the
        // cropper opens, whatever the request code. An empty result array, as an interrupted
        // request returns, counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            CropImage.activity()
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .start(AddPenghargaanActivity.this);
        } else {
            Toast.makeText(this, "Permission denied. Cannot choose an image.", Toast.LENGTH_SHORT).show();
        }

    }

    void uploadListener() {
        // Asks for five permissions in one request with code 1; the answer arrives in
        // onRequestPermissionsResult, which opens the cropper.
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
