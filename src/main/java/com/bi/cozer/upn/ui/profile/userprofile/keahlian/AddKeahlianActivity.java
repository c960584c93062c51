/*
 * Form for adding a skill with a level, an optional description, certificate name and certificate
 * image, and a public flag, all sent as one multipart request. After the views are injected,
 * onViewInjected sets the storage path, fills the level spinner with five fixed levels, and fills
 * the name dropdown from the stored master skill list. The image path runs from uploadListener to
 * the permission result, a camera-or-gallery choice, EasyImage's result and a crop screen, then
 * back into onActivityResult. saveListener builds the request from the shared fields skilId,
 * skilName, levelParam and uploadImageFile, and finishes the screen on success.
 */
package com.bi.cozer.upn.ui.profile.userprofile.keahlian;

import android.Manifest;
import android.annotation.SuppressLint;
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
import com.bi.cozer.upn.persistence.Preferences;
import com.bi.cozer.upn.presenter.UserPresenter;
import com.bi.cozer.upn.ui.BaseActivity;
import com.bi.cozer.upn.ui.image.ImageCropActivity;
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
public class AddKeahlianActivity extends BaseActivity {


  @ViewById(R.id.ivClose)
  ImageView ivClose;
  @ViewById(R.id.tvSimpan)
  TextView tvSimpan;
  @ViewById(R.id.swPublic)
  Switch swPublic;
  @ViewById(R.id.etKeahlian)
  AutoCompleteTextView etKeahlian;
  @ViewById(R.id.etCertificateName)
  EditText etCertificateName;
  @ViewById(R.id.etDescription)
  EditText etDescription;
  @ViewById(R.id.toolbar)
  Toolbar toolbar;
  @ViewById(R.id.btnUpload)
  Button btnUpload;
  @ViewById(R.id.spKeahlian)
  Spinner spKeahlian;
  @ViewById(R.id.tvLevelDesc)
  TextView tvLevelDesc;
  @ViewById(R.id.ivUpload)
  ImageView ivUpload;

  /**
   * Holds the master skills in the same order as the dropdown names built in prepareSkills; a pick
   * is matched back to this list by name.
   */
  List<GeneralDataMaster> skills = new ArrayList<>();
  /**
   * Null until a photo is picked. It then holds the raw photo, and later the cropped file if
   * cropping returns RESULT_OK. It is sent as the image part whenever it is non-null.
   */
  private File uploadImageFile = null;

  /**
   * Passed to EasyImage as its type argument when opening the camera or gallery; it is not
   * compared against a request code in this class.
   */
  private static final int REQUEST_CODE_UPLOAD = 999;
  private String attachmentPath;
  /**
   * Request code for the crop screen; onActivityResult reads a cropped path only under this code.
   */
  public static final int REQ_CODE_EDIT_UPLOAD = 112;

  /**
   * Starts at "1", the level of the first spinner entry, so it agrees with the initial selection
   * before any callback arrives.
   */
  private String levelParam = "1";
  ArrayList<LevelSkill> levelSkills = new ArrayList<>();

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
    // Directory under external storage named after the app; it is handed to the crop screen as its
    // storage path.
    attachmentPath = Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name);
    initSpinnerLevel();
    prepareSkills();

  }

  /**
   * Builds five levels whose list index equals their spinner position, so onItemSelected can map a
   * position back through levelSkills. For example, position 2 gives level "3" and the
   * Intermediate description. Each call appends five more entries, so it runs once, from
   * onViewInjected.
   */
  private void initSpinnerLevel(){
    LevelSkill level1 = new LevelSkill();
    level1.setLevel("1");
    level1.setLevelName("Level 1 - Fundamental");
    level1.setLevelDesc("Anda memiliki pengetahuan umum atau pemahaman tentang teknik dan konsep dasar.");

    LevelSkill level2 = new LevelSkill();
    level2.setLevel("2");
    level2.setLevelName("Level 2 - Novice");
    level2.setLevelDesc("Anda memiliki tingkat pengalaman dan masih membutuhkan bantuan saat meningkatkan kemampuan ini.");

    LevelSkill level3 = new LevelSkill();
    level3.setLevel("3");
    level3.setLevelName("Level 3 - Intermediate");
    level3.setLevelDesc("Anda pernah berhasil menyelesaikan pekerjaan dengan keahlian ini, namun masih memerlukan bantuan para ahli. Biasanya Anda mampu melakukannya secara mandiri.");

    LevelSkill level4 = new LevelSkill();
    level4.setLevel("4");
    level4.setLevelName("Level 4 - Advanced");
    level4.setLevelDesc("Anda dapat melakukan pekerjaan yang terkait dengan kemampuan ini tanpa bantuan. Anda tentu diakui dalam organisasi sebagai \"seseorang untuk bertanya\" ketika ada pertanyaan sulit mengenai keterampilan ini.");

    LevelSkill level5 = new LevelSkill();
    level5.setLevel("5");
    level5.setLevelName("Level 5 - Expert");
    level5.setLevelDesc("Anda dikenal sebagai ahli di bidang ini. Anda dapat memberikan panduan, memecahkan masalah dan menjawab pertanyaan yang berkaitan dengan bidang keahlian ini dan bidang keahlian yang digunakan.");

    levelSkills.add(level1);
    levelSkills.add(level2);
    levelSkills.add(level3);
    levelSkills.add(level4);
    levelSkills.add(level5);

    SkillSpinnerAdapter skillSpinnerAdapter = new SkillSpinnerAdapter(this, levelSkills);
    spKeahlian.setAdapter(skillSpinnerAdapter);
    spKeahlian.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        levelParam = levelSkills.get(position).getLevel();
        tvLevelDesc.setText(levelSkills.get(position).getLevelDesc());
      }

      @Override public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });
  }

  /**
   * Stays null until a name is picked from the dropdown. Saving without a pick sends an empty
   * skill_id together with the typed name, as does editing the name after a pick.
   */
  String skilId;
  private String skilName;
  public void prepareSkills() {
    skills = Preferences.getMasterSkill();
    List<String> items = new ArrayList<>();
    for (GeneralDataMaster data : skills){
      items.add(data.getName());
    }
    @SuppressLint("ResourceType") ArrayAdapter<String> sAdapter =
        new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, items);
    etKeahlian.setAdapter(sAdapter);
    // Filtering of the dropdown starts after one typed character.
    etKeahlian.setThreshold(1);
    // Every touch hides the keyboard and opens the full list. Returning false lets the view still
    // handle the touch as usual.
    etKeahlian.setOnTouchListener((view, motionEvent) -> {
      hideSoftKeyboard();
      etKeahlian.setCursorVisible(false);
      etKeahlian.showDropDown();
      return false;
    });
    etKeahlian.setOnItemClickListener((adapterView, view, i, l) -> {
      // Clears any error shown on the field as soon as an item is picked.
      etKeahlian.setError(null);
      // the position refers to the filtered dropdown, so match the picked name
      Object picked = adapterView.getItemAtPosition(i);
      for (GeneralDataMaster skill : skills) {
        if (picked != null && picked.equals(skill.getName())) {
          // The ID is kept as a string so it can go straight into the text/plain skill_id part.
          // skilName is kept to detect later edits of the text.
          skilId = "" + skill.getID();
          skilName = skill.getName();
          break;
        }
      }

      hideSoftKeyboard();
    });
  }

  @Click(R.id.ivClose)
  void closeListener() {
    finish();
  }

  @Click(R.id.tvSimpan)
  void saveListener() {
    if (validateErrorMessage()) {
      if (!isNetworkConnected()) {
        Utils.showMessageDialog(this, "Connection Problem. Please check your network connection");
      } else {
        showLoading();

        // The image part stays null when no photo was chosen, and optionIdMultiple is always null
        // here.
        RequestBody fileToUpload = null;
        if (uploadImageFile != null) {
          fileToUpload = RequestBody.create(MediaType.parse("image/*"),
              new File(uploadImageFile.getPath()));
        }
        RequestBody optionIdMultiple = null;

        // TextUtils.isEmpty covers a null skilId as well as an empty one. For example, after
        // picking a skill named Java and then typing Java 8, the text no longer equals skilName,
        // so skill_id is empty and skill_name carries Java 8.
        RequestBody skill_id =
            RequestBody.create(MediaType.parse("text/plain"),
                TextUtils.isEmpty(skilId) || !etKeahlian.getText().toString().equals(skilName) ? "" : skilId);
        RequestBody skill_name =
            RequestBody.create(MediaType.parse("text/plain"), etKeahlian.getText().toString());
        RequestBody level =
            RequestBody.create(MediaType.parse("text/plain"), levelParam);
        RequestBody description =
            RequestBody.create(MediaType.parse("text/plain"), etDescription.getText().toString());
        RequestBody certificate_name =
            RequestBody.create(MediaType.parse("text/plain"), etCertificateName.getText().toString());
        // Concatenating an empty string leaves "1" or "0" unchanged.
        RequestBody is_allowed_to_public =
            RequestBody.create(MediaType.parse("text/plain"), swPublic.isChecked() ? "1" + "" : "0" + "");

        // doOnTerminate runs on both success and error, so the loader is dismissed either way. A
        // failure only shows a toast and keeps the form filled for another try.
        UserPresenter.postExpertise(fileToUpload, optionIdMultiple, skill_id, skill_name, level, description, certificate_name, is_allowed_to_public)
            .doOnTerminate(() -> runOnUiThread(this::dismissLoading))
            .subscribe(response -> runOnUiThread(() -> {
              showToast(response.getMessage());
              finish();
            }), throwable -> {
              throwable.printStackTrace();
              runOnUiThread(() -> showToast("Gagal menyimpan keahlian. Silakan coba lagi."));
            });
      }
    }
  }

  private boolean validateErrorMessage() {
    boolean isOk = true;
    // Only the skill name is required; the description, certificate name and image may all be
    // empty.
    if (etKeahlian.getText().toString().isEmpty()) {
      Utils.showMessageDialog(this, "Keahlian wajib diisi");
      isOk = false;
    }
    return isOk;
  }

  @Override
  public void receive(int type, boolean success, Bundle extras) {
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A successful crop replaces the raw photo with the cropped file and swaps the upload button
    // for a preview. For any other result, the raw photo stored in onImageTaken remains in
    // uploadImageFile.
    if (requestCode == REQ_CODE_EDIT_UPLOAD && resultCode == RESULT_OK) {
      String imageStringPath = data.getStringExtra(ImageCropActivity.PARAM_IMAGE_PATH);
      uploadImageFile = new File(imageStringPath);
      ivUpload.setVisibility(View.VISIBLE);
      btnUpload.setVisibility(View.GONE);
      Glide.with(getApplicationContext()).load(uploadImageFile).into(ivUpload);
    }
    // Every result, the crop result included, is also handed to EasyImage.
    EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {

      @Override
      public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
      }

      @Override
      public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
        //Handle the image
        onImageTaken(imageFile, type);
      }

      @Override
      public void onCanceled(EasyImage.ImageSource source, int type) {
        //Cancel handling, you might wanna remove taken photo if it was canceled
        if (source == EasyImage.ImageSource.CAMERA) {
          File photoFile = EasyImage.lastlyTakenButCanceledPhoto(ctx);
          if (photoFile != null) photoFile.delete();
        }
      }
    });
  }

  protected void onImageTaken(File photo, int source) {
    Log.d("Image Taken", "On image taken");
    // Stored before the crop screen opens; onActivityResult replaces it with the cropped path when
    // cropping succeeds.
    uploadImageFile = photo;
    Intent edit = new Intent(this, ImageCropActivity.class);
    edit.putExtra(ImageCropActivity.PARAM_IMAGE_PATH, uploadImageFile.getAbsolutePath());
    edit.putExtra(ImageCropActivity.PARAM_STORAGE_PATH, attachmentPath);
    edit.putExtra(ImageCropActivity.PARAM_ASK_FROM, ImageCropActivity.FROM_POST);
    startActivityForResult(edit, REQ_CODE_EDIT_UPLOAD);
  }

  void startChooseFile(int type) {
    EasyImage.openGallery(this, type);
  }

  void startCamera(int type) { EasyImage.openCamera(this, type); }

  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    // The request code is not checked. Only grantResults[0], which is CAMERA in uploadListener's
    // request order, decides whether the chooser opens.
    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      final CharSequence[] items = { "Choose From Camera", "Choose From Gallery" };
      new AlertDialog.Builder(ctx).setTitle("Choose Photo")
          .setItems(items, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int i) {
              // The index follows the items array: 0 opens the camera and 1 the gallery, both
              // tagged with REQUEST_CODE_UPLOAD.
              switch (i) {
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
          .setCancelable(true)
          .show();
    } else {
      Toast.makeText(this, "Permission denied. Cannot choose an image.", Toast.LENGTH_SHORT).show();
    }
  }

  @Click({ R.id.ivUpload, R.id.btnUpload })
  void uploadListener() {
    String[] perms = {
        Manifest.permission.CAMERA, Manifest.permission.ACCESS_NETWORK_STATE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.INTERNET
    };
    // Permissions are requested on every tap under request code 1, and the photo chooser opens
    // only from onRequestPermissionsResult.
    ActivityCompat.requestPermissions(this, perms, 1);
  }
}
