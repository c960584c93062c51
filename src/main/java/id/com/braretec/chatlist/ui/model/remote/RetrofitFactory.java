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
 * session token) as "Authorization: Bearer ...".
 */
public class RetrofitFactory {

    public static Retrofit newInstance() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    PreferencesHelper preferences = PreferencesHelper.getInstance();
                    String token = preferences.getTokenUserQVC();
                    if (token.isEmpty()) {
                        token = preferences.getTokenUser();
                    }
                    Request request = chain.request();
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
