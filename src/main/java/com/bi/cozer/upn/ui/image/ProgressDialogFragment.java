/*
 * Wraps a plain ProgressDialog with the "please wait" text in a DialogFragment, so the dialog is
 * recreated with the fragment after a configuration change.
 */
package com.bi.cozer.upn.ui.image;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.bi.cozer.upn.R;

/**
 * The "please wait" dialog shown while a crop is saved.
 */
public class ProgressDialogFragment extends DialogFragment {

    public static ProgressDialogFragment getInstance() {
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        // Cancelability is set on the fragment, so Back cannot close it and the caller must
        // dismiss it.
        fragment.setCancelable(false);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage(getString(R.string.please_wait));
        return dialog;
    }
}
