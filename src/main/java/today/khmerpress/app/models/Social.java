/*
 * A social link: display name, image and target URL, all empty by default.
 */
package today.khmerpress.app.models;

public class Social {

    public String name = "";
    public String image = "";
    public String url = "";
}
