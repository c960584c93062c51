/*
 * Full-screen image viewer with a header and footer bar that taps hide or show, plus a share
 * action. The image from the "uri" extra loads through Picasso. On success a PhotoViewAttacher
 * adds zoom, and its tap listener flips the same showHeaderFooter flag as the plain ivImage click
 * listener. Sharing first requests the storage permissions. The permission callback then shares
 * ivImage's picture with the "title" extra as text, or with the app name when that extra is
 * absent.
 */
package com.bi.cozer.upn.ui.preview;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseActivities;
import com.bi.cozer.upn.util.Utils;
import com.squareup.picasso.Picasso;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PreviewShareImageAct extends BaseActivities {

    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.header)
    RelativeLayout header;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.footer)
    RelativeLayout footer;

    private PhotoViewAttacher mAttacher;

    private String uri, title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_image_share);

        ButterKnife.bind(this);
        uri = getIntent().getStringExtra("uri");
        title = getIntent().getStringExtra("title");

        Picasso.with(this)
                .load(TextUtils.isEmpty(uri) ? "https://google.com" : uri)
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(ivImage, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        mAttacher = new PhotoViewAttacher(ivImage);
                        // The attacher takes over the image's touches, so taps toggle the bars here.
                        mAttacher.setOnViewTapListener((view, x, y) -> {
                            showHeaderFooter = !showHeaderFooter;
                            initConditionHeaderFooter();
                        });
                    }

                    @Override
                    public void onError() {

                    }
                });

        // The listeners and the first visibility pass are set up right away, before the
        // asynchronous image load can call back.
        initClickListener();

        initConditionHeaderFooter();
    }

    private void initClickListener() {
        ivClose.setOnClickListener(v -> finish());

        ivImage.setOnClickListener(v -> {
            showHeaderFooter = !showHeaderFooter;
            initConditionHeaderFooter();
        });

        ivShare.setOnClickListener(v -> shareListener());
    }

    /**
     * Starts true, so both bars are visible on open. Every tap inverts it, and
     * initConditionHeaderFooter applies the new value.
     */
    private boolean showHeaderFooter = true;

    private void initConditionHeaderFooter() {
        if (showHeaderFooter) {
            header.setVisibility(View.VISIBLE);
            footer.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the bars give up their layout space while they are
            // hidden.
            header.setVisibility(View.GONE);
            footer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is read, which belongs to WRITE_EXTERNAL_STORAGE, the first
        // entry in the request array. An empty array, as when the request is interrupted, counts
        // as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Utils.shareImageViewWithText(PreviewShareImageAct.this, ivImage, title != null ? title : getString(R.string.app_name));
        } else {
            Toast.makeText(PreviewShareImageAct.this, "Permission denied. Cannot choose an image.", Toast.LENGTH_SHORT).show();
        }
    }

    void shareListener() {
        // Asks every time, even when the permissions are already granted; in that case the system
        // answers at once through onRequestPermissionsResult.
        ActivityCompat.requestPermissions(PreviewShareImageAct.this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
    }
}
