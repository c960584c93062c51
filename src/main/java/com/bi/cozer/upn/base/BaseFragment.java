package com.bi.cozer.upn.base;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.Toast;

/**
 * Base of the ButterKnife fragments: the host's Context as {@code ctx} (set on attach) and toasts.
 */
public abstract class BaseFragment extends Fragment {

    protected Context ctx;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ctx = context;
    }

    public void showToast(String message) {
        Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs the action on the host's UI thread; an answer that arrives after the fragment has left
     * its activity is dropped.
     */
    protected void runOnUiThread(Runnable action) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(action);
        }
    }
}
