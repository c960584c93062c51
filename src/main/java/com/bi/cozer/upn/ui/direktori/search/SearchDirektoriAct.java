/*
 * Runs a directory search screen. Text typed into the search box is debounced and sent to
 * DirektoriPresenter, and each response's friends, companies and businesses are split into three
 * lists. Each list is pushed to one of three fragments that a ViewPager shows as tabs. The
 * activity owns the lists and the fragment references, and the inner adapter hands those same
 * fragments to the pager. Each new query cancels the previous subscription, an empty query clears
 * every list, and the swipe-refresh spinners on all three fragments show that a request is in
 * flight.
 */
package com.bi.cozer.upn.ui.direktori.search;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseActivities;
import com.bi.cozer.upn.base.BaseFragment;
import com.bi.cozer.upn.model.response.bisnis.Bisnis;
import com.bi.cozer.upn.model.response.company.Company;
import com.bi.cozer.upn.model.response.direktori.Direktori;
import com.bi.cozer.upn.model.response.user.UserProfile;
import com.bi.cozer.upn.presenter.DirektoriPresenter;
import com.bi.cozer.upn.ui.direktori.search.anggota.SearchAnggotaFragment;
import com.bi.cozer.upn.ui.direktori.search.bisnis.SearchBisnisFragment;
import com.bi.cozer.upn.ui.direktori.search.tmptkerja.SearchTmptKerjaFragment;
import com.bi.cozer.upn.util.ErrorHandler;
import com.bi.cozer.upn.util.RxEdittext;
import com.bi.cozer.upn.util.RxUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class SearchDirektoriAct extends BaseActivities {

    @BindView(R.id.btnClose)
    ImageView btnClose;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.vPager)
    ViewPager vPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    /**
     * Created once per activity and returned by the adapter's getItem, and replaced in
     * instantiateItem by any instance the pager restored, so updateListAdapter and
     * swipeRefresh calls reach the fragments the pager shows.
     */
    SearchAnggotaFragment anggotaFragment = SearchAnggotaFragment.newInstance();
    SearchTmptKerjaFragment perusahaanFragment = SearchTmptKerjaFragment.newInstance();
    SearchBisnisFragment bisnisFragment = SearchBisnisFragment.newInstance();
    /**
     * Owned by the activity and refilled in place on each response, so these three list objects
     * are the ones passed to every updateListAdapter call.
     */
    private List<UserProfile> userProfileList = new ArrayList<>();
    private List<Company> companyList = new ArrayList<>();
    private List<Bisnis> bisnisList = new ArrayList<>();

    SearchDirektoriAdapter searchDirektoriAdapter;
    /**
     * The latest search request, kept so the next query can unsubscribe it before it starts over;
     * null until the first non-empty search.
     */
    private Subscription searchSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direktori_search);
        // Binding must come before the init calls, because each of them touches bound views.
        ButterKnife.bind(this);

        initOnClickView();
        initEditText();
        initViewPager();
    }

    private void initEditText() {
        // Each change restarts a 200 ms wait, so typing "abc" quickly leads to one search for
        // "abc" rather than three searches; search then runs on the main thread.
        RxEdittext.bindView(etSearch)
                .debounce(200, TimeUnit.MILLISECONDS)
                .filter(s -> s.length() >= 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::search);
    }

    private void initOnClickView() {
        // A non-empty query is cleared first, and only a tap on an empty box closes the screen.
        btnClose.setOnClickListener(v -> {
            if (!etSearch.getText().toString().isEmpty()) {
                etSearch.setText("");
            } else {
                finish();
            }
        });
    }

    private void search(String s) {
        // Cancelling before either branch drops the previous query's pending response, so it is
        // not applied after this one.
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        // An empty query skips the request: the spinners stop and every tab falls back to its
        // no-results state, since each list is now empty.
        if (s.equals("")) {
            dismissLoadingSwipeRefresh();
            clearList();
            updateList();
        } else {
            getSearchDirektori(s);
        }
    }

    /**
     * Clears in place, so the fields keep referring to the same list objects.
     */
    private void clearList() {
        userProfileList.clear();
        companyList.clear();
        bisnisList.clear();
    }

    private void updateList() {
        anggotaFragment.updateListAdapter(userProfileList);
        perusahaanFragment.updateListAdapter(companyList);
        bisnisFragment.updateListAdapter(bisnisList);
    }

    /**
     * Appends rather than replaces, so clearList must run first, as the success path does;
     * otherwise results from earlier queries would pile up.
     */
    private void initList(Direktori direktori) {
        userProfileList.addAll(direktori.getFriends());
        companyList.addAll(direktori.getCompany());
        bisnisList.addAll(direktori.getBussiness());
    }

    private void initViewPager() {
        searchDirektoriAdapter = new SearchDirektoriAdapter(getSupportFragmentManager());
        vPager.setAdapter(searchDirektoriAdapter);
        // With three pages, a limit of 3 keeps every tab fragment alive whichever page is shown,
        // so the activity can reach their views at any time.
        vPager.setOffscreenPageLimit(3);
        vPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Re-pushes the current list to the newly selected tab so it shows the latest
                // results.
                switch (position) {
                    case 0:
                        anggotaFragment.updateListAdapter(userProfileList);
                        break;
                    case 1:
                        perusahaanFragment.updateListAdapter(companyList);
                        break;
                    case 2:
                        bisnisFragment.updateListAdapter(bisnisList);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tab labels come from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(vPager);
    }

    private void showLoadingSwipeRefresh() {
        // Reaches into all three fragments, so it relies on each fragment's view, and therefore
        // swipeRefresh, having been created.
        anggotaFragment.swipeRefresh.setRefreshing(true);
        perusahaanFragment.swipeRefresh.setRefreshing(true);
        bisnisFragment.swipeRefresh.setRefreshing(true);
    }

    private void dismissLoadingSwipeRefresh() {
        anggotaFragment.swipeRefresh.setRefreshing(false);
        perusahaanFragment.swipeRefresh.setRefreshing(false);
        bisnisFragment.swipeRefresh.setRefreshing(false);
    }

    private void getSearchDirektori(String s) {
        showLoadingSwipeRefresh();
        // The spinners start before the request, and doOnTerminate stops them on both success and
        // error. On success the lists are rebuilt on the UI thread in the order clear, fill, push.
        searchSubscription = DirektoriPresenter.getSearchDirektori(s, "1", "50")
                .doOnTerminate(() -> runOnUiThread(this::dismissLoadingSwipeRefresh))
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> {
                    runOnUiThread(() -> {
                        clearList();
                        initList(response.getData());
                        updateList();
                    });
                }, throwable -> {
                    // On failure a short toast shows ErrorHandler's message, and the lists keep
                    // their previous content.
                    Toast.makeText(this, ErrorHandler.handleError(throwable), Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * Serves the activity's fragment fields rather than creating new ones, over three titled
     * pages. Because getItemPosition returns POSITION_NONE, any notifyDataSetChanged would rebuild
     * every page.
     */
    public class SearchDirektoriAdapter extends FragmentStatePagerAdapter {
        String[] title = {"Anggota", "Tmpt Kerja", "Bisnis"};

        public SearchDirektoriAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions outside 0 to 2 would return null; getCount keeps the pager within that
            // range.
            BaseFragment fragment = null;
            switch (position) {
                case 0:
                    fragment = anggotaFragment;
                    break;
                case 1:
                    fragment = perusahaanFragment;
                    break;
                case 2:
                    fragment = bisnisFragment;
                    break;
            }
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            // The casts assume each position holds the same fragment type that getItem returns for
            // it.
            switch (position) {
                case 0:
                    anggotaFragment = (SearchAnggotaFragment) item;
                    break;
                case 1:
                    perusahaanFragment = (SearchTmptKerjaFragment) item;
                    break;
                case 2:
                    bisnisFragment = (SearchBisnisFragment) item;
                    break;
            }
            return item;
        }

        @Override
        public int getCount() {
            return title.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // An out-of-range position gets an empty title instead of an array index error.
            return position < title.length ? title[position] : "";
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
