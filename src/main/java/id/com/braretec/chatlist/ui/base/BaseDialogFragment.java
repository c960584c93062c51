/*
 * Builds the dialog from three subclass steps, called in this order: setView names the layout,
 * initView wires the inflated view, and setupDialog finishes an AlertDialog.Builder that already
 * holds that view and returns the dialog.
 */
package id.com.braretec.chatlist.ui.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Dialog whose content is the subclass's layout, shown in an AlertDialog the subclass finishes.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected abstract int setView();

    protected abstract void initView(View view);

    protected abstract Dialog setupDialog(AlertDialog.Builder builder);

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent because the AlertDialog becomes the view's container.
        View view = LayoutInflater.from(getActivity()).inflate(setView(), null);
        initView(view);
        return setupDialog(new AlertDialog.Builder(getActivity()).setView(view));
    }
}
