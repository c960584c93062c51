/*
 * Sends sign-up requests to the remote API and reports the outcome to the view. Both entry points
 * follow the same sequence: show loading, call the API, apply the IO scheduling and lifecycle
 * binding, then on success store the returned account locally before telling the view, and on
 * failure show the error message.
 */
package com.evtetra.mentoring.presenter;

import com.evtetra.mentoring.data.local.LocalDataManager;
import com.evtetra.mentoring.data.model.AccountInfo;
import com.evtetra.mentoring.data.remote.QonsumerApi;

import id.zelory.benih.presenter.BenihPresenter;
import id.zelory.benih.util.BenihScheduler;

import rx.functions.Action1;

public class RegisterPresenter extends BenihPresenter<RegisterPresenter.View>
{
    public interface View extends BenihPresenter.View
    {
        void onRegisterSuccess(AccountInfo accountInfo);
    }

    public RegisterPresenter(View view)
    {
        super(view);
    }

    /**
     * All six values go to the API unchanged; nothing here checks them, such as comparing password
     * with passwordConfirmation, so any validation is left to the caller or the API.
     */
    public void register(String email, String phoneNumber, String password, String passwordConfirmation, String name, String referralCode)
    {
        view.showLoading();
        QonsumerApi.getInstance().register(email, phoneNumber, password, passwordConfirmation, name, referralCode)
                .compose(BenihScheduler.<AccountInfo>pluck().applySchedulers(BenihScheduler.Type.IO))
                .compose(this.<AccountInfo>bindToLifecycle())
                .subscribe(new Action1<AccountInfo>()
                {
                    @Override
                    public void call(AccountInfo accountInfo)
                    {
                        // The account is saved before the view null check, so it is stored even
                        // when the view has detached by the time the response arrives.
                        LocalDataManager.getInstance().saveAccountInfo(accountInfo);

                        if (view != null)
                        {
                            view.onRegisterSuccess(accountInfo);
                            view.dismissLoading();
                        }
                    }
                }, new Action1<Throwable>()
                {
                    @Override
                    public void call(Throwable throwable)
                    {
                        // Both the success and the error path end with dismissLoading, pairing
                        // with the showLoading call made before the request.
                        throwable.printStackTrace();
                        if (view != null)
                        {
                            view.showError(throwable.getMessage());
                            view.dismissLoading();
                        }
                    }
                });
    }

    /**
     * A shorter sign-up using only a phone number, name and referral code; its result is handled
     * exactly like register, including saving the account locally.
     */
    public void registerPhoneNumber(String phoneNumber, String name, String referralCode)
    {
        view.showLoading();
        QonsumerApi.getInstance().registerPhoneNumber(phoneNumber, name, referralCode)
                .compose(BenihScheduler.<AccountInfo>pluck().applySchedulers(BenihScheduler.Type.IO))
                .compose(this.<AccountInfo>bindToLifecycle())
                .subscribe(new Action1<AccountInfo>()
                {
                    @Override
                    public void call(AccountInfo accountInfo)
                    {
                        LocalDataManager.getInstance().saveAccountInfo(accountInfo);

                        if (view != null)
                        {
                            view.onRegisterSuccess(accountInfo);
                            view.dismissLoading();
                        }
                    }
                }, new Action1<Throwable>()
                {
                    @Override
                    public void call(Throwable throwable)
                    {
                        throwable.printStackTrace();
                        if (view != null)
                        {
                            view.showError(throwable.getMessage());
                            view.dismissLoading();
                        }
                    }
                });
    }
}
