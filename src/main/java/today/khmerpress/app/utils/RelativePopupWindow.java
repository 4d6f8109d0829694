/*
 * A PopupWindow that shows itself centred on, above, below, left or right of an anchor view. It
 * works out showAsDropDown's offsets from the content's measured size.
 */
package today.khmerpress.app.utils;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

public class RelativePopupWindow extends PopupWindow {

    public RelativePopupWindow(Context context) {
        super(context);
    }

    /**
     * vertPos: 0 centres the popup on the anchor, 1 puts it above, 2 below. horizPos: 0 centres
     * it, 1 puts it to the left, 2 to the right. Set the content view first: its measured size
     * gives the offsets.
     */
    public void showOnAnchor(View anchor, int vertPos, int horizPos) {
        View content = getContentView();
        // UNSPECIFIED lets the content take its natural size, which gives the width and height
        // that the offsets need.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        // showAsDropDown places the popup's top-left corner at the anchor's bottom-left corner.
        int x = horizPos == 1 ? -width : horizPos == 2 ? anchor.getWidth() : (anchor.getWidth() - width) / 2;
        // Example with anchor 100×40 and popup 60×100. Centred gives x = 20 and y = -70, so both
        // middles line up. Above gives y = -140, so the popup's bottom meets the anchor's top.
        int y = vertPos == 1 ? -(anchor.getHeight() + height) : vertPos == 2 ? 0 : -(anchor.getHeight() + height) / 2;
        showAsDropDown(anchor, x, y);
    }
}
