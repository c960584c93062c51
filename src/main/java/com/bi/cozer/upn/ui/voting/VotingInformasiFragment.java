package com.bi.cozer.upn.ui.voting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseFragment;
import com.bi.cozer.upn.model.response.voting.Voting;

/**
 * The information tab of a voting: its name, dates and description. initView may come before the
 * view exists; the voting is then shown once the view is created.
 */
public class VotingInformasiFragment extends BaseFragment {

    @BindView(R.id.tvTitleVoting)
    TextView tvTitleVoting;
    @BindView(R.id.tvEnrollDate)
    TextView tvEnrollDate;
    @BindView(R.id.tvVotingStart)
    TextView tvVotingStart;
    @BindView(R.id.tvVotingClosed)
    TextView tvVotingClosed;
    @BindView(R.id.tvDesc)
    TextView tvDesc;

    private Unbinder unbinder;
    private Voting voting;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_voting_informasi, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (voting != null) {
            initView(voting);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The voting answer carries only the closing date, so the enrol and start rows show "-".
     */
    public void initView(Voting voting) {
        this.voting = voting;
        if (tvTitleVoting == null) {
            return;
        }
        tvTitleVoting.setText(voting.getName());
        tvEnrollDate.setText(getString(R.string.voting_enroll_date, "-"));
        tvVotingStart.setText(getString(R.string.voting_start, "-"));
        tvVotingClosed.setText(getString(R.string.voting_closed,
                TextUtils.isEmpty(voting.getEnd_date()) ? "-" : voting.getEnd_date()));
        tvDesc.setText(voting.getDescription());
    }
}
