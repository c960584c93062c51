package com.evtetra.mentoring.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.presenter.SettingGeneralPresenter;

import id.zelory.benih.ui.BenihActivity;

/**
 * General settings of the consultation account: logging out. Logout is local and immediate, so
 * there is no loading state to show.
 */
public class SettingGeneralActivity extends BenihActivity implements SettingGeneralPresenter.View {

    private SettingGeneralPresenter presenter;

    @Override
    protected int getResourceLayout() {
        return R.layout.activity_setting_general;
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        presenter = new SettingGeneralPresenter(this);
    }

    @OnClick(R.id.tv_logout)
    public void logout() {
        presenter.logout();
    }

    /**
     * The login screen replaces the whole task, so Back does not return to the signed-out screens.
     */
    @Override
    public void onSuccessLogout() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void showError(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
