// Stand-in for Benih's BenihServiceGenerator (id.zelory.benih): builds Retrofit 1.9 services.
package id.zelory.benih.util;

import com.squareup.okhttp.OkHttpClient;

import retrofit.RestAdapter;
import retrofit.client.OkClient;

/**
 * Creates a Retrofit 1.9 service for baseUrl over OkHttp 2, logging at the given level.
 */
public final class BenihServiceGenerator {

    private BenihServiceGenerator() {
    }

    public static <S> S createService(Class<S> service, String baseUrl, RestAdapter.LogLevel logLevel) {
        return new RestAdapter.Builder()
                .setEndpoint(baseUrl)
                .setClient(new OkClient(new OkHttpClient()))
                .setLogLevel(logLevel)
                .build()
                .create(service);
    }
}
