/*
 * Shows one post with its comments, like button and report/edit/delete menus, and lets the user
 * add, edit and delete comments. Post data comes from getDetail, which asks the task service for
 * the post and fetches both report-reason lists; the task service answers through receive. On
 * success, receive parses the post, sets the like state and rebuilds the list adapter. Comment
 * posting, liking and post loading go through the task service and receive, while comment edits
 * and deletes, reports and post deletion subscribe to presenter streams. Every action that needs
 * the post id depends on detailPost having been loaded once.
 */
package com.bi.cozer.upn.ui.post.detail;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.controller.RealmDataManager;
import com.bi.cozer.upn.controller.RealmManager;
import com.bi.cozer.upn.model.parcelable.DetailPost;
import com.bi.cozer.upn.model.parcelable.Timeline;
import com.bi.cozer.upn.model.realm.Comment;
import com.bi.cozer.upn.model.realm.Token;
import com.bi.cozer.upn.model.response.search.ReportMaster;
import com.bi.cozer.upn.persistence.Preferences;
import com.bi.cozer.upn.presenter.ReportPresenter;
import com.bi.cozer.upn.presenter.StatusPresenter;
import com.bi.cozer.upn.service.TaskService;
import com.bi.cozer.upn.ui.BaseActivity;
import com.bi.cozer.upn.ui.connection.ReportPostBody;
import com.bi.cozer.upn.ui.connection.ReportUserBody;
import com.bi.cozer.upn.ui.connection.post.EditTimelineAct;
import com.bi.cozer.upn.ui.login.BasicLoginActivity_;
import com.bi.cozer.upn.ui.main.MainActivity_;
import com.bi.cozer.upn.util.ErrorHandler;
import com.bi.cozer.upn.util.Helper;
import com.bi.cozer.upn.util.RxUtils;
import com.bi.cozer.upn.util.Utils;
import com.bi.cozer.upn.view.ReportArrayAdapter;
import com.google.gson.Gson;

import io.realm.Realm;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_detail_recyclerview)
public class DetailPostActivity extends BaseActivity {


    /**
     * Rebuilt by setRecycler on every successful detail load rather than updated in place.
     */
    private DetailPostAdapter adapter;
    private List<Comment> comments;
    private DetailPost detailPost;
    private Token token;
    /**
     * Local copy of the post's like state, set from is_liked in receive and flipped by likeLoker
     * so the icon can change before the server answers.
     */
    private boolean isPostLiked = false;


    /**
     * Realm instance taken in onCreate while the RealmManager count is raised; the count is
     * lowered again in onDestroy.
     */
    private Realm mRealm;

    @ViewById
    ImageView btnLike;
    @Extra
    String postId;
    @Extra
    String postType;

    @ViewById
    TextView title;

    @ViewById
    EditText etComment;

    @Extra
    String tvTitle;

    @ViewById
    RecyclerView rvItem;

    @ViewById
    Toolbar toolbar;

    @ViewById
    SwipeRefreshLayout swipeRefresh;

    private ProgressDialog progressDialog;

    /**
     * Chooses which path onComment takes: true after editComment until an update succeeds, false
     * for a new comment.
     */
    boolean isEditComment = false;
    String mCommentId;
    String mPostId;

    /**
     * Report reasons in server order; a dialog row's position is used as the index back into the
     * same list to get the reason id.
     */
    private List<ReportMaster> listReportPost = new ArrayList<>();
    private List<ReportMaster> listReportUser = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(this);
        // Must pair with decrementCount in onDestroy.
        RealmManager.incrementCount();
        mRealm = RealmManager.getRealm();
        // The stored Token is read once here and passed to every task-service call; the Realm
        // query reads it inside a transaction.
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                token = mRealm.where(Token.class).findFirst();
            }
        });
    }

    @Override
    public void onConnect() {
        super.onConnect();
        // Each onConnect callback reloads the whole post through getDetail.
        getDetail();
    }

    @AfterViews
    public void onViewInjected() {
        // Runs after AndroidAnnotations injects the views and extras, so title, btnLike and
        // swipeRefresh are usable here.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText(tvTitle);
        btnLike.setOnClickListener(v -> likeLoker());

        swipeRefresh.setColorSchemeResources(R.color.light_green,
                R.color.orange,
                R.color.fb_blue);

        // A pull to refresh reloads everything; receive turns the spinner off when the task
        // service answers.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDetail();
            }
        });
    }

    @Override
    public void onDestroy() {
        RealmManager.decrementCount();
        super.onDestroy();
    }

    private void likeLoker() {
        // Nothing to like until the first detail load has filled detailPost.
        if (detailPost == null) {
            return;
        }
        // Both branches send the same likeStatus request; only the local flag and icon differ, and
        // they are updated before any response arrives.
        if (isPostLiked) {
            isPostLiked = false;
            btnLike.setImageResource(R.drawable.ic_activity_like);
            likePost(detailPost.getPost_id());
        } else {
            isPostLiked = true;
            btnLike.setImageResource(R.drawable.ic_activity_liked);
            likePost(detailPost.getPost_id());
        }
    }

    @Click(R.id.btnComment)
    public void onComment() {
        // Empty input is rejected by validateComment, which also shows the field error.
        if (validateComment()) {
            Utils.hideSoftKeyboard(this);
            if (isEditComment) {
                showLoading();
                String comment = "";
                try {
                    // URLEncoder turns spaces into '+', so they are swapped for %20: "hi there"
                    // becomes "hi%20there", while a typed '+' is already "%2B" and is left alone.
                    // UTF-8 is a charset every Java runtime must support, so the catch is not
                    // expected to run.
                    comment = URLEncoder.encode(etComment.getText().toString(), "UTF-8").replace("+", "%20");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // Uses mCommentId from the last editComment call; the loading dialog is dismissed
                // on both success and error via doOnTerminate.
                StatusPresenter.updateComment(detailPost.getPost_id(), mCommentId, comment)
                        .doOnTerminate(() -> runOnUiThread(() -> dismissLoading()))
                        .compose(RxUtils.applyApiCall())
                        .subscribe(response -> runOnUiThread(() -> {
                            // Cleared only on success, so a failed edit keeps the input in edit
                            // mode.
                            isEditComment = false;
                            etComment.setText("");
                            getDetail();
                            showToast(response.getMessage());
                        }), throwable -> runOnUiThread(() -> showToast(ErrorHandler.handleError(throwable))));
            } else {
                postComment();
            }
        }
    }

    /**
     * Puts the comment into edit mode; the next onComment sends an update for commentId instead of
     * a new comment.
     */
    public void editComment(String commentId, String message) {
        mCommentId = commentId;
        isEditComment = true;
        try {
          // Stored text is URL-encoded, so it is decoded first ("a%20b" becomes "a b") and then
          // read as HTML before it is shown.
          etComment.setText(Html.fromHtml(URLDecoder.decode(message, "UTF-8")));
        } catch (UnsupportedEncodingException e) {
          e.printStackTrace();
        }
        etComment.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the keyboard open so the user can edit at once after the field gets focus.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

    }

    /**
     * Needs detailPost loaded for the post id; errors are only printed, so a failed delete shows
     * no message to the user.
     */
    public void deleteComment(String commentId) {
        showLoading();
        StatusPresenter.deleteComment(detailPost.getPost_id(), commentId)
                .doOnTerminate(() -> runOnUiThread(() -> dismissLoading()))
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> runOnUiThread(() -> {
                    getDetail();
                    showToast(response.getMessage());
                }), Throwable::printStackTrace);
    }

    /**
     * Sends a new comment through the task service; receive gets REQ_POST_COMMENT, clears the
     * field and reloads. The text is encoded the same way as in onComment.
     */
    public void postComment() {
        if (detailPost == null) {
            return;
        }
        try {
            getTaskService().commentPost(token, detailPost.getPost_id(), URLEncoder.encode(etComment.getText().toString(), "UTF-8").replace("+", "%20"));
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.show();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    /**
     * Starts three independent requests: both report-reason lists and the post itself. The lists
     * are replaced on the UI thread whenever each answer arrives, so a report dialog opened before
     * then shows the older or empty list.
     */
    public void getDetail() {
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
        // Its answer comes back through receive as REQ_TYPE_GET_POST_DETAIL; the dialog shown
        // below is dismissed there for any result.
        getTaskService().getPostDetail(token, postId, postType);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
    }

    public void likePost(String id) {
        getTaskService().likeStatus(token, id);
    }

    /**
     * Passes the activity twice to the adapter; a fresh adapter and layout manager are set each
     * time, which resets the list to the newly loaded comments.
     */
    public void setRecycler() {
        adapter = new DetailPostAdapter(detailPost, comments, this, this);
        rvItem.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        rvItem.setLayoutManager(llm);
        rvItem.setAdapter(adapter);
    }

    public boolean validateComment() {
        boolean valid = true;

        // Helper.isEmptyEditor decides what counts as empty; on failure the field shows the error
        // and takes focus.
        if (Helper.isEmptyEditor(etComment)) {
            etComment.setError(getString(R.string.comment_error));
            etComment.requestFocus();
            valid = false;
        }

        return valid;
    }

    public boolean showReport(String userID, String postID, String id, int type) {
        boolean valid = false;

        final AlertDialog.Builder builderSingle = new AlertDialog.Builder(this);


        List<String> value;
        // The owner of the post gets a different menu array than other users; both arrays are read
        // from resources in their stored order.
        if (Preferences.getUserProfile().getId().equals(userID)) {
            value = Arrays.asList(getResources().getStringArray(R.array.report_arrays_owned));
        } else {
            value = Arrays.asList(getResources().getStringArray(R.array.report_arrays));
        }

        final ReportArrayAdapter arrayAdapter = new ReportArrayAdapter(this, R.layout.android_report_list, value);


        builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int position) {
                // Row positions map to fixed actions: 0 report user, 1 report post, 2 edit post, 3
                // delete post; any other position does nothing. The menu arrays must keep their
                // rows in this order.
                switch (position) {
                    case 0:
                        showReportUser(userID, postID);
                        break;
                    case 1:
                        showReportPost(postID);
                        break;
                    case 2:
                        showEditPost();
                        break;
                    case 3:
                        deletePost(id, type);
                        break;
                }
            }
        });
        builderSingle.show();
        return valid;
    }

    /**
     * Needs detailPost loaded; its id, content and image are handed to EditTimelineAct as extras.
     */
    private void showEditPost() {
        startActivity(new Intent(ctx, EditTimelineAct.class)
                .putExtra("postId", detailPost.id)
                .putExtra("content", detailPost.content)
                .putExtra("imageLink", detailPost.image));
    }

    private void deletePost(String postId, int type) {
        new AlertDialog.Builder(this)
                .setMessage("Yakin akan menghapus ?")
                .setCancelable(false)
                .setPositiveButton("YA", (dialog, id) -> {
                    // Timeline.UTTERANCE posts go through deleteUcapan, all other types through
                    // deleteStatus.
                    if (type == Timeline.UTTERANCE) {
                        StatusPresenter.deleteUcapan(postId)
                                .subscribe(response -> runOnUiThread(() -> {
                                    showToast(response.getMessage());
                                    dialog.dismiss();
                                    // CLEAR_TASK with NEW_TASK starts MainActivity in a fresh
                                    // task, so this screen of the deleted post is dropped from the
                                    // back stack.
                                    MainActivity_.intent(DetailPostActivity.this).flags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                            | Intent.FLAG_ACTIVITY_NEW_TASK).start();
                                }), Throwable::printStackTrace);
                    } else {
                        StatusPresenter.deleteStatus(postId)
                                .subscribe(response -> runOnUiThread(() -> {
                                    showToast(response.getMessage());
                                    dialog.dismiss();
                                    MainActivity_.intent(DetailPostActivity.this).flags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                            | Intent.FLAG_ACTIVITY_NEW_TASK).start();
                                }), Throwable::printStackTrace);
                    }
                })
                .setNegativeButton("TIDAK", (dialog, id) -> dialog.dismiss())
                .show();
    }

    public boolean showReportUser(String userID, String postID) {
        boolean valid = false;

        List<String> value = new ArrayList<>();
        // Labels are built from listReportUser as filled by getDetail; if that fetch has not
        // finished, the dialog has no rows.
        for (ReportMaster user : listReportUser) {
            value.add(user.getValue());
        }

        final AlertDialog.Builder builderSingle = new AlertDialog.Builder(this);
        final ReportArrayAdapter arrayAdapter = new ReportArrayAdapter(this, R.layout.android_report_list, value);


        builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int position) {
                showLoading();
                // The row position picks the reason id from listReportUser, which has the same
                // order as the labels built above.
                ReportPresenter.reportUser(new ReportUserBody(listReportUser.get(position).getId(), userID, postID))
                        .doOnTerminate(() -> runOnUiThread(() -> dismissLoading()))
                        .compose(RxUtils.applyApiCall())
                        .subscribe(response -> runOnUiThread(() -> {
                            showToast(response.getMessage());
                        }), Throwable::printStackTrace);
            }
        });
        builderSingle.show();
        return valid;
    }

    public boolean showReportPost(String postID) {
        boolean valid = false;

        List<String> value = new ArrayList<>();
        // Same index mapping as showReportUser, using the post reasons list.
        for (ReportMaster post : listReportPost) {
            value.add(post.getValue());
        }

        final AlertDialog.Builder builderSingle = new AlertDialog.Builder(this);

        final ReportArrayAdapter arrayAdapter = new ReportArrayAdapter(this, R.layout.android_report_list, value);


        builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int position) {
                showLoading();
                // ReportPostBody takes the post id first and the reason id second, while
                // ReportUserBody takes the reason id first.
                ReportPresenter.reportPost(new ReportPostBody(postID, listReportPost.get(position).getId()))
                        .doOnTerminate(() -> runOnUiThread(() -> dismissLoading()))
                        .compose(RxUtils.applyApiCall())
                        .subscribe(response -> runOnUiThread(() -> {
                            showToast(response.getMessage());
                        }), Throwable::printStackTrace);
            }
        });
        builderSingle.show();
        return valid;
    }

    @Override
    public void receive(int type, boolean success, Bundle extras) {
        // Every answer from the task service ends the loading dialog and the pull-to-refresh
        // spinner, whatever its type or outcome.
        progressDialog.dismiss();
        swipeRefresh.setRefreshing(false);
        if (!success) {
            // A code equal to the server_error_403 resource ends the session: once the dialog is
            // confirmed, the stored session is removed and the login screen replaces this one.
            if (extras.getInt("code") == getResources().getInteger(R.integer.server_error_403)) {
                new android.app.AlertDialog.Builder(this)
                        .setTitle(R.string.text_failed)
                        .setMessage(extras.getString("message"))
                        .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                RealmDataManager.removeSession(mRealm);
                                BasicLoginActivity_.intent(DetailPostActivity.this).start();
                                DetailPostActivity.this.finish();
                            }
                        }).show();
            } else {
                new android.app.AlertDialog.Builder(this)
                        .setTitle(R.string.text_failed)
                        .setMessage(extras.getString("message"))
                        .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        } else {
            switch (type) {
                case TaskService.REQ_TYPE_GET_POST_DETAIL:
                    // The post arrives as a JSON string under "data" and is parsed with Gson; its
                    // comment list feeds the adapter built by setRecycler.
                    detailPost = new Gson().fromJson(extras.getString("data"), DetailPost.class);
                    comments = detailPost.getComments();
                    // Only an is_liked value of 1 counts as liked; any other value shows the
                    // unliked icon.
                    if (detailPost.getIs_liked() == 1) {
                        isPostLiked = true;
                        btnLike.setImageResource(R.drawable.ic_activity_liked);
                    } else {
                        isPostLiked = false;
                        btnLike.setImageResource(R.drawable.ic_activity_like);
                    }
                    setRecycler();
                    break;

                case TaskService.REQ_POST_COMMENT:
                    etComment.setText("");
                    getDetail();
                    // falls through: the detail is reloaded once more
                case TaskService.REQ_REPORT_USER:
                    getDetail();
                    break;
                case TaskService.REQ_REPORT_POST:
                    getDetail();
                    break;
                default:
                    getDetail();
                    break;
            }
        }
    }
}
