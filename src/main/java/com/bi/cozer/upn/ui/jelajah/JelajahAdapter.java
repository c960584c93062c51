/*
 * Binds a list of News items to article rows in a RecyclerView and opens DetailJelajahAct for a
 * tapped item. The adapter keeps its own list: the constructor and replaceItem replace its
 * contents, and addItem appends to it. Both mutators call notifyDataSetChanged, which redraws
 * every row. onBindViewHolder fills the category, the title and a preview image. It uses a YouTube
 * thumbnail plus a play icon for a non-empty video id, and the image URL otherwise.
 */
package com.bi.cozer.upn.ui.jelajah;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.holder.ArtikelHolder;
import com.bi.cozer.upn.model.response.jelajah.article.News;
import com.bi.cozer.upn.ui.jelajah.detail.DetailJelajahAct;
import com.bi.cozer.upn.util.Utils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class JelajahAdapter extends RecyclerView.Adapter<ArtikelHolder> {
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * This is a separate list, so later changes to the caller's list are not seen until
     * replaceItem or addItem is called.
     */
    private List<News> newsList = new ArrayList<>();


    public JelajahAdapter(Context mContext, List<News> newsItem){
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.newsList.clear();
        this.newsList.addAll(newsItem);
    }
    public void replaceItem(List<News> newsList){
        this.newsList.clear();
        this.newsList.addAll(newsList);
        // notifyDataSetChanged redraws every row; no item-range notifications are used, including
        // for appended items.
        notifyDataSetChanged();
    }
    public void addItem(List<News> newsList){
        this.newsList.addAll(newsList);
        notifyDataSetChanged();
    }
    @Override
    public ArtikelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_artikel,parent, false);
        ArtikelHolder holder = new ArtikelHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ArtikelHolder holder, final int position) {
        // getCategory is dereferenced directly, so every News passed in must carry a category or
        // binding throws.
        holder.tvArticleCategory.setText(newsList.get(position).getCategory().getName());
        holder.tvArticleName.setText(newsList.get(position).getTitle());

        // The icon is reset on every bind because holders are recycled. Without this, a row reused
        // from a video item would keep showing the play icon.
        holder.ivPlay.setVisibility(View.GONE);
        if (newsList.get(position).getVideo() != null) {
            if (!newsList.get(position).getVideo().isEmpty()) {
                try{
                    holder.ivPlay.setVisibility(View.VISIBLE);
                    Glide.with(mContext)
                            .load(Utils.getYoutubeThumbnailFromId(newsList.get(position).getVideo()))
                            .placeholder(R.drawable.img_default_placeholder)
                            .error(R.drawable.img_default_placeholder)
                            .into(holder.ivArticle);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else{
                // An empty video id falls back to the image URL, the same as a null one.
                if(newsList.get(position).getImage()!=null)
                    Glide.with(mContext)
                            .load(newsList.get(position).getImage())
                            .placeholder(R.drawable.img_default_placeholder)
                            .error(R.drawable.img_default_placeholder)
                            .into(holder.ivArticle);
            }
        }else{
            if(newsList.get(position).getImage()!=null)
                Glide.with(mContext)
                        .load(newsList.get(position).getImage())
                        .placeholder(R.drawable.img_default_placeholder)
                        .error(R.drawable.img_default_placeholder)
                        .into(holder.ivArticle);
        }

        // The listener uses the position captured when the row was bound.
        holder.itemView.setOnClickListener(v -> {
            try {
                News news = newsList.get(position);
                // the content handed to the detail screen is cut to 1000 characters
                if (news.getContent().length() > 1000) {
                    // The truncation changes the News object stored in newsList itself, so the
                    // item stays shortened for later clicks. For example, content of 1500
                    // characters is cut to its first 1000.
                    news.setContent(news.getContent().substring(0, 1000));
                }
                mContext.startActivity(new Intent(mContext, DetailJelajahAct.class).putExtra("news", news));
            } catch (Exception e) {
                // Any exception, such as from null content, is printed, and the tap then opens
                // nothing.
                e.printStackTrace();
            }
        });
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }
}
