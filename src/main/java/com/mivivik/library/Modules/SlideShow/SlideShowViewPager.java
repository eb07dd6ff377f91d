/*
 * The concrete slide-show pager, which replaces ViewPager's private mScroller with a
 * FixedSpeedScroller through reflection so that page changes use a fixed duration and a quintic
 * ease-out curve. If the field can't be found or set, the error is logged and the stock scroller
 * stays.
 */
package com.mivivik.library.Modules.SlideShow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.ViewPager;

import com.inverce.mod.core.Log;

import java.lang.reflect.Field;

public class SlideShowViewPager extends BaseSlideShowViewPager {
    public SlideShowViewPager(Context context) {
        super(context);
    }

    public SlideShowViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onPostCreate() {
        // replace the pager's scroller to control the page change duration
        try {
            // This runs from the base constructor, after the base field initializers, so
            // animationDuration holds its 1500 default here.
            Class viewPagerClass = ViewPager.class;
            Field scroller = viewPagerClass.getDeclaredField("mScroller");
            scroller.setAccessible(true);

            this.scroller = new FixedSpeedScroller(getContext(), sInterpolator, animationDuration);
            scroller.set(this, this.scroller);
        } catch (NoSuchFieldException | IllegalArgumentException e) {
            Log.exs("Reflect", "Could not find property", e);
        } catch (IllegalAccessException e) {
            Log.exs("Reflect", "Could not access property", e);
        } catch (Exception e) {
            Log.exs(e);
        }
    }

    /**
     * Eases out: (t-1)^5 + 1 rises fast and then settles, so t = 0.5 gives 0.96875.
     */
    private static final Interpolator sInterpolator = new Interpolator() {
        public float getInterpolation(float t) {
            t -= 1.0f;
            return t * t * t * t * t + 1.0f;
        }
    };
}
