/*
 * Holds the API key that the list screens send with their server requests.
 */
package today.khmerpress.app;

public class Config {

    public static final String API_KEY = "YOUR_API_KEY";
}
