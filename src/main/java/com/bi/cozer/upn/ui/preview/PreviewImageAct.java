/*
 * Shows one image full screen. The address comes from the "uri" intent extra, and Picasso loads it
 * into ivImage, with the launcher icon as both placeholder and error image. A PhotoViewAttacher,
 * which adds zoom and pan, is attached only after a successful load. The close button finishes the
 * activity.
 */
package com.bi.cozer.upn.ui.preview;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bi.cozer.upn.R;
import com.squareup.picasso.Picasso;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PreviewImageAct extends AppCompatActivity {

    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.ivClose)
    ImageView ivClose;

    /**
     * Stays null until the image loads; if loading fails no attacher is created, so the image
     * cannot be zoomed.
     */
    private PhotoViewAttacher mAttacher;

    private String uri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_image);

        ButterKnife.bind(this);
        uri = getIntent().getStringExtra("uri");

        // An empty or missing extra is swapped for a fixed address so Picasso is always handed a
        // non-empty path.
        Picasso.with(this)
                .load(TextUtils.isEmpty(uri) ? "https://google.com" : uri)
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(ivImage, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        mAttacher = new PhotoViewAttacher(ivImage);
                    }

                    @Override
                    public void onError() {

                    }
                });

        ivClose.setOnClickListener(v -> finish());
    }
}
