/*
 * A Scroller whose scrolls always last the duration given at construction and ignore any duration
 * the caller passes, so page changes take a fixed time.
 */
package com.mivivik.library.Modules.SlideShow;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class FixedSpeedScroller extends Scroller {
    int animationDuration;

    public FixedSpeedScroller(Context context, Interpolator interpolator, int animationDuration) {
        super(context, interpolator);
        this.animationDuration = animationDuration;
    }


    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, animationDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, animationDuration);
    }
}
