/*
 * Shows one news headline, with its title and a preview image, and opens DetailJelajahAct with
 * that News when tapped. newInstance stores the News as a parcelable argument. onCreateView
 * inflates the layout, binds the views through ButterKnife, reads the News back and hands it to
 * initView. The image is a YouTube thumbnail with a play icon when the video id is non-empty;
 * otherwise it is the item's image URL.
 */
package com.bi.cozer.upn.ui.jelajah;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseFragment;
import com.bi.cozer.upn.model.response.jelajah.article.News;
import com.bi.cozer.upn.ui.jelajah.detail.DetailJelajahAct;
import com.bi.cozer.upn.util.Utils;
import com.bumptech.glide.Glide;

public class HeadlineFragment extends BaseFragment {
    private static final String NEWS = "news";
    @BindView(R.id.tvTitleHeadline)
    TextView tvTitleHeadline;
    @BindView(R.id.ivImageHeadline)
    ImageView ivImageHeadline;
    @BindView(R.id.ivPlay)
    ImageView ivPlay;
    @BindView(R.id.rlHeadline)
    RelativeLayout rlHeadline;

    News news;
    Context mContext;

    public static HeadlineFragment newInstance(News data) {
        Bundle args = new Bundle();
        HeadlineFragment headline = new HeadlineFragment();
        headline.setArguments(args);
        // Adding the extra after setArguments still works, because the fragment holds this same
        // Bundle object.
        args.putParcelable(NEWS, data);
        return headline;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is kept for Glide and for starting the detail screen. It is set in onAttach,
        // before onCreateView runs.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so layout parameters from the container are
        // not applied to the root view.
        View view = inflater.inflate(R.layout.list_headline, null);
        ButterKnife.bind(this, view);
        // Reading the News from the arguments on each view creation means the headline is restored
        // when the fragment is recreated.
        news = getArguments().getParcelable(NEWS);
        initView(news);
        return view;
    }

    private void initView(News headline) {
        tvTitleHeadline.setText(headline.getTitle());
        // The play icon is hidden by default and shown only on the video path.
        ivPlay.setVisibility(View.GONE);
        if (headline.getVideo() != null) {
            if (!headline.getVideo().isEmpty()) {
                // Any exception from the thumbnail lookup or from loading is printed, and the
                // image view keeps whatever it showed before.
                try {
                    ivPlay.setVisibility(View.VISIBLE);
                    Glide.with(mContext)
                            .load(Utils.getYoutubeThumbnailFromId(headline.getVideo()))
                            .placeholder(R.drawable.img_default_placeholder)
                            .error(R.drawable.img_default_placeholder)
                            .into(ivImageHeadline);
                } catch (Exception error) {
                    error.printStackTrace();
                }
            } else {
                // An empty video id falls back to the image URL, the same as a null one. A null
                // image leaves the view untouched.
                if (headline.getImage() != null)
                    Glide.with(mContext)
                            .load(headline.getImage())
                            .placeholder(R.drawable.img_default_placeholder)
                            .error(R.drawable.img_default_placeholder)
                            .into(ivImageHeadline);
            }
        } else {
            if (headline.getImage() != null)
                Glide.with(mContext)
                        .load(headline.getImage())
                        .placeholder(R.drawable.img_default_placeholder)
                        .error(R.drawable.img_default_placeholder)
                        .into(ivImageHeadline);
        }
        // The whole News is passed as the "news" extra. Unlike in JelajahAdapter, its content is
        // not shortened here.
        rlHeadline.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, DetailJelajahAct.class).putExtra("news", headline)));
    }
}
