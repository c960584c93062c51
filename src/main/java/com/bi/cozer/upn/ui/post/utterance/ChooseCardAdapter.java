/*
 * Binds utterance cards to image tiles in the card chooser's grid and reports taps back to the
 * hosting activity. Each Holder remembers the card it last bound, so a click returns the card now
 * shown in that tile through ChooseCardActivity.startActivityResult.
 */
package com.bi.cozer.upn.ui.post.utterance;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.model.realm.master.UtteranceCard;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ChooseCardAdapter extends RecyclerView.Adapter<ChooseCardAdapter.Holder> {

    public static final int SEARCH = 2;
    public static final int CATEGORY = 1;

    /**
     * The list is held as passed in; getItemCount and onBindViewHolder read it directly.
     */
    ArrayList<UtteranceCard> cards;
    Context context;

    /**
     * The context must be a ChooseCardActivity, because Holder.onClick casts it to one; any other
     * context makes a click throw ClassCastException.
     */
    public ChooseCardAdapter(ArrayList<UtteranceCard> cards, Context context) {
        this.cards = cards;
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_utterance_image, parent, false);

        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.bindViewCards(cards.get(position));
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @UiThread
    public void dataSetChanged() {
        notifyDataSetChanged();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView imageView;
        /**
         * Overwritten on every bind, so a recycled holder reports the card it currently shows, not
         * the first one it displayed.
         */
        UtteranceCard card;

        public Holder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.ivImage);
            // The whole tile, not just the image, handles the click.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            ((ChooseCardActivity) context).startActivityResult(card);
        }

        public void bindViewCards(UtteranceCard card) {
            this.card = card;
            // Cards with no image URL skip the load and show the placeholder. The placeholder is
            // also shown while loading and when a load fails.
            if (card.realmGet$image() != null) {
                Glide.with(context)
                        .load(card.realmGet$image())
                        .placeholder(R.drawable.img_default_placeholder)
                        .error(R.drawable.img_default_placeholder)
                        .centerCrop()
                        .into(imageView);
            } else {
                // Clearing cancels any load still running into this recycled view, so an earlier
                // card's image cannot replace the placeholder later.
                Glide.clear(imageView);
                imageView.setImageResource(R.drawable.img_default_placeholder);
            }
        }
    }
}
