/*
 * Holds a social links response: a status and a list of Social.
 */
package today.khmerpress.app.callbacks;

import java.util.ArrayList;

import today.khmerpress.app.models.Social;

public class CallbackSocial {
    public String status = "";
    public ArrayList<Social> social = new ArrayList<>();
}
