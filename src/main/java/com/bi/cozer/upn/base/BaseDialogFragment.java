package com.bi.cozer.upn.base;

import android.support.v4.app.DialogFragment;

/**
 * Base of the showcase dialogs; each builds its own Dialog in onCreateDialog.
 */
public abstract class BaseDialogFragment extends DialogFragment {
}
