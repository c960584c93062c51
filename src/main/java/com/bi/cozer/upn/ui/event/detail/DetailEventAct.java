/*
 * Shows one event in detail and lets the user like it, comment on it, report it and, when they
 * posted it, edit or delete it. onCreate fills the screen from the Event passed in the intent.
 * getDetailEvent then reloads the event and the report reason lists, and once the event arrives it
 * loads the comments. onResume and each successful write call getDetailEvent again, so the server
 * copy replaces the local one. The fields event, idEvent and category_key carry state across
 * reloads, and the like counter changes locally before the server confirms.
 */
package com.bi.cozer.upn.ui.event.detail;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseActivities;
import com.bi.cozer.upn.holder.CommentLokerHolder;
import com.bi.cozer.upn.model.response.event.Event;
import com.bi.cozer.upn.model.response.event.EventComment;
import com.bi.cozer.upn.model.response.search.ReportMaster;
import com.bi.cozer.upn.persistence.Preferences;
import com.bi.cozer.upn.presenter.EventPresenter;
import com.bi.cozer.upn.presenter.LokerPresenter;
import com.bi.cozer.upn.presenter.ReportPresenter;
import com.bi.cozer.upn.presenter.StatusPresenter;
import com.bi.cozer.upn.ui.connection.ReportPostBody;
import com.bi.cozer.upn.ui.event.edit.EditEventAct;
import com.bi.cozer.upn.ui.preview.PreviewShareImageAct;
import com.bi.cozer.upn.ui.profile.other.OtherProfileActivity;
import com.bi.cozer.upn.ui.webview.WebViewActivity_;
import com.bi.cozer.upn.util.DateUtils;
import com.bi.cozer.upn.util.ErrorHandler;
import com.bi.cozer.upn.util.RxUtils;
import com.bi.cozer.upn.util.Utils;
import com.bi.cozer.upn.view.ReportArrayAdapter;
import com.bumptech.glide.Glide;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class DetailEventAct extends BaseActivities {

    @BindView(R.id.ivCover) ImageView ivCover;
    @BindView(R.id.tvDateDay) TextView tvDateDay;
    @BindView(R.id.tvDateMonth) TextView tvDateMonth;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.tvUsername) TextView tvUsername;
    @BindView(R.id.tvLocation) TextView tvLocation;
    @BindView(R.id.tvDescription) TextView tvDescription;
    @BindView(R.id.btnTertarik) Button btnTertarik;
    @BindView(R.id.tvCommentsLikes) TextView tvCommentsLikes;

    @BindView(R.id.linComment) LinearLayout linComment;
    @BindView(R.id.btnLikeLoker) ImageView btnLikeLoker;
    @BindView(R.id.etCommentLoker) EditText etCommentEvent;
    @BindView(R.id.btnSendComment) ImageView btnSendComment;
    @BindView(R.id.tvPhone) TextView tvPhone;
    @BindView(R.id.toolbar) Toolbar toolbar;

    /**
     * Counters shown in tvCommentsLikes. initView resets them from the event, and likeLoker moves
     * totalLikes by one before the server answers.
     */
    private int totalLikes;
    private int totalComment;
    /**
     * Whether the current user likes the event. initView sets it from getUser_like_status() == 1,
     * and likeLoker flips it.
     */
    private boolean isJelajahLiked = false;
    /**
     * Event id as a string, fixed in onCreate and sent by every detail reload.
     */
    String idEvent = "";
    /**
     * isEditComment and mCommentId together decide whether sendCommentEvent updates comment
     * mCommentId or posts a new comment. editComment sets both.
     */
    boolean isEditComment = false;
    String mCommentId;
    String mPostId;
    Event event;
    /**
     * Key taken from the intent's Event, so each event fetched in getDetailEvent gets the same key
     * as the one passed in.
     */
    String category_key = "";

    /**
     * Filled by getDetailEvent. showReportPost lists the values in this order and sends the id at
     * the chosen position, so the dialog and this list must keep the same order.
     */
    private List<ReportMaster> listReportPost = new ArrayList<>();
    private List<ReportMaster> listReportUser = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_event);
        ButterKnife.bind(this);
        // The event must be in the intent under its simple class name. category_key and idEvent
        // are read from it before any reload replaces it.
        event = getIntent().getParcelableExtra(Event.class.getSimpleName());
        category_key = event.getCategory_key();
        idEvent = "" + event.getId();
        // Shows the passed-in copy right away; getDetailEvent below then replaces it with the
        // server copy.
        initView(event);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(event.getTitle());

        initOnClickView();
        getDetailEvent();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater inflater = getMenuInflater();
        try {
            // is_user_post picks between the owned and the general menu resource. getDetailEvent
            // calls invalidateOptionsMenu, so this choice follows the fetched event.
            if(event.isIs_user_post())
                inflater.inflate(R.menu.menu_detail_event_owned, menu);
            else
                inflater.inflate(R.menu.menu_detail_event, menu);
        } catch (Exception e) {
            // An inflation failure is only printed, and returning true still shows whatever menu
            // was built.
            e.printStackTrace();
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean valid = true;
        switch (item.getItemId()) {
            case R.id.action_hapus:
                // Deletion asks for confirmation first, and only the positive button calls
                // deleteEvent.
                new AlertDialog.Builder(DetailEventAct.this)
                        .setMessage("Yakin akan menghapus ?")
                        .setCancelable(false)
                        .setPositiveButton("YA", (dialog, id) -> deleteEvent())
                        .setNegativeButton("TIDAK", (dialog, id) -> dialog.dismiss()).show();
                break;
            case R.id.action_laporkan:
                // Reports the event's post by its uuid, not the event id.
                showReportPost(event.getPost().getUuid());
                break;
            case R.id.action_sunting:
                // The edit screen gets the current event, which after a reload is the server copy;
                // onResume reloads when the user returns.
                startActivity(new Intent(ctx, EditEventAct.class).putExtra(Event.class.getSimpleName(), event));
                break;

            default:
                // Any other item, such as home-up, is left to the base class.
                valid = super.onOptionsItemSelected(item);
        }

        return valid;
    }


    private void initOnClickView() {
        btnSendComment.setOnClickListener(v -> sendCommentEvent());
        btnLikeLoker.setOnClickListener((view) -> likeLoker());
        // Tapping the cover opens a preview with the image address and title as extras.
        ivCover.setOnClickListener(v -> {
            Intent i = new Intent(ctx, PreviewShareImageAct.class);
            i.putExtra("uri", event.getImage());
            i.putExtra("title", event.getTitle());
            startActivity(i);
        });
    }

    /**
     * Changes the counter and icon at once, then sends the same interestToEvent request in both
     * branches. If that request fails, likeEvent reloads the event, which restores the server's
     * count and state. Example: with 5 likes and not liked, a tap shows 6 and the liked icon.
     */
    private void likeLoker() {
        if (isJelajahLiked) {
            isJelajahLiked = false;
            totalLikes -= 1;
            tvCommentsLikes.setText(totalLikes + " Suka " + totalComment + " Komentar");
            btnLikeLoker.setImageResource(R.drawable.ic_activity_like);
            likeEvent();
        } else {
            isJelajahLiked = true;
            totalLikes += 1;
            tvCommentsLikes.setText(totalLikes + " Suka " + totalComment + " Komentar");
            btnLikeLoker.setImageResource(R.drawable.ic_activity_liked);
            likeEvent();
        }
    }


    /**
     * Rebuilds every comment row from the list. totalComment is taken from the event's server
     * total, not the list size.
     */
    private void initDataComment(List<EventComment> commentLokerList) {
        totalComment = event.getComment();
        tvCommentsLikes.setText(totalLikes + " Suka " + totalComment + " Komentar");
        // Old rows are removed first, so each reload replaces the comments instead of appending to
        // them.
        linComment.removeAllViews();
        for (EventComment commentLoker : commentLokerList) {
            View view = getLayoutInflater().inflate(R.layout.list_comment_loker, null);
            CommentLokerHolder holder = new CommentLokerHolder(view);
            // A comment without an author keeps the row's default profile views. The author image
            // loads only when present, with the default picture on error.
            if (commentLoker.getAuthor() != null) {
                if (commentLoker.getAuthor().getImage() != null) {
                    Glide.with(getApplicationContext())
                            .load(commentLoker.getAuthor().getImage())
                            .placeholder(R.drawable.ic_img_default_profile)
                            .error(R.drawable.ic_img_default_profile)
                            .dontAnimate()
                            .into(holder.ivProfile);
                }
                holder.ivProfile.setOnClickListener(v-> startActivity(new Intent(ctx, OtherProfileActivity.class).putExtra("id",commentLoker.getAuthor().getId())));
                holder.tvUserName.setText(commentLoker.getAuthor().getName());
                holder.tvUserFaculty.setText(commentLoker.getAuthor().getFaculty());
            }
            try {
                // Comment content is held URL-encoded: it is decoded as UTF-8 and then rendered as
                // HTML, which matches the encoding in sendCommentEvent.
                holder.tvUserComment.setText(Html.fromHtml(URLDecoder.decode(commentLoker.getContent(), "UTF-8")));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            try {
                // The menu button shows only on the signed-in user's own comments. A missing
                // author or profile throws, the exception is caught, and the button keeps its
                // layout visibility.
                if (commentLoker.getAuthor().getId().equals(Preferences.getUserProfile().getId())) {
                    holder.ibReport.setVisibility(View.VISIBLE);
                } else {
                    holder.ibReport.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Choosing item 0 moves the comment into the input for editing, and choosing item 1
            // deletes it by id.
            holder.ibReport.setOnClickListener((v) -> {
                CharSequence[] items = new CharSequence[]{"Sunting Komentar", "Hapus Komentar"};
                new AlertDialog.Builder(ctx).setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                editComment(commentLoker.getId() + "", commentLoker.getContent());
                                dialog.dismiss();
                                break;
                            case 1:
                                deleteComment(commentLoker.getId());
                                dialog.dismiss();
                                break;
                        }
                    }
                }).setCancelable(true).show();
            });
            view.setTag(holder);
            linComment.addView(view);
        }
    }

    /**
     * Puts the comment text into the input, records its id and switches sendCommentEvent to update
     * mode. It then focuses the input and forces the keyboard open.
     */
    public void editComment(String commentId, String message) {
        try {
            // The message arrives URL-encoded as stored, so it is decoded the same way as in
            // initDataComment.
            etCommentEvent.setText(Html.fromHtml(URLDecoder.decode(message, "UTF-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        mCommentId = commentId;
        isEditComment = true;
        etCommentEvent.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }


    public void dialPhoneNumber(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        // ACTION_DIAL only opens the dialer with the number filled in. The check skips
        // startActivity when no app handles tel: URIs, which avoids ActivityNotFoundException.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /**
     * Fills every header view from the given event and resets the counters and the like state from
     * it. getDetailEvent calls it again with each fetched event.
     */
    private void initView(Event event) {
        this.event = event;
        tvTitle.setText(event.getTitle());
        tvUsername.setText("Oleh " + event.getAuthor());
        // The phone and link controls are hidden when the event has none. Their listeners read the
        // event passed to this call.
        if (!TextUtils.isEmpty(event.getPhone())) {
            tvPhone.setVisibility(View.VISIBLE);
            tvPhone.setText("Phone : " + event.getPhone());
            tvPhone.setOnClickListener(v -> dialPhoneNumber(event.getPhone()));
        } else {
            tvPhone.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(event.getLink())) {
            btnTertarik.setVisibility(View.VISIBLE);
            btnTertarik.setOnClickListener(v -> WebViewActivity_.intent(ctx)
                    .url(event.getLink())
                    .newsTitle(event.getTitle())
                    .start());
        } else {
            btnTertarik.setVisibility(View.GONE);
        }
        totalLikes = event.getTotal_like();
        totalComment = event.getComment();
        tvLocation.setText(event.getLocation());
        tvDescription.setText(Utils.decodeContent(event.getContent()));
        // Day and month both come from event_start.
        tvDateDay.setText(DateUtils.formatOnlyDay(event.getEvent_start()));
        tvDateMonth.setText(DateUtils.formatOnlyMonth(event.getEvent_start()));
        Glide.with(getApplicationContext())
                .load(event.getImage())
                .placeholder(R.drawable.img_default_placeholder)
                .error(R.drawable.img_default_placeholder)
                .into(ivCover);

        // Only a status of exactly 1 counts as liked; any other value shows the unliked icon.
        if (event.getUser_like_status() == 1) {
            isJelajahLiked = true;
            btnLikeLoker.setImageResource(R.drawable.ic_activity_liked);
        } else {
            isJelajahLiked = false;
            btnLikeLoker.setImageResource(R.drawable.ic_activity_like);
        }
    }

    private void sendCommentEvent() {
        String comment = "";
        try {
            // Spaces are sent as %20 instead of +, which matches the URLDecoder step in
            // initDataComment. For example, "a b" is encoded to "a+b" and then becomes "a%20b".
            comment = URLEncoder.encode(etCommentEvent.getText().toString(), "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Empty input shows a message and sends nothing. An encoding failure leaves comment empty,
        // so it takes the same path.
        if (comment.isEmpty()) {
            Utils.showMessageDialog(this, "Isi komentar harus diisi");
        } else {
            Utils.hideSoftKeyboard(this);
            if (isEditComment) {
                showLoading();
                // doOnTerminate closes the loading dialog on success and on error alike.
                StatusPresenter.updateComment(event.getPost().getUuid(), mCommentId, comment)
                        .doOnTerminate(() -> runOnUiThread(() -> dismissLoading()))
                        .compose(RxUtils.applyApiCall())
                        .subscribe(response -> runOnUiThread(() -> {
                            // Reset only after a successful update, so a failed update keeps the
                            // input in edit mode.
                            isEditComment = false;
                            getDetailEvent();
                            showToast(response.getMessage());
                            etCommentEvent.setText("");
                        }), (throwable) -> Toast.makeText(DetailEventAct.this, ErrorHandler.handleError(throwable), Toast.LENGTH_SHORT).show());
            } else {
                // New comments go through LokerPresenter with the post uuid.
                postCommentEvent(event.getPost().getUuid(), comment);
            }
        }
    }

    /**
     * Builds a dialog from the report reasons that getDetailEvent fetched; if they haven't
     * arrived, the list is empty. Choosing a reason reports postID with that reason's id. The
     * return value is always false.
     */
    public boolean showReportPost(String postID) {
        boolean valid = false;
        List<String> value = new ArrayList<>();
        for (ReportMaster post : listReportPost) {
            value.add(post.getValue());
        }
        final AlertDialog.Builder builderSingle = new AlertDialog.Builder(DetailEventAct.this);
        final ReportArrayAdapter arrayAdapter = new ReportArrayAdapter(DetailEventAct.this, R.layout.android_report_list, value);

        builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int position) {
                showLoading();
                ReportPresenter.reportPost(new ReportPostBody(postID, listReportPost.get(position).getId()))
                        .doOnTerminate(() -> runOnUiThread(() -> dismissLoading()))
                        .compose(RxUtils.applyApiCall())
                        .subscribe(response -> runOnUiThread(()->showToast(response.getMessage())), Throwable::printStackTrace);
            }
        });

        builderSingle.show();
        return valid;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return, for example after EditEventAct, so edits show up.
        getDetailEvent();
    }

    /**
     * Starts three independent requests: the post reasons, the user reasons and the event itself.
     * They can finish in any order. Only the event request goes on to load comments, because that
     * request needs the fetched post's uuid.
     */
    private void getDetailEvent() {
        ReportPresenter.getReportMasterPost()
                .subscribe(response -> runOnUiThread(() -> {
                    // Clearing before adding keeps repeated reloads from duplicating the reasons.
                    listReportPost.clear();
                    listReportPost.addAll(response.getData());
                }), Throwable::printStackTrace);

        ReportPresenter.getReportMasterUser()
                .subscribe(response -> runOnUiThread(() -> {
                    listReportUser.clear();
                    listReportUser.addAll(response.getData());
                }), Throwable::printStackTrace);

        EventPresenter.getDetailEvent(""+idEvent)
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> runOnUiThread(() -> {
                    event = response.getData();
                    // Puts the key from the intent back onto the fetched copy before that copy
                    // becomes the screen's event.
                    event.setCategory_key(category_key);
                    // Rebuilds the menu, since is_user_post on the fetched copy picks which menu
                    // is shown.
                    invalidateOptionsMenu();
                    tvCommentsLikes.setText(response.getData().getTotal_like() + " Suka " + response.getData().getComment() + " Komentar");
                    initView(response.getData());
                    // Runs only after event is replaced, because the request uses its post uuid
                    // and initDataComment reads its comment total.
                    getCommentListEvent();
                }), (throwable) -> Toast.makeText(DetailEventAct.this, ErrorHandler.handleError(throwable), Toast.LENGTH_SHORT).show());
    }

    private void deleteEvent() {
        // Deletes by uuid and closes the screen on success. An error shows a toast and keeps the
        // screen open.
        EventPresenter.deleteEvent(""+event.getUuid())
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> runOnUiThread(() -> {
                    showToast(response.getMessage());
                    finish();
                }), throwable -> Toast.makeText(DetailEventAct.this, ErrorHandler.handleError(throwable), Toast.LENGTH_SHORT).show());
    }

    /**
     * Success needs no work because likeLoker already updated the view. On error, a reload
     * replaces the local count with the server's.
     */
    private void likeEvent() {
        EventPresenter.interestToEvent(""+event.getUuid())
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> runOnUiThread(() -> {
                }), (throwable) -> {
                    Toast.makeText(DetailEventAct.this, ErrorHandler.handleError(throwable), Toast.LENGTH_SHORT).show();
                    getDetailEvent();
                });
    }

    private void getCommentListEvent() {
        // The paging and order arguments are fixed, so each reload asks for the same slice.
        EventPresenter.getCommentListEvent(event.getPost().getUuid(), "0","10","desc")
                .subscribe((response) -> runOnUiThread(() -> initDataComment(response.getData())), Throwable::printStackTrace);
    }

    private void postCommentEvent(String postId, String comment) {
        // The keyboard is hidden when the call ends either way. On success the screen reloads and
        // the input is cleared; errors are only printed.
        LokerPresenter.postCommentLoker(postId, comment)
                .doOnTerminate(() -> runOnUiThread(() -> hideSoftKeyboard()))
                .subscribe(response -> runOnUiThread(() -> {
                    getDetailEvent();
                    etCommentEvent.setText("");
                }), Throwable::printStackTrace);
    }

    public void deleteComment(String commentId) {
        showLoading();
        // Deletes the comment from the event's post, then reloads so the list and counts follow
        // the server.
        StatusPresenter.deleteComment(event.getPost().getUuid(), commentId)
                .doOnTerminate(() -> runOnUiThread(() -> dismissLoading()))
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> runOnUiThread(() -> {
                    getDetailEvent();
                    showToast(response.getMessage());
                }), Throwable::printStackTrace);
    }

}
