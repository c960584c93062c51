/*
 * Shows one job posting, fetched by the id passed in the launching intent, along with its
 * comments, a like toggle, a link preview and, for the poster, edit and delete menu actions.
 * onCreate binds the views and loads the comments once, while onResume reloads the posting every
 * time the screen resumes. initData stores the posting in the loker field that the menu and
 * buttons depend on, so taps do nothing until it arrives. Server calls go through LokerPresenter
 * and StatusPresenter as Rx streams whose results are applied on the UI thread. Comment edits
 * share one input box with new comments, switched by the isEditComment flag and the mCommentId
 * that editComment sets.
 */
package com.bi.cozer.upn.ui.loker.detail;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.util.Patterns;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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
import com.bi.cozer.upn.base.BaseActivities;
import com.bi.cozer.upn.holder.CommentLokerHolder;
import com.bi.cozer.upn.model.response.loker.Loker;
import com.bi.cozer.upn.model.response.loker.comment.CommentLoker;
import com.bi.cozer.upn.persistence.Preferences;
import com.bi.cozer.upn.presenter.LokerPresenter;
import com.bi.cozer.upn.presenter.StatusPresenter;
import com.bi.cozer.upn.ui.loker.post.EditLokerActivity;
import com.bi.cozer.upn.ui.preview.PreviewShareImageAct;
import com.bi.cozer.upn.ui.profile.other.OtherProfileActivity;
import com.bi.cozer.upn.util.DateUtils;
import com.bi.cozer.upn.util.ErrorHandler;
import com.bi.cozer.upn.util.RxUtils;
import com.bi.cozer.upn.util.Utils;
import com.bumptech.glide.Glide;
import com.leocardz.link.preview.library.LinkPreviewCallback;
import com.leocardz.link.preview.library.SourceContent;
import com.leocardz.link.preview.library.TextCrawler;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

public class DetailLokerAct extends BaseActivities {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ivLoker)
    ImageView ivLoker;
    @BindView(R.id.tvTitleLoker)
    TextView tvTitleLoker;
    @BindView(R.id.tvContentLoker)
    TextView tvContentLoker;
    @BindView(R.id.llTypeLoker)
    LinearLayout llTypeLoker;
    @BindView(R.id.tvDivisionLoker)
    TextView tvDivisionLoker;
    @BindView(R.id.tvDateLoker)
    TextView tvDateLoker;
    @BindView(R.id.llUserSource)
    LinearLayout llUserSource;
    @BindView(R.id.tvUserSource)
    TextView tvUserSource;
    @BindView(R.id.tvSourceLoker)
    TextView tvSourceLoker;
    @BindView(R.id.tvTypeLoker)
    TextView tvTypeLoker;
    @BindView(R.id.linDate)
    LinearLayout linDate;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.btnLikeLoker)
    ImageView btnLikeLoker;
    @BindView(R.id.tvCommentCount)
    TextView tvCommentCount;
    @BindView(R.id.linCommentLoker)
    LinearLayout linCommentLoker;
    @BindView(R.id.etCommentLoker)
    EditText etCommentLoker;
    @BindView(R.id.btnSendComment)
    ImageView btnSendComment;
    @BindView(R.id.tvLikeCount)
    TextView tvLikeCount;
    @BindView(R.id.cvLink)
    CardView cvLink;
    @BindView(R.id.ivLink)
    ImageView ivLink;
    @BindView(R.id.tvTitleLink)
    TextView tvTitleLink;
    @BindView(R.id.tvDescLink)
    TextView tvDescLink;

    /**
     * Local like state, flipped optimistically by likeLoker and flipped back when the like request
     * fails.
     */
    private boolean isLokerLiked = false;
    /**
     * Posting id read from the "id" intent extra and used for the detail, comment list and delete
     * requests; comment posting, edits, deletes and likes use the loaded posting's post id
     * instead.
     */
    String idLoker;
    private ProgressDialog progressDialog;
    /**
     * Null until the first detail response arrives; the buttons and menu items check it or rely on
     * it.
     */
    Loker loker;
    TextCrawler textCrawler;
    /**
     * Displayed like count, kept in step with isLokerLiked by likeLoker and by the failure handler
     * in postLikerLoker.
     */
    private int totalLikes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_loker);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // The crawler is created before any detail load so that initData can request a preview;
        // onDestroy cancels it.
        textCrawler = new TextCrawler();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        final Drawable upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
        upArrow.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        // Hidden until the link preview callback reports a usable result.
        cvLink.setVisibility(View.GONE);

        idLoker = getIntent().getStringExtra("id");
        progressDialog = new ProgressDialog(this);

        // Comments load once here, while the posting itself loads in onResume so that it refreshes
        // after returning from the edit screen.
        getCommentListLoker();
        initOnClickView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getDetailLoker();
    }

    /**
     * Collects every substring matching Android's web URL pattern, in order of appearance. Text
     * with two URLs gives a two-element array, and text without links gives an empty array.
     */
    public static String[] extractLinks(String text) {
        List<String> links = new ArrayList<>();
        Matcher m = Patterns.WEB_URL.matcher(text);
        while (m.find()) {
            String url = m.group();
            Log.d("url extracted", "URL extracted: " + url);
            links.add(url);
        }

        return links.toArray(new String[links.size()]);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the crawler's pending preview work when the screen is destroyed.
        textCrawler.cancel();
    }

    private void initOnClickView(){

        // Both buttons ignore taps until initData has stored a posting, because their handlers
        // read its post id.
        btnSendComment.setOnClickListener(v -> {
            if (loker != null) sendCommentLoker();
        });

        btnLikeLoker.setOnClickListener(v -> {
            if (loker != null) likeLoker();
        });

    }

    /**
     * The edit/delete menu appears only when the posting says it belongs to the current user.
     * Before the posting loads, loker is null, the exception is caught and the menu stays empty.
     * initData calls invalidateOptionsMenu so this runs again once data exists.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        try {
            if (loker.isIs_user_post()) {
                inflater.inflate(R.menu.menu_detail_loker, menu);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_sunting:
                // The edit screen receives the whole posting object as the "loker" extra.
                startActivity(new Intent(ctx, EditLokerActivity.class).putExtra("loker",loker));
                break;
            case R.id.action_hapus:
                // Deletion asks for confirmation first, and the dialog cannot be dismissed by
                // tapping outside it.
                new AlertDialog.Builder(this)
                        .setMessage("Yakin akan menghapus ?")
                        .setCancelable(false)
                        .setPositiveButton("YA", (dialog, id) -> {
                            deleteLoker();
                        })
                        .setNegativeButton("TIDAK", (dialog, id) -> {
                            dialog.dismiss();
                        })
                        .show();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * On success it shows the server message and closes this screen; on failure it shows the
     * handled error text and stays open. doOnTerminate dismisses the loading indicator in either
     * case.
     */
    private void deleteLoker() {
        showLoading();
        LokerPresenter.deleteLoker("" + idLoker)
                .doOnTerminate(() -> runOnUiThread(this::dismissLoading))
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> runOnUiThread(() -> {
                    showToast(response.getMessage());
                    finish();
                }), throwable -> Toast.makeText(this, ErrorHandler.handleError(throwable), Toast.LENGTH_SHORT).show());
    }

    /**
     * Fills every view from a posting and stores it; it runs on each detail response, so it may
     * run several times per screen.
     */
    private void initData(Loker loker) {

        this.loker = loker;
        invalidateOptionsMenu();
        Glide.with(getApplicationContext())
                .load(loker.getImage())
                .placeholder(R.drawable.img_default_placeholder)
                .error(R.drawable.img_default_placeholder)
                .into(ivLoker);

        ivLoker.setOnClickListener(v -> {
            Intent i = new Intent(ctx, PreviewShareImageAct.class);
            i.putExtra("uri",loker.getImage());
            i.putExtra("title",loker.getTitle());
            startActivity(i);
        });
        invalidateOptionsMenu();
        tvTitleLoker.setText(loker.getTitle());

        // The source line shows the posting user's name, falls back to the company name, and hides
        // the row when neither is present.
        if (loker.getUser() != null) {
            tvUserSource.setText("Oleh " + loker.getUser().getName());
        } else if (loker.getCompany() != null) {
            tvUserSource.setText("Oleh " + loker.getCompany().getNAME());
        } else {
            llUserSource.setVisibility(View.GONE);
        }

        // Types are joined with ", " and the trailing separator is cut off: ["Full Time",
        // "Magang"] builds "Full Time, Magang, " and trimming two characters leaves "Full Time,
        // Magang". An empty list hides the row.
        if (loker.getType().size() > 0) {
            String result = "";
            for (String type : loker.getType()) {
                result += type + ", ";
            }
            result = result.substring(0, result.length() - 2);
            tvTypeLoker.setText(result);
        } else {
            llTypeLoker.setVisibility(View.GONE);
        }

        tvDivisionLoker.setText(loker.getPost_job_industry().getName());
        // An empty location is shown as "-".
        tvLocation.setText(loker.getLocation().isEmpty() ? "-" : loker.getLocation());

        // Without a due date, the date text is cleared and its row hidden.
        tvDateLoker.setText(loker.getDue_date() == null ? "" : "Hingga " + DateUtils.formatWithHour(loker.getDue_date()));
        linDate.setVisibility(loker.getDue_date() == null ? View.GONE : View.VISIBLE);

        tvSourceLoker.setText(loker.getPost_job_source().getSource());

        // Line breaks are swapped for a marker so they survive URL decoding and HTML parsing
        String content = loker.getContent().replace("%0A","12345678900987654321").replace("\n","12345678900987654321");

        try {
            // The stored content is URL-encoded and may hold HTML, so it is decoded and then
            // parsed to plain text; the marker is turned back into newlines afterwards.
            content = Html.fromHtml(URLDecoder.decode(content,"UTF-8")).toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        content = content.replace("12345678900987654321","\n");
        tvContentLoker.setText(content);

        // Count and icon are reset from the server values on every reload, replacing any local
        // optimistic state.
        totalLikes = loker.getTotal_likes();
        tvLikeCount.setText(totalLikes+" Suka");
        if (loker.is_liked()) {
            isLokerLiked = true;
            btnLikeLoker.setImageResource(R.drawable.ic_activity_liked);
        } else {
            isLokerLiked = false;
            btnLikeLoker.setImageResource(R.drawable.ic_activity_like);
        }

        try {
            // Only the first link in the raw content is previewed. With no link, indexing the
            // empty array throws, the catch skips the preview, and metaLink keeps its previous
            // value.
            textCrawler.makePreview(linkPreviewCallback, extractLinks(loker.getContent())[0]);
            metaLink = extractLinks(loker.getContent())[0];
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the comment list from scratch: it removes the existing rows, then inflates one row
     * per comment and keeps its holder as the view tag.
     */
    private void initDataComment(List<CommentLoker> commentLokerList) {
        tvCommentCount.setText(commentLokerList.size() + " Komentar");
        linCommentLoker.removeAllViews();
        for (CommentLoker commentLoker : commentLokerList) {
            View view = getLayoutInflater().inflate(R.layout.list_comment_loker, null);
            CommentLokerHolder holder = new CommentLokerHolder(view);

            // Avatar, name, faculty and text are filled only when the comment has an author. The
            // image loads only if the author has one; otherwise the row keeps the layout's
            // default.
            if (commentLoker.getAuthor() != null) {

                if (commentLoker.getAuthor().getImage() != null){
                    Glide.with(getApplicationContext())
                            .load(commentLoker.getAuthor().getImage())
                            .placeholder(R.drawable.ic_img_default_profile)
                            .error(R.drawable.ic_img_default_profile)
                            .dontAnimate()
                            .into(holder.ivProfile);
                }

                // Tapping the avatar opens that author's profile by id.
                holder.ivProfile.setOnClickListener(v -> startActivity(new Intent(ctx, OtherProfileActivity.class).putExtra("id", commentLoker.getAuthor().getId())));

                holder.tvUserName.setText(commentLoker.getAuthor().getName());
                holder.tvUserFaculty.setText(commentLoker.getAuthor().getFaculty());
                try {
                    // Comment text is URL-decoded and then rendered as HTML, mirroring how
                    // sendCommentLoker encodes it.
                    holder.tvUserComment.setText(Html.fromHtml(URLDecoder.decode(commentLoker.getContent(),"UTF-8")));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }

            try {
                // The options button is shown only on the current user's own comments. Any
                // exception while comparing, such as a missing author or profile, is caught and
                // leaves the layout's default visibility.
                if (commentLoker.getAuthor().getId().equals(Preferences.getUserProfile().getId())) {
                    holder.ibReport.setVisibility(View.VISIBLE);
                } else {
                    holder.ibReport.setVisibility(View.GONE);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            // Offers editing, which loads the text into the input box, or deleting, which is sent
            // at once without confirmation.
            holder.ibReport.setOnClickListener(v -> {
                CharSequence options[] = new CharSequence[]{"Sunting Komentar", "Hapus Komentar"};

                new AlertDialog.Builder(ctx)
                        .setItems(options, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:
                                        editComment(commentLoker.getId()+"",commentLoker.getContent());
                                        dialog.dismiss();
                                        break;
                                    case 1:
                                        deleteComment(commentLoker.getId());
                                        dialog.dismiss();
                                        break;
                                }

                            }
                        })
                        .setCancelable(true)
                        .show();
            });

            view.setTag(holder);
            linCommentLoker.addView(view);
        }
    }

    /**
     * Encodes the input, then either updates the comment chosen in editComment or posts a new one;
     * empty input sends nothing.
     */
    private void sendCommentLoker(){

        String comment = "";

        try {
            // URLEncoder turns spaces into '+' and a literal '+' into %2B, so this replace
            // rewrites only spaces: "a b" becomes "a%20b".
            comment = URLEncoder.encode(etCommentLoker.getText().toString(),"UTF-8").replace("+","%20");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (!comment.isEmpty()){
            Utils.hideSoftKeyboard(this);

            // Edit mode is set by editComment; the flag is cleared once the update succeeds, so
            // the next send posts a new comment.
            if (isEditComment){
                showLoading();
                StatusPresenter.updateComment(loker.getPost_id(), mCommentId, comment)
                        .doOnTerminate(() -> runOnUiThread(() -> dismissLoading()))
                        .compose(RxUtils.applyApiCall())
                        .subscribe(response -> runOnUiThread(() -> {
                            isEditComment = false;
                            getCommentListLoker();
                            showToast(response.getMessage());
                            etCommentLoker.setText("");
                        }), throwable -> runOnUiThread(() -> Toast.makeText(this, ErrorHandler.handleError(throwable), Toast.LENGTH_SHORT).show()));
            }else{
                // Posting a new comment leaves isEditComment false.
                postCommentLoker(loker.getPost_id(), comment);
            }
        }

    }

    /**
     * Updates the icon and count before the request so the screen reacts at once; both branches
     * send the same like request for the posting. With 5 likes and not liked, a tap shows 6 and
     * the liked icon.
     */
    private void likeLoker(){
        if (isLokerLiked) {
            isLokerLiked = false;
            totalLikes--;
            tvLikeCount.setText(totalLikes+" Suka");
            btnLikeLoker.setImageResource(R.drawable.ic_activity_like);
            postLikerLoker(loker.getPost_id());
        }else{
            isLokerLiked = true;
            totalLikes++;
            tvLikeCount.setText(totalLikes+" Suka");
            btnLikeLoker.setImageResource(R.drawable.ic_activity_liked);
            postLikerLoker(loker.getPost_id());
        }
    }

    private String mCommentId = "";
    private boolean isEditComment = false;
    /**
     * Decodes the stored comment into the input box, remembers its id and enters edit mode, then
     * focuses the box and forces the keyboard open. The next send updates this comment instead of
     * posting a new one.
     */
    public void editComment(String commentId, String message){
        try {
            etCommentLoker.setText(Html.fromHtml(URLDecoder.decode(message,"UTF-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        mCommentId = commentId;
        isEditComment = true;
        etCommentLoker.requestFocus();
        ((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED,InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Deletes the comment under this posting's post id and reloads the list on success.
     */
    public void deleteComment(String commentId){
        showLoading();
        StatusPresenter.deleteComment(loker.getPost_id(), commentId)
                .doOnTerminate(() -> runOnUiThread(() -> dismissLoading()))
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> {
                    runOnUiThread(() -> {
                        getCommentListLoker();
                        showToast(response.getMessage());
                    });
                }, throwable -> runOnUiThread(() -> Toast.makeText(this, ErrorHandler.handleError(throwable), Toast.LENGTH_SHORT).show()));
    }

    /*
    * Loker Section
    * */

    private void getDetailLoker() {
        // A progress dialog covers the load and is dismissed on both success and error.
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
        LokerPresenter.getDetailLoker(idLoker)
                .doOnTerminate(() -> runOnUiThread(() -> {
                    progressDialog.dismiss();
                }))
                .subscribe(response -> {
                    runOnUiThread(() -> {
                        // The response data goes straight to initData, which replaces every
                        // displayed value.
                        initData(response.getData());
                    });
                }, throwable -> runOnUiThread(() -> Toast.makeText(this, ErrorHandler.handleError(throwable), Toast.LENGTH_SHORT).show()));
    }

    /**
     * Fetched with the fixed arguments "0", "10" and "desc". Errors are only printed, so the
     * previously shown list stays.
     */
    private void getCommentListLoker() {
        LokerPresenter.getCommentListLoker(idLoker, "0", "10", "desc")
                .subscribe(response -> {
                    runOnUiThread(() -> {
                        initDataComment(response.getData());
                    });
                }, Throwable::printStackTrace);
    }

    /**
     * On success it reloads the comments and clears the input; the dialog closes and the keyboard
     * hides on either outcome. Errors are only printed, so the typed text stays for another try.
     */
    private void postCommentLoker(String postId, String comment) {
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
        LokerPresenter.postCommentLoker(postId, comment)
                .doOnTerminate(() -> runOnUiThread(() -> {
                    progressDialog.dismiss();
                    hideSoftKeyboard();
                }))
                .subscribe(response -> {
                    runOnUiThread(() -> {
                        getCommentListLoker();
                        etCommentLoker.setText("");
                    });
                }, Throwable::printStackTrace);
    }
    
    /**
     * Success needs no UI change because likeLoker already updated the screen. On failure the
     * state is flipped back: a liked posting showing 6 becomes not liked, drops to 5 and shows the
     * plain icon again.
     */
    private void postLikerLoker(String postId){
        LokerPresenter.postLikeLoker(postId)
                .subscribe(response -> {
                    runOnUiThread(()->{

                    });
                }, throwable -> {
                    throwable.printStackTrace();
                    runOnUiThread(() -> {
                        isLokerLiked = !isLokerLiked;
                        totalLikes += isLokerLiked ? 1 : -1;
                        tvLikeCount.setText(totalLikes+" Suka");
                        btnLikeLoker.setImageResource(isLokerLiked ? R.drawable.ic_activity_liked : R.drawable.ic_activity_like);
                    });
                });
    }

    /**
     * Holds the first link from the content, set right after the preview request starts.
     */
    String metaLink = "";
    LinkPreviewCallback linkPreviewCallback = new LinkPreviewCallback() {

        @Override
        public void onPre() {
        }

        @Override
        public void onPos(final SourceContent sourceContent, boolean isNull) {
            // The card appears only for a non-null result with a non-empty final URL; otherwise it
            // stays hidden as set in onCreate.
            if (!isNull && !sourceContent.getFinalUrl().equals("")) {
                cvLink.setVisibility(View.VISIBLE);
                try {
                    // Shows the page's first image. If the image list is empty, the exception is
                    // caught and the card still shows the title and description.
                    Glide.with(getApplicationContext())
                            .load(sourceContent.getImages().get(0))
                            .placeholder(R.drawable.ic_img_default_profile)
                            .error(R.drawable.ic_img_default_profile)
                            .dontAnimate()
                            .into(ivLink);
                }catch (Exception e){
                    e.printStackTrace();
                }

                tvTitleLink.setText(sourceContent.getTitle());
                tvDescLink.setText(sourceContent.getDescription());
            }
        }
    };
}
