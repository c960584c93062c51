/*
 * Shows one news article and its comment list. onCreate draws the intent's copy through initData,
 * then getDetail and getComments run two separate requests. The detail reply calls initData again
 * with the first item of its list, and the comments reply rebuilds the comment views. The like
 * state and the id of the comment being edited are kept in fields that the click handlers share.
 * Each successful comment send or delete calls getComments again, so the list follows the server.
 * Every request takes the article id from news.
 */
package com.bi.cozer.upn.ui.jelajah.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseActivities;
import com.bi.cozer.upn.holder.CommentLokerHolder;
import com.bi.cozer.upn.model.response.jelajah.article.News;
import com.bi.cozer.upn.model.response.jelajah.comment.NewsComment;
import com.bi.cozer.upn.persistence.Preferences;
import com.bi.cozer.upn.presenter.JelajahPresenter;
import com.bi.cozer.upn.ui.knowledge.VideoViewAct;
import com.bi.cozer.upn.ui.profile.other.OtherProfileActivity;
import com.bi.cozer.upn.util.DateUtils;
import com.bi.cozer.upn.util.ErrorHandler;
import com.bi.cozer.upn.util.RxUtils;
import com.bi.cozer.upn.util.Utils;
import com.bumptech.glide.Glide;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * One news article, passed as the "news" extra (its content may be cut short by the list). It is
 * shown at once, then reloaded in full from the server with its comments. The reader can like it
 * and add comments, and edit or delete their own.
 */
public class DetailJelajahAct extends BaseActivities {

    private ImageView ivNewsImage;
    private ImageView btnLike;
    private TextView tvNewsCategory;
    private TextView tvNewsTitle;
    private TextView tvContent;
    private TextView tvLikeCount;
    private TextView tvCommentCount;
    private LinearLayout linComment;
    private EditText etComment;

    /**
     * Replaced on each initData call, so it holds the latest copy drawn.
     */
    private News news;
    /**
     * isLiked and totalLikes are local copies of the like state. initData seeds them, like flips
     * them, and showLike draws them.
     */
    private boolean isLiked;
    private int totalLikes;
    /**
     * The id of the own comment being edited, or null when the next send posts a new comment.
     */
    private String mCommentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_jelajah);
        Toolbar toolbar = findViewById(R.id.toolbar);
        ivNewsImage = findViewById(R.id.ivNewsImage);
        btnLike = findViewById(R.id.btnLike);
        tvNewsCategory = findViewById(R.id.tvNewsCategory);
        tvNewsTitle = findViewById(R.id.tvNewsTitle);
        tvContent = findViewById(R.id.tvContent);
        tvLikeCount = findViewById(R.id.tvLikeCount);
        tvCommentCount = findViewById(R.id.tvCommentCount);
        linComment = findViewById(R.id.linComment);
        etComment = findViewById(R.id.etComment);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.explore);

        btnLike.setOnClickListener(v -> like());
        findViewById(R.id.btnSendComment).setOnClickListener(v -> sendComment());

        // The intent's copy must be set before getDetail and getComments, since both read
        // news.getId().
        initData(getIntent().getParcelableExtra("news"));
        getDetail();
        getComments();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void initData(News news) {
        this.news = news;
        tvNewsTitle.setText(news.getTitle());
        // Without a category only the date shows. With one, the text reads "name | date".
        tvNewsCategory.setText((news.getCategory() == null ? "" : news.getCategory().getName() + " | ")
                + DateUtils.formatWithHour(news.getCreated_time()));
        // The content is HTML; a null content gives empty text.
        tvContent.setText(news.getContent() == null ? "" : Html.fromHtml(news.getContent()));

        // A video article shows the video's thumbnail, and a tap plays it.
        boolean hasVideo = !TextUtils.isEmpty(news.getVideo());
        Glide.with(getApplicationContext())
                .load(hasVideo ? Utils.getYoutubeThumbnailFromId(news.getVideo()) : news.getImage())
                .placeholder(R.drawable.img_default_placeholder)
                .error(R.drawable.img_default_placeholder)
                .into(ivNewsImage);
        // Non-video articles get a null listener, which clears any tap action set by an earlier
        // pass. A reload that drops the video therefore also drops the player link.
        ivNewsImage.setOnClickListener(hasVideo ? v -> startActivity(new Intent(ctx, VideoViewAct.class)
                .putExtra("url", "https://youtu.be/" + news.getVideo())) : null);

        // Only the value 1 counts as liked; any other value counts as not liked.
        isLiked = news.getUser_status_like() == 1;
        totalLikes = news.getTotal_like();
        showLike();
    }

    private void showLike() {
        btnLike.setImageResource(isLiked ? R.drawable.ic_activity_liked : R.drawable.ic_activity_like);
        tvLikeCount.setText(getString(R.string.likes_plural, String.valueOf(totalLikes)));
    }

    /**
     * The like endpoint toggles, so the icon and count change before the server answers.
     */
    private void like() {
        isLiked = !isLiked;
        // Example: liked with 10 likes, a tap gives not liked with 9.
        totalLikes += isLiked ? 1 : -1;
        showLike();
        JelajahPresenter.likeJelajah("" + news.getId())
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> {
                }, throwable -> {
                    // On failure the same toggle runs again and undoes the early change, so 9 goes
                    // back to 10 with the liked icon. A success keeps the local state and does not
                    // read a count from the server.
                    isLiked = !isLiked;
                    totalLikes += isLiked ? 1 : -1;
                    showLike();
                    showToast(ErrorHandler.handleError(throwable));
                });
    }

    private void getDetail() {
        JelajahPresenter.getDetailJelajah("" + news.getId())
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> {
                    // A null or empty list keeps the current copy on screen. Only the first item
                    // is used.
                    if (response.getData() != null && !response.getData().isEmpty()) {
                        initData(response.getData().get(0));
                    }
                }, throwable -> showToast(ErrorHandler.handleError(throwable)));
    }

    private void getComments() {
        JelajahPresenter.getJelajahComment("" + news.getId())
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> initDataComment(response.getData()),
                        throwable -> showToast(ErrorHandler.handleError(throwable)));
    }

    private void initDataComment(List<NewsComment> comments) {
        // The count is the size of the list received.
        tvCommentCount.setText(getString(R.string.comments_plural, String.valueOf(comments.size())));
        // Cleared first so each reload replaces the list instead of adding to it.
        linComment.removeAllViews();
        // With no saved profile, myId is null, equals never matches, and no comment offers edit or
        // delete.
        String myId = Preferences.getUserProfile() == null ? null : Preferences.getUserProfile().getId();
        for (NewsComment comment : comments) {
            View view = getLayoutInflater().inflate(R.layout.list_comment_loker, linComment, false);
            CommentLokerHolder holder = new CommentLokerHolder(view);
            Glide.with(getApplicationContext())
                    .load(comment.getUser().getImage())
                    .placeholder(R.drawable.ic_img_default_profile)
                    .error(R.drawable.ic_img_default_profile)
                    .dontAnimate()
                    .into(holder.ivProfile);
            // A tap on the avatar opens that commenter's profile by user id.
            holder.ivProfile.setOnClickListener(v -> startActivity(new Intent(ctx, OtherProfileActivity.class)
                    .putExtra("id", comment.getUser().getId())));
            holder.tvUserName.setText(comment.getUser().getName());
            // Faculty and entry year are joined by two spaces.
            holder.tvUserFaculty.setText(comment.getUser().getFaculty() + "  " + comment.getUser().getYear_entry());
            // Comments are sent URL-encoded (see sendComment).
            holder.tvUserComment.setText(Html.fromHtml(Utils.decodeContent(comment.getComment())));

            // Only the reader's own comments offer edit and delete.
            holder.ibReport.setVisibility(comment.getUser().getId().equals(myId) ? View.VISIBLE : View.GONE);
            holder.ibReport.setOnClickListener(v -> new AlertDialog.Builder(ctx)
                    .setItems(new CharSequence[]{"Sunting Komentar", "Hapus Komentar"}, (dialog, which) -> {
                        // The first item edits and the second deletes.
                        if (which == 0) {
                            // Editing only fills the field and records the id. The change is sent
                            // by the next sendComment.
                            mCommentId = comment.getId();
                            etComment.setText(Utils.decodeContent(comment.getComment()));
                            etComment.requestFocus();
                        } else {
                            deleteComment(comment.getId());
                        }
                    })
                    .show());
            linComment.addView(view);
        }
    }

    /**
     * Posts the typed text as a new comment, or as the new text of the comment chosen for editing.
     */
    private void sendComment() {
        String comment = "";
        try {
            // URLEncoder writes a space as "+" and a literal plus as "%2B", so the replace only
            // touches spaces: "a b" becomes "a%20b".
            comment = URLEncoder.encode(etComment.getText().toString(), "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Empty text, or an encoding failure, sends nothing. Whitespace-only text is still sent,
        // since " " encodes to "%20".
        if (comment.isEmpty()) {
            return;
        }
        Utils.hideSoftKeyboard(this);
        // doOnTerminate hides the loading on both success and error.
        showLoading();
        (mCommentId == null ? JelajahPresenter.postJelajahComment(news.getId(), comment)
                : JelajahPresenter.editJelajahComment(mCommentId, news.getId(), comment))
                .compose(RxUtils.applyApiCall())
                .doOnTerminate(this::dismissLoading)
                .subscribe(response -> {
                    // Clearing the id makes the next send a new comment. On error the id and the
                    // text stay, so a retry edits the same comment.
                    mCommentId = null;
                    etComment.setText("");
                    getComments();
                }, throwable -> showToast(ErrorHandler.handleError(throwable)));
    }

    private void deleteComment(String commentId) {
        showLoading();
        JelajahPresenter.deleteJelajahComment(commentId, news.getId())
                .compose(RxUtils.applyApiCall())
                .doOnTerminate(this::dismissLoading)
                .subscribe(response -> {
                    // On success the server's message is shown and the list is reloaded. On error
                    // the list is left as it is.
                    showToast(response.getMessage());
                    getComments();
                }, throwable -> showToast(ErrorHandler.handleError(throwable)));
    }
}
