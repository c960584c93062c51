/*
 * Hosts the home screen: it puts a MentoringFragment in the home container, then runs start-up
 * steps in a fixed order from onViewReady. It requests camera, audio and storage permissions,
 * registers or refreshes the FCM token, checks whether a forced update is needed, and, when
 * account info is stored locally, may show a banner and a Facebook share dialog. Network calls go
 * through QonsumerApi on the IO scheduler type; the banner and update requests are bound to the
 * activity lifecycle, and the token calls are not. Back presses read a search-visibility flag that
 * FindConsultantFragment reports through its Listener callback.
 */
package com.evtetra.mentoring.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.firebase.iid.FirebaseInstanceId;
import com.ncapdevi.fragnav.FragNavController;
import com.evtetra.mentoring.Consultation;
import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.local.CacheManager;
import com.evtetra.mentoring.data.local.LocalDataManager;
import com.evtetra.mentoring.data.model.AccountInfo;
import com.evtetra.mentoring.data.remote.QonsumerApi;
import com.evtetra.mentoring.ui.fragment.FindConsultantFragment;
import com.roughike.bottombar.BottomBar;

import id.zelory.benih.ui.BenihActivity;
import id.zelory.benih.util.BenihScheduler;

import java.io.IOException;

import rx.Observable;

import timber.log.Timber;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ConsultationActivity extends BenihActivity implements FindConsultantFragment.Listener {

    private FragNavController navController;

    /**
     * Tab positions of the bottom bar; onBackPressed compares the current tab against the find
     * tab.
     */
    private static final int INDEX_FIND_LAWYER = 0;
    private static final int INDEX_CONSULTATION = 1;
    private static final int INDEX_SETTINGS = 2;

    private BottomBar bottomBar;
    private FindConsultantFragment findConsultantFragment;
    private int lastPos;

    /**
     * Set only through onToggleSearchViewVisibility, and false until the fragment reports
     * otherwise.
     */
    private boolean isSearchViewVisible;

    /**
     * The intent carries no extras, so all start-up state comes from local storage and the
     * singletons.
     */
    public static Intent generateIntent(Context context) {
        return new Intent(context, ConsultationActivity.class);
    }

    @Override protected int getResourceLayout() {
        return R.layout.activity_consultation;
    }

    /**
     * Wrapping the base context lets Calligraphy apply its font settings to the views this
     * activity inflates.
     */
    @Override protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override protected void onViewReady(Bundle savedInstanceState) {
        MentoringFragment mentoringFragment = MentoringFragment.newInstance();
        // replace removes whatever fragment the container already holds, so it ends up with only
        // this one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_home, mentoringFragment).commit();

        requestCameraPermission();
        requestAudioPermission();
        requestStoragePermission();
        initiateThirdParty();
        // checkForForceUpdate may call finish(), but finish does not return from this method, so
        // checkForAccountInfo still runs afterwards.
        checkForForceUpdate();
        checkForAccountInfo();
    }

    private void checkForAccountInfo(){
        AccountInfo accountInfo = LocalDataManager.getInstance().getAccountInfo();
        if(accountInfo!=null){
            // The first-init flag is cleared as soon as the request starts, so a recreated
            // activity does not fetch the banner again, even if this request fails.
            if(Consultation.getInstance().isFirstInit()) {
                goToBannerActivity();
                Consultation.getInstance().setFirstInit(false);
            }

            // The share prompt needs all three flags. firstLogin is cleared and saved at once, so
            // later launches skip the dialog while that stored account info is kept.
            if(accountInfo.isFirstLogin() && accountInfo.isRegisteredFromFacebook() && accountInfo.isVerified()) {
                initiateFacebookSharing();
                accountInfo.setFirstLogin(false);
                LocalDataManager.getInstance().saveAccountInfo(accountInfo);
            }
        }
    }
    private void goToBannerActivity() {
        // bindToLifecycle drops the response if the activity goes away first, so BannerActivity is
        // not started from a destroyed activity; errors are only printed.
        QonsumerApi.getInstance()
                .getBanner()
                .compose(BenihScheduler.pluck()
                        .applySchedulers(BenihScheduler.Type.IO))
                .compose(this.bindToLifecycle())
                .subscribe(banner -> {
                    // A null banner means there is nothing to show, so no activity is started.
                    if (banner != null) {
                        startActivity(BannerActivity.generateIntent(this, banner));
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    private void initiateFacebookSharing() {
        ShareLinkContent content = new ShareLinkContent.Builder().setContentUrl(Uri
                .parse("https://play.google.com/store/apps/details?id=com.example.app"))
                .build();
        // Opens the Facebook share UI for the store link, on top of this activity.
        ShareDialog.show(this, content);
    }

    private void initiateThirdParty() {
        AccountInfo accountInfo = LocalDataManager.getInstance()
                .getAccountInfo();
        if(accountInfo!=null){
            String fcmToken = LocalDataManager.getInstance()
                    .getFcmToken();
            // With a stored token, the token is just sent to the backend; success is ignored,
            // errors are printed, and the request is not tied to the lifecycle.
            if(fcmToken!=null){
                QonsumerApi.getInstance()
                        .registerFcmToken(fcmToken)
                        .compose(BenihScheduler.pluck().applySchedulers(BenihScheduler.Type.IO))
                        .subscribe(aVoid -> {

                        }, throwable -> {throwable.printStackTrace();});
            }else {
                // No token stored yet: reset the instance id so a fresh token gets issued
                Observable.just(null)
                        .doOnNext(o -> {
                            try{
                                // deleteInstanceId blocks on network I/O, so it runs inside the
                                // chain that is composed with the IO scheduler type rather than
                                // directly on the calling thread.
                                FirebaseInstanceId.getInstance().deleteInstanceId();
                            }catch (IOException e){
                                e.printStackTrace();
                            }

                        })
                        .doOnNext(o -> FirebaseInstanceId.getInstance()
                                .getToken())
                        .compose(BenihScheduler.pluck()
                                .applySchedulers(BenihScheduler.Type.IO))
                        .subscribe(o -> {}, throwable -> {throwable.printStackTrace();});
            }
        }
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onToggleSearchViewVisibility(boolean visible) {
        // Called by FindConsultantFragment whenever its search view opens or closes.
        isSearchViewVisible = visible;
    }

    @Override public void onBackPressed() {
        // Back on the find tab with search open only hides the search view. Any other state falls
        // through to the default, which finishes the activity; so does a home without a bottom bar.
        if (isSearchViewVisible && bottomBar != null && bottomBar.getCurrentTabPosition() ==INDEX_FIND_LAWYER) {
            findConsultantFragment.hideSearchView();
        } else {
            super.onBackPressed();
        }
    }

    private void checkForForceUpdate(){
        // The flag cached from an earlier server answer; when it is true, no request is made and
        // the update screen opens immediately.
        boolean status = CacheManager.getInstance()
                .getCachedNeedUpdateStatus();
        if(status){
            startActivity(new Intent(this, ForceUpdateActivity.class));
            finish();
        }else {
            QonsumerApi.getInstance()
                    .checkForForceUpdate()
                    .compose(BenihScheduler.pluck().applySchedulers(BenihScheduler.Type.IO))
                    .compose(this.bindToLifecycle())
                    .subscribe(data -> {
                        // The response is read as a JSON object whose "must_upgrade" member holds
                        // a boolean.
                        boolean isMustUpgrade = data.get("must_upgrade").getAsBoolean();
                        // The saved value is what the next launch checks before it makes any
                        // request.
                        CacheManager.getInstance().saveNeedUpdateStatus(isMustUpgrade);
                        // This branch only runs when status is false, so the condition reduces to
                        // isMustUpgrade: for example, the server says true and the cache said
                        // false, so the update screen opens.
                        if(isMustUpgrade && isMustUpgrade!=status){
                            startActivity(new Intent(this, ForceUpdateActivity.class));
                            finish();
                        }
                    }, throwable -> {
                        // On failure the cached flag stays as it was and the user stays on this
                        // screen.
                        throwable.printStackTrace();
                        Timber.d(throwable.getMessage());
                    });
        }
    }
}
