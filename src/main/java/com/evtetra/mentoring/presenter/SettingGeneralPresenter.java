/*
 * Signs the user out by clearing local stores and the chat SDK's current user, then tells the
 * view.
 */
package com.evtetra.mentoring.presenter;

import com.qiscus.sdk.Qiscus;
import com.evtetra.mentoring.data.local.CacheManager;
import com.evtetra.mentoring.data.local.DataBaseHelper;
import com.evtetra.mentoring.data.local.LocalDataManager;

import id.zelory.benih.presenter.BenihPresenter;

public class SettingGeneralPresenter extends BenihPresenter<SettingGeneralPresenter.View>
{
    public interface View extends BenihPresenter.View
    {
        void onSuccessLogout();
    }

    public SettingGeneralPresenter(View view)
    {
        super(view);
    }

    public void logout()
    {
        view.showLoading();
        // Every clear call runs synchronously on the calling thread, so onSuccessLogout fires only
        // after all four have returned.
        DataBaseHelper.getInstance().clear();
        LocalDataManager.getInstance().clearData();
        CacheManager.getInstance().clearData();
        Qiscus.clearUser();
        view.onSuccessLogout();
        view.dismissLoading();
    }
}
