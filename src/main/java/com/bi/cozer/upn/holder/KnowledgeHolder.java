/*
 * Keeps three TextViews and two ImageViews of one row as public fields, each null until
 * KnowledgeHolder_ViewBinding assigns it from the id named in its BindView annotation.
 */
package com.bi.cozer.upn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseHolder;

public class KnowledgeHolder extends BaseHolder {
    @BindView(R.id.tvTitleKnowledge)
    public TextView tvTitleKnowledge;
    @BindView(R.id.tvAuthorKnowledge)
    public TextView tvAuthorKnowledge;
    @BindView(R.id.tvCountWatched)
    public TextView tvCountWatched;
    @BindView(R.id.ivKnowledge)
    public ImageView ivKnowledge;
    @BindView(R.id.ivImageKnowledge)
    public ImageView ivImageKnowledge;

    public KnowledgeHolder(View itemView) {
        super(itemView);
    }
}
