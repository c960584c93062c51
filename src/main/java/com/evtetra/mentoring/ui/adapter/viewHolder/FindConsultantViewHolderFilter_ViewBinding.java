/*
 * Finds the photo, name, specialties, price and card views under a consultant row, assigns them
 * into a FindConsultantViewHolderFilter, and nulls them on unbind. The lookups are independent of
 * one another, so their order differs from the field declarations without effect.
 */
package com.evtetra.mentoring.ui.adapter.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.ui.view.CircularImageView;

public class FindConsultantViewHolderFilter_ViewBinding implements Unbinder {
    private FindConsultantViewHolderFilter target;

    /**
     * Main thread only. Each lookup is required and typed: a missing id, or a view of another
     * class, throws with the quoted field text in the message.
     */
    @UiThread
    public FindConsultantViewHolderFilter_ViewBinding(FindConsultantViewHolderFilter target, View source) {
        this.target = target;

        target.tvPhotoProfile = Utils.findRequiredViewAsType(source, R.id.tv_photo_profile, "field 'tvPhotoProfile'", CircularImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvSpecialties = Utils.findRequiredViewAsType(source, R.id.tv_specialties, "field 'tvSpecialties'", TextView.class);
        target.tvPrizeChat = Utils.findRequiredViewAsType(source, R.id.tvPrizeChat, "field 'tvPrizeChat'", TextView.class);
        target.cvConsultation = Utils.findRequiredViewAsType(source, R.id.cvConsultation, "field 'cvConsultation'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying and then nulling target before the fields makes a second unbind throw
        // IllegalStateException at the check below.
        FindConsultantViewHolderFilter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPhotoProfile = null;
        target.tvName = null;
        target.tvSpecialties = null;
        target.tvPrizeChat = null;
        target.cvConsultation = null;
    }
}
