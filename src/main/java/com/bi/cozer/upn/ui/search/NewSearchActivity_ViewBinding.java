/*
 * Connects NewSearchActivity's view fields to the inflated layout and releases them again. The
 * constructor finds each field's view by resource id under the source view and casts it to the
 * field's type. The quoted field name labels the failure when a view is missing or has another
 * type. unbind nulls every field, so the activity no longer refers to the views, and it may run
 * only once.
 */
package com.bi.cozer.upn.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

public class NewSearchActivity_ViewBinding implements Unbinder {
  private NewSearchActivity target;

  @UiThread
  public NewSearchActivity_ViewBinding(NewSearchActivity target) {
    // With no source given, the lookup searches the window's decor view. This covers the whole
    // content set by setContentView, so it has to run after that call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSearchActivity_ViewBinding(NewSearchActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.linNoSearches = Utils.findRequiredViewAsType(source, R.id.linNoSearches, "field 'linNoSearches'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.btnClearSearch = Utils.findRequiredViewAsType(source, R.id.btnClearSearch, "field 'btnClearSearch'", ImageView.class);
    target.linSearchOrang = Utils.findRequiredViewAsType(source, R.id.linSearchOrang, "field 'linSearchOrang'", LinearLayout.class);
    target.linSearchEvent = Utils.findRequiredViewAsType(source, R.id.linSearchEvent, "field 'linSearchEvent'", LinearLayout.class);
    target.linSearchLoker = Utils.findRequiredViewAsType(source, R.id.linSearchLoker, "field 'linSearchLoker'", LinearLayout.class);
    target.linSearchPerusahaan = Utils.findRequiredViewAsType(source, R.id.linSearchPerusahaan, "field 'linSearchPerusahaan'", LinearLayout.class);
    target.linSearchBisnis = Utils.findRequiredViewAsType(source, R.id.linSearchBisnis, "field 'linSearchBisnis'", LinearLayout.class);
    target.linSearchArtikel = Utils.findRequiredViewAsType(source, R.id.linSearchArtikel, "field 'linSearchArtikel'", LinearLayout.class);
    target.tvNoDataOrang = Utils.findRequiredViewAsType(source, R.id.tvNoDataOrang, "field 'tvNoDataOrang'", TextView.class);
    target.tvNoDataEvent = Utils.findRequiredViewAsType(source, R.id.tvNoDataEvent, "field 'tvNoDataEvent'", TextView.class);
    target.tvNoDataLoker = Utils.findRequiredViewAsType(source, R.id.tvNoDataLoker, "field 'tvNoDataLoker'", TextView.class);
    target.tvNoDataPerusahaan = Utils.findRequiredViewAsType(source, R.id.tvNoDataPerusahaan, "field 'tvNoDataPerusahaan'", TextView.class);
    target.tvNoDataBisnis = Utils.findRequiredViewAsType(source, R.id.tvNoDataBisnis, "field 'tvNoDataBisnis'", TextView.class);
    target.tvNoDataArtikel = Utils.findRequiredViewAsType(source, R.id.tvNoDataArtikel, "field 'tvNoDataArtikel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSearchActivity target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind finds null and throws
    // rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.swipeRefresh = null;
    target.linNoSearches = null;
    target.etSearch = null;
    target.btnClearSearch = null;
    target.linSearchOrang = null;
    target.linSearchEvent = null;
    target.linSearchLoker = null;
    target.linSearchPerusahaan = null;
    target.linSearchBisnis = null;
    target.linSearchArtikel = null;
    target.tvNoDataOrang = null;
    target.tvNoDataEvent = null;
    target.tvNoDataLoker = null;
    target.tvNoDataPerusahaan = null;
    target.tvNoDataBisnis = null;
    target.tvNoDataArtikel = null;
  }
}
