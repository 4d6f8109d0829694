/*
 * Retrofit declarations of the app's HTTP endpoints; each method returns a Call that the caller
 * runs or enqueues. Fixed paths resolve against Retrofit's base URL, while @Url methods take the
 * URL on each call. Most requests send cache and agent headers and pass api_key as a query
 * parameter; paged lists add id, count and page.
 */
package today.khmerpress.app.rests;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import today.khmerpress.app.callbacks.CallbackCategory;
import today.khmerpress.app.callbacks.CallbackCategoryDetail;
import today.khmerpress.app.callbacks.CallbackChannel;
import today.khmerpress.app.callbacks.CallbackHome;
import today.khmerpress.app.callbacks.CallbackPeople;
import today.khmerpress.app.callbacks.CallbackPeopleDetail;
import today.khmerpress.app.callbacks.CallbackRadio;
import today.khmerpress.app.callbacks.CallbackSocial;

public interface ApiInterface {

    /**
     * max-age=0 asks any cache on the way to revalidate, so responses come back fresh.
     */
    String CACHE = "Cache-Control: max-age=0";
    String AGENT = "Data-Agent: Khmer Sound";

    /**
     * The url argument replaces the path entirely and the cookie string is sent as the cookie
     * header; no CACHE or AGENT header is added here.
     */
    @GET
    Call<ResponseBody> getData(@Url String url, @Header("cookie") String cookie);

    @GET("abook/v1/app.php")
    @Headers({CACHE, AGENT})
    Call<CallbackHome> getHome(@Query("api_key") String api_key);

    @GET("abook/v1/people.php")
    @Headers({CACHE, AGENT})
    Call<CallbackPeopleDetail> getPeopleDetail(@Query("id") String id, @Query("count") int count, @Query("page") int page);

    @GET("abook/v1/peoples.php")
    @Headers({CACHE, AGENT})
    Call<CallbackPeople> getPeoples(@Query("api_key") String api_key);

    @GET("abook/v1/categories.php")
    @Headers({CACHE, AGENT})
    Call<CallbackCategory> getCategories(@Query("api_key") String api_key);

    @GET("abook/v1/category.php")
    @Headers({CACHE, AGENT})
    Call<CallbackCategoryDetail> getCategoryDetail(@Query("id") String id, @Query("count") int count, @Query("page") int page);

    @GET("abook/v1/search.php")
    @Headers({CACHE, AGENT})
    Call<CallbackRadio> getSearch(@Query("search") String search, @Query("count") int count, @Query("page") int page, @Query("api_key") String api_key);

    @GET("apis/radio/th/radios.php")
    @Headers({CACHE, AGENT})
    Call<CallbackRadio> getRadios(@Query("id") String id, @Query("count") int count, @Query("page") int page, @Query("api_key") String api_key);

    /**
     * The path already carries a ?social query, so Retrofit joins api_key with &, giving
     * api.php?social&api_key=...
     */
    @GET("api.php?social")
    @Headers({CACHE, AGENT})
    Call<CallbackSocial> getSocial(@Query("api_key") String api_key);

    /**
     * Shares its name with the GET above but is a form POST to a caller-given URL; these overloads
     * differ only by the extra id field and return the raw body.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> getRadios(@Url String url, @Field("auth_key") String auth_key);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> getRadios(@Url String url, @Field("auth_key") String auth_key, @Field("id") String id);

    @FormUrlEncoded
    @POST
    @Headers({CACHE, AGENT})
    Call<CallbackChannel> getChannels(@Url String url, @Field("auth_key") String auth_key);

    /**
     * Returns the raw body instead of a Gson-mapped type, so the caller parses the settings
     * itself.
     */
    @GET("apis/radio/th/v1/setting.php")
    @Headers({CACHE, AGENT})
    Call<ResponseBody> getSettings(@Query("api_key") String api_key);
}
