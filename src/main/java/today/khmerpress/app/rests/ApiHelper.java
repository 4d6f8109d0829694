/*
 * Builds an ApiInterface whose base URL comes from the api.base_url system property, with a
 * fallback.
 */
package today.khmerpress.app.rests;

public class ApiHelper {

    public static boolean SHOW_LOG = true;
    public static String BASE_URL = System.getProperty("api.base_url", "http://api.example");

    public static ApiInterface getApiInterface() {
        return RetrofitClient.getClient(BASE_URL).create(ApiInterface.class);
    }
}
