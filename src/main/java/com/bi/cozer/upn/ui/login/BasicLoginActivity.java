/*
 * Runs the sign-in screen: an email/password form plus Facebook, Google and LinkedIn sign-in, all
 * sending a login request through the task service with the current FCM token. Each provider
 * handler first fills the shared socMed fields, which receive() later reads. receive() matches
 * results by TaskService request type, saves the returned Token to Realm and preferences, and then
 * takes one of two paths. Active accounts go through getUserProfile() and getJwtToken(), which
 * registers the chat user and opens the main screen on a fresh task. Inactive social accounts go
 * to faculty/major registration instead. The one progressDialog is shown when a request starts and
 * dismissed on failure or when chat setup ends.
 */
package com.bi.cozer.upn.ui.login;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.controller.RealmDataManager;
import com.bi.cozer.upn.controller.RealmManager;
import com.bi.cozer.upn.data.Constants;
import com.bi.cozer.upn.data.StoragePreferences;
import com.bi.cozer.upn.model.parcelable.LinkedIn;
import com.bi.cozer.upn.model.realm.Token;
import com.bi.cozer.upn.model.response.user.UserProfile;
import com.bi.cozer.upn.persistence.Preferences;
import com.bi.cozer.upn.presenter.UserPresenter;
import com.bi.cozer.upn.service.TaskService;
import com.bi.cozer.upn.ui.BaseActivity;
import com.bi.cozer.upn.ui.forgotpassword.ForgotPasswordActivity_;
import com.bi.cozer.upn.ui.login.auth.linkedin.LinkedInActivity;
import com.bi.cozer.upn.ui.main.MainActivity_;
import com.bi.cozer.upn.ui.register.RegisterActivity_;
import com.bi.cozer.upn.ui.register.facultymajor.RegisterFacultyMajorActivity_;
import com.bi.cozer.upn.util.Helper;
import com.bi.cozer.upn.util.Utils;
import com.bi.cozer.upn.view.ExpandableAnimation;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.qiscus.sdk.Qiscus;
import com.qiscus.sdk.data.model.QiscusAccount;
import com.qiscus.sdk.data.model.QiscusNonce;
import com.qiscus.sdk.data.remote.QiscusApi;
import com.twitter.sdk.android.Twitter;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import id.com.braretec.chatlist.ui.model.DataManager;
import id.com.braretec.chatlist.ui.model.local.PreferencesHelper;
import id.com.braretec.chatlist.ui.model.local.RealmHelper;
import id.com.braretec.chatlist.ui.model.model.Profile;
import id.com.braretec.chatlist.ui.model.remote.RetrofitService;
import id.com.braretec.chatlist.ui.util.DataUtil;

import io.realm.Realm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The layout is injected by AndroidAnnotations, and the Google client reports connection failures
 * to this activity through onConnectionFailed.
 */
@EActivity(R.layout.activity_basic_login)
public class BasicLoginActivity extends BaseActivity
        implements GoogleApiClient.OnConnectionFailedListener {

    /**
     * Panel of social sign-in buttons, opened and closed by btnExpandable and closed by the back
     * button.
     */
    @ViewById
    LinearLayout linExpandable;
    @ViewById
    ImageView btnExpandable;
    @ViewById
    EditText etEmail;
    @ViewById
    EditText etPassword;
    /**
     * Shown only while the social panel is hidden; every toggle sets it opposite to the panel.
     */
    @ViewById
    TextView tvMasukDenganAkunLain;

    /**
     * Request code for the Google sign-in intent; onActivityResult handles it before any
     * resultCode check.
     */
    private static final int RC_SIGN_IN = 9001;
    /**
     * Request code for LinkedInActivity; onActivityResult handles it only when the result is
     * RESULT_OK.
     */
    private static final int LI_SIGN_IN = 9002;
    /**
     * Shared by every login path. It is shown after a request is sent and dismissed in receive()
     * on failure, in getUserProfile() on error, or at the end of getJwtToken().
     */
    public ProgressDialog progressDialog;
    /**
     * Null until the Facebook button is first clicked, and replaced on every click.
     * onActivityResult forwards Facebook login results to whichever instance is current.
     */
    private CallbackManager callbackManager;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Taken after RealmManager.incrementCount(); onDestroy() balances it with decrementCount().
     * receive() saves tokens through it.
     */
    private Realm mRealm;
    private static final String TAG = BasicLoginActivity.class.getSimpleName();
    /**
     * Starts as the instance ID token read in onCreate, which can be null. tokenReceiver
     * overwrites it, and every login call sends its current value.
     */
    public String fcmToken;
    /**
     * Set by the provider handlers just before a social login request. receive() reads them again
     * to store socmed_token and to fill the registration screen.
     */
    private String socMedEmail, socMedName, socMedImage, socMedToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        progressDialog = new ProgressDialog(this);
        // Must stay paired with the decrementCount() in onDestroy so the shared Realm count stays
        // balanced.
        RealmManager.incrementCount();
        mRealm = RealmManager.getRealm();

        // Initializes the Facebook SDK before performLoginFB uses LoginManager.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);

        // An ID token and the email are requested because handleSignInResult sends
        // acct.getIdToken() and acct.getEmail() to the server.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(Constants.ANDROID_GOOGLE_CLIENT)
                .requestEmail()
                .build();

        // enableAutoManage ties the client's connection to this activity's lifecycle and sends
        // unresolved connection failures to onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        fcmToken = FirebaseInstanceId.getInstance().getToken();
        Log.d(TAG, "onCreate: fcm-token present = " + (fcmToken != null));

        // Listens for local broadcasts with action "tokenReceiver" so a token that arrives later
        // replaces fcmToken; onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(
                tokenReceiver, new IntentFilter("tokenReceiver")
        );
    }

    BroadcastReceiver tokenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without a "token" extra sets fcmToken back to null.
            fcmToken = intent.getStringExtra("token");
            Log.d(TAG, "onReceive: fcm-token present = " + (fcmToken != null));
        }
    };

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(tokenReceiver);
        RealmManager.decrementCount();
        super.onDestroy();
    }

    @AfterViews
    public void onViewInjected () {
    }

    @Click(R.id.btnExpandable)
    public void expandCollapseLinMedsos() {
        // Any state other than GONE, including INVISIBLE, counts as shown and is hidden. The arrow
        // icon and the label are flipped to match.
        boolean show = linExpandable.getVisibility() != View.GONE;
        if (show) {
            ExpandableAnimation.hide(linExpandable);
            btnExpandable.setImageResource(R.drawable.arrow_up);
            tvMasukDenganAkunLain.setVisibility(View.VISIBLE);
        } else {
            ExpandableAnimation.show(linExpandable);
            btnExpandable.setImageResource(R.drawable.arrow_down);
            tvMasukDenganAkunLain.setVisibility(View.GONE);
        }
    }

    @Click(R.id.btnLogin)
    public void onLogin(){
        // Nothing is sent when validation fails, because validateLogin has already shown the
        // reason in a dialog.
        if (validateLogin()){
            hideSoftKeyboard();
            // The request is sent before the dialog is shown. Its outcome comes back to receive()
            // as REQ_TYPE_LOGIN.
            getTaskService().login(etEmail.getText().toString(),
                    etPassword.getText().toString(),
                    fcmToken, "84");
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.show();
        }
    }

    @Click(R.id.tvRegister)
    public void onRegister(){
        RegisterActivity_.intent(this).start();
    }

    @Click(R.id.tvForgotPassword)
    public void onForgotPassword(){
        ForgotPasswordActivity_.intent(this).start();
    }

    @Click(R.id.btnfacebook)
    public void performLoginFB() {
        // Logging out first clears any cached Facebook session, so every click starts a new login.
        // A new CallbackManager is created and registered on each click.
        LoginManager.getInstance().logOut();
        callbackManager = CallbackManager.Factory.create();

        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The token is read from AccessToken's current value rather than from loginResult.
                // It is kept final so the Graph callback can use it.
                AccessToken accessToken = AccessToken.getCurrentAccessToken();
                final AccessToken token = accessToken;

                GraphRequest request = GraphRequest.newMeRequest(token,
                        new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(JSONObject object, GraphResponse response) {
                                try {
                                    // Email is optional in the Graph response (a missing one
                                    // clears an earlier login's). Name and picture are not: if
                                    // either is missing, JSONException is thrown, only printed,
                                    // and the login stops without a dialog.
                                    socMedEmail = null;
                                    if (object.has("email")) {
                                        socMedEmail = object.getString("email");
                                    }
                                    socMedName = object.getString("name");
                                    JSONObject picture = object.getJSONObject("picture");
                                    JSONObject pictureData = picture.getJSONObject("data");
                                    socMedImage = pictureData.getString("url");
                                    socMedToken = token.getToken();

                                    // A login request is sent only when an email came back.
                                    // Otherwise an alert is shown, no request is made, and the
                                    // progress dialog is never opened.
                                    if (socMedEmail != null) {
                                        progressDialog.setMessage(getString(R.string.logging_in_with_facebook));
                                        progressDialog.show();
                                        getTaskService().loginFacebook(socMedName, socMedEmail,
                                                token.getToken(), socMedImage, fcmToken);
                                    } else {
                                        new AlertDialog.Builder(BasicLoginActivity.this)
                                                .setTitle(R.string.text_failed)
                                                .setMessage(getString(R.string.fb_email_empty))
                                                .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                })
                                                .show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                // Asks the Graph API for id, name, email and a large picture; the parser above
                // reads the picture URL from picture.data.url.
                Bundle parameters = new Bundle();
                parameters.putString("fields", "id, name, email, picture.type(large)");
                request.setParameters(parameters);
                request.executeAsync();
            }

            // Cancellation and errors are ignored. No progress dialog has been shown at this
            // point, so there is nothing to dismiss.
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {

            }
        });

        // The email permission is requested because the login only goes on when the Graph response
        // contains an email. The result comes back through onActivityResult.
        List<String> permission = new ArrayList<>();
        permission.add("public_profile");
        permission.add("email");
        LoginManager.getInstance().logInWithReadPermissions(this, permission);
    }

    public void signOutFacebook() {
        LoginManager.getInstance().logOut();
    }

    /**
     * The LinkedIn result must carry a LinkedIn parcelable under the "access_token" extra, which
     * onActivityResult reads.
     */
    @Click(R.id.btnlinkedin)
    public void performLinkedInLogin() {
        Intent intent = new Intent(this, LinkedInActivity.class);
        startActivityForResult(intent, LI_SIGN_IN);
    }

    private void handleTwitterSession(TwitterSession session) {
        Twitter.getApiClient(session).getAccountService();
        new TwitterAuthClient();
    }

    public void onTwitterSignOut() {
        Twitter.logOut();
    }


    @Click(R.id.btngplus)
    public void performGPlusLogin() {
        // The result comes back through onActivityResult with RC_SIGN_IN.
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * Called both for the interactive sign-in result and for the silent sign-in started in
     * onStart, so either one can send loginGoogle. Both branches sign the Google client out after
     * the result is handled.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        Log.d(TAG, "handleSignInResult:" + result.isSuccess());
        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            socMedName = acct.getDisplayName();
            socMedEmail = acct.getEmail();
            // String concatenation turns a missing photo URI into the text "null" rather than
            // null.
            socMedImage = ""+acct.getPhotoUrl();
            socMedToken = acct.getIdToken();
            progressDialog.setMessage(getString(R.string.logging_in_with_google));
            progressDialog.show();
            // Sends the Google ID token; the result reaches receive() as REQ_TYPE_LOGIN_GPLUS.
            getTaskService().loginGoogle(socMedName, socMedEmail,
                    acct.getIdToken(), socMedImage, fcmToken);
            signOut();
        } else {
            signOut();
        }
    }

    private void signOut(){
        // The result callback is empty, so the outcome of signing out is ignored.
        Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(
                new ResultCallback<Status>() {
                    @Override
                    public void onResult(Status status) {
                    }
                }
        );
    }

    private void revokeAccess() {
        Auth.GoogleSignInApi.revokeAccess(mGoogleApiClient).setResultCallback(
                new ResultCallback<Status>() {
                    @Override
                    public void onResult(Status status) {
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Google results are handled whatever the resultCode, because the sign-in API reports
        // cancellation as an unsuccessful result. Other request codes are handled only for
        // RESULT_OK and when the code is not 140.
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        } else if (resultCode == RESULT_OK && requestCode != 140) {
            if (requestCode == CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()) {
                // Passes the Facebook login result to the CallbackManager registered in
                // performLoginFB, which then calls onSuccess, onCancel or onError.
                callbackManager.onActivityResult(requestCode, resultCode, data);
            } else if (requestCode == LI_SIGN_IN){
                // The LinkedIn activity's parcelable fills all four socMed fields. Its token is
                // sent as the social token and later stored as socmed_token.
                LinkedIn linkedIn = data.getParcelableExtra("access_token");
                socMedName = linkedIn.name;
                socMedEmail = linkedIn.email;
                socMedImage = linkedIn.image;
                socMedToken = linkedIn.token;

                // As in onLogin, the request is sent first and the dialog shown after it; the
                // result reaches receive() as REQ_TYPE_LOGIN_LINKEDIN.
                getTaskService().loginLinkedIn(socMedName, socMedEmail, socMedToken,
                        socMedImage, fcmToken);
                progressDialog.setMessage(getString(R.string.please_wait));
                progressDialog.show();
            }
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Connection failures are only logged. The Google button still starts a sign-in intent
        // afterwards.
        Log.d(TAG, "onConnectionFailed:" + connectionResult);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each time the activity starts, a cached Google sign-in is attempted. A result that is
        // ready is handled right away; otherwise the same handler is attached as a callback.
        OptionalPendingResult<GoogleSignInResult> opr = Auth.GoogleSignInApi.silentSignIn(mGoogleApiClient);
        if (opr.isDone()) {
            GoogleSignInResult result = opr.get();
            handleSignInResult(result);
        } else {
            opr.setResultCallback(this::handleSignInResult);
        }
    }

    /**
     * Checks run in order and the first failure shows its own dialog and returns false. For
     * example, an empty email shows empty_email. A well-formed email with a password shorter than
     * the min_password_length resource shows error_password_limit.
     */
    private boolean validateLogin() {
        boolean valid = false;

        if (etEmail.getText().toString().isEmpty()) {
            Utils.showMessageDialog(this, getString(R.string.empty_email));
        } else if (!Helper.isEmailValid(etEmail.getText().toString())) {
            Utils.showMessageDialog(this, getString(R.string.invalid_email_format));
        } else if (etPassword.getText().toString().length() < getResources().getInteger(R.integer.min_password_length)) {
            Utils.showMessageDialog(this, getString(R.string.error_password_limit));
        } else if (etPassword.getText().toString().isEmpty()) {
            Utils.showMessageDialog(this, getString(R.string.empty_password));
        } else {
            valid = true;
        }

        return valid;
    }

    @Override
    public void receive(int eventType, boolean success, Bundle data) {
        // On failure the server's "message" string is shown in an alert, and no token is stored.
        if (!success) {
            progressDialog.dismiss();
            new AlertDialog.Builder(this)
                    .setTitle(R.string.text_failed)
                    .setMessage(data.getString("message"))
                    .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        } else {
            // The "data" string is parsed as a Token and saved to Realm before the switch, so
            // every login type stores it the same way.
            Token token = new Gson().fromJson(data.getString("data"), Token.class);
            RealmDataManager.saveToken(token, mRealm);

            switch (eventType) {
                // Email login always goes on to the profile, without checking isActive. The token
                // is kept in three stores: StoragePreferences, Preferences and the chat library's
                // PreferencesHelper.
                case TaskService.REQ_TYPE_LOGIN:
                    StoragePreferences.getInstance(this)
                            .storeString("token", token.getToken());
                    Preferences.saveToken(token.getToken());
                    PreferencesHelper.getInstance().saveTokenUser(token.getToken());

                    getUserProfile();
                    break;
                case TaskService.REQ_TYPE_LOGIN_FB:
                    StoragePreferences.getInstance(this)
                            .storeString("token", token.getToken());
                    StoragePreferences.getInstance(this)
                            .storeString("socmed_token", socMedToken);
                    Preferences.saveToken(token.getToken());
                    PreferencesHelper.getInstance().saveTokenUser(token.getToken());
                    // isActive == 1 goes on to the profile. Any other value opens registration
                    // with the social details, a null password and loginFromType "0". The progress
                    // dialog stays open on that path.
                    if (token.getIsActive() == 1) {
                        getUserProfile();
                    } else {
                        RegisterFacultyMajorActivity_.intent(this).
                                email(socMedEmail)
                                .name(socMedName)
                                .password(null)
                                .loginFromType("0")
                                .socMedImage(socMedImage)
                                .start();
                    }
                    break;
                // Same as the Facebook branch, except that the registration screen gets
                // loginFromType "2".
                case TaskService.REQ_TYPE_LOGIN_GPLUS:
                    StoragePreferences.getInstance(this)
                            .storeString("token", token.getToken());
                    StoragePreferences.getInstance(this)
                            .storeString("socmed_token", socMedToken);
                    Preferences.saveToken(token.getToken());
                    PreferencesHelper.getInstance().saveTokenUser(token.getToken());
                    if (token.getIsActive() == 1) {
                        getUserProfile();
                    } else {
                        RegisterFacultyMajorActivity_.intent(this)
                                .email(socMedEmail)
                                .name(socMedName)
                                .password(null)
                                .loginFromType("2")
                                .socMedImage(socMedImage)
                                .start();
                    }
                    break;
                // In StoragePreferences only socmed_token is stored here, not "token". The server
                // token still goes to Preferences and PreferencesHelper, and registration gets
                // loginFromType "1".
                case TaskService.REQ_TYPE_LOGIN_LINKEDIN:
                    StoragePreferences.getInstance(this)
                            .storeString("socmed_token", socMedToken);
                    Preferences.saveToken(token.getToken());
                    PreferencesHelper.getInstance().saveTokenUser(token.getToken());
                    if (token.getIsActive() == 1) {
                        getUserProfile();
                    } else {
                        RegisterFacultyMajorActivity_.intent(this)
                                .email(socMedEmail)
                                .name(socMedName)
                                .password(null)
                                .loginFromType("1")
                                .socMedImage(socMedImage)
                                .start();
                    }
                    break;
            }
        }
    }

    private void getUserProfile() {
        // The subscribing thread is not set here, so saving the profile and starting the chat
        // setup are moved to the UI thread. Errors are printed, then the dialog is dismissed and
        // a failure message is shown on the UI thread.
        UserPresenter.getUserProfile()
                .subscribe(
                        userProfileResponseObject -> {
                            runOnUiThread(() -> {
                                // The profile must be saved before getJwtToken runs, because
                                // getJwtToken reads it back from Preferences.
                                Preferences.saveUserProfile(userProfileResponseObject.getData());
                                getJwtToken();
                            });
                        }, throwable -> {
                            throwable.printStackTrace();
                            runOnUiThread(() -> {
                                progressDialog.dismiss();
                                Utils.showMessageDialog(this, getString(R.string.text_failed));
                            });
                        }
                );
    }

    @Override
    public void onBackPressed() {
        // When the social panel is VISIBLE, the first back press only hides it and restores the
        // arrow and label; otherwise the activity handles back as usual.
        if (linExpandable.getVisibility() == View.VISIBLE) {
            ExpandableAnimation.hide(linExpandable);
            btnExpandable.setImageResource(R.drawable.arrow_up);
            tvMasukDenganAkunLain.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Builds the chat library's Profile from the saved profile and stores it. It then chains the
     * chat setup: request a nonce, exchange it with the user id for tokens, save the qvc_token,
     * sign the chat user in with the jwt_token, and open the main screen.
     */
    private void getJwtToken() {
        DataManager dataManager = new DataManager(RetrofitService.Creator.getInstance(),
                PreferencesHelper.getInstance(), RealmHelper.getInstance());

        UserProfile userProfile = Preferences.getUserProfile();
        String userId = Preferences.getUserProfile().getId();
        Profile profile = new Profile();

        profile.setName(userProfile.getName());
        profile.setId(userProfile.getId());
        profile.setMajor(userProfile.getMajor());
        profile.setYearEntri(userProfile.getYear_entry());
        profile.setGeneration(userProfile.getGeneration());
        // University, faculty and major ids come from the first Education entry. An empty list
        // throws here, before any chat request is made.
        profile.setUniversity_id(userProfile.getEducation().get(0).getUniversity_id());
        profile.setFaculty_id(userProfile.getEducation().get(0).getFaculty_id());
        profile.setMajor_id(userProfile.getEducation().get(0).getMajor_id());

        PreferencesHelper.getInstance().storeProfile(profile);

        QiscusApi.getInstance().requestNonce()
                .flatMap(new Func1<QiscusNonce, Observable<JsonObject>>() {
                    @Override
                    public Observable<JsonObject> call(QiscusNonce qiscusNonce) {
                        // The nonce is sent together with an email built by DataUtil from the user
                        // id; the response is a JsonObject passed to the next step.
                        return dataManager.setJwtToken(qiscusNonce.getNonce(), DataUtil.generateEmailForJwtToken(userId));
                    }
                })
                .map(jsonObject -> {
                    // The response must have string fields data.qvc_token and data.jwt_token. A
                    // missing field throws inside map and goes to the error handler below.
                    PreferencesHelper.getInstance().saveTokenUserQVC(jsonObject.get("data").getAsJsonObject().get("qvc_token").getAsString());
                    return jsonObject.get("data").getAsJsonObject().get("jwt_token").getAsString();
                })
                .flatMap(new Func1<String, Observable<QiscusAccount>>() {
                    @Override
                    public Observable<QiscusAccount> call(String token) {
                        // Signs the chat user in with the jwt_token; the resulting QiscusAccount
                        // itself is not used.
                        return Qiscus.setUserAsObservable(token);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(qiscusAccount -> {
                    progressDialog.dismiss();
                    // NEW_TASK together with CLEAR_TASK clears the back stack before MainActivity
                    // starts, and finish() ends this activity.
                    MainActivity_.intent(BasicLoginActivity.this).flags(
                            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                    ).start();
                    BasicLoginActivity.this.finish();
                }, throwable -> {
                    // On error the dialog is dismissed and no message is shown. For an HTTP error
                    // the response body is logged, and an I/O error is printed.
                    progressDialog.dismiss();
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
