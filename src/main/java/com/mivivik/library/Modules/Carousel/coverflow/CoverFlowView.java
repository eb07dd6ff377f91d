/*
 * Lays out every adapter view on the same centred spot, then places each one only through
 * translation, scale and Y rotation derived from position, a float scroll offset counted in
 * covers. Dragging changes position directly. On release, the fling velocity projects a target
 * that snapTo rounds to a whole cover and animates to. populate rebuilds all children whenever the
 * adapter or its data changes, and getChildDrawingOrder stacks the cover nearest position on top.
 */
package com.mivivik.library.Modules.Carousel.coverflow;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * Horizontal cover flow: the adapter's views side by side around the centre, the centred cover at
 * full size, the others smaller and turned away. Dragging scrolls, releasing snaps to a cover.
 */
public class CoverFlowView extends ViewGroup {

    private Adapter adapter;
    private int coverWidth;
    private int coverHeight;
    private float maxScaleFactor = 1f;
    private int reflectionGap;
    /**
     * Default 1: a cover is fully turned one cover away from the centre.
     */
    private float rotationTreshold = 1f;
    /**
     * Default 0.1: each cover of distance shrinks the scale by a tenth, down to a floor of 0.1.
     */
    private float scalingThreshold = 0.1f;
    /**
     * Default 0.5: neighbouring cover centres sit half a cover width apart.
     */
    private float spacing = 0.5f;

    /** Scroll position in covers: 0 centres the first one. */
    private float position;
    private float lastX;
    /**
     * Set once a move passes touchSlop; from then on onInterceptTouchEvent takes the gesture away
     * from the children.
     */
    private boolean dragging;
    private VelocityTracker velocityTracker;
    private ValueAnimator snapAnimator;
    private final int touchSlop;

    /**
     * Both a change and an invalidation rebuild every child from the adapter.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }

        @Override
        public void onInvalidated() {
            populate();
        }
    };

    public CoverFlowView(Context context) {
        this(context, null);
    }

    public CoverFlowView(Context context, int style) {
        this(context, null, 0, style);
    }

    public CoverFlowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoverFlowView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CoverFlowView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Needed so getChildDrawingOrder is consulted when stacking the covers.
        setChildrenDrawingOrderEnabled(true);
    }

    public void setAdapter(Adapter adapter) {
        // Detaches the observer from the old adapter, so its changes no longer rebuild this view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // A new adapter starts centred on its first cover.
        position = 0;
        populate();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setCoverWidth(int coverWidth) {
        this.coverWidth = coverWidth;
        requestLayout();
    }

    public void setCoverHeight(int coverHeight) {
        this.coverHeight = coverHeight;
        requestLayout();
    }

    public void setMaxScaleFactor(float maxScaleFactor) {
        this.maxScaleFactor = maxScaleFactor;
        requestLayout();
    }

    /** Space kept below the covers. */
    public void setReflectionGap(int reflectionGap) {
        this.reflectionGap = reflectionGap;
        requestLayout();
    }

    /** Distance from the centre (in covers) at which a cover is fully turned. */
    public void setRotationTreshold(float rotationTreshold) {
        this.rotationTreshold = rotationTreshold;
        requestLayout();
    }

    /** How much a cover shrinks per cover of distance from the centre. */
    public void setScalingThreshold(float scalingThreshold) {
        this.scalingThreshold = scalingThreshold;
        requestLayout();
    }

    /** Distance between cover centres, as a part of the cover width. */
    public void setSpacing(float spacing) {
        this.spacing = spacing;
        requestLayout();
    }

    private void populate() {
        removeAllViewsInLayout();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View child = adapter.getView(i, null, this);
            LayoutParams lp = child.getLayoutParams();
            // Each view is created with no convert view and added at index i, so child i is
            // adapter item i. In-layout adding avoids a layout request per child; one request
            // follows the loop.
            addViewInLayout(child, i, lp != null ? lp : generateDefaultLayoutParams(), true);
        }
        // Clamps position into the new range. With no items, count - 1 is -1, and the max brings
        // position back to 0.
        position = Math.max(0, Math.min(position, count - 1));
        requestLayout();
        invalidate();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With a cover height set, the view is one cover plus the gap below it tall; otherwise it
        // takes the offered height.
        int height = coverHeight > 0 ? coverHeight + reflectionGap : MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
        int w = coverWidth > 0 ? coverWidth : width;
        // Without fixed sizes, a cover fills the width and the height less the gap: e.g. 300 px
        // offered and a 40 px gap give covers 260 px tall.
        int h = coverHeight > 0 ? coverHeight : height - reflectionGap;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int centerX = (r - l) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // All covers get the same centred frame; they spread out only through the translation
            // set in transformChildren.
            int left = centerX - w / 2;
            child.layout(left, 0, left + w, h);
        }
        transformChildren();
    }

    private void transformChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Distance in covers, negative left of the centre: e.g. position 1.5 puts child 3 at
            // distance 1.5.
            float distance = i - position;
            // e.g. width 200, spacing 0.5 and distance 2 move the cover 200 px right.
            child.setTranslationX(distance * child.getMeasuredWidth() * spacing);
            // e.g. maxScaleFactor 1, threshold 0.1 and distance 3 give a scale of 0.7. The 0.1
            // floor stops far covers from shrinking to nothing.
            float scale = maxScaleFactor * Math.max(0.1f, 1f - scalingThreshold * Math.abs(distance));
            child.setScaleX(scale);
            child.setScaleY(scale);
            // Turn is distance over rotationTreshold, clamped to -1..1, so the angle never passes
            // 45 degrees. A threshold of 0 or less turns every off-centre cover fully and leaves
            // the centred one flat.
            float turn = rotationTreshold > 0 ? Math.max(-1f, Math.min(1f, distance / rotationTreshold)) : Math.signum(distance);
            child.setRotationY(-45f * turn);
        }
        invalidate();
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        // The covers farthest from the centre are drawn first, the centred one last.
        Integer[] order = new Integer[childCount];
        for (int i = 0; i < childCount; i++) order[i] = i;
        // Sorts by descending distance from position. The stable sort keeps index order for ties.
        // The array is rebuilt and sorted on each call.
        java.util.Arrays.sort(order, (x, y) -> Float.compare(Math.abs(y - position), Math.abs(x - position)));
        return order[drawingPosition];
    }

    private void scrollByPixels(float dx) {
        int count = getChildCount();
        if (count == 0) return;
        // One cover step in pixels: dragging by this many pixels moves position by exactly 1.
        float unit = (coverWidth > 0 ? coverWidth : getWidth()) * spacing;
        // Before the view has a width the unit is 0, so there is no scroll rather than a division
        // by zero.
        if (unit <= 0) return;
        // A rightward drag (positive dx) lowers position and brings earlier covers to the centre.
        // The result is held between the first and the last cover.
        position = Math.max(0, Math.min(count - 1, position - dx / unit));
        transformChildren();
    }

    private void snapTo(float target) {
        // Cancelling first keeps two animators from writing position at once.
        if (snapAnimator != null) snapAnimator.cancel();
        int count = getChildCount();
        if (count == 0) return;
        // Rounds to the nearest cover, then clamps: with 3 covers, target 2.6 ends at 2 and -0.4
        // at 0.
        float end = Math.max(0, Math.min(count - 1, Math.round(target)));
        snapAnimator = ValueAnimator.ofFloat(position, end);
        snapAnimator.addUpdateListener(a -> {
            position = (float) a.getAnimatedValue();
            transformChildren();
        });
        snapAnimator.start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal travel past the slop counts as a drag. lastX is reset so
                // scrolling starts from this point, not from the down event.
                if (Math.abs(ev.getX() - lastX) > touchSlop) {
                    dragging = true;
                    lastX = ev.getX();
                }
                break;
        }
        // Once true, the rest of the gesture goes to onTouchEvent instead of the children.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops a running snap, so the finger takes over from the current
                // position.
                if (snapAnimator != null) snapAnimator.cancel();
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The pixel delta since the last event; scrollByPixels turns it into covers.
                scrollByPixels(event.getX() - lastX);
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in pixels per second.
                velocityTracker.computeCurrentVelocity(1000);
                // The 1 px floor avoids dividing by zero before layout. e.g. width 400 and spacing
                // 0.5 give a unit of 200. A velocity of -1600 px/s at position 1 then projects 1 +
                // 1600*0.25/200 = 3, which snapTo rounds and clamps.
                float unit = Math.max(1f, (coverWidth > 0 ? coverWidth : getWidth()) * spacing);
                // A fling carries on for about a quarter of a second before snapping.
                snapTo(position - velocityTracker.getXVelocity() * 0.25f / unit);
                // The tracker is released at every gesture end; the next touch obtains a new one.
                velocityTracker.recycle();
                velocityTracker = null;
                dragging = false;
                return true;
        }
        return super.onTouchEvent(event);
    }
}
