/*
 * Shows voting cards in a RecyclerView. onCreateViewHolder inflates layout_voting_connection, and
 * MyHolder binds its views through ButterKnife. onBindViewHolder fills the title, description and
 * end date, then rebuilds a sub-row for every candidate inside llCandidate. The vote button opens
 * DetailVotingActivity with the voting's uuid. Candidate rows are inflated fresh on each bind
 * rather than recycled, so a card's cost grows with its candidate count.
 */
package com.bi.cozer.upn.ui.connection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.model.response.voting.Voting;
import com.bi.cozer.upn.model.response.voting.candidate.Candidates;
import com.bi.cozer.upn.ui.voting.DetailVotingActivity;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterVotingConnection extends RecyclerView.Adapter<AdapterVotingConnection.MyHolder> {
    private List<Voting> items;
    private Voting item;
    private Context ctx;

    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @BindView(R.id.ivVoting)
        CircleImageView ivVoting;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvDesc)
        TextView tvDesc;
        @BindView(R.id.llCandidate)
        LinearLayout llCandidate;
        @BindView(R.id.btnVote)
        Button btnVote;

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * ctx must be an Activity, because onBindViewHolder casts it to Activity to get a layout
     * inflater.
     */
    public AdapterVotingConnection(Context ctx, List<Voting> itemList) {
        this.items = itemList;
        this.ctx = ctx;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_voting_connection, parent, false);
        MyHolder rcv = new MyHolder(layoutView);
        return rcv;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        item = items.get(position);
        holder.tvTitle.setText(item.getName());
        Glide
                .with(ctx)
                .load("https://google.com")
                .placeholder(R.drawable.ic_img_default_profile)
                .error(R.drawable.ic_img_default_profile)
                .dontAnimate()
                .into(holder.ivVoting);

        holder.tvDesc.setText(item.getDescription());
        // The end date is appended to the fixed label exactly as returned, with no formatting.
        holder.tvTime.setText("Waktu vote berakhir : " + item.getEnd_date());

        // Holders are reused for other positions, so without clearing, the candidate rows of
        // earlier votings would pile up under the new ones.
        holder.llCandidate.removeAllViews();
        // getCandidates must not return null. An empty list leaves llCandidate empty.
        for (Candidates candidates : item.getCandidates()) {
            // With a null parent, the layout_* attributes on the row's root are dropped, and
            // addView gives the row llCandidate's default layout params.
            View v = ((Activity) ctx).getLayoutInflater().inflate(R.layout.item_voting_pilihan_timeline, null);
            CircleImageView ivProfile = (CircleImageView) v.findViewById(R.id.ivProfileImage);
            TextView tvMajor = (TextView) v.findViewById(R.id.tvMajor);
            TextView tvUsername = (TextView) v.findViewById(R.id.tvUsername);
            ProgressBar pbVote = (ProgressBar) v.findViewById(R.id.pbVote);

            Glide
                    .with(ctx)
                    .load(candidates.getImage())
                    .placeholder(R.drawable.ic_img_default_profile)
                    .error(R.drawable.ic_img_default_profile)
                    .dontAnimate()
                    .into(ivProfile);

            // getMajor() must be non-null for every candidate, or binding throws.
            tvMajor.setText(candidates.getMajor().getNAME());
            tvUsername.setText(candidates.getName());
            pbVote.setProgress(80);
            holder.llCandidate.addView(v);
        }

        // The lambda captures this bind's position and reads the voting's uuid from items only
        // when the button is tapped.
        holder.btnVote.setOnClickListener(v -> {
            ctx.startActivity(new Intent(ctx, DetailVotingActivity.class).putExtra("votingId", items.get(position).getUuid()));
        });

    }

    @Override
    public int getItemCount() {
        // items must be non-null, since its size is read directly.
        return items.size();
    }
}
