/*
 * Lets the user edit a profile passed in through the launching intent and save it as a multipart
 * request through UserPresenter.editProfile. The new profile or cover image follows this path: a
 * tap requests permissions (code 1 or 2), the permission result opens a camera or gallery dialog,
 * EasyImage returns the file to onImageTaken, ImageCropActivity crops it, and onActivityResult
 * stores the cropped file. profileImageFile and coverImageFile carry the chosen images between
 * those callbacks and simpanListener. onViewInjected must run before dobPick, because dobPick
 * relies on dateFormatter, newCalendar and userProfile.
 */
package com.bi.cozer.upn.ui.profile.userprofile;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.controller.RealmManager;
import com.bi.cozer.upn.model.response.user.UserProfile;
import com.bi.cozer.upn.persistence.Preferences;
import com.bi.cozer.upn.presenter.UserPresenter;
import com.bi.cozer.upn.ui.BaseActivity;
import com.bi.cozer.upn.ui.image.ImageCropActivity;
import com.bi.cozer.upn.util.Utils;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

@EActivity(R.layout.activity_edit_profile)
public class EditUserProfileActivity extends BaseActivity {
    /**
     * The injected view fields are package-visible because the generated subclass assigns them
     * directly.
     */
    @ViewById(R.id.etAlamatTinggal)
    EditText etAlamatTinggal;
    @ViewById(R.id.etBagaimanaAndaSekarang)
    EditText etBagaimanaAndaSekarang;
    @ViewById(R.id.etGelarBelakang)
    EditText etGelarBelakang;
    @ViewById(R.id.etGelarDepan)
    EditText etGelarDepan;
    /**
     * This field and etJenisKelamin act as dropdown pickers; see prepareGolonganDarah and
     * prepareJenisKelamin.
     */
    @ViewById(R.id.etGolonganDarah)
    AutoCompleteTextView etGolonganDarah;
    @ViewById(R.id.etJenisKelamin)
    AutoCompleteTextView etJenisKelamin;
    @ViewById(R.id.etName)
    EditText etName;
    @ViewById(R.id.etPekerjaanSaatIni)
    EditText etPekerjaanSaatIni;
    @ViewById(R.id.etTanggalLahir)
    EditText etTanggalLahir;
    @ViewById(R.id.etTelepon)
    EditText etTelepon;
    @ViewById(R.id.etTempatLahir)
    EditText etTempatLahir;
    @ViewById(R.id.etUniversity)
    EditText etUniversity;
    @ViewById(R.id.ivClose)
    ImageView ivClose;
    @ViewById(R.id.ivCoverProfile)
    ImageView ivCoverProfile;
    @ViewById(R.id.ivProfile)
    CircleImageView ivProfile;
    @ViewById(R.id.toolbar)
    Toolbar toolbar;
    @ViewById(R.id.tvChangeCover)
    TextView tvChangeCover;
    @ViewById(R.id.tvChangeProfilePhoto)
    TextView tvChangeProfilePhoto;
    @ViewById(R.id.tvSimpan)
    TextView tvSimpan;
    /**
     * Captured when the views are injected and used as the picker's starting date when no stored
     * date is applied.
     */
    private Calendar newCalendar;
    /**
     * The pattern yyyy-MM-dd with Locale.US gives the fixed-width form that dobPick later reads
     * back by character offsets.
     */
    SimpleDateFormat dateFormatter;
    /**
     * Taken from the "user" intent extra. dobPick reads its date again, so a date picked in this
     * session does not seed the picker next time.
     */
    UserProfile userProfile;
    /**
     * A null value means no new image, so simpanListener sends no image part for it. Each file
     * first holds the raw picked file and is replaced by the cropped one when the crop returns.
     */
    private File profileImageFile = null, coverImageFile = null;
    /**
     * Request codes for ImageCropActivity results; they are kept apart from 998 and 999, which go
     * to EasyImage.
     */
    public static final int REQ_CODE_EDIT_COVER = 111;
    public static final int REQ_CODE_EDIT_PROFILE = 112;
    /**
     * Passed to the crop screen as its storage path.
     */
    private String attachmentPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onConnect() {
        super.onConnect();
    }

    @AfterViews
    public void onViewInjected() {
        // If the extra is absent, userProfile is null and initView's catch absorbs the failure,
        // leaving the fields empty.
        userProfile = getIntent().getParcelableExtra("user");
        initView(userProfile);
        attachmentPath = Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name);
        newCalendar = Calendar.getInstance();
        dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Applied before the adapters are attached, so both dropdown fields behave as pickers
        // rather than free text.
        disableSoftInputFromAppearing(etGolonganDarah);
        disableSoftInputFromAppearing(etJenisKelamin);
        prepareGolonganDarah();
        prepareJenisKelamin();
    }

    /**
     * Shows four fixed values. The touch listener hides the keyboard and opens the full list on
     * any touch, so the threshold of 1 only matters if text is typed.
     */
    public void prepareGolonganDarah() {
        List<String> bloods = new ArrayList<>();
        bloods.add("A");
        bloods.add("B");
        bloods.add("AB");
        bloods.add("O");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, bloods);
        etGolonganDarah.setAdapter(adapter);
        etGolonganDarah.setThreshold(1);

        etGolonganDarah.setOnTouchListener((view, motionEvent) -> {
            hideSoftKeyboard();
            etGolonganDarah.setCursorVisible(false);
            etGolonganDarah.showDropDown();
            // Returning false lets the view still handle the touch normally after the dropdown is
            // shown.
            return false;
        });

        // Hides the keyboard again once a value is chosen, because focus can bring it back.
        etGolonganDarah.setOnItemClickListener((adapterView, view, i, l) -> hideSoftKeyboard());
    }

    /**
     * Works the same way as prepareGolonganDarah, with two fixed entries.
     */
    public void prepareJenisKelamin() {
        List<String> gender = new ArrayList<>();
        gender.add("Laki-laki");
        gender.add("Perempuan");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, gender);
        etJenisKelamin.setAdapter(adapter);
        etJenisKelamin.setThreshold(1);
        etJenisKelamin.setOnTouchListener((view, motionEvent) -> {
            hideSoftKeyboard();
            etJenisKelamin.setCursorVisible(false);
            etJenisKelamin.showDropDown();
            return false;
        });
        etJenisKelamin.setOnItemClickListener((adapterView, view, i, l) -> hideSoftKeyboard());
    }

    /**
     * Static and stateless; it changes only the input type and selectability of the given field.
     */
    public static void disableSoftInputFromAppearing(EditText editText) {
        editText.setRawInputType(InputType.TYPE_CLASS_TEXT);
        editText.setTextIsSelectable(true);
    }

    /**
     * Called at startup with the intent profile and again after a save with the server's data. The
     * first exception stops the remaining setText calls, so later fields keep their old text.
     */
    private void initView(UserProfile userProfile) {
        try {
            // The placeholder and error drawables cover a null or failing URL. dontAnimate skips
            // Glide's transition when the image is set into the CircleImageView.
            Glide.with(getApplicationContext()).load(userProfile.getImage())
                    .placeholder(R.drawable.ic_img_default_profile)
                    .error(R.drawable.ic_img_default_profile)
                    .dontAnimate()
                    .into(ivProfile);
            Glide.with(getApplicationContext()).load(userProfile.getImage_cover())
                    .placeholder(R.drawable.cover_placeholder)
                    .error(R.drawable.cover_placeholder)
                    .dontAnimate()
                    .into(ivCoverProfile);
            etName.setText(userProfile.getName());
            etUniversity.setText(userProfile.getUniversity());
            etTanggalLahir.setText(userProfile.getDate_of_birth());
            etGelarBelakang.setText(userProfile.getLast_title());
            etGelarDepan.setText(userProfile.getFirst_title());
            etBagaimanaAndaSekarang.setText(userProfile.getHow_are_you_now());
            etPekerjaanSaatIni.setText(userProfile.getJob());
            etAlamatTinggal.setText(userProfile.getAddress());
            etTelepon.setText(userProfile.getPhone());
            etTempatLahir.setText(userProfile.getPlace_of_birth());
            etJenisKelamin.setText(userProfile.getGender());
            etGolonganDarah.setText(userProfile.getBlood_type());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy, so the count changes while the activity is still being torn
        // down.
        RealmManager.decrementCount();
        super.onDestroy();
    }

    /**
     * No callback types are handled here; results arrive through the Rx subscriptions instead.
     */
    @Override
    public void receive(int type, boolean success, Bundle extra) {

    }

    /**
     * Builds every text part from the current field text, so an empty field becomes an empty
     * text/plain body rather than null. univerity_id, faculty_id, major_id, year_entry,
     * year_graduated and nim stay null and are passed as null.
     */
    @Click(R.id.tvSimpan)
    void simpanListener() {
        RequestBody image = null, image_cover = null, name = null, univerity_id = null, faculty_id = null, major_id = null, year_entry = null,
                year_graduated = null, nim = null, first_title = null, last_title = null, how_are_you_now = null, job = null,
                location = null, place_of_birth = null, date_of_birth = null, gender = null, address = null, phone = null, blood_type = null;

        // Image parts are created only when a new file was chosen in this session.
        if (profileImageFile != null) {
            image = RequestBody.create(MediaType.parse("image/*"), new File(profileImageFile.getPath()));
        }

        if (coverImageFile != null) {
            image_cover = RequestBody.create(MediaType.parse("image/*"), new File(coverImageFile.getPath()));
        }

        name = RequestBody.create(MediaType.parse("text/plain"), etName.getText().toString());
        first_title = RequestBody.create(MediaType.parse("text/plain"), etGelarDepan.getText().toString());
        last_title = RequestBody.create(MediaType.parse("text/plain"), etGelarBelakang.getText().toString());
        how_are_you_now = RequestBody.create(MediaType.parse("text/plain"), etBagaimanaAndaSekarang.getText().toString());
        job = RequestBody.create(MediaType.parse("text/plain"), etPekerjaanSaatIni.getText().toString());
        // location and address are both built from etAlamatTinggal, so both parts carry the same
        // text.
        location = RequestBody.create(MediaType.parse("text/plain"), etAlamatTinggal.getText().toString());
        place_of_birth = RequestBody.create(MediaType.parse("text/plain"), etTempatLahir.getText().toString());
        date_of_birth = RequestBody.create(MediaType.parse("text/plain"), etTanggalLahir.getText().toString());
        gender = RequestBody.create(MediaType.parse("text/plain"), etJenisKelamin.getText().toString());
        address = RequestBody.create(MediaType.parse("text/plain"), etAlamatTinggal.getText().toString());
        phone = RequestBody.create(MediaType.parse("text/plain"), etTelepon.getText().toString());
        blood_type = RequestBody.create(MediaType.parse("text/plain"), etGolonganDarah.getText().toString());
        // etTanggalLahir is the only field checked; the parts above are built either way but sent
        // only when it has text.
        if(TextUtils.isEmpty(etTanggalLahir.getText().toString())){
            showToast("Tanggal lahir harus diisi");
        } else {
            showLoading();
            // The arguments follow editProfile's parameter order, so any added field must go in
            // the matching position.
            UserPresenter.editProfile(image, image_cover, name, univerity_id, faculty_id, major_id, year_entry,
                    year_graduated, nim, first_title, last_title, how_are_you_now, job, location, place_of_birth,
                    date_of_birth, gender, address, phone, blood_type)
                    .subscribe(
                            (response) -> {
                                // Switches to the UI thread before touching views, because the
                                // subscription may deliver on another thread.
                                runOnUiThread(() -> {
                                    dismissLoading();
                                    showToast(response.getMessage());
                                    // Refreshes the stored profile; getUserProfile finishes the
                                    // activity only after that fetch succeeds.
                                    getUserProfile();
                                });
                            },
                            throwable -> {
                                // On failure the loading dialog is dismissed and the throwable's
                                // message is shown; the form stays as it is.
                                dismissLoading();
                                showToast(throwable.getMessage());
                            }
                    );
        }
    }

    /**
     * Opens a date picker limited to dates at least 15 years before today. It starts at the stored
     * birth date when that parses, and otherwise at newCalendar.
     */
    @Click(R.id.etTanggalLahir)
    void dobPick() {
        // cal starts at the current time and becomes the base for the maximum selectable date.
        Date date = new Date();
        Calendar cal = Calendar.getInstance(); //creates calendar

        cal.setTime(date);
        Utils.hideSoftKeyboard(this);
        DatePickerDialog birthDayDatePicker = new DatePickerDialog(this,new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                // monthOfYear is zero-based and the formatter writes it one-based, so index 7 is
                // written as month 08.
                etTanggalLahir.setText("" + dateFormatter.format(newDate.getTime()));
                Utils.hideSoftKeyboard(EditUserProfileActivity.this);
            }

        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
        // Moves the limit back 15 years, so the latest selectable day is the same calendar day
        // fifteen years ago.
        cal.add(Calendar.YEAR, -15);
        birthDayDatePicker.getDatePicker().setMaxDate(cal.getTime().getTime());

        // A null or empty stored date leaves the picker at newCalendar.
        if (userProfile.getDate_of_birth() != null && !userProfile.getDate_of_birth().isEmpty()) {
            String dateOfBirth = userProfile.getDate_of_birth();
            try {
                // Reads fixed offsets of the yyyy-MM-dd form: characters 0-4 give the year, 5-7
                // the month and 8-10 the day. For example, "08" at 5-7 gives month 8, which is
                // passed on as 7.
                int year = Integer.parseInt(dateOfBirth.substring(0, 4));
                int month = Integer.parseInt(dateOfBirth.substring(5, 7));
                int day = Integer.parseInt(dateOfBirth.substring(8, 10));
                // stored month is 1-based, the picker expects 0-based
                birthDayDatePicker.updateDate(year, month - 1, day);
            } catch (NumberFormatException e) {
                // Non-digit text keeps the default starting date instead of closing the screen.
                e.printStackTrace();
            }
        }

        birthDayDatePicker.show();
    }

    @Click(R.id.ivClose)
    void closeListener() {
        // Closes without saving, so any picked images and edited fields are discarded.
        finish();
    }

    /**
     * Both kinds of result come through here. Crop results are matched by REQ_CODE_EDIT_* first,
     * then every result goes to EasyImage, which responds only to its own requests.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CODE_EDIT_COVER) {
            if (resultCode == RESULT_OK) {
                // ImageCropActivity returns the cropped file's path, which replaces the raw file
                // stored by onImageTaken.
                String imageStringPath = data.getStringExtra(ImageCropActivity.PARAM_IMAGE_PATH);
                coverImageFile = new File(imageStringPath);
                Glide.with(getApplicationContext()).load(coverImageFile).into(ivCoverProfile);
            }
        } else if (requestCode == REQ_CODE_EDIT_PROFILE) {
            if (resultCode == RESULT_OK) {
                String imageStringPath = data.getStringExtra(ImageCropActivity.PARAM_IMAGE_PATH);
                profileImageFile = new File(imageStringPath);
                Glide.with(getApplicationContext()).load(profileImageFile).into(ivProfile);
            }
        }

        // EasyImage reports the request code given to openCamera or openGallery as the type
        // argument.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
            }

            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
                // Hands the picked file to the crop step.
                onImageTaken(imageFile, type);
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                if (source == EasyImage.ImageSource.CAMERA) {
                    // A cancelled camera capture may leave a file behind; it is deleted here.
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(ctx);
                    if (photoFile != null) photoFile.delete();
                }
            }
        });
    }

    /**
     * If the crop screen is cancelled, the raw picked file stays assigned and is uploaded on save.
     */
    protected void onImageTaken(File photoFile, int type) {
        Log.d("Image Taken", "On image taken");
        // type is the request code given to EasyImage. Any value other than REQUEST_CODE_PROFILE is
        // treated as the cover.
        if(type == REQUEST_CODE_PROFILE) {
            profileImageFile = photoFile;
            Intent editIntent = new Intent(EditUserProfileActivity.this, ImageCropActivity.class);
            editIntent.putExtra(ImageCropActivity.PARAM_IMAGE_PATH, profileImageFile.getAbsolutePath());
            editIntent.putExtra(ImageCropActivity.PARAM_STORAGE_PATH, attachmentPath);
            editIntent.putExtra(ImageCropActivity.PARAM_ASK_FROM, ImageCropActivity.FROM_POST);
            // The crop result comes back to onActivityResult under REQ_CODE_EDIT_PROFILE.
            startActivityForResult(editIntent, REQ_CODE_EDIT_PROFILE);
        } else {
            coverImageFile = photoFile;
            Intent editIntent = new Intent(EditUserProfileActivity.this, ImageCropActivity.class);
            editIntent.putExtra(ImageCropActivity.PARAM_IMAGE_PATH, coverImageFile.getAbsolutePath());
            editIntent.putExtra(ImageCropActivity.PARAM_STORAGE_PATH, attachmentPath);
            editIntent.putExtra(ImageCropActivity.PARAM_ASK_FROM, ImageCropActivity.FROM_POST);
            // The crop result comes back to onActivityResult under REQ_CODE_EDIT_COVER.
            startActivityForResult(editIntent, REQ_CODE_EDIT_COVER);
        }
    }

    /**
     * Request codes given to EasyImage and returned as the type in onImageTaken.
     */
    private static final int REQUEST_CODE_COVER = 998;
    private static final int REQUEST_CODE_PROFILE = 999;

    /**
     * Requests the permissions with code 1; the camera or gallery dialog for the cover opens in
     * onRequestPermissionsResult.
     */
    @Click(R.id.tvChangeCover)
    void coverListener() {
        ActivityCompat.requestPermissions(this, new String[]{
                android.Manifest.permission.CAMERA, android.Manifest.permission.ACCESS_NETWORK_STATE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.INTERNET
        }, 1);
    }

    /**
     * Same as coverListener, but code 2 routes the choice to the profile photo.
     */
    @Click(R.id.tvChangeProfilePhoto)
    void photoListener() {
        ActivityCompat.requestPermissions(this, new String[]{
                android.Manifest.permission.CAMERA, android.Manifest.permission.ACCESS_NETWORK_STATE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.INTERNET
        }, 2);
    }

    /**
     * Opens the gallery through EasyImage; the request code marks the result as cover or profile.
     */
    void startChooseFile(final int requestCode) {
        EasyImage.openGallery(this, requestCode);
    }

    /**
     * Opens the camera through EasyImage under the given request code.
     */
    void startCamera(final int requestCode) {
        EasyImage.openCamera(this, requestCode);
    }

    /**
     * Stores the fresh profile in Preferences, redraws the views and closes the screen. On error
     * the stack trace is only printed and the screen stays open.
     */
    private void getUserProfile() {
        UserPresenter.getUserProfile()
                .subscribe(
                        response -> {
                            runOnUiThread(() -> {
                                Preferences.saveUserProfile(response.getData());
                                initView(response.getData());
                                finish();
                            });
                        }, Throwable::printStackTrace);
    }

    /**
     * Only grantResults[0], the CAMERA permission, decides whether the dialog opens. Item 0 starts
     * the camera and item 1 the gallery.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Code 1 comes from coverListener, so both choices use REQUEST_CODE_COVER.
            case 1:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    final CharSequence[] items = {"Choose From Camera", "Choose From Gallery"};
                    AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
                    builder.setTitle("Choose Photo").setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case 0:
                                    startCamera(REQUEST_CODE_COVER);
                                    break;
                                case 1:
                                    startChooseFile(REQUEST_CODE_COVER);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }).setCancelable(true).show();
                    // Returning here skips the denial toast below.
                    return;
                }
                Toast.makeText(this, "Permission denied. Cannot choose an image.", Toast.LENGTH_SHORT).show();
                break;
            // Code 2 comes from photoListener, so both choices use REQUEST_CODE_PROFILE.
            case 2:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    final CharSequence[] items = {"Choose From Camera", "Choose From Gallery"};
                    AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
                    builder.setTitle("Choose Photo").setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case 0:
                                    startCamera(REQUEST_CODE_PROFILE);
                                    break;
                                case 1:
                                    startChooseFile(REQUEST_CODE_PROFILE);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }).setCancelable(true).show();
                    // Returning here skips the denial toast below.
                    return;
                }
                Toast.makeText(this, "Permission denied. Cannot choose an image.", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
