/*
 * Gives the module's dialog fragments a fixed setup order. onCreateView inflates the subclass's
 * layout, then onViewCreated binds the annotated views and only after that calls onViewReady, so
 * subclasses can use their bound views there.
 */
package com.evtetra.mentoring.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.trello.rxlifecycle.components.support.RxDialogFragment;

/**
 * Base of the module's dialogs: inflates getResourceLayout(), binds the subclass's views and then
 * calls onViewReady. bindToLifecycle() comes from RxDialogFragment.
 */
public abstract class CustomDialog extends RxDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(getResourceLayout(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        onViewReady(savedInstanceState);
    }

    protected abstract int getResourceLayout();

    protected abstract void onViewReady(@Nullable Bundle savedInstanceState);
}
