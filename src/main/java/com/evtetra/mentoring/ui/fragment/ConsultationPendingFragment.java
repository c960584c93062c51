/*
 * Shows a pull-to-refresh list of call logs with an empty-state panel, and opens a consultant's
 * profile when a row is tapped. onViewReady binds the views, wires the adapter and creates the
 * presenter, which reports back through showCallLog, showLoading, showError and dismissLoading.
 * The list starts empty, so the empty panel is visible at once. onDestroyView detaches the
 * presenter and unbinds, after which the view fields are null.
 */
package com.evtetra.mentoring.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.model.CallLog;
import com.evtetra.mentoring.data.remote.QonsumerApi;
import com.evtetra.mentoring.presenter.CallLogPresenter;
import com.evtetra.mentoring.ui.ConsultantProfileActivity;
import com.evtetra.mentoring.ui.adapter.ConsultationLogAdapter;

import id.zelory.benih.ui.fragment.BenihFragment;
import id.zelory.benih.ui.view.BenihRecyclerView;
import id.zelory.benih.util.BenihScheduler;

import java.util.Arrays;
import java.util.List;

public class ConsultationPendingFragment extends BenihFragment implements SwipeRefreshLayout.OnRefreshListener,
    CallLogPresenter.View{
    @BindView(R.id.recycler_view)
    BenihRecyclerView recyclerView;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.empty_consultation)
    LinearLayout noResult;

    private ConsultationLogAdapter adapter;

    private Unbinder unbinder;

    private CallLogPresenter presenter;

    @Override
    protected int getResourceLayout() {
        return R.layout.fragment_consultation_pending;
    }

    @Override
    protected void onViewReady(@Nullable Bundle bundle) {
        // Binding must come first: every later step here reads the bound fields, which stay null
        // until bind fills them.
        unbinder = ButterKnife.bind(this, getView());
        swipeRefreshLayout.setColorSchemeResources(R.color.primary, R.color.accent);
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter = new ConsultationLogAdapter(getActivity());
        recyclerView.setUpAsList();
        recyclerView.setAdapter(adapter);
        // The row is looked up in the adapter's data at click time, so it follows whatever list
        // showCallLog last supplied.
        adapter.setOnItemClickListener((view, pos) -> onItemClicked(adapter.getData().get(pos)));
        presenter = new CallLogPresenter(this);
        // Starting with an empty list makes showCallLog reveal the empty panel until real data
        // arrives.
        showCallLog(Arrays.asList(new CallLog[0]));
    }

    private void onItemClicked(CallLog callLog) {
        showLoading();
        // Loads the first callee's id, so a log with no callees fails at get(0). The request runs
        // on the IO scheduler and is tied to the fragment lifecycle; both outcomes stop the
        // spinner that showLoading started.
        QonsumerApi.getInstance().getConsultant(callLog.getCallees().get(0).getId())
            .compose(BenihScheduler.pluck().applySchedulers(BenihScheduler.Type.IO))
            .compose(bindToLifecycle())
            .subscribe(consultant -> {
                startActivity(ConsultantProfileActivity.generateIntent(getActivity(), consultant));
                dismissLoading();
            }, throwable -> {
                throwable.printStackTrace();
                showError(throwable.getMessage());
                dismissLoading();
            });
    }

    @Override
    public void onRefresh() {
        // A pull gesture starts the spinner; this only stops it again and reloads nothing.
        dismissLoading();
    }

    @Override
    public void showCallLog(List<CallLog> listCallLog) {
        adapter.refreshWithData(listCallLog);
        // The catch keeps a call arriving after unbind, when noResult is null, from crashing.
        try {
            // The panel shows only when the adapter and the incoming list are both empty; for
            // example, a list of two logs hides it.
            if (adapter.isEmpty() && listCallLog.isEmpty()) {
                noResult.setVisibility(View.VISIBLE);
            } else {
                noResult.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showStatus(String message) {

    }

    @Override
    public void showError(String errorMessage) {
        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoading() {
        // Wrapped so that a call after onDestroyView, when unbind has nulled swipeRefreshLayout,
        // only prints the exception.
        try {
            swipeRefreshLayout.setRefreshing(true);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void dismissLoading() {
        try {
            // Same guard as showLoading, for late calls from the request callbacks.
            swipeRefreshLayout.setRefreshing(false);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches and drops the presenter, then unbinds, which nulls the bound view fields; the
        // guarded methods above cover calls that arrive after this.
        presenter.detachView();
        presenter = null;
        unbinder.unbind();
    }
}
