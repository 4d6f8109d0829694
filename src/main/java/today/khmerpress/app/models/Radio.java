/*
 * Holds one station or recorded item as the API's JSON gives it. Gson fills the public fields by
 * name, and a field missing from the JSON keeps its "" default rather than becoming null. The
 * class is Serializable, so a Radio can be put into an Intent or Bundle. RadioPlayerService reads
 * the URL and duration, and FragmentRadio reads the id and name.
 */
package today.khmerpress.app.models;

import java.io.Serializable;

/**
 * A station or recorded item. An empty duration marks a live stream.
 */
public class Radio implements Serializable {

    /**
     * The key FragmentRadio uses to look up, insert and delete a favourite.
     */
    public String radio_id = "";
    public String radio_name = "";
    public String radio_image = "";
    public String radio_url = "";
    public String radio_type = "";
    public String category_name = "";
    public String duration = "";
    public String en_name = "";

    public String getRadio_id() {
        return radio_id;
    }

    public String getRadio_name() {
        return radio_name;
    }

    public String getRadio_image() {
        return radio_image;
    }

    public String getRadio_url() {
        return radio_url;
    }

    public String getCategory_name() {
        return category_name;
    }

    /**
     * "MM:SS" or "HH:MM:SS"; "" (or null when the JSON sends null) for a live stream.
     */
    public String getDuration() {
        return duration;
    }
}
