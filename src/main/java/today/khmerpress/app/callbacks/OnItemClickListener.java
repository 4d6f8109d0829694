/*
 * Callback for a clicked item; both the item and its position are typed as Object.
 */
package today.khmerpress.app.callbacks;

public interface OnItemClickListener {
    void OnItemClicked(Object item, Object position);
}
