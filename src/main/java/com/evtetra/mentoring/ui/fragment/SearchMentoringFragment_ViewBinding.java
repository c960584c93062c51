/*
 * Binds and releases SearchMentoringFragment's five view fields. The constructor looks each id up
 * under the source view, checks the view's type and writes it into the fragment; unbind nulls all
 * five. Each instance can unbind only once.
 */
package com.evtetra.mentoring.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtetra.mentoring.R;

public class SearchMentoringFragment_ViewBinding implements Unbinder {
  private SearchMentoringFragment target;

  @UiThread
  public SearchMentoringFragment_ViewBinding(SearchMentoringFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception quoting the description string if the id is absent from
    // source or the view is not of the given class.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.ic_clear, "field 'ivClear'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMentoringFragment target = this.target;
    // target is nulled right after this check, so a second unbind call throws here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.ivSearch = null;
    target.ivClear = null;
    target.etSearch = null;
  }
}
