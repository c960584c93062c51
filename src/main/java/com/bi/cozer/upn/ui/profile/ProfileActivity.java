/*
 * Read-only screen that shows another user's profile, identified by the profile_id extra. onCreate
 * opens the shared Realm and reads the stored Token inside a transaction. onConnect and
 * swipe-to-refresh both send a getProfileFriends request with that token through the task service.
 * receive later handles the outcome: on success the JSON data is parsed into a Profile and copied
 * into disabled fields and two Glide images, and on failure an alert is shown. A 403 failure
 * clears the session and returns to login, and the Realm count raised in onCreate is lowered in
 * onDestroy.
 */
package com.bi.cozer.upn.ui.profile;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.controller.RealmDataManager;
import com.bi.cozer.upn.controller.RealmManager;
import com.bi.cozer.upn.model.realm.Profile;
import com.bi.cozer.upn.model.realm.Token;
import com.bi.cozer.upn.service.TaskService;
import com.bi.cozer.upn.ui.BaseActivity;
import com.bi.cozer.upn.ui.login.BasicLoginActivity_;
import com.bi.cozer.upn.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import io.realm.Realm;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_profile)
public class ProfileActivity extends BaseActivity {

    @ViewById
    Toolbar toolbar;
    @ViewById
    TextView title;

    /**
     * Which profile to fetch, and the name shown in the toolbar title; both come from the
     * launching intent.
     */
    @Extra
    String profile_id;
    @Extra
    String profile_name;

    @ViewById
    SwipeRefreshLayout swipeRefresh;

    @ViewById
    ImageView ivProfile;
    @ViewById
    TextView tvProfileName;
    @ViewById
    TextView tvProfileEmail;
    @ViewById
    AutoCompleteTextView etUniversity;
    @ViewById
    AutoCompleteTextView etFaculty;
    @ViewById
    AutoCompleteTextView etMajor;
    @ViewById
    TextInputEditText etNIM;
    @ViewById
    TextInputEditText etEntryYear;
    @ViewById
    TextInputEditText etGraduateYear;
    @ViewById
    CircleImageView ivUniversity;

    /**
     * Shared Realm from RealmManager, held for the activity's whole life and used again for
     * removeSession after a 403.
     */
    private Realm mRealm;
    /**
     * The first stored Token, or null when none is stored; it is sent with every profile request.
     */
    private Token token;
    private Profile profile;

    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(true);

        // The count is raised before getRealm and lowered in onDestroy, so the shared Realm stays
        // counted for as long as this screen uses it.
        RealmManager.incrementCount();
        mRealm = RealmManager.getRealm();
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                token = mRealm.where(Token.class).findFirst();
            }
        });
    }

    @Override
    public void onConnect() {
        super.onConnect();

        getProfileData();
    }

    @AfterViews
    public void onViewInjected() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        title.setText(profile_name);

        swipeRefresh.setColorSchemeResources(R.color.light_green, R.color.orange, R.color.fb_blue);
        // A pull sends the same request again, and receive stops the spinner whether or not the
        // request succeeds.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getProfileData();
            }
        });
    }

    @Override
    public void onDestroy() {
        RealmManager.decrementCount();
        super.onDestroy();
    }

    public void getProfileData() {
        // The outcome arrives later in receive, which dismisses this dialog. The dialog is
        // cancelable, so the user can also close it sooner.
        getTaskService().getProfileFriends(token, profile_id);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
    }

    public void setProfileData(Profile profile) {
        // The fields are disabled before they are filled, so none of the shown values can be
        // edited here.
        disableAllField();
        // Glide is tied to the application context, so these loads are not bound to this
        // activity's lifecycle. dontAnimate shows each image without a fade.
        Glide.with(getApplicationContext())
                .load(profile.image)
                .placeholder(R.drawable.ic_img_default_profile)
                .error(R.drawable.ic_img_default_profile)
                .dontAnimate()
                .into(ivProfile);
        Glide.with(getApplicationContext())
                .load(profile.image_university)
                .placeholder(R.drawable.img_default_placeholder)
                .error(R.drawable.img_default_placeholder)
                .dontAnimate()
                .into(ivUniversity);

        tvProfileName.setText(profile.name);
        tvProfileEmail.setText(profile.email);

        etUniversity.setText(profile.university);
        etFaculty.setText(profile.faculty);
        etMajor.setText(profile.major);
        etEntryYear.setText(profile.year_entry);
        etGraduateYear.setText(profile.year_graduated);
        etNIM.setText(profile.nim);
    }

    public void disableAllField() {
        etUniversity.setEnabled(false);
        etFaculty.setEnabled(false);
        etMajor.setEnabled(false);
        etEntryYear.setEnabled(false);
        etGraduateYear.setEnabled(false);
        etNIM.setEnabled(false);
    }

    @Override
    public void receive(int type, boolean success, final Bundle extras) {
        progressDialog.dismiss();
        swipeRefresh.setRefreshing(false);
        if (!success) {
            // The 403 value comes from a resource integer and is compared with the "code" extra; a
            // missing code reads as 0 and takes the plain alert branch.
            if (extras.getInt("code") == getResources().getInteger(R.integer.server_error_403)) {
                new AlertDialog.Builder(ProfileActivity.this).setTitle(R.string.text_failed).setMessage(extras.getString("message")).
                        setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The stored session is removed before the login screen starts,
                                // and finish drops this screen from the back stack.
                                RealmDataManager.removeSession(mRealm);
                                BasicLoginActivity_.intent(ProfileActivity.this).start();
                                finish();
                            }
                        }).show();
            } else {
                new AlertDialog.Builder(ProfileActivity.this).setTitle(R.string.text_failed).setMessage(extras.getString("message")).
                        setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        } else {
            switch (type) {
                // profile of a friend
                case TaskService.REQ_TYPE_GET_PROFILE_FRIENDS:
                    // The "data" extra holds the profile as JSON; the parsed object is also kept
                    // in the profile field.
                    profile = new Gson().fromJson(extras.getString("data"), Profile.class);
                    setProfileData(profile);
                    break;
            }
        }
    }
}
