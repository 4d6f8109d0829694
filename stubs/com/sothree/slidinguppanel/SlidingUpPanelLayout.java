// Stand-in for com.sothree.slidinguppanel.SlidingUpPanelLayout (the served 3.4.0 needs android.support
// classes that are not served). No dragging: the panel moves only through setPanelState.
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * First child: the main content, above the collapsed panel's bar. Second child: the panel, as tall as
 * this layout; collapsed it shows only its top 64 dp at the bottom, expanded it covers the layout.
 */
public class SlidingUpPanelLayout extends FrameLayout {

    public enum PanelState { EXPANDED, COLLAPSED, ANCHORED, HIDDEN, DRAGGING }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    private final List<PanelSlideListener> listeners = new ArrayList<>();
    private PanelState state = PanelState.COLLAPSED;

    public SlidingUpPanelLayout(Context context) {
        super(context);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PanelState getPanelState() {
        return state;
    }

    /** Moves the panel at once; listeners get a slide offset near the end, the end offset, then the new state. */
    public void setPanelState(PanelState newState) {
        if (newState == null || newState == PanelState.DRAGGING || newState == state) return;
        PanelState previous = state;
        float from = offset(previous), to = offset(newState);
        state = newState;
        View panel = getChildAt(1);
        for (float f : new float[]{0.99f, 1f}) {
            for (PanelSlideListener l : new ArrayList<>(listeners)) l.onPanelSlide(panel, from + (to - from) * f);
        }
        for (PanelSlideListener l : new ArrayList<>(listeners)) l.onPanelStateChanged(panel, previous, newState);
        requestLayout();
    }

    private static float offset(PanelState s) {
        return s == PanelState.EXPANDED ? 1f : s == PanelState.ANCHORED ? 0.5f : 0f;
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        listeners.add(listener);
    }

    /** Kept for the API: there is no dragging here. */
    public void setDragView(View dragView) {
    }

    /** Kept for the API: no shadow is drawn. */
    public void setShadowHeight(int height) {
    }

    private int barHeight() {
        return state == PanelState.HIDDEN ? 0 : Math.round(64 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec), h = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(w, h);
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(i == 0 ? Math.max(0, h - barHeight()) : h, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int w = right - left, h = bottom - top;
        if (getChildCount() > 0) getChildAt(0).layout(0, 0, w, Math.max(0, h - barHeight()));
        if (getChildCount() > 1) {
            int t = state == PanelState.EXPANDED ? 0 : state == PanelState.ANCHORED ? h / 2 : h - barHeight();
            getChildAt(1).layout(0, t, w, t + h);
        }
    }
}
