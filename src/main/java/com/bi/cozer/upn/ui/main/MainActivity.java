/*
 * Runs the app's main tabbed screen: four pager pages (timeline, explore, chat list, other), a
 * side drawer showing the stored user profile, and a floating menu that opens the post editors.
 * Most requests go through BaseActivity's TaskService, and their answers come back to receive(),
 * which switches on the request type. Other data comes from RxJava presenters whose results are
 * applied inside runOnUiThread. Timeline loading is a chain of replies: initializeTimeline asks
 * for weekly hotnews, that reply requests the timeline, and the timeline reply calls getVotings,
 * which hands everything to the connection fragment. State shared across these steps is the Realm
 * token read in onCreate, the profile from the GET_PROFILE reply, and the report master lists used
 * by the report dialogs.
 */
package com.bi.cozer.upn.ui.main;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.controller.RealmDataManager;
import com.bi.cozer.upn.controller.RealmManager;
import com.bi.cozer.upn.data.Constants;
import com.bi.cozer.upn.data.StoragePreferences;
import com.bi.cozer.upn.model.parcelable.Timeline;
import com.bi.cozer.upn.model.realm.Headlines;
import com.bi.cozer.upn.model.realm.Hotnews;
import com.bi.cozer.upn.model.realm.NotificationBadge;
import com.bi.cozer.upn.model.realm.Profile;
import com.bi.cozer.upn.model.realm.Token;
import com.bi.cozer.upn.model.realm.WeeklyHotnews;
import com.bi.cozer.upn.model.response.event.Event;
import com.bi.cozer.upn.model.response.loker.Loker;
import com.bi.cozer.upn.model.response.search.ReportMaster;
import com.bi.cozer.upn.model.response.user.UserProfile;
import com.bi.cozer.upn.model.response.voting.Voting;
import com.bi.cozer.upn.persistence.Preferences;
import com.bi.cozer.upn.presenter.DataMasterPresenter;
import com.bi.cozer.upn.presenter.EventPresenter;
import com.bi.cozer.upn.presenter.LokerPresenter;
import com.bi.cozer.upn.presenter.ReportPresenter;
import com.bi.cozer.upn.presenter.StatusPresenter;
import com.bi.cozer.upn.presenter.VotingPresenter;
import com.bi.cozer.upn.service.TaskService;
import com.bi.cozer.upn.ui.BaseActivity;
import com.bi.cozer.upn.ui.connection.ConnectionFragment;
import com.bi.cozer.upn.ui.connection.ReportPostBody;
import com.bi.cozer.upn.ui.connection.ReportUserBody;
import com.bi.cozer.upn.ui.connection.post.EditTimelineAct;
import com.bi.cozer.upn.ui.feedback.FeedbackDialog;
import com.bi.cozer.upn.ui.jelajah.JelajahFragment;
import com.bi.cozer.upn.ui.login.BasicLoginActivity_;
import com.bi.cozer.upn.ui.notification.NotificationsActivity;
import com.bi.cozer.upn.ui.other.OtherFragment;
import com.bi.cozer.upn.ui.post.babble.PostBabbleActivity_;
import com.bi.cozer.upn.ui.post.event.PostEventActivity_;
import com.bi.cozer.upn.ui.post.utterance.PostUtteranceActivity_;
import com.bi.cozer.upn.ui.post.vacancy.PostVacancyActivity_;
import com.bi.cozer.upn.ui.profile.userprofile.UserProfileActivity_;
import com.bi.cozer.upn.ui.search.NewSearchActivity;
import com.bi.cozer.upn.ui.setting.SettingsAct;
import com.bi.cozer.upn.ui.showcase.ShowcaseDialogStep1;
import com.bi.cozer.upn.ui.showcase.ShowcaseDialogStep2;
import com.bi.cozer.upn.ui.showcase.ShowcaseDialogStep3;
import com.bi.cozer.upn.ui.university.UniversityActivity;
import com.bi.cozer.upn.util.Helper;
import com.bi.cozer.upn.util.RxUtils;
import com.bi.cozer.upn.view.CircleImageView;
import com.bi.cozer.upn.view.ReportArrayAdapter;
import com.bumptech.glide.Glide;
import com.github.clans.fab.FloatingActionMenu;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.qiscus.sdk.Qiscus;

import id.com.braretec.chatlist.ui.chatlist.ChatListFragment;
import id.com.braretec.chatlist.ui.model.local.PreferencesHelper;
import id.com.braretec.chatlist.ui.model.local.RealmHelper;

import io.realm.Realm;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.activity_main)
public class MainActivity extends BaseActivity {

    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Delay in milliseconds between closing the floating menu and starting a post editor, so the
     * close animation can play first.
     */
    private static final int ANIMATION_DELAY = 500;
    /**
     * With four pages, a limit of 4 keeps every page's fragment alive while the user swipes
     * between tabs.
     */
    private static final int OFFSCREEN_PAGE_LIMIT = 4;
    /**
     * Icon alpha values for the tabs: 255 is fully opaque for the current tab, and 128 is about
     * half opacity for the others.
     */
    private static final int HEX_COLOR_WHITE_TRANSPARENT = 128;
    private static final int HEX_COLOR_WHITE = 255;
    /**
     * onBackPressed offers the exit feedback dialog when the stored feedback counter is a multiple
     * of this value, for example at 0, 3 or 6.
     */
    private static final int divider = 3;
    @ViewById
    FloatingActionMenu fabMenu;
    @ViewById
    TabLayout tabLayout;
    @ViewById
    Toolbar toolbar;
    /**
     * Read from Realm once in onCreate and passed to every TaskService request. It is null if no
     * Token row is stored.
     */
    private Token token;
    private ArrayList<WeeklyHotnews> itemHotnews = new ArrayList<>();
    /**
     * Replaced in full by each TIMELINE reply; showEditPost looks up a post in it by row position.
     */
    private ArrayList<Timeline> itemTimeline = new ArrayList<>();
    /**
     * Nothing in this class assigns it, so it stays the initial empty list. getVotings sends it as
     * the voting data when the voting request fails.
     */
    private ArrayList<Voting> itemVoting = new ArrayList<>();
    private ArrayList<Headlines> headlines;
    private ArrayList<Hotnews> listHotnews;
    private ViewPagerAdapter adapter;
    private ConnectionFragment connectionFragment;
    private JelajahFragment exploreFragment;
    private ChatListFragment chattingFragment;
    private OtherFragment otherFragment;
    private ProgressDialog progressDialog;
    private FeedbackDialog fDialog;
    private Profile profile;
    private MixpanelAPI mixPanel;
    /**
     * True until the first successful onConnect, so the one-time timeline, news and profile
     * loading runs only once per activity instance.
     */
    private boolean firstOpen;
    @ViewById
    TextView title;
    @ViewById
    CircleImageView ivUniversity;
    @ViewById
    DrawerLayout drawerLayout;
    @ViewById
    LinearLayout linSlideMenu;
    @ViewById
    LinearLayout linUser, linYearFaculty, linAlmamater, linMajor;
    @ViewById
    LinearLayout llUniversity;
    @ViewById
    TextView tvFaculty, tvFullname, tvPoint,
            tvYearFaculty, tvAlmamater, tvMajor, tvUniversityDrawer;
    @ViewById
    ImageView ivProfile, ivUniversityDrawer;
    @ViewById
    ViewPager viewPager;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private Realm mRealm;
    private int hotnewsPostType;
    /**
     * Starts true and becomes false when the fetched profile has isVerified == 0;
     * showShowcaseStep3 passes it to the third showcase dialog.
     */
    private boolean isVerification = true;
    private List<Event> events = new ArrayList<>();
    private List<Loker> lokers = new ArrayList<>();
    /**
     * Filled by getDataMaster. showReportPost and showReportUser build their option labels from
     * these lists and map a tapped row back to an entry by the same index.
     */
    private List<ReportMaster> listReportPost = new ArrayList<>();
    private List<ReportMaster> listReportUser = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Balanced by RealmManager.decrementCount in onDestroy, so each incrementCount here has
        // exactly one matching decrement.
        RealmManager.incrementCount();
        mRealm = RealmManager.getRealm();

        // The transaction only reads the first Token row into the field. That token is then used
        // by every request this screen sends.
        mRealm.executeTransaction(m -> {
            token = mRealm.where(Token.class).findFirst();

        });

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);

        mixPanel = MixpanelAPI.getInstance(this, Constants.MIXPANEL_TOKEN);
        firstOpen = true;

        // Only a null value triggers the walkthrough. Saving any value afterwards means later
        // launches skip it.
        if (Preferences.getShowcase() == null) {
            showShowcaseStep1();

            Preferences.saveShowcase("SHOWED");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle oldInstanceState) {
        super.onSaveInstanceState(oldInstanceState);

        // Clearing the bundle after super writes to it throws away the fragment and view state the
        // framework just saved, so a recreated activity builds its pages from scratch.
        oldInstanceState.clear();

    }

    /**
     * Runs the two requests in parallel. Each reply empties and refills its existing list in
     * place, so getVotings passes whatever has arrived by the time the votings come back.
     */
    private void getEventAndLoker() {
        EventPresenter.getListEventLatest().compose(RxUtils.applyApiCall()).subscribe(response -> {
            runOnUiThread(() -> {
                events.clear();
                events.addAll(response.getData());

            });
        }, Throwable::printStackTrace);

        LokerPresenter.getLokerLatest().compose(RxUtils.applyApiCall()).subscribe(response -> {
            runOnUiThread(() -> {
                lokers.clear();
                // Only the from_user part of the loker response is kept.
                lokers.addAll(response.getData().getFrom_user());

            });
        }, Throwable::printStackTrace);
    }

    /**
     * Runs seven independent requests. Company, university, skill, job position and industry lists
     * go to Preferences for other screens; the post and user report reasons stay in this
     * activity's lists. A failing request only prints its stack trace and leaves its earlier data
     * in place.
     */
    private void getDataMaster() {
        DataMasterPresenter.getMasterCompany(null, null).subscribe(response -> {
            runOnUiThread(() -> {
                Preferences.saveMasterCompany(response.getData());
            });
        }, Throwable::printStackTrace);

        DataMasterPresenter.getMasterUniversity().subscribe(response -> {
            runOnUiThread(() -> {
                Preferences.saveMasterUniversity(response.getData());

            });
        }, Throwable::printStackTrace);

        DataMasterPresenter.getMasterSkill(null, null).subscribe(response -> {
            runOnUiThread(() -> {
                Preferences.saveMasterSkill(response.getData());
            });
        }, Throwable::printStackTrace);

        DataMasterPresenter.getMasterJobPositon(null, "100").subscribe(response -> {
            runOnUiThread(() -> {
                Preferences.saveMasterJobPosition(response.getData());
            });
        }, Throwable::printStackTrace);

        DataMasterPresenter.getMasterIndustry(null, null).subscribe(response -> {
            runOnUiThread(() -> {
                Preferences.saveMasterIndustry(response.getData());
            });
        }, Throwable::printStackTrace);

        // Until this reply arrives, listReportPost is empty and showReportPost opens a dialog with
        // no options.
        ReportPresenter.getReportMasterPost().subscribe(response -> {
            runOnUiThread(() -> {
                listReportPost.clear();
                listReportPost.addAll(response.getData());
            });

        }, Throwable::printStackTrace);

        ReportPresenter.getReportMasterUser().subscribe(response -> {
            runOnUiThread(() -> {
                listReportUser.clear();
                listReportUser.addAll(response.getData());

            });
        }, Throwable::printStackTrace);
    }

    /**
     * Fills the drawer from the profile in Preferences. It runs in onViewInjected and again in
     * every onResume, so edits made on other screens show up when the user returns.
     */
    private void initSlideMenu() {
        UserProfile userProfile = Preferences.getUserProfile();

        tvUniversityDrawer.setText(userProfile.getUniversity() != null ? userProfile.getUniversity().toUpperCase() : "");
        tvFullname.setText(userProfile.getName());
        tvFaculty.setText(userProfile.getMajor() + " " + userProfile.getYear_entry());
        tvPoint.setText(userProfile.getPoin() + "");
        tvYearFaculty.setText(userProfile.getMajor() + " " + userProfile.getYear_entry());
        tvMajor.setText(userProfile.getMajor());
        tvAlmamater.setText(userProfile.getUniversity());
        // Each of the three filter rows sets the share type on the connection fragment and reloads
        // the timeline with that share type and post type 0. Almamater uses 1, major uses 3, and
        // year/faculty uses 4.
        linAlmamater.setOnClickListener(v -> {
            connectionFragment.shareType = 1;
            requestTimeline(1, 0);
            drawerLayout.closeDrawer(linSlideMenu);
        });

        linYearFaculty.setOnClickListener(v -> {

            connectionFragment.shareType = 4;
            requestTimeline(4, 0);
            drawerLayout.closeDrawer(linSlideMenu);

        });

        linMajor.setOnClickListener(v -> {

            connectionFragment.shareType = 3;
            requestTimeline(3, 0);
            drawerLayout.closeDrawer(linSlideMenu);

        });


        // Both images fall back to a bundled drawable as placeholder and on error, so a missing
        // URL still shows an icon.
        Glide.with(getApplicationContext())
                .load(userProfile.getImage())
                .placeholder(R.drawable.ic_img_default_profile)
                .error(R.drawable.ic_img_default_profile)
                .dontAnimate()
                .into(ivProfile);

        Glide.with(getApplicationContext())
                .load(userProfile.getImage_university())
                .placeholder(R.drawable.ic_upn_logo)
                .error(R.drawable.ic_upn_logo)
                .dontAnimate()
                .into(ivUniversityDrawer);

        // Opens the user's own profile screen, passing a fresh copy read from Preferences rather
        // than the one used to fill the drawer.
        linUser.setOnClickListener(v -> {
            drawerLayout.closeDrawer(linSlideMenu);

            UserProfileActivity_.intent(MainActivity.this).extra("user", Preferences.getUserProfile()).start();

        });
    }

    /**
     * BaseActivity hook. Without a network it only shows an alert. With a network it refreshes
     * notifications on every call and runs the one-time loading on the first call.
     */
    @Override
    public void onConnect() {
        super.onConnect();
        if (!Helper.isNetworkAvailable(this)) {
            new AlertDialog.Builder(this).setTitle(R.string.text_failed).setMessage(getString(R.string.no_internet_connection)).setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                }
            }).show();
        } else {
            // The reply (REQ_TYPE_NOTIFICATION_LIST) saves the badge counts and rebuilds the
            // options menu.
            getTaskService().getNotificationList(token, 0);
            // Clearing firstOpen after the calls means reconnecting later only refreshes
            // notifications and does not reload the timeline.
            if (firstOpen) {
                initializeTimeline();
                initializeNewsCategory();
                refreshProfile();
                firstOpen = false;
            }
        }
    }

    /**
     * Checks in order: an open drawer is closed first, then the exit feedback dialog may appear,
     * then an open floating menu is closed, and only otherwise does the default back action run.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(linSlideMenu)) {
            drawerLayout.closeDrawer(linSlideMenu);


        } else if (StoragePreferences.getInstance(this).getFeedbackCounter("feedback_counter") % divider == 0 && !StoragePreferences.getInstance(this).getBoolean("is_feedback")) {

            // Reached when the feedback counter modulo divider is 0 and is_feedback is not yet
            // stored as true. The dialog's EXIT source makes the SEND_FEEDBACK reply finish the
            // activity.
            fDialog = new FeedbackDialog(this, FeedbackDialog.EXIT, profile);
            fDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            fDialog.setCancelable(false);
            fDialog.show();

        } else if (fabMenu.isOpened()) {
            // Only reached when the feedback condition is false, so on a counter multiple of 3 the
            // dialog takes priority over closing the menu.
            fabMenu.close(true);
        } else {
            super.onBackPressed();

        }
    }

    /**
     * Runs after views are bound. The pager adapter must exist before setupWithViewPager builds
     * the tabs from it, and the tabs must exist before setupTabIcons assigns icons by index.
     */
    @AfterViews
    public void onViewInjected() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        title.setText(R.string.timeline);

        setupViewPager(viewPager);

        tabLayout.setupWithViewPager(viewPager);
        setupTabIcons();

        fabMenu.setClosedOnTouchOutside(true);
        tabLayout.setOnTabSelectedListener(tabSelectedListener(viewPager));
        viewPager.addOnPageChangeListener(onPageChangeListener());

        // Runs after setupViewPager, so connectionFragment is already set when a drawer filter row
        // is tapped.
        initSlideMenu();
    }

    @Override
    public void onResume() {
        if (!firstOpen) {

        }
        // Makes onCreateOptionsMenu run again and read the current unread count from Realm into
        // the badge.
        invalidateOptionsMenu();
        initSlideMenu();
        super.onResume();

    }

    @Override
    public void onDestroy() {
        // Releases the Realm count taken in onCreate.
        RealmManager.decrementCount();

        // Pushes queued Mixpanel events before the activity goes away.
        mixPanel.flush();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);

        // The notification icon is a LayerDrawable so Helper can draw the unread count on top of
        // it.
        MenuItem itemNotification = menu.findItem(R.id.action_notification);
        LayerDrawable icon = (LayerDrawable) itemNotification.getIcon();
        NotificationBadge badge = mRealm.where(NotificationBadge.class).findFirst();
        int total = 0;
        // The count is 0 when no NotificationBadge row exists yet, for example before the first
        // notification list reply.
        if (badge != null)
            total = mRealm.where(NotificationBadge.class).findFirst().realmGet$last_unread_notif_count();
        Helper.setBadgeCount(this, icon, total + "");

        return super.onCreateOptionsMenu(menu);
    }

    @OptionsItem(R.id.action_notification)
    public void onMenuNotification() {
        startActivity(new Intent(this, NotificationsActivity.class));

    }

    @OptionsItem(R.id.action_search)
    public void onMenuSearch() {
        startActivity(new Intent(MainActivity.this, NewSearchActivity.class));

    }

    @Click(R.id.fabBabble)
    public void onBabble() {
        // The four floating-menu handlers share this pattern: close the menu with animation, then
        // start the editor ANIMATION_DELAY (500 ms) later on the main thread.
        fabMenu.close(true);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PostBabbleActivity_.intent(MainActivity.this).start();

            }
        }, ANIMATION_DELAY);
    }

    @Click(R.id.fabEvent)
    public void onEvent() {
        fabMenu.close(true);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PostEventActivity_.intent(MainActivity.this).start();

            }
        }, ANIMATION_DELAY);
    }

    @Click(R.id.fabJobVacancy)
    public void onJobVacancy() {
        fabMenu.close(true);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PostVacancyActivity_.intent(MainActivity.this).start();

            }
        }, ANIMATION_DELAY);
    }

    @Click(R.id.fabUtterance)
    public void onUtterance() {
        fabMenu.close(true);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PostUtteranceActivity_.intent(MainActivity.this).start();

            }
        }, ANIMATION_DELAY);
    }

    /**
     * The progress dialog stays up until receive gets a SEND_FEEDBACK reply or any failure, and
     * both dismiss it.
     */
    public void sendFeedback(String content) {
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
        getTaskService().sendFeedback(profile, content);

    }

    /**
     * Returns the index of the visible page: 0 timeline, 1 explore, 2 chat, 3 other.
     */
    public int getIndexPager() {
        return viewPager.getCurrentItem();

    }

    @Click(R.id.ivProfile)
    public void onSlideMenu() {
        openDrawers();

    }

    public void closeDrawers() {
        if (drawerLayout.isDrawerOpen(linSlideMenu)) {
            drawerLayout.closeDrawer(linSlideMenu);

        }
    }

    public void openDrawers() {
        drawerLayout.openDrawer(linSlideMenu);

    }

    @Click(R.id.llLogout)
    public void onLogout() {
        // Confirming logout clears local data only and does not call the server logout.
        final android.support.v7.app.AlertDialog alertDialog = new android.support.v7.app.AlertDialog.Builder(this).setTitle(R.string.logout).setMessage(getString(R.string.logout_confirmation)).setPositiveButton(R.string.yes, (dialog, which) -> {

            Preferences.removeToken();
            Preferences.removeUserProfile();
            StoragePreferences.getInstance(this).clearAllData();
            // first_open is written after clearAllData, because clearing afterwards would wipe it
            // again.
            StoragePreferences.getInstance(this).storeBoolean("first_open", true);
            PreferencesHelper.getInstance().clearData();
            RealmHelper.getInstance().deleteAll();
            Qiscus.clearUser();
            // NEW_TASK together with CLEAR_TASK removes every activity of the task, so back from
            // login cannot return here.
            BasicLoginActivity_.intent(this).flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).start();
            finish();

        }).setNegativeButton(R.string.no, (dialog, which) -> {
            dialog.dismiss();

        }).create();
        alertDialog.show();

    }

    @Click(2131296408)
    public void onPengaturan() {
        startActivity(new Intent(this, SettingsAct.class));

    }

    @Click(R.id.llBeriMasukan)
    public void onBeriMasukan() {
        setFeedbackDialog(FeedbackDialog.PROFILE);

    }

    @Click(R.id.llUniversity)
    public void onUniversity() {
        drawerLayout.closeDrawer(linSlideMenu);
        startActivity(new Intent(this, UniversityActivity.class));

    }

    /**
     * Starts the full reload chain. The weekly hotnews reply requests the timeline with share type
     * 1, and that reply fetches votings before the fragment is updated.
     */
    public void initializeTimeline() {
        getEventAndLoker();
        getDataMaster();

        // Shows the fragment's refresh indicator. The fragment's updateData or endRefresh on
        // failure ends it.
        connectionFragment.startRefresh();
        getTaskService().requestWeeklyHotnews(token);

    }

    /**
     * The reply (REQ_TYPE_TIMELINE) replaces itemTimeline and then calls getVotings to push
     * everything to the fragment.
     */
    public void requestTimeline(int share_type, int post_type) {
        connectionFragment.startRefresh();
        getTaskService().requestTimeline(token, share_type, post_type);

    }

    public void goToSecondTab() {
        viewPager.setCurrentItem(1, true);

    }

    /**
     * Any exception thrown while sending the request is caught and printed. The reply arrives as
     * REQ_TYPE_SCROLLED_TIMELINE.
     */
    public void addAnotherPageTimeline(int page, int share_type, int post_type) {

        try {
            getTaskService().requestScrolledTimeline(token, page, share_type, post_type);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Gives callers outside this class the same TaskService that BaseActivity supplies here.
     */
    public TaskService getService() {
        return getTaskService();

    }

    public void likePost(String id) {
        getTaskService().likeStatus(token, id);
    }

    /**
     * Sends the like; the success callback does nothing and errors are only printed.
     */
    private void postLikerLoker(String postId) {
        LokerPresenter.postLikeLoker(postId)
                .subscribe(response -> {
                    runOnUiThread(() -> {

                    });
                }, Throwable::printStackTrace);
    }

    /**
     * The option list depends on whether userID is the signed-in user's id. The tapped index is
     * dispatched the same way for either list: 0 reports the user, 1 reports the post, 2 edits,
     * and 3 deletes. It returns false in every case, because the choice is handled later in the
     * listener.
     */
    public boolean showReport(String userID, String postID, int positionPost, String idPost, int type) {
        boolean valid = false;

        List<String> value;
        android.support.v7.app.AlertDialog.Builder builderSingle = new android.support.v7.app.AlertDialog.Builder(MainActivity.this);
        if (Preferences.getUserProfile().getId().equals(userID)) {
            value = Arrays.asList(getResources().getStringArray(R.array.report_arrays_owned));
        } else {
            value = Arrays.asList(getResources().getStringArray(R.array.report_arrays));
        }
        ReportArrayAdapter arrayAdapter = new ReportArrayAdapter(MainActivity.this, R.layout.android_report_list, value);

        builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int position) {
                switch (position) {
                    case 0:
                        showReportUser(userID, postID);
                        break;
                    case 1:
                        showReportPost(postID);
                        break;
                    case 2:
                        showEditPost(positionPost);
                        break;
                    case 3:
                        deletePost(idPost, type);
                        break;


                }

            }
        });
        builderSingle.show();
        return valid;
    }

    /**
     * position indexes itemTimeline, so it must be a row of the most recently loaded timeline
     * list; the post's id, content and image are passed to the editor.
     */
    private void showEditPost(int position) {
        startActivity(new Intent(ctx, EditTimelineAct.class).putExtra("postId", itemTimeline.get(position).id).putExtra("content", itemTimeline.get(position).content).putExtra("imageLink", itemTimeline.get(position).image));
    }

    /**
     * Asks for confirmation first; only YA sends the delete request.
     */
    private void deletePost(String idPost, int type) {

        android.support.v7.app.AlertDialog.Builder builder =
                new android.support.v7.app.AlertDialog.Builder(MainActivity.this);

        builder.setMessage("Yakin akan menghapus ?")
                .setCancelable(false)
                .setPositiveButton("YA", (dialog, id) -> {
                    // Type 2 posts are removed with deleteUcapan, and all other types with
                    // deleteStatus.
                    if (type == 2) {
                        StatusPresenter.deleteUcapan(idPost)
                                .subscribe(response -> {
                                    runOnUiThread(() -> {
                                        showToast(response.getMessage());
                                        // After a successful delete the whole timeline chain is
                                        // reloaded so the removed post disappears.
                                        initializeTimeline();
                                        dialog.dismiss();
                                    });
                                }, Throwable::printStackTrace);
                    } else {
                        StatusPresenter.deleteStatus(idPost)
                                .subscribe(response -> {
                                    runOnUiThread(() -> {
                                        showToast(response.getMessage());
                                        initializeTimeline();
                                        dialog.dismiss();
                                    });
                                }, Throwable::printStackTrace);
                    }
                })
                .setNegativeButton("TIDAK", (dialog, id) ->
                {
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * Labels are built from listReportUser in order, so dialog position n matches
     * listReportUser.get(n), whose id goes into the report with the user and post ids. It returns
     * false in every case.
     */
    public boolean showReportUser(String userID, String postID) {
        boolean valid = false;
        List<String> value = new ArrayList<>();
        for (ReportMaster user : listReportUser) {
            value.add(user.getValue());
        }
        android.support.v7.app.AlertDialog.Builder builderSingle = new android.support.v7.app.AlertDialog.Builder(MainActivity.this);
        ReportArrayAdapter arrayAdapter = new ReportArrayAdapter(MainActivity.this, R.layout.android_report_list, value);

        builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int position) {

                showLoading();
                ReportPresenter.reportUser(new ReportUserBody(listReportUser.get(position).getId(), userID, postID))
                        .doOnTerminate(() -> runOnUiThread(() -> {
                            dismissLoading();

                        }))
                        .compose(RxUtils.applyApiCall())
                        .subscribe(response -> {
                            runOnUiThread(() -> {
                                showToast(response.getMessage());
                            });
                        }, Throwable::printStackTrace);

            }
        });
        builderSingle.show();
        return valid;
    }

    /**
     * Works like showReportUser, but uses listReportPost and sends the post id with the chosen
     * reason id. It returns false in every case.
     */
    public boolean showReportPost(String postID) {
        boolean valid = false;

        List<String> value = new ArrayList<>();
        for (ReportMaster post : listReportPost) {
            value.add(post.getValue());
        }
        android.support.v7.app.AlertDialog.Builder builderSingle = new android.support.v7.app.AlertDialog.Builder(MainActivity.this);
        ReportArrayAdapter arrayAdapter = new ReportArrayAdapter(MainActivity.this, R.layout.android_report_list, value);

        builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int position) {
                showLoading();
                ReportPresenter.reportPost(new ReportPostBody(postID, listReportPost.get(position).getId()))
                        .doOnTerminate(() -> runOnUiThread(() -> {
                            dismissLoading();
                        }))
                        .compose(RxUtils.applyApiCall())
                        .subscribe(response -> {
                            runOnUiThread(() -> showToast(response.getMessage()));
                        }, Throwable::printStackTrace);

            }
        });
        builderSingle.show();
        return valid;
    }

    /**
     * Currently it only starts the explore headlines request.
     */
    public void initializeNewsCategory() {

        initializeExplore();

    }

    public void initializeExplore() {

        getTaskService().getHeadlines(token);

    }

    /**
     * The reply arrives as REQ_TYPE_SCROLLED_EXPLORE and replaces listHotnews with that page.
     */
    public void nextPageExplore(int page, int category) {

        getTaskService().requestScrolledExplore(token, page, category);
    }

    /**
     * Always asks for page 1 of the given post type; the reply arrives as REQ_TYPE_LIST_NEWS.
     */
    public void requestHotnews(int post_type) {
        hotnewsPostType = post_type;

        getTaskService().listNews(token, 1, post_type);

    }

    /**
     * The reply (REQ_TYPE_GET_PROFILE) updates the profile field, Realm, Mixpanel identity, the
     * toolbar logo and the verification flag.
     */
    public void refreshProfile() {

        getTaskService().getProfile(token);

    }

    /**
     * The three profile update methods show the progress dialog. Their reply dismisses it and
     * calls refreshProfile so the stored profile matches the server.
     */
    public void updateProfileImage(Profile profile) {
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();

        getTaskService().changeProfileImage(profile, token);

    }

    public void updateProfileName(Profile profile) {
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();

        getTaskService().changeProfileName(profile, token);

    }

    public void updateProfileData(Profile profile) {
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();

        getTaskService().changeProfile(profile, token);

    }

    /**
     * Sends three requests, each of which dismisses the progress dialog when it succeeds, so the
     * dialog closes on the first reply even if the others are still pending.
     */
    public void getUniversityId(String univId, String facultyId) {
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();

        getTaskService().getUniversity();
        getTaskService().getFaculty(univId);
        getTaskService().getMajor(univId, facultyId);

    }

    public void getFacultyId(String univId) {
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();

        getTaskService().getFaculty(univId);

    }

    public void getMajorId(String univId, String facultyId) {
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();

        getTaskService().getMajor(univId, facultyId);

    }

    /**
     * Used by the drawer's feedback row with the PROFILE source, and the SEND_FEEDBACK reply then
     * only dismisses the dialog. profile is null until the first GET_PROFILE reply.
     */
    public void setFeedbackDialog(int source) {
        fDialog = new FeedbackDialog(this, source, profile);
        fDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        fDialog.setCancelable(false);
        fDialog.show();

    }

    /**
     * Server-side logout. The REQ_TYPE_LOGOUT reply removes the session and opens login.
     */
    public void logout() {
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();

        getTaskService().logout(token);

    }

    /**
     * Single callback for TaskService replies, identified by type. extras carries "data" as a JSON
     * string on success, and "code" and "message" on failure.
     */
    @Override
    public void receive(int type, boolean success, Bundle extras) {
        // Any failure ends the progress dialog and the timeline refresh. Only the server_error_403
        // code also signs the user out, and that happens when the alert's OK is pressed.
        if (!success) {
            progressDialog.dismiss();
            connectionFragment.endRefresh();
            // Bundle.getInt returns 0 when "code" is missing, so such a failure only ends the
            // loading state.
            if (extras.getInt("code") == getResources().getInteger(R.integer.server_error_403)) {
                new AlertDialog.Builder(this).setTitle(R.string.text_failed).setMessage(extras.getString("message")).setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        RealmDataManager.removeSession(mRealm);
                        PreferencesHelper.getInstance().clearData();
                        RealmHelper.getInstance().deleteAll();
                        Qiscus.clearUser();
                        BasicLoginActivity_.intent(MainActivity.this).start();
                        finish();
                    }
                }).show();
            }

        } else {
            JSONObject master;
            Iterator<?> keys;
            String key, name;

            switch (type) {

                // Unlike onLogout, this path starts login without clearing the task and relies on
                // finish() to drop this screen.
                case TaskService.REQ_TYPE_LOGOUT:
                    progressDialog.dismiss();
                    RealmDataManager.removeSession(mRealm);
                    BasicLoginActivity_.intent(MainActivity.this).start();
                    finish();
                    break;
                // The university, faculty and major replies share one shape: a JSON object whose
                // keys are ids and whose values are names. The old rows are removed before each
                // pair is synced.
                case TaskService.REQ_TYPE_GET_UNIVERSITY:
                    progressDialog.dismiss();
                    try {
                        // Parsing happens before the remove call, so a payload that is not a JSON
                        // object leaves the stored rows untouched.
                        master = new JSONObject(extras.getString("data"));
                        keys = master.keys();

                        RealmDataManager.removeUniversity(mRealm);

                        while (keys.hasNext()) {
                            key = (String) keys.next();
                            name = master.getString(key);

                            RealmDataManager.syncUniversity(key, name, mRealm);

                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case TaskService.REQ_TYPE_GET_FACULTY:
                    progressDialog.dismiss();
                    try {
                        master = new JSONObject(extras.getString("data"));
                        keys = master.keys();

                        RealmDataManager.removeFaculty(mRealm);

                        while (keys.hasNext()) {
                            key = (String) keys.next();
                            name = master.getString(key);

                            RealmDataManager.syncFaculty(key, name, mRealm);

                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case TaskService.REQ_TYPE_GET_MAJOR:
                    progressDialog.dismiss();
                    try {
                        master = new JSONObject(extras.getString("data"));
                        keys = master.keys();

                        RealmDataManager.removeMajor(mRealm);

                        while (keys.hasNext()) {
                            key = (String) keys.next();
                            name = master.getString(key);

                            RealmDataManager.syncMajor(key, name, mRealm);

                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // The timeline is parsed with a TypeToken because Gson needs the full generic type
                // to build a List<Timeline>.
                case TaskService.REQ_TYPE_TIMELINE:
                    progressDialog.dismiss();

                    Type timeline = new TypeToken<List<Timeline>>() {
                    }.getType();

                    Log.v("jsontimeline", extras.getString("data"));

                    // Replaces the list as a whole. Rows from earlier scrolled pages are not
                    // merged into this field here.
                    itemTimeline = new Gson().fromJson(extras.getString("data"), timeline);

                    // Only this step pushes the new timeline to the fragment, and it does so after
                    // the votings request finishes or fails.
                    getVotings();
                    break;
                // The second link in the reload chain: it stores the weekly hotnews and then
                // requests the timeline with share type 1 and post type 0.
                case TaskService.REQ_TYPE_WEEKLY_HOTNEWS:
                    Type weekHotnews = new TypeToken<List<WeeklyHotnews>>() {
                    }.getType();

                    itemHotnews = new Gson().fromJson(extras.getString("data"), weekHotnews);

                    // Share type 1 matches the almamater filter row in the drawer.
                    requestTimeline(1, 0);


                    break;
                case TaskService.REQ_TYPE_SCROLLED_TIMELINE:
                    Type anotherPage = new TypeToken<List<Timeline>>() {
                    }.getType();

                    Log.v("jsontimeline scrolled", extras.getString("data"));

                    // The fragment appends the page to the list it shares with itemTimeline, so
                    // showEditPost finds a post of any loaded page by its row.
                    connectionFragment.addAnotherPageData(new Gson().fromJson(extras.getString("data"), anotherPage));
                    break;
                // The parsed profile becomes the shared profile field used by feedback dialogs and
                // sendFeedback.
                case TaskService.REQ_TYPE_GET_PROFILE:
                    profile = new Gson().fromJson(extras.getString("data"), Profile.class);

                    mixPanel.identify(profile.realmGet$email());
                    mixPanel.getPeople().identify(profile.realmGet$email());
                    mixPanel.getPeople().set("$email", profile.realmGet$email());
                    mixPanel.getPeople().set("$last_login", new Date());
                    mixPanel.getPeople().set("name", profile.realmGet$name());

                    // The profile is saved to Realm after Mixpanel is tagged with its email and
                    // name.
                    RealmDataManager.saveProfile(profile, mRealm);

                    Glide.with(getApplicationContext())
                            .load(profile.realmGet$image_university())
                            .placeholder(R.drawable.ic_upn_logo)
                            .error(R.drawable.ic_upn_logo)
                            .fitCenter()
                            .centerCrop()
                            .dontAnimate()
                            .into(ivUniversity);

                    // Only a value of exactly 0 clears the flag, and no branch sets it back to
                    // true.
                    if (profile.realmGet$isVerified() == 0) {
                        isVerification = false;
                    }
                    break;

                // The list-news and scrolled-explore replies both overwrite listHotnews, so only
                // the last page received is kept.
                case TaskService.REQ_TYPE_LIST_NEWS:
                    Type hotnews = new TypeToken<List<Hotnews>>() {
                    }.getType();
                    listHotnews = new Gson().fromJson(extras.getString("data"), hotnews);
                    break;
                case TaskService.REQ_TYPE_SCROLLED_EXPLORE:
                    Type nextExplore = new TypeToken<List<Hotnews>>() {
                    }.getType();
                    listHotnews = new Gson().fromJson(extras.getString("data"), nextExplore);
                    break;
                case TaskService.REQ_TYPE_CHANGE_PROFILE_NAME:
                    progressDialog.dismiss();
                    refreshProfile();
                    break;
                case TaskService.REQ_TYPE_CHANGE_PROFILE_IMAGE:
                    progressDialog.dismiss();
                    refreshProfile();
                    break;
                // Unlike the name and image updates, a full profile change also shows a
                // confirmation alert.
                case TaskService.REQ_TYPE_CHANGE_PROFILE:
                    progressDialog.dismiss();
                    refreshProfile();
                    new AlertDialog.Builder(this)
                            .setMessage(getString(R.string.change_profile))
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                    break;

                // Only the "statistic" object of the reply is kept, as a NotificationBadge.
                // Rebuilding the menu afterwards lets onCreateOptionsMenu read the new unread
                // count.
                case TaskService.REQ_TYPE_NOTIFICATION_LIST:
                    try {

                        JSONObject mainObj = new JSONObject(extras.getString("data"));
                        // getJSONObject throws JSONException when "statistic" is missing. The
                        // catch then skips saving, but the menu is still rebuilt.
                        String statisticJson = mainObj.getJSONObject("statistic").toString();
                        NotificationBadge badge = new Gson().fromJson(statisticJson, NotificationBadge.class);
                        RealmDataManager.saveNotificationBadgeData(badge, mRealm);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    invalidateOptionsMenu();
                    break;

                // Storing is_feedback as true stops onBackPressed from showing the exit feedback
                // dialog again.
                case TaskService.REQ_TYPE_SEND_FEEDBACK:
                    progressDialog.dismiss();
                    StoragePreferences.getInstance(this).storeBoolean("is_feedback", true);
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.success)
                            .setMessage(R.string.cs_saved)
                            .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Feedback sent from the exit dialog closes the app screen;
                                    // feedback from the drawer only closes the feedback dialog.
                                    if (fDialog.source == FeedbackDialog.EXIT) {
                                        finish();
                                    } else {
                                        fDialog.dismiss();
                                    }
                                }
                            }).show();
                    break;
                // After a report processed through TaskService, the timeline is reloaded.
                case TaskService.REQ_REPORT_USER:
                    initializeTimeline();
                    break;
                case TaskService.REQ_REPORT_POST:
                    initializeTimeline();
                    break;
            }
        }
    }

    /**
     * The last step of the reload chain: it fetches votings for the signed-in user and passes them
     * together with the current hotnews, timeline, events and lokers to the connection fragment.
     */
    private void getVotings() {
        VotingPresenter.getAllVoting(Preferences.getUserProfile().getId(), "0", "10")
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> {

                    runOnUiThread(() -> {
                        // Events and lokers are whatever getEventAndLoker has put into the lists
                        // by now; they may still be empty if those requests have not returned.
                        connectionFragment.updateData(response.getData(), itemHotnews, itemTimeline, events, lokers);
                    });


                }, throwable -> {
                    // On failure the fragment still gets the timeline, with the empty itemVoting
                    // list in place of votings.
                    connectionFragment.updateData(itemVoting, itemHotnews, itemTimeline, events, lokers);

                });
    }

    /**
     * Tab indexes follow the order of addFragment in setupViewPager. Icons are the only tab
     * labels, because getPageTitle returns null.
     */
    private void setupTabIcons() {
        tabLayout.getTabAt(0).setIcon(R.drawable.terhubung);
        tabLayout.getTabAt(1).setIcon(R.drawable.ic_art_track_white);
        tabLayout.getTabAt(2).setIcon(R.drawable.ic_chat_white);
        tabLayout.getTabAt(3).setIcon(R.drawable.ic_apps_white);

    }

    /**
     * The order of addFragment fixes the page index of each fragment, and the tab icons, page
     * listeners and reselect handler all rely on that 0-to-3 order.
     */
    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());

        connectionFragment = ConnectionFragment.newInstance(this);
        exploreFragment = JelajahFragment.newInstance();
        chattingFragment = ChatListFragment.newInstance();
        otherFragment = OtherFragment.newInstance();

        adapter.addFragment(connectionFragment, getString(R.string.app_name));
        adapter.addFragment(exploreFragment, getString(R.string.explore));
        adapter.addFragment(chattingFragment, getString(R.string.explore));
        adapter.addFragment(otherFragment, getString(R.string.explore));

        // The limit is set before the adapter so all four pages are created and kept together.
        viewPager.setOffscreenPageLimit(OFFSCREEN_PAGE_LIMIT);
        viewPager.setAdapter(adapter);
    }

    /**
     * Both callbacks highlight the tab at the given position (alpha 255) and dim the other three
     * (alpha 128). onPageSelected also sets the toolbar title and logs the page to Mixpanel.
     */
    private ViewPager.OnPageChangeListener onPageChangeListener() {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Any swipe closes an open floating menu, and every position hides it, so it never
                // shows while pages move.
                if (fabMenu.isOpened())
                    fabMenu.close(true);

                // During a drag, position is the index of the page on the left edge, so the
                // highlight follows that page until the swipe settles.
                switch (position) {
                    case 0:
                        fabMenu.setVisibility(View.GONE);
                        tabLayout.getTabAt(0).getIcon().setAlpha(HEX_COLOR_WHITE);
                        tabLayout.getTabAt(1).getIcon().setAlpha(HEX_COLOR_WHITE_TRANSPARENT);
                        tabLayout.getTabAt(2).getIcon().setAlpha(HEX_COLOR_WHITE_TRANSPARENT);
                        tabLayout.getTabAt(3).getIcon().setAlpha(HEX_COLOR_WHITE_TRANSPARENT);
                        break;

                    case 1:
                        fabMenu.setVisibility(View.GONE);
                        tabLayout.getTabAt(0).getIcon().setAlpha(HEX_COLOR_WHITE_TRANSPARENT);
                        tabLayout.getTabAt(1).getIcon().setAlpha(HEX_COLOR_WHITE);
                        tabLayout.getTabAt(2).getIcon().setAlpha(HEX_COLOR_WHITE_TRANSPARENT);
                        tabLayout.getTabAt(3).getIcon().setAlpha(HEX_COLOR_WHITE_TRANSPARENT);
                        break;
                    case 2:
                        fabMenu.setVisibility(View.GONE);
                        tabLayout.getTabAt(0).getIcon().setAlpha(HEX_COLOR_WHITE_TRANSPARENT);
                        tabLayout.getTabAt(1).getIcon().setAlpha(HEX_COLOR_WHITE_TRANSPARENT);
                        tabLayout.getTabAt(2).getIcon().setAlpha(HEX_COLOR_WHITE);
                        tabLayout.getTabAt(3).getIcon().setAlpha(HEX_COLOR_WHITE_TRANSPARENT);

                        break;
                    case 3:
                        fabMenu.setVisibility(View.GONE);
                        tabLayout.getTabAt(0).getIcon().setAlpha(HEX_COLOR_WHITE_TRANSPARENT);
                        tabLayout.getTabAt(1).getIcon().setAlpha(HEX_COLOR_WHITE_TRANSPARENT);
                        tabLayout.getTabAt(2).getIcon().setAlpha(HEX_COLOR_WHITE_TRANSPARENT);
                        tabLayout.getTabAt(3).getIcon().setAlpha(HEX_COLOR_WHITE);

                        break;
                }

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        mixPanel.track(getString(R.string.mixpanel_connected));
                        title.setText(R.string.timeline);
                        tabLayout.getTabAt(0).getIcon().setAlpha(HEX_COLOR_WHITE);
                        tabLayout.getTabAt(1).getIcon().setAlpha(HEX_COLOR_WHITE_TRANSPARENT);
                        tabLayout.getTabAt(2).getIcon().setAlpha(HEX_COLOR_WHITE_TRANSPARENT);
                        tabLayout.getTabAt(3).getIcon().setAlpha(HEX_COLOR_WHITE_TRANSPARENT);
                        break;
                    case 1:
                        mixPanel.track(getString(R.string.mixpanel_explore));
                        title.setText(getString(R.string.explore));
                        tabLayout.getTabAt(0).getIcon().setAlpha(HEX_COLOR_WHITE_TRANSPARENT);
                        tabLayout.getTabAt(1).getIcon().setAlpha(HEX_COLOR_WHITE);
                        tabLayout.getTabAt(2).getIcon().setAlpha(HEX_COLOR_WHITE_TRANSPARENT);
                        tabLayout.getTabAt(3).getIcon().setAlpha(HEX_COLOR_WHITE_TRANSPARENT);
                        break;
                    case 2:
                        mixPanel.track("Pesan");
                        title.setText("Pesan");
                        tabLayout.getTabAt(0).getIcon().setAlpha(HEX_COLOR_WHITE_TRANSPARENT);
                        tabLayout.getTabAt(1).getIcon().setAlpha(HEX_COLOR_WHITE_TRANSPARENT);
                        tabLayout.getTabAt(2).getIcon().setAlpha(HEX_COLOR_WHITE);
                        tabLayout.getTabAt(3).getIcon().setAlpha(HEX_COLOR_WHITE_TRANSPARENT);

                        break;
                    case 3:
                        mixPanel.track("Lainnya");
                        title.setText("Lainnya");
                        tabLayout.getTabAt(0).getIcon().setAlpha(HEX_COLOR_WHITE_TRANSPARENT);
                        tabLayout.getTabAt(1).getIcon().setAlpha(HEX_COLOR_WHITE_TRANSPARENT);
                        tabLayout.getTabAt(2).getIcon().setAlpha(HEX_COLOR_WHITE_TRANSPARENT);
                        tabLayout.getTabAt(3).getIcon().setAlpha(HEX_COLOR_WHITE);

                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
    }

    /**
     * Only reselecting does anything here. Tapping the current tab again scrolls page 0 or page 1
     * back to the top; pages 2 and 3 do nothing.
     */
    private TabLayout.ViewPagerOnTabSelectedListener tabSelectedListener(ViewPager viewPager) {
        return new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        connectionFragment.scrollToTop();
                        break;
                    case 1:
                        exploreFragment.getScrollView().scrollTo(0, 0);
                        break;
                }
            }
        };
    }

    /**
     * The three showcase steps are separate dialogs shown through the support fragment manager.
     * Step 1 is opened from onCreate on first launch.
     */
    public void showShowcaseStep1() {
        ShowcaseDialogStep1.newInstance()
                .show(getSupportFragmentManager());
    }

    public void showShowcaseStep2() {
        ShowcaseDialogStep2.newInstance()
                .show(getSupportFragmentManager());
    }

    /**
     * isVerification is still true if no GET_PROFILE reply has arrived yet.
     */
    public void showShowcaseStep3() {
        ShowcaseDialogStep3.newInstance(isVerification)
                .show(getSupportFragmentManager());
    }

    /**
     * Holds prebuilt fragments in insertion order and returns the same instance for a position
     * every time it is asked. Titles are stored, but getPageTitle ignores them.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * The fragment and title lists grow together, so the same index refers to the same page in
         * both.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        /**
         * Returning null leaves the tabs created by setupWithViewPager without text, so the icons
         * from setupTabIcons are their only labels.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }
    }
}
