package org.app.mydukan.network;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitClients {

    static Retrofit longTimeoutRetrofit;

    // Shared by provideApi, provideNetworkApi and provideFinderApi: the first call decides the base URL.
    private static Retrofit retrofit;

    public static ApiService provideApi(Context context) {
        if (retrofit == null) {
            File cacheDir = new File(context.getCacheDir(), "powerdukan");
            Cache cache = new Cache(cacheDir, 10 * 1024 * 1024);

            OkHttpClient.Builder okHttpClientBuilder = createClientBuilder();

            okHttpClientBuilder.cache(cache);
            okHttpClientBuilder.a(60, TimeUnit.SECONDS);
            okHttpClientBuilder.b(60, TimeUnit.SECONDS);
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            okHttpClientBuilder.a(loggingInterceptor);

            retrofit = new Retrofit.Builder()
                    .baseUrl("http://api.example/mainapi/")
                    .addConverterFactory(GsonConverterFactory.create(createGson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(okHttpClientBuilder.build())
                    .build();
        }
        return retrofit.create(ApiService.class);
    }

    public static ApiService provideNetworkApi(Context context) {
        if (retrofit == null) {
            File cacheDir = new File(context.getCacheDir(), "powerdukan");
            Cache cache = new Cache(cacheDir, 10 * 1024 * 1024);

            OkHttpClient.Builder okHttpClientBuilder = createClientBuilder();

            okHttpClientBuilder.cache(cache);
            okHttpClientBuilder.a(60, TimeUnit.SECONDS);
            okHttpClientBuilder.b(60, TimeUnit.SECONDS);
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            okHttpClientBuilder.a(loggingInterceptor);

            retrofit = new Retrofit.Builder()
                    .baseUrl("http://api.example/network-v1/")
                    .addConverterFactory(GsonConverterFactory.create(createGson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(okHttpClientBuilder.build())
                    .build();
        }
        return retrofit.create(ApiService.class);
    }

    public static ApiService provideFinderApi(Context context) {
        if (retrofit == null) {
            File cacheDir = new File(context.getCacheDir(), "powerdukan");
            Cache cache = new Cache(cacheDir, 10 * 1024 * 1024);

            OkHttpClient.Builder okHttpClientBuilder = createClientBuilder();

            okHttpClientBuilder.cache(cache);
            okHttpClientBuilder.a(60, TimeUnit.SECONDS);
            okHttpClientBuilder.b(60, TimeUnit.SECONDS);
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            okHttpClientBuilder.a(loggingInterceptor);

            retrofit = new Retrofit.Builder()
                    .baseUrl("http://203.0.113.10:8080/phone-finder/")
                    .addConverterFactory(GsonConverterFactory.create(createGson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(okHttpClientBuilder.build())
                    .build();
        }
        return retrofit.create(ApiService.class);
    }

    public static OkHttpClient.Builder createClientBuilder() {
        return new OkHttpClient.Builder();
    }

    public static ApiService provideLongTimeoutApi(Context context) {
        if (longTimeoutRetrofit == null) {

            OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();

            okHttpClientBuilder.a(1200, TimeUnit.SECONDS);
            okHttpClientBuilder.b(1200, TimeUnit.SECONDS);

            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            okHttpClientBuilder.a(loggingInterceptor);

            longTimeoutRetrofit = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create(createGson()))
                    .baseUrl("http://api.example/mainapi/")
                    .client(okHttpClientBuilder.build())
                    .build();
        }
        return longTimeoutRetrofit.create(ApiService.class);
    }

    public static Gson createGson() {
        return new GsonBuilder()
                .setLenient()
                .create();
    }

}
