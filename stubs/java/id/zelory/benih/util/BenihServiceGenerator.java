// Stand-in for Benih's BenihServiceGenerator (id.zelory.benih): builds Retrofit 1.9 services.
package id.zelory.benih.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.squareup.okhttp.OkHttpClient;

import retrofit.RestAdapter;
import retrofit.client.OkClient;

/**
 * Creates a Retrofit 1.9 service for baseUrl over OkHttp 2, logging at the given level. A failed
 * HTTP call whose JSON body has a "message" fails with that message (e.g. "Not enough balance,
 * please top up" rather than "402 Payment Required").
 */
public final class BenihServiceGenerator {

    private BenihServiceGenerator() {
    }

    public static <S> S createService(Class<S> service, String baseUrl, RestAdapter.LogLevel logLevel) {
        return new RestAdapter.Builder()
                .setEndpoint(baseUrl)
                .setClient(new OkClient(new OkHttpClient()))
                .setLogLevel(logLevel)
                .setErrorHandler(cause -> {
                    try {
                        JsonElement message = cause.getResponse() == null ? null
                                : ((JsonObject) cause.getBodyAs(JsonObject.class)).get("message");
                        if (message != null && message.isJsonPrimitive()) {
                            return new RuntimeException(message.getAsString(), cause);
                        }
                    } catch (RuntimeException notJson) {
                        // not a JSON object: keep Retrofit's own error
                    }
                    return cause;
                })
                .build()
                .create(service);
    }
}
