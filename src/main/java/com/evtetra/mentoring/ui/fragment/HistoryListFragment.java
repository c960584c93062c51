/*
 * Shows the user's current consultation call log in a pull-to-refresh list and routes each tap to
 * a rating dialog, a consultant summary dialog or a chat room. Loading runs through
 * CallLogPresenter, which calls back into showCallLog, showLoading, dismissLoading and showError.
 * Opening a chat goes over EventBus: openConsultationChats posts an event that this same fragment
 * handles while it is registered, between onResume and onPause. That handler creates or fetches
 * the chat room through QonsumerApi and then builds a Qiscus room to start the chat activity.
 * Incoming comments flip a row's unread flag, and a room missing from the list triggers a full
 * reload.
 */
package com.evtetra.mentoring.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qiscus.sdk.Qiscus;
import com.evtetra.mentoring.Consultation;
import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.local.LocalDataManager;
import com.evtetra.mentoring.data.model.CallLog;
import com.evtetra.mentoring.data.model.Callee;
import com.evtetra.mentoring.data.model.ChatRoom;
import com.evtetra.mentoring.data.model.Consultant;
import com.evtetra.mentoring.data.remote.QonsumerApi;
import com.evtetra.mentoring.event.CommentReceivedEvent;
import com.evtetra.mentoring.event.OpenConsultationChatEvent;
import com.evtetra.mentoring.presenter.CallLogPresenter;
import com.evtetra.mentoring.ui.BuyCouponActivity;
import com.evtetra.mentoring.ui.ChatroomQiscusActivity;
import com.evtetra.mentoring.ui.ConsultantProfileActivity;
import com.evtetra.mentoring.ui.adapter.ConsultationLogAdapter;
import com.evtetra.mentoring.ui.view.CircularImageView;
import com.evtetra.mentoring.util.CurrencyFormater;
import com.trello.rxlifecycle.android.FragmentEvent;

import id.zelory.benih.ui.fragment.BenihFragment;
import id.zelory.benih.ui.view.BenihRecyclerView;
import id.zelory.benih.util.BenihScheduler;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.HttpException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Implements the refresh listener and the presenter's View, so both the swipe gesture and the
 * presenter drive this list.
 */
public class HistoryListFragment extends BenihFragment implements SwipeRefreshLayout.OnRefreshListener, CallLogPresenter.View {

    @BindView(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    BenihRecyclerView recyclerView;
    @BindView(R.id.noResult)
    LinearLayout noResult;

    /**
     * Kept so onDestroyView can release the ButterKnife bindings.
     */
    private Unbinder unbinder;

    /**
     * Created in onViewReady, then detached and set to null in onDestroyView, so it must not be
     * used after the view is destroyed.
     */
    private CallLogPresenter presenter;
    private ConsultationLogAdapter adapter;

    /**
     * onResume posts loadData with a 400 ms delay, and onDestroyView removes it so a pending
     * reload cannot run after the views are unbound.
     */
    private Handler handler = new Handler();
    private Runnable loadData = () -> onRefresh();
    /**
     * Holds the most recent rating dialog. Its close button reads this field when clicked, so it
     * acts on whichever rating dialog was built last.
     */
    private Dialog dialog;

    public static HistoryListFragment newInstance() {
        Bundle args = new Bundle();
        HistoryListFragment fragment = new HistoryListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getResourceLayout() {
        return R.layout.fragment_history_list;
    }

    @Override
    protected void onViewReady(@Nullable Bundle savedInstanceState) {
        // Binding must come first because every following line uses the bound views.
        unbinder = ButterKnife.bind(this, getView());
        swipeRefreshLayout.setColorSchemeResources(R.color.primary, R.color.accent);
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter = new ConsultationLogAdapter(getActivity());
        recyclerView.setUpAsList();
        recyclerView.setAdapter(adapter);
        // Routing by state: an archived and rated log opens the consultant dialog, an archived but
        // unrated log opens the rating dialog, and a log that is not archived goes to the chat
        // path through the event bus.
        adapter.setOnItemClickListener((view, position) -> {
            CallLog user = adapter.getData().get(position);
            if (user.isArchived()) {
                if (user.isUserHasRated()) {
                    showConsultantDialog(user);
                    return;
                } else {
                    showDialog(user);
                }
            } else
                openConsultationChats(user);

        });
        presenter = new CallLogPresenter(this);
    }

    /**
     * Builds a summary of the log's first callee plus the stored account balance, with buttons to
     * top up, open the profile or start a chat. It uses a local Dialog, so the rating-dialog field
     * is left untouched. The log must have at least one callee.
     */
    private void showConsultantDialog(CallLog consultant) {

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

        // Only the exact string "female" picks the women placeholder. Any other value, including a
        // different letter case, picks the man placeholder.
        cvProfile.setImageUrl(consultant.getCallees().get(0).getImage(),
                consultant.getCallees().get(0).getGender().equals("female") ? R.drawable.ph_thumbnail_women : R.drawable.ph_thumbnail_man);
        tvNama.setText(consultant.getCallees().get(0).getName());
        // Specialty is optional; when it is null the view keeps its layout default.
        if (consultant.getCallees().get(0).getSpecialty() != null)
            tvSpesialis.setText(consultant.getCallees().get(0).getSpecialty().getTitle());

        tvBalance.setText(CurrencyFormater.formatRp(LocalDataManager.getInstance().getAccountBalance()));

        btnProflie.setOnClickListener((v) -> {
            Consultation.startOpenProfileChat(getActivity(), consultant);
        });

        // Starting a mentoring session reuses the same event-bus chat path as a tap on an active
        // log.
        btnMulaiMentor.setOnClickListener((v) ->
        {
            openConsultationChats(consultant);
        });
        dialog.show();

    }

    /**
     * Rating dialog for an archived log that has no rating yet. The chosen rating and comment go
     * to the presenter, together with the dialog itself.
     */
    private void showDialog(CallLog user) {
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_costom_rating);

        ImageView ivStar1 = (ImageView) dialog.findViewById(R.id.ivStar1);
        ImageView ivStar2 = (ImageView) dialog.findViewById(R.id.ivStar2);
        ImageView ivStar3 = (ImageView) dialog.findViewById(R.id.ivStar3);
        ImageView ivStar4 = (ImageView) dialog.findViewById(R.id.ivStar4);
        ImageView ivStar5 = (ImageView) dialog.findViewById(R.id.ivStar5);
        Button btnTutup = (Button) dialog.findViewById(R.id.btnTutup);
        Button btnKirim = (Button) dialog.findViewById(R.id.btnKirim);
        EditText etComment = (EditText) dialog.findViewById(R.id.etComment);
        TextView tvNama = (TextView) dialog.findViewById(R.id.tvNama);

        tvNama.setText(user.getCallees().get(0).getName());

        // All five stars start empty, matching the initial rating of 0.
        ivStar1.setBackground(getResources().getDrawable(R.drawable.ic_star_not_full));
        ivStar2.setBackground(getResources().getDrawable(R.drawable.ic_star_not_full));
        ivStar3.setBackground(getResources().getDrawable(R.drawable.ic_star_not_full));
        ivStar4.setBackground(getResources().getDrawable(R.drawable.ic_star_not_full));
        ivStar5.setBackground(getResources().getDrawable(R.drawable.ic_star_not_full));

        btnTutup.setOnClickListener(view -> dialog.dismiss());

        //Click Rating Star
        final int[] rating = {0};
        // rating is a one-element array because lambdas may only capture effectively final locals.
        // Star n sets it to n, fills stars 1..n and empties the rest; for example, tapping star 3
        // gives rating 3 with stars 1–3 full and stars 4–5 empty.
        ivStar1.setOnClickListener(view -> {
            rating[0] = 1;
            ivStar1.setBackground(getResources().getDrawable(R.drawable.ic_star_full));
            ivStar2.setBackground(getResources().getDrawable(R.drawable.ic_star_not_full));
            ivStar3.setBackground(getResources().getDrawable(R.drawable.ic_star_not_full));
            ivStar4.setBackground(getResources().getDrawable(R.drawable.ic_star_not_full));
            ivStar5.setBackground(getResources().getDrawable(R.drawable.ic_star_not_full));
        });

        ivStar2.setOnClickListener(view -> {
            rating[0] = 2;
            ivStar1.setBackground(getResources().getDrawable(R.drawable.ic_star_full));
            ivStar2.setBackground(getResources().getDrawable(R.drawable.ic_star_full));
            ivStar3.setBackground(getResources().getDrawable(R.drawable.ic_star_not_full));
            ivStar4.setBackground(getResources().getDrawable(R.drawable.ic_star_not_full));
            ivStar5.setBackground(getResources().getDrawable(R.drawable.ic_star_not_full));
        });

        ivStar3.setOnClickListener(view -> {
            rating[0] = 3;
            ivStar1.setBackground(getResources().getDrawable(R.drawable.ic_star_full));
            ivStar2.setBackground(getResources().getDrawable(R.drawable.ic_star_full));
            ivStar3.setBackground(getResources().getDrawable(R.drawable.ic_star_full));
            ivStar4.setBackground(getResources().getDrawable(R.drawable.ic_star_not_full));
            ivStar5.setBackground(getResources().getDrawable(R.drawable.ic_star_not_full));
        });

        ivStar4.setOnClickListener(view -> {
            rating[0] = 4;
            ivStar1.setBackground(getResources().getDrawable(R.drawable.ic_star_full));
            ivStar2.setBackground(getResources().getDrawable(R.drawable.ic_star_full));
            ivStar3.setBackground(getResources().getDrawable(R.drawable.ic_star_full));
            ivStar4.setBackground(getResources().getDrawable(R.drawable.ic_star_full));
            ivStar5.setBackground(getResources().getDrawable(R.drawable.ic_star_not_full));
        });

        ivStar5.setOnClickListener(view -> {
            rating[0] = 5;
            ivStar1.setBackground(getResources().getDrawable(R.drawable.ic_star_full));
            ivStar2.setBackground(getResources().getDrawable(R.drawable.ic_star_full));
            ivStar3.setBackground(getResources().getDrawable(R.drawable.ic_star_full));
            ivStar4.setBackground(getResources().getDrawable(R.drawable.ic_star_full));
            ivStar5.setBackground(getResources().getDrawable(R.drawable.ic_star_full));
        });

        // If no star was tapped, 0 is sent. The comment text is sent as typed and may be empty.
        btnKirim.setOnClickListener(view -> {
            presenter.sendRating(getActivity(), dialog, user.getCallRoomId(), rating[0], etComment.getText().toString());
        });
        dialog.show();
    }

    /**
     * Reloads 400 ms after resuming. The isRegistered check is needed because EventBus throws if
     * the same subscriber registers twice.
     */
    @Override
    public void onResume() {
        super.onResume();
        handler.postDelayed(loadData, 400);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here means chat-open and comment events are handled only while the
        // fragment is resumed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * For non-admin logs, fetches the first callee's consultant record off the main thread and
     * opens the profile screen. Admin logs do nothing here.
     */
    private void onItemClicked(CallLog callLog) {
        if (!callLog.isAdmin()) {
            showLoading();
            QonsumerApi.getInstance().getConsultant(callLog.getCallees().get(0).getId())
                    .compose(BenihScheduler.pluck()
                            .applySchedulers(BenihScheduler.Type.IO))
                    .compose(bindToLifecycle())
                    .subscribe(consultant -> {
                        startActivity(ConsultantProfileActivity.generateIntent(getActivity(), (Consultant) consultant));
                        dismissLoading();
                    }, throwable -> {
                        throwable.printStackTrace();
                        showError(throwable.getMessage());
                        dismissLoading();
                    });
        }
    }

    /**
     * Receives the event posted by openConsultationChats. It creates or fetches the chat room for
     * the log's call room id and copies the archived and admin flags onto it. It then opens the
     * Qiscus room for the first callee and clears that room's unread flag.
     */
    @Subscribe
    public void openConsultationChat(OpenConsultationChatEvent event) {
        Timber.d("open consultation chat...");
        CallLog callLog = event.getCallLog();
        showLoading();
        QonsumerApi.getInstance().createOrGetChatRoom(callLog.getCallRoomId())
                .compose(BenihScheduler.pluck().applySchedulers(BenihScheduler.Type.IO))
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    ChatRoom chatRoom = (ChatRoom) result;
                    Timber.d("open chatroom...");
                    Timber.d(callLog.toString());
                    chatRoom.setArchived(callLog.isArchived());
                    chatRoom.setAdmin(callLog.isAdmin());
                    if (chatRoom == null)
                        Timber.d("create or get chatroom, chatroom null...");
                    openQiscusChatRoom(callLog.getCallees().get(0), chatRoom);
                    // Passing false sets unread to 0. If the room is not in the list,
                    // updateChatIcon reloads the whole list instead.
                    updateChatIcon(chatRoom.getId() + "", false);
                    dismissLoading();
                }, throwable -> {
                    throwable.printStackTrace();
                    showError(throwable.getMessage());
                    dismissLoading();
                });
    }

    @Subscribe
    public void onCommentReceived(CommentReceivedEvent event) {
        // Marks the comment's room as unread, or reloads the list when no row matches it.
        updateChatIcon(event.getComment().getRoomId() + "", true);
    }

    /**
     * Builds the Qiscus room from the callee's SDK email on an IO thread and maps it on the main
     * thread into an intent that carries both the Qiscus room and the app's ChatRoom. The
     * subscription ends when the fragment is destroyed.
     */
    private void openQiscusChatRoom(Callee callee, ChatRoom chatRoom) {
        Timber.d("open qiscus chatroom...");
        if (chatRoom == null)
            Timber.d("chatroom null...");
        Qiscus.buildChatRoomWith(callee.getSdkEmail())
                .withTitle(callee.getName())
                .build()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .map(qiscusChatRoom -> ChatroomQiscusActivity.generateIntent(getActivity(), qiscusChatRoom, chatRoom))
                .subscribe(intent -> {
                    startActivity(intent);
                }, throwable -> {
                    throwable.printStackTrace();
                    // Errors map to messages: an HTTP error shows the server's error body, an
                    // IOException shows a connection message, and anything else shows a generic
                    // one. If reading the error body fails, only the stack trace is printed and no
                    // toast appears.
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

    /**
     * Scans the rows in a straight line and compares strings with equals, so each row's chat room
     * id must have the same text form as the caller's id + "". The first match sets unread to 1 or
     * 0, which is a flag and not a count, and redraws only that row. For example, room "42" found
     * at row 3 redraws row 3, while room "99" with no row triggers onRefresh.
     */
    public void updateChatIcon(String chatRoomId, boolean increase) {
        int size = adapter.getItemCount();
        boolean exist = false;
        for (int i = 0; i < size; i++) {
            if (chatRoomId.equals(adapter.getData().get(i).getChatRoomId())) {
                adapter.getData().get(i).setUnread(increase ? 1 : 0);
                adapter.notifyItemChanged(i);
                exist = true;
                break;
            }
        }
        if (!exist) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Loads only CURRENT logs; the presenter answers through showCallLog.
        presenter.loadConsultationLog(CallLog.Type.CURRENT);
    }

    @Override
    public void showCallLog(List<CallLog> callLogs) {
        // Replaces the adapter data, then shows the empty view only when the list is empty. Any
        // exception while toggling, such as a null view after unbinding, is printed and ignored.
        adapter.refreshWithData(callLogs);
        try {
            if (adapter.isEmpty() && callLogs.isEmpty()) {
                noResult.setVisibility(View.VISIBLE);
            } else {
                noResult.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showStatus(String s) {
        // Prefixing with "" turns a null message into the text "null" instead of passing null to
        // the toast.
        Toast.makeText(getActivity(), "" + s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String errorMessage) {
        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_LONG).show();
    }

    public void openConsultationChats(CallLog callLog) {
        // This fragment itself handles the event in openConsultationChat, but only while it is
        // registered.
        EventBus.getDefault().post(new OpenConsultationChatEvent(callLog));
    }

    @Override
    public void showLoading() {
        // The swipe spinner doubles as the loading indicator. The try/catch absorbs calls that
        // arrive after the views are unbound.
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Teardown order: drop the pending delayed reload, detach the presenter and set it to
        // null, then release the view bindings.
        handler.removeCallbacks(loadData);
        presenter.detachView();
        presenter = null;
        unbinder.unbind();
    }
}
