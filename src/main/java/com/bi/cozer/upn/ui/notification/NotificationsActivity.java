/*
 * Shows notifications from NotificationPresenter in a swipe-to-refresh list, using
 * ButterKnife-bound views and an RxJava subscription. Each successful load replaces the whole
 * list, shows a no-data text when it is empty, and otherwise passes the list to
 * NotificationsAdapter, which keeps its own copy. Row taps come back through onItemClicked. There
 * an unread item gets a read request, and the notification type picks a profile or a post detail
 * screen.
 */
package com.bi.cozer.upn.ui.notification;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseActivities;
import com.bi.cozer.upn.listener.OnItemClickListener;
import com.bi.cozer.upn.model.response.notification.Notification;
import com.bi.cozer.upn.persistence.Preferences;
import com.bi.cozer.upn.presenter.NotificationPresenter;
import com.bi.cozer.upn.ui.post.detail.DetailPostActivity_;
import com.bi.cozer.upn.ui.profile.other.OtherProfileActivity;
import com.bi.cozer.upn.ui.profile.userprofile.UserProfileActivity_;

import rx.Subscription;

import java.util.ArrayList;
import java.util.List;

public class NotificationsActivity extends BaseActivities implements OnItemClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tvNoData)
    TextView tvNoData;

    @BindView(R.id.rvContent)
    RecyclerView rvContent;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    NotificationsAdapter notificationsAdapter;

    /**
     * The activity's copy of the latest load. onItemClicked indexes it with adapter positions,
     * which line up because replaceItem receives this same list after a non-empty load.
     */
    List<Notification> notificationList = new ArrayList<>();

    /**
     * Only the latest list request; it is unsubscribed before a new one starts and in onDestroy,
     * so at most one load runs at a time.
     */
    private Subscription listSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        // Binding must follow setContentView, or the @BindView fields would have no views to find.
        ButterKnife.bind(this);
        setActionBar(toolbar);
        toolbar.setTitle("Pemberitahuan");
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        initAdapter();
        // The first load starts before the refresh listener is attached; a pull then calls the
        // same method.
        getListNotification();
        swipeRefresh.setOnRefreshListener(
                this::getListNotification);
    }

    private void initAdapter() {
        notificationsAdapter = new NotificationsAdapter(this, notificationList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(NotificationsActivity.this, LinearLayoutManager.VERTICAL, false);
        rvContent.setLayoutManager(layoutManager);
        rvContent.setAdapter(notificationsAdapter);
    }

    /**
     * Turns the spinner on when it is not already on, for example on the call from onCreate, since
     * a swipe has already turned it on. It then cancels any pending request and subscribes anew.
     * doOnTerminate turns the spinner off after both success and error, and errors are only
     * printed.
     */
    private void getListNotification() {
        if (!swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(true);
        }
        if (listSubscription != null) {
            listSubscription.unsubscribe();
        }
        listSubscription = NotificationPresenter.getListNotification()
                .doOnTerminate(() -> runOnUiThread(() -> swipeRefresh.setRefreshing(false)))
                .subscribe(response -> runOnUiThread(() -> {
                    // Cleared and refilled in place so that the adapter's click positions keep
                    // matching this list.
                    notificationList.clear();
                    notificationList.addAll(response.getData().getNotification());
                    if (notificationList.size() == 0) {
                        tvNoData.setVisibility(View.VISIBLE);
                        rvContent.setVisibility(View.GONE);
                    } else {
                        tvNoData.setVisibility(View.GONE);
                        rvContent.setVisibility(View.VISIBLE);
                        notificationsAdapter.replaceItem(notificationList);
                    }
                }), Throwable::printStackTrace);
    }

    @Override
    protected void onDestroy() {
        if (listSubscription != null) {
            listSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * The response is ignored and the subscription is not stored, so this request is not cancelled
     * in onDestroy; errors are only printed.
     */
    public void postReadNotification(String idNotification) {
        NotificationPresenter.postReadNotification(idNotification)
                .subscribe(response -> runOnUiThread(() -> {
                }), Throwable::printStackTrace);
    }

    @Override
    public void onItemClicked(int position) {
        // A read request is sent only for items not yet read.
        if (!notificationList.get(position).isIs_read()) {
            postReadNotification(notificationList.get(position).getId());
        }

        switch (notificationList.get(position).getType()) {
            // Opens the signed-in user's own profile when the notification's user id matches the
            // id stored in Preferences; otherwise it opens OtherProfileActivity with that id.
            case 1:
                if (notificationList.get(position).getUser().getId().equals(Preferences.getUserProfile().getId())) {
                    UserProfileActivity_.intent(this).extra("user", Preferences.getUserProfile()).start();
                } else {
                    startActivity(new Intent(this, OtherProfileActivity.class)
                            .putExtra("id", notificationList.get(position).getUser().getId()));
                }
                break;

            // Types 2 and 3 both open the post detail titled with the comment string.
            case 2:
                DetailPostActivity_.intent(this).postId(notificationList.get(position).getPost_id())
                        .tvTitle(getString(R.string.comment)).start();
                break;

            case 3:
                DetailPostActivity_.intent(this).postId(notificationList.get(position).getPost_id())
                        .tvTitle(getString(R.string.comment)).start();
                break;

            // Type 4 follows the same profile routing as type 1; any other type only gets the read
            // request.
            case 4:
                if (notificationList.get(position).getUser().getId().equals(Preferences.getUserProfile().getId())) {
                    UserProfileActivity_.intent(this).extra("user", Preferences.getUserProfile()).start();
                } else {
                    startActivity(new Intent(this, OtherProfileActivity.class)
                            .putExtra("id", notificationList.get(position).getUser().getId()));
                }
                break;
        }
    }
}
