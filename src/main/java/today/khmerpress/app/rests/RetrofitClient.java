/*
 * Builds a new Retrofit instance on every call for the given base URL, with Gson turning JSON into
 * models over a fresh OkHttpClient; Retrofit rejects a base URL whose path does not end in "/".
 */
package today.khmerpress.app.rests;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    public static Retrofit getClient(String baseUrl) {
        return new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient())
                .build();
    }
}
