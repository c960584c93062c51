/*
 * Shows one shared knowledge post with its text, images, view count, like state, an optional
 * YouTube video and its comments, and lets the user like the post and post, edit or delete
 * comments. The post arrives as a parcelable extra and initView draws it at once. When the
 * server's detail response arrives, it replaces that copy and initView draws it again. Every
 * comment action ends by fetching the comment list anew, and initDataComment rebuilds the comment
 * views from scratch. The fields isEditComment and mCommentId decide whether the send button posts
 * a new comment or edits an existing one, and isLokerLiked holds the like state shown on the
 * button.
 */
package com.bi.cozer.upn.ui.knowledge;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.holder.CommentLokerHolder;
import com.bi.cozer.upn.model.response.knowledge.CommentKnowledge;
import com.bi.cozer.upn.model.response.knowledge.Knowledge;
import com.bi.cozer.upn.persistence.Preferences;
import com.bi.cozer.upn.presenter.KnowledgePresenter;
import com.bi.cozer.upn.ui.profile.other.OtherProfileActivity;
import com.bi.cozer.upn.util.ErrorHandler;
import com.bi.cozer.upn.util.RxUtils;
import com.bi.cozer.upn.util.Utils;
import com.bumptech.glide.Glide;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.List;

/**
 * Extends the YouTube base activity so the embedded YouTubePlayerView can be initialized; the
 * activity is also its own initialization listener.
 */
public class DetailKnowledgeActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    @BindView(R.id.videoView)
    YouTubePlayerView videoView;
    @BindView(R.id.ic_back)
    ImageView ivBack;
    @BindView(R.id.ivKnowledge)
    ImageView ivKnowledge;
    @BindView(R.id.tvTitleKnowledge)
    TextView tvTitleKnowledge;
    @BindView(R.id.tvAuthorKnowledge)
    TextView tvAuthorKnowledge;
    @BindView(R.id.tvCountWatched)
    TextView tvCountWatched;
    @BindView(R.id.ivImageKnowledge)
    ImageView ivImageKnowledge;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.linComment)
    LinearLayout linComment;
    @BindView(R.id.etComment)
    EditText etComment;
    @BindView(R.id.btnSendComment)
    ImageView btnSendComment;

    @BindView(R.id.btnLikeLoker)
    ImageView btnLikeLoker;


    /**
     * Current post. It starts as the intent extra and is swapped for the server copy once the
     * detail request succeeds. Every request reads its id.
     */
    Knowledge knowledge;
    /**
     * Video id handed to the player. initView sets it only when the post has a usable video URL.
     */
    private String key;
    private String videoUri;
    /**
     * Request code shared by the recovery dialog and onActivityResult; both must use the same
     * value for the retry to run.
     */
    private int RECOVERY_DIALOG_REQUEST = 1;
    /**
     * Like state shown on the button. It is set from the post and toggled locally before the
     * server answers.
     */
    private boolean isLokerLiked = false;

    /**
     * Id of the comment being edited; it is only read while isEditComment is true.
     */
    private String mCommentId = "";
    /**
     * Makes the send button edit instead of post. editComment sets it.
     */
    private boolean isEditComment = false;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_knowledge);
        // Binding must run before initOnClickView and initView, which use the bound views.
        ButterKnife.bind(this);
        // The post is read under the key of Knowledge's simple class name. A missing extra leaves
        // the field null, and the first call on it throws.
        knowledge = getIntent().getParcelableExtra(Knowledge.class.getSimpleName());

        initOnClickView();
        initView(knowledge);

        // Both requests start here without waiting on each other. Meanwhile the screen shows the
        // intent's copy.
        getDetailSharingKnowledge();
        getListCommentSharingKnowledge();
    }

    /**
     * Opens VideoViewAct with the video URL as the "url" extra.
     */
    void watch_video(String url, String title) {
        startActivity(new Intent(this, VideoViewAct.class)
                .putExtra("url", url));
    }

    private void initView(Knowledge knowledge) {
        // A thumbnail is loaded only for a non-null URL that is not the bare YouTube home URL
        // (compared ignoring case).
        if (knowledge.getVideo_url() != null && !knowledge.getVideo_url().equalsIgnoreCase("https://youtube.com")) {
            Glide.with(DetailKnowledgeActivity.this)
                    .load(Utils.getYoutubeThumbnail(knowledge.getVideo_url()))
                    .fitCenter()
                    .placeholder(R.drawable.img_default_placeholder)
                    .error(R.drawable.img_default_placeholder)
                    .centerCrop()
                    .into(ivKnowledge);
        }

        tvTitleKnowledge.setText(knowledge.getTitle());
        tvAuthorKnowledge.setText(knowledge.getAuthor());
        if (knowledge.getImage() != null && !knowledge.getImage().isEmpty()) {
            Glide.with(DetailKnowledgeActivity.this)
                    .load(knowledge.getImage())
                    .fitCenter()
                    .placeholder(R.drawable.img_default_placeholder)
                    .error(R.drawable.img_default_placeholder)
                    .centerCrop()
                    .into(ivImageKnowledge);
        }
        // getViewers is a string: an empty value shows "0x ditonton", and "12" shows "12x
        // ditonton".
        tvCountWatched.setText(knowledge.getViewers().isEmpty() ? "0x ditonton" : knowledge.getViewers() + "x ditonton");
        // The description is set only when present, so a redraw with an empty description keeps
        // the text already shown.
        if (knowledge.getDescription() != null && !knowledge.getDescription().isEmpty()) {
            tvContent.setText(knowledge.getDescription());
        }

        // Re-syncing the local flag on every draw lets the server's like state override the
        // intent's.
        if (knowledge.isIs_liked()) {
            isLokerLiked = true;
            btnLikeLoker.setImageResource(R.drawable.ic_activity_liked);
        } else {
            isLokerLiked = false;
            btnLikeLoker.setImageResource(R.drawable.ic_activity_like);
        }

        // Without a usable video URL the method stops here, so key stays unset and the player is
        // never initialized.
        if (TextUtils.isEmpty(knowledge.getVideo_url()) || knowledge.getVideo_url().equalsIgnoreCase("https://youtube.com")) {
            return;
        }
        if (knowledge.getVideo_url().contains("https://youtu.be/")) {
            key = knowledge.getVideo_url().replaceAll("https://youtu.be/", "");
        } else {
            key = knowledge.getVideo_url().split("=")[1].split("&")[0];
        }

        videoUri = "https://youtu.be/" + key;
        // Initialization is asynchronous. Its result arrives in onInitializationSuccess or
        // onInitializationFailure, and the success path reads key.
        videoView.initialize("YOUR_YOUTUBE_API_KEY", DetailKnowledgeActivity.this);
    }

    private void initOnClickView() {
        ivBack.setOnClickListener(v -> onBackPressed());
        btnSendComment.setOnClickListener(v -> sendCommentKnowledge());
        btnLikeLoker.setOnClickListener(v -> likeLoker());
        ivKnowledge.setOnClickListener(v -> {
            if (knowledge.getVideo_url() != null
                    && !TextUtils.isEmpty(knowledge.getVideo_url())
                    && !knowledge.getVideo_url().equals("www.youtube.com")) {
                watch_video(knowledge.getVideo_url(), knowledge.getTitle());
            }
        });

    }

    /**
     * Clears every child first so each fetch replaces the shown comments instead of appending to
     * them, then inflates one row per comment in list order.
     */
    private void initDataComment(List<CommentKnowledge> commentList) {
        linComment.removeAllViews();
        for (final CommentKnowledge commentKnowledge : commentList) {
            View view1 = getLayoutInflater().inflate(R.layout.list_comment_loker, null);
            CommentLokerHolder holder = new CommentLokerHolder(view1);
            Glide.with(this.getApplicationContext())
                    .load(commentKnowledge.getUser().getImage())
                    .placeholder(R.drawable.ic_img_default_profile)
                    .error(R.drawable.ic_img_default_profile)
                    .dontAnimate()
                    .into(holder.ivProfile);

            // Tapping an avatar opens that commenter's profile, passing the user id as the "id"
            // extra.
            holder.ivProfile.setOnClickListener(view -> {
                startActivity(new Intent(this, OtherProfileActivity.class)
                        .putExtra("id", commentKnowledge.getUser().getId()));
            });
            holder.tvUserName.setText(commentKnowledge.getUser().getName());
            // Faculty and entry year are joined by two spaces.
            holder.tvUserFaculty.setText(commentKnowledge.getUser().getFaculty() + "  " + commentKnowledge.getUser().getYear_entry());

            // Comments are sent URL-encoded by sendCommentKnowledge, so the text is decoded before
            // the HTML is parsed.
            try {
                holder.tvUserComment.setText(Html.fromHtml(URLDecoder.decode(commentKnowledge.getComment(), "UTF-8")));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // The menu button shows only on the signed-in user's own comments. Any exception in
            // the comparison is logged and leaves the button as the layout sets it.
            try {
                if (commentKnowledge.getUser().getId().equals(Preferences.getUserProfile().getId())) {
                    holder.ibReport.setVisibility(View.VISIBLE);
                } else {
                    holder.ibReport.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The menu's first item starts an edit and the second deletes. Both act on the comment
            // captured for this row.
            holder.ibReport.setOnClickListener(v -> {
                final CharSequence[] items = new CharSequence[2];
                items[0] = "Sunting Komentar";
                items[1] = "Hapus Komentar";
                new AlertDialog.Builder(this)
                        .setItems(items, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int item) {
                                switch (item) {
                                    case 0:
                                        editComment(commentKnowledge.getId() + "", commentKnowledge.getComment());
                                        dialog.dismiss();
                                        break;
                                    case 1:
                                        deleteComment(commentKnowledge.getId(), commentKnowledge.getComment());
                                        dialog.dismiss();
                                        break;
                                }
                            }
                        })
                        .setCancelable(true)
                        .show();
            });

            view1.setTag(holder);

            linComment.addView(view1);
        }
    }

    /**
     * Puts the decoded text into the input and switches the send button into edit mode for
     * commentId. The keyboard is forced open so the user can change the text at once.
     */
    public void editComment(String commentId, String message) {
        try {
            etComment.setText(Html.fromHtml(URLDecoder.decode(message, "UTF-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        mCommentId = commentId;
        isEditComment = true;
        etComment.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
    }

    /**
     * Deletes on the server and refetches the list on success. Errors are only logged, so the row
     * stays until the next refresh.
     */
    public void deleteComment(String commentId, String comment) {
        KnowledgePresenter.deleteCommentKnowledge(knowledge.getId(), commentId, comment)
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> {
                    runOnUiThread(() -> getListCommentSharingKnowledge());
                }, Throwable::printStackTrace);
    }


    /**
     * Sends the input as a new comment or as an edit of mCommentId, depending on isEditComment.
     */
    private void sendCommentKnowledge() {
        String comment = "";
        try {
            // URL-encodes as UTF-8 and turns "+" into "%20", so "a b" is sent as "a%20b". A typed
            // "+" is already "%2B" and is left alone.
            comment = URLEncoder.encode(etComment.getText().toString(), "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Empty input encodes to an empty string, so nothing is sent.
        if (!comment.isEmpty()) {
            Utils.hideSoftKeyboard(this);

            if (isEditComment){
                KnowledgePresenter.editCommentKnowledge(knowledge.getId(), mCommentId, comment)
                        .compose(RxUtils.applyApiCall())
                        .subscribe(response -> {
                            runOnUiThread(() -> {
                                // Edit mode resets only on success, so a failed edit keeps it.
                                isEditComment = false;
                                getListCommentSharingKnowledge();
                                etComment.setText("");
                            });
                        }, throwable -> runOnUiThread(() -> Toast.makeText(DetailKnowledgeActivity.this,
                                ErrorHandler.handleError(throwable), Toast.LENGTH_SHORT).show()));
            }else {
                postCommentKnowledge(knowledge.getId(), comment);
            }
        }

    }

    /**
     * Updates the flag and icon before the request so the button responds at once. Both branches
     * send the same request, and postLikerLoker restores the state if it fails.
     */
    private void likeLoker() {
        if (isLokerLiked) {
            isLokerLiked = false;
            btnLikeLoker.setImageResource(R.drawable.ic_activity_like);
            postLikerLoker(knowledge.getId());
        } else {
            isLokerLiked = true;
            btnLikeLoker.setImageResource(R.drawable.ic_activity_liked);
            postLikerLoker(knowledge.getId());
        }
    }

    /**
     * Hides the keyboard only when a view has focus, since the window token comes from the focused
     * view.
     */
    public void hideSoftKeyboard() {
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * On success it refetches the comments, hides the keyboard and clears the input. On error the
     * input keeps the text.
     */
    private void postCommentKnowledge(String id, String comment) {
        KnowledgePresenter.postCommentKnowledge(id, comment)
                .compose(RxUtils.applyApiCall())
                .subscribe(loginResponse -> {
                    runOnUiThread(() -> {
                        getListCommentSharingKnowledge();
                        hideSoftKeyboard();
                        etComment.setText("");
                    });
                }, (Throwable throwable) -> {
                    Toast.makeText(DetailKnowledgeActivity.this, ErrorHandler.handleError(throwable), Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * Requests comments with the arguments "0" and "10" and redraws them all through
     * initDataComment. Every comment action calls this to refresh.
     */
    private void getListCommentSharingKnowledge() {
        KnowledgePresenter.getListCommentKnowledge(knowledge.getId(), "0", "10")
                .compose(RxUtils.applyApiCall())
                .subscribe(loginResponse -> {
                    runOnUiThread(() -> {
                        initDataComment(loginResponse.getData());
                    });

                }, (Throwable throwable) -> {
                    Toast.makeText(DetailKnowledgeActivity.this, ErrorHandler.handleError(throwable), Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * This call is not composed with RxUtils.applyApiCall, unlike the others. Its threading is
     * whatever KnowledgePresenter.likeKnowledge returns. On failure the local like state is flipped
     * back and the error is shown.
     */
    private void postLikerLoker(String postId) {
        // The success handler does nothing because likeLoker has already shown the new state.
        KnowledgePresenter.likeKnowledge(postId)
                .subscribe(response -> {
                    runOnUiThread(() -> {

                    });
                }, (Throwable throwable) -> {
                    throwable.printStackTrace();
                    runOnUiThread(() -> {
                        isLokerLiked = !isLokerLiked;
                        btnLikeLoker.setImageResource(isLokerLiked ? R.drawable.ic_activity_liked : R.drawable.ic_activity_like);
                        Toast.makeText(DetailKnowledgeActivity.this, ErrorHandler.handleError(throwable), Toast.LENGTH_SHORT).show();
                    });
                });
    }

    /**
     * Replaces the intent's copy with the server's and draws it again, so values such as viewers
     * and the like flag come from the server. The destroyed check skips drawing into a finished
     * activity. On error the intent's copy stays.
     */
    private void getDetailSharingKnowledge() {
        KnowledgePresenter.getDetailSharingKnowledge(knowledge.getId())
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> {
                    runOnUiThread(() -> {
                        if (isDestroyed()) {
                            return;
                        }
                        knowledge = response.getData();
                        initView(knowledge);
                    });
                }, Throwable::printStackTrace);
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        // Recoverable errors show the player library's own dialog, whose result returns to
        // onActivityResult under RECOVERY_DIALOG_REQUEST. Other errors show a toast built from the
        // error_player format string.
        if (errorReason.isUserRecoverableError()) {
            errorReason.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
        } else {
            String errorMessage = String.format(getString(R.string.error_player), errorReason.toString());
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        player.setPlayerStateChangeListener(playerStateChangeListener);
        player.setPlaybackEventListener(playbackEventListener);
        // A restored player already has its video, so the video is cued only on a fresh start.
        // cueVideo loads it without starting playback.
        if (!wasRestored) {
            player.cueVideo(key);
            player.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);

        }
    }

    /**
     * Registered on the player in onInitializationSuccess. Every callback is empty, so playback
     * events trigger nothing.
     */
    private YouTubePlayer.PlaybackEventListener playbackEventListener = new YouTubePlayer.PlaybackEventListener() {

        @Override
        public void onPlaying() {

        }

        @Override
        public void onPaused() {

        }

        @Override
        public void onStopped() {

        }

        @Override
        public void onBuffering(boolean b) {

        }

        @Override
        public void onSeekTo(int i) {

        }
    };

    /**
     * Registered alongside the playback listener. Its callbacks are empty, so loading, ad and
     * error events trigger nothing.
     */
    private YouTubePlayer.PlayerStateChangeListener playerStateChangeListener = new YouTubePlayer.PlayerStateChangeListener() {

        @Override
        public void onLoading() {
        }

        @Override
        public void onLoaded(String s) {
        }

        @Override
        public void onAdStarted() {
        }

        @Override
        public void onVideoStarted() {

        }

        @Override
        public void onVideoEnded() {
        }

        @Override
        public void onError(YouTubePlayer.ErrorReason errorReason) {
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Initializes the player again when the recovery dialog returns, whatever the result code.
        if (requestCode == RECOVERY_DIALOG_REQUEST) {
            // Retry initialization if user performed a recovery action
            videoView.initialize("YOUR_YOUTUBE_API_KEY", this);
        }
    }
}
