/*
 * Signs a user in by email and password, by phone number or by Facebook access token, and
 * registers a Facebook account. Each sign-in call uses the same chain of IO scheduling and
 * lifecycle binding, and on success stores the AccountInfo through LocalDataManager before
 * notifying the view, so the account is saved even when no view is attached. Facebook failures
 * also log out of the Facebook SDK, except a login failure whose message contains "register",
 * which sends the view to onFacebookNeedRegister so it can gather the details for
 * registerFacebook. countryCode and phoneNumber are plain holders for the screen.
 */
package com.evtetra.mentoring.presenter;

import com.facebook.login.LoginManager;
import com.evtetra.mentoring.data.local.LocalDataManager;
import com.evtetra.mentoring.data.model.AccountInfo;
import com.evtetra.mentoring.data.model.CountryCode;
import com.evtetra.mentoring.data.remote.QonsumerApi;

import id.zelory.benih.presenter.BenihPresenter;
import id.zelory.benih.util.BenihScheduler;

public class LoginPresenter extends BenihPresenter<LoginPresenter.View> {
    /**
     * Held for the screen only; no request in this class reads countryCode or phoneNumber.
     */
    private CountryCode countryCode;
    private String phoneNumber;

    public LoginPresenter(View view) {
        super(view);
    }

    public CountryCode getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(CountryCode countryCode) {
        this.countryCode = countryCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Shows loading, sends the credentials, then saves the returned account and reports success,
     * or shows the error message.
     */
    public void login(String email, String password) {
        view.showLoading();
        QonsumerApi.getInstance().login(email, password)
                .compose(BenihScheduler.<AccountInfo>pluck()
                        .applySchedulers(BenihScheduler.Type.IO))
                .compose(this.<AccountInfo>bindToLifecycle())
                .subscribe(accountInfo -> {
                    LocalDataManager.getInstance().saveAccountInfo(accountInfo);
                    if (view != null) {
                        view.onLoginSuccess(accountInfo);
                        view.dismissLoading();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    if (view != null) {
                        view.showError(throwable.getMessage());
                        view.dismissLoading();
                    }
                });
    }

    /**
     * The number is sent exactly as given; this class does not join countryCode and phoneNumber
     * into it.
     */
    public void loginPhoneNumber(String fullPhoneNumber) {
        view.showLoading();
        QonsumerApi.getInstance().loginPhoneNumber(fullPhoneNumber)
                .compose(BenihScheduler.<AccountInfo>pluck()
                        .applySchedulers(BenihScheduler.Type.IO))
                .compose(this.<AccountInfo>bindToLifecycle())
                .subscribe(accountInfo -> {
                    LocalDataManager.getInstance().saveAccountInfo(accountInfo);
                    if (view != null) {
                        view.onLoginSuccess(accountInfo);
                        view.dismissLoading();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    if (view != null) {
                        view.showError(throwable.getMessage());
                        view.dismissLoading();
                    }
                });
    }

    /**
     * A failure whose message contains "register" is routed to registration; any other failure
     * shows the error and ends the Facebook session.
     */
    public void loginFacebook(String accessToken) {
        view.showLoading();
        QonsumerApi.getInstance().loginFacebook(accessToken)
                .compose(BenihScheduler.<AccountInfo>pluck()
                        .applySchedulers(BenihScheduler.Type.IO))
                .compose(this.<AccountInfo>bindToLifecycle())
                .subscribe(accountInfo -> {
                    LocalDataManager.getInstance().saveAccountInfo(accountInfo);
                    if (view != null) {
                        view.onLoginSuccess(accountInfo);
                        view.dismissLoading();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    // The server reports an unknown Facebook account with a message mentioning registration
                    if (throwable.getMessage() != null && throwable.getMessage().contains("register")) {
                        // This branch neither dismisses loading nor logs out of Facebook, so the
                        // Facebook session is still held when the view moves on to registration.
                        view.onFacebookNeedRegister();
                    } else {
                        if (view != null) {
                            view.showError(throwable.getMessage());
                            // Clears the Facebook SDK session after a failed Facebook login,
                            // before loading is dismissed.
                            LoginManager.getInstance().logOut();
                            view.dismissLoading();
                        }
                    }
                });
    }

    /**
     * isEmailFromFacebook is passed through to the API unchanged alongside the token, email and
     * phone number.
     */
    public void registerFacebook(String accessToken, String email, String phoneNumber, boolean isEmailFromFacebook) {
        view.showLoading();
        QonsumerApi.getInstance().registerFacebook(accessToken, email, phoneNumber, isEmailFromFacebook)
                .compose(BenihScheduler.<AccountInfo>pluck()
                        .applySchedulers(BenihScheduler.Type.IO))
                .compose(this.<AccountInfo>bindToLifecycle())
                .subscribe(accountInfo -> {
                    // The first-login flag is set before saving, so the stored account carries it
                    // as well as the one passed to the view.
                    accountInfo.setFirstLogin(true);
                    LocalDataManager.getInstance().saveAccountInfo(accountInfo);
                    if (view != null) {
                        view.onRegisterFacebookSuccess(accountInfo);
                        view.dismissLoading();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    if (view != null) {
                        view.showError(throwable.getMessage());
                        // A failed registration also ends the Facebook session.
                        LoginManager.getInstance().logOut();
                        view.dismissLoading();
                    }
                });
    }

    /**
     * Besides the base view's loading and error calls, the screen must handle sign-in success,
     * Facebook registration success and the request to register a Facebook account.
     */
    public interface View extends BenihPresenter.View {
        void onLoginSuccess(AccountInfo accountInfo);

        void onRegisterFacebookSuccess(AccountInfo accountInfo);

        void onFacebookNeedRegister();
    }
}
