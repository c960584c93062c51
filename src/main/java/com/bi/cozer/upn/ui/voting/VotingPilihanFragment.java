/*
 * Shows one voting's title and builds one row per candidate inside linCandidates. Each row has the
 * candidate's cover image, photo, major with entry year, name and description. initView must run
 * after onCreateView has bound the views, and it stores the voting so that the row listeners read
 * its enroll status when clicked. Tapping a row expands or collapses its description. The profile
 * button opens either the user's own profile or another user's profile. The vote button posts the
 * vote through VotingPresenter and shows the server's message, or an error message, as a toast.
 */
package com.bi.cozer.upn.ui.voting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseFragment;
import com.bi.cozer.upn.holder.CandidateHolder;
import com.bi.cozer.upn.model.response.voting.Voting;
import com.bi.cozer.upn.model.response.voting.candidate.Candidates;
import com.bi.cozer.upn.persistence.Preferences;
import com.bi.cozer.upn.presenter.VotingPresenter;
import com.bi.cozer.upn.ui.profile.other.OtherProfileActivity;
import com.bi.cozer.upn.ui.profile.userprofile.UserProfileActivity_;
import com.bi.cozer.upn.util.ErrorHandler;
import com.bi.cozer.upn.util.RxUtils;
import com.bi.cozer.upn.view.ExpandableAnimation;
import com.bumptech.glide.Glide;

import java.util.List;

public class VotingPilihanFragment extends BaseFragment {

    @BindView(R.id.tvTitleVoting)
    TextView tvTitleVoting;
    @BindView(R.id.linCandidates)
    LinearLayout linCandidates;

    private Unbinder unbinder;
    /**
     * Set by initView and read by the row lambdas at click time, so a later initView call changes
     * what earlier rows see.
     */
    private Voting voting;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_voting_pilihan, container, false);
        // The Unbinder is kept so that onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call tvTitleVoting and linCandidates are null, so initView must not be called
        // once the view is destroyed.
        unbinder.unbind();
    }

    /**
     * Can be called again with new data: the candidate rows are rebuilt from scratch each time.
     */
    public void initView(Voting voting) {
        this.voting = voting;

        tvTitleVoting.setText(voting.getName());

        initListCandidates(voting.getCandidates());
    }

    private void initListCandidates(List<Candidates> candidates) {
        // Clears the rows from any earlier call so that candidates are not shown twice.
        linCandidates.removeAllViews();

        for (Candidates candidate : candidates) {
            View candidateView = getActivity().getLayoutInflater().inflate(R.layout.item_voting_pilihan, null);
            CandidateHolder holder = new CandidateHolder(candidateView);
            // Major name and entry year are joined with one space, e.g. a major "X" with year 2016
            // shows "X 2016".
            holder.tvMajor.setText(candidate.getMajor().getNAME() + " " + candidate.getYear_entry());
            holder.tvUsername.setText(candidate.getName());

            // A null or empty cover hides the cover view entirely, while the profile photo below
            // is always loaded, falling back to the placeholder on error.
            if(TextUtils.isEmpty(candidate.getImage_cover())){
                holder.ivVoting.setVisibility(View.GONE);
            }else{
                Glide.with(ctx).load(candidate.getImage_cover())
                        .fitCenter()
                        .placeholder(R.drawable.img_default_placeholder)
                        .error(R.drawable.img_default_placeholder)
                        .centerCrop()
                        .into(holder.ivVoting);
            }

            Glide.with(ctx).load(candidate.getImage())
                    .fitCenter()
                    .placeholder(R.drawable.img_default_placeholder)
                    .error(R.drawable.img_default_placeholder)
                    .centerCrop()
                    .into(holder.ivProfileImage);

            holder.tvDescriptionCandidate.setText(candidate.getDescription());

            // The vote button is shown only when enroll status is exactly 1; any other value hides
            // it.
            if(voting.getEnroll_status() == 1){
                holder.btnVote.setVisibility(View.VISIBLE);
            } else {
                holder.btnVote.setVisibility(View.GONE);
            }

            holder.itemView.setOnClickListener(v -> {
                // Anything other than GONE, including INVISIBLE, counts as expanded, so the tap
                // hides it.
                boolean isExpand = holder.linDescProfile.getVisibility() != View.GONE;
                if (isExpand) {
                    ExpandableAnimation.hide(holder.linDescProfile);
                } else {
                    ExpandableAnimation.show(holder.linDescProfile);
                }
            });

            holder.btnLihatProfil.setOnClickListener(v -> {
                // Matching the candidate's uuid to the stored profile id opens the user's own
                // profile with the whole profile object; otherwise only the uuid is passed as
                // "id".
                if (candidate.getUuid().equals(Preferences.getUserProfile().getId())) {
                    UserProfileActivity_.intent(this).extra("user", Preferences.getUserProfile()).start();
                } else
                    startActivity(new Intent(ctx, OtherProfileActivity.class)
                            .putExtra("id", candidate.getUuid()));
            });

            holder.btnVote.setOnClickListener(v -> {
                // The status is checked again here against the voting field's current value at
                // click time.
                if(voting.getEnroll_status() == 1){
                    // On success the response message is shown on the UI thread; failures go
                    // through ErrorHandler to get the toast text.
                    VotingPresenter.postVoting(voting.getUuid(), candidate.getUuid())
                            .compose(RxUtils.applyApiCall())
                            .subscribe(response -> runOnUiThread(() -> showToast(response.getMessage())),
                                    throwable -> Toast.makeText(ctx, ErrorHandler.handleError(throwable), Toast.LENGTH_SHORT).show());
                } else {
                    showToast("Enroll terlebih dahulu");
                }

            });

            // The holder is kept as the row's tag so the row's child views can be reached from the
            // row itself.
            candidateView.setTag(holder);
            linCandidates.addView(candidateView);
        }

    }
}
