/*
 * Shows a list of consultants that can be searched, sorted, filtered, paged and refreshed, and
 * turns a tapped consultant into a profile dialog, a pre-chat and a Qiscus chat room. Every load
 * goes through presenter.findConsultant with the shared fields availableOnly, consultantOrder,
 * keyword and specialties, and results come back through showConsultant. Each fresh search clears
 * the adapter and replaces the scroll listener before asking for page 1, so paging restarts from
 * the top. EventBus delivers call, pre-chat and error events only between onResume and onPause.
 * onDestroyView cancels the pending first load and detaches the presenter.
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
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.evtetra.mentoring.ui.TopUpActivity;
import com.evtetra.mentoring.ui.adapter.FindConsultantAdapter;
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

public class MentorFragment extends BenihFragment
        implements SwipeRefreshLayout.OnRefreshListener, FindConsultationPresenter.View,
        FloatingSearchView.OnSearchListener {

    public interface Listener {
        void onToggleSearchViewVisibility(boolean isShow);
    }

    private static final int REQUEST_FILTER = 1;

    @BindView(R.id.searchView)
    FloatingSearchView searchView;
    @BindView(R.id.recyclerView)
    BenihRecyclerView recyclerView;
    @BindView(R.id.iv_filter)
    BenihImageView ivFilter;
    @BindView(R.id.iv_order)
    BenihImageView ivOrder;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.noResult)
    LinearLayout noResult;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.cvSearch)
    CardView cvSearch;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.icSearch)
    ImageView icSearch;
    /**
     * Looked up by id from the fragment's own view in onViewReady rather than through ButterKnife;
     * searchConsultant reads its text.
     */
    private EditText et_search_mentor;

    private FindConsultantAdapter adapter;
    /**
     * Taken from the host activity in onViewReady, which throws if the activity does not implement
     * this type, so it is never null after setup.
     */
    private FindConsultantFragment.Listener listener;
    private Unbinder unbinder;
    private FindConsultationPresenter presenter;
    private BenihRecyclerListener recyclerListener;

    /**
     * Filter state set by onActivityResult. False here and an empty specialties list mean no
     * filter, which selects the plain filter icon.
     */
    private boolean availableOnly;
    /**
     * Starts empty, so the first load asks for all consultants; cleared again by hideSearchView
     * and the search-clear button.
     */
    private String keyword = "";
    private Handler handler = new Handler();
    private ConsultantOrder consultantOrder = ConsultantOrder.HIGHEST;
    private List<Specialty> specialties = new ArrayList<>();

    /**
     * Loads page 1 with the current filters. onViewReady posts it with a delay and onDestroyView
     * removes it, so it cannot run after presenter is set to null.
     */
    private Runnable loadConsultant = new Runnable() {
        @Override
        public void run() {
            presenter.findConsultant(
                    availableOnly,
                    consultantOrder,
                    keyword,
                    specialties,
                    1
            );
        }
    };

    @Override
    protected int getResourceLayout() {
        return R.layout.fragment_mentor_search;
    }

    @Override
    protected void onViewReady(@Nullable Bundle savedInstanceState) {
        Log.d("FindConsultation", "onViewReady: FindConsultation");
        // Views are bound against the host activity, and the Unbinder is released in
        // onDestroyView.
        this.unbinder = ButterKnife.bind(this, getActivity());
        et_search_mentor = (EditText) getView().findViewById(R.id.et_search_mentor);
        Activity activity = getActivity();
        if (activity == null || !(activity instanceof FindConsultantFragment.Listener)) {
            throw new RuntimeException("Please implement FindConsultantFragment.Listener to use " +
                    "FindConsultantFragment");
        }

        this.listener = (FindConsultantFragment.Listener) getActivity();
        this.listener.onToggleSearchViewVisibility(searchView.getVisibility() == View.VISIBLE);

        // The plain order icon stands for HIGHEST; any other order shows the ordered icon.
        ivOrder.setImageResource(consultantOrder == ConsultantOrder.HIGHEST ? R.drawable.ic_order
                : R.drawable.ic_ordered);

        // Example: availableOnly false with no specialties gives ic_filter; availableOnly true, or
        // one chosen specialty, gives ic_filtered.
        ivFilter.setImageResource(!availableOnly && specialties.isEmpty()
                ? R.drawable.ic_filter
                : R.drawable.ic_filtered);

        swipeRefreshLayout.setColorSchemeResources(R.color.primary, R.color.accent);
        swipeRefreshLayout.setOnRefreshListener(this);

        this.adapter = new FindConsultantAdapter(getActivity());
        this.recyclerView.setUpAsList();

        refreshRecyclerViewListener();

        this.recyclerView.setAdapter(adapter);
        this.adapter.setOnItemClickListener((view, position) ->
                onItemClicked(adapter.getData().get(position)));

        this.presenter = new FindConsultationPresenter(this);
        // The first load waits 400 ms instead of running at once.
        this.handler.postDelayed(loadConsultant, 400);

        // The search text box and clear image belong to SearchMentoringFragment's shared config,
        // so this fragment reacts to input it does not own.
        EditText searchText = SearchMentoringFragment.getConfig().getSearchText();

        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Each edit posts its own run 1500 ms later, which reads s at that moment and searches
            // with it. The null check skips runs that fire after onDestroyView has cleared the
            // presenter.
            @Override
            public void afterTextChanged(Editable s) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (presenter == null) {
                            return;
                        }
                        keyword = s.toString();
                        onSearchAction(keyword);
                    }
                }, 1500);
            }
        });

        // Clears the text, resets keyword to empty and searches at once. The setText also fires
        // the TextWatcher above, which searches again 1500 ms later with the empty text.
        SearchMentoringFragment.getConfig().getImageSearch()
                .setOnClickListener(v -> {
                    searchText.setText("");
                    keyword = "";
                    onSearchAction(keyword);
                });
    }

    /**
     * Swaps in a new scroll listener so any paging state the old one kept is dropped; callers use
     * this before reloading page 1.
     */
    private void refreshRecyclerViewListener() {
        recyclerView.removeOnScrollListener(recyclerListener);
        recyclerListener = new BenihRecyclerListener(
                (LinearLayoutManager) recyclerView.getLayoutManager()) {
            // Asks the presenter for the page after the one the listener reports, using the
            // filters current at scroll time.
            @Override
            public void onLoadMore(int page) {
                presenter.findConsultant(
                        availableOnly,
                        consultantOrder,
                        keyword,
                        specialties,
                        page + 1
                );
            }
        };
        recyclerView.addOnScrollListener(recyclerListener);
    }

    /**
     * Builds a profile dialog from a layout each time a list item is tapped. It expects the
     * consultant to have a gender and at least one specialty, because it calls equals on the
     * gender and takes the first specialty.
     */
    private void onItemClicked(Consultant consultant) {

        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_costum_proflie);

        CircularImageView cvProfile = (CircularImageView) dialog.findViewById(R.id.cvProfile);
        TextView tvNama = (TextView) dialog.findViewById(R.id.tvNama);
        TextView tvSpesialis = (TextView) dialog.findViewById(R.id.tvSpesialis);
        TextView tvJurusan = (TextView) dialog.findViewById(R.id.tvJurusan);
        TextView tvBalance = (TextView) dialog.findViewById(R.id.tvBalance);
        Button btnProflie = (Button) dialog.findViewById(R.id.btnProflie);
        Button btnMulaiMentor = (Button) dialog.findViewById(R.id.btnMulaiMentor);
        Button btnTopUp = (Button) dialog.findViewById(R.id.btnTopUp);

        btnTopUp.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), BuyCouponActivity.class));
        });

        // Only the exact string "female" picks the women placeholder; any other value gets the man
        // placeholder.
        cvProfile.setImageUrl(consultant.getImage(), consultant.getGender().equals("female") ? R.drawable.ph_thumbnail_women : R.drawable.ph_thumbnail_man);
        tvNama.setText(consultant.getFullname());
        tvSpesialis.setText(consultant.getSpecialties().get(0).getDescription());
        // Shows the locally cached balance; no fetch happens here.
        tvBalance.setText(CurrencyFormater.formatRp(LocalDataManager.getInstance().getAccountBalance()));
        btnProflie.setOnClickListener(v -> Consultation.startOpenProfile(getActivity(), consultant));
        btnMulaiMentor.setOnClickListener(v -> openPreChat(consultant));

        dialog.show();

    }

    /**
     * Records whether this consultant's pre-chat is free before the login check, so
     * openPreChatHere sees the right flag. Users who are not logged in or not verified get an
     * ErrorEvent, which onErrorHappen turns into the login dialog.
     */
    public void openPreChat(Consultant consultant) {
        if (consultant.isFreePrechat()) {
            LocalDataManager.getInstance().setFreePrechat(true);
        } else {
            LocalDataManager.getInstance().setFreePrechat(false);
        }
        if (!LocalDataManager.getInstance().isLogged()
                || !LocalDataManager.getInstance().getAccountInfo().isVerified()) {
            EventBus.getDefault().post(new ErrorEvent("LOGIN_NEEDED"));
        } else {
            openPreChatHere(consultant);
        }
    }

    /**
     * Skips the pre-chat dialog and calls the API directly when the stored settings say the dialog
     * is not needed or the chat is free; otherwise PreChatDialog fetches the room and calls back.
     */
    public void openPreChatHere(Consultant consultant) {
        if (!LocalDataManager.getInstance().isNeedToShowPreChatDialog()
                || LocalDataManager.getInstance().isFreePrechat()) {
            showLoading();
            QonsumerApi.getInstance().getPreChat(consultant.getId())
                    .compose(BenihScheduler.pluck().applySchedulers(BenihScheduler.Type.IO))
                    .compose(this.bindToLifecycle())
                    .subscribe(chatRoom -> {
                        openQiscusChatRoom(consultant, chatRoom);
                        dismissLoading();
                    }, throwable -> {
                        throwable.printStackTrace();
                        if (throwable.getMessage() != null && throwable.getMessage()
                                .contains("balance")) {
                            showTopUpDialog();
                        } else {
                            showError(throwable.getMessage());
                        }
                        dismissLoading();
                    });
        } else {
            PreChatDialog.newInstance(new PreChatDialog.Listener() {
                @Override
                public void startPreChat(ChatRoom chatRoom) {
                    openQiscusChatRoom(consultant, chatRoom);
                }

                @Override
                public void onBalanceNotEnough() {
                    showTopUpDialog();
                }
            }, consultant.getId()).show(getFragmentManager(), "PRE_CHAT");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showBalance();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Takes the keyword from et_search_mentor, not from the shared search text box.
     */
    @OnClick(R.id.icSearch)
    public void searchConsultant() {
        keyword = et_search_mentor.getText().toString();
        onSearchAction(keyword);
    }

    @OnClick(R.id.iv_order)
    public void openConsultantOrderDialog() {
        // The dialog gets the current order, and a chosen order triggers a full reload through
        // onRefresh; the icon is switched only through isResetActivated.
        ConsultantOrderDialog.newInstance(
                new ConsultantOrderDialog.Listener() {
                    @Override
                    public void isResetActivated(boolean isClicked) {

                        if (isClicked) {

                            ivOrder.setImageResource(R.drawable.ic_ordered);

                        } else {

                            ivOrder.setImageResource(R.drawable.ic_order);

                        }


                    }

                    @Override
                    public void statusOrder(ConsultantOrder consultantOrder) {

                        MentorFragment.this.consultantOrder = consultantOrder;
                        MentorFragment.this.onRefresh();

                    }
                }, consultantOrder
        ).show(getFragmentManager(), "ConsultantOrder");
    }

    @OnClick(R.id.iv_filter)
    public void openFilterView() {
        startActivityForResult(FilterConsultantActivity.generateIntent(getActivity(),
                availableOnly, specialties),
                REQUEST_FILTER);
    }

    @Override
    public void onRefresh() {
        adapter.clear();
        refreshRecyclerViewListener();
        presenter.findConsultant(
                availableOnly,
                consultantOrder,
                keyword,
                specialties,
                1
        );
    }

    /**
     * Hides the balance for users who are not logged in or not verified. Otherwise it shows the
     * cached value first, then fetches the current balance, stores it locally and updates the
     * text.
     */
    private void showBalance() {
        if (!LocalDataManager.getInstance().isLogged() ||
                !LocalDataManager.getInstance().getAccountInfo().isVerified()) {
            tvBalance.setVisibility(View.GONE);
        } else {
            tvBalance.setVisibility(View.VISIBLE);
            tvBalance.setText(String.format(getActivity().getString(R.string.find_consultant_fragment_current_balance),
                    CurrencyFormater.format(LocalDataManager.getInstance().getAccountBalance())));

            QonsumerApi.getInstance()
                    .getBalance()
                    .compose(BenihScheduler.pluck().applySchedulers(BenihScheduler.Type.IO))
                    .compose(this.bindToLifecycle())
                    .subscribe(balanceMap -> {
                        // Expects the response map to hold a "balance" entry.
                        Double balance = balanceMap.get("balance").getAsDouble();
                        LocalDataManager.getInstance().saveAccountBalance(balance);
                        tvBalance.setText(String.format(AndroidUtilities.getString(R.string.find_consultant_fragment_current_balance),
                                CurrencyFormater.format(balance)));
                    }, throwable -> {
                        throwable.printStackTrace();
                        showError(throwable.getMessage());
                    });
        }
    }

    /**
     * Whether to ask before calling depends on the SpecificAppConfig flag. When it is set, only
     * the positive button starts CallActivity with the event's call.
     */
    @Subscribe
    public void startCall(StartCallClickEvent startCallClickEvent) {
        if (SpecificAppConfig.SHOW_DIALOG_BEFORE_CALL_FIND_CONSULTATION) {
            new SimpleDialog.Builder()
                    .setTitle("You are initiating a call.")
                    .setMessage("Please note that you will incur the fee stated at the top of this chat room.")
                    .setPositiveButtonListener(dialog -> {
                        startActivity(CallActivity.generateIntent(getActivity(), startCallClickEvent.getCall()));
                        dialog.dismiss();
                    })
                    .setNegativeButtonListener(dialog -> ((DialogFragment) dialog).dismiss())
                    .setPositiveText("Call")
                    .build()
                    .show(getFragmentManager(), "INITIATE_CALL");
        } else {
            startActivity(CallActivity.generateIntent(getActivity(), startCallClickEvent.getCall()));
        }
    }

    /**
     * Handles pre-chat requests posted on EventBus. It follows the same direct-or-dialog choice as
     * openPreChatHere but skips the login check and does not update the free pre-chat flag, so it
     * uses whatever flag was last stored.
     */
    @Subscribe
    public void openPreChat(OpenPreChatEvent openPreChatEvent) {
        Consultant consultant = openPreChatEvent.getConsultant();
        if (!LocalDataManager.getInstance().isNeedToShowPreChatDialog()
                || LocalDataManager.getInstance().isFreePrechat()) {
            showLoading();
            QonsumerApi.getInstance()
                    .getPreChat(consultant.getId())
                    .compose(BenihScheduler.pluck().applySchedulers(BenihScheduler.Type.IO))
                    .compose(this.bindToLifecycle())
                    .subscribe(chatRoom -> {
                        openQiscusChatRoom(consultant, chatRoom);
                        dismissLoading();

                    }, throwable -> {
                        throwable.printStackTrace();
                        if (throwable.getMessage() != null && throwable.getMessage().contains("balance")) {
                            showTopUpDialog();
                        } else {
                            showError(throwable.getMessage());
                        }
                        dismissLoading();
                    });
        } else {
            PreChatDialog.newInstance(
                    new PreChatDialog.Listener() {
                        @Override
                        public void startPreChat(ChatRoom chatRoom) {
                            openQiscusChatRoom(consultant, chatRoom);
                        }

                        @Override
                        public void onBalanceNotEnough() {
                            showTopUpDialog();
                        }
                    },
                    consultant.getId()
            ).show(getFragmentManager(), "PRE_CHAT");
        }
    }

    /**
     * Builds the Qiscus room on the IO thread for the consultant's SDK email, then builds the
     * activity intent on the main thread, which also carries the app's own ChatRoom. The
     * subscription ends when the fragment is destroyed.
     */
    private void openQiscusChatRoom(Consultant consultant, ChatRoom chatRoom) {
        Qiscus.buildChatRoomWith(consultant.getSdkEmail())
                .withTitle(consultant.getFullname())
                .build()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .map(qiscusChatRoom -> ChatroomQiscusActivity.generateIntent(getActivity(), qiscusChatRoom,
                        chatRoom))
                .subscribe(intent -> {
                    startActivity(intent);
                }, throwable -> {
                    throwable.printStackTrace();
                    // HTTP errors show the raw error body from the server; if reading the body
                    // fails, that failure is only logged. IO errors count as connection failures,
                    // and anything else gets a generic message.
                    if (throwable instanceof HttpException) {
                        HttpException e = (HttpException) throwable;
                        try {
                            showError(e.response()
                                    .errorBody()
                                    .string());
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

    /**
     * Cancelling does nothing, so the user stays on the current screen.
     */
    private void showTopUpDialog() {
        TopUpNeededDialog.newInstance(
                new TopUpNeededDialog.Listener() {
                    @Override
                    public void openTopUp() {
                        startActivity(new Intent(getActivity(), TopUpActivity.class));
                    }

                    @Override
                    public void onCancelled() {

                    }
                }
        ).show(getFragmentManager(), "TopUp Needed");
    }

    @Subscribe
    public void onErrorHappen(ErrorEvent errorEvent) {
        // "LOGIN_NEEDED" is the marker openPreChat posts; every other message is shown as a toast.
        if (errorEvent.getErrorMessage()
                .equals("LOGIN_NEEDED")) {
            LoginNeededDialog
                    .newInstance()
                    .show(getFragmentManager(), "LoginNeeded");
        } else {
            showError(errorEvent.getErrorMessage());
        }
    }

    @Override
    public void showError(String errorMessage) {
        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        try {
            swipeRefreshLayout.setRefreshing(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismissLoading() {
        // Also hides the bottom progress bar that showLoadMoreLoading shows, so a single call
        // clears both kinds of loading.
        try {
            swipeRefreshLayout.setRefreshing(false);
            progressBar.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showConsultant(List<Consultant> consultants) {
        adapter.addOrUpdate(consultants);
        try {
            if (adapter.getData()
                    .isEmpty() && consultants.isEmpty()) {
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
        searchView.setSearchBarTitle(keyword);
        BenihWorker.pluck()
                .doInNewThread(() -> LocalDataManager.getInstance().addKeywordHistory(keyword))
                .compose(this.bindToLifecycle())
                .subscribe(o -> {
                }, throwable -> {
                    throwable.printStackTrace();
                });

        adapter.clear();
        refreshRecyclerViewListener();
        presenter.findConsultant(
                availableOnly,
                consultantOrder,
                keyword,
                specialties,
                1
        );
    }

    @Override
    public void onDestroyView() {
        hideSearchView();
        super.onDestroyView();
        handler.removeCallbacks(loadConsultant);
        presenter.detachView();
        presenter = null;
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FILTER && resultCode == Activity.RESULT_OK) {
            availableOnly = data.getBooleanExtra(FilterConsultantActivity.KEY_AVAILABLE_ONLY, false);
            specialties = data.getParcelableArrayListExtra(FilterConsultantActivity.KEY_SELECTED_SPECIALTIES);

            ivFilter.setImageResource(!availableOnly && specialties.isEmpty()
                    ? R.drawable.ic_filter
                    : R.drawable.ic_filtered);

            onRefresh();
        }
    }

    /**
     * Hides the floating search view, clears the keyword, tells the activity the search view is
     * hidden, and reloads the unfiltered-by-keyword list.
     */
    public void hideSearchView() {
        searchView.setVisibility(View.GONE);
        this.keyword = "";
        this.listener.onToggleSearchViewVisibility(false);
        onRefresh();
    }
}
