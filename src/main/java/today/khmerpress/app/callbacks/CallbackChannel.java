/*
 * Holds a channel list response: status, count and channels.
 */
package today.khmerpress.app.callbacks;

import java.util.ArrayList;

import today.khmerpress.app.models.Channel;

public class CallbackChannel {
    public String status = "";
    /**
     * Stays -1, and channels stays empty, when nothing fills them.
     */
    public int count = -1;
    public ArrayList<Channel> channels = new ArrayList<>();
}
