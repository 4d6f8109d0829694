/*
 * Reuses all of AdapterHomeRadio's binding and both tap listeners. Only the row layout passed to
 * the superclass constructor differs.
 */
package today.khmerpress.app.adapters;

import android.content.Context;

import java.util.ArrayList;

import today.khmerpress.app.R;
import today.khmerpress.app.models.Radio;

/**
 * Featured stations: the station rows of AdapterHomeRadio in the larger item_home_featured card.
 */
public class AdapterHomeFeatured extends AdapterHomeRadio {

    public AdapterHomeFeatured(Context context, ArrayList<Radio> items) {
        super(context, items, R.layout.item_home_featured);
    }
}
