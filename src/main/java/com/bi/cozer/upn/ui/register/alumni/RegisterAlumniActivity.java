/*
 * Collects an alumni registrant's entry year, graduation year and phone number, builds a Register
 * from them plus the extras passed on by the faculty/major screen, and submits it through the task
 * service. Password sign-ups go to register; social sign-ups go to registerComplete with the
 * stored social token. The task service answers in receive, which stores the returned token and
 * fetches the user profile. When the profile arrives, the invite-friends screen opens and
 * getJwtToken logs the user into the chat SDK. The non-cancelable progress dialog stays up from
 * submission until one of these callbacks dismisses it.
 */
package com.bi.cozer.upn.ui.register.alumni;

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

@EActivity(R.layout.activiy_register_alumni)
public class RegisterAlumniActivity extends BaseActivity {
    /**
     * Filled by the generated RegisterAlumniActivity_ intent builder. A null password marks a
     * social sign-up, and registerNext branches on it; loginFromType is parsed as an int only on
     * that branch.
     */
    @Extra
    String loginFromType;
    @Extra
    String email;
    @Extra
    String name;
    /**
     * facultyID and majorID arrive as strings and are parsed with Integer.valueOf in registerNext,
     * so they must hold decimal integers.
     */
    @Extra
    String facultyID;
    @Extra
    String majorID;
    @Extra
    String password;
    @Extra
    String socMedImage;
    @ViewById
    EditText etEntryYear;
    @ViewById
    EditText etGraduateYear;
    @ViewById
    EditText etMobilePhone;

    private static final String TAG = RegisterAlumniActivity.class.getSimpleName();
    /**
     * Parsed with Integer.valueOf and sent as university_id; the faculty/major screen uses the
     * same value for its master-data requests.
     */
    private static final String univID = "84";
    private ProgressDialog progressDialog;
    private Realm mRealm;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.light_orange));
        }

        progressDialog = new ProgressDialog(this);
        // Not cancelable, so the user cannot dismiss the dialog while a request is pending; only
        // the callbacks close it.
        progressDialog.setCancelable(false);

        RealmManager.incrementCount();
        mRealm = RealmManager.getRealm();

    }

    @AfterViews
    public void onViewInjected() {}

    @Click(R.id.btn_register_complete_alumni)
    public void registerNext() {
        // Validation runs in two stages: first that all three fields are non-empty, then the year
        // ranges. Because && short-circuits, an invalid entry year skips the graduation check, so
        // the user sees at most one message.
        if (validateCompleteRegistration()) {
            hideSoftKeyboard();
            if (validateYear(etEntryYear.getText().toString(), "masuk") && validateYear(etGraduateYear.getText().toString(), "keluar")) {
                Register register = new Register();
                register.name = name;
                register.email = email;
                register.status_education = 0;
                // Password sign-ups send the password twice, as password and confirmation;
                // otherwise the social token saved earlier in StoragePreferences is sent in its
                // place.
                if (password != null) {
                    register.password = password;
                    register.password_confirmation = password;
                }
                if (password == null)
                    register.socmed_token = StoragePreferences.getInstance(this).getString("socmed_token");
                register.university_id = Integer.valueOf(univID);
                register.faculty_id = Integer.valueOf(facultyID);
                register.major_id = Integer.valueOf(majorID);
                // This parse cannot fail here, because validateYear has already parsed the same
                // text successfully.
                register.year_entry = Integer.valueOf(etEntryYear.getText().toString());
                register.phone = etMobilePhone.getText().toString();
                if (!etGraduateYear.getText().toString().isEmpty())
                    register.year_graduated = Integer.valueOf(etGraduateYear.getText().toString());
                if (socMedImage != null)
                    register.image = socMedImage;

                progressDialog.setTitle(getString(R.string.complete_registration_title_dialog));
                progressDialog.setMessage(getString(R.string.please_wait));
                progressDialog.show();

                // Both calls return asynchronously; the result reaches receive with
                // REQ_TYPE_REGISTER or REQ_TYPE_COMPLETE_REGISTER.
                if (password != null)
                    getTaskService().register(register);
                else
                    getTaskService().registerComplete(register, Integer.parseInt(loginFromType));
            }
        }
    }

    @Click(R.id.btn_back_toolbar)
    public void registerBack() {
        onBackPressed();
    }

    /**
     * Checks entry year, graduation year and phone in that order and shows a message only for the
     * first empty one. Text made only of spaces counts as filled.
     */
    private boolean validateCompleteRegistration() {
        boolean isReady = false;
        if (etEntryYear.getText().toString().isEmpty())
            Utils.showMessageDialog(this, "Tahun Masuk wajib diisi.");
        else if (etGraduateYear.getText().toString().isEmpty())
            Utils.showMessageDialog(this, "Tahun Keluar wajib diisi.");
        else if (etMobilePhone.getText().toString().isEmpty())
            Utils.showMessageDialog(this, "Telepon wajib diisi.");
        else isReady = true;
        return isReady;
    }

    /**
     * Any input other than "masuk" (case-insensitive) takes the graduation-year rules. Entry years
     * must be at most 2015. Graduation years must be at most 2018 and not before the entry year.
     * Both must be at least 1960. Example: entry 2014 and graduation 2013 fails the ordering test
     * with the "keluar" message; entry 1950 passes the upper bound but fails the lower one.
     */
    private boolean validateYear(String year, String input) {
        boolean isReady = false;
        try {
            int tahun = Integer.parseInt(year);
            if (input.equalsIgnoreCase("masuk")) {
                if (tahun <= 2015) { //tahun masuk max 2015

                } else {
                    Utils.showMessageDialog(this, "Tahun " + input + " tidak sesuai");
                    return isReady;
                }
            } else { //tahun keluar
                if (tahun <= 2018) //tahun keluar max 2018
                    if (Integer.parseInt(etEntryYear.getText().toString()) <= Integer.parseInt(etGraduateYear.getText().toString())) {

                    } else {
                        Utils.showMessageDialog(this, "Tahun " + input + " tidak sesuai");
                        return isReady;
                    }
                else {
                    Utils.showMessageDialog(this, "Tahun " + input + " tidak sesuai");
                    return isReady;
                }
            }

            // The lower bound is checked only after the upper-bound branch has passed without
            // returning early.
            if(tahun >= 1960) //tahun min 1960
                isReady = true;
            else
                Utils.showMessageDialog(this, "Tahun " + input + " tidak sesuai");
        } catch (NumberFormatException e) {
            // Non-numeric text lands here and gets the same message as an out-of-range year.
            e.printStackTrace();
            Utils.showMessageDialog(this, "Tahun " + input + " tidak sesuai");
        }
        return isReady;
    }

    @Override
    public void receive(int requestType, boolean success, Bundle data) {
        progressDialog.dismiss();
        if (!success) {
            progressDialog.dismiss();
            new AlertDialog.Builder(this)
                    .setTitle(R.string.text_failed)
                    .setMessage(data.getString("message"))
                    .setNeutralButton(R.string.ok, (dialog, which) -> dialog.dismiss()).show();
        } else {
            switch (requestType) {
                case TaskService.REQ_TYPE_REGISTER: { //register
                    Token regToken = new Gson().fromJson(data.getString("data"), Token.class);
                    StoragePreferences.getInstance(this).storeBoolean("is_registered", true);
                    // All Token rows are deleted before saveToken, so older tokens do not remain
                    // alongside the new one.
                    mRealm.executeTransaction(realm -> realm.delete(Token.class));
                    RealmDataManager.saveToken(regToken, mRealm);
                    Preferences.saveToken(regToken.realmGet$token());
                    PreferencesHelper.getInstance().saveTokenUser(regToken.realmGet$token());
                    // Called last, after the new token has been stored in Realm and both
                    // preference stores.
                    getUserProfile();
                    break;
                }
                case TaskService.REQ_TYPE_COMPLETE_REGISTER: { //register from socmed
                    Token regToken = new Gson().fromJson(data.getString("data"), Token.class);
                    StoragePreferences.getInstance(this).storeBoolean("is_registered", true);
                    mRealm.executeTransaction(realm -> realm.delete(Token.class));
                    RealmDataManager.saveToken(regToken, mRealm);
                    Preferences.saveToken(regToken.realmGet$token());
                    PreferencesHelper.getInstance().saveTokenUser(regToken.realmGet$token());
                    getUserProfile();
                    break;
                }
                default: {

                }
            }
        }
    }

    /**
     * saveUserProfile must run before getJwtToken, which reads the profile back from Preferences.
     * On failure the error is printed and reported to the user, and the screen stays open.
     */
    private void getUserProfile() {
        // No schedulers are set on this chain, so both callbacks switch to the UI thread with
        // runOnUiThread before touching views or starting activities.
        UserPresenter.getUserProfile()
                .doOnTerminate(() -> runOnUiThread(() -> progressDialog.dismiss()))
                .subscribe(response -> runOnUiThread(() -> {
                    Preferences.saveUserProfile(response.getData());
                    Preferences.removeShowcase();
                    // NEW_TASK together with CLEAR_TASK empties the back stack, so Back from
                    // invite-friends cannot return to the registration screens.
                    InviteFriendsActivity_.intent(this).flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).start();
                    finish();
                    getJwtToken();
                }), throwable -> {
                    throwable.printStackTrace();
                    runOnUiThread(() -> Utils.showMessageDialog(this, getString(R.string.text_failed)));
                });
    }

    /**
     * Copies the stored profile into the chat module's Profile and stores it. It then chains four
     * steps: a nonce from the chat SDK, a backend exchange of that nonce plus an email derived
     * from the user id, storage of the returned qvc_token, and an SDK login with the jwt_token.
     * The work runs on the io scheduler and results come back on the main thread.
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
        // Takes the first education entry, so the profile must have at least one, or get(0)
        // throws.
        profile.setUniversity_id(userProfile.getEducation().get(0).getUniversity_id());
        profile.setFaculty_id(userProfile.getEducation().get(0).getFaculty_id());
        profile.setMajor_id(userProfile.getEducation().get(0).getMajor_id());
        PreferencesHelper.getInstance().storeProfile(profile);
        QiscusApi.getInstance().requestNonce()
                .flatMap(new Func1<QiscusNonce, Observable<JsonObject>>() {
                    @Override
                    public Observable<JsonObject> call(QiscusNonce qiscusNonce) {
                        return dataManager.setJwtToken(qiscusNonce.getNonce(), DataUtil.generateEmailForJwtToken(userId));
                    }
                })
                .map(jsonObject -> {
                    // Expects a body shaped like {"data":{"qvc_token":..,"jwt_token":..}}. A
                    // missing key throws inside map and reaches the error handler below.
                    PreferencesHelper.getInstance().saveTokenUserQVC(jsonObject.get("data").getAsJsonObject().get("qvc_token").getAsString());
                    return jsonObject.get("data").getAsJsonObject().get("jwt_token").getAsString();
                })
                .flatMap(new Func1<String, Observable<QiscusAccount>>() {
                    @Override
                    public Observable<QiscusAccount> call(String s) {
                        return Qiscus.setUserAsObservable(s);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(qiscusAccount -> {
                    progressDialog.dismiss();
                    PreferencesHelper.getInstance().saveQiscusAccount(qiscusAccount);
                }, throwable -> {
                    progressDialog.dismiss();
                    // HTTP failures log the server's error body under TAG, and I/O failures print
                    // a stack trace. Any other throwable only dismisses the dialog.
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
