/*
 * A TV channel's name and image address, both empty until filled.
 */
package today.khmerpress.app.models;

public class Channel {

    public String name = "";
    public String image = "";
}
