/*
 * Offers to share an invite message or skip straight to the main screen, and handles the
 * account-activation reply from TaskService. onCreate tints the status bar, registers with
 * RealmManager's usage count and loads the first stored Token. onDestroy releases that count, so
 * the two calls must stay paired. receive closes the progress dialog and shows an alert on
 * failure. On an activation success it replaces the stored Token with the one from the response
 * and moves to MainActivity_ when that token is active. Both the skip path and the active path set
 * is_login to true and is_registered to false before finishing.
 */
package com.bi.cozer.upn.ui.invitefriends;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.controller.RealmDataManager;
import com.bi.cozer.upn.controller.RealmManager;
import com.bi.cozer.upn.data.StoragePreferences;
import com.bi.cozer.upn.model.realm.Token;
import com.bi.cozer.upn.service.TaskService;
import com.bi.cozer.upn.ui.BaseActivity;
import com.bi.cozer.upn.ui.main.MainActivity_;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import io.realm.Realm;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_invite_friends)
public class InviteFriendsActivity extends BaseActivity {
    private ProgressDialog progressDialog;
    private Realm mRealm;
    private Token token;
    private String fcmToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from API 21, hence the version check. The
        // system-bar-background flag is required for the colour to be drawn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.colorRed));
        }

        // The count is raised before the Realm is taken and lowered again by decrementCount in
        // onDestroy.
        RealmManager.incrementCount();
        mRealm = RealmManager.getRealm();
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // findFirst returns null when no Token is stored, so the field can be null after
                // this transaction.
                token = mRealm.where(Token.class).findFirst();
            }
        });

        // getToken can return null if Firebase has not issued a token yet.
        fcmToken = FirebaseInstanceId.getInstance().getToken();
        progressDialog = new ProgressDialog(this);
        // The dialog cannot be cancelled, so the user cannot dismiss it; it closes only when
        // receive dismisses it.
        progressDialog.setCancelable(false);

    }

    @Override
    public void onDestroy() {
        RealmManager.decrementCount();
        super.onDestroy();
    }

    @AfterViews
    public void onViewInjected() {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Click(R.id.tvShare)
    public void onShare() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_message_content));
        sendIntent.setType("text/plain");
        // The chooser lists every app that accepts plain text and lets the user pick one for the
        // message.
        startActivity(Intent.createChooser(sendIntent, "Share with"));
    }

    @Click(R.id.tvSkip)
    public void onSkip(){
        MainActivity_.intent(this).start();
        StoragePreferences.getInstance(this).storeBoolean("is_login", true);
        StoragePreferences.getInstance(this).storeBoolean("is_registered",false);
        finish();
    }

    @Override
    public void receive(int serviceType, boolean success, Bundle data) {
        // The dialog is dismissed first on every reply, whether it succeeded or failed.
        progressDialog.dismiss();
        if (!success) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.text_failed)
                    .setMessage(data.getString("message"))
                    .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    })
                    .show();
        } else {
            switch (serviceType) {
                case TaskService.REQ_TYPE_IS_ACCOUNT_ACTIVATED:
                    // This local token shadows the field. The response's "data" string is parsed
                    // as JSON into a Token.
                    final Token token = new Gson().fromJson(data.getString("data"), Token.class);
                    mRealm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // All stored Token rows are deleted before the save, so the new token
                            // is not stored alongside an older one.
                            mRealm.delete(Token.class);
                        }
                    });
                    RealmDataManager.saveToken(token, mRealm);
                    // An isActive value of 1 counts as activated. Any other value keeps the user
                    // on this screen and only shows the response message.
                    if (token.realmGet$isActive() == 1) {
                        MainActivity_.intent(this).start();
                        StoragePreferences.getInstance(this).storeBoolean("is_login", true);
                        StoragePreferences.getInstance(this).storeBoolean("is_registered",false);
                        finish();
                    } else {
                        Toast.makeText(this, data.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }
}
