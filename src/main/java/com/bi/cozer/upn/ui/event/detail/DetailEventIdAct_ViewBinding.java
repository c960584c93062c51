/*
 * Connects each annotated view field of DetailEventIdAct to its view in the inflated layout, and
 * releases them on unbind. The constructors look up every view by resource id and assign it to the
 * target's field, checking its type. unbind nulls the same fields and can run only once per
 * binding.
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

public class DetailEventIdAct_ViewBinding implements Unbinder {
	private DetailEventIdAct target;

	@UiThread
	public DetailEventIdAct_ViewBinding(DetailEventIdAct target) {
		// Uses the window's decor view as the root, so the whole activity layout is searched.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public DetailEventIdAct_ViewBinding(DetailEventIdAct target, View source) {
		this.target = target;

		// ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
		// type. The quoted field name is used in that error message.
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
		// The field name and the layout id differ here: etCommentEvent is bound to
		// R.id.etCommentLoker.
		target.etCommentEvent = Utils.findRequiredViewAsType(source, R.id.etCommentLoker, "field 'etCommentEvent'", EditText.class);
		target.btnSendComment = Utils.findRequiredViewAsType(source, R.id.btnSendComment, "field 'btnSendComment'", ImageView.class);
		target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		DetailEventIdAct target = this.target;
		// A second unbind throws, because the first one cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields drops the activity's references to its views after unbinding.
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
