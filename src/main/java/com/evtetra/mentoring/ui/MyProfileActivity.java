/*
 * Shows the signed-in user's profile in a collapsing-toolbar screen and lets the user change the
 * avatar, open the profile editor or open the password dialog. On start the presenter loads the
 * profile and calls back into showProfile, which also runs when a ProfileUpdatedEvent arrives on
 * the EventBus and after an avatar upload succeeds. Each showProfile call stores the AccountInfo
 * that the edit-profile button later hands on. The avatar path runs from the image picker's result
 * through file conversion, compression and upload, bracketed by the shared progress dialog.
 */
package com.evtetra.mentoring.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.config.ProfileField;
import com.evtetra.mentoring.config.SignInMethod;
import com.evtetra.mentoring.config.SpecificAppConfig;
import com.evtetra.mentoring.data.model.AccountInfo;
import com.evtetra.mentoring.data.remote.QonsumerApi;
import com.evtetra.mentoring.event.ProfileUpdatedEvent;
import com.evtetra.mentoring.presenter.MyProfilePresenter;
import com.evtetra.mentoring.ui.dialog.EditPasswordDialog;
import com.evtetra.mentoring.ui.view.AuthImageView;
import com.evtetra.mentoring.util.AndroidUtilities;
import com.evtetra.mentoring.util.FileUtil;
import com.evtetra.mentoring.util.ImageUtil;
import com.evtetra.mentoring.util.WordUtil;

import id.zelory.benih.ui.BenihActivity;
import id.zelory.benih.util.BenihScheduler;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyProfileActivity extends BenihActivity implements MyProfilePresenter.View {

    /**
     * Request code for the image picker; onActivityResult only reacts to results that carry this
     * code.
     */
    private static final int PICK_IMAGE_REQUEST = 1;

    private MyProfilePresenter profilePresenter;
    private ProgressDialog progressDialog;
    /**
     * Last profile shown, set only by showProfile and passed to the edit page; null until the
     * first profile arrives.
     */
    private AccountInfo accountInfo;

    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.iv_photo_profile)
    AuthImageView ivPhotoProfile;
    @BindView(R.id.layout_name)
    LinearLayout layoutName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.layout_email)
    LinearLayout layoutEmail;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.layout_age)
    LinearLayout layoutAge;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.layout_gender)
    LinearLayout layoutGender;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.layout_location)
    LinearLayout layoutLocation;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.layout_password)
    LinearLayout layoutPassword;

    @Override
    protected int getResourceLayout() {
        return R.layout.activity_my_profile;
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        collapsingToolbar.setCollapsedTitleTextColor(Color.WHITE);
        collapsingToolbar.setExpandedTitleColor(Color.WHITE);
        // The presenter is created before loadProfile so that it can report back through the View
        // methods here.
        profilePresenter = new MyProfilePresenter(this);
        profilePresenter.loadProfile();

        // Order matters: the sign-in setup runs second, so with phone-number sign-in it hides
        // email and password even when the configured field list made them visible.
        hideProfileFields();
        setupSignInMethod();
    }

    /**
     * Sets email and password rows from the configured sign-in method; any other method value
     * leaves them as they are.
     */
    private void setupSignInMethod() {
        switch (SpecificAppConfig.SIGN_IN_METHOD) {
            case SignInMethod.EMAIL:
                layoutEmail.setVisibility(android.view.View.VISIBLE);
                layoutPassword.setVisibility(android.view.View.VISIBLE);
                break;
            case SignInMethod.PHONE_NUMBER:
                layoutEmail.setVisibility(android.view.View.GONE);
                layoutPassword.setVisibility(android.view.View.GONE);
                break;
        }
    }

    /**
     * Makes visible each row whose field id appears in the configured list; rows not listed are
     * not touched, and unknown ids are ignored.
     */
    private void hideProfileFields() {
        for (int profileField : SpecificAppConfig.SHOW_MY_PROFILE_FIELDS) {
            switch (profileField) {
                case ProfileField.NAME:
                    layoutName.setVisibility(android.view.View.VISIBLE);
                    break;
                case ProfileField.EMAIL:
                    layoutEmail.setVisibility(android.view.View.VISIBLE);
                    break;
                case ProfileField.PASSWORD:
                    layoutPassword.setVisibility(android.view.View.VISIBLE);
                    break;
                case ProfileField.LOCATION:
                    layoutLocation.setVisibility(android.view.View.VISIBLE);
                    break;
                case ProfileField.AGE:
                    layoutAge.setVisibility(android.view.View.VISIBLE);
                    break;
                case ProfileField.GENDER:
                    layoutGender.setVisibility(android.view.View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on every return to the screen, so registration is guarded, because
        // EventBus rejects a second register of the same subscriber. Unregistering happens only in
        // onDestroy, so events sent while the screen is paused still refresh it.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onProfileUpdated(ProfileUpdatedEvent event) {
        showProfile(event.getAccountInfo());
    }

    /**
     * Trims the name and caps it at 16 characters for the toolbar: a 20-character name becomes its
     * first 16 characters plus "...", 19 in all, while one of exactly 16 stays as is.
     */
    private String toolbarName(AccountInfo accountInfo) {
        return accountInfo.getFullname().trim().length() > 16
                ? accountInfo.getFullname().trim().substring(0, 16) + "..."
                : accountInfo.getFullname().trim();
    }

    @OnClick(R.id.button_edit_avatar)
    public void editAvatar() {
        // The picker opens right after the permission request; the pick itself is handled in
        // onActivityResult.
        requestStoragePermission();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");  //set type for filter only image file
        startActivityForResult(intent, PICK_IMAGE_REQUEST);
    }

    @OnClick(R.id.bt_edit_profile)
    public void openEditProfilePage() {
        // Passes the last stored profile, which is null if no profile has been shown yet.
        startActivity(EditProfileActivity.generateIntent(this, accountInfo));
    }

    @OnClick(R.id.iv_edit_password)
    public void showPasswordDialog() {
        EditPasswordDialog.newInstance().show(getSupportFragmentManager(), "EditPassword");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Picker results with another request code or a cancelled result are ignored.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK) {
            if (data == null) {
                showError(AndroidUtilities.getString(R.string.my_profile_failed_open_picture));
            } else {
                // The dialog is shown before the try, so both the error callback and the catch
                // below have to dismiss it.
                showLoading();
                try {
                    // Turns the picked content URI into a file, compresses it and uploads it. The
                    // response is plucked to its AccountInfo, scheduled with the IO type and bound
                    // to this activity's lifecycle. The IOException comes from reading or
                    // compressing the image, before any upload starts.
                    QonsumerApi.getInstance()
                            .uploadAvatar(ImageUtil.compressImage(Uri.fromFile(FileUtil.from(data.getData()))))
                            .compose(BenihScheduler.<AccountInfo>pluck().applySchedulers(BenihScheduler.Type.IO))
                            .compose(this.<AccountInfo>bindToLifecycle())
                            .subscribe(accountInfo -> {
                                        Toast.makeText(MyProfileActivity.this, AndroidUtilities.getString(R.string.my_profile_photo_profile_updated), Toast.LENGTH_SHORT).show();
                                        // The server's updated AccountInfo replaces the stored
                                        // one, so the new photo and any other changes show at
                                        // once.
                                        showProfile(accountInfo);
                                        dismissLoading();
                                    },
                                    throwable -> {
                                        showError(throwable.getMessage());
                                        dismissLoading();
                                    });
                } catch (IOException ex) {
                    ex.printStackTrace();
                    showError(AndroidUtilities.getString(R.string.my_profile_failed_read_image));
                    dismissLoading();
                }
            }
        }
    }

    @Override
    public void showProfile(AccountInfo accountInfo) {
        // Stored first, so the edit button always passes the most recently shown profile.
        this.accountInfo = accountInfo;
        collapsingToolbar.setTitle(toolbarName(accountInfo));
        // Placeholder depends on gender: exactly "female" gives the women's thumbnail, and
        // anything else, or no gender, gives the men's.
        ivPhotoProfile.setImageUrl(accountInfo.getImage(),
                "female".equals(accountInfo.getGender())
                        ? R.drawable.ph_thumbnail_women
                        : R.drawable.ph_thumbnail_man);
        tvName.setText(accountInfo.getFullname());
        tvEmail.setText(accountInfo.getEmail());
        // The age is put into a localized format string, so the string resource must contain one
        // placeholder that accepts the age value.
        tvAge.setText(String.format(AndroidUtilities.getString(R.string.my_profile_age), accountInfo.getAge()));
        tvGender.setText(WordUtil.capsFirstLetter(accountInfo.getGender()));
        tvLocation.setText(accountInfo.getCity());
    }

    @Override
    public void showLoading() {
        // The dialog is created once and reused on later calls.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(AndroidUtilities.getString(R.string.my_profile_please_wait));
        }
        progressDialog.show();
    }

    @Override
    public void dismissLoading() {
        // Expects showLoading to have run first, since the dialog is only created there.
        progressDialog.dismiss();
    }

    @Override
    public void showError(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Matches the registration in onResume.
        EventBus.getDefault().unregister(this);

        if (progressDialog != null) progressDialog.dismiss();

        // The presenter is detached and dropped last, after the dialog is closed.
        profilePresenter.detachView();
        profilePresenter = null;
    }
}
