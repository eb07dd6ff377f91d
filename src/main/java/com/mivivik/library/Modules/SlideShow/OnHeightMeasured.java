/*
 * Listener for height changes that BaseSlideShowViewPager's onMeasure posts, carrying the new
 * height in pixels.
 */
package com.mivivik.library.Modules.SlideShow;

import com.inverce.mod.events.annotation.Listener;

public interface OnHeightMeasured extends Listener {
    void onMeasuredHeightChange(int height);
}
