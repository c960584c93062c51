/*
 * Binds DetailEventAct's fields to views in its layout through ButterKnife and later clears them.
 * The one-argument constructor searches the activity window's decor view, and the two-argument
 * constructor looks up each view by id and type and stores it. unbind nulls the same fields and
 * may run only once.
 */
package com.bi.cozer.upn.ui.event.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

public class DetailEventAct_ViewBinding implements Unbinder {
  private DetailEventAct target;

  @UiThread
  public DetailEventAct_ViewBinding(DetailEventAct target) {
    // Every view set by setContentView sits under the decor view, so binding must come after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailEventAct_ViewBinding(DetailEventAct target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type, so
    // the layout must contain all fifteen views.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", ImageView.class);
    target.tvDateDay = Utils.findRequiredViewAsType(source, R.id.tvDateDay, "field 'tvDateDay'", TextView.class);
    target.tvDateMonth = Utils.findRequiredViewAsType(source, R.id.tvDateMonth, "field 'tvDateMonth'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.btnTertarik = Utils.findRequiredViewAsType(source, R.id.btnTertarik, "field 'btnTertarik'", Button.class);
    target.tvCommentsLikes = Utils.findRequiredViewAsType(source, R.id.tvCommentsLikes, "field 'tvCommentsLikes'", TextView.class);
    target.linComment = Utils.findRequiredViewAsType(source, R.id.linComment, "field 'linComment'", LinearLayout.class);
    target.btnLikeLoker = Utils.findRequiredViewAsType(source, R.id.btnLikeLoker, "field 'btnLikeLoker'", ImageView.class);
    // The field name differs from the layout id here: etCommentEvent is bound to
    // R.id.etCommentLoker.
    target.etCommentEvent = Utils.findRequiredViewAsType(source, R.id.etCommentLoker, "field 'etCommentEvent'", EditText.class);
    target.btnSendComment = Utils.findRequiredViewAsType(source, R.id.btnSendComment, "field 'btnSendComment'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailEventAct target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbind.
    target.ivCover = null;
    target.tvDateDay = null;
    target.tvDateMonth = null;
    target.tvTitle = null;
    target.tvUsername = null;
    target.tvLocation = null;
    target.tvDescription = null;
    target.btnTertarik = null;
    target.tvCommentsLikes = null;
    target.linComment = null;
    target.btnLikeLoker = null;
    target.etCommentEvent = null;
    target.btnSendComment = null;
    target.tvPhone = null;
    target.toolbar = null;
  }
}
