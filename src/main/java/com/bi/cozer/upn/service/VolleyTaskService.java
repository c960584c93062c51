/*
 * A bound Android service that builds Volley requests (JSON, string and multipart with file
 * parts), queues them, and reports outcomes to one registered Callback as a request type, a
 * success flag and a Bundle. A client binds, gets the instance through MyBinder, calls
 * registerCallback and sets requestType, then composes a request and passes it to addToRequestQue.
 * Each listener copies the response body into the Bundle under the RESPONSE_* keys, taking message
 * and data out of the JSON when present. When there is no network, or a caller reports a failure,
 * the result is sent under requestType rather than the type given to the compose method.
 */
package com.bi.cozer.upn.service;

import android.app.Service;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.util.MultipartRequest;

import java.io.File;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.json.JSONException;
import org.json.JSONObject;

public class VolleyTaskService extends Service {

  private final static String TAG = VolleyTaskService.class.getSimpleName();
  public static final String RESPONSE_DATA = "data";
  public static final String RESPONSE_KEY = "response";
  public static final String RESPONSE_MESSAGE = "message";
  public static final String RESPONSE_CODE = "code";
  /**
   * Returned by onBind; its getService gives bound clients this instance so they can call the
   * compose and queue methods directly.
   */
  private final IBinder myBinder = new MyBinder();
  /**
   * The single receiver for all results. Listeners read it when a response arrives, so it must be
   * registered before the first answer. Replacing it redirects the answers of requests still in
   * flight.
   */
  private Callback activityCallback;
  private RequestQueue mRequestQueue;
  /**
   * Per-attempt socket timeout used by the retry policy in addToRequestQue.
   */
  private static final int MY_SOCKET_TIMEOUT_MS = 60000;
  /**
   * The type reported by noInternetCallBack and failedCallBack, which have no request of their
   * own. Callers set it before queueing so that those results match the intended request.
   */
  public int requestType;

  public VolleyTaskService() {

  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {

    // START_STICKY asks the system to recreate the service if it is killed; the intent is ignored.
    return Service.START_STICKY;
  }

  @Nullable
  @Override
  public IBinder onBind(Intent intent) {
    return myBinder;
  }

  public void registerCallback(Callback activityCallback) {
    this.activityCallback = activityCallback;
  }

  //Method to compose JSON request
  JsonObjectRequest composeJsonRequest(int method, final String url, final int type,
      final JSONObject body, @Nullable final Map<String, String> headers) {

    Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
      @Override
      public void onResponse(JSONObject response) {
        Log.d("success response", response.toString());
        Bundle bundle = new Bundle();
        bundle.putString(RESPONSE_KEY, response.toString());
        try {
          // getString throws JSONException when message is absent, which also skips the data step.
          // The result is still reported as a success with only RESPONSE_KEY set.
          bundle.putString(RESPONSE_MESSAGE, response.getString("message"));
          if (response.get("data") != null) {
            bundle.putString(RESPONSE_DATA, response.get("data").toString());
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }

        activityCallback.receive(type, true, bundle);
      }
    };

    Response.ErrorListener errorListener = new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        String errorMessage;
        Bundle bundle = new Bundle();
        try {
          // With an HTTP error response, the raw body becomes the text; with none, such as a
          // timeout, a localized string is used. Only RESPONSE_KEY is filled on this path.
          if (error.networkResponse != null) {
            errorMessage = new String(error.networkResponse.data, "utf-8");
            Log.d("response_body", errorMessage);
          } else {
            errorMessage = getString(R.string.no_response_server);
          }
        } catch (Exception e) {
          errorMessage = "Error " + e.getMessage();
          e.printStackTrace();
          Log.d(TAG, "onErrorResponse: " + e.getMessage());
        }
        bundle.putString(RESPONSE_KEY, errorMessage);
        activityCallback.receive(type, false, bundle);
      }
    };
    return new JsonObjectRequest(method, url, body, listener, errorListener) {

      @Override
      public Map<String, String> getHeaders() throws AuthFailureError {
        return headers == null ? new HashMap<String, String>() : headers;
      }

    };
  }

  //Method to compose String request
  StringRequest composeStringRequest(int method, final String url, final int type,
      @Nullable final Map<String, String> params, @Nullable final Map<String, String> headers) {
    Response.Listener<String> listener = new Response.Listener<String>() {
      @Override
      public void onResponse(String response) {
        Log.d("success listener type", type + " " + response);
        Bundle bundle = new Bundle();
        bundle.putString(RESPONSE_KEY, response);
        try {
          // A body that is not a JSON object throws here. The bundle then carries only
          // RESPONSE_KEY, yet the call still counts as a success.
          JSONObject jsonObject = new JSONObject(response);
          bundle.putString(RESPONSE_MESSAGE, jsonObject.getString("message"));
          if (jsonObject.has("data")) {
            bundle.putString(RESPONSE_DATA, jsonObject.get("data").toString());
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }

        activityCallback.receive(type, true, bundle);
      }
    };

    Response.ErrorListener errorListener = new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        Bundle bundle = new Bundle();
        try {
          String errorMessage;
          // The status code and raw body are stored before parsing. If the body is not JSON or
          // lacks message, the catch below keeps them and adds only a fallback message.
          if (error.networkResponse != null) {
            errorMessage = new String(error.networkResponse.data, "utf-8");
            Log.e("response_body", errorMessage);
            bundle.putInt(RESPONSE_CODE, error.networkResponse.statusCode);
            bundle.putString(RESPONSE_KEY, errorMessage);
            JSONObject jsonObject = new JSONObject(errorMessage);
            bundle.putString(RESPONSE_MESSAGE, jsonObject.getString(RESPONSE_MESSAGE));
          } else {
            errorMessage = getString(R.string.no_response_server);
            bundle.putString(RESPONSE_KEY, errorMessage);
            bundle.putString(RESPONSE_MESSAGE, errorMessage);
            bundle.putString(RESPONSE_DATA, errorMessage);
          }
        } catch (Exception e) {
          bundle.putString(RESPONSE_MESSAGE, getString(R.string.internal_server_error));
          e.printStackTrace();
          // Volley delivers errors on the main thread, so a Toast works here; it shows Volley's
          // own message, not the body.
          Toast.makeText(getBaseContext(), error.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        }
        activityCallback.receive(type, false, bundle);
      }
    };

    return new StringRequest(method, url, listener, errorListener) {
      @Override
      protected Map<String, String> getParams() throws AuthFailureError {
        // For POST and PUT, Volley form-encodes these pairs into the body; null gives an empty
        // map.
        return params == null ? new HashMap<String, String>() : params;
      }

      @Override
      public Map<String, String> getHeaders() throws AuthFailureError {
        return headers == null ? new HashMap<String, String>() : headers;
      }

      @Override
      protected com.android.volley.Response<String> parseNetworkResponse(
          NetworkResponse response) {
        return super.parseNetworkResponse(response);
      }

    };
  }

  Request composeMultipartRequest(String url, final int type, @Nullable final Map params,
      @Nullable final Map headers) {

    Response.Listener<String> listener = new Response.Listener<String>() {
      @Override
      public void onResponse(String response) {
        Log.d("success listener type", "" + type);
        Log.d("success listener", response);
        Bundle bundle = new Bundle();
        bundle.putString(RESPONSE_KEY, response);

        try {
          JSONObject jsonObject = new JSONObject(response);
          bundle.putString(RESPONSE_MESSAGE, jsonObject.getString("message"));
          // get throws JSONException when data is absent. That case ends in the catch with message
          // and response set, still reported as a success.
          if (jsonObject.get("data") != null) {
            bundle.putString(RESPONSE_DATA, jsonObject.get("data").toString());
          }

        } catch (JSONException ex) {
          ex.printStackTrace();
        }

        activityCallback.receive(type, true, bundle);
      }
    };

    Response.ErrorListener errorListener = new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        String errorMessage;
        Bundle bundle = new Bundle();
        try {
          if (error.networkResponse != null) {
            errorMessage = new String(error.networkResponse.data, "utf-8");
            Log.d("response_body", errorMessage);
            bundle.putString(RESPONSE_KEY, errorMessage);
            JSONObject jsonObject = new JSONObject(errorMessage);
            bundle.putString(RESPONSE_MESSAGE, jsonObject.getString("message"));
          } else {
            // Fixed English text here, where the other no-response branches use a string resource;
            // no RESPONSE_DATA is set.
            errorMessage = "No response from server, \ntry again later";
            bundle.putString(RESPONSE_KEY, errorMessage);
            bundle.putString(RESPONSE_MESSAGE, errorMessage);
          }
        } catch (Exception e) {
          bundle.putString(RESPONSE_MESSAGE, getString(R.string.internal_server_error));
          e.printStackTrace();
          Toast.makeText(getBaseContext(), error.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        }
        activityCallback.receive(type, false, bundle);
      }
    };

    MultipartEntityBuilder builder = MultipartEntityBuilder.create();

    // Each entry becomes one part: File values go as JPEG binary parts with a fixed file name, and
    // anything else as text from toString. For example, {name: "A", photo: file} gives a text part
    // name=A and a binary part photo.
    for (Object key : (params == null ? new HashMap() : params).keySet()) {
      Object oj = params.get(key);

      if (oj instanceof File) {
        Log.d("file = ", key.toString());
        builder.addBinaryBody(key.toString(), (File) oj, ContentType.create("image/jpeg"),
            "android.jpg");
      } else {
        builder.addTextBody(key.toString(), oj.toString());
      }
    }
    // The builder is set to browser-compatible lax mode with a fixed boundary and UTF-8 before
    // MultipartRequest receives it.
    builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
    builder.setLaxMode().setBoundary("xx").setCharset(Charset.forName("UTF-8"));

    return new MultipartRequest(url, errorListener, listener, builder) {

      @Override
      protected Map<String, String> getParams() throws AuthFailureError {
        return params == null ? new HashMap<String, String>() : params;
      }

      @Override
      public Map<String, String> getHeaders() throws AuthFailureError {
        return headers == null ? new HashMap<String, String>() : headers;
      }
    };
  }

  void addToRequestQue(Request<String> request) {

    // Every queued request gets one retry with Volley's default backoff multiplier of 1.0. The
    // first attempt waits 60000 ms and the retry 120000 ms (60000 plus 60000 × 1.0) before the
    // error listener runs.
    request.setRetryPolicy(
        new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

    // With no network, nothing is queued. The failure goes out under requestType, synchronously,
    // before this method returns, unlike failedCallBack, which posts.
    if (isNetworkAvailable()) {
      // The queue is created lazily from the application context on the first request that passes
      // the network check, then reused.
      if (mRequestQueue == null) {
        mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        mRequestQueue.add(request);
      } else {

        mRequestQueue.add(request);
      }
    } else {
      noInternetCallBack();
    }
  }

  void noInternetCallBack() {
    Bundle bundle = new Bundle();

    bundle.putString(RESPONSE_MESSAGE, getString(R.string.no_internet_connection));
    bundle.putString(RESPONSE_KEY, getString(R.string.no_internet_connection));

    activityCallback.receive(requestType, false, bundle);

  }

  /**
   * Tells the caller that the request failed before it was sent. Like a failed request's answer,
   * it arrives on the main thread after the caller's current step.
   */
  void failedCallBack(String message) {
    Bundle bundle = new Bundle();

    bundle.putString(RESPONSE_MESSAGE, message);
    bundle.putString(RESPONSE_KEY, message);

    int type = requestType;
    new Handler(Looper.getMainLooper()).post(() -> activityCallback.receive(type, false, bundle));
  }

  public boolean isNetworkAvailable() {
    ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(
        CONNECTIVITY_SERVICE);
    // No active network counts as unavailable; otherwise the result is that network's connected
    // state.
    return connectivityManager.getActiveNetworkInfo() != null && connectivityManager
        .getActiveNetworkInfo().isConnected();
  }

  /**
   * isSuccess is true only from the three success listeners. data holds whichever RESPONSE_*
   * entries that path filled.
   */
  public interface Callback {
    void receive(int requestType, boolean isSuccess, Bundle data);
  }

  //make volleytaskService return in this class when binding instance of this class
  public class MyBinder extends Binder {

    public VolleyTaskService getService() {
      return VolleyTaskService.this;
    }
  }
}
