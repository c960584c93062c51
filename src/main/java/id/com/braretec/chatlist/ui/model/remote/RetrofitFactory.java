package id.com.braretec.chatlist.ui.model.remote;

import id.com.braretec.chatlist.ui.model.local.PreferencesHelper;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the chat server's Retrofit. The address is the system property "chatlist.api.url"
 * (ending in "/"); each call carries the user's chat token (or, before there is one, the host's
 * session token) as "Authorization: Bearer ...". The chat token is issued by /api/auth, which
 * therefore gets the session token that the host has just saved at login, not an earlier chat token.
 */
public class RetrofitFactory {

    public static Retrofit newInstance() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    PreferencesHelper preferences = PreferencesHelper.getInstance();
                    Request request = chain.request();
                    String token = preferences.getTokenUserQVC();
                    if (token.isEmpty() || request.url().encodedPath().endsWith("/api/auth")) {
                        token = preferences.getTokenUser();
                    }
                    if (!token.isEmpty()) {
                        request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                    }
                    return chain.proceed(request);
                })
                .addInterceptor(new ErrorInterceptor())
                .build();
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("chatlist.api.url"))
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
