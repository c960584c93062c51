/*
 * Lets the user pick a specialty from a server-loaded list and then browse the consultants that
 * match it, narrowed by a search field taken from SearchMentoringFragment's config. Typing in that
 * field or choosing a specialty clears the results, replaces the paging scroll listener and asks
 * the presenter for page 1. The presenter returns each page through showConsultantFilter. Every
 * query, including load-more, reads the shared fields keyword, specialtiesFilter, consultantOrder
 * and availableOnly at the moment it is sent. Tapping a consultant opens a profile dialog whose
 * start button runs a login check, then either a pre-chat dialog or a direct pre-chat request, and
 * finally opens the Qiscus chat room activity.
 */
package com.evtetra.mentoring.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qiscus.sdk.Qiscus;
import com.evtetra.mentoring.Consultation;
import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.local.LocalDataManager;
import com.evtetra.mentoring.data.model.ChatRoom;
import com.evtetra.mentoring.data.model.Consultant;
import com.evtetra.mentoring.data.model.ConsultantOrder;
import com.evtetra.mentoring.data.model.Specialty;
import com.evtetra.mentoring.data.remote.QonsumerApi;
import com.evtetra.mentoring.event.ErrorEvent;
import com.evtetra.mentoring.presenter.FindConsultationPresenter;
import com.evtetra.mentoring.ui.ChatroomQiscusActivity;
import com.evtetra.mentoring.ui.TopUpActivity;
import com.evtetra.mentoring.ui.adapter.FilterSearchAdapter;
import com.evtetra.mentoring.ui.adapter.FindConsultantAdapter;
import com.evtetra.mentoring.ui.adapter.SpecialtyAdapter;
import com.evtetra.mentoring.ui.dialog.PreChatDialog;
import com.evtetra.mentoring.ui.dialog.TopUpNeededDialog;
import com.evtetra.mentoring.ui.view.CircularImageView;
import com.evtetra.mentoring.util.CurrencyFormater;
import com.trello.rxlifecycle.android.FragmentEvent;

import id.zelory.benih.ui.fragment.BenihFragment;
import id.zelory.benih.ui.view.BenihRecyclerListener;
import id.zelory.benih.ui.view.BenihRecyclerView;
import id.zelory.benih.util.BenihScheduler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FilterMentorFragment extends BenihFragment implements SwipeRefreshLayout.OnRefreshListener,
        FindConsultationPresenter.View {

    @BindView(R.id.rvSpeciality) BenihRecyclerView rvSpeciality;
    @BindView(R.id.rvProfile) BenihRecyclerView rvProfile;
    @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.swipeLayoutProfile) SwipeRefreshLayout swipeLayoutProfile;
    @BindView(R.id.llDetail) LinearLayout llDetail;
    @BindView(R.id.noResult) RelativeLayout noResult;
    @BindView(R.id.tvSpesialis) TextView tvSpesialis;

    private FindConsultationPresenter presenter;

    private Unbinder unbinder;

    private SpecialtyAdapter specialtyAdapter;
    private FilterSearchAdapter filterSearchAdapter;
    private FindConsultantAdapter findConsultantAdapter;

    private BenihRecyclerListener recyclerListener;

    private EditText searchText;
    private TextWatcher searchWatcher;

    private String keyword = "";
    private boolean availableOnly;

    private Runnable loadSpecialties = this::loadSpecialties;
    private List<Specialty> specialties = new ArrayList<>();
    /**
     * Each specialty click clears this list and adds one entry, so it holds at most one specialty.
     * It stays empty until the first click.
     */
    private List<Specialty> specialtiesFilter = new ArrayList<>();
    /**
     * Default sort order, passed unchanged to every consultant query.
     */
    private ConsultantOrder consultantOrder = ConsultantOrder.HIGHEST;

    @Override
    protected int getResourceLayout() {
        return R.layout.fragment_mentor_search_filter;
    }

    @Override
    protected void onViewReady(@Nullable Bundle savedInstanceState) {
        // Views must be bound before anything below touches them. The unbinder is kept so
        // onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, getView());
        presenter = new FindConsultationPresenter(this);

        rvSpeciality.setUpAsList();
        filterSearchAdapter = new FilterSearchAdapter(getActivity());
        rvSpeciality.setAdapter(filterSearchAdapter);

        rvProfile.setUpAsList();
        findConsultantAdapter = new FindConsultantAdapter(getActivity());
        rvProfile.setAdapter(findConsultantAdapter);

        // The field belongs to another fragment, so the watcher added below must be removed in
        // onDestroyView. Otherwise edits would keep reaching this fragment after its views are
        // unbound.
        searchText = SearchMentoringFragment.getConfig().getSearchText();
        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit starts a fresh page-1 query. The results are cleared first so that
                // addOrUpdate in showConsultantFilter starts from an empty list. A new scroll
                // listener restarts its page count.
                keyword = s.toString();
                findConsultantAdapter.clear();
                refreshRecyclerViewListener();
                presenter.findConsultantFilter(availableOnly, consultantOrder, keyword, specialtiesFilter, 1);
            }
        };
        searchText.addTextChangedListener(searchWatcher);

        loadSpecialties();

        swipeRefreshLayout.setOnRefreshListener(() -> loadSpecialties());

        filterSearchAdapter.setOnItemClickListener((view, position) -> {
            // The position indexes the adapter's current data, so a reload of the list changes
            // which specialty a position refers to.
            Specialty specialty = filterSearchAdapter.getData().get(position);
            specialtiesFilter.clear();
            specialtiesFilter.add(specialty);
            tvSpesialis.setText(specialty.getTitle());
            // Specialty items are only clickable while the list is showing, so this switches to
            // the results view and starts its spinner. Results of a name typed meanwhile are cleared.
            listenerProfile();
            findConsultantAdapter.clear();
            refreshRecyclerViewListener();
            presenter.findConsultantFilter(availableOnly, consultantOrder, keyword, specialtiesFilter, 1);
        });

        // Acts as the back control from the results. Because llDetail is visible here,
        // listenerProfile hides the results and shows the specialty list again. The keyword and
        // the chosen specialty are kept.
        llDetail.setOnClickListener(v -> {

            noResult.setVisibility(View.GONE);
            findConsultantAdapter.clear();
            listenerProfile();

        });

        findConsultantAdapter.setOnItemClickListener((view, position) ->
                onItemClicked(findConsultantAdapter.getData().get(position)));


    }

    /**
     * A new Dialog is built on every tap and filled from the tapped consultant.
     */
    private void onItemClicked(Consultant consultant) {
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_costum_proflie);
        CircularImageView cvProfile = dialog.findViewById(R.id.cvProfile);
        TextView tvNama = dialog.findViewById(R.id.tvNama);
        TextView tvSpesialis = dialog.findViewById(R.id.tvSpesialis);
        TextView tvJurusan = dialog.findViewById(R.id.tvJurusan);
        TextView tvBalance = dialog.findViewById(R.id.tvBalance);
        Button btnProflie = dialog.findViewById(R.id.btnProflie);
        Button btnMulaiMentor = dialog.findViewById(R.id.btnMulaiMentor);

        // Any gender value other than "female" gets the male placeholder.
        cvProfile.setImageUrl(consultant.getImage(),consultant.getGender().equals("female")
                ? R.drawable.ph_thumbnail_women : R.drawable.ph_thumbnail_man);
        tvNama.setText(consultant.getFullname());
        // Only the first specialty's description is shown, so the consultant's specialty list must
        // have at least one entry.
        tvSpesialis.setText(consultant.getSpecialties().get(0).getDescription());
        // The balance comes from locally stored account data, not from a request.
        tvBalance.setText(CurrencyFormater.formatRp(LocalDataManager.getInstance().getAccountBalance()));
        btnProflie.setOnClickListener(v -> Consultation.startOpenProfile(getActivity(), consultant));

        btnMulaiMentor.setOnClickListener(v -> {

            openPreChat(consultant);

        });

        dialog.show();
    }

    public void openPreChat(Consultant consultant) {
        // The free flag is stored locally first because openPreChatHere reads it back from
        // LocalDataManager rather than from the consultant.
        if (consultant.isFreePrechat()) LocalDataManager.getInstance().setFreePrechat(true);
        else LocalDataManager.getInstance().setFreePrechat(false);

        // The user must be both logged in and verified. Otherwise a LOGIN_NEEDED ErrorEvent is
        // posted on the default EventBus for a subscriber elsewhere to handle.
        if (LocalDataManager.getInstance().isLogged() && LocalDataManager.getInstance().getAccountInfo().isVerified()) {
            openPreChatHere(consultant);
        } else {
            EventBus.getDefault().post(new ErrorEvent("LOGIN_NEEDED"));
        }
    }

    public void openPreChatHere(Consultant consultant) {
        // The confirmation dialog appears only when the setting asks for it and the pre-chat is
        // not free. The dialog receives the consultant id and reports back either a chat room or a
        // balance shortfall.
        if (LocalDataManager.getInstance().isNeedToShowPreChatDialog() && !LocalDataManager.getInstance().isFreePrechat()) {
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
        } else {
            showLoading();
            // bindToLifecycle ties the request to the fragment's lifecycle, so its callbacks stop
            // once that lifecycle ends.
            QonsumerApi.getInstance()
                    .getPreChat(consultant.getId())
                    .compose(BenihScheduler.pluck().applySchedulers(BenihScheduler.Type.IO))
                    .compose(bindToLifecycle())
                    .subscribe(chatRoom -> {
                        openQiscusChatRoom(consultant, chatRoom);
                        dismissLoading();
                    }, throwable -> {
                        throwable.printStackTrace();
                        // The error is chosen by message text. For example, a message containing
                        // "balance", such as "not enough balance", opens the top-up dialog. A null
                        // message goes to showError.
                        if (throwable.getMessage() != null && throwable.getMessage().contains("balance")) {
                            showTopUpDialog();
                        } else {
                            showError(throwable.getMessage());
                        }
                        dismissLoading();
                    });
        }
    }

    private void showTopUpDialog() {
        // Opening top-up starts TopUpActivity. Cancelling does nothing.
        TopUpNeededDialog.newInstance(new TopUpNeededDialog.Listener() {
            @Override
            public void openTopUp() {
                startActivity(new Intent(getActivity(), TopUpActivity.class));
            }

            @Override
            public void onCancelled() {

            }
        }).show(getFragmentManager(), "TopUp Needed");
    }

    private void openQiscusChatRoom(Consultant consultant, ChatRoom chatRoom) {
        // The Qiscus room is keyed by the consultant's SDK email and built on the io scheduler. It
        // is then mapped on the main thread into an intent that carries both the Qiscus room and
        // the app's ChatRoom. bindUntilEvent stops the chain once the fragment is destroyed.
        Qiscus.buildChatRoomWith(consultant.getSdkEmail())
                .withTitle(consultant.getFullname())
                .build()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .map(qiscusChatRoom -> ChatroomQiscusActivity.generateIntent(getActivity(), qiscusChatRoom, chatRoom))
                .subscribe(this::startActivity, throwable -> {
                    throwable.printStackTrace();
                    // An HttpException shows the server's error body. If reading that body fails,
                    // only the stack trace is printed. An IOException shows a connection message,
                    // and anything else shows a generic one.
                    if (throwable instanceof HttpException) {
                        HttpException e = (HttpException) throwable;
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

    private void refreshRecyclerViewListener() {
        // The old listener is removed first so that two listeners never request pages for the same
        // list. The new one starts counting from the beginning, which matches the cleared adapter.
        rvProfile.removeOnScrollListener(recyclerListener);
        // The cast relies on rvProfile having a LinearLayoutManager. onLoadMore asks for the page
        // after the one the listener reports and reads the filter fields at that time, so later
        // edits apply to further pages.
        recyclerListener = new BenihRecyclerListener((LinearLayoutManager) rvProfile.getLayoutManager()) {
            @Override
            public void onLoadMore(int currentPage) {
                presenter.findConsultantFilter(availableOnly, consultantOrder, keyword, specialtiesFilter, currentPage + 1);
            }
        };
        rvProfile.addOnScrollListener(recyclerListener);
    }

    // Switches between the specialty list and the consultant results.
    private void listenerProfile() {
        // llDetail's visibility is the only record of which view is showing: GONE means the
        // specialty list. Entering the results starts their spinner, and showConsultantFilter
        // stops it.
        if (llDetail.getVisibility() == View.GONE) {
            llDetail.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setVisibility(View.GONE);
            swipeLayoutProfile.setVisibility(View.VISIBLE);
            swipeLayoutProfile.setRefreshing(true);
        } else {
            llDetail.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            swipeLayoutProfile.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The watcher is removed from the other fragment's field before the views are unbound. The
        // presenter is detached and dropped so it stops calling back.
        searchText.removeTextChangedListener(searchWatcher);
        presenter.detachView();
        presenter = null;
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void showError(String message) {
    }

    /**
     * The spinner is stopped on both success and failure. On failure the error is only printed and
     * the current list is left in place.
     */
    final void loadSpecialties() {
        swipeRefreshLayout.setRefreshing(true);
        QonsumerApi.getInstance()
                .listSpecialty()
                .compose(BenihScheduler.pluck().applySchedulers(BenihScheduler.Type.IO))
                .compose(bindToLifecycle())
                .subscribe(specialties -> {
                    // A successful load replaces the stored list and the adapter contents
                    // entirely.
                    this.specialties = specialties;
                    filterSearchAdapter.clear();
                    filterSearchAdapter.add(specialties);
                    swipeRefreshLayout.setRefreshing(false);
                }, throwable -> {
                    throwable.printStackTrace();
                    swipeRefreshLayout.setRefreshing(false);
                });
    }

    @Override
    public void showConsultant(List<Consultant> consultants) {

    }

    @Override
    public void showConsultantFilter(List<Consultant> consultants) {
        // Each page is merged into the existing results. "No result" is shown only when both the
        // adapter and the incoming page are empty and the results view is visible. An empty
        // load-more page after earlier results therefore keeps them showing, and a late response
        // after going back shows nothing.
        findConsultantAdapter.addOrUpdate(consultants);
        try {
            if (findConsultantAdapter.getData().isEmpty() && consultants.isEmpty() && llDetail.getVisibility() == View.VISIBLE)
                noResult.setVisibility(View.VISIBLE);
            else
                noResult.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The results spinner stops for every delivered page, whether or not it was empty.
        swipeLayoutProfile.setRefreshing(false);
    }

    @Override
    public void showLoadMoreLoading() {

    }
}
