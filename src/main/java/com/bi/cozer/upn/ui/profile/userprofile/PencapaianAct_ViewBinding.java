/*
 * Binds PencapaianAct's annotated view fields to views found by id and clears them again on
 * unbind. ButterKnife.bind(this) in the activity's onCreate resolves to the one-argument
 * constructor here.
 */
package com.bi.cozer.upn.ui.profile.userprofile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

public class PencapaianAct_ViewBinding implements Unbinder {
  private PencapaianAct target;

  @UiThread
  public PencapaianAct_ViewBinding(PencapaianAct target) {
    // Uses the window's decor view as the root, so lookups span the whole activity layout, toolbar
    // included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PencapaianAct_ViewBinding(PencapaianAct target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws if the id is missing or the view is not of the given
    // class, naming the field in its message; all ten fields must exist in the layout.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivAddPenghargaan = Utils.findRequiredViewAsType(source, R.id.ivAddPenghargaan, "field 'ivAddPenghargaan'", ImageView.class);
    target.ivAddSkripsiTesis = Utils.findRequiredViewAsType(source, R.id.ivAddSkripsiTesis, "field 'ivAddSkripsiTesis'", ImageView.class);
    target.ivAddSkortes = Utils.findRequiredViewAsType(source, R.id.ivAddSkortes, "field 'ivAddSkortes'", ImageView.class);
    target.ivAddPortofolio = Utils.findRequiredViewAsType(source, R.id.ivAddPortofolio, "field 'ivAddPortofolio'", ImageView.class);
    target.llPenghargaan = Utils.findRequiredViewAsType(source, R.id.llPenghargaan, "field 'llPenghargaan'", LinearLayout.class);
    target.llSkripsiTesis = Utils.findRequiredViewAsType(source, R.id.llSkripsiTesis, "field 'llSkripsiTesis'", LinearLayout.class);
    target.llSkorTes = Utils.findRequiredViewAsType(source, R.id.llSkorTes, "field 'llSkorTes'", LinearLayout.class);
    target.llPortofolio = Utils.findRequiredViewAsType(source, R.id.llPortofolio, "field 'llPortofolio'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PencapaianAct target = this.target;
    // A second unbind call fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views after unbind.
    target.title = null;
    target.toolbar = null;
    target.ivAddPenghargaan = null;
    target.ivAddSkripsiTesis = null;
    target.ivAddSkortes = null;
    target.ivAddPortofolio = null;
    target.llPenghargaan = null;
    target.llSkripsiTesis = null;
    target.llSkorTes = null;
    target.llPortofolio = null;
  }
}
