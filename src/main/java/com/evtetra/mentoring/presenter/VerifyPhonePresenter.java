/*
 * Handles the phone-verification screen by resending the verification code, submitting the entered
 * PIN, or logging the user out. resendCode and verify run API calls on the IO scheduler, bound to
 * the presenter's lifecycle. Each call shows loading before it starts and dismisses it after
 * success or failure. A successful verify marks the locally stored account as verified. logout
 * clears local state synchronously on the calling thread.
 */
package com.evtetra.mentoring.presenter;

import com.facebook.login.LoginManager;
import com.evtetra.mentoring.data.local.CacheManager;
import com.evtetra.mentoring.data.local.DataBaseHelper;
import com.evtetra.mentoring.data.local.LocalDataManager;
import com.evtetra.mentoring.data.model.AccountInfo;
import com.evtetra.mentoring.data.remote.QonsumerApi;

import id.zelory.benih.presenter.BenihPresenter;
import id.zelory.benih.util.BenihScheduler;

import rx.functions.Action1;

public class VerifyPhonePresenter extends BenihPresenter<VerifyPhonePresenter.View> {

  public interface View extends BenihPresenter.View {
    void onPhoneVerified();

    void onCodeResent();

    void onSuccessLogout();
  }

  public VerifyPhonePresenter(View view) {
    super(view);
  }

  /**
   * Only a successful completion signal triggers onCodeResent, because the Void response carries
   * no data.
   */
  public void resendCode() {
    view.showLoading();
    QonsumerApi.getInstance()
        .resendVerifyPhoneCode()
        .compose(BenihScheduler.<Void>pluck().applySchedulers(BenihScheduler.Type.IO))
        .compose(this.<Void>bindToLifecycle())
        .subscribe(new Action1<Void>() {
          @Override public void call(Void aVoid) {
            view.onCodeResent();
            view.dismissLoading();
          }
        }, new Action1<Throwable>() {
          @Override public void call(Throwable throwable) {
            throwable.printStackTrace();
            view.showError(throwable.getMessage());
            view.dismissLoading();
          }
        });
  }

  public void verify(String pin) {
    view.showLoading();
    QonsumerApi.getInstance()
        .verifyPhone(pin)
        .compose(BenihScheduler.<AccountInfo>pluck().applySchedulers(BenihScheduler.Type.IO))
        .compose(this.<AccountInfo>bindToLifecycle())
        .subscribe(new Action1<AccountInfo>() {
          @Override public void call(AccountInfo accountInfo) {
            // The verified flag is set on the locally saved account info and written back, rather
            // than storing the AccountInfo returned by the server.
            AccountInfo savedAccountInfo = LocalDataManager.getInstance().getAccountInfo();
            savedAccountInfo.setVerified(true);
            LocalDataManager.getInstance().saveAccountInfo(savedAccountInfo);
            // The View is told only after the account info is saved, so the next screen reads the
            // updated verified state.
            view.onPhoneVerified();
            view.dismissLoading();
          }
        }, new Action1<Throwable>() {
          @Override public void call(Throwable throwable) {
            throwable.printStackTrace();
            view.showError(throwable.getMessage());
            view.dismissLoading();
          }
        });
  }

  /**
   * Logout makes no network call. It clears the database, the Facebook login session, local data
   * and the cache in that order, then notifies the View.
   */
  public void logout() {
    view.showLoading();
    DataBaseHelper.getInstance().clear();
    LoginManager.getInstance().logOut();
    LocalDataManager.getInstance().clearData();
    CacheManager.getInstance().clearData();
    view.onSuccessLogout();
    view.dismissLoading();
  }
}
