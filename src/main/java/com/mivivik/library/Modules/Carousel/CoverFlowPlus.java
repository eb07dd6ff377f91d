/*
 * A CoverFlowView that settles, once per gesture, whether the touch belongs to the carousel or to
 * its parent. It adds up finger movement from ACTION_DOWN until either axis passes a threshold of
 * 8 dp converted to pixels. Horizontal-dominant drags then stop the parent from intercepting, and
 * other drags let it intercept. Every event still goes to the base view.
 */
package com.mivivik.library.Modules.Carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.mivivik.library.Modules.Carousel.coverflow.CoverFlowView;
import com.mivivik.library.Utility.Screen;
import com.inverce.mod.core.Log;

public class CoverFlowPlus extends CoverFlowView {

    /**
     * mx and my hold the last finger position, and scrollX and scrollY hold the movement summed
     * since ACTION_DOWN.
     */
    float mx;
    float my;
    /**
     * snapPerformed ensures the parent is told only once per gesture.
     */
    boolean snapPerformed;
    int scrollX;
    int scrollY;

    public CoverFlowPlus(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public CoverFlowPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoverFlowPlus(Context context) {
        super(context);
    }

    public CoverFlowPlus(Context context, int style) {
        super(context, style);
    }

    public CoverFlowPlus(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int threshold = Screen.dpToPx(8f);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture resets the sums and the decision.
                scrollX = 0;
                scrollY = 0;
                snapPerformed = false;
                mx = event.getX();
                my = event.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                if (!snapPerformed) {
                    // The sums are ints, so each compound addition truncates toward zero.
                    scrollX += event.getX() - mx;
                    scrollY += event.getY() - my;
                    mx = event.getX();
                    my = event.getY();
                    // With a 16 px threshold, moves of (12,3) and then (6,1) give sums of (18,4).
                    // 18 passes the threshold and 18 > 4, so the parent is told not to intercept.
                    if (Math.abs(scrollX) > threshold || Math.abs(scrollY) > threshold) {
                        snapPerformed = true;
                        String axe = (Math.abs(scrollX) > Math.abs(scrollY)) ? "vertical" : "horizontal";
                        Log.v("CoverFlowPlus", "Snapping to " + axe);
                        getParent().requestDisallowInterceptTouchEvent(Math.abs(scrollX) > Math.abs(scrollY));
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                // On release, interception is allowed again so the parent behaves normally on the
                // next gesture.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.onTouchEvent(event);
    }

}
