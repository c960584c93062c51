/*
 * Wires the views of a ConsultationCurrentFragment layout into the fragment's fields and hooks
 * three image views to fragment methods. The constructor looks up each view by id in the given
 * source view and assigns it to the target, and unbind later clears the same fields and listeners.
 * The constructor must run before the fragment uses those fields, and unbind may run only once per
 * instance.
 */
package com.evtetra.mentoring.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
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

public class ConsultationCurrentFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled on unbind, so a null value marks the bindings as already
   * released.
   */
  private ConsultationCurrentFragment target;

  /**
   * This and the next two views are kept so that unbind can still detach their click listeners
   * after the fragment's own fields have been cleared.
   */
  private View ivOrderView;

  private View ivFilterView;

  private View iconSearchView;

  @UiThread
  public ConsultationCurrentFragment_ViewBinding(final ConsultationCurrentFragment target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception quoting the description string when the id is
    // missing from the source tree, so a layout without tv_balance stops binding here.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", BenihRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.empty_lawyer, "field 'noResult'", LinearLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", FloatingSearchView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // Clickable views are found once as a plain View and then cast for the field, so the same
    // instance carries both the field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_order, "field 'ivOrder' and method 'openConsultantOrderDialog'");
    target.ivOrder = Utils.castView(view, R.id.iv_order, "field 'ivOrder'", BenihImageView.class);
    ivOrderView = view;
    // The debouncing listener drops further clicks until the main thread has re-enabled it, so a
    // quick double tap opens the order dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openConsultantOrderDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter, "field 'ivFilter' and method 'openFilterView'");
    target.ivFilter = Utils.castView(view, R.id.iv_filter, "field 'ivFilter'", BenihImageView.class);
    ivFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openFilterView();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.icon_search, "field 'iconSearch' and method 'searchConsultant'");
    target.iconSearch = Utils.castView(view, R.id.icon_search, "field 'iconSearch'", ImageView.class);
    iconSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.searchConsultant();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultationCurrentFragment target = this.target;
    // A second call lands here because the first call set target to null before clearing anything.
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
    target.iconSearch = null;

    // Removing the listeners drops the anonymous classes' references to the fragment, so these
    // views no longer reach it after unbind.
    ivOrderView.setOnClickListener(null);
    ivOrderView = null;
    ivFilterView.setOnClickListener(null);
    ivFilterView = null;
    iconSearchView.setOnClickListener(null);
    iconSearchView = null;
  }
}
