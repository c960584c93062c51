package com.bi.cozer.upn.ui.login.auth.linkedin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.data.Constants;
import com.bi.cozer.upn.model.parcelable.LinkedIn;
import com.bi.cozer.upn.service.TaskService;
import com.bi.cozer.upn.ui.BaseActivity;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity to connect with LinkedIn
 *
 * Session cookies are removed before loading the authorization page.
 *
 */
public class LinkedInActivity extends BaseActivity {

  private static final String TAG = LinkedInActivity.class.getSimpleName();

  private static final String REDIRECT_URI = "http://redirect.app.example";

  private static final String SCOPE = "r_basicprofile%20r_emailaddress";

  private static final String STATE = "Sdncdckjfe5454chi234rkacnJAFf";

  /**
   * Api URLs
   */
  private static final String AUTHORIZATION_URL = "https://www.linkedin.com/oauth/v2/authorization";
  private static final String ACCESS_TOKEN_URL = "https://www.linkedin.com/oauth/v2/accessToken";

  /**
   * URL params
   */
  private static final String RESPONSE_TYPE_PARAM = "response_type";
  private static final String RESPONSE_TYPE_VALUE = "code";
  private static final String CLIENT_ID_PARAM = "client_id";
  private static final String STATE_PARAM = "state";
  private static final String REDIRECT_URI_PARAM = "redirect_uri";
  private static final String GRANT_TYPE_PARAM = "grant_type";
  private static final String GRANT_TYPE = "authorization_code";
  private static final String SCOPE_PARAM = "scope";

  /**
   * Strings
   */
  private static final String QUESTION_MARK = "?";
  private static final String SECRET_KEY_PARAM = "client_secret";
  private static final String EQUALS = "=";
  private static final String AMPERSAND = "&";

  private String accessToken;
  private WebView webView;
  private ProgressDialog progressDialog;

  /**
   * Method that generates the url for get the access token from the Service
   * @return Url
   */
  private static String getAccessTokenUrl(String authorizationToken) {
    return ACCESS_TOKEN_URL
        + QUESTION_MARK
        + GRANT_TYPE_PARAM + EQUALS + GRANT_TYPE
        + AMPERSAND
        + RESPONSE_TYPE_VALUE + EQUALS + authorizationToken
        + AMPERSAND
        + CLIENT_ID_PARAM + EQUALS + Constants.LINKEDIN_API_KEY
        + AMPERSAND
        + REDIRECT_URI_PARAM + EQUALS + REDIRECT_URI
        +  "&"  + SECRET_KEY_PARAM + EQUALS + Constants.LINKEDIN_SECRET_KEY;
  }

  /**
   * Method that generates the url for the authorization page of the Service
   * @return Url
   */
  private static String getAuthorizationUrl() {
    return AUTHORIZATION_URL
        + QUESTION_MARK
        + RESPONSE_TYPE_PARAM + EQUALS + RESPONSE_TYPE_VALUE
        + AMPERSAND
        + CLIENT_ID_PARAM + EQUALS + Constants.LINKEDIN_API_KEY
        + AMPERSAND
        + STATE_PARAM + EQUALS + STATE
        + AMPERSAND
        + REDIRECT_URI_PARAM + EQUALS + REDIRECT_URI
        + AMPERSAND
        + SCOPE_PARAM + EQUALS + SCOPE;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.linkedin_web_view);
    progressDialog = new ProgressDialog(this);
    initializeUI();
    afterViewInjected();
  }

  @Override
  public void onBackPressed() {
    Intent intent = new Intent();
    setResult(Activity.RESULT_CANCELED, intent);
    finish();
  }

  public void initializeUI() {
    this.webView = (WebView) findViewById(R.id.webview);
  }

  public void afterViewInjected() {
    this.webView.requestFocus(View.FOCUS_DOWN);
    progressDialog.setMessage(getString(R.string.please_wait));
    progressDialog.show();
    this.webView.setWebViewClient(new WebViewClient() {

      @Override
      public void onPageFinished(WebView view, String url) {
        if (progressDialog != null && progressDialog.isShowing()) {
          progressDialog.dismiss();
        }
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String authorizationUrl) {

        if (authorizationUrl.startsWith(REDIRECT_URI)) {
          Log.i("Authorize", "");
          Uri uri = Uri.parse(authorizationUrl);

          // We take from the url the authorizationToken and the state token. We have to check that the state token returned by the Service is the same we sent.
          // If not, that means the request may be a result of CSRF and must be rejected.
          String stateToken = uri.getQueryParameter(STATE_PARAM);
          if (stateToken == null || !stateToken.equals(STATE)) {
            Log.e("Authorize", "State token doesn't match");
            return true;
          }

          // If the user doesn't allow authorization to our application, the authorizationToken Will be null.
          String authorizationToken = uri.getQueryParameter(RESPONSE_TYPE_VALUE);
          if (authorizationToken == null) {
            Log.i("Authorize", "The user doesn't allow authorization.");
            finish();
            return true;
          }
          Log.i("Authorize", "Auth token received");

          // Generate URL for requesting Access Token
          String accessTokenUrl = getAccessTokenUrl(authorizationToken);
          getTaskService().requestLinkedInAccessToken(accessTokenUrl);

        } else {
          //Default behaviour
          Log.i("Authorize", "Redirecting to: " + authorizationUrl);
          webView.loadUrl(authorizationUrl);
        }

        return true;
      }
    });

    String authUrl = getAuthorizationUrl();
    Log.i("Authorize", "Loading Auth Url: " + authUrl);
    //remove session cookies
    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
      CookieManager.getInstance().removeSessionCookie();
      CookieManager.getInstance().removeAllCookie();
    } else {
      CookieManager.getInstance().removeSessionCookies(null);
      CookieManager.getInstance().removeAllCookies(null);
    }
    //Load the authorization URL into the webView
    this.webView.loadUrl(authUrl);
  }

  /**
   * Handles the responses of the access token request and of the user data request.
   *
   * @param requestType the kind of request that finished
   * @param connectionSuccess whether the request to the service was successful
   * @param data whose extras contain the raw response or the error message
   */
  @Override
  public void receive(int requestType, final boolean connectionSuccess, final Bundle data) {
    progressDialog.dismiss();
    if (!connectionSuccess) {
      new AlertDialog.Builder(this)
          .setTitle(R.string.text_failed)
          .setMessage(data.getString("message"))
          .setNeutralButton(R.string.ok,
              new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  dialog.dismiss();
                }
              }).show();
    } else {
      switch (requestType) {
        case TaskService.REQ_TYPE_REQUEST_ACCESS_TOKEN: // access token response
          try {
            JSONObject resultJson = new JSONObject(data.getString("response"));
            int expiresIn =  0; //Num of seconds until the token expires

            if (resultJson.has("expires_in")) {
              expiresIn = resultJson.getInt("expires_in");
            }

            accessToken = null; //The token that will be used to make later requests
            if (resultJson.has("access_token")) {
              accessToken = resultJson.getString("access_token");
            }
            Log.e("Token", accessToken != null ? "received" : "null");

            if (expiresIn > 0 && accessToken != null) {
              Log.e("Authorize", "Access token received. It will expires in " + expiresIn + " secs");

              // Calculate date of expiration
              Calendar calendar = Calendar.getInstance();
              calendar.add(Calendar.SECOND, expiresIn);
              long expireDate = calendar.getTimeInMillis();

              // Now we can start using different API methods with that token!
              getTaskService().requestLinkedInUserData(accessToken);
              progressDialog.setMessage(getString(R.string.please_wait));
              progressDialog.show();
            } else {
              setResult(Activity.RESULT_CANCELED);
              finish();
            }
          } catch (JSONException e) {
            e.printStackTrace();
            setResult(Activity.RESULT_CANCELED);
            finish();
          }
          break;

        case TaskService.REQ_TYPE_REQUEST_USER_USER_DATA: // user data response
          try {
            JSONObject resultJson = new JSONObject(data.getString("response"));
            LinkedIn li = new LinkedIn();
            li.email = resultJson.has("emailAddress") ? resultJson.getString("emailAddress") : "";
            li.name  = resultJson.has("formattedName") ? resultJson.getString("formattedName") : "";
            li.image = resultJson.has("pictureUrl") ? resultJson.getString("pictureUrl") : "";
            li.token = accessToken;

            Log.e("Authorize", "This is the access Token: " + li.email + " " + li.name + " " + li.image + ". It will expires in ");

            Intent intent = new Intent();
            intent.putExtra("access_token", li);
            setResult(Activity.RESULT_OK, intent);
            finish();
          } catch (JSONException e) {
            e.printStackTrace();
            setResult(Activity.RESULT_CANCELED);
            finish();
          }
          break;
      }
    }
  }

}
