package com.bi.cozer.upn.network;

import com.bi.cozer.upn.persistence.Preferences;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit behind {@link ApiService}. Its base address is the system property
 * {@code upn.api.url} (ending in "/"), read on each call. Every request asks for JSON and carries
 * the stored token (Preferences.getToken()) as its Authorization header, as the Volley requests do;
 * no header is sent before a token is stored.
 */
public class NetworkModule {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .addInterceptor(chain -> {
                Request.Builder request = chain.request().newBuilder()
                        .header("Accept", "application/json");
                String token = Preferences.getToken();
                if (token != null) {
                    request.header("Authorization", token);
                }
                return chain.proceed(request.build());
            })
            .build();

    public static Retrofit provideRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("upn.api.url"))
                .client(CLIENT)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
