/*
 * Builds a fresh OkHttp client and Retrofit instance on every call, returning an ApiInterface that
 * maps JSON with Gson and delivers callbacks on the Android main thread.
 */
package today.khmerpress.app.rests;

import android.os.Handler;
import android.os.Looper;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestAdapter {

    public static ApiInterface createAPI() {

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Connects fail after 5 s and stalled reads after 30 s; NO_PROXY ignores system proxy
        // settings and no disk cache is kept, so nothing is served from local storage.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(httpLoggingInterceptor)
                .proxy(Proxy.NO_PROXY)
                .cache(null)
                .build();

        Retrofit retrofit = new Retrofit.Builder().baseUrl(ApiHelper.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                // The screens touch their views in the callbacks: deliver them on the main thread.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .client(okHttpClient).build();

        return retrofit.create(ApiInterface.class);
    }
}
