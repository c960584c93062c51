/*
 * Lets the user edit one stored skill entry, received as the parcelable "skill" extra, and send
 * the changes to the server. After the views are bound, the name field gets a dropdown of master
 * skill names from Preferences, the level spinner gets five fixed levels, and the form is filled
 * from the stored entry. A new image goes through a permission request, then the camera or gallery
 * through EasyImage, then ImageCropActivity, whose cropped file is kept in uploadImageFile. Saving
 * checks the network and the name field, builds multipart text bodies from the form and the chosen
 * skill id, and calls UserPresenter.editExpertise with the entry's uuid.
 */
package com.bi.cozer.upn.ui.profile.userprofile.keahlian;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.model.response.master.GeneralDataMaster;
import com.bi.cozer.upn.model.response.user.skill.LevelSkill;
import com.bi.cozer.upn.model.response.user.skill.UserSkill;
import com.bi.cozer.upn.persistence.Preferences;
import com.bi.cozer.upn.presenter.UserPresenter;
import com.bi.cozer.upn.ui.BaseActivity;
import com.bi.cozer.upn.ui.image.ImageCropActivity;
import com.bi.cozer.upn.util.ErrorHandler;
import com.bi.cozer.upn.util.RxUtils;
import com.bi.cozer.upn.util.Utils;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

@EActivity(R.layout.activity_add_keahlian)
public class EditKeahlianActivity extends BaseActivity {

    @ViewById(R.id.ivClose)
    ImageView ivClose;
    @ViewById(R.id.ivUpload)
    ImageView ivUpload;
    @ViewById(R.id.tvLevelDesc)
    TextView tvLevelDesc;
    @ViewById(R.id.btnUpload)
    Button btnUpload;
    @ViewById(R.id.tvSimpan)
    TextView tvSimpan;
    @ViewById(R.id.toolbar)
    Toolbar toolbar;
    @ViewById(R.id.etKeahlian)
    AutoCompleteTextView etKeahlian;
    @ViewById(R.id.etDescription)
    EditText etDescription;
    @ViewById(R.id.etCertificateName)
    EditText etCertificateName;
    @ViewById(R.id.swPublic)
    Switch swPublic;
    @ViewById(R.id.spKeahlian)
    Spinner spKeahlian;

    /*IMAGE*/
    public static final int REQ_CODE_EDIT_UPLOAD = 112;
    /**
     * Request code for EasyImage's camera and gallery intents; their results arrive in
     * onActivityResult and are handled by EasyImage.handleActivityResult.
     */
    private static final int REQUEST_CODE_UPLOAD = 999;
    /**
     * Set to the raw pick first, then to the cropped file when the crop screen returns OK; while
     * null, save sends no attachment part.
     */
    private File uploadImageFile = null;
    /**
     * Level value sent on save, kept in step with the spinner by its selection listener.
     */
    private String levelParam = "1";
    /**
     * Filled by initSpinnerLevel so that index i holds level i+1, which initView and the spinner
     * listener both depend on.
     */
    ArrayList<LevelSkill> levelSkills = new ArrayList<>();


    /**
     * Folder under external storage named after the app, passed to the crop screen as its storage
     * path.
     */
    private String attachmentPath;
    /**
     * Id and name of the last chosen skill; save sends this id only while the typed text still
     * equals skilName exactly.
     */
    String skilId;
    private String skilName;
    /**
     * Same order as the dropdown's name list built in prepareSkills, so a name's index there
     * selects its master entry here.
     */
    List<GeneralDataMaster> skills = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onConnect() {
        super.onConnect();
    }

    /**
     * Entry being edited; its uuid names the record in the save request.
     */
    UserSkill skill;
    /**
     * The adapters are attached before initView fills the fields and selects the level, and skill
     * is assigned before initView and the id and name defaults read from it.
     */
    @AfterViews
    public void onViewInjected() {
        prepareSkills();
        initSpinnerLevel();

        // Read without a null check, so the launching screen must supply this extra.
        skill = getIntent().getParcelableExtra("skill");
        initView(skill);

        attachmentPath = Environment.getExternalStorageDirectory()
                + "/" + getResources().getString(R.string.app_name);
        // The stored skill's id is the default. It changes when a dropdown suggestion is tapped,
        // and a name typed by hand is sent without it.
        skilId = "" + skill.getSkill_id();
        skilName = skill.getSkill_name();
    }

    /**
     * Builds five levels with values "1" to "5" in list order and binds them through
     * SkillSpinnerAdapter; selecting position p stores level p+1 and shows that level's
     * description, e.g. position 2 sets levelParam to "3".
     */
    private void initSpinnerLevel() {
        LevelSkill level1 = new LevelSkill();
        level1.setLevel("1");
        level1.setLevelName("Level 1 - Beginner");
        level1.setLevelDesc("Anda memiliki pengetahuan umum atau pemahaman tentang teknik dan konsep dasar, saat ini anda dalam tahap belajar");
        LevelSkill level2 = new LevelSkill();
        level2.setLevel("2");
        level2.setLevelName("Level 2 - Amateur");
        level2.setLevelDesc("Anda memiliki pengetahuan umum atau pemahaman tentang teknik dan konsep dasar, saat ini anda dalam tahap belajar");
        LevelSkill level3 = new LevelSkill();
        level3.setLevel("3");
        level3.setLevelName("Level 3 - Regular");
        level3.setLevelDesc("Anda memiliki pengetahuan umum atau pemahaman tentang teknik dan konsep dasar, saat ini anda dalam tahap belajar");
        LevelSkill level4 = new LevelSkill();
        level4.setLevel("4");
        level4.setLevelName("Level 4 - Professional");
        level4.setLevelDesc("Anda memiliki pengetahuan umum atau pemahaman tentang teknik dan konsep dasar, saat ini anda dalam tahap belajar");
        LevelSkill level5 = new LevelSkill();
        level5.setLevel("5");
        level5.setLevelName("Level 5 - Master");
        level5.setLevelDesc("Anda memiliki pengetahuan umum atau pemahaman tentang teknik dan konsep dasar, saat ini anda dalam tahap belajar");

        levelSkills.add(level1);
        levelSkills.add(level2);
        levelSkills.add(level3);
        levelSkills.add(level4);
        levelSkills.add(level5);

        SkillSpinnerAdapter adapter = new SkillSpinnerAdapter(this, levelSkills);
        spKeahlian.setAdapter(adapter);
        spKeahlian.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                levelParam = levelSkills.get(position).getLevel();
                tvLevelDesc.setText(levelSkills.get(position).getLevelDesc());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * The spinner index is level minus one, so level 3 selects position 2; this expects a level
     * from 1 to 5. Only the first attachment is shown, and when one exists the preview replaces
     * the upload button.
     */
    private void initView(UserSkill skill) {
        etKeahlian.setText(skill.getSkill_name());
        etDescription.setText(skill.getDescription());
        etCertificateName.setText(skill.getTitle_certificate());
        swPublic.setChecked(skill.getIs_allowed_to_public()==1);
        spKeahlian.setSelection(skill.getLevel()-1);
        if(skill.getAttachment().size() > 0) {
            ivUpload.setVisibility(View.VISIBLE);
            btnUpload.setVisibility(View.GONE);
            Glide.with(getApplicationContext()).load(skill.getAttachment().get(0)).into(ivUpload);
        }
    }

    @Click(R.id.ivClose)
    void closeListener() {
        finish();
    }

    @Click(R.id.tvSimpan)
    void saveListener() {
        // Without a network connection a dialog is shown and nothing is sent.
        if (!isNetworkConnected()) {
            Utils.showMessageDialog(this, "Connection Problem. Please check your network connection");
        } else {
            if (validateErrorMessage()) {
                showLoading();

                RequestBody attachment = null;
                // Only an image picked in this session is sent; otherwise attachment stays null.
                if (uploadImageFile != null) {
                    attachment = RequestBody.create(MediaType.parse("image/*"), new File(uploadImageFile.getPath()));
                }
                RequestBody attachmentCert = null;

                // An empty id is sent when none is known or the text differs from skilName, e.g.
                // stored "Java" retyped as "Kotlin" sends id "" with name "Kotlin".
                RequestBody idParam = RequestBody.create(MediaType.parse("text/plain"),
                        TextUtils.isEmpty(skilId) || !etKeahlian.getText().toString().equals(skilName) ? "" : skilId);
                RequestBody skillName = RequestBody.create(MediaType.parse("text/plain"), etKeahlian.getText().toString());
                RequestBody skillLevel = RequestBody.create(MediaType.parse("text/plain"), levelParam);
                RequestBody skillDesc = RequestBody.create(MediaType.parse("text/plain"), etDescription.getText().toString());
                RequestBody certName = RequestBody.create(MediaType.parse("text/plain"), etCertificateName.getText().toString());
                // Sends "1" or "0", matching the ==1 check that initView uses to set the switch.
                RequestBody isPublic = RequestBody.create(MediaType.parse("text/plain"), (swPublic.isChecked() ? 1 : 0) + "");

                // doOnTerminate dismisses the loading view on the UI thread after success or
                // error; on success the server message is shown and the screen closes.
                UserPresenter.editExpertise(""+skill.getUuid(),
                        attachment, attachmentCert, idParam, skillName,
                        skillLevel, skillDesc, certName, isPublic)
                        .doOnTerminate(() -> runOnUiThread(() -> dismissLoading()))
                        .compose(RxUtils.applyApiCall())
                        .subscribe(response -> runOnUiThread(() -> {
                            showToast(response.getMessage());
                            finish();
                        }), throwable -> showToast(ErrorHandler.handleError(throwable)));
            }
        }

    }

    /**
     * Only the skill name is required; an empty name shows a dialog and blocks the save, while
     * text of only spaces passes because isEmpty does not trim.
     */
    private boolean validateErrorMessage() {
        boolean out = true;
        if (etKeahlian.getText().toString().isEmpty()) {
            Utils.showMessageDialog(this, "Keahlian wajib diisi");
            out = false;
        }
        return out;
    }

    @Override
    public void receive(int type, boolean success, Bundle extras) {

    }

    /**
     * A crop result with RESULT_OK replaces uploadImageFile with the cropped path and shows it;
     * every result is also handed to EasyImage, which calls onImageTaken for its own picks.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CODE_EDIT_UPLOAD && resultCode == Activity.RESULT_OK) {
            String imageStringPath = data.getStringExtra(ImageCropActivity.PARAM_IMAGE_PATH);
            uploadImageFile = new File(imageStringPath);
            ivUpload.setVisibility(View.VISIBLE);
            btnUpload.setVisibility(View.GONE);
            Glide.with(getApplicationContext()).load(uploadImageFile).into(ivUpload);
        }
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
            }

            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
                onImageTaken(imageFile, type);
            }

            // A cancelled camera capture can leave a photo file behind, so it is deleted.
            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                if (source == EasyImage.ImageSource.CAMERA) {
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(ctx);
                    if (photoFile != null) photoFile.delete();
                }
            }
        });
    }

    /**
     * The raw pick is stored before the crop screen opens, so if the crop does not return OK the
     * uncropped file is what save uploads; the crop result comes back under REQ_CODE_EDIT_UPLOAD.
     */
    protected void onImageTaken(File imageFile, int type) {
        Log.d("Image Taken", "On image taken");
        uploadImageFile = imageFile;
        Intent i = new Intent(this, ImageCropActivity.class);
        i.putExtra(ImageCropActivity.PARAM_IMAGE_PATH, uploadImageFile.getAbsolutePath());
        i.putExtra(ImageCropActivity.PARAM_STORAGE_PATH, attachmentPath);
        i.putExtra(ImageCropActivity.PARAM_ASK_FROM, ImageCropActivity.FROM_POST);
        startActivityForResult(i, REQ_CODE_EDIT_UPLOAD);
    }

    void startChooseFile(int request) {
        EasyImage.openGallery(this, request);
    }

    void startCamera(int request) {
        EasyImage.openCamera(this, request);
    }

    /**
     * Only the first result is checked, which is CAMERA in the order set by uploadListener, so the
     * chooser opens even if later permissions are denied. Item 0 opens the camera and item 1 the
     * gallery, both with REQUEST_CODE_UPLOAD.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            CharSequence[] items = {"Choose From Camera", "Choose From Gallery"};
            AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
            builder.setTitle("Choose Photo")
                    .setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case 0:
                                    startCamera(REQUEST_CODE_UPLOAD);
                                    break;
                                case 1:
                                    startChooseFile(REQUEST_CODE_UPLOAD);
                                    break;
                                default:
                                    break;
                            }
                        }
                    })
                    .setCancelable(true).show();
        } else {
            Toast.makeText(this, "Permission denied. Cannot choose an image.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Tapping the preview or the button only requests permissions; the source chooser opens from
     * onRequestPermissionsResult.
     */
    @Click({R.id.ivUpload, R.id.btnUpload})
    void uploadListener() {
        ActivityCompat.requestPermissions(this,
                new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.INTERNET
                },
                1);
    }

    /**
     * Loads the master skill names into the autocomplete dropdown with a threshold of one
     * character. A touch hides the keyboard and opens the whole list, and returning false lets the
     * view still handle the touch.
     */
    public void prepareSkills(){
        skills = Preferences.getMasterSkill();
        List<String> listKeahlian = new ArrayList<String>();
        for (GeneralDataMaster master : skills){
            listKeahlian.add(master.getName());
        }
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, listKeahlian);
        etKeahlian.setAdapter(adapter);
        etKeahlian.setThreshold(1);
        etKeahlian.setOnTouchListener((view, motionEvent) -> {
            hideSoftKeyboard();
            etKeahlian.setCursorVisible(false);
            etKeahlian.showDropDown();
            return false;
        });
        etKeahlian.setOnItemClickListener((adapterView, view, i, l) -> {
            etKeahlian.setError(null);
            // Maps the tapped name back to its master entry through its index in listKeahlian; if
            // two entries share a name, indexOf returns the first, so that entry's id is used.
            skilId = ""+skills.get(listKeahlian.indexOf(adapterView.getItemAtPosition(i))).getID();
            skilName = (String) adapterView.getItemAtPosition(i);
            hideSoftKeyboard();
        });
    }
}
