/*
 * Connects the job-posting form's view fields to the views of a layout and later clears them. One
 * constructor searches the activity's window; the other searches any given root and fills each
 * field in turn. unbind nulls the same fields and throws if it runs twice. Lookups happen inside
 * the constructor, so the layout must already be in place when it runs.
 */
package com.bi.cozer.upn.ui.loker.post;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

/**
 * Binds the views of PostLokerActivity to its fields (the same layout as EditLokerActivity). Each
 * lookup throws if the id is absent or the view has another type.
 */
public class PostLokerActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind is detected.
   */
  private PostLokerActivity target;

  /**
   * Searches the whole window, so the activity's content view must already be set or the first
   * lookup throws.
   */
  @UiThread
  public PostLokerActivity_ViewBinding(PostLokerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for each id; the quoted string names the field in the exception
   * message when a lookup fails.
   */
  @UiThread
  public PostLokerActivity_ViewBinding(PostLokerActivity target, View source) {
    this.target = target;

    // Fields are filled in this order, so a missing id leaves every field after it unset while
    // those before it keep their views.
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", ImageView.class);
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.ivProfile, "field 'ivProfile'", ImageView.class);
    target.btnAddImage = Utils.findRequiredViewAsType(source, R.id.btnAddImage, "field 'btnAddImage'", LinearLayout.class);
    target.ivLoker = Utils.findRequiredViewAsType(source, R.id.ivLoker, "field 'ivLoker'", ImageView.class);
    target.spDivisionLoker = Utils.findRequiredViewAsType(source, R.id.spDivisionLoker, "field 'spDivisionLoker'", Spinner.class);
    target.spSourceLoker = Utils.findRequiredViewAsType(source, R.id.spSourceLoker, "field 'spSourceLoker'", Spinner.class);
    target.tvDateLoker = Utils.findRequiredViewAsType(source, R.id.tvDateLoker, "field 'tvDateLoker'", TextView.class);
    target.etNamaLowongan = Utils.findRequiredViewAsType(source, R.id.etNamaLowongan, "field 'etNamaLowongan'", EditText.class);
    target.etRincian = Utils.findRequiredViewAsType(source, R.id.etRincian, "field 'etRincian'", EditText.class);
    target.etLokasi = Utils.findRequiredViewAsType(source, R.id.etLokasi, "field 'etLokasi'", EditText.class);
    target.cbFullTime = Utils.findRequiredViewAsType(source, R.id.cbFullTime, "field 'cbFullTime'", CheckBox.class);
    target.cbPartTime = Utils.findRequiredViewAsType(source, R.id.cbPartTime, "field 'cbPartTime'", CheckBox.class);
    target.cbMagang = Utils.findRequiredViewAsType(source, R.id.cbMagang, "field 'cbMagang'", CheckBox.class);
    target.btnLebihLengkap = Utils.findRequiredViewAsType(source, R.id.btnLebihLengkap, "field 'btnLebihLengkap'", LinearLayout.class);
    target.linLebihLengkap = Utils.findRequiredViewAsType(source, R.id.linLebihLengkap, "field 'linLebihLengkap'", LinearLayout.class);
    target.btnKirim = Utils.findRequiredViewAsType(source, R.id.btnKirim, "field 'btnKirim'", TextView.class);
    // Views of the link preview card, ending with the card itself at cvLink.
    target.ivLink = Utils.findRequiredViewAsType(source, R.id.ivLink, "field 'ivLink'", ImageView.class);
    target.tvTitleLink = Utils.findRequiredViewAsType(source, R.id.tvTitleLink, "field 'tvTitleLink'", TextView.class);
    target.tvDescLink = Utils.findRequiredViewAsType(source, R.id.tvDescLink, "field 'tvDescLink'", TextView.class);
    target.tvCategoryLink = Utils.findRequiredViewAsType(source, R.id.tvCategoryLink, "field 'tvCategoryLink'", TextView.class);
    target.ivCloseLink = Utils.findRequiredViewAsType(source, R.id.ivCloseLink, "field 'ivCloseLink'", ImageView.class);
    target.cvLink = Utils.findRequiredViewAsType(source, R.id.cvLink, "field 'cvLink'", CardView.class);
  }

  /**
   * Drops every view reference the constructor set, so the fields no longer point at this layout's
   * views.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the target reachable for the nulling below after the field itself is
    // cleared.
    PostLokerActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the constructor's list: a field added there must also be cleared here.
    target.btnClose = null;
    target.ivProfile = null;
    target.btnAddImage = null;
    target.ivLoker = null;
    target.spDivisionLoker = null;
    target.spSourceLoker = null;
    target.tvDateLoker = null;
    target.etNamaLowongan = null;
    target.etRincian = null;
    target.etLokasi = null;
    target.cbFullTime = null;
    target.cbPartTime = null;
    target.cbMagang = null;
    target.btnLebihLengkap = null;
    target.linLebihLengkap = null;
    target.btnKirim = null;
    target.ivLink = null;
    target.tvTitleLink = null;
    target.tvDescLink = null;
    target.tvCategoryLink = null;
    target.ivCloseLink = null;
    target.cvLink = null;
  }
}
