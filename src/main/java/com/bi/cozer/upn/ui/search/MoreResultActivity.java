/*
 * Shows the full list of search results for one query and category, loading them page by page from
 * the task service into a RecyclerView. onConnect clears the list and asks for page 1 in the
 * category picked by sType, the scroll listener asks for later pages, and pull-to-refresh starts
 * again from page 1. Every reply comes back through receive, which appends the parsed page to the
 * RealmList behind the adapter or shows an error, sending the user to login on a 403.
 */
package com.bi.cozer.upn.ui.search;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.TextView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.controller.RealmDataManager;
import com.bi.cozer.upn.controller.RealmManager;
import com.bi.cozer.upn.model.realm.Search;
import com.bi.cozer.upn.model.realm.Token;
import com.bi.cozer.upn.service.TaskService;
import com.bi.cozer.upn.ui.BaseActivity;
import com.bi.cozer.upn.ui.login.BasicLoginActivity_;
import com.bi.cozer.upn.util.EndlessRecyclerViewScrollListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.realm.Realm;
import io.realm.RealmList;

import java.lang.reflect.Type;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_recyclerview)
public class MoreResultActivity extends BaseActivity {

    public static final String TAG =  MoreResultActivity.class.getSimpleName();

    /**
     * Title shown in the toolbar, and the search text sent with every page request.
     */
    @Extra
    String sTitle, query;
    /**
     * Category code: 1 is users, 2 events, 3 jobs; any other value sends no request from
     * onConnect.
     */
    @Extra
    int sType;
    @ViewById
    Toolbar toolbar;
    @ViewById
    TextView title;
    @ViewById
    RecyclerView rvItem;
    @ViewById
    SwipeRefreshLayout swipeRefresh;

    private Realm mRealm;
    /**
     * Session token read from Realm once in onCreate and sent with every search request; findFirst
     * returns null when none is stored.
     */
    private Token token;
    private ProgressDialog progressDialog;
    /**
     * One list is shared by every adapter setRecyclerAdapter builds, so clearing or adding here
     * changes what is shown once notifyDataSetChanged runs.
     */
    private RealmList<Search> searches;
    private SearchAdapter adapter;
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Category string set in onConnect; refresh and load-more reuse it, so it stays null until
     * onConnect has run.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RealmManager.incrementCount();
        mRealm = RealmManager.getRealm();

        searches = new RealmList<>();

        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                token = mRealm.where(Token.class).findFirst();
            }
        });

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
    }


    @Override
    public void onConnect() {
        super.onConnect();

        // Results from an earlier connection are cleared before page 1 is requested again.
        if(searches != null){
            searches.removeAll(searches);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        switch (sType){
            case 3:
                type = "job";
                getTaskService().getMoreSearchResult(token,type, query, 1);
                break;

            case 2:
                type = "event";
                getTaskService().getMoreSearchResult(token,type, query, 1);
                break;

            case 1:
                type = "user";
                getTaskService().getMoreSearchResult(token, type, query, 1);
                break;
        }
    }


    @Override
    public void onDestroy() {
        // Pairs with the count increment in onCreate.
        RealmManager.decrementCount();
        super.onDestroy();
    }


    @AfterViews
    public void onViewInjected(){
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        title.setText(sTitle);

        swipeRefresh.setColorSchemeResources(R.color.light_green, R.color.orange, R.color.fb_blue);
        // Refresh clears the list and rebuilds the adapter and scroll listener, which starts the
        // listener's paging over, then refetches page 1.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                searches.removeAll(searches);
                setRecyclerAdapter();

                getTaskService().getMoreSearchResult(token, type, query, 1);
            }
        });

        setRecyclerAdapter();
    }

    public void setRecyclerAdapter(){
        // Each call makes a new adapter and layout manager over the same searches list.
        adapter = new SearchAdapter(this, searches);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        // Drop the previous listener so a refresh doesn't load every page twice
        if (scrollListener != null) {
            // Otherwise the old listener would stay attached beside the new one.
            rvItem.removeOnScrollListener(scrollListener);
        }

        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                Log.e("TAG", query + page);
                // Later pages use the page number from the listener with the current type and
                // query.
                getTaskService().getMoreSearchResult(token, type, query, page);
            }
        };


        rvItem.addOnScrollListener(scrollListener);
        rvItem.setLayoutManager(linearLayoutManager);
        rvItem.setAdapter(adapter);
    }

    @Override
    public void receive(int type, boolean success, Bundle bundle) {
        // Every reply, success or failure, stops the progress dialog and the pull-to-refresh
        // indicator.
        progressDialog.dismiss();
        swipeRefresh.setRefreshing(false);

        if(!success){
            // A 403 ends the session: pressing OK removes it from Realm, opens login and closes
            // this screen.
            if (bundle.getInt("code") == getResources().getInteger(R.integer.server_error_403)) {
                new AlertDialog.Builder(this)
                        .setTitle(R.string.text_failed)
                        .setMessage(bundle.getString("message"))
                        .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                RealmDataManager.removeSession(mRealm);

                                BasicLoginActivity_.intent(MoreResultActivity.this).start();
                                finish();
                            }
                        }).show();
            } else {
                new AlertDialog.Builder(this)
                        .setTitle(R.string.text_failed)
                        .setMessage(bundle.getString("message"))
                        .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        } else {
            switch (type) {
                case TaskService.REQ_TYPE_MORE_SEARCH:
                    // TypeToken keeps the generic RealmList<Search> type so Gson can parse the
                    // whole list.
                    Type search = new TypeToken<RealmList<Search>>() {}.getType();
                    RealmList<Search> searchRealmList = new Gson().fromJson(bundle.getString("data"), search);

                    // Appends rather than replaces, so page 1 after a clear and each later page
                    // build one list.
                    searches.addAll(searchRealmList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}
