/*
 * Callback that receives a response as a raw string.
 */
package today.khmerpress.app.callbacks;

public interface OnResponseWithDataListener {
    void onResponded(String response);
}
