/*
 * Shows one event, fetched by the id passed in the intent, together with its comments. The user
 * can like it, comment, edit or delete their own comments, and report it; the owner can also edit
 * or delete the event. getDetailEvent is the central refresh: it reloads the report reasons and
 * the event, fills the screen through initView, and then loads comments into initDataComment.
 * After a comment is posted, edited or deleted, the screen is redrawn by calling getDetailEvent
 * again. The event field stays null until the first load finishes, so handlers that need it either
 * return early or only appear once the menu is rebuilt.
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

public class DetailEventIdAct extends BaseActivities {

    @BindView(R.id.ivCover)
    ImageView ivCover;

    @BindView(R.id.tvDateDay)
    TextView tvDateDay;
    @BindView(R.id.tvDateMonth)
    TextView tvDateMonth;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvUsername)
    TextView tvUsername;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.btnTertarik)
    Button btnTertarik;
    @BindView(R.id.tvCommentsLikes)
    TextView tvCommentsLikes;

    @BindView(R.id.linComment)
    LinearLayout linComment;

    @BindView(R.id.btnLikeLoker)
    ImageView btnLikeLoker;
    @BindView(R.id.etCommentLoker)
    EditText etCommentEvent;
    @BindView(R.id.btnSendComment)
    ImageView btnSendComment;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Local like state and counters shown in tvCommentsLikes. initView seeds them from the server,
     * and likeLoker changes them before the request returns.
     */
    private boolean isJelajahLiked = false;
    private int totalLikes;
    private int totalComment;

    /**
     * Set from the "id" intent extra. If that extra is absent, this becomes null, and idEvent + ""
     * later sends the text "null".
     */
    String idEvent = "";
    /**
     * When true, the next send updates the comment mCommentId instead of posting a new one.
     * editComment sets this, and only a successful update clears it.
     */
    boolean isEditComment = false;
    String mCommentId;
    String mPostId;

    Event event;
    String category_key = "";

    /**
     * Report reasons, refilled on every getDetailEvent. showReportPost maps a tapped row position
     * back into this same list, so the two must stay in the same order.
     */
    private List<ReportMaster> listReportPost = new ArrayList<>();
    private List<ReportMaster> listReportUser = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_event);
        ButterKnife.bind(this);

        // getDetailEvent needs this value, so it must be set before that call here and before the
        // onResume call.
        idEvent = getIntent().getStringExtra("id");

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initOnClickView();
        // onResume runs right after onCreate and calls getDetailEvent again, so the first open
        // issues each request twice.
        getDetailEvent();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Before the event loads, event is null and the call throws. The catch then leaves the
        // menu empty, and invalidateOptionsMenu in getDetailEvent rebuilds it with the owner or
        // non-owner menu.
        try {
            if (event.isIs_user_post())
                inflater.inflate(R.menu.menu_detail_event_owned, menu);
            else
                inflater.inflate(R.menu.menu_detail_event, menu);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.action_hapus:
                new AlertDialog.Builder(this)
                        .setMessage("Yakin akan menghapus ?")
                        .setCancelable(false)

                        .setPositiveButton("YA", (dialog, id) -> deleteEvent())
                        .setNegativeButton("TIDAK", (dialog, id) -> dialog.dismiss())
                        .show();
                break;

            case R.id.action_laporkan:
                // This item only exists once the menu is inflated after the event loaded, so event
                // is set here.
                showReportPost(event.getPost().getUuid());
                break;

            case R.id.action_sunting:
                // Passes the whole Event object to the editor under the key "Event".
                startActivity(new Intent(ctx, EditEventAct.class).putExtra(Event.class.getSimpleName(), event));
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    /**
     * menginsialisasi OnClick Listener
     */
    private void initOnClickView() {
        btnSendComment.setOnClickListener(v -> sendCommentEvent());
        btnLikeLoker.setOnClickListener(v -> likeLoker());
        // Taps made before the first load are ignored.
        ivCover.setOnClickListener(v -> {
            if (event == null) return;
            Intent i = new Intent(ctx, PreviewShareImageAct.class);
            i.putExtra("uri", event.getImage());
            i.putExtra("title", event.getTitle());
            startActivity(i);
        });
    }

    /**
     * fungsi untuk menyukai loker
     */
    private void likeLoker() {
        if (event == null) return;
        // Optimistic toggle: the count and icon change at once, and the same likeEvent request is
        // sent whether liking or unliking. For example, with 5 likes and not liked, a tap shows 6
        // and the filled icon. If the request fails, getDetailEvent restores the server values.
        if (isJelajahLiked) {
            isJelajahLiked = false;
            totalLikes--;
            tvCommentsLikes.setText(totalLikes + " Suka " + totalComment + " Komentar");
            btnLikeLoker.setImageResource(R.drawable.ic_activity_like);
            likeEvent();

        } else {
            isJelajahLiked = true;
            totalLikes++;
            tvCommentsLikes.setText(totalLikes + " Suka " + totalComment + " Komentar");
            btnLikeLoker.setImageResource(R.drawable.ic_activity_liked);
            likeEvent();
        }
    }

    /**
     * untuk load data user data comment
     */
    private void initDataComment(List<EventComment> commentLokerList) {
        // This is the event's own comment total, not the number of comments in the single page of
        // 10 asked for in getCommentListEvent.
        totalComment = event.getComment();
        tvCommentsLikes.setText(totalLikes + " Suka " + totalComment + " Komentar");
        // Clears the previous rows so a reload replaces the list instead of appending to it.
        linComment.removeAllViews();

        for (EventComment commentLoker : commentLokerList) {
            View view = getLayoutInflater().inflate(R.layout.list_comment_loker, null);
            CommentLokerHolder holder = new CommentLokerHolder(view);

            // A comment without an author keeps the row's default name, faculty and picture, and
            // gets no profile link.
            if (commentLoker.getAuthor() != null) {
                if (commentLoker.getAuthor().getImage() != null)
                    Glide.with(getApplicationContext())
                            .load(commentLoker.getAuthor().getImage())
                            .placeholder(R.drawable.ic_img_default_profile)
                            .error(R.drawable.ic_img_default_profile)
                            .dontAnimate()
                            .into(holder.ivProfile);

                holder.ivProfile.setOnClickListener(v ->
                        startActivity(new Intent(ctx, OtherProfileActivity.class)
                                .putExtra("id", commentLoker.getAuthor().getId())));

                holder.tvUserName.setText(commentLoker.getAuthor().getName());
                holder.tvUserFaculty.setText(commentLoker.getAuthor().getFaculty());

            }
            try {
                // Content is stored URL-encoded (see sendCommentEvent). It is decoded first and
                // then rendered as HTML, so "a%20%3Cb%3Ex%3C%2Fb%3E" shows "a" followed by a bold
                // "x".
                holder.tvUserComment.setText(Html.fromHtml(URLDecoder.decode(commentLoker.getContent(), "UTF-8")));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            try {
                // The menu button shows only on the current user's own comments. A null author or
                // profile throws, and the catch leaves the button as the layout inflated it.
                if (commentLoker.getAuthor().getId().equals(Preferences.getUserProfile().getId())) {
                    holder.ibReport.setVisibility(View.VISIBLE);
                } else {
                    holder.ibReport.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            holder.ibReport.setOnClickListener(v -> {
                CharSequence[] items = {"Sunting Komentar", "Hapus Komentar"};
                new AlertDialog.Builder(ctx).setItems(items, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Row 0 loads the comment into the input box for editing; row 1 deletes it
                        // right away without confirmation.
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
     * fungsi untuk edit comment
     *
     * @param commentId
     * @param message
     */
    public void editComment(String commentId, String message) {
        try {
            // Reverses the encoding from sendCommentEvent so the user edits readable text. Sending
            // it again re-encodes it.
            etCommentEvent.setText(Html.fromHtml(URLDecoder.decode(message, "UTF-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        mCommentId = commentId;
        isEditComment = true;
        etCommentEvent.requestFocus();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * fungsi untuk menelepon user
     *
     * @param phoneNumber
     */
    public void dialPhoneNumber(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        // Starts the dialer only if some app can handle ACTION_DIAL, which avoids a crash on
        // devices without one.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /**
     * fungsi untuk mengisi preview
     *  @param event
     */
    private void initView(Event event) {
        this.event = event;

        getSupportActionBar().setTitle(event.getTitle());
        tvTitle.setText(event.getTitle());
        tvUsername.setText("Oleh " + event.getAuthor());

        // The phone row and the link button each show only when their value is non-empty, and only
        // then get a click handler.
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

        // Resets the local counters that likeLoker and initDataComment use, so every reload
        // discards any optimistic like change.
        totalLikes = event.getTotal_like();
        totalComment = event.getComment();
        tvLocation.setText(event.getLocation());
        tvDescription.setText(Utils.decodeContent(event.getContent()));
        tvDateDay.setText(DateUtils.formatOnlyDay(event.getEvent_start()));
        tvDateMonth.setText(DateUtils.formatOnlyMonth(event.getEvent_start()));

        Glide.with(getApplicationContext())
                .load(event.getImage())
                .fitCenter()
                .placeholder(R.drawable.img_default_placeholder)
                .error(R.drawable.img_default_placeholder)
                .centerCrop()
                .into(ivCover);

        // Only the value 1 counts as liked; any other status shows the unliked icon.
        if (event.getUser_like_status() == 1) {
            isJelajahLiked = true;
            btnLikeLoker.setImageResource(R.drawable.ic_activity_liked);
        } else {
            isJelajahLiked = false;
            btnLikeLoker.setImageResource(R.drawable.ic_activity_like);
        }
    }

    /**
     * kirim comment baru atau update data comment
     */
    private void sendCommentEvent() {
        if (event == null) return;
        String comment = "";
        try {
            // URLEncoder turns spaces into "+", so they are replaced to keep them as spaces. For
            // example, "hi there" becomes "hi+there" and then "hi%20there". Text made only of
            // spaces is not empty after encoding, so it passes the check below.
            comment = URLEncoder.encode(etCommentEvent.getText().toString(), "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Also reached if encoding throws, because comment then keeps its initial empty value.
        if (comment.isEmpty()) {
            Utils.showMessageDialog(this, "Isi komentar harus diisi");
        } else {
            Utils.hideSoftKeyboard(this);

            if (isEditComment) {
                showLoading();
                // mCommentId was set by editComment, the same step that set isEditComment.
                StatusPresenter.updateComment(event.getPost().getUuid(), mCommentId, comment)
                        .doOnTerminate(() -> runOnUiThread(this::dismissLoading))
                        .compose(RxUtils.applyApiCall())
                        .subscribe(response -> runOnUiThread(() -> {
                            getDetailEvent();
                            showToast(response.getMessage());
                            etCommentEvent.setText("");
                            // Cleared only when the update succeeds, so a failed update can be
                            // sent again.
                            isEditComment = false;

                        }), throwable -> Toast.makeText(this, ErrorHandler.handleError(throwable), Toast.LENGTH_SHORT).show());

            } else {
                // The comment is attached to the event's post by its uuid, the same id that the
                // comment list and report use.
                postCommentEvent(event.getPost().getUuid(), comment);
            }

        }
    }

    /**
     * menampilkan dialog alasan laporan untuk post
     */
    public boolean showReportPost(final String postID) {
        // Stays false, so every call returns false.
        boolean valid = false;
        List<String> value = new ArrayList<String>();
        for (ReportMaster post : listReportPost) {
            value.add(post.getValue());
        }
        final AlertDialog.Builder builderSingle = new AlertDialog.Builder(this);
        ReportArrayAdapter arrayAdapter = new ReportArrayAdapter(this, R.layout.android_report_list, value);
        builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int position) {
                showLoading();
                // The tapped position indexes listReportPost, which built the labels above. If the
                // reasons have not loaded yet, the dialog has no rows.
                ReportPresenter.reportPost(new ReportPostBody(postID, listReportPost.get(position).getId()))
                        .doOnTerminate(() -> runOnUiThread(() -> dismissLoading())).compose(RxUtils.applyApiCall())
                        .subscribe(response -> runOnUiThread(() -> {
                            showToast(response.getMessage());
                        }), Throwable::printStackTrace);
            }
        });
        builderSingle.show();
        return valid;
    }

    @Override
    protected void onResume() {
        super.onResume();
        getDetailEvent();

    }

    /**
     * The three requests run independently. The report lists may arrive after the event, so a
     * report opened very early can show an empty list.
     */
    private void getDetailEvent() {

        ReportPresenter.getReportMasterPost()
                .subscribe(response -> runOnUiThread(() -> {
                    listReportPost.clear();
                    listReportPost.addAll(response.getData());

                }), Throwable::printStackTrace);

        ReportPresenter.getReportMasterUser()
                .subscribe(response -> runOnUiThread(() -> {
                    listReportUser.clear();
                    listReportUser.addAll(response.getData());

                }), Throwable::printStackTrace);

        EventPresenter.getDetailEvent(idEvent + "")
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> runOnUiThread(() -> {
                    event = response.getData();
                    // category_key is set from this activity's own field, not from the server.
                    event.setCategory_key(category_key);
                    // Rebuilds the menu now that event is set, so onCreateOptionsMenu can choose
                    // between the owner and non-owner menu.
                    invalidateOptionsMenu();
                    tvCommentsLikes.setText(response.getData().getTotal_like() + " Suka "
                            + response.getData().getComment() + " Komentar");
                    initView(response.getData());
                    // Must run after event is assigned, because the comment request needs
                    // event.getPost().
                    getCommentListEvent();

                }), throwable -> Toast.makeText(this, ErrorHandler.handleError(throwable), Toast.LENGTH_SHORT).show());
    }

    private void deleteEvent() {
        EventPresenter.deleteEvent(event.getUuid() + "")
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> runOnUiThread(() -> {
                    showToast(response.getMessage());
                    // Closes the screen because the event it shows no longer exists.
                    finish();

                }), throwable -> Toast.makeText(this, ErrorHandler.handleError(throwable), Toast.LENGTH_SHORT).show());
    }

    /**
     * fungsi untuk likeLoker
     */
    private void likeEvent() {
        EventPresenter.interestToEvent(event.getUuid() + "")
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> runOnUiThread(() -> {

                }), throwable -> {
                    Toast.makeText(this, ErrorHandler.handleError(throwable), Toast.LENGTH_SHORT).show();
                    // Reloads the event so the local like state and count match the server again.
                    getDetailEvent();
                });
    }

    /**
     * get list comment user
     */
    private void getCommentListEvent() {
        // The arguments "0", "10" and "desc" are fixed, so only this one page is shown.
        EventPresenter.getCommentListEvent(event.getPost().getUuid(), "0", "10", "desc")
                .subscribe(response -> runOnUiThread(() -> {
                    initDataComment(response.getData());

                }), Throwable::printStackTrace);
    }

    /**
     * kirim comment baru untuk post
     */
    private void postCommentEvent(String postId, String comment) {
        LokerPresenter.postCommentLoker(postId, comment)
                .doOnTerminate(() -> runOnUiThread(() -> hideSoftKeyboard()))
                .subscribe(response -> runOnUiThread(() -> {
                    // The reload also fetches the comment list again, which shows the new comment
                    // and the updated count.
                    getDetailEvent();
                    etCommentEvent.setText("");

                }), Throwable::printStackTrace);
    }

    /**
     * hapus comment dari post
     */
    public void deleteComment(String commentId) {
        showLoading();
        // The loading dialog is dismissed on success or error. On success the list reloads through
        // getDetailEvent.
        StatusPresenter.deleteComment(event.getPost().getUuid(), commentId)
                .doOnTerminate(() -> runOnUiThread(() -> dismissLoading()))
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> runOnUiThread(() -> {
                    getDetailEvent();
                    showToast(response.getMessage());

                }), Throwable::printStackTrace);
    }
}
