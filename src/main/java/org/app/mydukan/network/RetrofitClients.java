/*
 * Builds four Retrofit instances, each lazily on its first call and kept in a static field, so
 * later calls reuse the same HTTP client and settings. The three standard providers share the same
 * setup and differ only in base URL: a 10 MiB disk cache in the "powerdukan" folder under the app
 * cache directory, 60-second timeouts, full body logging, lenient Gson and RxJava2 call adapters.
 * The long-timeout provider has no cache and no RxJava2 adapter. Each call returns a new
 * ApiService proxy from the cached instance.
 */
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

    /**
     * Package-private, unlike the other three, so code in this package can read or preset it; a
     * non-null value makes provideLongTimeoutApi skip building its own.
     */
    static Retrofit longTimeoutRetrofit;

    private static Retrofit retrofit;
    private static Retrofit networkRetrofit;
    private static Retrofit finderRetrofit;

    public static ApiService provideApi(Context context) {
        // The context is used only when the instance is first built, to find the cache directory;
        // later calls ignore it.
        if (retrofit == null) {
            File cacheDir = new File(context.getCacheDir(), "powerdukan");
            // 10 * 1024 * 1024 = 10485760 bytes, the most OkHttp keeps in this cache before
            // evicting entries.
            Cache cache = new Cache(cacheDir, 10 * 1024 * 1024);

            OkHttpClient.Builder okHttpClientBuilder = createClientBuilder();

            okHttpClientBuilder.cache(cache);
            okHttpClientBuilder.connectTimeout(60, TimeUnit.SECONDS);
            okHttpClientBuilder.readTimeout(60, TimeUnit.SECONDS);
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // BODY logs request and response lines, headers and full bodies, so large payloads are
            // read and printed in full.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            okHttpClientBuilder.addInterceptor(loggingInterceptor);

            // Retrofit requires a base URL that ends in '/', which each of these URLs does;
            // relative endpoint paths are resolved against it.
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
        if (networkRetrofit == null) {
            // Same directory as the main client, so both OkHttp caches point at one folder on
            // disk.
            File cacheDir = new File(context.getCacheDir(), "powerdukan");
            Cache cache = new Cache(cacheDir, 10 * 1024 * 1024);

            OkHttpClient.Builder okHttpClientBuilder = createClientBuilder();

            okHttpClientBuilder.cache(cache);
            okHttpClientBuilder.connectTimeout(60, TimeUnit.SECONDS);
            okHttpClientBuilder.readTimeout(60, TimeUnit.SECONDS);
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            okHttpClientBuilder.addInterceptor(loggingInterceptor);

            networkRetrofit = new Retrofit.Builder()
                    .baseUrl("http://api.example/network-v1/")
                    .addConverterFactory(GsonConverterFactory.create(createGson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(okHttpClientBuilder.build())
                    .build();
        }
        return networkRetrofit.create(ApiService.class);
    }

    public static ApiService provideFinderApi(Context context) {
        if (finderRetrofit == null) {
            // Also shares the "powerdukan" cache directory with the other two standard clients.
            File cacheDir = new File(context.getCacheDir(), "powerdukan");
            Cache cache = new Cache(cacheDir, 10 * 1024 * 1024);

            OkHttpClient.Builder okHttpClientBuilder = createClientBuilder();

            okHttpClientBuilder.cache(cache);
            okHttpClientBuilder.connectTimeout(60, TimeUnit.SECONDS);
            okHttpClientBuilder.readTimeout(60, TimeUnit.SECONDS);
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            okHttpClientBuilder.addInterceptor(loggingInterceptor);

            finderRetrofit = new Retrofit.Builder()
                    .baseUrl("http://203.0.113.10:8080/phone-finder/")
                    .addConverterFactory(GsonConverterFactory.create(createGson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(okHttpClientBuilder.build())
                    .build();
        }
        return finderRetrofit.create(ApiService.class);
    }

    /**
     * Returns a new builder on each call, so settings added for one client never carry over to
     * another.
     */
    public static OkHttpClient.Builder createClientBuilder() {
        return new OkHttpClient.Builder();
    }

    public static ApiService provideLongTimeoutApi(Context context) {
        if (longTimeoutRetrofit == null) {

            // No cache is set here, so responses on this client are never stored on disk.
            OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();

            // 1200 seconds is 20 minutes for both connect and read timeouts.
            okHttpClientBuilder.connectTimeout(1200, TimeUnit.SECONDS);
            okHttpClientBuilder.readTimeout(1200, TimeUnit.SECONDS);

            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            okHttpClientBuilder.addInterceptor(loggingInterceptor);

            // Without the RxJava2 adapter, this instance supports only the return types Retrofit
            // adapts by default, such as Call.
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
