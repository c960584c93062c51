/*
 * Feeds a RecyclerView with an optional first row holding a paged carousel of headlines, followed
 * by one card per hot news item. getItemViewType and onBindViewHolder both choose the headline row
 * only at position 0 and only when the headline list is non-empty. additionalItem shifts the
 * remaining positions back into the hot news list. Holder looks up only the views for its row
 * type, so it must be bound with the matching bind method. Tapping a card opens the item's URL and
 * title in the web view activity.
 */
package com.bi.cozer.upn.ui.explore;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.model.realm.Headlines;
import com.bi.cozer.upn.model.realm.Hotnews;
import com.bi.cozer.upn.ui.main.MainActivity;
import com.bi.cozer.upn.ui.webview.WebViewActivity_;
import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class ExploreAdapter extends RecyclerView.Adapter<ExploreAdapter.Holder> {

    /**
     * View type codes shared by getItemViewType, getItemView and the Holder constructor; they must
     * stay distinct.
     */
    private static final int HEADLINES = 1;
    private static final int LISTS = 2;

    /**
     * Created times are parsed with fromSdf and printed with toSdf as day, full month name and
     * year; both use the default locale.
     */
    SimpleDateFormat fromSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat toSdf = new SimpleDateFormat("dd MMMM yyyy");
    private Context context;
    private ArrayList<Hotnews> hotnewses;
    private ArrayList<Headlines> headlines;
    // 1 when the headlines pager occupies the first row, otherwise 0
    private int additionalItem = 0;

    /**
     * Raw pixel values handed to the headline ViewPager; END_PADDING works out to 32 + 16 = 48.
     */
    private static final int LEFT_RIGHT_PADDING = 80;
    private static final int TOP_DOWN_PADDING = 32;
    private static final int INITIAL_PADDING = -48;
    private static final int END_PADDING = TOP_DOWN_PADDING + 16;

    public ExploreAdapter(Context context, ArrayList<Hotnews> hotnewses, ArrayList<Headlines> headlines) {
        this.hotnewses = hotnewses;
        this.headlines = headlines;
        this.context = context;

        if (headlines != null && headlines.size() > 0) {
            additionalItem = 1;
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(getItemView(viewType), parent, false);
        return new Holder(itemView, viewType);
    }

    /**
     * Any type other than LISTS, HEADLINES included, falls through to the headline pager layout.
     */
    int getItemView(int type) {
        int itemView = R.layout.headlines_view_pager;
        switch (type) {
            case HEADLINES:
                break;

            case LISTS:
                itemView = R.layout.card_news;
                break;
        }
        return itemView;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (position == 0 && headlines != null && headlines.size() > 0) {
            viewType = HEADLINES;
        } else {
            viewType = LISTS;
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {

        if (position == 0 && headlines != null && headlines.size() > 0) {
            holder.bindViewHeadlines(headlines);
        } else {
            if (hotnewses != null && hotnewses.size() > 0) {
                // Subtracting additionalItem skips the headline row: with headlines present,
                // position 1 reads index 0; without them, position 1 reads index 1.
                final Hotnews hotnews = hotnewses.get(position - additionalItem);
                holder.bindViewList(hotnews);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Three news items plus a non-empty headline list give 4 rows; with no headlines the count
        // is just the news count.
        return hotnewses.size() + additionalItem;
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected ImageView ivHotnews;
        protected TextView tvNewsTitle, tvNewsCategory, tvNewsType, tvNewsCreated;
        protected RelativeLayout rlSliderContainer;
        protected ViewPager pager;
        protected Hotnews hotnews;

        public Holder(View itemView, int type) {
            super(itemView);

            switch (type) {
                case HEADLINES:
                    initializeHeadline();
                    break;

                case LISTS:
                    initializeList();
                    break;
            }
        }

        public void initializeHeadline() {
            rlSliderContainer = (RelativeLayout) itemView.findViewById(R.id.rlSliderContainer);
            pager = (ViewPager) itemView.findViewById(R.id.pager);
        }

        public void initializeList() {
            ivHotnews = (ImageView) itemView.findViewById(R.id.ivHotNews);
            tvNewsTitle = (TextView) itemView.findViewById(R.id.tvNewsTitle);
            tvNewsCategory = (TextView) itemView.findViewById(R.id.tvNewsCategory);
        }

        public void bindViewHeadlines(ArrayList<Headlines> headlines) {
            // The context must be a MainActivity, because its support fragment manager hosts the
            // headline fragments; any other context fails the cast.
            final HeadlinesAdapter adapter = new HeadlinesAdapter(((MainActivity) context).getSupportFragmentManager(), headlines);
            // Turning off padding clipping lets neighbouring pages show inside the 80 px side
            // padding, and each page is separated by a 32 px margin.
            pager.setClipToPadding(false);
            pager.setPadding(LEFT_RIGHT_PADDING, TOP_DOWN_PADDING, LEFT_RIGHT_PADDING, TOP_DOWN_PADDING);
            pager.setPageMargin(TOP_DOWN_PADDING);
            pager.setPageTransformer(false, new ViewPager.PageTransformer() {
                @Override
                public void transformPage(View page, float position) {
                    // The shift depends on the pager's current item, not on the page's own
                    // position, so every page moves together: -48 px on the first page, +48 px on
                    // the last and 0 in between. With a single headline the first-page case wins.
                    if (pager.getCurrentItem() == 0) {
                        page.setTranslationX(INITIAL_PADDING);
                    } else if (pager.getCurrentItem() == (adapter.getCount() - 1)) {
                        page.setTranslationX(END_PADDING);
                    } else {
                        page.setTranslationX(0);
                    }
                }
            });
            // Setting the limit to the page count keeps every headline fragment alive once it has
            // been created.
            pager.setOffscreenPageLimit(adapter.getCount());
            pager.setAdapter(adapter);
        }

        public void bindViewList(final Hotnews hotnews) {
            this.hotnews = hotnews;
            Glide
                    .with(context)
                    .load(hotnews.getImage())
                    .fitCenter()
                    .placeholder(R.drawable.img_default_placeholder)
                    .error(R.drawable.img_default_placeholder)
                    .centerCrop()
                    .into(ivHotnews);

            // The title is set before the date is parsed, so a bad timestamp still leaves the
            // correct title in place.
            tvNewsTitle.setText(hotnews.getTitle());
            // If parsing fails, only the stack trace is printed and the category line keeps
            // whatever text the recycled view last showed.
            try {
                tvNewsCategory.setText(hotnews.getCategory().getName() + " | " + toSdf.format(fromSdf.parse(hotnews.getCreated_time())));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The listener is replaced on every bind, so the click opens the item currently bound
            // to this row rather than an earlier one.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WebViewActivity_
                            .intent(context)
                            .url(hotnews.getUrl())
                            .newsTitle(hotnews.getTitle())
                            .start();
                }
            });
        }

        @Override
        public void onClick(View view) {

        }
    }
}
