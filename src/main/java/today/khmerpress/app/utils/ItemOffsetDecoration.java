/*
 * Puts the same pixel gap around every RecyclerView item, read once from a dimension resource.
 */
package today.khmerpress.app.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The same offset on every side of every item.
 */
public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

    private final int itemOffset;

    public ItemOffsetDecoration(Context context, @DimenRes int itemOffsetId) {
        itemOffset = context.getResources().getDimensionPixelSize(itemOffsetId);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Gaps add up between neighbours: with an 8 px offset, two adjacent items are 16 px apart
        // while items at the edges get 8 px.
        outRect.set(itemOffset, itemOffset, itemOffset, itemOffset);
    }
}
