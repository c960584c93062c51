/*
 * Lets the user edit an existing timeline post. The screen is filled from intent extras: the post
 * id, the text, which is stored URL-encoded, and an optional image link. The text field is watched
 * so that the first web URL typed gets a link preview card. An image comes either from the
 * cropper, opened after the REQ_ADD_PHOTO permission request, or from a tapped thumbnail in the
 * gallery strip, filled after the REQ_GALLERY request, and both paths set uploadImageFile.
 * saveListener then sends the text, metaLink and any new image through
 * StatusPresenter.updateStatus and closes the screen on success.
 */
package com.bi.cozer.upn.ui.connection.post;

import android.app.Activity;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EditTimelineAct extends BaseActivities {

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
    @BindView(R.id.llUcapan)
    LinearLayout llUcapan;
    @BindView(R.id.linImage)
    LinearLayout linImage;


    private static final int REQUEST_CODE_UPLOAD = 999;
    public static final int REQ_CODE_EDIT_UPLOAD = 112;
    private String attachmentPath;
    SimpleDateFormat dateFormatter;
    /**
     * Null until an image is cropped or a gallery thumbnail is tapped, and saveListener attaches
     * an image only when it is set, so an image already on the post via imageLink is not sent
     * again.
     */
    private File uploadImageFile = null;
    private Calendar newCalendar;
    private String idCategory = "";
    Date startDate = null;
    List<CategoryEvent> categoryEventList = new ArrayList<>();
    List<String> pathImageGalleries = new ArrayList<>();
    /**
     * A value of -1 means no thumbnail is marked; setupGalleryImages shows the chosen overlay only
     * on the item whose index equals this value.
     */
    private int positionImageGalleryChoosed = -1;
    /**
     * Permission request codes that onRequestPermissionsResult uses to choose between opening the
     * cropper and filling the gallery strip.
     */
    private final int REQ_ADD_PHOTO = 1;
    private final int REQ_GALLERY = 2;
    TextCrawler textCrawler;
    /**
     * The link sent with the post: the text watcher sets it to the first URL found, and it is
     * emptied when the text has no URL or the preview card is closed.
     */
    String metaLink = "";
    /**
     * These three are filled from intent extras in init, and each is null when its extra is
     * absent.
     */
    private String postId = "";
    private String content = "";
    private String imageLink = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_timeline);
        // Views must be bound before init and the listener setup read them.
        ButterKnife.bind(this);
        init();
        initClickListener();
        // The watcher is attached after init has filled the text, so the loaded text shows no
        // preview card and metaLink stays empty until the first edit.
        initWatcher();
    }

    private void initWatcher(){
        etStatus.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // With no URL in the text, the preview card is hidden and metaLink is cleared. Only
                // the first URL is used, and this runs on every edit.
                try {
                    String[] links = extractLinks(s.toString());
                    if (links.length == 0) {
                        metaLink = "";
                        cvLink.setVisibility(View.GONE);
                    } else {
                        // makePreview reports later through linkPreviewCallback, but metaLink is
                        // set at once, so the link is sent even if no card ever appears.
                        textCrawler.makePreview(linkPreviewCallback, links[0]);
                        metaLink = links[0];
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                Log.d("after text changed", "atc : "+s.toString());

            }
        });
    }


    /**
     * A callback to be invoked when a TextCrawler Status is reached.
     */
    LinkPreviewCallback linkPreviewCallback = new LinkPreviewCallback() {


        @Override
        public void onPre() {

        }

        @Override
        public void onPos(SourceContent sourceContent, boolean isNull) {
            // The card is shown only for a non-null result with a non-empty final URL; otherwise
            // it keeps whatever visibility it had.
            if (!isNull && !sourceContent.getFinalUrl().equalsIgnoreCase("")) {

                cvLink.setVisibility(View.VISIBLE);


                // get(0) throws when the page yields no images; the catch lets the title,
                // description and URL below still be set.
                try {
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
                tvCategoryLink.setText(sourceContent.getFinalUrl());
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any crawl still running when the screen is destroyed.
        textCrawler.cancel();
    }

    /**
     * Returns every match of Android's WEB_URL pattern in text order, for example two entries for
     * "see a.com and b.org", of which the watcher uses only the first; text with no URL gives an
     * empty array.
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
        postId = getIntent().getStringExtra("postId");
        content = getIntent().getStringExtra("content");
        imageLink = getIntent().getStringExtra("imageLink");
        // An existing image is shown in place of the add-image area.
        if (!TextUtils.isEmpty(imageLink)){
            Glide.with(getApplicationContext())
                    .load(imageLink)
                    .placeholder(R.drawable.img_default_placeholder)
                    .error(R.drawable.img_default_placeholder)
                    .into(ivPostFoto);
            ivPostFoto.setVisibility(View.VISIBLE);
            llAddImage.setVisibility(View.GONE);

        }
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
        attachmentPath = Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name);
        newCalendar = Calendar.getInstance();
        dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        EventPresenter.getListCategoryEvent();
        // Asks for the storage permissions at once; the gallery strip is filled in
        // onRequestPermissionsResult only if they are granted.
        addImageGallery();
        // Posts are stored URL-encoded, as the post forms send them; the text is shown decoded.
        etStatus.setText(Uri.decode(content));
    }

    private void initClickListener() {
        ivProfile.setOnClickListener(v -> UserProfileActivity_.intent(this).extra("user", Preferences
                .getUserProfile()).start());
        // The add-image area and the image card both lead to the camera permission request and
        // then to the cropper.
        llAddImage.setOnClickListener(view -> uploadListener());
        llUcapan.setOnClickListener(view -> {
            startActivity(new Intent(ctx, CategoryUcapanAct.class));
        });
        cvIvPost.setOnClickListener(view -> uploadListener());
        btnKirim.setOnClickListener(view -> saveListener());
        btnClose.setOnClickListener(v -> finish());

        // Closing the card also clears metaLink so no link is sent; any later edit runs the
        // watcher again and can bring the link back.
        ivCloseLink.setOnClickListener(v -> {
            cvLink.setVisibility(View.GONE);
            metaLink = "";
        });
    }


    void saveListener() {
        if (!isNetworkConnected()) {
            Utils.showMessageDialog(this, "Connection Problem. Please check your network connection");
            return;
        }
        // Only empty text is rejected, so text made only of spaces passes.
        if (TextUtils.isEmpty(etStatus.getText().toString())) {
            Utils.showMessageDialog(this, "Isi field terlebih dahulu");
            return;
        }
        showLoading();
        RequestBody attachment = null;
        // An image part is built only for a newly chosen image; otherwise null is passed for the
        // attachment.
        if (uploadImageFile != null) {
            attachment = RequestBody.create(MediaType.parse("image/*"), new File(uploadImageFile.getPath()));
        }
        // The text is URL-encoded to match the decoding in init, so "a b" is sent as "a%20b".
        RequestBody content = RequestBody.create(MediaType.parse("text/plain"), Uri.encode(etStatus.getText().toString()));
        // The link is always sent, so a cleared link goes as an empty string.
        RequestBody metaLink = RequestBody.create(MediaType.parse("text/plain"), this.metaLink);
        // doOnTerminate dismisses the loading view after both success and error. On success the
        // server message is shown and the screen closes; on error the ErrorHandler text is shown
        // and the screen stays open. Each callback is posted with runOnUiThread because it may
        // arrive off the main thread.
        StatusPresenter.updateStatus(postId, attachment, content, metaLink)
                .doOnTerminate(() -> runOnUiThread(this::dismissLoading))
                .subscribe(response -> runOnUiThread(() -> {
                            showToast(response.getMessage());
                            finish();
                        }),
                        throwable -> runOnUiThread(() -> Toast.makeText(ctx, ErrorHandler
                                .handleError(throwable), Toast.LENGTH_SHORT).show()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only the cropper's result is handled, and a cancelled crop leaves the current image
            // unchanged.
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == Activity.RESULT_OK) {
                    Uri resultUri = result.getUri();
                    // Replaces any earlier pick, whether from the cropper or the gallery.
                    uploadImageFile = new File(resultUri.getPath());
                    Glide.with(getApplicationContext()).load(uploadImageFile).into(ivPostFoto);
                    ivPostFoto.setVisibility(View.VISIBLE);
                    llAddImage.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only the first permission in each request is checked: CAMERA for REQ_ADD_PHOTO and
        // WRITE_EXTERNAL_STORAGE for REQ_GALLERY.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            if (requestCode == REQ_ADD_PHOTO) {
                CropImage.activity()
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .start(this);
            } else if (requestCode == REQ_GALLERY) {
                // Replaces the stored paths with a fresh list read from the device, then rebuilds
                // the strip from it.
                pathImageGalleries = Utils.get30ShownImagesPath(this);
                setupGalleryImages(pathImageGalleries);
            }
        } else {
            Toast.makeText(this, "Permission denied. Cannot choose an image.", Toast.LENGTH_SHORT).show();
        }
    }

    private void setupGalleryImages(List<String> pathImageGalleries) {
        // Clearing first means each rebuild holds exactly one view per path.
        llImageGallery.removeAllViews();
        int indexPath = 0;
        for (final String path : pathImageGalleries) {
            View v = getLayoutInflater().inflate(R.layout.item_image_gallery_post, null);
            ImageView ivPost = v.findViewById(R.id.ivPost);
            RelativeLayout rlPostChoosed = v.findViewById(R.id.rlPostChoosed);
            Glide.with(getApplicationContext())
                    .load(TextUtils.isEmpty(path) ? "http://api.backend.example/" : path)
                    .error(R.drawable.img_default_placeholder)
                    .into(ivPost);

            // For example, after the third thumbnail is tapped, positionImageGalleryChoosed is 2
            // and only that item shows the overlay.
            rlPostChoosed.setVisibility(indexPath == positionImageGalleryChoosed ? View.VISIBLE : View.GONE);
            // The lambda needs a final copy so that each item keeps its own index rather than the
            // loop counter.
            final int finalIndexPath = indexPath;
            v.setOnClickListener(view -> {
                positionImageGalleryChoosed = finalIndexPath;
                uploadImageFile = new File(path);
                ivPostFoto.setVisibility(View.VISIBLE);
                Glide.with(getApplicationContext()).load(uploadImageFile).into(ivPostFoto);
                // Moves the overlay by rebuilding the whole strip, which re-inflates every item
                // and reloads each thumbnail.
                setupGalleryImages(pathImageGalleries);
            });
            llImageGallery.addView(v);
            indexPath++;
        }
    }

    /**
     * The result arrives in onRequestPermissionsResult under REQ_ADD_PHOTO, which opens the
     * cropper with guidelines on.
     */
    void uploadListener() {
        ActivityCompat
                .requestPermissions(this, new String[]{
                        android.Manifest.permission.CAMERA,
                        android.Manifest.permission.ACCESS_NETWORK_STATE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.INTERNET}, REQ_ADD_PHOTO);
    }

    /**
     * The result arrives under REQ_GALLERY, which loads device image paths into the strip.
     */
    void addImageGallery() {
        ActivityCompat.requestPermissions(this, new String[]{
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE}, REQ_GALLERY);
    }
}
