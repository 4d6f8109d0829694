/*
 * A category as the API sends it: id, name, image and radio count, all strings defaulting to
 * empty.
 */
package today.khmerpress.app.models;

public class Category {

    public String cid = "";
    public String category_name = "";
    public String category_image = "";
    public String radio_count = "";
}
