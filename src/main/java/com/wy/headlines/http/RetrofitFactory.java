package com.wy.headlines.http;

import android.content.Context;

import com.wy.headlines.utils.Path;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the RetrofitService of the headlines server. The Context form sends the stored
 * user_token with each call, so the server knows who comments.
 */
public class RetrofitFactory {
    /**
     * The headlines server's address: this machine unless the run sets another (the system
     * property "headlines.server", or this field).
     */
    public static String BASE_URL = System.getProperty("headlines.server", "http://127.0.0.1:8080/");

    private final RetrofitService retrofitService;

    public RetrofitFactory() {
        // Without a Context no interceptor is added, so calls go out with no token header.
        this(null);
    }

    public RetrofitFactory(Context context) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        if (context != null) {
            // The interceptor lives as long as the client, so it holds the application context
            // rather than the one passed in.
            final Context app = context.getApplicationContext();
            client.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // The token is read on every call, so a login or logout after construction
                    // applies to the next request without a rebuild.
                    String token = app.getSharedPreferences(Path.USER_INFO, Context.MODE_PRIVATE).getString(Path.USER_TOKEN, null);
                    Request request = chain.request();
                    // With no stored token the request is sent unchanged.
                    if (token != null) request = request.newBuilder().header("token", token).build();
                    return chain.proceed(request);
                }
            });
        }
        // BASE_URL is read only here, so changing it affects factories built afterwards; Retrofit
        // requires it to end in "/".
        retrofitService = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(RetrofitService.class);
    }

    public RetrofitService getInstance() {
        return retrofitService;
    }
}
