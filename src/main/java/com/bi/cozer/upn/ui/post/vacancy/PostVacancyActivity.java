/*
 * Lets a signed-in user write and submit a job vacancy post, with an optional cropped image.
 * onCreate reads the stored Token and Profile from Realm. onConnect shows a progress dialog and
 * asks TaskService for the industry and job-source lists. receive stores each reply in Realm and
 * fills its spinner; that spinner's listener then looks the chosen item's id back up in Realm.
 * Attaching an image goes from a permission check to a gallery/camera chooser (request 99), then a
 * crop screen (request 112), then a preview. onPost validates the form, builds a Vacancy and sends
 * createVacancy; success logs a Mixpanel event and closes the screen.
 */
package com.bi.cozer.upn.ui.post.vacancy;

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
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.controller.RealmDataManager;
import com.bi.cozer.upn.controller.RealmManager;
import com.bi.cozer.upn.data.Constants;
import com.bi.cozer.upn.model.parcelable.post.Vacancy;
import com.bi.cozer.upn.model.realm.Profile;
import com.bi.cozer.upn.model.realm.Token;
import com.bi.cozer.upn.model.realm.master.Industry;
import com.bi.cozer.upn.model.realm.master.JobSource;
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

@EActivity(R.layout.activity_post_vacancy)
@OptionsMenu(R.menu.menu_post)
public class PostVacancyActivity extends BaseActivity {

    private static final String TAG = PostVacancyActivity.class.getSimpleName();

    /**
     * Obtained after RealmManager.incrementCount in onCreate and balanced by decrementCount in
     * onDestroy; the spinner listeners and the session removal in receive query through it.
     */
    private Realm mRealm;
    /**
     * First Token row in Realm; it is passed to every TaskService request made here.
     */
    private Token token;
    /**
     * First Profile row; onViewInjected dereferences it without a null check, so a Profile must
     * already be stored when this screen opens.
     */
    private Profile profile;
    private MixpanelAPI mixpanelAPI;


    @ViewById
    Toolbar toolbar;
    @ViewById
    TextView title;
    @ViewById
    TextView tvUsername;
    @ViewById
    TextView tvDepartement;
    @ViewById
    TextView tvRemove;

    @ViewById
    ImageView ivProfileImage;
    @ViewById
    ImageView ivImage;
    @ViewById
    ImageView ivAttachment;

    @ViewById
    TextInputEditText etVacancyInfo;
    @ViewById
    TextInputEditText etVacancyTitle;
    @ViewById
    TextInputEditText etVacancyLocation;
    @ViewById
    TextInputEditText etVacancyMinSalary;
    @ViewById
    TextInputEditText etVacancyMaxSalary;
    @ViewById
    TextInputEditText etVacancyEndDate;
    @ViewById
    Spinner etVacancyIndustry;
    @ViewById
    Spinner etVacancyRelevance;
    @ViewById
    Spinner spinnerPost;

    @ViewById
    CheckBox cbInternship;
    @ViewById
    CheckBox cbPartTime;
    @ViewById
    CheckBox cbFullTime;
    @ViewById
    CheckBox cbVacancyAgreement;

    private ProgressDialog progressDialog;
    private Bitmap bitmap;
    private File imageFile;
    /**
     * imageStringPath is null whenever no image is attached and is sent as-is in the vacancy.
     * sourceId and industryId stay null until their spinner reports a selection.
     */
    private String imageStringPath, attachmentPath, sourceId, industryId;
    private Uri cameraOutput;

    /**
     * Both lists are parsed from the server JSON in receive and drive the spinner labels.
     */
    private ArrayList<Industry> industries;
    private ArrayList<JobSource> jobSources;
    /**
     * One list reused across posts; onPost clears and refills it from the checkboxes each time.
     */
    private ArrayList<String> type;

    /**
     * Day/month/four-digit-year with slashes; used only to build the end-date hint.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Count is raised before fetching the shared Realm so the matching decrement in onDestroy
        // keeps it balanced.
        RealmManager.incrementCount();
        mRealm = RealmManager.getRealm();
        // The reads happen inside a transaction, and the resulting objects are kept in fields for
        // use after it ends.
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                token = mRealm.where(Token.class).findFirst();
                profile = mRealm.where(Profile.class).findFirst();
            }
        });

        type = new ArrayList<>();
        progressDialog = new ProgressDialog(this);
        // Not cancelable, so the user cannot dismiss it while requests run; receive dismisses it
        // on every reply.
        progressDialog.setCancelable(false);
        mixpanelAPI = MixpanelAPI.getInstance(this, Constants.MIXPANEL_TOKEN);
    }

    @Override
    public void onConnect() {
        super.onConnect();
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();

        // Both lists are requested together behind one dialog, and the first reply to arrive
        // dismisses that dialog.
        getTaskService().getIndustryList(token);
        getTaskService().getVacancySource(token);
    }

    @AfterViews
    public void onViewInjected() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // ui
        title.setText(R.string.post_vacancy);
        // The remove link and the preview stay hidden until afterCropImage shows them.
        tvRemove.setVisibility(View.GONE);
        ivImage.setVisibility(View.GONE);
        tvUsername.setText(profile.realmGet$name());
        // Department line is the major, a space, then the entry year.
        tvDepartement.setText(profile.realmGet$major() + " " + profile.realmGet$year_entry());

        // The default profile drawable is shown while loading and also when loading fails.
        Picasso.with(this)
                .load(profile.realmGet$image())
                .placeholder(R.drawable.ic_img_default_profile)
                .error(R.drawable.ic_img_default_profile)
                .into(ivProfileImage);

        Date date = new Date();
        // The hint shows today's date in the same dd/MM/yyyy form the field expects.
        etVacancyEndDate.setHint(sdf.format(date));
        DateTimeHelper dateTimeHelper = new DateTimeHelper(etVacancyEndDate, this);

        // spinner
        initializeSpinner();
    }

    @Override
    public void onDestroy() {
        RealmManager.decrementCount();
        // Queued analytics events are flushed before the activity is torn down.
        mixpanelAPI.flush();
        super.onDestroy();
    }

    @OptionsItem(R.id.action_send)
    public void onPost() {
        // Nothing is built or sent unless every check in validateContent passes.
        if (validateContent()) {
            Vacancy vacancy = new Vacancy();
            vacancy.title = etVacancyTitle.getText().toString();
            vacancy.location = etVacancyLocation.getText().toString();

            // insert type
            type.clear();
            if (cbInternship.isChecked()) {
                type.add("1");
            }
            if (cbPartTime.isChecked()) {
                type.add("2");
            }
            if (cbFullTime.isChecked()) {
                type.add("3");
            }

            vacancy.type = type;
            vacancy.industry_id = industryId;
            vacancy.source_id = sourceId;

            // Empty salary fields leave the Vacancy fields unset; validateContent has already
            // ensured that non-empty ones parse as ints.
            if (!etVacancyMinSalary.getText().toString().isEmpty()) {
                vacancy.salary_start = Integer.valueOf(etVacancyMinSalary.getText().toString());
            }

            if (!etVacancyMaxSalary.getText().toString().isEmpty()) {
                vacancy.salary_finish = Integer.valueOf(etVacancyMaxSalary.getText().toString());
            }

            vacancy.due_date = etVacancyEndDate.getText().toString();
            try {
                // The text is URL-encoded and '+' is turned into "%20", so "Senior dev" becomes
                // "Senior%20dev". If encoding throws, content stays unset.
                vacancy.content = URLEncoder.encode(etVacancyInfo.getText().toString(), "UTF-8").replace("+", "%20");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            vacancy.image = imageStringPath;
            // Spinner positions 0–3 map to share types 1–4: university 1, faculty 2, major 3,
            // generation 4.
            vacancy.post_share_type = spinnerPost.getSelectedItemPosition() + 1;

            // The reply arrives in receive as REQ_TYPE_CREATE_VACANCY, which finishes the screen
            // on success.
            getTaskService().createVacancy(token, vacancy);
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.show();
        }
    }

    @Click(R.id.tvRemove)
    public void onRemoveImage() {
        ivImage.setVisibility(View.GONE);
        tvRemove.setVisibility(View.GONE);
        ivAttachment.setVisibility(View.VISIBLE);
        // Clearing the path means onPost sends no image.
        imageStringPath = null;
    }

    @Click(R.id.ivAttachment)
    protected void onAttachImage() {
        // The chooser opens only if camera, read-storage and write-storage are all granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // The camera writes to a fixed camera.jpg in this directory, so each capture
            // overwrites the last one; mkdirs creates the folder if it is missing.
            attachmentPath = Constants.BASE_DIR + "image/";
            new File(attachmentPath).mkdirs();
            imageFile = new File(attachmentPath, "camera.jpg");
            cameraOutput = Uri.fromFile(imageFile);

            // get from gallery
            Intent imageIntent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");

            // capture with camera
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraOutput);

            // The gallery picker is the main choice and the camera is added as an extra option;
            // the choice returns to onResult under code 99.
            Intent intent = Intent.createChooser(imageIntent, getString(R.string.choose_image))
                    .putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{cameraIntent});
            startActivityForResult(intent, 99);
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) ||
                !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) ||
                !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Both branches make the same request with code 111, so the rationale check does not
            // change what happens.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
        }
    }

    @OnActivityResult(99)
    public void onResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            Uri result;

            // A camera that writes to EXTRA_OUTPUT may return no Intent, so the known output file
            // is used.
            if (data == null) {
                result = cameraOutput;
                imageStringPath = result.getPath();
            } else {
                // A gallery pick carries a content Uri, which FileHelper.getPath turns into a file
                // path; anything else is treated as the camera file.
                if (data.getData() != null && !MediaStore.ACTION_IMAGE_CAPTURE.equals(data.getAction())) {
                    result = data.getData();
                    imageStringPath = FileHelper.getPath(this, result);
                } else {
                    result = cameraOutput;
                    imageStringPath = result.getPath();
                }
            }

            // The crop screen gets the source image and the storage directory, and its result
            // returns to afterCropImage under code 112.
            Intent editIntent = new Intent(this, ImageCropActivity.class);
            editIntent.putExtra(ImageCropActivity.PARAM_IMAGE_PATH, imageStringPath);
            editIntent.putExtra(ImageCropActivity.PARAM_STORAGE_PATH, attachmentPath);
            editIntent.putExtra(ImageCropActivity.PARAM_ASK_FROM, ImageCropActivity.FROM_POST);
            startActivityForResult(editIntent, 112);

        }
    }

    @OnActivityResult(112)
    public void afterCropImage(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // The crop screen returns a new path, which replaces the uncropped one that onPost
            // would otherwise send.
            imageStringPath = data.getStringExtra(ImageCropActivity.PARAM_IMAGE_PATH);
            imageFile = new File(imageStringPath);
            Uri.fromFile(imageFile);
            bitmap = BitmapFactory.decodeFile(imageStringPath);

            // Glide loads the preview straight from the cropped file.
            Glide.with(getApplicationContext())
                    .load(imageFile)
                    .into(ivImage);

            ivAttachment.setVisibility(View.GONE);
            tvRemove.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every check runs even after an earlier one fails, so all errors show at once. Focus ends on
     * the last failing field in this order: title, location, info, min salary, the salary loop,
     * then max salary.
     */
    private boolean validateContent() {
        boolean valid = true;

        if (Helper.isEmptyEditor(etVacancyTitle)) {
            etVacancyTitle.setError(getString(R.string.required));
            etVacancyTitle.requestFocus();
            valid = false;
        }

        if (Helper.isEmptyEditor(etVacancyLocation)) {
            etVacancyLocation.setError(getString(R.string.required));
            etVacancyLocation.requestFocus();
            valid = false;
        }

        // At least one job-type checkbox must be ticked.
        if (!cbInternship.isChecked() && !cbPartTime.isChecked() && !cbFullTime.isChecked()) {
            Snackbar.make(title, getString(R.string.vacancy_post_categories_error), Snackbar.LENGTH_LONG).show();
            valid = false;
        }

        // The end date is checked only for being empty and does not take focus.
        if (etVacancyEndDate.getText().toString().isEmpty()) {
            etVacancyEndDate.setError(getString(R.string.required));
            valid = false;
        }

        if (Helper.isEmptyEditor(etVacancyInfo)) {
            etVacancyInfo.setError(getString(R.string.required));
            etVacancyInfo.requestFocus();
            valid = false;
        }

        // A maximum salary without a minimum is rejected; a minimum alone is allowed.
        if (etVacancyMinSalary.getText().toString().isEmpty() && !etVacancyMaxSalary.getText().toString().isEmpty()) {
            etVacancyMinSalary.setError(getString(R.string.vacancy_post_salary_error));
            etVacancyMinSalary.requestFocus();
            valid = false;
        }

        // This flag guards the comparison below so Integer.valueOf cannot throw there. Text like
        // "12a", or a value beyond int range such as "3000000000", is flagged here.
        boolean salariesAreNumbers = true;
        for (TextInputEditText salary : new TextInputEditText[]{etVacancyMinSalary, etVacancyMaxSalary}) {
            if (!salary.getText().toString().isEmpty()) {
                try {
                    Integer.valueOf(salary.getText().toString());
                } catch (NumberFormatException e) {
                    salary.setError(getString(R.string.vacancy_post_salary_error));
                    salary.requestFocus();
                    salariesAreNumbers = false;
                    valid = false;
                }
            }
        }

        // A maximum below the minimum is rejected, while equal values pass; for example, min 5000
        // and max 4000 puts the error on the max field.
        if (salariesAreNumbers && !etVacancyMinSalary.getText().toString().isEmpty() && !etVacancyMaxSalary.getText().toString().isEmpty() &&
                Integer.valueOf(etVacancyMaxSalary.getText().toString()) < Integer.valueOf(etVacancyMinSalary.getText().toString())) {
            etVacancyMaxSalary.setError(getString(R.string.vacancy_post_mismatch_salary));
            etVacancyMaxSalary.requestFocus();
            valid = false;
        }

        // The agreement box is required. Its message and the job-type message are both anchored to
        // the title view.
        if (!cbVacancyAgreement.isChecked()) {
            Snackbar.make(title, getString(R.string.vacancy_post_agreement_error), Snackbar.LENGTH_LONG).show();
            valid = false;
        }

        return valid;
    }

    /**
     * Spinner labels follow the order of the received industries. A selection is mapped back to an
     * id by querying Realm for the first Industry with that value, so rows sharing a value resolve
     * to the same id.
     */
    private void addItemOnIndustry() {

        List<String> value = new ArrayList<>();
        for (Industry industry : industries) {
            value.add(industry.realmGet$value());
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, value);
        etVacancyIndustry.setAdapter(adapter);

        etVacancyIndustry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String item = etVacancyIndustry.getSelectedItem().toString();
                // This lookup finds the row only because receive saves the industries to Realm
                // before calling addItemOnIndustry.
                Industry industry = mRealm.where(Industry.class).equalTo("value", item).findFirst();
                industryId = industry.realmGet$id();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Same pattern as addItemOnIndustry, but for job sources, and it sets sourceId.
     */
    private void addItemOnSource() {

        List<String> value = new ArrayList<>();
        for (JobSource jobSource : jobSources) {
            value.add(jobSource.realmGet$value());
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, value);
        etVacancyRelevance.setAdapter(adapter);

        etVacancyRelevance.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String item = etVacancyRelevance.getSelectedItem().toString();
                // Relies on receive having saved the job sources to Realm first.
                JobSource jobSource = mRealm.where(JobSource.class).equalTo("value", item).findFirst();
                sourceId = jobSource.realmGet$id();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * The order of these four entries sets post_share_type in onPost, which reads the spinner
     * position directly, so the listener has nothing to do.
     */
    private void initializeSpinner() {
        ArrayList<String> share = new ArrayList<>();
        share.add(getString(R.string.share_to_university));
        share.add(getString(R.string.share_to_faculty));
        share.add(getString(R.string.share_to_major));
        share.add(getString(R.string.share_to_generation));
        ShareSpinnerAdapter adapter = new ShareSpinnerAdapter(PostVacancyActivity.this, share);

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

    @Override
    public void receive(int type, boolean success, Bundle extras) {
        // Dismissed on every reply, success or failure, whatever the request type.
        progressDialog.dismiss();
        if (!success) {
            // A 403 code, compared against a resource integer, ends the session: pressing OK
            // removes the stored session, opens the login screen and closes this one.
            if (extras.getInt("code") == getResources().getInteger(R.integer.server_error_403)) {
                new AlertDialog.Builder(PostVacancyActivity.this)
                        .setTitle(R.string.text_failed)
                        .setMessage(extras.getString("message"))
                        .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                RealmDataManager.removeSession(mRealm);
                                BasicLoginActivity_.intent(PostVacancyActivity.this).start();
                                finish();
                            }
                        }).show();
            } else {
                // Any other failure just shows the server message and leaves the form as it is.
                new AlertDialog.Builder(PostVacancyActivity.this)
                        .setTitle(R.string.text_failed)
                        .setMessage(extras.getString("message"))
                        .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        } else {
            switch (type) {
                // vacancy created
                case TaskService.REQ_TYPE_CREATE_VACANCY:
                    // Tracked only after the server confirms creation; finish then returns to the
                    // previous screen.
                    mixpanelAPI.track(getString(R.string.mixpanel_vacancy));
                    finish();
                    break;
                // job source list
                case TaskService.REQ_TYPE_VACANCY_SOURCE:
                    // Old rows are removed before each parsed item is saved, and only then is the
                    // spinner filled, because its listener looks ids up in Realm.
                    RealmDataManager.removeJobSource(mRealm);

                    Type jobsource = new TypeToken<List<JobSource>>() {
                    }.getType();
                    jobSources = new Gson().fromJson(extras.getString("data"), jobsource);

                    for (JobSource js : jobSources) {
                        RealmDataManager.saveJobSource(js, mRealm);
                    }
                    addItemOnSource();
                    break;
                // industry list
                case TaskService.REQ_TYPE_INDUSTRY:
                    // The same replace-then-fill order as for job sources, here for industries.
                    RealmDataManager.removeIndustry(mRealm);

                    Type inds = new TypeToken<List<Industry>>() {
                    }.getType();
                    industries = new Gson().fromJson(extras.getString("data"), inds);

                    for (Industry ind : industries) {
                        RealmDataManager.saveIndustry(ind, mRealm);
                    }
                    addItemOnIndustry();
                    break;
            }
        }
    }
}
