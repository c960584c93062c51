/*
 * A LinearLayout that keeps a list of FormView objects next to the child views they supply, so an
 * entry can be fetched again by position. Every constructor creates the list, so the other methods
 * work however the layout is built.
 */
package com.evtetra.mentoring.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class FormLayout extends LinearLayout {

    private List<FormView> formViews;

    public FormLayout(Context context) {
        super(context);
        initView();
    }

    public FormLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FormLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FormLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        formViews = new ArrayList<>();
    }

    public void addFormView(FormView formView) {
        // Positions count only the FormViews added here. They can differ from child indexes if
        // other views are added to the layout directly.
        formViews.add(formView);
        addView(formView.getView());
    }

    public void removeFormView(FormView formView) {
        removeView(formView.getView());
        // The list removes the first equal entry, so a FormView added twice leaves one entry
        // behind.
        formViews.remove(formView);
    }

    public FormView getFormView(int position) {
        // A position outside 0 to size minus one throws IndexOutOfBoundsException.
        return formViews.get(position);
    }
}
