/*
 * Shows the signed-in user's notifications in a paged, pull-to-refresh list, using a Token read
 * from Realm and a task service for all network calls. Page 1 is requested from onConnect and from
 * a swipe refresh, and the endless scroll listener requests later pages. Responses arrive in
 * receive, which parses the JSON notification array with Gson, drops entries with no user and
 * appends them through addPageData to listNotification. The adapter shows listNotification
 * directly. A failure carrying the 403 code calls RealmDataManager.removeSession and returns to
 * the login screen.
 */
package com.bi.cozer.upn.ui.notification;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.controller.RealmDataManager;
import com.bi.cozer.upn.controller.RealmManager;
import com.bi.cozer.upn.model.realm.Notification;
import com.bi.cozer.upn.model.realm.Token;
import com.bi.cozer.upn.service.TaskService;
import com.bi.cozer.upn.ui.BaseActivity;
import com.bi.cozer.upn.ui.login.BasicLoginActivity_;
import com.bi.cozer.upn.util.EndlessRecyclerViewScrollListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.realm.Realm;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.activity_recyclerview)
public class NotificationActivity extends BaseActivity {
    private static final String TAG = NotificationActivity.class.getSimpleName();

    /**
     * Read from Realm in onCreate and passed to every task service request; Realm's findFirst
     * leaves it null when no Token is stored.
     */
    private Token token;
    /**
     * Obtained after RealmManager.incrementCount in onCreate; onDestroy makes the matching
     * decrementCount call.
     */
    private Realm mRealm;
    /**
     * The single list handed to every NotificationAdapter built here, so clearing it or appending
     * to it changes what the adapter shows, once notifyDataSetChanged runs.
     */
    private ArrayList<Notification> listNotification;

    /**
     * Kept so that setAdapterNotification can detach the previous listener before attaching a new
     * one.
     */
    private EndlessRecyclerViewScrollListener scrollListener;

    NotificationAdapter adapter;
    @ViewById
    Toolbar toolbar;
    @ViewById
    TextView title;
    @ViewById
    RecyclerView rvItem;
    @ViewById
    SwipeRefreshLayout swipeRefresh;
    @ViewById
    RelativeLayout emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before Realm is set up, so the update dialog can appear while the rest of onCreate
        // continues.
        initUpdate();
        RealmManager.incrementCount();
        mRealm = RealmManager.getRealm();
        listNotification = new ArrayList<>();
        // The Token is read inside a transaction on the shared Realm, and the result is stored in
        // the token field for later requests.
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                token = mRealm.where(Token.class).findFirst();
            }
        });
    }

    /**
     * Compares the "version" extra with the installed versionName using exact string equality. For
     * example, an extra of "1.2" against an installed "1.3" shows the dialog, but so would any
     * other difference, older or newer. A missing extra or an equal string skips it.
     */
    private void initUpdate() {
        String versionNotif = getIntent().getStringExtra("version");
        if (versionNotif != null) {
            try {
                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                String versionName = pInfo.versionName;
                if (!versionNotif.equals(versionName)) {
                    showDialogUpdate();
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * setCancelable(false) means only the buttons close the dialog: Update opens the store listing
     * and Cancel just dismisses.
     */
    private void showDialogUpdate() {
        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.new_update))
                .setMessage(getResources().getString(R.string.message_new_update))
                .setPositiveButton(getResources().getString(R.string.update), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        linkToPlaystore();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .show();
    }

    private void linkToPlaystore() {
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id="+ "com.bi.cozer.upn")));
    }

    /**
     * Resets the shared list and rebinds a fresh adapter and scroll listener, so page counting
     * starts over. It then sends updateNotificationLastRead for the token and requests page 1.
     */
    @Override
    public void onConnect() {
        super.onConnect();
        listNotification.clear();
        setAdapterNotification(listNotification);
        getTaskService().updateNotificationLastRead(token);
        getTaskService().getNotificationList(token, 1);
    }

    @Override
    public void onDestroy() {
        // Decremented before super.onDestroy, balancing the incrementCount in onCreate.
        RealmManager.decrementCount();
        super.onDestroy();
    }

    /**
     * Runs once the views are injected; the adapter set at the end shows the still-empty shared
     * list until the first page arrives.
     */
    @AfterViews
    public void onViewInjected() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText(R.string.notification);
        swipeRefresh.setColorSchemeResources(R.color.light_green,
                R.color.orange,
                R.color.fb_blue);
        // Same reset-and-reload as onConnect, but without the updateNotificationLastRead call.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listNotification.clear();
                setAdapterNotification(listNotification);
                getTaskService().getNotificationList(token, 1);
            }
        });

        setAdapterNotification(listNotification);
    }

    /**
     * Creates a new adapter over the given list and a new LinearLayoutManager. The endless scroll
     * listener is replaced too, so its page state restarts from the beginning. The listener passes
     * the page number it computes straight to getNotificationList.
     */
    public void setAdapterNotification(ArrayList<Notification> notifications) {
        adapter = new NotificationAdapter(this, notifications);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvItem.setLayoutManager(linearLayoutManager);
        // drop the previous listener so pages are not requested twice
        if (scrollListener != null) {
            rvItem.removeOnScrollListener(scrollListener);
        }
        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                getTaskService().getNotificationList(token, page);
            }
        };

        rvItem.addOnScrollListener(scrollListener);
        rvItem.setAdapter(adapter);
    }

    /**
     * Appends one parsed page in place and refreshes the adapter, which reads this same list. It
     * then shows the empty view only when nothing is loaded; for example, an empty first page
     * leaves 0 items and makes emptyView visible.
     */
    public void addPageData(ArrayList<Notification> notifications) {
        listNotification.addAll(notifications);
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(adapter.getItemCount() == 0? View.VISIBLE: View.GONE);
    }

    /**
     * Called by NotificationAdapter when a row is tapped, with that notification's id.
     */
    public void readNotification(String id) {
        getTaskService().readNotification(token, id);
    }

    @Override
    public void receive(int type, boolean success, Bundle extras) {
        // Stops the refresh spinner for every response, success or failure.
        swipeRefresh.setRefreshing(false);
        if (!success) {
            // The empty view appears only if no page has been loaded so far.
            emptyView.setVisibility(adapter.getItemCount() == 0? View.VISIBLE: View.GONE);
            // A 403 code leads to a dialog whose only button ends the session, rather than to a
            // plain error.
            if(extras.getInt("code") == getResources().getInteger(R.integer.server_error_403)){
                new android.app.AlertDialog.Builder(this)
                        .setTitle(R.string.text_failed)
                        .setMessage(extras.getString("message"))
                        .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Clears the stored session with the same Realm instance, opens
                                // login and finishes, so Back does not return here.
                                RealmDataManager.removeSession(mRealm);
                                BasicLoginActivity_.intent(NotificationActivity.this).start();
                                NotificationActivity.this.finish();
                            }
                        }).show();
            } else {
                // After this the adapter is backed by the emptied listNotification.
                listNotification.clear();
                setAdapterNotification(listNotification);
                // Every failure other than 403 only shows the server message, after the list is
                // emptied.
                new android.app.AlertDialog.Builder(this)
                        .setTitle(R.string.text_failed)
                        .setMessage(extras.getString("message"))
                        .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
            }

            // Failed responses stop here and never reach the parsing below.
            return;
        }
        // Only the notification list response is handled; a successful response of any other type
        // is ignored.
        switch (type){
            // notification list response
            case TaskService.REQ_TYPE_NOTIFICATION_LIST:
                // A TypeToken keeps the generic List<Notification> type, so Gson can build the
                // elements as Notification.
                Type notification = new TypeToken<List<Notification>>(){}.getType();
                try {
                    // The response is expected to be a JSON object with a "notification" array. A
                    // malformed body throws JSONException, which is only printed, so no page is
                    // added and the empty view is left as it was.
                    String notif = new JSONObject(extras.getString("data")).getJSONArray("notification").toString();
                    ArrayList<Notification> notifications = new Gson().fromJson(notif, notification);
                    ArrayList<Notification> validNotifications = new ArrayList<>();
                    // Entries with a null user are dropped because NotificationAdapter.bindView
                    // reads notification.user.name and user.image without a null check.
                    for (Notification validNotif: notifications) {
                        if (validNotif.user != null) {
                            validNotifications.add(validNotif);
                        }
                    }
                    addPageData(validNotifications);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
        }
    }
}
