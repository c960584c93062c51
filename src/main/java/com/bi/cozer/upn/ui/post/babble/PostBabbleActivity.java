/*
 * Screen for writing and sending a short text post with an optional image, shared with one of four
 * audiences. onCreate loads the stored token and profile from Realm, and onViewInjected fills the
 * author header and the audience spinner. An image path goes from the picker or camera result
 * (request 99) through ImageCropActivity (request 112) into imageStringPath. The post menu action
 * validates the input, builds a Babble and hands it to the task service. The result arrives later
 * in receive, which closes the screen on success, logs the user out on a 403, or shows the error.
 * The Realm usage count is raised in onCreate and lowered in onDestroy.
 */
package com.bi.cozer.upn.ui.post.babble;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.controller.RealmDataManager;
import com.bi.cozer.upn.controller.RealmManager;
import com.bi.cozer.upn.data.Constants;
import com.bi.cozer.upn.model.parcelable.post.Babble;
import com.bi.cozer.upn.model.realm.Profile;
import com.bi.cozer.upn.model.realm.Token;
import com.bi.cozer.upn.service.TaskService;
import com.bi.cozer.upn.ui.BaseActivity;
import com.bi.cozer.upn.ui.image.ImageCropActivity;
import com.bi.cozer.upn.ui.login.BasicLoginActivity_;
import com.bi.cozer.upn.ui.post.ShareSpinnerAdapter;
import com.bi.cozer.upn.util.FileHelper;
import com.bumptech.glide.Glide;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_post_babble)
@OptionsMenu(R.menu.menu_post)
public class PostBabbleActivity extends BaseActivity {
    private static final String TAG = PostBabbleActivity.class.getSimpleName();
    @ViewById Toolbar toolbar;
    @ViewById TextView title;
    @ViewById ImageView ivProfileImage;
    @ViewById TextView tvDepartement;
    @ViewById Spinner spinnerPost;
    @ViewById TextInputEditText etBabbleText;
    @ViewById ImageView ivAttachment;
    @ViewById ImageView ivImage;
    @ViewById TextView tvRemove;
    @ViewById TextView tvUsername;
    private File imageFile;
    private String attachmentPath;
    private Realm mRealm;
    private Uri cameraOutput;
    private String imageStringPath;
    private Bitmap bitmap;
    private MixpanelAPI mixPanel;
    private ProgressDialog progressDialog;
    /**
     * The first stored token and profile, read once in onCreate: the token goes with the post
     * request, and the profile fills the author header.
     */
    private Token token;
    private Profile profile;


    @Override protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        progressDialog = new ProgressDialog(this);

        // Raises the shared Realm usage count before taking the instance; the decrement in
        // onDestroy pairs with it, so the two calls must stay balanced.
        RealmManager.incrementCount();
        mRealm = RealmManager.getRealm();
        // Each query takes the first row, so one stored token and one stored profile are expected;
        // findFirst gives null when the table is empty.
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override public void execute(Realm realm){
                token = mRealm.where(Token.class).findFirst();
                profile = mRealm.where(Profile.class).findFirst();
            }
        });

        // Analytics client; onDestroy flushes its queued events, so the post event tracked in
        // receive is sent as the screen closes.
        mixPanel = MixpanelAPI.getInstance(this, Constants.MIXPANEL_TOKEN);
    }

    @Override public void onDestroy(){
        RealmManager.decrementCount();
        mixPanel.flush();
        super.onDestroy();
    }

    @AfterViews public void onViewInjected(){
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText(R.string.post_babble);
        // The preview and the remove link start hidden; only the attach icon shows until a cropped
        // image exists.
        tvRemove.setVisibility(View.GONE);
        ivImage.setVisibility(View.GONE);

        // Relies on the profile loaded in onCreate, which runs before the views are injected.
        tvUsername.setText(profile.getName());
        tvDepartement.setText(profile.getMajor() + " " + profile.getYear_entry());
        Picasso.with(this).load(profile.getImage())
          .placeholder(R.drawable.ic_img_default_profile)
          .error(R.drawable.ic_img_default_profile)
          .into(ivProfileImage);

        initializeSpinner();
    }

    @Click(R.id.tvRemove) public void onRemoveImage(){
        ivImage.setVisibility(View.GONE);
        tvRemove.setVisibility(View.GONE);
        ivAttachment.setVisibility(View.VISIBLE);
        // Clearing the path is what drops the image from the post, because onPost and
        // validateContent read imageStringPath.
        imageStringPath = null;
    }

    @OptionsItem(R.id.action_post) public void onPost(){
        if (validateContent()) {
            Babble babble = new Babble();
            try {
                // Percent-encodes the text as UTF-8, then turns the '+' that URLEncoder uses for
                // spaces into %20, e.g. "hi there" becomes "hi%20there".
                babble.content = URLEncoder.encode(etBabbleText.getText().toString(), "UTF-8").replace("+", "%20");
            }catch (UnsupportedEncodingException e){
                e.printStackTrace();
            }
            babble.image = imageStringPath;
            // The spinner index starts at 0 and the share type starts at 1, following the order in
            // initializeSpinner: university 1, faculty 2, major 3, generation 4.
            babble.post_share_type = spinnerPost.getSelectedItemPosition() + 1;

            // The request runs asynchronously; the progress dialog stays up until receive
            // dismisses it.
            getTaskService().createBabble(token, babble);
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.show();
        } else {
            Snackbar.make(etBabbleText, getString(R.string.babble_content_validation), Snackbar.LENGTH_LONG).show();
        }
    }

    @Click(R.id.ivAttachment) protected void onAttachImage(){
        // All three permissions must already be granted. Otherwise all three are requested under
        // code 111 and no chooser opens on this tap.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
          && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
          && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

            // Create image directory
            attachmentPath = Constants.BASE_DIR + "image/";
            File uploadDirectory = new File(attachmentPath);
            // The result of mkdirs is ignored, so a directory that already exists is fine.
            uploadDirectory.mkdirs();

            // Take camera image
            imageFile = new File(attachmentPath, "camera.jpg");
            // Every camera capture is written to the same camera.jpg, so each new capture replaces
            // the last one.
            cameraOutput = Uri.fromFile(imageFile);

            // Open gallery or camera dialog
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraOutput);
            Intent imageIntent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            // The chooser lists gallery apps for ACTION_GET_CONTENT and adds the camera as an
            // extra first option; the result comes back under request 99.
            Intent chooserIntent = Intent.createChooser(imageIntent, getString(R.string.choose_image)).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] { cameraIntent });
            startActivityForResult(chooserIntent, 99);

        } else {
            if (
              !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) ||
                !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) ||
                !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
              )
            {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
            } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
            }
        }
    }

    @OnActivityResult(99) public void onResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            Uri selectedImageUri;

            // A camera app that writes to EXTRA_OUTPUT can return no intent or no Uri, so those
            // cases, and an explicit capture action, use the known output file. Any other result
            // is a gallery Uri that FileHelper turns into a file path.
            if (data == null || data.getData() == null || MediaStore.ACTION_IMAGE_CAPTURE.equals(data.getAction())) {
                selectedImageUri = cameraOutput;
                imageStringPath = selectedImageUri.getPath();

            } else {
                selectedImageUri = data.getData();
                imageStringPath = FileHelper.getPath(this, selectedImageUri);
            }

            // Both sources go through the cropper before any image is shown.
            goToImageCropper();
        }
    }

    private void goToImageCropper() {
        Intent intent = new Intent(PostBabbleActivity.this, ImageCropActivity.class);
        intent.putExtra(ImageCropActivity.PARAM_IMAGE_PATH, imageStringPath);
        // The cropper is given the same image directory used for the camera output, and FROM_POST
        // tells it which kind of caller it is serving.
        intent.putExtra(ImageCropActivity.PARAM_STORAGE_PATH, attachmentPath);
        intent.putExtra(ImageCropActivity.PARAM_ASK_FROM, ImageCropActivity.FROM_POST);
        startActivityForResult(intent, 112);
    }

    @OnActivityResult(112) public void afterCropImage(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // The cropped file's path replaces the source path, so the post sends the cropped
            // image.
            imageStringPath = data.getStringExtra(ImageCropActivity.PARAM_IMAGE_PATH);

            imageFile = new File(imageStringPath);
            Uri selectedImageUri = Uri.fromFile(imageFile);
            bitmap = BitmapFactory.decodeFile(imageStringPath);

            // Loads through the application context rather than this activity, then swaps the
            // attach icon for the preview and the remove link, the reverse of onRemoveImage.
            Glide.with(getApplicationContext()).load(imageFile).fitCenter().centerCrop().into(ivImage);
            ivAttachment.setVisibility(View.GONE);
            tvRemove.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
        }
    }

    public boolean validateContent(){
        boolean valid = true;
        // A post is rejected only when the text is empty and no image is set, so either one alone
        // is enough; the text is not trimmed, so spaces alone count as content.
        if (etBabbleText.getText().toString().isEmpty() && imageStringPath == null) {
            valid = false;
        }
        return valid;
    }

    private void initializeSpinner(){
        ArrayList<String> share = new ArrayList<>();
        // This order fixes the share type numbers worked out in onPost.
        share.add(getString(R.string.share_to_university));
        share.add(getString(R.string.share_to_faculty));
        share.add(getString(R.string.share_to_major));
        share.add(getString(R.string.share_to_generation));

        ShareSpinnerAdapter adapter = new ShareSpinnerAdapter(this, share);
        spinnerPost.setAdapter(adapter);

        // Both callbacks are empty because onPost reads the spinner's selected position directly.
        spinnerPost.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Callback for task results; it first dismisses the progress dialog shown by onPost.
     */
    @Override public void receive(int type, boolean success, final Bundle extras){
        progressDialog.dismiss();
        if (!success) {
            // When the error code equals the server_error_403 resource, OK clears the stored
            // session, opens the login screen and finishes this one.
            if (extras.getInt("code") == getResources().getInteger(R.integer.server_error_403)) {
                new AlertDialog.Builder(this)
                    .setTitle(R.string.text_failed)
                    .setMessage(extras.getString("message"))
                    .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {
                            RealmDataManager.removeSession(mRealm);
                            BasicLoginActivity_.intent(PostBabbleActivity.this).start();
                            finish();
                        }
                    }).show();
            } else {
                // Any other failure only closes the dialog and leaves the draft on screen.
                new AlertDialog.Builder(this)
                    .setTitle(R.string.text_failed)
                    .setMessage(extras.getString("message"))
                    .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
            }
        } else {
            switch (type){
                // Only a successful create tracks the analytics event and closes the screen; other
                // result types do nothing.
                case TaskService.REQ_TYPE_CREATE_BABBLE:
                    mixPanel.track(getString(R.string.mixpanel_babble));
                    finish();
                    break;
                default: break;
            }
        }
    }
}
