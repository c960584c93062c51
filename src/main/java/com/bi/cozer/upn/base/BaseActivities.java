package com.bi.cozer.upn.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.bi.cozer.upn.R;

/**
 * Base of the screens that bind their views with ButterKnife themselves. Holds the screen as
 * {@code ctx}, one loading dialog, toasts and the keyboard and network checks the screens call.
 */
public abstract class BaseActivities extends AppCompatActivity {

    protected Context ctx = this;
    private ProgressDialog loading;

    /**
     * The screens hand their support Toolbar here: it becomes the support action bar. Its title is
     * marked as set, so a title the screen then gives the toolbar is not replaced by the label.
     */
    public void setActionBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getTitle());
    }

    public void showLoading() {
        if (loading == null) {
            loading = new ProgressDialog(this);
            loading.setMessage(getString(R.string.please_wait));
            loading.setCancelable(false);
        }
        loading.show();
    }

    /**
     * Safe to call when nothing is showing, and from any thread (the dialog posts its dismissal
     * to its own thread).
     */
    public void dismissLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void hideSoftKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public boolean isNetworkConnected() {
        NetworkInfo info = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
