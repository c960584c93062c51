/*
 * Wires the views of FilterConsultantActivity to its fields and callbacks, and undoes that wiring.
 * The constructor looks up each required view under a root, assigns five fields on the target,
 * attaches a text watcher to the search box and debounced click listeners to the reset,
 * search-icon and done views, and keeps each view and the watcher in its own field. Call unbind
 * once after construction: it clears the target's fields and detaches the watcher and listeners
 * through those kept references. A second call throws IllegalStateException.
 */
package com.evtetra.mentoring.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtetra.mentoring.R;

import id.zelory.benih.ui.view.BenihRecyclerView;

public class FilterConsultantActivity_ViewBinding implements Unbinder {

    /**
     * Held only until unbind runs; a null value here means the bindings are already cleared.
     */
    private com.evtetra.mentoring.ui.FilterConsultantActivity target;

    private View view2131493130;
    /**
     * Kept so that unbind can remove exactly this watcher instance from the same view.
     */
    private TextWatcher view2131493130TextWatcher;
    private View view2131493386;
    private View view2131493185;
    private View view2131493139;

    @UiThread
    public FilterConsultantActivity_ViewBinding(FilterConsultantActivity target) {
        // Uses the window's decor view as the lookup root, so views are searched across the whole
        // window and the layout must be inflated before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FilterConsultantActivity_ViewBinding(final FilterConsultantActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the text callback, so the view is found once and
        // then cast for the field.
        view = Utils.findRequiredView(source, R.id.et_search, "field 'searchEditText' and method 'searchQueryChanged'");
        target.searchEditText = Utils.castView(view, R.id.et_search, "field 'searchEditText'", EditText.class);
        view2131493130 = view;
        // Only onTextChanged forwards anything, and it passes the whole current text. For example,
        // typing a third letter delivers all three letters to searchQueryChanged.
        view2131493130TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.searchQueryChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view2131493130TextWatcher);
        target.availableOnly = Utils.findRequiredViewAsType(source, R.id.available_switch, "field 'availableOnly'", SwitchCompat.class);
        target.specialtiesText = Utils.findRequiredViewAsType(source, R.id.specialties, "field 'specialtiesText'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", BenihRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.reset, "method 'reset'");
        view2131493386 = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled, so a quick double tap runs reset only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reset();
            }
        });
        view = Utils.findRequiredView(source, R.id.icon_search, "method 'search'");
        view2131493185 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.search();
            }
        });
        view = Utils.findRequiredView(source, R.id.fab_done, "method 'done'");
        view2131493139 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.done();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The reference is copied to a local so the fields can be cleared after the member
        // reference is nulled.
        FilterConsultantActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before any other clearing, so a repeated unbind stops at the check above and does
        // not touch the released views.
        this.target = null;

        target.searchEditText = null;
        target.availableOnly = null;
        target.specialtiesText = null;
        target.swipeRefreshLayout = null;
        target.recyclerView = null;

        ((TextView) view2131493130).removeTextChangedListener(view2131493130TextWatcher);
        view2131493130TextWatcher = null;
        view2131493130 = null;
        view2131493386.setOnClickListener(null);
        view2131493386 = null;
        view2131493185.setOnClickListener(null);
        view2131493185 = null;
        view2131493139.setOnClickListener(null);
        view2131493139 = null;
    }
}
