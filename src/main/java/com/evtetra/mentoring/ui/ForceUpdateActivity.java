/*
 * Keeps the user on a blocking screen until the server reports that no upgrade is required. Once
 * the layout is ready, it binds the button and asks the API whether an upgrade is mandatory. The
 * answer is cached. A false answer opens ConsultationActivity and closes this screen. While the
 * answer is true, or if the request fails, the screen stays and its button opens the app's store
 * listing.
 */
package com.evtetra.mentoring.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.local.CacheManager;
import com.evtetra.mentoring.data.remote.QonsumerApi;

import id.zelory.benih.ui.BenihActivity;
import id.zelory.benih.util.BenihScheduler;

import timber.log.Timber;

/** Force the user to update the app on the Play Store. Check for force update */
public class ForceUpdateActivity extends BenihActivity {
  @Override
  protected int getResourceLayout() {
    return R.layout.activity_force_update;
  }

  @Override
  protected void onViewReady(Bundle savedInstanceState) {
    ButterKnife.bind(this);
    checkForForceUpdate();
  }

  /**
   * The request runs on an IO scheduler and is bound to the activity lifecycle, so its result is
   * not delivered after the activity ends.
   */
  private void checkForForceUpdate() {
    QonsumerApi.getInstance()
        .checkForForceUpdate()
        .compose(BenihScheduler.<JsonObject>pluck().applySchedulers(BenihScheduler.Type.IO))
        .compose(this.<JsonObject>bindToLifecycle())
        .subscribe(
            data -> {
              boolean isMustUpgrade = data.get("must_upgrade").getAsBoolean();
              // The flag is cached for both outcomes, not only when an upgrade is needed.
              CacheManager.getInstance().saveNeedUpdateStatus(isMustUpgrade);
              if (!isMustUpgrade) {
                startActivity(new Intent(ForceUpdateActivity.this, ConsultationActivity.class));
                finish();
              }
            },
            throwable -> {
              // On failure the error is only logged; the user stays on this screen and there is no
              // retry.
              throwable.printStackTrace();
              Timber.d(throwable.getMessage());
            });
  }

  @OnClick(R.id.btn_update_app)
  public void goToPlayStore() {
    // The store app's market URI is tried first. If no activity can handle it, the web listing for
    // the same package name is opened instead.
    final String appPackageName = getPackageName();
    try {
      startActivity(
          new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
    } catch (ActivityNotFoundException anfe) {
      startActivity(
          new Intent(
              Intent.ACTION_VIEW,
              Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
    }
  }
}
