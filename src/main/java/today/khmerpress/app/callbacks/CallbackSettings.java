/*
 * Holds a settings response: a status and a Settings object.
 */
package today.khmerpress.app.callbacks;

import today.khmerpress.app.models.Settings;

public class CallbackSettings {
    public String status = "";
    /**
     * Stays null until something sets it.
     */
    public Settings settings = null;
}
