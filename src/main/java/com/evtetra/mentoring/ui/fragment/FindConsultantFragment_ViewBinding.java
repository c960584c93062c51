/*
 * Binds FindConsultantFragment's views to its fields and connects three of them to fragment
 * methods: the order icon opens the order dialog, the filter icon opens the filter view and the
 * search icon runs a search. Each clickable view is also kept in its own field so unbind can
 * remove its listener. Unbind then nulls every view field, after which the fragment must not touch
 * its views, and a binding can be unbound only once.
 */
package com.evtetra.mentoring.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.evtetra.mentoring.R;

import id.zelory.benih.ui.view.BenihImageView;
import id.zelory.benih.ui.view.BenihRecyclerView;

public class FindConsultantFragment_ViewBinding implements Unbinder {
  private FindConsultantFragment target;

  /**
   * Holds the order icon so unbind can detach its listener; the next two fields do the same for
   * the filter and search icons.
   */
  private View view2131493239;

  private View view2131493234;

  private View view2131493185;

  @UiThread
  public FindConsultantFragment_ViewBinding(final FindConsultantFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View, cast into the fragment field,
    // stored, then given a listener.
    View view;
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", BenihRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.empty_lawyer, "field 'noResult'", LinearLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", FloatingSearchView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The description names both the field and the method, so a lookup failure message points at
    // either use.
    view = Utils.findRequiredView(source, R.id.iv_order, "field 'ivOrder' and method 'openConsultantOrderDialog'");
    target.ivOrder = Utils.castView(view, R.id.iv_order, "field 'ivOrder'", BenihImageView.class);
    view2131493239 = view;
    // A debouncing listener drops rapid repeat taps, so a double tap does not open the dialog
    // twice; it calls the captured target parameter, not this.target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openConsultantOrderDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter, "field 'ivFilter' and method 'openFilterView'");
    target.ivFilter = Utils.castView(view, R.id.iv_filter, "field 'ivFilter'", BenihImageView.class);
    view2131493234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openFilterView();
      }
    });
    // Here etSearch is required only to be a TextView, while MentorFragment_ViewBinding requires
    // an EditText for the same id.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.icon_search, "field 'icSearch' and method 'searchConsultant'");
    target.icSearch = Utils.castView(view, R.id.icon_search, "field 'icSearch'", ImageView.class);
    view2131493185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchConsultant();
      }
    });
    target.cvSearch = Utils.findRequiredViewAsType(source, R.id.cv_search, "field 'cvSearch'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindConsultantFragment target = this.target;
    // The first unbind clears this.target, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.noResult = null;
    target.searchView = null;
    target.progressBar = null;
    target.ivOrder = null;
    target.ivFilter = null;
    target.etSearch = null;
    target.icSearch = null;
    target.cvSearch = null;

    // Listeners are removed through the stored views because the fragment's fields were nulled
    // just above.
    view2131493239.setOnClickListener(null);
    view2131493239 = null;
    view2131493234.setOnClickListener(null);
    view2131493234 = null;
    view2131493185.setOnClickListener(null);
    view2131493185 = null;
  }
}
