/*
 * Lets the user write a status post with an optional image and a link preview, then sends it to
 * the server. onCreate binds the views, then init loads the user's avatar, starts a category fetch
 * and asks for storage permissions, and the grant fills a strip of recent images. Each text change
 * scans for URLs, and the first one is sent to the link crawler and kept in metaLink for the post.
 * The attachment comes either from the crop screen, opened after the camera and storage permission
 * request, or from a tapped gallery thumbnail; both write uploadImageFile, which saveListener
 * reads. saveListener checks the network and the text, URL-encodes the text, posts it as multipart
 * bodies, and on success restarts the main screen in a cleared task.
 */
package com.bi.cozer.upn.ui.connection.post;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseActivities;
import com.bi.cozer.upn.model.response.event.CategoryEvent;
import com.bi.cozer.upn.model.response.user.UserProfile;
import com.bi.cozer.upn.persistence.Preferences;
import com.bi.cozer.upn.presenter.EventPresenter;
import com.bi.cozer.upn.presenter.StatusPresenter;
import com.bi.cozer.upn.ui.event.post.PostEventAct;
import com.bi.cozer.upn.ui.loker.post.PostLokerActivity;
import com.bi.cozer.upn.ui.main.MainActivity_;
import com.bi.cozer.upn.ui.profile.userprofile.UserProfileActivity_;
import com.bi.cozer.upn.ui.ucapan.category.CategoryUcapanAct;
import com.bi.cozer.upn.util.ErrorHandler;
import com.bi.cozer.upn.util.Utils;
import com.bi.cozer.upn.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.leocardz.link.preview.library.LinkPreviewCallback;
import com.leocardz.link.preview.library.SourceContent;
import com.leocardz.link.preview.library.TextCrawler;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostTimelineAct extends BaseActivities {

    @BindView(R.id.ivPostFoto)
    ImageView ivPostFoto;
    @BindView(R.id.ivProfile)
    CircleImageView ivProfile;
    @BindView(R.id.btnClose)
    ImageView btnClose;
    @BindView(R.id.etStatus)
    EditText etStatus;
    @BindView(R.id.llAddImage)
    LinearLayout llAddImage;
    @BindView(R.id.ivPost)
    ImageView ivPost;
    @BindView(R.id.cvIvPost)
    CardView cvIvPost;
    @BindView(R.id.llImageGallery)
    LinearLayout llImageGallery;
    @BindView(R.id.btnKirim)
    TextView btnKirim;
    @BindView(R.id.ivLink)
    ImageView ivLink;
    @BindView(R.id.tvTitleLink)
    TextView tvTitleLink;
    @BindView(R.id.tvDescLink)
    TextView tvDescLink;
    @BindView(R.id.tvCategoryLink)
    TextView tvCategoryLink;
    @BindView(R.id.ivCloseLink)
    ImageView ivCloseLink;
    @BindView(R.id.cvLink)
    CardView cvLink;

    public static final int REQ_CODE_EDIT_UPLOAD = 112;

    private static final int REQUEST_CODE_UPLOAD = 999;
    private String attachmentPath;
    /**
     * Image attached to the next post, or null for a text-only post; set by a crop result or a
     * gallery tap, and cleared by tapping the preview image.
     */
    private File uploadImageFile = null;

    SimpleDateFormat dateFormatter;
    private Calendar newCalendar;
    private String idCategory = "";

    Date startDate = null;

    List<CategoryEvent> categoryEventList = new ArrayList<>();

    @BindView(R.id.llUcapan)
    LinearLayout llUcapan;
    @BindView(R.id.linImage)
    LinearLayout linImage;
    /**
     * Paths shown in the gallery strip, replaced each time storage permission is granted.
     */
    List<String> pathImageGalleries = new ArrayList<>();
    /**
     * Index in pathImageGalleries of the selected thumbnail; -1 means none is selected, so no item
     * shows the selection overlay.
     */
    private int positionImageGalleryChoosed = -1;
    @BindView(R.id.llPost)
    LinearLayout llPost;
    @BindView(R.id.llEvent)
    LinearLayout llEvent;
    @BindView(R.id.llLowongan)
    LinearLayout llLowongan;

    /**
     * Request codes passed to ActivityCompat.requestPermissions and told apart in
     * onRequestPermissionsResult.
     */
    private final int REQ_ADD_PHOTO = 1;
    private final int REQ_GALLERY = 2;

    /**
     * Created in init and cancelled in onDestroy; afterTextChanged uses it, so it must exist
     * before the watcher is attached.
     */
    TextCrawler textCrawler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_timeline);
        // Binding must come first because init and the listener setup read the bound view fields.
        ButterKnife.bind(this);

        init();
        initClickListener();
        initWatcher();
    }

    /**
     * URL of the link being previewed, sent with the post; empty means no link.
     */
    String metaLink = "";

    LinkPreviewCallback linkPreviewCallback = new LinkPreviewCallback() {
        @Override
        public void onPre() {

        }

        @Override
        public void onPos(SourceContent sourceContent, boolean b) {
            // The card is shown and filled only when the flag is false and the crawler resolved a
            // non-empty final URL.
            if (!b) {
                if (!sourceContent.getFinalUrl().equals("")) {
                    cvLink.setVisibility(View.VISIBLE);
                    try {
                        // get(0) throws when the page has no images; the catch keeps that from
                        // stopping the title, description and URL from being filled.
                        Glide.with(getApplicationContext())
                                .load(sourceContent.getImages().get(0))
                                .placeholder(R.drawable.ic_img_default_profile)
                                .error(R.drawable.ic_img_default_profile)
                                .dontAnimate()
                                .into(ivLink);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    tvTitleLink.setText(sourceContent.getTitle());
                    tvDescLink.setText(sourceContent.getDescription());
                    tvCategoryLink.setText(sourceContent.getFinalUrl());

                }
            }
        }


    };

    private void initWatcher() {
        etStatus.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // With no URL in the text, the preview card is hidden and metaLink is cleared.
                try {
                    // The whole text is rescanned on every edit, and only the first match is used.
                    // For "see a.com and b.org", links is [a.com, b.org] and only a.com is
                    // previewed and stored.
                    String[] links = extractLinks(editable.toString());
                    if (links.length == 0) {
                        metaLink = "";
                        cvLink.setVisibility(View.GONE);
                    } else {
                        // The result arrives later through linkPreviewCallback.onPos, which fills
                        // the card.
                        textCrawler.makePreview(linkPreviewCallback, links[0]);
                        metaLink = links[0];
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.d("after text changed", "atc : " + editable.toString());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any preview request still running so its callback does not reach this screen after
        // it is gone.
        textCrawler.cancel();
    }

    /**
     * Returns every Patterns.WEB_URL match in text order; with no match it returns an empty array,
     * never null.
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

    private void init() {
        textCrawler = new TextCrawler();
        UserProfile userProfile = Preferences.getUserProfile();
        Glide.with(getApplicationContext())
                .load(userProfile.getImage())
                .placeholder(R.drawable.ic_img_default_profile)
                .error(R.drawable.ic_img_default_profile)
                .dontAnimate()
                .into(ivProfile);
        Glide.with(getApplicationContext())
                .load(Preferences.getUserProfile().getImage())
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(ivProfile);
        attachmentPath = Environment.getExternalStorageDirectory()
                + "/" + getResources().getString(R.string.app_name);
        newCalendar = Calendar.getInstance();
        dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        EventPresenter.getListCategoryEvent();
        // The gallery strip stays empty until the user answers this request;
        // onRequestPermissionsResult fills it on a grant.
        addImageGallery();
    }

    private void initClickListener() {
        ivProfile.setOnClickListener(v -> {
            UserProfileActivity_.intent(PostTimelineAct.this).extra("user", Preferences.getUserProfile()).start();
        });
        llAddImage.setOnClickListener(view -> uploadListener());
        // These three open separate screens for other post types; this screen stays open beneath
        // them.
        llUcapan.setOnClickListener(view -> startActivity(new Intent(ctx, CategoryUcapanAct.class)));
        llEvent.setOnClickListener(view -> startActivity(new Intent(ctx, PostEventAct.class)));
        llLowongan.setOnClickListener(view -> startActivity(new Intent(ctx, PostLokerActivity.class)));
        cvIvPost.setOnClickListener(view -> uploadListener());
        btnKirim.setOnClickListener(view -> saveListener());
        ivPostFoto.setOnClickListener(view -> {
            postFotoClickListener();
        });

        btnClose.setOnClickListener(view -> finish());
        // Clearing metaLink here means the post is sent without the link; editing the text again
        // rescans it and can bring the preview back.
        ivCloseLink.setOnClickListener(view -> {
            cvLink.setVisibility(View.GONE);
            metaLink = "";
        });
    }

    private void postFotoClickListener() {
        uploadImageFile = null;
        ivPostFoto.setVisibility(View.GONE);
    }

    void saveListener() {
        // The checks run before showLoading, so a rejected post never shows the loading state.
        if (!isNetworkConnected()) {
            Utils.showMessageDialog(PostTimelineAct.this, "Connection Problem. Please check your network connection");
            return;
        }

        // Text is required even when an image is attached.
        if (TextUtils.isEmpty(etStatus.getText().toString())) {
            Utils.showMessageDialog(PostTimelineAct.this, "Isi field terlebih dahulu");
            return;
        }
        showLoading();
        RequestBody attachment = null;
        if (uploadImageFile != null) {
            attachment = RequestBody.create(MediaType.parse("image/*"), new File(uploadImageFile.getPath()));
        }

        String status = "";
        try {
            // URLEncoder turns spaces into '+', so they are rewritten as %20. For "hi there",
            // encode gives "hi+there" and the result is "hi%20there"; a typed '+' is encoded as
            // %2B and is not affected. If encoding throws, status stays empty.
            status = URLEncoder.encode(etStatus.getText().toString(), "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        RequestBody content = RequestBody.create(MediaType.parse("text/plain"), status);
        // This local shadows the field; this.metaLink is the stored URL, or empty when there is no
        // preview.
        RequestBody metaLink = RequestBody.create(MediaType.parse("text/plain"), this.metaLink);
        // doOnTerminate hides the loading state after both success and error; every UI change is
        // posted with runOnUiThread because these callbacks may run off the main thread.
        StatusPresenter.postStatus(attachment, content, metaLink)
                .doOnTerminate(() -> runOnUiThread(() -> dismissLoading()))
                .subscribe(putBaseResponse -> runOnUiThread(() -> {
                    showToast(putBaseResponse.getMessage());
                    // Clearing the task removes this composer from the back stack, so Back from
                    // the main screen does not return here.
                    MainActivity_.intent(PostTimelineAct.this)
                            .flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .start();
                }), throwable -> runOnUiThread(() -> Toast.makeText(ctx, ErrorHandler.handleError(throwable), Toast.LENGTH_SHORT).show()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only crop results are handled; a cancelled crop leaves the current attachment and views
        // unchanged.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                uploadImageFile = new File(resultUri.getPath());
                Glide.with(getApplicationContext())
                    .load(uploadImageFile)
                    .into(ivPostFoto);
                ivPostFoto.setVisibility(View.VISIBLE);
                llAddImage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result decides: CAMERA for REQ_ADD_PHOTO and WRITE_EXTERNAL_STORAGE for
        // REQ_GALLERY. Any denial shows the same toast for both codes.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == REQ_ADD_PHOTO)
                CropImage.activity()
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .start(this);
            else if (requestCode == REQ_GALLERY) {
                pathImageGalleries = Utils.get30ShownImagesPath(this);
                setupGalleryImages(pathImageGalleries);
            }
        } else {
            Toast.makeText(this, "Permission denied. Cannot choose an image.",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Rebuilds the whole strip on each call; the overlay is visible only on the item whose index
     * equals positionImageGalleryChoosed.
     */
    private void setupGalleryImages(List<String> pathImageGalleries) {
        llImageGallery.removeAllViews();
        int indexPath = 0;
        for (String path : pathImageGalleries) {
            View v = getLayoutInflater().inflate(R.layout.item_image_gallery_post, null);
            ImageView ivPost = (ImageView) v.findViewById(R.id.ivPost);
            RelativeLayout rlPostChoosed = (RelativeLayout) v.findViewById(R.id.rlPostChoosed);

            Glide.with(getApplicationContext()).load(TextUtils.isEmpty(path) ? "http://api.example/" : path).error(R.drawable.img_default_placeholder).into(ivPost);
            rlPostChoosed.setVisibility(indexPath == positionImageGalleryChoosed ? View.VISIBLE : View.GONE);

            // A final copy of the loop index is needed for the lambda to capture.
            final int finalIndexPath = indexPath;
            v.setOnClickListener(view -> {

                hideSoftKeyboard();
                // Tapping the third thumbnail sets the index to 2, attaches that file, and redraws
                // the strip so only item 2 shows the overlay.
                positionImageGalleryChoosed = finalIndexPath;
                uploadImageFile = new File(path);
                ivPostFoto.setVisibility(View.VISIBLE);
                Glide.with(getApplicationContext())
                        .load(uploadImageFile)
                        .into(ivPostFoto);
                setupGalleryImages(pathImageGalleries);
            });

            llImageGallery.addView(v);

            indexPath++;
        }
    }

    /**
     * A grant for this request opens the crop screen with guidelines on, whose result returns
     * through onActivityResult.
     */
    void uploadListener() {
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.INTERNET
        }, REQ_ADD_PHOTO);
    }

    void addImageGallery() {
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        }, REQ_GALLERY);
    }
}
