/*
 * Screen shown after registration while the account waits for activation. onCreate registers with
 * RealmManager and reads the stored Token and the device's FCM token. The activation button passes
 * both to TaskService, whose answer comes back through receive. A successful answer replaces the
 * stored token and, if the account is active, opens the main screen. Cancel wipes preferences and
 * the stored token and returns to login.
 */
package com.bi.cozer.upn.ui.verification;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.TextView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.controller.RealmDataManager;
import com.bi.cozer.upn.controller.RealmManager;
import com.bi.cozer.upn.data.StoragePreferences;
import com.bi.cozer.upn.model.realm.Token;
import com.bi.cozer.upn.service.TaskService;
import com.bi.cozer.upn.ui.BaseActivity;
import com.bi.cozer.upn.ui.login.BasicLoginActivity_;
import com.bi.cozer.upn.ui.main.MainActivity_;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import io.realm.Realm;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_verification)
public class RegisterVerificationActivity extends BaseActivity {
  private static final String TAG = RegisterVerificationActivity.class.getSimpleName();
  @ViewById Toolbar toolbar;
  @ViewById TextView title;
  @ViewById Button btnShare;

  private Realm mRealm;
  private Token token;
  private String fcmToken;
  private ProgressDialog progressDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Paired with the decrement in onDestroy.
    RealmManager.incrementCount();
    mRealm = RealmManager.getRealm();
    mRealm.executeTransaction(new Realm.Transaction() {
      @Override
      public void execute(Realm realm) {
        // findFirst yields null when no Token is stored; the field is then passed as it is to
        // loginWithToken.
        token = mRealm.where(Token.class).findFirst();
      }
    });
    // FirebaseInstanceId.getToken returns null until the device token has been generated.
    fcmToken = FirebaseInstanceId.getInstance().getToken();

    progressDialog = new ProgressDialog(this);
    // Not cancelable, so only the dismiss in receive closes it.
    progressDialog.setCancelable(false);
  }

  @Override
  public void onDestroy() {
    RealmManager.decrementCount();
    super.onDestroy();
  }

  @AfterViews
  public void onViewInjected() {
    setSupportActionBar(toolbar);
    // @AfterViews runs after injection, so toolbar and title are set by this point.
    getSupportActionBar().setDisplayShowTitleEnabled(false);

    title.setText(R.string.check_email);
  }

  @Click(R.id.btnShare)
  public void onShare() {
    Intent sendIntent = new Intent();
    sendIntent.setAction(Intent.ACTION_SEND);
    sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_message_content));
    sendIntent.setType("text/plain");
    startActivity(sendIntent);
  }

  @Click(R.id.btnCancel)
  public void onCancelRegistration() {
    // Preferences and the stored token are both cleared, so the login screen starts with no
    // session left behind.
    StoragePreferences.getInstance(this).clearAllData();
    mRealm.executeTransaction(new Realm.Transaction() {
      @Override
      public void execute(Realm realm) {
        mRealm.delete(Token.class);
      }
    });

    BasicLoginActivity_.intent(this).start();
    finish();
  }

  @Click(R.id.btnValidation)
  public void isAccountActivated() {
    getTaskService().loginWithToken(token, fcmToken);
    // These flags are written when the button is tapped, before receive reports the server's
    // answer.
    StoragePreferences.getInstance(this).storeBoolean("is_login", true);
    StoragePreferences.getInstance(this).storeBoolean("is_registered", false);
  }


  @Override
  public void receive(int type, boolean success, Bundle extras) {
    // Dismissed for every result, successful or not.
    progressDialog.dismiss();
    if (!success) {
      new AlertDialog.Builder(this)
          .setTitle(R.string.text_failed)
          .setMessage(extras.getString("message"))
          .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              dialog.dismiss();
            }
          })
          .show();
    } else {
      // Other request types are ignored.
      switch (type){
        case TaskService.REQ_TYPE_IS_ACCOUNT_ACTIVATED:
          // This local shadows the field, so the field keeps the token read in onCreate.
          Token token = new Gson().fromJson(extras.getString("data"), Token.class);
          // Old Token rows are removed before the new one is saved, so no earlier Token remains
          // beside it.
          mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
              mRealm.delete(Token.class);
            }
          });
          RealmDataManager.saveToken(token, mRealm);
          // isActive 1 opens the main screen and sets the session flags; any other value keeps the
          // user here and shows the server's message.
          if(token.realmGet$isActive() == 1){
            MainActivity_.intent(this).start();
            StoragePreferences.getInstance(this).storeBoolean("is_login", true);
            StoragePreferences.getInstance(this).storeBoolean("is_registered", false);
            finish();
          } else {
            Snackbar.make(title, extras.getString("message"), Snackbar.LENGTH_LONG).show();
          }
          break;
        default:
          break;
      }
    }
  }
}
