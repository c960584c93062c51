/*
 * Event listing screen: it fetches event categories, then builds one EventFragment per category
 * plus a leading all-events tab, shown through a ViewPager linked to a TabLayout. Text typed in
 * the search field is debounced and passed to every fragment's refreshData. The inner pager
 * adapter keeps eventFragmentList pointing at the fragments the pager really instantiates, so
 * broadcasts reach live instances. title and the fragment list are filled only after the category
 * request succeeds, and initViewPager runs after that because getCount reads title.length.
 */
package com.bi.cozer.upn.ui.event;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseActivities;
import com.bi.cozer.upn.model.response.event.CategoryEvent;
import com.bi.cozer.upn.presenter.EventPresenter;
import com.bi.cozer.upn.ui.event.post.PostEventAct;
import com.bi.cozer.upn.util.ErrorHandler;
import com.bi.cozer.upn.util.RxEdittext;
import com.bi.cozer.upn.util.RxUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class EventAct extends BaseActivities {

    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.btnClose)
    ImageView btnClose;
    @BindView(R.id.btnTambahEvent)
    TextView btnTambahEvent;

    @BindView(R.id.vPager)
    ViewPager vPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    EventAdapter eventAdapter;

    List<CategoryEvent> categoryEventList = new ArrayList<>();
    /**
     * Null until categories load; it then holds one tab label per fragment.
     */
    String[] title;

    /**
     * Indexed by tab position, with entry 0 being the all-events fragment.
     */
    List<EventFragment> eventFragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event);
        ButterKnife.bind(this);

        initOnClickView();
        initEditText();
        // The pager isn't built here; it is built only after the categories arrive.
        getListCategoryEvent();
    }

    private void initEditText() {
        // Each keystroke restarts the 200 ms window, so typing "abc" quickly gives a single search
        // for "abc". Results are delivered on the main thread because the fragments update views.
        RxEdittext.bindView(etSearch).debounce(200, TimeUnit.MILLISECONDS)
                .filter(s -> s.length() >= 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::search);
    }

    private void initOnClickView() {
        btnClose.setOnClickListener(v -> onBackPressed());
        btnTambahEvent.setOnClickListener(v -> {
            startActivity(new Intent(this, PostEventAct.class));
        });
    }

    private void search(String s) {
        if (s.equals("")) {
            refreshData(s);
        } else {
            refreshData(s);
        }
    }

    /**
     * Sends the keyword to every fragment, including off-screen ones; each stores it so that
     * pull-to-refresh repeats it.
     */
    private void refreshData(String s) {
        for (EventFragment eventFragment : eventFragmentList
                ) {
            eventFragment.refreshData(s);
        }
    }

    private void initViewPager() {
        eventAdapter = new EventAdapter(getSupportFragmentManager());
        vPager.setAdapter(eventAdapter);
        // An offscreen limit equal to the tab count keeps every page's fragment alive. For
        // example, 4 categories give 5 titles, and all 5 pages stay loaded for refreshData.
        vPager.setOffscreenPageLimit(title.length);
        vPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The page position indexes eventFragmentList directly, which holds because
                // the adapter stores each instantiated fragment at its tab position.
                eventFragmentList.get(position).tvContent.setText("Yang akan datang");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.setupWithViewPager(vPager);
    }

    private void getListCategoryEvent() {
        showLoading();
        // doOnTerminate dismisses the loading dialog on both success and error, on the UI thread.
        EventPresenter.getListCategoryEvent().doOnTerminate(() -> runOnUiThread(this::dismissLoading))
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> runOnUiThread(() -> {
                    // First tab shows all events, one tab per category follows
                    title = new String[response.getData().size() + 1];
                    title[0] = "Semua";
                    // A null category id marks the all-events tab.
                    eventFragmentList.add(EventFragment.newInstance(null));
                    categoryEventList.clear();
                    categoryEventList.addAll(response.getData());
                    for (int i = 0; i < categoryEventList.size(); i++) {
                        // Categories [A, B] give titles ["Semua", A.value, B.value] and three
                        // fragments in the same order.
                        title[i + 1] = categoryEventList.get(i).getValue();
                        eventFragmentList.add(EventFragment.newInstance(categoryEventList.get(i).getId()));
                    }
                    initViewPager();
                }), throwable -> {
                    // On failure the error text from ErrorHandler is shown as a toast, and no
                    // pager is set up.
                    Toast.makeText(EventAct.this, ErrorHandler.handleError(throwable), Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * An inner class, so it reads the activity's title array and fragment list directly.
     */
    public class EventAdapter extends FragmentStatePagerAdapter {
        public EventAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return eventFragmentList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The pager may return a restored fragment instead of the one from getItem; writing it
            // back keeps the list entry pointing at the instance that is on screen.
            EventFragment fragment = (EventFragment) super.instantiateItem(container, position);
            eventFragmentList.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return title.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions past the end of title get an empty label.
            return position < title.length ? title[position] : "";
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every page be recreated on notifyDataSetChanged instead of kept
            // at its old position.
            return POSITION_NONE;
        }
    }
}
