/*
 * Holds one paged answer of stations: status, counts, page total and the station list, which
 * starts empty.
 */
package today.khmerpress.app.callbacks;

import java.util.ArrayList;

import today.khmerpress.app.models.Radio;

/**
 * count, count_total and pages all start at -1, which marks a value that was never set.
 */
public class CallbackPeopleDetail {
    public String status = "";
    public int count = -1;
    public int count_total = -1;
    public int pages = -1;
    public ArrayList<Radio> posts = new ArrayList<>();
}
