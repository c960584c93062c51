/*
 * Checks connectivity before each OkHttp call, then reads the whole response body and parses it as
 * JSON so failures become exceptions. Unknown hosts and timeouts become connection errors, and
 * status 500 and up becomes a server-error connection exception. Other non-success codes throw a
 * RuntimeException carrying the body's error.message, and 401 and 403 are also posted on the
 * default EventBus. Successful responses are returned with a rebuilt body.
 */
package id.com.braretec.chatlist.ui.model.remote;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import id.com.braretec.chatlist.ChatListApp;
import id.com.braretec.chatlist.ui.exception.AuthenticationException;
import id.com.braretec.chatlist.ui.exception.ErrorConnectionException;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

class ErrorInterceptor implements Interceptor {
    private Response response;
    private String responseBody;
    private JsonObject responseJson;

    @Override public Response intercept(Chain chain) throws IOException {

        // Fails before any request goes out when the app reports no network.
        if (!ChatListApp.isConnected())
            throw new ErrorConnectionException();

        Response response = null;
        String responseBody = null;
        JsonObject responseJson = null;
        try {
            Request request = chain.request();
            response = chain.proceed(request);

            responseBody = response.body().string();
            responseJson = new JsonParser().parse(responseBody).getAsJsonObject();
        } catch (Exception e) {
            // The order of checks matters. The two specific IOException subtypes are mapped first,
            // and other IOExceptions pass through unchanged. A non-IO failure before the body was
            // read is wrapped in IOException, while one after reading, such as a body that is not
            // a JSON object, falls through to the status check.
            if (e instanceof UnknownHostException)
                throw new ErrorConnectionException();
            if (e instanceof SocketTimeoutException)
                throw new ErrorConnectionException("Connection Timeout");
            if (e instanceof IOException)
                throw (IOException) e;
            if (responseBody == null)
                throw new IOException(e);
        }

        if(!response.isSuccessful()){
            Timber.e(responseBody);

            if (response.code() >= 500)
                throw new ErrorConnectionException("Oops, Internal Server Error");

            String message = parseErrorMessage(responseJson);

            // Auth failures are broadcast to listeners but still end in the RuntimeException
            // below.
            if (response.code() == 403 || response.code() == 401) {
                Timber.e("error code: " + response.code());
                EventBus.getDefault().post(new AuthenticationException(message));
            }

            Timber.e("error code: " + response.code());

            throw new RuntimeException(message);
        }

        // The body was consumed above, so rebuild the response with the buffered content
        return response.newBuilder()
                .body(ResponseBody.create(response.body().contentType(), responseBody)).build();
    }

    /**
     * Reads a body shaped like {"error":{"message":"..."}}; any other shape makes the Gson calls
     * throw.
     */
    private String parseErrorMessage(JsonObject responseJson) {
        return responseJson.get("error").getAsJsonObject()
                .get("message").getAsString();
    }
}
