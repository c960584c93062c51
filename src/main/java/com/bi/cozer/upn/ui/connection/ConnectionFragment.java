/*
 * Shows the combined timeline (votings, timelines, hot news, events, loker lists) in a
 * RecyclerView through ConnectionAdapter, with pull-to-refresh, endless scrolling, two filter
 * spinners and a sliding message banner. Loading is delegated to the host MainActivity through
 * initializeTimeline, requestTimeline and addAnotherPageTimeline. Results come back through
 * updateData, which replaces every list, and addAnotherPageData, which appends timeline pages.
 * onCreate fixes the context and reads the Realm token, and onActivityCreated then builds the
 * spinners, the adapter and the verification text in that order. The Realm reference count is
 * raised in onCreate and lowered in onDestroy.
 */
package com.bi.cozer.upn.ui.connection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.controller.RealmManager;
import com.bi.cozer.upn.model.parcelable.Timeline;
import com.bi.cozer.upn.model.realm.Token;
import com.bi.cozer.upn.model.realm.WeeklyHotnews;
import com.bi.cozer.upn.model.response.event.Event;
import com.bi.cozer.upn.model.response.loker.Loker;
import com.bi.cozer.upn.model.response.user.UserProfile;
import com.bi.cozer.upn.model.response.voting.Voting;
import com.bi.cozer.upn.persistence.Preferences;
import com.bi.cozer.upn.ui.main.MainActivity;
import com.bi.cozer.upn.ui.verification.VerificationActivity;
import com.bi.cozer.upn.util.EndlessRecyclerViewScrollListener;
import com.bi.cozer.upn.util.Helper;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_recycler_timeline)
public class ConnectionFragment extends Fragment {
    private static final String TAG = ConnectionFragment.class.getSimpleName();
    /**
     * Milliseconds hideMessage waits before setting llMessage to GONE, so the slide-up animation
     * can play first.
     */
    private static final int DELAY = 1000;
    @ViewById
    RecyclerView rvItem;
    @ViewById
    SwipeRefreshLayout swipeRefresh;
    private Animation slideDown, slideUp;
    private ArrayList<Timeline> timelines;
    private ArrayList<WeeklyHotnews> hotnews;
    private List<Voting> votings = new ArrayList<>();
    private List<Event> events = new ArrayList<>();
    private List<Loker> lokers = new ArrayList<>();
    private Context context;
    private Realm mRealm;
    private Token token;
    private EndlessRecyclerViewScrollListener scrollListener;
    private ConnectionAdapter adapter;
    @ViewById
    RelativeLayout emptyView;
    @ViewById
    LinearLayout llMessage;
    @ViewById
    Spinner spFilterPost, spFilterShare;
    /**
     * Share type passed when loading further pages. It starts at 1, the value
     * getFilterSharePosition gives for the first share entry.
     */
    public int shareType = 1;
    private Handler handler;
    @ViewById
    TextView tvInfo, tvUserVerification;
    /**
     * Each spinner fires onItemSelected once its adapter is set, and these flags let that first
     * callback pass without requesting a timeline.
     */
    private boolean isFirstPostSelection, isFirstShareSelection;

    /**
     * Returns the annotation subclass ConnectionFragment_. context is assigned here and again in
     * onCreate, and most of the fragment casts it to MainActivity.
     */
    public static ConnectionFragment newInstance(Context context) {
        ConnectionFragment fragment = new ConnectionFragment_();
        fragment.context = context;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity replaces the context set in newInstance. It must be a MainActivity,
        // because the fragment casts it for refresh, paging and filtering.
        context = getActivity();
        // Raised before getting the Realm and paired with decrementCount in onDestroy.
        RealmManager.incrementCount();
        mRealm = RealmManager.getRealm();
        // findFirst returns null when no Token is stored, so token can be null.
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                token = mRealm.where(Token.class).findFirst();
            }
        });

        // Reset so a recreated fragment again ignores the first spinner callbacks.
        isFirstPostSelection = false;
        isFirstShareSelection = false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Fresh empty lists replace the votings initializer. events and lokers keep their field
        // initializers.
        timelines = new ArrayList<>();
        hotnews = new ArrayList<>();
        votings = new ArrayList<>();

        swipeRefresh.setColorSchemeResources(R.color.light_green, R.color.orange, R.color.fb_blue);
        // A pull only asks MainActivity to reload. The spinner stops in endRefresh, which
        // updateData calls.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((MainActivity) context).initializeTimeline();
            }
        });

        slideDown = AnimationUtils.loadAnimation(context, R.anim.slide_down);
        slideUp = AnimationUtils.loadAnimation(context, R.anim.slide_up);

        handler = new Handler(Looper.getMainLooper());
        initializeSpinnerShare();
        initializeSpinnerPost();


        // All lists are still empty at this point, so emptyView starts visible until data arrive.
        initializeFragment();

        initDataProfile();

        super.onActivityCreated(savedInstanceState);
    }
    private void initDataProfile() {
        // The stored profile is dereferenced directly, so a missing profile throws here.
        UserProfile userProfile = Preferences.getUserProfile();
        tvUserVerification.setText(userProfile.getName()+", Verifikasi akun Anda sekarang untuk Mendapatkan lencana kredibilitas");
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        RealmManager.decrementCount();
    }

    public void initializeFragment() {
        // Each call builds a new adapter over the current list references. updateData therefore
        // swaps data by replacing the lists and calling this method, rather than by notifying the
        // old adapter.
        adapter = new ConnectionAdapter(context, votings, timelines, hotnews, events, lokers);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvItem.setLayoutManager(linearLayoutManager);
        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(final int page, int totalItemsCount) {
                // Further pages are requested only when the network is available and
                // MainActivity's pager is at index 0.
                if (Helper.isNetworkAvailable(getActivity())) {
                    if (((MainActivity) context).getIndexPager() == 0)
                        ((MainActivity) context).addAnotherPageTimeline(page, shareType, 0);
                }
            }
        };
        rvItem.addOnScrollListener(scrollListener);
        rvItem.setAdapter(adapter);
        emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    public void scrollToTop(){
        rvItem.scrollToPosition(0);
    }

    public int getFilterPostPosition() {
        return spFilterPost.getSelectedItemPosition();
    }

    public int getFilterSharePosition() {
        // Converts the zero-based spinner index to a share type starting at 1. For example, the
        // third entry (major), at index 2, gives 3.
        return spFilterShare.getSelectedItemPosition() + 1;
    }

    public void endRefresh() {
        swipeRefresh.setRefreshing(false);
        emptyView.setVisibility(adapter.getItemCount() != 0 ? View.GONE : View.VISIBLE);
    }

    public void startRefresh() {
        swipeRefresh.setRefreshing(true);
    }

    public void updateData(List<Voting> votings, ArrayList<WeeklyHotnews> hotnews, ArrayList<Timeline> timeline, List<Event> events, List<Loker> lokers) {
        this.timelines = timeline;
        this.hotnews = hotnews;
        this.votings = votings;
        this.events = events;
        this.lokers = lokers;
        initializeFragment();
        endRefresh();
    }

    public void addAnotherPageData(ArrayList<Timeline> timeline) {
        // Appends to the same list object the adapter holds, so notifyDataSetChanged is enough to
        // show the new page. timelines must be non-null.
        this.timelines.addAll(timeline);
        adapter.notifyDataSetChanged();
    }

    private void initializeSpinnerShare() {
        ArrayList<String> share = new ArrayList<>();
        share.add(getString(R.string.share_to_university));
        share.add(getString(R.string.share_to_faculty));
        share.add(getString(R.string.share_to_major));
        share.add(getString(R.string.share_to_generation));

        // This local adapter shadows the timeline adapter field and uses the application context.
        FilterShareSpinnerAdapter adapter = new FilterShareSpinnerAdapter(getActivity().getApplicationContext(), share);

        spFilterShare.setAdapter(adapter);

        spFilterShare.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Requests with the share index plus 1 and the post spinner's current index. For
            // example, index 1 with post index 3 gives requestTimeline(2, 3).
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The first selection is fired on setup and only arms the listener
                if (Helper.isNetworkAvailable(getActivity()) && ((MainActivity) context).getService() != null
                        && isFirstShareSelection)
                    ((MainActivity) context).requestTimeline(position + 1, spFilterPost.getSelectedItemPosition());
                else {
                    // Also reached while offline or when MainActivity has no service. The flag
                    // still becomes true, so later selections do request.
                    Log.e("isFirstShare", "true");
                    isFirstShareSelection = true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void initializeSpinnerPost() {
        ArrayList<String> share = new ArrayList<>();
        share.add(getString(R.string.filter_by_all));
        share.add(getString(R.string.filter_by_event));
        share.add(getString(R.string.filter_by_utterance));
        share.add(getString(R.string.filter_by_vacancy));
        share.add(getString(R.string.filter_by_babble));
        FilterShareSpinnerAdapter adapter = new FilterShareSpinnerAdapter(getActivity().getApplicationContext(), share);
        spFilterPost.setAdapter(adapter);

        spFilterPost.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Pairs the chosen post index with the current share type. For example, post index
                // 2 with share index 0 gives requestTimeline(1, 2).
                if (Helper.isNetworkAvailable(getActivity()) && ((MainActivity) context).getService() != null
                        && isFirstPostSelection)
                    ((MainActivity) context).requestTimeline(getFilterSharePosition(), position);
                else {
                    Log.e("isFirstShare", "true");
                    isFirstPostSelection = true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    public void showMessage() {
        // The slide-down starts and the banner becomes visible together. Hiding waits for its own
        // animation in hideMessage.
        llMessage.startAnimation(slideDown);
        llMessage.setVisibility(View.VISIBLE);
    }

    public void hideMessage() {
        llMessage.startAnimation(slideUp);
        // Visibility is cleared only after DELAY. Until then the banner stays laid out while
        // slideUp plays.
        handler.postDelayed(HideMessageRunnable, DELAY);
    }

    private Runnable HideMessageRunnable = new Runnable() {
        @Override
        public void run() {
            llMessage.setVisibility(View.GONE);
        }
    };


    @Click(R.id.tvUserVerification)
    void messageListener() {
        // The @Click annotation makes a tap on tvUserVerification run this method, which opens
        // VerificationActivity.
        Intent i = new Intent(getActivity(), VerificationActivity.class);
        startActivity(i);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads the stored profile so a changed name shows when the user returns to the
        // fragment.
        initDataProfile();
    }
}
