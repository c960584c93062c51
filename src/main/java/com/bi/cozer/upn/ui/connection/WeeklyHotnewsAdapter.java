/*
 * Lists weekly hot news items in a RecyclerView, each row showing an image, title and category
 * name. The inner Holder keeps the item it last bound, and a row tap copies that WeeklyHotnews
 * into a News with its own CategoryArticle. It then starts DetailJelajahAct with the News as the
 * "news" extra. The Holder is a non-static inner class, so it uses the adapter's context for both
 * Glide and startActivity.
 */
package com.bi.cozer.upn.ui.connection;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.model.realm.WeeklyHotnews;
import com.bi.cozer.upn.model.response.jelajah.article.CategoryArticle;
import com.bi.cozer.upn.model.response.jelajah.article.News;
import com.bi.cozer.upn.ui.jelajah.detail.DetailJelajahAct;
import com.bumptech.glide.Glide;

import java.util.List;

public class WeeklyHotnewsAdapter extends RecyclerView.Adapter<WeeklyHotnewsAdapter.Holder> {
    private Context context;
    /**
     * Read directly for the item count and for binding; the adapter keeps the reference rather
     * than a copy.
     */
    private List<WeeklyHotnews> hotnewses;

    public WeeklyHotnewsAdapter(Context context, List<WeeklyHotnews> hotnewses) {
        this.hotnewses = hotnewses;
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the row takes its layout params from parent while RecyclerView
        // attaches it itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_hot_news, parent, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.bindViewExplore(hotnewses.get(position));
    }

    @Override
    public int getItemCount() {
        return hotnewses.size();
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected ImageView ivHotNews;
        protected TextView tvNewsTitle;
        protected TextView tvNewsCategory;
        /**
         * Updated on every bind, so a recycled holder's click always uses the item currently
         * shown.
         */
        protected WeeklyHotnews hotnews;

        public Holder(View itemView) {
            super(itemView);

            ivHotNews = (ImageView) itemView.findViewById(R.id.ivHotNews);
            tvNewsTitle = (TextView) itemView.findViewById(R.id.tvNewsTitle);
            tvNewsCategory = (TextView) itemView.findViewById(R.id.tvNewsCategory);

            // One listener is set per holder at creation and reads hotnews at click time, so
            // rebinding needs no new listener.
            itemView.setOnClickListener(this);
        }

        public void bindViewExplore(WeeklyHotnews hotnews) {
            this.hotnews = hotnews;

            Glide.with(context)
                    .load(hotnews.getImage())
                    .centerCrop()
                    .into(ivHotNews);

            tvNewsTitle.setText(hotnews.getTitle());

            // getCategory must be non-null here and in onClick, since its name and id are read
            // without a check.
            tvNewsCategory.setText(hotnews.getCategory().getName());
        }

        @Override
        public void onClick(View v) {
            // Rebuilds the category from its id, name and active flag so the detail screen gets
            // the article model type.
            CategoryArticle categoryHotNews = new CategoryArticle(hotnews.getCategory().getId(), hotnews.getCategory().getName(), hotnews.getCategory().getIs_active());
            // Arguments are positional and must follow News's constructor order, including the two
            // nulls.
            News news = new News(hotnews.getId(), categoryHotNews, hotnews.getImage(), hotnews.getTitle(), hotnews.getUrl(),
                    hotnews.getExcerpt(), hotnews.getContent(), hotnews.getCreated_time(), null, hotnews.getUser_status_like(),
                    hotnews.getTotal_like(), hotnews.getTotal_comment(), hotnews.getPublisher(), null);

            // putExtra accepts this News only if it is Parcelable or Serializable; the detail
            // screen reads it back under the key "news".
            context.startActivity(new Intent(context, DetailJelajahAct.class).putExtra("news", news));
        }
    }
}
