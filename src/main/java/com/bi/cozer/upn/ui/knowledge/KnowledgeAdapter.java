/*
 * Feeds a RecyclerView with knowledge entries plus an optional loading row at the end. The adapter
 * keeps its own list, in which a null entry stands for the loading row. getItemViewType turns that
 * null into VIEW_TYPE_LOADING, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder fills item rows with text and Glide images and opens DetailKnowledgeActivity on
 * tap. notifyItemDataInserted and notifyItemDataRemoved add and drop the null row, while
 * replaceItem swaps in a whole new list.
 */
package com.bi.cozer.upn.ui.knowledge;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseHolder;
import com.bi.cozer.upn.holder.KnowledgeHolder;
import com.bi.cozer.upn.holder.LoadingViewHolder;
import com.bi.cozer.upn.model.response.knowledge.Knowledge;
import com.bi.cozer.upn.util.Utils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns these two values, and onCreateViewHolder uses them to pick which
     * layout and holder to create.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    /**
     * The list is owned by the adapter; a null element is the loading row, not missing data.
     */
    private List<Knowledge> knowledgeList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater inflater;


    /**
     * The given list's elements are copied into the adapter's list, so later changes to the
     * caller's list are not seen until replaceItem is called.
     */
    public KnowledgeAdapter(Context mContext, List<Knowledge> knowledgeList) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.knowledgeList.clear();
        this.knowledgeList.addAll(knowledgeList);

    }

    /**
     * Any null sentinel row is dropped unless the new list carries one, because the adapter's list
     * is cleared first.
     */
    public void replaceItem(List<Knowledge> knowledgeList) {
        this.knowledgeList.clear();
        this.knowledgeList.addAll(knowledgeList);
        notifyDataSetChanged();
    }

    /**
     * Each call appends one more null, so two calls in a row give two loading rows.
     */
    public void notifyItemDataInserted() {
        knowledgeList.add(null);
        notifyDataSetChanged();
    }

    /**
     * Only a null at the end is removed, so a list whose last element is a real item is left as it
     * is.
     */
    public void notifyItemDataRemoved() {
        if (knowledgeList.size() == 0) return;
        if (knowledgeList.get(knowledgeList.size() - 1) == null) {
            knowledgeList.remove(knowledgeList.size() - 1);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a list of [item, item, null] gives ITEM, ITEM, LOADING for positions 0 to
        // 2.
        return knowledgeList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseHolder holder = null;
        View view;

        if (viewType == VIEW_TYPE_ITEM) {
            view = inflater.inflate(R.layout.item_knowledge, parent, false);
            holder = new KnowledgeHolder(view);
        } else if (viewType == VIEW_TYPE_LOADING) {
            view = inflater.inflate(R.layout.layout_loading_item, parent, false);
            holder = new LoadingViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof KnowledgeHolder) {
            KnowledgeHolder knowledgeHolder = (KnowledgeHolder) holder;
            knowledgeHolder.tvTitleKnowledge.setText(knowledgeList.get(position).getTitle());
            // An empty viewers string shows a count of zero; otherwise the string is shown with
            // the same suffix.
            knowledgeHolder.tvCountWatched.setText(knowledgeList.get(position).getViewers().isEmpty() ? "0x ditonton" : knowledgeList.get(position).getViewers() + "x ditonton");
            // A missing URL, or one equal to the bare site address ignoring case, gets the
            // placeholder instead of a thumbnail.
            if(knowledgeList.get(position).getVideo_url() != null
                    && !knowledgeList.get(position).getVideo_url().equalsIgnoreCase("https://youtube.com")) {
                Glide.with(mContext)
                        .load(Utils.getYoutubeThumbnail(knowledgeList.get(position).getVideo_url()))
                        .fitCenter()
                        .placeholder(R.drawable.img_default_placeholder)
                        .error(R.drawable.img_default_placeholder)
                        .centerCrop()
                        .into(knowledgeHolder.ivKnowledge);
            } else
                Glide.with(mContext)
                        .load(R.drawable.img_default_placeholder)
                        .into(knowledgeHolder.ivKnowledge);
            // The second image falls back to the placeholder when the image string is null or
            // empty.
            if(knowledgeList.get(position).getImage()!=null && !knowledgeList.get(position).getImage().isEmpty())
            Glide.with(mContext)
                    .load(knowledgeList.get(position).getImage())
                    .fitCenter()
                    .placeholder(R.drawable.img_default_placeholder)
                    .error(R.drawable.img_default_placeholder)
                    .centerCrop()
                    .into(knowledgeHolder.ivImageKnowledge);
            else
                Glide.with(mContext)
                        .load(R.drawable.img_default_placeholder)
                        .into(knowledgeHolder.ivImageKnowledge);
            knowledgeHolder.tvAuthorKnowledge.setText(knowledgeList.get(position).getAuthor());
            // The tapped Knowledge is passed to the detail screen as an extra keyed by its simple
            // class name.
            holder.itemView.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, DetailKnowledgeActivity.class).putExtra(Knowledge.class.getSimpleName(), knowledgeList.get(position))));
        } else if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            loadingViewHolder.progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        // The list is set when the field is declared and never reassigned, so the null branch is
        // defensive.
        return knowledgeList == null ? 0 : knowledgeList.size();
    }
}
