/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package today.khmerpress.app.models;

public class Province {
}
