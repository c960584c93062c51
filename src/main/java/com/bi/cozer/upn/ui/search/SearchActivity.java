/*
 * Runs a live search screen: each change of the query text longer than one character asks the task
 * service for results with the stored login token. The reply comes back through receive, which
 * parses the JSON into SearchContent groups and rebuilds the result lists. Each group with results
 * becomes an inflated vertical list whose "see more" link carries the group's result type as its
 * view id, and onClick turns that id back into a MoreResultActivity launch with the current query.
 * A failed request shows a dialog, and a failure whose code matches the 403 resource also clears
 * the session and returns to login.
 */
package com.bi.cozer.upn.ui.search;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.controller.RealmDataManager;
import com.bi.cozer.upn.controller.RealmManager;
import com.bi.cozer.upn.data.Constants;
import com.bi.cozer.upn.model.realm.Search;
import com.bi.cozer.upn.model.realm.SearchContent;
import com.bi.cozer.upn.model.realm.Token;
import com.bi.cozer.upn.service.TaskService;
import com.bi.cozer.upn.ui.BaseActivity;
import com.bi.cozer.upn.ui.login.BasicLoginActivity_;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import io.realm.Realm;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * SearchActivity
 */

@EActivity(R.layout.activity_search)
public class SearchActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = SearchActivity.class.getSimpleName();
    @ViewById
    Toolbar toolbar;
    @ViewById
    TextView title;
    @ViewById
    LinearLayout llRecyclerView;
    @ViewById
    RelativeLayout emptyView;
    @ViewById
    LinearLayout linNoSearches;

    /**
     * Last parsed search response, replaced on every successful search reply.
     */
    private ArrayList<SearchContent> items;
    /**
     * Latest text that triggered a request; onClick passes it on, so it holds the last text of two
     * or more characters, not a shorter text typed afterwards.
     */
    private String query;
    /**
     * First Token row from Realm, read once in onCreate and sent with every search request; null
     * if the table has no row.
     */
    private Token token;
    private Realm mRealm;
    private MixpanelAPI mixpanelAPI;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the decrement in onDestroy, so each created instance must reach onDestroy to
        // keep RealmManager's count balanced.
        RealmManager.incrementCount();
        mRealm = RealmManager.getRealm();
        progressDialog = new ProgressDialog(this);
        // The token is read before any menu or query exists, so it is set by the time
        // onQueryTextChange can use it.
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                token = mRealm.where(Token.class).findFirst();
            }
        });

        mixpanelAPI = MixpanelAPI.getInstance(this, Constants.MIXPANEL_TOKEN);
        mixpanelAPI.track(getString(R.string.mixpanel_search));
    }

    @Override
    public void onDestroy() {
        RealmManager.decrementCount();
        mixpanelAPI.flush();
        super.onDestroy();
    }

    @AfterViews
    public void onViewInjected() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText(R.string.search);
        // Before any query the "no searches" hint is shown; initializeRecyclerView hides it on its
        // first call whatever the result.
        linNoSearches.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem item = menu.findItem(R.id.menu_search);
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Two or more characters start a request, for example "ab"; an empty or
                // one-character text skips the network and renders an empty list, which shows the
                // empty view.
                if (newText.length() > 1) {
                    Log.e("TAG", newText);
                    query = newText;
                    getTaskService().getSearchResult(token, newText);
                } else {
                    ArrayList<SearchContent> contents = new ArrayList<>();
                    initializeRecyclerView(contents);
                }
                // Returning false leaves the SearchView's default handling in place; submit adds
                // nothing because each change already searched.
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    public void initializeRecyclerView(ArrayList<SearchContent> contents) {
        // Clearing first makes each call replace the previous results instead of appending to
        // them.
        llRecyclerView.removeAllViews();

        // Inflate Search Vertical List
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view;

        Log.e("TAGSize", "" + contents.size());
        // An empty list, or one whose first group (and second, if present) has no results, shows
        // the empty view; otherwise each group is rendered. Only the first two groups are checked,
        // so three groups with results only in the third show the empty view.
        if (contents.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            linNoSearches.setVisibility(View.GONE);
        } else if (contents.get(0).realmGet$results().size() != 0 || (contents.size() > 1 && contents.get(1).realmGet$results().size() != 0)) {

            for (SearchContent sc: contents) {
                Log.e("TAG", "You're here");
                emptyView.setVisibility(View.GONE);
                linNoSearches.setVisibility(View.GONE);

                // Inflate
                view = layoutInflater.inflate(R.layout.search_vertical_list, null);

                SearchAdapter adapter = new SearchAdapter(this, sc.realmGet$results());
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);

                // Groups with no results add no section.
                if (sc.realmGet$results().size() > 0) {
                    TextView title = (TextView) view.findViewById(R.id.tvSLTitle);
                    RecyclerView rvVertical = (RecyclerView) view.findViewById(R.id.rvVertical);
                    TextView tvSeeMore = (TextView) view.findViewById(R.id.tvSeeMore);

                    title.setText(sc.realmGet$title());
                    // The view id becomes the type of the group's first result, which onClick maps
                    // as 1 users, 2 events, 3 vacancies; any other value makes the click do
                    // nothing.
                    tvSeeMore.setId(sc.realmGet$results().get(0).realmGet$type());
                    tvSeeMore.setOnClickListener(this);
                    // With nested scrolling off, the outer layout scrolls the stacked lists as
                    // one.
                    rvVertical.setNestedScrollingEnabled(false);
                    rvVertical.setHasFixedSize(true);
                    rvVertical.setLayoutManager(layoutManager);
                    rvVertical.setAdapter(adapter);

                    llRecyclerView.addView(view);
                }
            }
        } else {
            emptyView.setVisibility(View.VISIBLE);
            linNoSearches.setVisibility(View.GONE);
        }
    }

    @Override
    public void receive(int type, boolean success, Bundle extras) {
        progressDialog.dismiss();
        if (!success) {
            // The failure code is compared against an integer resource; only that match logs the
            // user out.
            if (extras.getInt("code") == getResources().getInteger(R.integer.server_error_403)) {
                new AlertDialog.Builder(SearchActivity.this)
                        .setTitle(R.string.text_failed)
                        .setMessage(extras.getString("message"))
                        .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Clears the stored session, then opens login and finishes this
                                // screen so back does not return here.
                                RealmDataManager.removeSession(mRealm);
                                BasicLoginActivity_.intent(SearchActivity.this).start();
                                SearchActivity.this.finish();
                            }
                        })
                        .show();
            } else {
                new AlertDialog.Builder(SearchActivity.this)
                        .setTitle(R.string.text_failed)
                        .setMessage(extras.getString("message"))
                        .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        } else {
            switch(type) {
                case TaskService.REQ_TYPE_SEARCH:
                    // A TypeToken carries the List element type that Gson could not recover from a
                    // plain class literal.
                    Type search = new TypeToken<List<SearchContent>>() {}.getType();
                    items = new Gson().fromJson(extras.getString("data"), search);
                    initializeRecyclerView(items);
                    break;
            }
        }
    }

    /**
     * The id is the result type set in initializeRecyclerView; each type opens the more-results
     * screen with its own title and the last query.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case 1:
                MoreResultActivity_.intent(this)
                        .sType(1)
                        .sTitle(getString(R.string.search_user))
                        .query(query)
                        .start();
                break;
            case 2:
                MoreResultActivity_.intent(this)
                        .sType(2)
                        .sTitle(getString(R.string.search_event))
                        .query(query)
                        .start();
                break;
            case 3:
                MoreResultActivity_.intent(this)
                        .sType(3)
                        .sTitle(getString(R.string.search_vacancy))
                        .query(query)
                        .start();
                break;
        }
    }
}
