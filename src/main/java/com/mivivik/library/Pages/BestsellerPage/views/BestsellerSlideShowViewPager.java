/*
 * Both constructors pass straight to SlideShowViewPager, so this pager behaves exactly like its
 * parent.
 */
package com.mivivik.library.Pages.BestsellerPage.views;

import android.content.Context;
import android.util.AttributeSet;

import com.mivivik.library.Modules.SlideShow.SlideShowViewPager;

/**
 * Slide show pager of the bestseller page.
 */
public class BestsellerSlideShowViewPager extends SlideShowViewPager {
    public BestsellerSlideShowViewPager(Context context) {
        super(context);
    }

    /**
     * This two-argument form is the one Android calls when the view is inflated from XML.
     */
    public BestsellerSlideShowViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
