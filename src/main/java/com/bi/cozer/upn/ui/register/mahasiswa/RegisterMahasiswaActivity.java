/*
 * Collects the student number, entry year and phone number that finish a student's registration,
 * and sends them with the name, email, faculty and major passed in as extras. When a password was
 * passed, the request goes through the task service's register call; otherwise it is a
 * social-media signup sent through registerComplete with the stored socmed token and the login
 * type. A successful reply reaches receive, where the returned token is saved to Realm and two
 * preference stores before the user profile is fetched. Once the profile arrives the activity
 * opens the invite-friends screen, finishes, and signs the user into Qiscus chat with a JWT
 * obtained through a nonce.
 */
package com.bi.cozer.upn.ui.register.mahasiswa;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.controller.RealmDataManager;
import com.bi.cozer.upn.controller.RealmManager;
import com.bi.cozer.upn.data.StoragePreferences;
import com.bi.cozer.upn.model.parcelable.Register;
import com.bi.cozer.upn.model.realm.Token;
import com.bi.cozer.upn.model.response.user.UserProfile;
import com.bi.cozer.upn.persistence.Preferences;
import com.bi.cozer.upn.presenter.UserPresenter;
import com.bi.cozer.upn.service.TaskService;
import com.bi.cozer.upn.ui.BaseActivity;
import com.bi.cozer.upn.ui.invitefriends.InviteFriendsActivity_;
import com.bi.cozer.upn.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.qiscus.sdk.Qiscus;
import com.qiscus.sdk.data.model.QiscusAccount;
import com.qiscus.sdk.data.model.QiscusNonce;
import com.qiscus.sdk.data.remote.QiscusApi;

import id.com.braretec.chatlist.ui.model.DataManager;
import id.com.braretec.chatlist.ui.model.local.PreferencesHelper;
import id.com.braretec.chatlist.ui.model.local.RealmHelper;
import id.com.braretec.chatlist.ui.model.model.Profile;
import id.com.braretec.chatlist.ui.model.remote.RetrofitService;
import id.com.braretec.chatlist.ui.util.DataUtil;

import io.realm.Realm;

import java.io.IOException;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import retrofit2.HttpException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@EActivity(R.layout.activity_register_mahasiswa)
public class RegisterMahasiswaActivity extends BaseActivity {

    private static final String TAG = RegisterMahasiswaActivity.class.getSimpleName();

    @ViewById
    EditText etNim, etEntryYear, etMobilePhone;

    /**
     * Realm instance taken from RealmManager after its shared count is incremented in onCreate;
     * receive uses it to replace the stored token.
     */
    private Realm mRealm;
    /**
     * Dialog shown while a registration request runs; it is dismissed on failure or when the
     * profile request terminates.
     */
    private ProgressDialog progressDialog;

    /**
     * Extras from the previous screen; a null password marks a social-media signup, and facultyID,
     * majorID and loginFromType are parsed as integers without a check.
     */
    @Extra
    String name, email, password, loginFromType, facultyID, majorID, socMedImage;

    /**
     * Fixed university id sent with every registration, parsed to an int when the request is
     * built.
     */
    private static final String univID = "84";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The status bar colour can only be set from Lollipop on; older versions keep the default
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.light_orange));
        }

        progressDialog = new ProgressDialog(this);
        // Not cancelable, so back presses can't dismiss it while a request is in flight.
        progressDialog.setCancelable(false);

        RealmManager.incrementCount();
        mRealm = RealmManager.getRealm();
    }


    @AfterViews
    public void onViewInjected() {
    }


    @Click(R.id.relBack)
    public void registerBack() {
        onBackPressed();
    }

    @Click(R.id.btnNext)
    public void registerNext() {
        // Completeness is checked first and && short-circuits, so an empty year shows the
        // missing-field message, never the year-range one as well.
        if (validateCompleteRegistration() && validateYear(etEntryYear.getText().toString())) {
            hideSoftKeyboard();

            Register register = new Register();
            register.name = name;
            register.email = email;
            register.status_education = 1;
            // Email signups carry a password, sent twice as both password and confirmation.
            if(password != null){
                register.password = password;
                register.password_confirmation = password;
            }
            // Social media logins have no password and register with the stored socmed token
            if(password == null){
                register.socmed_token = StoragePreferences.getInstance(this).getString("socmed_token");
            }

            // Integer.valueOf throws NumberFormatException if facultyID or majorID is null or not
            // numeric; the entry year already passed validateYear, so it parses.
            register.university_id = Integer.valueOf(univID);
            register.faculty_id = Integer.valueOf(facultyID);
            register.major_id = Integer.valueOf(majorID);
            register.year_entry = Integer.valueOf(etEntryYear.getText().toString());
            register.phone = etMobilePhone.getText().toString();
            if (!etNim.getText().toString().isEmpty()) {
                register.nim = etNim.getText().toString();
            }
            // The image from the social-media profile is only sent when one was passed in.
            if(socMedImage != null){
                register.image = socMedImage;
            }

            progressDialog.setTitle(getString(R.string.complete_registration_title_dialog));
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.show();

            // The password picks the request: register for email signups, registerComplete with
            // the parsed login type for social-media ones; either reply arrives in receive.
            if(password != null){
                getTaskService().register(register);
            } else {
                getTaskService().registerComplete(register, Integer.parseInt(loginFromType));
            }
        }
    }


    /**
     * Accepts entry years from 2010 to 2018 inclusive; any other number, or non-numeric text,
     * shows the same message dialog and returns false. For example 2015 passes, while 2009 and
     * 2019 fail.
     */
    private boolean validateYear(String year) {
        boolean valid = false;

        try {
            int tahun = Integer.parseInt(year);
            if(tahun > 2018) {

                Utils.showMessageDialog(this, "Tahun masuk tidak sesuai");
            } else if(tahun < 2010) {

                Utils.showMessageDialog(this, "Tahun masuk tidak sesuai");
            } else {

                valid = true;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Utils.showMessageDialog(this, "Tahun masuk tidak sesuai");
        }

        return valid;
    }

    /**
     * Checks NIM, entry year and phone in that order and shows a dialog only for the first empty
     * one; returns true only when all three have text.
     */
    private boolean validateCompleteRegistration() {
        boolean valid = false;

        if (etNim.getText().toString().isEmpty()) {

            Utils.showMessageDialog(this, "Nim wajib diisi.");
        } else if (etEntryYear.getText().toString().isEmpty()) {

            Utils.showMessageDialog(this, "Tahun Masuk wajib diisi.");
        } else if (etMobilePhone.getText().toString().isEmpty()) {

            Utils.showMessageDialog(this, "Telepon wajib diisi.");
        } else {

            valid = true;
        }

        return valid;
    }

    /**
     * Failures dismiss the progress dialog and show the server's message; success for either
     * registration type stores the token and fetches the profile, leaving the dialog up until that
     * request ends.
     */
    @Override
    public void receive(int type, boolean success, Bundle bundle) {
        if(!success){
            progressDialog.dismiss();

            new AlertDialog.Builder(this)
                    .setTitle(R.string.text_failed)
                    .setMessage(bundle.getString("message"))
                    .setNeutralButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                    .show();
        } else {
            switch (type) {
                case TaskService.REQ_TYPE_REGISTER:
                case TaskService.REQ_TYPE_COMPLETE_REGISTER:
                    // Both request types share this handling: the data string is parsed as a
                    // Token.
                    Token regToken = new Gson().fromJson(bundle.getString("data"), Token.class);
                    StoragePreferences.getInstance(this).storeBoolean("is_registered", true);


                    // Earlier Token rows are deleted first so no previous token remains beside the
                    // new one.
                    mRealm.executeTransaction(realm -> mRealm.delete(Token.class));

                    RealmDataManager.saveToken(regToken, mRealm);

                    // The token string is kept in three places: Realm above, the app preferences
                    // here and the chat module's preferences below.
                    Preferences.saveToken(regToken.getToken());

                    PreferencesHelper.getInstance().saveTokenUser(regToken.getToken());

                    // Fetched only after the token is stored; this request also dismisses the
                    // dialog when it ends.
                    getUserProfile();
                    break;
            }
        }
    }


    /**
     * The dialog is dismissed when the request terminates, whether it succeeds or fails. Errors
     * are printed and reported to the user.
     */
    private void getUserProfile() {
        UserPresenter.getUserProfile()
                .doOnTerminate(() -> runOnUiThread(() -> progressDialog.dismiss()))
                .subscribe(response -> runOnUiThread(() -> {
                    // The profile must be saved before getJwtToken runs, because that method reads
                    // it back from Preferences.
                    Preferences.saveUserProfile(response.getData());
                    Preferences.removeShowcase();

                    // NEW_TASK with CLEAR_TASK empties the task, so back from the invite-friends
                    // screen doesn't return here.
                    InviteFriendsActivity_.intent(this)
                            .flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .start();
                    finish();

                    // Called after finish(); the Qiscus sign-in runs on its own subscription while
                    // the activity closes.
                    getJwtToken();
                }), throwable -> {
                    throwable.printStackTrace();
                    // On error only a dialog is shown; finish is not called, so the user stays on
                    // this screen with the token already stored.
                    runOnUiThread(() -> Utils.showMessageDialog(this, getString(R.string.text_failed)));
                });
    }

    /**
     * Copies the saved profile into the chat module's Profile, then requests a Qiscus nonce,
     * exchanges it with the server for JWT and QVC tokens, and signs into Qiscus with the JWT;
     * network work runs on the io scheduler and results are handled on the main thread.
     */
    private void getJwtToken() {
        DataManager dataManager = new DataManager(RetrofitService.Creator.getInstance(), PreferencesHelper.getInstance(), RealmHelper.getInstance());
        UserProfile userProfile = Preferences.getUserProfile();
        String userId = Preferences.getUserProfile().getId();

        Profile profile = new Profile();
        profile.setName(userProfile.getName());
        profile.setId(userProfile.getId());
        profile.setMajor(userProfile.getMajor());
        profile.setYearEntri(userProfile.getYear_entry());

        profile.setGeneration(userProfile.getGeneration());
        // University, faculty and major ids come from the first education entry, so the profile
        // needs at least one.
        profile.setUniversity_id(userProfile.getEducation().get(0).getUniversity_id());
        profile.setFaculty_id(userProfile.getEducation().get(0).getFaculty_id());
        profile.setMajor_id(userProfile.getEducation().get(0).getMajor_id());

        PreferencesHelper.getInstance().storeProfile(profile);

        QiscusApi.getInstance().requestNonce()
                .flatMap(new Func1<QiscusNonce, Observable<JsonObject>>() {
                    @Override
                    public Observable<JsonObject> call(QiscusNonce qiscusNonce) {
                        // The server gets the nonce plus an email that DataUtil builds from the
                        // user id.
                        return dataManager.setJwtToken(qiscusNonce.getNonce(), DataUtil.generateEmailForJwtToken(userId));
                    }
                })
                .map(jsonObject -> {
                    // The reply is read as data.qvc_token and data.jwt_token; the QVC token is
                    // stored on the way and only the JWT passes down the chain.
                    PreferencesHelper.getInstance().saveTokenUserQVC(jsonObject.get("data").getAsJsonObject().get("qvc_token").getAsString());
                    return jsonObject.get("data").getAsJsonObject().get("jwt_token").getAsString();
                })
                .flatMap(new Func1<String, Observable<QiscusAccount>>() {
                    @Override
                    public Observable<QiscusAccount> call(String token) {
                        return Qiscus.setUserAsObservable(token);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(qiscusAccount -> {
                    progressDialog.dismiss();
                    PreferencesHelper.getInstance().saveQiscusAccount(qiscusAccount);
                }, throwable -> {
                    progressDialog.dismiss();
                    // HTTP errors log the server's error body and IO errors print their trace; any
                    // other throwable only dismisses the dialog.
                    if (throwable instanceof HttpException) {
                        HttpException e = (HttpException) throwable;

                        try {
                            String errorMessage = e.response().errorBody().string();
                            Log.e(TAG, errorMessage);
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    } else if (throwable instanceof IOException) {
                        throwable.printStackTrace();
                    }
                });

    }
}
