/*
 * Holds a province list response: status, count and a data list of Province.
 */
package today.khmerpress.app.callbacks;

import java.util.ArrayList;

import today.khmerpress.app.models.Province;

public class CallbackProvince {
    public String status = "";
    /**
     * Stays -1, and data stays empty, when nothing fills them.
     */
    public int count = -1;
    public ArrayList<Province> data = new ArrayList<>();
}
