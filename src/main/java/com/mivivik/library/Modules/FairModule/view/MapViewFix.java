package com.mivivik.library.Modules.FairModule.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.mivivik.library.Core.page.Page;

/**
 * Layout wrapped around a map, so that touches on it are not taken over by the enclosing page.
 */
public class MapViewFix extends FrameLayout {
    public MapViewFix(Context context) {
        super(context);
    }

    public MapViewFix(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapViewFix(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MapViewFix(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // Stop the page from intercepting touches while the map is being touched
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only DOWN, UP and CANCEL change the flag. MOVE and other actions leave it as the last
        // DOWN, UP or CANCEL set it.
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            Page.requestDisallowInterceptTouchEvent(true);
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            Page.requestDisallowInterceptTouchEvent(false);
            break;
        }

        // Every event is still passed on, so the children get all touches. Only the parent's
        // interception changes.
        return super.dispatchTouchEvent(ev);
    }
}
