/*
 * Drives the login screen: it shows either the email/password form or the phone-number form
 * according to SpecificAppConfig.SIGN_IN_METHOD, validates the input and hands it to a
 * LoginPresenter, which answers through the LoginPresenter.View methods. Facebook login goes
 * through the SDK LoginButton, whose callback stores the access token and asks the presenter to
 * log in. If the presenter reports that the account needs registering, the activity fetches the
 * Facebook email and opens a dialog that collects email and phone before calling registerFacebook.
 * A successful login or registration clears the task and opens the consultation screen or phone
 * verification, depending on whether the account is verified, and a long press on the app name
 * toggles between production and staging configuration.
 */
package com.evtetra.mentoring.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.evtetra.mentoring.R;
import com.evtetra.mentoring.config.SignInMethod;
import com.evtetra.mentoring.config.SpecificAppConfig;
import com.evtetra.mentoring.data.local.ConfigManager;
import com.evtetra.mentoring.data.model.AccountInfo;
import com.evtetra.mentoring.data.model.CountryCode;
import com.evtetra.mentoring.presenter.LoginPresenter;
import com.evtetra.mentoring.ui.adapter.CountryCodeAdapter;
import com.evtetra.mentoring.ui.dialog.InsertEmailPhoneNumberDialog;
import com.evtetra.mentoring.ui.dialog.ListDialog;
import com.evtetra.mentoring.ui.dialog.SimpleDialog;
import com.evtetra.mentoring.util.AndroidUtilities;

import id.zelory.benih.ui.BenihActivity;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class LoginActivity extends BenihActivity implements LoginPresenter.View {

    @BindView(R.id.ti_login_email)
    TextInputLayout layoutEmail;

    @BindView(R.id.et_login_email)
    EditText editTextEmail;

    @BindView(R.id.ti_login_password)
    TextInputLayout layoutPassword;

    @BindView(R.id.et_login_password)
    EditText editTextPassword;

    @BindView(R.id.layout_phone)
    LinearLayout layoutPhone;

    @BindView(R.id.tv_country_code)
    TextView tvCountryCode;

    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.tv_forgot_password)
    TextView tvForgotPassword;

    @BindView(R.id.staging_status)
    TextView stagingStatus;

    @BindView(R.id.layout_fb_login)
    FrameLayout layoutFbLogin;

    @BindView(R.id.fb_bt_login)
    LoginButton fbLoginButton;

    /**
     * Created lazily by showLoading and reused afterwards; it stays null until the first loading
     * call.
     */
    private ProgressDialog progressDialog;

    /**
     * Created at the end of onViewReady and set to null in onDestroy; click handlers and Facebook
     * callbacks use it in between.
     */
    private LoginPresenter loginPresenter;

    /**
     * Created in fbLoginIntegrationSetup; onActivityResult feeds it the login activity results so
     * the registered Facebook callback fires.
     */
    private CallbackManager callbackManager;

    /**
     * Token from the latest successful Facebook login, kept so onFacebookNeedRegister can make the
     * Graph request and pass the token string on to registration.
     */
    private AccessToken fbAccessToken;

    @Override
    protected int getResourceLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        // Binding comes first because every later step touches the bound views; cancelAll then
        // clears all notifications this app has posted.
        ButterKnife.bind(this);
        NotificationManagerCompat.from(this).cancelAll();

        // The staging label is visible only while the stored configuration is STAGING.
        if (ConfigManager.getInstance().getConfigType() == ConfigManager.Type.STAGING) {
            stagingStatus.setVisibility(View.VISIBLE);
        }

        if (SpecificAppConfig.ENABLE_FACEBOOK_LOGIN) {
            layoutFbLogin.setVisibility(View.VISIBLE);
        } else {
            layoutFbLogin.setVisibility(View.GONE);
        }

        // The presenter is created last; the Facebook callback registered just before reaches it
        // only after the user starts a login.
        setupSignInMethod();
        fbLoginIntegrationSetup();

        loginPresenter = new LoginPresenter(this);
    }

    // Sign-in method 1 is email/password, 2 is phone number
    private void setupSignInMethod() {
        // Any other method value changes no visibility and leaves the layout defaults in place.
        switch (SpecificAppConfig.SIGN_IN_METHOD) {
            case SignInMethod.EMAIL:
                layoutPhone.setVisibility(View.GONE);
                layoutEmail.setVisibility(View.VISIBLE);
                layoutPassword.setVisibility(View.VISIBLE);
                tvForgotPassword.setVisibility(View.VISIBLE);
                break;
            case SignInMethod.PHONE_NUMBER:
                layoutPhone.setVisibility(View.VISIBLE);
                layoutEmail.setVisibility(View.GONE);
                layoutPassword.setVisibility(View.GONE);
                tvForgotPassword.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.bt_login)
    public void login() {
        // Only input that passes validation reaches the presenter; a failure sets an inline error
        // on the offending field and focuses it.
        switch (SpecificAppConfig.SIGN_IN_METHOD) {
            case SignInMethod.EMAIL:
                // The email is trimmed before matching, while the password is taken as typed, so
                // surrounding spaces count as part of it.
                String email = editTextEmail.getText().toString().trim();
                String password = editTextPassword.getText().toString();

                if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    editTextEmail.setError(AndroidUtilities.getString(R.string.login_activity_please_insert_a_valid_email), null);
                    editTextEmail.requestFocus();
                } else if (password.isEmpty()) {
                    editTextPassword.setError(AndroidUtilities.getString(R.string.login_activity_please_insert_your_password), null);
                    editTextPassword.requestFocus();
                } else {
                    loginPresenter.login(email, password);
                }
                break;
            case SignInMethod.PHONE_NUMBER:
                // The raw local number is stored in the presenter before validation, so
                // openSignUpPage can prefill it even when validation fails here.
                loginPresenter.setPhoneNumber(etPhone.getText().toString());
                // The checked number is the country code label followed by the local digits, e.g.
                // a label of "+1" and a field of "5550100" give "+15550100".
                String phoneNumber = tvCountryCode.getText().toString() + etPhone.getText().toString();
                if (!android.util.Patterns.PHONE.matcher(phoneNumber).matches()) {
                    etPhone.setError(AndroidUtilities.getString(R.string.login_activity_insert_valid_phone_number), null);
                    etPhone.requestFocus();
                } else {
                    loginPresenter.loginPhoneNumber(phoneNumber);
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.tv_country_code)
    public void chooseCountryCode() {
        // A selection updates both the label, which login concatenates, and the presenter, whose
        // code openSignUpPage forwards.
        new ListDialog.Builder<CountryCode>()
                .setTitle("Choose Code")
                .setDataAdapter(new CountryCodeAdapter(this, CountryCode.generateCodes()))
                .setListener(new ListDialog.Listener<CountryCode>() {
                    @Override
                    public void onItemSelected(CountryCode item) {
                        tvCountryCode.setText(item.getCode());
                        loginPresenter.setCountryCode(item);
                    }
                })
                .build()
                .show(getSupportFragmentManager(), "COUNTRY_CODE");
    }

    @OnClick(R.id.tv_forgot_password)
    public void openForgotPasswordPage() {
        startActivity(new Intent(this, ForgetPasswordActivity.class));
    }

    @OnClick(R.id.btn_sign_up)
    public void openSignUpPage() {
        switch (SpecificAppConfig.SIGN_IN_METHOD) {
            case SignInMethod.EMAIL:
                startActivity(new Intent(this, SignUpActivity.class));
                break;
            case SignInMethod.PHONE_NUMBER:
                // Phone mode prefills sign-up with the country code and number last stored by
                // chooseCountryCode and login.
                startActivity(SignUpActivity.generateIntent(this, loginPresenter.getCountryCode(), loginPresenter.getPhoneNumber()));
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.tv_continue)
    public void openFindConsultant() {
        Intent intent = new Intent(this, ConsultationActivity.class);
        // Clearing the task removes this login screen from the back stack, so pressing back from
        // the consultation screen does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onLoginSuccess(AccountInfo accountInfo) {
        Intent intent = new Intent();

        // Unverified accounts are sent to phone verification instead of the consultation screen.
        if (accountInfo.isVerified()) {
            intent.setClass(this, ConsultationActivity.class);
        } else {
            intent.setClass(this, VerifyPhoneActivity.class);
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onFacebookNeedRegister() {
        // Asks the Graph API for the current user's id, name and email using the token stored at
        // login, then opens the email/phone dialog from the response.
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,email");
        GraphRequest request = GraphRequest.newMeRequest(
                fbAccessToken,
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        dismissLoading();
                        // The email stays empty when the response has no email field and getString
                        // throws; the finally block opens the dialog either way, so the user can
                        // still type an email.
                        String email = "";
                        try {
                            email = object.getString("email");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } finally {
                            showInsertEmailPhoneNumberDialog(fbAccessToken.getToken(), email);
                        }
                    }
                });
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public void onRegisterFacebookSuccess(AccountInfo accountInfo) {
        // Same routing as onLoginSuccess: verified accounts go to consultation and the rest to
        // phone verification, with the task cleared.
        Intent intent = new Intent();

        if (accountInfo.isVerified()) {
            intent.setClass(this, ConsultationActivity.class);
        } else {
            intent.setClass(this, VerifyPhoneActivity.class);
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * The token is final because the anonymous listener captures it; onSent passes the entries and
     * whether the email came from Facebook to the presenter, and onCancelled logs out of the SDK
     * so the next attempt starts a fresh login.
     */
    private void showInsertEmailPhoneNumberDialog(final String accessToken, String email) {
        InsertEmailPhoneNumberDialog
                .newInstance(this, new InsertEmailPhoneNumberDialog.Listener() {
                    @Override
                    public void onSent(String email, String phoneNumber, boolean isEmailFromFacebook) {
                        loginPresenter.registerFacebook(accessToken, email, phoneNumber, isEmailFromFacebook);
                    }

                    @Override
                    public void onCancelled() {
                        LoginManager.getInstance().logOut();
                    }
                }, email)
                .show(getSupportFragmentManager(), "INSERT_EMAIL_PHONE_DIALOG");
    }

    @Override
    public void showError(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        // One dialog is built and reused across calls; cancelable is set on every show, so back
        // cannot dismiss it while work is pending.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(AndroidUtilities.getString(R.string.login_activity_please_wait));
        }
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void dismissLoading() {
        progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing is dismissed before destruction so its window is not left
        // attached to a finished activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
        // The presenter is detached and the reference dropped, ending its link to this activity.
        loginPresenter.detachView();
        loginPresenter = null;
    }

    @OnLongClick(R.id.apps_name)
    public boolean switchMode() {
        // The target mode is the opposite of the current one: PRODUCTION becomes STAGING, and any
        // other type becomes PRODUCTION.
        ConfigManager.Type mode = ConfigManager.getInstance().getConfigType();
        final ConfigManager.Type type;

        if (mode == ConfigManager.Type.PRODUCTION) {
            type = ConfigManager.Type.STAGING;
        } else {
            type = ConfigManager.Type.PRODUCTION;
        }

        new SimpleDialog.Builder()
                .setTitle("Switch mode")
                .setMessage(String.format("Now you are in %s mode, do you want to switch mode to %s mode? after switch mode you must restart the apps to make apps working properly.", mode.name(), type.name()))
                .setPositiveButtonListener(dialog -> {
                    // Only the stored type changes here; as the dialog message says, the app must
                    // be restarted for the switch to take effect.
                    ConfigManager.getInstance().setConfigType(type);
                    dialog.dismiss();
                    Toast.makeText(this, "Please kill the apps, and then open it again!!!", Toast.LENGTH_SHORT).show();
                })
                .setNegativeButtonListener(dialog -> dialog.dismiss())
                .build()
                .show(getSupportFragmentManager(), "SWITCH_MODE");


        // Returning true consumes the long press, so no click follows it.
        return true;
    }

    @OnClick(R.id.fb_bt_login_alias)
    public void fbLogin() {
        // The visible alias button forwards its click to the SDK LoginButton, so the SDK flow and
        // the registered callback handle the login.
        fbLoginButton.performClick();
    }

    private void fbLoginIntegrationSetup() {
        // The email permission is requested so onFacebookNeedRegister can read the email field
        // later.
        fbLoginButton.setReadPermissions("public_profile", "email");
        callbackManager = CallbackManager.Factory.create();
        fbLoginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The token is stored before the presenter call because onFacebookNeedRegister may
                // need it when the presenter answers.
                fbAccessToken = loginResult.getAccessToken();
                loginPresenter.loginFacebook(loginResult.getAccessToken().getToken());
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {
                // Errors are only logged; the user sees no message.
                Timber.d(error.getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding to the callback manager is what delivers the Facebook login outcome to the
        // callback registered in fbLoginIntegrationSetup.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
