/*
 * Holds the home screen response: a status, one list of categories and five lists of Radio.
 */
package today.khmerpress.app.callbacks;

import java.util.ArrayList;

import today.khmerpress.app.models.Category;
import today.khmerpress.app.models.Radio;

public class CallbackHome {
    public String status = "";
    /**
     * Each list starts empty rather than null, so reading a section that was never filled gives
     * zero items.
     */
    public ArrayList<Radio> featured = new ArrayList<>();
    public ArrayList<Category> categories = new ArrayList<>();
    public ArrayList<Radio> recent = new ArrayList<>();
    public ArrayList<Radio> random = new ArrayList<>();
    public ArrayList<Radio> mostview = new ArrayList<>();
    public ArrayList<Radio> best = new ArrayList<>();
}
