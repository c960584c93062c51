/*
 * Shows a paged, swipe-to-refresh list of consultants, narrowed by availability, chosen
 * specialties, sort order and keyword. A tap opens a profile dialog from which a pre-chat can
 * start. Every query goes through presenter.findConsultant with the same four fields, and the
 * presenter answers through showConsultant, showLoading, showLoadMoreLoading and dismissLoading.
 * onRefresh, onSearchAction and the filter and order callbacks clear the adapter and replace the
 * scroll listener before asking for page 1, while the scroll listener asks for later pages.
 * Starting a chat checks login and verification in LocalDataManager, then either shows
 * PreChatDialog or fetches a room directly, and finally builds a Qiscus room and launches
 * ChatroomQiscusActivity. EventBus events for calls, pre-chat and errors reach this fragment only
 * between onResume and onPause.
 */
package com.evtetra.mentoring.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.google.gson.JsonObject;
import com.qiscus.sdk.Qiscus;
import com.evtetra.mentoring.Consultation;
import com.evtetra.mentoring.R;
import com.evtetra.mentoring.config.SpecificAppConfig;
import com.evtetra.mentoring.data.local.LocalDataManager;
import com.evtetra.mentoring.data.model.ChatRoom;
import com.evtetra.mentoring.data.model.Consultant;
import com.evtetra.mentoring.data.model.ConsultantOrder;
import com.evtetra.mentoring.data.model.Specialty;
import com.evtetra.mentoring.data.remote.QonsumerApi;
import com.evtetra.mentoring.event.ErrorEvent;
import com.evtetra.mentoring.event.OpenPreChatEvent;
import com.evtetra.mentoring.event.StartCallClickEvent;
import com.evtetra.mentoring.presenter.FindConsultationPresenter;
import com.evtetra.mentoring.ui.BuyCouponActivity;
import com.evtetra.mentoring.ui.CallActivity;
import com.evtetra.mentoring.ui.ChatroomQiscusActivity;
import com.evtetra.mentoring.ui.FilterConsultantActivity;
import com.evtetra.mentoring.ui.SearchMentoringActivity;
import com.evtetra.mentoring.ui.adapter.FindConsultantAdapterFilter;
import com.evtetra.mentoring.ui.dialog.ConsultantOrderDialog;
import com.evtetra.mentoring.ui.dialog.LoginNeededDialog;
import com.evtetra.mentoring.ui.dialog.PreChatDialog;
import com.evtetra.mentoring.ui.dialog.SimpleDialog;
import com.evtetra.mentoring.ui.dialog.TopUpNeededDialog;
import com.evtetra.mentoring.ui.view.CircularImageView;
import com.evtetra.mentoring.util.AndroidUtilities;
import com.evtetra.mentoring.util.CurrencyFormater;
import com.trello.rxlifecycle.android.FragmentEvent;

import id.zelory.benih.ui.fragment.BenihFragment;
import id.zelory.benih.ui.view.BenihImageView;
import id.zelory.benih.ui.view.BenihRecyclerListener;
import id.zelory.benih.ui.view.BenihRecyclerView;
import id.zelory.benih.util.BenihScheduler;
import id.zelory.benih.util.BenihWorker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.HttpException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConsultationCurrentFragment extends BenihFragment implements SwipeRefreshLayout.OnRefreshListener, FindConsultationPresenter.View,
        FloatingSearchView.OnSearchListener {

    /**
     * Request code passed to FilterConsultantActivity and matched in onActivityResult, so only
     * that activity's result changes the filter state.
     */
    private static final int REQUEST_FILTER = 1;

    @BindView(R.id.sv_consultant)
    FloatingSearchView searchView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    BenihRecyclerView recyclerView;
    @BindView(R.id.no_result)
    LinearLayout noResult;
    @BindView(R.id.iv_order)
    BenihImageView ivOrder;
    @BindView(R.id.iv_filter)
    BenihImageView ivFilter;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_current_balance)
    TextView tvBalance;

    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.iv_search)
    ImageView iconSearch;

    /**
     * Released in onDestroyView; after that the bound view fields must not be touched.
     */
    private Unbinder unbinder;
    private FindConsultationPresenter presenter;
    private FindConsultantAdapterFilter adapter;
    private BenihRecyclerListener recyclerListener;
    /**
     * Query state. This flag, keyword, consultantOrder and specialties are read afresh on every
     * findConsultant call, including load-more. Changing one without calling onRefresh mixes old
     * and new criteria in the same list.
     */
    private boolean availableOnly;
    /**
     * Starts empty, is set from the search field in searchConsultant, and is reset to empty by
     * hideSearchView.
     */
    private String keyword = "";
    private FindConsultantFragment.Listener listener;
    /**
     * Built with no Looper argument, so it posts to the looper of the thread that creates the
     * fragment. It only delays the first load, and that post is cancelled in onDestroyView.
     */
    private Handler handler = new Handler();
    /**
     * Default sort; onViewReady picks the order icon from this value.
     */
    private ConsultantOrder consultantOrder = ConsultantOrder.HIGHEST;
    /**
     * An empty list means no specialty filter. onActivityResult replaces the whole list rather
     * than editing it.
     */
    private List<Specialty> specialties = new ArrayList<>();
    private EditText et_search_mentor;

    /**
     * First page load, posted 400 ms after onViewReady. It reads the fields when it runs, not when
     * posted, and onDestroyView removes it if the view goes away first.
     */
    private Runnable loadConsultant = () -> presenter.findConsultant(availableOnly, consultantOrder, keyword, specialties, 1);

    /**
     * The argument bundle is empty; the fragment reads no arguments.
     */
    public static ConsultationCurrentFragment newInstance() {
        Bundle args = new Bundle();
        ConsultationCurrentFragment fragment = new ConsultationCurrentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getResourceLayout() {
        return R.layout.fragment_consultation_current_filter;
    }

    @Override
    protected void onViewReady(@Nullable Bundle savedInstanceState) {
        Log.d("FindConsultation", "onViewReady: FindConsultation");
        // Binds against the host activity rather than the fragment view, so the annotated ids must
        // be found in the activity's window.
        unbinder = ButterKnife.bind(this, getActivity());

        // Looked up in the fragment's own view, not through ButterKnife.
        et_search_mentor =  (EditText) getView().findViewById(R.id.et_search_mentor);

        Activity activity = getActivity();
        // The instanceof test already rejects null. A host that does not implement
        // FindConsultantFragment.Listener makes view setup fail with RuntimeException.
        if (activity != null && activity instanceof FindConsultantFragment.Listener) {
            listener = (FindConsultantFragment.Listener) getActivity();
        } else {
            throw new RuntimeException("Please implement FindConsultantFragment.Listener to use FindConsultantFragment");
        }

        // Tells the host whether the search bar starts out visible.
        listener.onToggleSearchViewVisibility(searchView.getVisibility() == View.VISIBLE);

        // Icons are taken from the current fields because they can keep earlier values when the
        // view is rebuilt.
        ivOrder.setImageResource(consultantOrder == ConsultantOrder.HIGHEST ?
                R.drawable.ic_order : R.drawable.ic_ordered);
        ivFilter.setImageResource(availableOnly || !specialties.isEmpty() ?
                R.drawable.ic_filtered: R.drawable.ic_filter);

        swipeRefreshLayout.setColorSchemeResources(R.color.primary, R.color.accent);
        swipeRefreshLayout.setOnRefreshListener(this);

        adapter = new FindConsultantAdapterFilter(getActivity());


        // The layout manager must exist before refreshRecyclerViewListener, which casts it to
        // LinearLayoutManager.
        recyclerView.setUpAsList();
        refreshRecyclerViewListener();
        recyclerView.setAdapter(adapter);
        // The position indexes the adapter's data, so a click maps to the consultant shown in that
        // row.
        adapter.setOnItemClickListener((view, position) -> onItemClicked (adapter.getData().get(position)));

        // The presenter must be created before the delayed runnable fires, since that runnable
        // calls it.
        presenter = new FindConsultationPresenter(this);
        handler.postDelayed(loadConsultant, 400);

        // The text field and the search icon both open SearchMentoringActivity instead of
        // searching in place.
        etSearch.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), SearchMentoringActivity.class));
        });

        iconSearch.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), SearchMentoringActivity.class));
        });
    }


    /**
     * Swaps in a fresh scroll listener whose page count starts over. Callers pair it with
     * adapter.clear and a page-1 request, so numbering restarts. Each load-more asks for
     * currentPage + 1; if the listener reports 1, the request is for page 2.
     */
    private void refreshRecyclerViewListener() {
        // The old listener is removed first so only one listener requests pages.
        recyclerView.removeOnScrollListener(recyclerListener);
        recyclerListener = new BenihRecyclerListener((LinearLayoutManager) recyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int currentPage) {
                presenter.findConsultant(availableOnly, consultantOrder, keyword, specialties, currentPage + 1);
            }
        };
        recyclerView.addOnScrollListener(recyclerListener);
    }


    /**
     * Builds a new plain Dialog on every tap. Its buttons start activities or the pre-chat flow
     * without dismissing the dialog.
     */
    private void onItemClicked(Consultant consultant) {
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_costum_proflie);

        CircularImageView cvProfile =dialog.findViewById(R.id.cvProfile);
        TextView tvNama = dialog.findViewById(R.id.tvNama);
        TextView tvSpesialis = dialog.findViewById(R.id.tvSpesialis);
        TextView tvJurusan = dialog.findViewById(R.id.tvJurusan);
        TextView tvBalance = dialog.findViewById(R.id.tvBalance);
        Button btnProflie = dialog.findViewById(R.id.btnProflie);
        Button btnMulaiMentor = dialog.findViewById(R.id.btnMulaiMentor);
        Button btnTopUp = dialog.findViewById(R.id.btnTopUp);

        btnTopUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), BuyCouponActivity.class));
            }
        });


        // Any gender other than exactly "female" gets the male placeholder. getGender() must not
        // be null, or equals throws.
        cvProfile.setImageUrl(consultant.getImage(),
                (consultant.getGender().equals("female") ? R.drawable.ph_thumbnail_women : R.drawable.ph_thumbnail_man));
        tvNama.setText(consultant.getFullname());

        // Only the first specialty is shown; with none, the view keeps its layout text.
        if (consultant.getSpecialties().size()>0) {
            tvSpesialis.setText(consultant.getSpecialties().get(0).getDescription());
        }

        // Shows the cached balance from LocalDataManager, not a freshly fetched one.
        tvBalance.setText(CurrencyFormater.formatRp(LocalDataManager.getInstance().getAccountBalance()));


        btnProflie.setOnClickListener(v -> {
            Consultation.startOpenProfile(getActivity(), consultant);
        });

        btnMulaiMentor.setOnClickListener(v -> {
            openPreChat(consultant);
        });


        dialog.show();


    }

    /**
     * Stores the consultant's free-prechat flag globally before the login check. openPreChatHere
     * and the OpenPreChatEvent handler read it from there.
     */
    public void openPreChat(final Consultant consultant) {
        if (consultant.isFreePrechat()) {
            LocalDataManager.getInstance().setFreePrechat(true);
        } else {
            LocalDataManager.getInstance().setFreePrechat(false);
        }

        // Users who are not logged in or not verified get an ErrorEvent("LOGIN_NEEDED").
        // onErrorHappen turns it into LoginNeededDialog, but only while this fragment is
        // registered, that is, resumed.
        if (LocalDataManager.getInstance().isLogged() && LocalDataManager.getInstance().getAccountInfo().isVerified()) {
            openPreChatHere(consultant);
        } else {
            EventBus.getDefault().post(new ErrorEvent("LOGIN_NEEDED"));
        }
    }

    public void openPreChatHere(final Consultant consultant) {
        // The dialog path runs only when the stored preference asks for it and the pre-chat is not
        // free; otherwise the room is requested straight from the API.
        if (LocalDataManager.getInstance().isNeedToShowPreChatDialog() && !LocalDataManager.getInstance().isFreePrechat()) {
            PreChatDialog preChatDialog = PreChatDialog.newInstance(new PreChatDialog.Listener() {
                @Override
                public void startPreChat(ChatRoom chatRoom) {
                    openQiscusChatRoom(consultant, chatRoom);
                }

                @Override
                public void onBalanceNotEnough() {
                    showTopUpDialog();
                }
            }, consultant.getId());
            // PreChatDialog reports back through the listener: a room opens the Qiscus chat and a
            // shortfall shows the top-up dialog.
            preChatDialog.show(getFragmentManager(), "PRE_CHAT");
        } else {
            showLoading();
            // Runs on the IO scheduler, and bindToLifecycle stops delivery once the fragment's
            // lifecycle ends. The loading spinner is cleared in both branches.
            QonsumerApi.getInstance()
                    .getPreChat(consultant.getId())
                    .compose(BenihScheduler.<ChatRoom>pluck().applySchedulers(BenihScheduler.Type.IO))
                    .compose(bindToLifecycle())
                    .subscribe(chatRoom -> {
                                openQiscusChatRoom(consultant, chatRoom);
                                dismissLoading();
                            },
                            throwable -> {
                                throwable.printStackTrace();
                                // Any error whose message contains "balance" is treated as
                                // insufficient funds. A null message falls through to showError.
                                if (throwable.getMessage() != null && throwable.getMessage().contains("balance")) {
                                    showTopUpDialog();
                                } else {
                                    showError(throwable.getMessage());
                                }
                                dismissLoading();
                            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the balance on every resume, for example after returning from
        // BuyCouponActivity.
        showBalance();

        // The guard avoids registering twice. onPause unregisters, so the subscribed handlers run
        // only while resumed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.iv_search)
    public void searchConsultant(){
        // Copies the field text into keyword; onSearchAction then reads keyword, not its
        // parameter.
        keyword=et_search_mentor.getText().toString();
        onSearchAction(keyword);
    }


    @OnClick(R.id.iv_order)
    public void openConsultantOrderDialog() {
        // The current order is passed in so the dialog can show it. The listener updates the icon
        // and re-queries when a new order is picked.
        ConsultantOrderDialog.newInstance(new ConsultantOrderDialog.Listener() {
            @Override
            public void isResetActivated(boolean value) {
                if (value) {
                    ivOrder.setImageResource(R.drawable.ic_ordered);
                } else {
                    ivOrder.setImageResource(R.drawable.ic_order);
                }
            }

            @Override
            public void statusOrder(ConsultantOrder consultantOrder) {
                // The qualified this is needed because the parameter shadows the field.
                ConsultationCurrentFragment.this.consultantOrder = consultantOrder;
                onRefresh();
            }
        }, consultantOrder).show(getFragmentManager(), "ConsultantOrder");
    }

    @OnClick(R.id.iv_filter)
    public void openFilterView() {
        // The current filter is passed so FilterConsultantActivity can prefill it; the chosen
        // values come back in onActivityResult.
        startActivityForResult(FilterConsultantActivity.generateIntent(getActivity(), availableOnly, specialties), REQUEST_FILTER);
    }

    @Override
    public void onRefresh() {
        // The order matters: drop old rows, restart paging, then request page 1. Otherwise the
        // results would be appended to the old list under a stale page counter.
        adapter.clear();
        refreshRecyclerViewListener();
        presenter.findConsultant(availableOnly, consultantOrder, keyword, specialties, 1);
    }

    private void showBalance() {
        // Shows the cached balance at once, then overwrites it and the cache with the value
        // fetched from the server. Unlogged or unverified users see no balance at all.
        if (LocalDataManager.getInstance().isLogged() && LocalDataManager.getInstance().getAccountInfo().isVerified()) {
            tvBalance.setVisibility(View.VISIBLE);
            tvBalance.setText(String.format(getActivity().getString(R.string.find_consultant_fragment_current_balance),
                    CurrencyFormater.format(LocalDataManager.getInstance().getAccountBalance())));
            QonsumerApi.getInstance()
                    .getBalance()
                    .compose(BenihScheduler.<JsonObject>pluck().applySchedulers(BenihScheduler.Type.IO))
                    .compose(bindToLifecycle())
                    .subscribe(jsonObject -> {
                                // Reads the "balance" member of the response as a double and saves
                                // it locally, so later dialogs show the same figure.
                                Double value = jsonObject.get("balance").getAsDouble();
                                LocalDataManager.getInstance().saveAccountBalance(value);
                                tvBalance.setText(String.format(AndroidUtilities.getString(R.string.find_consultant_fragment_current_balance),
                                        CurrencyFormater.format(value)));
                            },
                            throwable -> {
                                throwable.printStackTrace();
                                showError(throwable.getMessage());
                            });
        } else {
            tvBalance.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void startCall(StartCallClickEvent event) {
        // A build-time config flag decides whether a confirmation dialog comes before CallActivity
        // starts.
        if (SpecificAppConfig.SHOW_DIALOG_BEFORE_CALL_FIND_CONSULTATION) {
            SimpleDialog.Builder builder = new SimpleDialog.Builder()
                    .setTitle("You are initiating a call.")
                    .setMessage("Please note that you will incur the fee stated at the top of this chat room.")
                    .setPositiveButtonListener(dialog -> {
                        // call
                        startActivity(CallActivity.generateIntent(getActivity(), event.getCall()));
                        dialog.dismiss();
                    })
                    .setNegativeButtonListener(dialog -> ((DialogFragment) dialog).dismiss())
                    .setPositiveText("Call");
            builder
                    .build().show(getFragmentManager(), "INITIATE_CALL");
        } else {
            // call
            startActivity(CallActivity.generateIntent(getActivity(), event.getCall()));
        }

    }

    @Subscribe
    public void openPreChat(OpenPreChatEvent event) {
        final Consultant consultant = event.getConsultant();
        if (LocalDataManager.getInstance().isNeedToShowPreChatDialog() && !LocalDataManager.getInstance().isFreePrechat()) {
            PreChatDialog preChatDialog = PreChatDialog.newInstance(new PreChatDialog.Listener() {
                @Override
                public void startPreChat(ChatRoom chatRoom) {
                    openQiscusChatRoom(consultant, chatRoom);
                }

                @Override
                public void onBalanceNotEnough() {
                    showTopUpDialog();
                }
            }, consultant.getId());
            preChatDialog.show(getFragmentManager(), "PRE_CHAT");
        } else {
            showLoading();
            QonsumerApi.getInstance()
                    .getPreChat(consultant.getId())
                    .compose(BenihScheduler.<ChatRoom>pluck().applySchedulers(BenihScheduler.Type.IO))
                    .compose(bindToLifecycle())
                    .subscribe(chatRoom -> {
                                openQiscusChatRoom(consultant, chatRoom);
                                dismissLoading();
                            },
                            throwable -> {
                                throwable.printStackTrace();
                                if (throwable.getMessage() != null && throwable.getMessage().contains("balance")) {
                                    showTopUpDialog();
                                } else {
                                    showError(throwable.getMessage());
                                }
                                dismissLoading();
                            });
        }
    }

    /**
     * Gets or creates a Qiscus room keyed by the consultant's SDK email and titled with the full
     * name. Work is done on IO, the intent is built on the main thread, and delivery stops at
     * fragment DESTROY.
     */
    private void openQiscusChatRoom(Consultant consultant, ChatRoom chatRoom) {
        Qiscus.buildChatRoomWith(consultant.getSdkEmail())
                .withTitle(consultant.getFullname())
                .build()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .map(qiscusChatRoom -> ChatroomQiscusActivity.generateIntent(getActivity(), qiscusChatRoom, chatRoom))
                .subscribe(intent -> startActivity(intent), throwable -> {
                    throwable.printStackTrace();
                    // HTTP failures show the server's error body, IO failures show a connection
                    // message, and anything else gets a generic message.
                    if (throwable instanceof HttpException) {
                        HttpException e = (HttpException) throwable;
                        // Reading the error body can itself throw IOException, which is only
                        // logged, so no toast appears.
                        try {
                            showError(e.response().errorBody().string());
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    } else if (throwable instanceof IOException) {
                        showError("Cannot connect to qiscus server!");
                    } else {
                        showError("Unexpected error!");
                    }
                });
    }

    private void showTopUpDialog() {
        // Cancelling the dialog does nothing; only openTopUp starts BuyCouponActivity.
        TopUpNeededDialog.newInstance(new TopUpNeededDialog.Listener() {
            @Override
            public void openTopUp() {
                startActivity(new Intent(getActivity(), BuyCouponActivity.class));
            }

            @Override
            public void onCancelled() {

            }
        }).show(getFragmentManager(), "TopUp Needed");
    }

    @Subscribe
    public void onErrorHappen(ErrorEvent event) {
        // "LOGIN_NEEDED" is the sentinel posted by openPreChat. getErrorMessage must be non-null,
        // or equals throws.
        if (event.getErrorMessage().equals("LOGIN_NEEDED")) {
            LoginNeededDialog loginNeededDialog = LoginNeededDialog.newInstance();
            loginNeededDialog.show(getFragmentManager(), "LoginNeeded");
        } else {
            showError(event.getErrorMessage());
        }
    }

    @Override
    public void showError(String errorMessage) {
        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        // View errors are caught and logged, for example when a late callback arrives after the
        // views are unbound.
        try {
            swipeRefreshLayout.setRefreshing(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismissLoading() {
        try {
            // Also hides the bottom progress bar that showLoadMoreLoading shows, so one call ends
            // both kinds of loading.
            swipeRefreshLayout.setRefreshing(false);
            progressBar.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showConsultant(List<Consultant> consultants) {
        // Rows are merged before the check, so the no-result view appears only when the adapter
        // and this batch are both empty, such as a page-1 reply with no consultants after a clear.
        adapter.addOrUpdate(consultants);

        try {
            if (adapter.getData().isEmpty() && consultants.isEmpty()) {
                noResult.setVisibility(View.VISIBLE);
            } else {
                noResult.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoadMoreLoading() {
        // Bottom indicator for page loads, hidden again by dismissLoading.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showConsultantFilter(List<Consultant> consultants) {


    }

    @Override
    public void onSuggestionClicked(SearchSuggestion searchSuggestion) {
        onSearchAction(keyword);
    }

    @Override
    public void onSearchAction(String currentQuery) {
        // currentQuery is not used; the bar title, history and query all come from the keyword
        // field.
        searchView.setSearchBarTitle(keyword);
        // The keyword is saved to history on a new thread. A failure is only logged and does not
        // stop the search.
        BenihWorker.pluck().doInNewThread(() -> LocalDataManager.getInstance().addKeywordHistory(keyword))
                .compose(bindToLifecycle())
                .subscribe(objects -> {

                }, throwable -> {
                    throwable.printStackTrace();
                });
        adapter.clear();
        refreshRecyclerViewListener();
        presenter.findConsultant(availableOnly, consultantOrder, keyword, specialties, 1);
    }

    @Override
    public void onDestroyView() {
        // Runs before super, and through onRefresh it issues one more page-1 request while the
        // presenter is still attached. Only then is the delayed load cancelled, the presenter
        // detached and nulled, and the views unbound. Nothing may call findConsultant after this.
        hideSearchView();
        super.onDestroyView();
        handler.removeCallbacks(loadConsultant);
        presenter.detachView();
        presenter = null;
        unbinder.unbind();
    }

    /**
     * Hides the bar, clears keyword, tells the host, and reloads the list without a keyword.
     */
    public void hideSearchView() {
        searchView.setVisibility(View.GONE);
        keyword = "";
        listener.onToggleSearchViewVisibility(false);
        onRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the filter request is applied; a cancelled filter keeps
        // the current state.
        if (requestCode == REQUEST_FILTER && resultCode == Activity.RESULT_OK) {
            availableOnly = data.getBooleanExtra(FilterConsultantActivity.KEY_AVAILABLE_ONLY, false);
            // FilterConsultantActivity must put this list in its result, even if empty, because
            // the next line calls isEmpty on it.
            specialties = data.getParcelableArrayListExtra(FilterConsultantActivity.KEY_SELECTED_SPECIALTIES);
            ivFilter.setImageResource(availableOnly || !specialties.isEmpty() ? R.drawable.ic_filtered: R.drawable.ic_filter);
            // Re-queries from page 1 with the new filter, after the icon shows whether any filter
            // is active.
            onRefresh();
        }
    }

    public interface Listener {
        void onToggleSearchViewVisibility(boolean show);
    }
}
