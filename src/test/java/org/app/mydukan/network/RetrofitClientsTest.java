/*
 * Runs under Robolectric to check the Retrofit clients that RetrofitClients builds. Each provide
 * call fills a static Retrofit field. The tests read those fields back by reflection and inspect
 * the base URL, call adapter, JSON converter, OkHttp timeouts, cache and logging. A @Before step
 * clears the fields first, so each test builds its clients afresh.
 */
package org.app.mydukan.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.JsonObject;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

@RunWith(RobolectricTestRunner.class)
public class RetrofitClientsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Reads a private static field by name, passing null as the target because the field is
     * static; the cast fails if the field isn't a Retrofit.
     */
    private static Retrofit retrofit(String field) throws Exception {
        Field f = RetrofitClients.class.getDeclaredField(field);
        f.setAccessible(true);
        return (Retrofit) f.get(null);
    }

    @Before
    public void forgetClients() throws Exception {
        // Clears every static field of type Retrofit, not only the known names, so a client built
        // by one test can't be read by the next.
        for (Field f : RetrofitClients.class.getDeclaredFields()) {
            if (f.getType() == Retrofit.class) {
                f.setAccessible(true);
                f.set(null, null);
            }
        }
    }

    /**
     * Passes on the first HttpLoggingInterceptor among the application interceptors; network
     * interceptors aren't searched.
     */
    private static void assertLogsBody(OkHttpClient client) {
        for (Interceptor interceptor : client.interceptors()) {
            if (interceptor instanceof HttpLoggingInterceptor) {
                assertEquals(HttpLoggingInterceptor.Level.BODY, ((HttpLoggingInterceptor) interceptor).getLevel());
                return;
            }
        }
        throw new AssertionError("no logging interceptor");
    }

    @Test
    public void provideApiReadsLenientJsonThroughGsonWithRxJava2Calls() throws Exception {
        assertNotNull(RetrofitClients.provideApi(context));
        Retrofit retrofit = retrofit("retrofit");
        assertEquals("http://api.example/mainapi/", retrofit.baseUrl().toString());
        assertTrue(retrofit.callAdapterFactories().stream().anyMatch(f -> f instanceof RxJava2CallAdapterFactory));
        // The body has an unquoted name and single quotes, which strict JSON rejects, so reading
        // "a" back shows the Gson converter parses leniently.
        JsonObject read = retrofit.<JsonObject>responseBodyConverter(JsonObject.class, new Annotation[0])
                .convert(ResponseBody.create(null, "{name:'a'}"));
        assertEquals("a", read.get("name").getAsString());
    }

    @Test
    public void clientsCarryTheirTimeoutsCacheAndLogging() throws Exception {
        RetrofitClients.provideApi(context);
        OkHttpClient client = (OkHttpClient) retrofit("retrofit").callFactory();
        assertEquals(60000, client.connectTimeoutMillis());
        assertEquals(60000, client.readTimeoutMillis());
        // The cache size is 10 × 1024 × 1024 = 10485760 bytes.
        assertEquals(10 * 1024 * 1024, client.cache().maxSize());
        assertEquals(new File(context.getCacheDir(), "powerdukan"), client.cache().directory());
        assertLogsBody(client);

        RetrofitClients.provideLongTimeoutApi(context);
        // This field is read directly instead of by reflection, so it must stay visible to this
        // package.
        OkHttpClient longClient = (OkHttpClient) RetrofitClients.longTimeoutRetrofit.callFactory();
        assertEquals(1200000, longClient.connectTimeoutMillis());
        assertEquals(1200000, longClient.readTimeoutMillis());
        // 1200000 ms is 20 minutes, and unlike the main client this one has no cache.
        assertNull(longClient.cache());
        assertLogsBody(longClient);
    }

    @Test
    public void eachApiKeepsItsOwnServer() throws Exception {
        // All three are built in one test to show that each keeps its own base URL instead of
        // sharing one.
        RetrofitClients.provideApi(context);
        RetrofitClients.provideNetworkApi(context);
        RetrofitClients.provideFinderApi(context);
        assertEquals("http://api.example/mainapi/", retrofit("retrofit").baseUrl().toString());
        assertEquals("http://api.example/network-v1/", retrofit("networkRetrofit").baseUrl().toString());
        assertEquals("http://203.0.113.10:8080/phone-finder/", retrofit("finderRetrofit").baseUrl().toString());
    }
}
