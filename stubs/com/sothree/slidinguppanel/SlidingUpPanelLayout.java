// Stand-in for com.sothree.slidinguppanel.SlidingUpPanelLayout (the served 3.4.0 needs android.support
// classes that are not served). The panel moves through setPanelState, or by a vertical drag that starts on
// the drag view and settles through setPanelState on release.
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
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
    private View dragView;
    /** The panel's offset while DRAGGING: 0 collapsed, 1 expanded. */
    private float dragOffset;
    private float startOffset, downY, lastY, velocity;
    private long lastTime;
    private boolean tracking;

    public SlidingUpPanelLayout(Context context) {
        super(context);
    }

    /**
     * Here only FrameLayout reads attrs, while the real layout also reads its own XML attributes,
     * such as panel height, shadow height and drag view.
     */
    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PanelState getPanelState() {
        return state;
    }

    /** Moves the panel at once; listeners get a slide offset near the end, the end offset, then the new state. */
    public void setPanelState(PanelState newState) {
        // Null or DRAGGING is ignored here, while the real layout throws IllegalArgumentException.
        if (newState == null || newState == PanelState.DRAGGING || newState == state) return;
        PanelState previous = state;
        float from = previous == PanelState.DRAGGING ? dragOffset : offset(previous), to = offset(newState);
        state = newState;
        // The real layout instead animates the panel, reports offsets along the way, and reports
        // the new state only once it settles.
        for (float f : new float[]{0.99f, 1f}) slide(from + (to - from) * f);
        View panel = getChildAt(1);
        for (PanelSlideListener l : new ArrayList<>(listeners)) l.onPanelStateChanged(panel, previous, newState);
        requestLayout();
    }

    private void slide(float offset) {
        View panel = getChildAt(1);
        for (PanelSlideListener l : new ArrayList<>(listeners)) l.onPanelSlide(panel, offset);
    }

    private static float offset(PanelState s) {
        // ANCHORED is fixed at 0.5 here, while the real layout uses its anchor point, set through
        // setAnchorPoint.
        return s == PanelState.EXPANDED ? 1f : s == PanelState.ANCHORED ? 0.5f : 0f;
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        listeners.add(listener);
    }

    /** Only a touch that starts on this view can drag the panel. */
    public void setDragView(View dragView) {
        this.dragView = dragView;
    }

    private boolean onDragView(MotionEvent ev) {
        if (dragView == null || !dragView.isShown()) return false;
        int[] drag = new int[2], self = new int[2];
        dragView.getLocationInWindow(drag);
        getLocationInWindow(self);
        float x = ev.getX() + self[0] - drag[0], y = ev.getY() + self[1] - drag[1];
        return x >= 0 && x < dragView.getWidth() && y >= 0 && y < dragView.getHeight();
    }

    /** Takes the touch once it has moved vertically past the touch slop from a start on the drag view. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                tracking = (state == PanelState.COLLAPSED || state == PanelState.EXPANDED) && onDragView(ev);
                downY = lastY = ev.getY();
                lastTime = ev.getEventTime();
                velocity = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!tracking || Math.abs(ev.getY() - downY) <= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    return false;
                }
                startOffset = offset(state);
                // Listeners hear nothing of the change to DRAGGING here, while the real layout
                // reports it; the next setPanelState then names DRAGGING as the previous state.
                state = PanelState.DRAGGING;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                drag(ev);
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (state != PanelState.DRAGGING) return super.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) drag(ev);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            float fling = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();
            boolean expand = Math.abs(velocity) > fling ? velocity < 0 : dragOffset > 0.5f;
            setPanelState(expand ? PanelState.EXPANDED : PanelState.COLLAPSED);
        }
        return true;
    }

    /** Moves the panel with the finger and tells the listeners its offset; a finger at rest 100 ms has no speed. */
    private void drag(MotionEvent ev) {
        float y = ev.getY();
        long dt = ev.getEventTime() - lastTime;
        if (dt > 0 && (y != lastY || dt > 100)) velocity = (y - lastY) * 1000f / dt;
        lastY = y;
        lastTime = ev.getEventTime();
        float range = Math.max(1, getHeight() - barHeight());
        dragOffset = Math.max(0f, Math.min(1f, startOffset - (y - downY) / range));
        slide(dragOffset);
        requestLayout();
    }

    /** Kept for the API: no shadow is drawn. */
    public void setShadowHeight(int height) {
    }

    private int barHeight() {
        // The bar is always 64 dp here, while the real layout takes the panel height from an XML
        // attribute or setPanelHeight.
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
            int t = state == PanelState.DRAGGING ? Math.round((h - barHeight()) * (1 - dragOffset))
                    : state == PanelState.EXPANDED ? 0 : state == PanelState.ANCHORED ? h / 2 : h - barHeight();
            getChildAt(1).layout(0, t, w, t + h);
        }
    }
}
