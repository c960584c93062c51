/*
 * Screen for composing and submitting an event post. onCreate opens a counted Realm and reads the
 * stored token and profile. Once the task service connects, event categories are requested. The
 * reply replaces the cached categories in Realm and fills the category spinner. An attached image
 * goes from a gallery or camera chooser into the crop screen, and the path the crop screen returns
 * is what gets posted. Posting validates the form, builds an Event and sends it through the task
 * service. receive handles both replies, closing the screen on success or showing an error dialog,
 * and a 403 error clears the session and opens login.
 */
package com.bi.cozer.upn.ui.post.event;

import android.Manifest;
import android.app.Activity;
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
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.controller.RealmDataManager;
import com.bi.cozer.upn.controller.RealmManager;
import com.bi.cozer.upn.data.Constants;
import com.bi.cozer.upn.model.parcelable.post.Event;
import com.bi.cozer.upn.model.realm.Profile;
import com.bi.cozer.upn.model.realm.Token;
import com.bi.cozer.upn.model.realm.master.EventCategory;
import com.bi.cozer.upn.service.TaskService;
import com.bi.cozer.upn.ui.BaseActivity;
import com.bi.cozer.upn.ui.image.ImageCropActivity;
import com.bi.cozer.upn.ui.login.BasicLoginActivity_;
import com.bi.cozer.upn.ui.post.ShareSpinnerAdapter;
import com.bi.cozer.upn.util.DateTimeHelper;
import com.bi.cozer.upn.util.FileHelper;
import com.bi.cozer.upn.util.Helper;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_post_event)
@OptionsMenu(R.menu.menu_post)
public class PostEventActivity extends BaseActivity {
    private static final String TAG = PostEventActivity.class.getSimpleName();

    @ViewById
    Toolbar toolbar;
    @ViewById
    TextView title;
    @ViewById
    TextInputEditText etEventTitle, etEventInfo, etInformation,
            etEventLocation, etEventStartDate, etEventEndDate;
    @ViewById
    Spinner etEventType, spinnerPost;
    @ViewById
    ImageView ivImage, ivProfileImage, ivAttachment;
    @ViewById
    TextView tvUsername, tvDepartement, tvRemove;
    @ViewById
    CheckBox cbEndDate;

    /**
     * attachmentPath is the folder for the camera capture and is handed to the crop screen as its
     * storage path. imageStringPath is sent as the event image and is null when no image is
     * attached or after removal. eventId is set only by the category spinner listener.
     */
    private String attachmentPath, imageStringPath, eventId;
    private File imageFile;
    /**
     * Kept as a field because onResult falls back to it when the camera returns no data URI.
     */
    private Uri cameraOutput;
    private Bitmap bitmap;
    private MixpanelAPI mixpanelAPI;
    /**
     * Filled only from the category reply in receive, and addItemOnSpinnerType iterates it, so
     * that method must run after the reply is parsed.
     */
    private ArrayList<EventCategory> evCategory;
    /**
     * Shown while a request is pending and dismissed in receive or onDestroy.
     */
    private ProgressDialog progressDialog;

    /**
     * Formats dates as two-digit day, two-digit month and four-digit year, used here only for the
     * date field hints.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

    private Realm mRealm;
    private Token token;
    private Profile profile;

    /**
     * The incrementCount call is paired with decrementCount in onDestroy. token and profile are
     * the first rows of their Realm tables, read before the views are bound, because
     * onViewInjected and every request depend on them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RealmManager.incrementCount();
        mRealm = RealmManager.getRealm();
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                token = mRealm.where(Token.class).findFirst();
                profile = mRealm.where(Profile.class).findFirst();
            }
        });
        // Events tracked through this instance are flushed in onDestroy.
        mixpanelAPI = MixpanelAPI.getInstance(this, Constants.MIXPANEL_TOKEN);
        progressDialog = new ProgressDialog(this);
        // Not cancelable, so the user cannot dismiss it with back while a request is still
        // running.
        progressDialog.setCancelable(false);
    }

    /**
     * Requests the event categories as soon as the service is bound. The reply arrives in receive
     * as REQ_TYPE_EVENT_CATEGORY.
     */
    @Override
    public void onConnect() {
        super.onConnect();
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
        getTaskService().getEventCategory(token);
    }

    /**
     * Runs after view injection and fills the header from the profile loaded in onCreate.
     */
    @AfterViews
    public void onViewInjected() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText(R.string.post_event);

        tvUsername.setText(profile.name);
        tvDepartement.setText(profile.major + " " + profile.year_entry);
        Picasso.with(this)
                .load(profile.image)
                .placeholder(R.drawable.ic_img_default_profile)
                .error(R.drawable.ic_img_default_profile)
                .into(ivProfileImage);

        // Today's date is set only as a hint, so the fields stay empty and validation still
        // demands a start date.
        Date date = new Date();
        etEventStartDate.setHint(sdf.format(date));
        etEventEndDate.setHint(sdf.format(date));
        ivImage.setVisibility(View.GONE);
        tvRemove.setVisibility(View.GONE);

        // The end date stays disabled until cbEndDate is checked.
        etEventEndDate.setEnabled(false);
        new DateTimeHelper(etEventStartDate, this);
        new DateTimeHelper(etEventEndDate, this);
        initializeSpinner();
    }

    /**
     * Balances the Realm count from onCreate. It dismisses a visible dialog so it doesn't outlive
     * the window, and flushes queued analytics events.
     */
    @Override
    public void onDestroy() {
        RealmManager.decrementCount();

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        mixpanelAPI.flush();
        super.onDestroy();
    }

    /**
     * Does nothing when validation fails. Otherwise it sends the event and shows the progress
     * dialog until receive answers.
     */
    @OptionsItem(R.id.item_post)
    public void onActionPost() {
        if (validateContent()) {
            Event event = new Event();
            event.title = etEventTitle.getText().toString();
            event.location = etEventLocation.getText().toString();
            event.event_start = etEventStartDate.getText().toString();
            // event_finish is set only when the box is checked, so text left in a disabled
            // end-date field is ignored.
            if (cbEndDate.isChecked()) {
                event.event_finish = etEventEndDate.getText().toString();
            }
            event.category_id = eventId;
            try {
                // URLEncoder turns spaces into '+', and the replace turns those into %20. For
                // example, "Open day" becomes "Open+day" and then "Open%20day". A literal plus is
                // already encoded as %2B, so the replace does not touch it.
                event.content = URLEncoder.encode(etEventInfo.getText().toString(), "UTF-8").replace("+", "%20");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            event.image = imageStringPath;
            // The remark is optional and is set only when the field has text.
            if (!etInformation.getText().toString().isEmpty()) {
                try {
                    event.remark = URLEncoder.encode(etInformation.getText().toString(), "UTF-8").replace("+", "%20");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            // Spinner positions 0 to 3 map to share types 1 to 4, in the order built by
            // initializeSpinner.
            event.post_share_type = spinnerPost.getSelectedItemPosition() + 1;
            getTaskService().createEvent(token, event);
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.show();
        }
    }

    /**
     * Keeps the end-date field editable only while the box is checked.
     */
    @Click(R.id.cbEndDate)
    public void cbEndDate() {
        if (cbEndDate.isChecked()) {
            etEventEndDate.setEnabled(true);
        } else {
            etEventEndDate.setEnabled(false);
        }
    }

    /**
     * Clearing imageStringPath means the next post carries no image. The file stays on disk.
     */
    @Click(R.id.tvRemove)
    public void onRemoveImage() {
        ivImage.setVisibility(View.GONE);
        tvRemove.setVisibility(View.GONE);

        ivAttachment.setVisibility(View.VISIBLE);
        imageStringPath = null;
    }

    /**
     * Needs camera, read-storage and write-storage permissions all granted. Otherwise it only asks
     * for them, and the user must tap again. The chooser offers gallery picking, with camera
     * capture added as an extra entry. The camera writes to a fixed camera.jpg, which overwrites
     * any earlier capture.
     */
    @Click(R.id.ivAttachment)
    protected void onAttachImage() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            attachmentPath = Constants.BASE_DIR + "image/";
            new File(attachmentPath).mkdirs();
            imageFile = new File(attachmentPath, "camera.jpg");
            cameraOutput = Uri.fromFile(imageFile);

            Intent imageIntent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraOutput);
            Intent intent = Intent.createChooser(imageIntent, getString(R.string.choose_image)).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{cameraIntent});

            startActivityForResult(intent, 99);
        } else {
            // All three permissions are requested, whether or not a rationale is pending.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
                    || !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    || !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
            else
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
        }
    }

    /**
     * Handles the chooser result, request code 99. Any image is routed through the crop screen,
     * request code 112, before it is shown.
     */
    @OnActivityResult(99)
    public void onResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // A gallery pick returns a content URI, which FileHelper.getPath resolves to a file
            // path. A camera capture with EXTRA_OUTPUT usually returns no data, so that case falls
            // back to the file prepared in onAttachImage.
            if (data != null && data.getData() != null && !MediaStore.ACTION_IMAGE_CAPTURE.equals(data.getAction())) {
                Uri result = data.getData();
                imageStringPath = FileHelper.getPath(this, result);
            } else {
                Uri result = cameraOutput;
                imageStringPath = result.getPath();
            }
            Intent editIntent = new Intent(this, ImageCropActivity.class);
            editIntent.putExtra(ImageCropActivity.PARAM_IMAGE_PATH, imageStringPath);
            editIntent.putExtra(ImageCropActivity.PARAM_STORAGE_PATH, attachmentPath);
            editIntent.putExtra(ImageCropActivity.PARAM_ASK_FROM, ImageCropActivity.FROM_POST);
            startActivityForResult(editIntent, 112);
        }
    }

    /**
     * The crop screen returns the final path, which replaces the pre-crop path. The preview is
     * loaded with Glide, and the attach button is swapped for the remove link.
     */
    @OnActivityResult(112)
    public void afterCropImage(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            imageStringPath = data.getStringExtra(ImageCropActivity.PARAM_IMAGE_PATH);
            imageFile = new File(imageStringPath);
            Uri.fromFile(imageFile);
            bitmap = BitmapFactory.decodeFile(imageStringPath);

            Glide.with(getApplicationContext()).load(imageFile).into(ivImage);
            ivAttachment.setVisibility(View.GONE);
            tvRemove.setVisibility(View.VISIBLE);

            ivImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checks every required field without stopping at the first failure, so all errors show at
     * once. Each failing field requests focus in turn, so the last failing field wins: info, then
     * location, then title. The start date is checked by raw text and does not take focus.
     */
    public boolean validateContent() {
        boolean valid = true;

        if (Helper.isEmptyEditor(etEventTitle)) {
            etEventTitle.setError(this.getString(R.string.required));
            etEventTitle.requestFocus();
            valid = false;
        }

        if (Helper.isEmptyEditor(etEventLocation)) {
            etEventLocation.setError(this.getString(R.string.required));
            etEventLocation.requestFocus();
            valid = false;
        }

        if (etEventStartDate.getText().toString().isEmpty()) {
            etEventStartDate.setError(this.getString(R.string.required));
            valid = false;
        }

        if (Helper.isEmptyEditor(etEventInfo)) {
            etEventInfo.setError(this.getString(R.string.required));
            etEventInfo.requestFocus();
            valid = false;
        }

        return valid;
    }

    /**
     * Labels come from the parsed category list. On selection, the id is looked up in Realm by the
     * label's value, so the categories must be saved before this runs. When two categories share a
     * value, the first matching row wins.
     */
    private void addItemOnSpinnerType() {
        List<String> value = new ArrayList<String>();
        for (EventCategory eCategory : evCategory) {
            value.add(eCategory.value);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, value);
        etEventType.setAdapter(adapter);
        etEventType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String item = etEventType.getSelectedItem().toString();
                // Android reports the initial selection once an adapter is set, so eventId
                // normally gets the first category without any user input.
                eventId = mRealm.where(EventCategory.class).equalTo("value", item).findFirst().id;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * The order of these four entries defines the share type sent in onActionPost.
     */
    private void initializeSpinner() {
        ArrayList<String> share = new ArrayList<>();
        share.add(getString(R.string.share_to_university));
        share.add(getString(R.string.share_to_faculty));
        share.add(getString(R.string.share_to_major));
        share.add(getString(R.string.share_to_generation));
        ShareSpinnerAdapter adapter = new ShareSpinnerAdapter(this, share);
        spinnerPost.setAdapter(adapter);
        spinnerPost.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * The dialog is dismissed first for every reply. On failure, the code is compared with the
     * server_error_403 resource. That case clears the session and opens login. Any other failure
     * just shows the server message.
     */
    @Override
    public void receive(int type, boolean success, Bundle extras) {
        progressDialog.dismiss();
        if (!success) {
            if (extras.getInt("code") == (getResources().getInteger(R.integer.server_error_403))) {
                new AlertDialog.Builder(this)
                        .setTitle(R.string.text_failed)
                        .setMessage(extras.getString("message"))
                        .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                RealmDataManager.removeSession(mRealm);
                                BasicLoginActivity_.intent(PostEventActivity.this).start();
                                finish();
                            }
                        })
                        .show();
            } else {
                new AlertDialog.Builder(this)
                        .setTitle(R.string.text_failed)
                        .setMessage(extras.getString("message"))
                        .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        } else {
            // type tells which request answered: event creation or category loading.
            switch (type) {
                // event created
                case TaskService.REQ_TYPE_CREATE_EVENT:
                    mixpanelAPI.track(getString(R.string.mixpanel_event));
                    finish();
                    break;
                // event categories loaded
                case TaskService.REQ_TYPE_EVENT_CATEGORY:
                    // Old categories are removed before the new ones are saved, so the cache
                    // matches the latest reply. The "data" extra is parsed by Gson as a JSON array
                    // of categories.
                    RealmDataManager.removeEventCategory(mRealm);
                    Type eCategory = new TypeToken<List<EventCategory>>() {
                    }.getType();
                    evCategory = new Gson().fromJson(extras.getString("data"), eCategory);
                    for (EventCategory ev : evCategory) {
                        RealmDataManager.saveEventCategory(ev, mRealm);
                    }
                    // Runs after the save because the selection listener looks up ids in Realm.
                    addItemOnSpinnerType();
                    break;
                default:
                    break;
            }
        }
    }
}
