/*
 * A spacer view whose height equals the platform's status bar height.
 */
package today.khmerpress.app.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view as tall as the system status bar, as wide as its parent allows.
 */
public class StatusBarView extends View {

    public StatusBarView(Context context) {
        super(context);
    }

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Looks the platform dimension up by name; if it is missing the id is 0 and the height
        // becomes 0.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        // The width is the size the parent offers, e.g. 1080 for an exact 1080 px spec.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }
}
