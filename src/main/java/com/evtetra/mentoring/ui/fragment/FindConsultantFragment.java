/*
 * Shows a paged, pull-to-refresh list of consultants and takes a tapped consultant either to a
 * profile screen or through a pre-chat step into a Qiscus chat room. The query state lives in
 * fields: order, keyword, specialties and the available-only flag. Every reload path sends those
 * same values plus a page number to the presenter. The presenter answers through the View
 * callbacks showConsultant, showLoading, dismissLoading and showError. The host activity must
 * implement Listener, and EventBus events for calls, pre-chat and errors reach this fragment only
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
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.evtetra.mentoring.ui.CallActivity;
import com.evtetra.mentoring.ui.ChatroomQiscusActivity;
import com.evtetra.mentoring.ui.ConsultantProfileActivity;
import com.evtetra.mentoring.ui.FilterConsultantActivity;
import com.evtetra.mentoring.ui.SearchMentoringActivity;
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

public class FindConsultantFragment extends BenihFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        FindConsultationPresenter.View,
        FloatingSearchView.OnSearchListener {

  /**
   * Request code sent with the filter screen and matched in onActivityResult to read the chosen
   * filters back.
   */
  private static final int REQUEST_FILTER = 1;

  @BindView(R.id.rvConsultant)
  BenihRecyclerView recyclerView;

  @BindView(R.id.swipe_refresh_layout)
  SwipeRefreshLayout swipeRefreshLayout;

  @BindView(R.id.progressBar)
  ProgressBar progressBar;

  @BindView(R.id.view_search)
  FloatingSearchView searchView;

  @BindView(R.id.etSearch)
  TextView etSearch;

  @BindView(R.id.no_result)
  LinearLayout noResult;

  @BindView(R.id.ic_search)
  ImageView icSearch;

  @BindView(R.id.card_view_search)
  CardView cvSearch;

  @BindView(R.id.iv_filter)
  BenihImageView ivFilter;

  @BindView(R.id.ivOrder)
  BenihImageView ivOrder;

  @BindView(R.id.tv_balance)
  TextView tvBalance;

  /**
   * Set by ButterKnife.bind in onViewReady and released in onDestroyView, after which the bound
   * views must not be touched.
   */
  private Unbinder unbinder;

  /**
   * Replaced on every refresh or new search so that paging counts again from the first page; the
   * previous instance is removed from the list first so two listeners never page at once.
   */
  private BenihRecyclerListener recyclerListener;

  /**
   * The host activity, cast in onViewReady; hideSearchView reports search-bar visibility through
   * it.
   */
  private Listener listener;

  /**
   * Search term passed to every presenter request; hideSearchView resets it to empty.
   */
  private String keyword = "";

  private FindConsultantAdapter adapter;

  /**
   * Filter flag returned by FilterConsultantActivity; together with a non-empty specialty list it
   * switches the filter icon to ic_filtered.
   */
  private boolean availableOnly;

  private Handler handler = new Handler();

  /**
   * First-page request that onViewReady posts with a delay; onDestroyView removes it so it cannot
   * run after the presenter has been set to null.
   */
  private Runnable loadConsultant = () -> {
    this.presenter.findConsultant(availableOnly, this.consultantOrder, keyword, this.specialties, 1);
  };

  private FindConsultationPresenter presenter;
  /**
   * HIGHEST shows the ic_order icon, and any other order shows ic_ordered.
   */
  private ConsultantOrder consultantOrder = ConsultantOrder.HIGHEST;

  /**
   * Replaced wholesale by the list returned from the filter screen.
   */
  private List<Specialty> specialties = new ArrayList<>();

  @Override
  protected int getResourceLayout() {
    return R.layout.fragment_find_consultant;
  }

  @Override
  protected void onViewReady(@Nullable Bundle savedInstanceState) {

    Log.d("FindConsultation", "onViewReady: FindConsultation");
    // Views are looked up in the host activity's view hierarchy, with this fragment as the binding
    // target.
    unbinder = ButterKnife.bind(this, getActivity());

    Activity activity = getActivity();
    // Fails fast when the host cannot receive search-visibility callbacks, because later code
    // calls listener without checking it.
    if (activity == null || !(activity instanceof Listener)) {
      throw new RuntimeException(
              "Please implement FindConsultantFragment.Listener to use FindConsultantFragment");
    }
    listener = (Listener) getActivity();

    listener.onToggleSearchViewVisibility(searchView.getVisibility() == View.VISIBLE);


    // Icons are redrawn from the fields, so a fresh instance with default values shows ic_order
    // and ic_filter.
    ivOrder.setImageResource(consultantOrder == ConsultantOrder.HIGHEST
            ? R.drawable.ic_order
            : R.drawable.ic_ordered);
    ivFilter.setImageResource(availableOnly || !specialties.isEmpty() ? R.drawable.ic_filtered
            : R.drawable.ic_filter);

    swipeRefreshLayout.setColorSchemeResources(R.color.primary, R.color.accent);
    swipeRefreshLayout.setOnRefreshListener(this);

    adapter = new FindConsultantAdapter(getActivity());

    recyclerView.setUpAsList();
    // Installs the paging scroll listener before the adapter is attached.
    refreshRecyclerViewListener();
    recyclerView.setAdapter(adapter);

    adapter.setOnItemClickListener(
            (view, position) -> onItemClicked(adapter.getData()
                    .get(position)));

    presenter = new FindConsultationPresenter(this);
    // The initial page-1 load runs 400 ms after the view is ready, not immediately.
    handler.postDelayed(loadConsultant, 400);
    etSearch.setOnClickListener(view -> searchConsultantEdit());
  }

  private void refreshRecyclerViewListener() {
    recyclerView.removeOnScrollListener(recyclerListener);
    // Each load-more asks for one past the page number the listener reports; a reported 1 requests
    // page 2, because page 1 came from the initial load or a refresh.
    recyclerListener = new BenihRecyclerListener((LinearLayoutManager) recyclerView.getLayoutManager()) {
      @Override
      public void onLoadMore(int currentPage) {
        presenter.findConsultant(availableOnly, consultantOrder, keyword, specialties, currentPage + 1);
      }
    };
    recyclerView.addOnScrollListener(recyclerListener);
  }

  private void onItemClicked(Consultant consultant) {

    // A quick-look dialog is built fresh on every tap, with a profile button and a start-mentoring
    // button.
    final Dialog dialog = new Dialog(getActivity());
    dialog.setContentView(R.layout.dialog_costum_proflie);

    CircularImageView cvProfile = dialog.findViewById(R.id.cvProfile);
    TextView tvNama = dialog.findViewById(R.id.tvNama);
    TextView tvSpesialis = dialog.findViewById(R.id.tvSpesialis);
    TextView tvJurusan = dialog.findViewById(R.id.tvJurusan);
    TextView tvBalance = dialog.findViewById(R.id.tvBalance);
    Button btnProflie = dialog.findViewById(R.id.btnProflie);
    Button btnMentor = dialog.findViewById(R.id.btnMulaiMentor);

    // A gender of exactly "female" selects the women placeholder and any other value selects the
    // man placeholder; getGender must not return null, since equals is called on it.
    cvProfile.setImageUrl(consultant.getImage(), consultant.getGender().equals("female")
            ? R.drawable.ph_thumbnail_women
            : R.drawable.ph_thumbnail_man);

    tvNama.setText(consultant.getFullname());

    // Only the first specialty is shown, so the consultant needs at least one.
    tvSpesialis.setText(consultant.getSpecialties().get(0).getDescription());

    // Shows the locally cached balance without fetching it again.
    tvBalance.setText(CurrencyFormater.formatRp(LocalDataManager.getInstance().getAccountBalance()));

    btnProflie.setOnClickListener(view -> startActivity(ConsultantProfileActivity.generateIntent(getActivity(),consultant)));

    // The mentoring button goes through openPreChat, so the login and verification check applies.
    btnMentor.setOnClickListener(view -> openPreChat(consultant));

    dialog.show();

  }

  /**
   * Stores the consultant's free-prechat flag in LocalDataManager, where openPreChatHere reads it
   * to skip the paid pre-chat dialog. A user who is not both logged in and verified gets a
   * LOGIN_NEEDED ErrorEvent instead, which onErrorHappen turns into the login dialog.
   */
  public void openPreChat(Consultant consultant) {

    if (consultant.isFreePrechat()) {
      LocalDataManager.getInstance().setFreePrechat(true);
    } else {
      LocalDataManager.getInstance().setFreePrechat(false);
    }
    if (LocalDataManager.getInstance().isLogged() && LocalDataManager.getInstance()
            .getAccountInfo()
            .isVerified()) {
      openPreChatHere(consultant);

    } else {
      EventBus.getDefault().post(new ErrorEvent("LOGIN_NEEDED"));
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    showBalance();
    // The guard keeps register from running twice for the same subscriber when the fragment is
    // already registered.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Events posted while paused are not delivered here.
    EventBus.getDefault().unregister(this);
  }


  @OnClick(R.id.ic_search)
  public void searchConsultant() {
    startActivity(new Intent(getActivity(), SearchMentoringActivity.class));
  }

  /**
   * Same target as the search icon; onViewReady wires it to the etSearch click.
   */
  public void searchConsultantEdit() {
    startActivity(new Intent(getActivity(), SearchMentoringActivity.class));
  }

  @OnClick(R.id.ivOrder)
  public void openConsultantOrderDialog() {

    // The dialog's isResetActivated callback only swaps the icon, while statusOrder stores the
    // chosen order and reloads from page 1.
    ConsultantOrderDialog.newInstance(new ConsultantOrderDialog.Listener() {
      @Override
      public void isResetActivated(boolean resetActivated) {
        if (resetActivated) {
          ivOrder.setImageResource(R.drawable.ic_ordered);
        } else {
          ivOrder.setImageResource(R.drawable.ic_order);
        }
      }

      @Override
      public void statusOrder(ConsultantOrder selectedOrder) {
        consultantOrder = selectedOrder;
        onRefresh();
      }
    },consultantOrder).show(getFragmentManager(), "ConsultantOrder");
  }

  @OnClick(R.id.iv_filter)
  public void openFilterView() {
    // Passes the current filters so the filter screen opens with them preselected; the result
    // comes back in onActivityResult.
    startActivityForResult(FilterConsultantActivity.generateIntent(getActivity(),
            availableOnly,
            specialties), REQUEST_FILTER);
  }

  @Override
  public void onRefresh() {
    // Empties the list and resets paging before asking for page 1 with the current query fields.
    adapter.clear();
    refreshRecyclerViewListener();
    presenter.findConsultant(availableOnly, consultantOrder, keyword, specialties, 1);
  }

  private void showBalance() {
    // For a logged-in, verified user, the cached balance is shown at once, then fetched from the
    // server; on success the new value is saved locally and redrawn. Otherwise the balance view is
    // hidden.
    if (LocalDataManager.getInstance().isLogged() && LocalDataManager.getInstance()
            .getAccountInfo()
            .isVerified()) {
      tvBalance.setVisibility(View.VISIBLE);
      tvBalance.setText(String.format(getActivity().getString(R.string.find_consultant_fragment_current_balance),
              CurrencyFormater.format(LocalDataManager.getInstance().getAccountBalance())));

      QonsumerApi.getInstance()
              .getBalance()
              .compose(BenihScheduler.pluck().applySchedulers(BenihScheduler.Type.IO))
              .compose(bindToLifecycle())
              .subscribe(o -> {
                JsonObject balanceMap = (JsonObject) o;
                // Expects the response object to carry a numeric "balance" field.
                Double balance = balanceMap.get("balance").getAsDouble();
                LocalDataManager.getInstance().saveAccountBalance(balance);
                tvBalance.setText(String.format(AndroidUtilities.getString(R.string.find_consultant_fragment_current_balance),
                        CurrencyFormater.format(balance)));

              }, throwable -> {
                ((Throwable) throwable).printStackTrace();
                showError(((Throwable) throwable).getMessage());
              });
    } else {
      tvBalance.setVisibility(View.GONE);
    }
  }

  @Subscribe
  public void startCall(StartCallClickEvent startCallClickEvent) {
    // A config flag decides whether the user must confirm the fee before CallActivity starts.
    if (SpecificAppConfig.SHOW_DIALOG_BEFORE_CALL_FIND_CONSULTATION) {
      new SimpleDialog.Builder()
              .setTitle("You are initiating a call.")
              .setMessage("Please note that you will incur the fee stated at the top of this chat room.")
              .setPositiveButtonListener(dialog -> {
                startActivity(CallActivity.generateIntent(getActivity(),
                        startCallClickEvent.getCall()));
                dialog.dismiss();
              })
              .setNegativeButtonListener(dialog -> ((DialogFragment) dialog).dismiss())
              .setPositiveText("Call")
              .build()
              .show(getFragmentManager(), "INITIATE_CALL");
    } else {
      startActivity(CallActivity.generateIntent(getActivity(),
              startCallClickEvent.getCall()));
    }
  }

  /**
   * Shows PreChatDialog when the setting requires it and the pre-chat is not free. Otherwise it
   * requests the pre-chat room directly while the refresh spinner shows. For example, a consultant
   * with free prechat set by openPreChat always takes the direct request.
   */
  public void openPreChatHere(Consultant consultant) {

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
      QonsumerApi.getInstance().getPreChat(consultant.getId())
              .compose(BenihScheduler.pluck().applySchedulers(BenihScheduler.Type.IO))
              .compose(bindToLifecycle())
              .subscribe(o -> {
                ChatRoom chatRoom = o;
                openQiscusChatRoom(consultant, chatRoom);
                dismissLoading();
              }, throwable -> {
                ((Throwable) throwable).printStackTrace();
                String message = ((Throwable) throwable).getMessage();
                // An error message containing "balance" is treated as insufficient funds and
                // offers top-up; any other message, including a null one, is shown as a toast.
                if (message != null && message.contains("balance")) {
                  showTopUpDialog();
                } else {
                  showError(((Throwable) throwable).getMessage());
                }
                dismissLoading();
              });
    }
  }

  /**
   * Runs the same pre-chat flow as openPreChatHere for a consultant carried by an event, without
   * the login check or the free-prechat update.
   */
  @Subscribe
  public void openPreChat(OpenPreChatEvent openPreChatEvent) {

    Consultant consultant = openPreChatEvent.getConsultant();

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
      QonsumerApi.getInstance().getPreChat(consultant.getId())
              .compose(BenihScheduler.pluck().applySchedulers(BenihScheduler.Type.IO))
              .compose(bindToLifecycle())
              .subscribe(o -> {
                ChatRoom chatRoom = o;
                openQiscusChatRoom(consultant, chatRoom);
                dismissLoading();
              }, throwable -> {
                ((Throwable) throwable).printStackTrace();
                String message = ((Throwable) throwable).getMessage();
                if (message != null && message.contains("balance")) {
                  showTopUpDialog();
                } else {
                  showError(((Throwable) throwable).getMessage());
                }
                dismissLoading();
              });
    }
  }

  /**
   * Builds the Qiscus room keyed by the consultant's SDK email on an IO thread and turns it into a
   * ChatroomQiscusActivity intent on the main thread. The chain stops at the fragment's DESTROY
   * event. HTTP errors show the server's error body, network errors show a connection message, and
   * anything else shows a generic one.
   */
  private void openQiscusChatRoom(Consultant consultant, ChatRoom chatRoom) {

    Qiscus.buildChatRoomWith(consultant.getSdkEmail())
            .withTitle(consultant.getFullname())
            .build()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .map(qiscusChatRoom -> ChatroomQiscusActivity.generateIntent(getActivity(),
                      qiscusChatRoom,
                      chatRoom))
            .subscribe(intent -> {
              startActivity(intent);
            }, throwable -> {
              throwable.printStackTrace();
              if (throwable instanceof HttpException) {
                HttpException e = (HttpException) throwable;
                try {
                  // Reading the error body can itself throw IOException, in which case it is only
                  // printed and no toast appears.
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
    TopUpNeededDialog.newInstance(new TopUpNeededDialog.Listener() {
      @Override
      public void openTopUp() {
        startActivity(new Intent(getActivity(), TopUpActivity.class));
      }

      // Cancelling the top-up offer does nothing.
      @Override
      public void onCancelled() {

      }
    }).show(getFragmentManager(), "TopUp Needed");
  }

  @Subscribe
  public void onErrorHappen(ErrorEvent errorEvent) {
    // "LOGIN_NEEDED" is the marker that openPreChat posts; any other message is shown as a toast.
    if (errorEvent.getErrorMessage().equals("LOGIN_NEEDED")) {
      LoginNeededDialog.newInstance()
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
    // Any exception from the refresh view is printed and otherwise ignored.
    try {
      swipeRefreshLayout.setRefreshing(true);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void dismissLoading() {
    try {
      swipeRefreshLayout.setRefreshing(false);
      // One call ends both the pull-to-refresh spinner and the load-more progress bar.
      progressBar.setVisibility(View.GONE);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void showConsultant(List<Consultant> consultants) {
    // New items are merged into the adapter; the no-result view appears only when both the adapter
    // data and the incoming page are empty.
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
    // The bottom progress bar stands for page loads and is hidden again by dismissLoading.
    progressBar.setVisibility(View.VISIBLE);
  }

  @Override
  public void showConsultantFilter(List<Consultant> consultants) {

  }

  @Override
  public void onSuggestionClicked(SearchSuggestion searchSuggestion) {

    // Re-runs the search with the stored keyword, not with the clicked suggestion.
    onSearchAction(keyword);
  }

  @Override
  public void onSearchAction(String currentQuery) {

    // currentQuery is not read; the stored keyword is shown in the bar and searched.
    searchView.setSearchBarTitle(keyword);

    // The keyword is saved to history on a new thread; failures are only printed and do not stop
    // the search.
    BenihWorker.pluck().doInNewThread(() -> {
      LocalDataManager.getInstance().addKeywordHistory(keyword);
    })
            .compose(bindToLifecycle())
            .subscribe(o -> {
            }, throwable -> throwable.printStackTrace());

    adapter.clear();
    refreshRecyclerViewListener();
    presenter.findConsultant(availableOnly, consultantOrder, keyword, specialties, 1);
  }

  @Override
  public void onDestroyView() {
    // hideSearchView runs first because its onRefresh needs the presenter and adapter still in
    // place. After it, the pending first load is cancelled, the presenter is detached and nulled,
    // and the views are unbound.
    hideSearchView();
    super.onDestroyView();
    handler.removeCallbacks(loadConsultant);
    presenter.detachView();
    presenter = null;
    unbinder.unbind();
  }

  public void hideSearchView() {
    searchView.setVisibility(View.GONE);
    keyword = "";
    listener.onToggleSearchViewVisibility(false);
    onRefresh();
  }


  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only an OK result changes the filters; a cancelled filter screen keeps the current ones.
    if (requestCode == REQUEST_FILTER && resultCode == Activity.RESULT_OK) {
      availableOnly = data.getBooleanExtra(FilterConsultantActivity.KEY_AVAILABLE_ONLY, false);
      // The returned list replaces the field and must not be null, since the icon check below
      // calls isEmpty on it.
      specialties = data.getParcelableArrayListExtra(FilterConsultantActivity.KEY_SELECTED_SPECIALTIES);

      ivFilter.setImageResource(availableOnly || !specialties.isEmpty() ? R.drawable.ic_filtered
              : R.drawable.ic_filter);

      onRefresh();
    }
  }

  /**
   * Host activities implement this to hear whether the search view is visible; onViewReady refuses
   * a host that does not.
   */
  public interface Listener {
    void onToggleSearchViewVisibility(boolean visible);
  }


}
