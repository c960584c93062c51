/*
 * Shows the splash screen and, after a fixed delay, routes to the intro, registration, main, or
 * login screen based on stored flags and the saved user profile. onCreate makes the status bar
 * transparent and starts the delayed routing. Once permissions are granted, a Realm instance is
 * opened and the first stored Token is read. receive chains three server list fetches: report
 * posts, then report users, then news categories. It saves each result to Realm and restarts the
 * delay timer at the end. mRealm is only set in onPermissionsGranted, so receive depends on that
 * callback having run first.
 */
package com.bi.cozer.upn.ui.splashscreen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.controller.RealmDataManager;
import com.bi.cozer.upn.controller.RealmManager;
import com.bi.cozer.upn.data.StoragePreferences;
import com.bi.cozer.upn.model.realm.NewsCategory;
import com.bi.cozer.upn.model.realm.Token;
import com.bi.cozer.upn.model.realm.master.ReportPost;
import com.bi.cozer.upn.model.realm.master.ReportUser;
import com.bi.cozer.upn.permission.AbsRuntimePermission;
import com.bi.cozer.upn.persistence.Preferences;
import com.bi.cozer.upn.service.TaskService;
import com.bi.cozer.upn.ui.intro.IntroAct_;
import com.bi.cozer.upn.ui.login.BasicLoginActivity_;
import com.bi.cozer.upn.ui.main.MainActivity_;
import com.bi.cozer.upn.ui.register.facultymajor.RegisterFacultyMajorActivity_;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.realm.Realm;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_splash)
public class SplashActivity extends AbsRuntimePermission {

    /**
     * Duration of wait *
     */
    private static final int SPLASH_TIME_OUT = 2000;
    /**
     * Set only in onPermissionsGranted, and null before that.
     */
    Realm mRealm;

    /**
     * Filled with the first stored Token when permissions are granted, and null if none is stored.
     */
    Token token;
    private static final int REQUEST_PERMISSION = 10;
    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status-bar color APIs exist from API 21, so older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            // The layout draws behind the status bar, which is now transparent.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        runHandler();
    }


    @Override
    public void onPermissionsGranted(int requestCode) {
        // The count taken here is balanced by decrementCount in onDestroy.
        RealmManager.incrementCount();
        mRealm = RealmManager.getRealm();
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                token = mRealm.where(Token.class).findFirst();
            }
        });
    }

    public void runHandler() {
        // Clearing pending callbacks first keeps only one routing runnable queued, even though
        // receive calls runHandler again.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {

                // A false or absent "first_open" flag means the intro screen is shown. Every later
                // branch requires the flag to be true.
                if (!StoragePreferences.getInstance(SplashActivity.this).getBoolean("first_open")) {

                    Intent i = new Intent(SplashActivity.this, IntroAct_.class);
                    startActivity(i);
                    SplashActivity.this.finish();
                }
                else {

                    // The "is_registered" flag takes priority over a saved profile, so a
                    // registered user goes to faculty and major registration before the main
                    // screen.
                    if (StoragePreferences.getInstance(SplashActivity.this).getBoolean("is_registered")) {
                        RegisterFacultyMajorActivity_.intent(SplashActivity.this).start();
                    } else if (Preferences.getUserProfile() != null) {
                        // The feedback counter is stored only on the path into the main screen.
                        StoragePreferences.getInstance(SplashActivity.this).storeFeedbackCounter("feedback_counter");

                        MainActivity_.intent(SplashActivity.this).start();
                    } else {
                        BasicLoginActivity_.intent(SplashActivity.this).start();
                    }

                    // The splash activity is finished after any of the three destinations starts,
                    // so it does not stay in the back stack.
                    finish();
                }


            }


        }, SPLASH_TIME_OUT);

    }

    @Override
    public void onDestroy() {
        // Removing callbacks stops a pending routing runnable from starting an activity after the
        // splash is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        RealmManager.decrementCount();
        super.onDestroy();
    }

    @Override
    public void receive(final int taskResultId, boolean success, Bundle data) {
        // On failure, the first list whose query result is null is re-requested. If none is null,
        // the timer restarts and routing proceeds with whatever data is already stored.
        if (!success) {

            if (mRealm.where(ReportPost.class).findAll() == null) {
                getTaskService().getReportPostList();
            } else if (mRealm.where(ReportUser.class).findAll() == null) {
                getTaskService().getReportUserList();
            } else if (mRealm.where(NewsCategory.class).findAll() == null) {
                getTaskService().getNewsCategory();
            } else {
                runHandler();
            }
            return;
        }

        // The three success cases form a chain. Each saves its list, then requests the next list,
        // and the last one restarts the routing timer.
        switch (taskResultId) {
            case TaskService.REQ_TYPE_REPORT_POST_LIST:
                // Old report posts are removed before saving, so the table holds only the new
                // list. Report users below are saved without a remove call.
                RealmDataManager.removeReport(mRealm);
                Type reportPost = new TypeToken<List<ReportPost>>() {
                }.getType();
                // The "data" string is parsed as a JSON array into typed model objects through a
                // Gson TypeToken.
                List<ReportPost> report = new Gson().fromJson(data.getString("data"), reportPost);
                RealmDataManager.saveReportPost(report, mRealm);

                getTaskService().getReportUserList();
                break;
            case TaskService.REQ_TYPE_REPORT_USER_LIST:
                Type reportUser = new TypeToken<List<ReportUser>>() {
                }.getType();
                List<ReportUser> user = new Gson().fromJson(data.getString("data"), reportUser);
                RealmDataManager.saveReportUser(user, mRealm);
                getTaskService().getNewsCategory();
                break;

            case TaskService.REQ_TYPE_NEWS_CATEGORY:
                RealmDataManager.removeNewsCategory(mRealm);
                Type newsCategory = new TypeToken<List<NewsCategory>>() {
                }.getType();
                ArrayList<NewsCategory> newsCategories = new Gson().fromJson(data.getString("data"), newsCategory);
                RealmDataManager.saveNewsCategory(newsCategories, mRealm);
                // Routing is rescheduled only after news categories are saved, which makes them
                // the final step of the chain.
                runHandler();
                break;
            default:
                break;
        }

    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // The method reports true only when an active network exists and is connected. With no
        // active network it returns false.
        return connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo().isConnected();
    }

}
