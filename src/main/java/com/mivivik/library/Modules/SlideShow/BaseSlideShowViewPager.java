/*
 * A ViewPager base for slide shows that sizes itself to its first page, tracks touches so an
 * auto-advance timer can hold off, and can switch swiping off. Pages come from a
 * BaseElementAdapter wrapped in SlideShowAdapter, which also drives an optional DotsInterface
 * indicator; setDotsInterface must be called before setAdapter for the dots to be attached. Height
 * changes are announced through onHeightMeasuredEvent. Subclasses finish their setup in
 * onPostCreate, which runs inside the constructor.
 */
package com.mivivik.library.Modules.SlideShow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mivivik.library.Core.adapters.base.BaseElementAdapter;
import com.mivivik.library.Custom.exceptions.HandledException;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.Util;
import com.inverce.mod.core.Log;
import com.inverce.mod.core.Screen;
import com.inverce.mod.events.Event;

public abstract class BaseSlideShowViewPager extends ViewPager {
    protected int animationDuration = 1500;
    protected FixedSpeedScroller scroller;
    protected boolean mEnabled = true;
    /**
     * Last height in pixels applied by onMeasure; -1 until the first pass.
     */
    int lastHeightMeasure = -1;
    /**
     * When true, onMeasure stops after the plain ViewPager measurement and posts no height events.
     */
    boolean doNotMeasure = false;
    private DotsInterface dotsInterface;
    private boolean userTouching = false;
    private long lastTouched;

    private Event<OnHeightMeasured> onHeightMeasuredEvent = new Event<>(OnHeightMeasured.class);

    public BaseSlideShowViewPager(Context context) {
        super(context);
        onPostCreate();
    }

    public BaseSlideShowViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        onPostCreate();
    }

    public Event<OnHeightMeasured> getOnHeightMeasuredEvent() {
        return onHeightMeasuredEvent;
    }

    public BaseSlideShowViewPager setDoNotMeasure(boolean doNotMeasure) {
        this.doNotMeasure = doNotMeasure;
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (doNotMeasure) return;

        int height = 0;
        // Only the first child is measured, and its height spec is unspecified so that it reports
        // its natural height.
        for (int i = 0; i < Math.min(getChildCount(), 1); i++) {
            View child = getChildAt(i);
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, 0));
            int measuredHeight = child.getMeasuredHeight();
            // Below API 18 the measured height gets an extra 16dp.
            if (!Util.isApi(18)) {
                measuredHeight += Screen.dpToPx(16);
            }

            if (measuredHeight > height) {
                height = measuredHeight;
            }
        }

        // keep the previous height when the new one jumps too much or is too small
        if (lastHeightMeasure != -1) {
            // A new height is accepted when it is over 100px and within 100px of the last one;
            // otherwise a last height of at least 100 is kept. Example: last 400 and new 250 keeps
            // 400, while last 50 and new 300 takes 300.
            if (Math.abs(lastHeightMeasure - height) < 100 && height > 100) {
                // all good;
            } else if (lastHeightMeasure >= 100) {
                height = lastHeightMeasure;
            }
        }


        // Listeners hear only real changes, so repeated passes at the same height post nothing.
        if (lastHeightMeasure != height) {
            onHeightMeasuredEvent.post().onMeasuredHeightChange(height);
        }

        lastHeightMeasure = height;
        // The second measure pass fixes the pager to the chosen height exactly.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // Interception is refused while disabled; any exception from the pager is logged and
            // reported, and the gesture is then not intercepted.
            return mEnabled && super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            Log.ex(e);
            Tools.getReporter().reportException(new HandledException("BaseSlideShowViewPager onInterceptTouchEvent", e));
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // Records touch state and the time of the last touch so auto-advance can wait; the
            // event reaches the pager only while swiping is enabled.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastTouched = System.currentTimeMillis();
                    userTouching = true;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                case MotionEvent.ACTION_MOVE:
                    lastTouched = System.currentTimeMillis();
                    userTouching = true;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_CANCEL:
                    userTouching = false;
                    break;
            }
        } catch (Exception e) {
            Log.ex(e);
            Tools.getReporter().reportException(new HandledException("BaseSlideShowViewPager onTouchEvent", e));
            return false;
        }
        // When disabled, the touch flag is cleared at once so that a gesture the pager ignores
        // does not hold back auto-advance.
        if (!mEnabled) {
            userTouching = false;
            return false;
        }
        return super.onTouchEvent(event);
    }

    public boolean isUserTouching() {
        return userTouching;
    }

    /**
     * Called from both constructors right after super, so subclass instance fields and constructor
     * bodies have not run yet when it executes.
     */
    protected abstract void onPostCreate();

    public void setAnimationDuration(int animationDuration) {
        this.animationDuration = animationDuration;
    }

    /**
     * The element adapter is wrapped so that page selection reaches the dots; a null adapter gives
     * an empty pager with zero pages. The dots are told the new page count straight away.
     */
    public void setAdapter(BaseElementAdapter adapter) {
        super.setAdapter(new SlideShowAdapter(adapter, dotsInterface));
        if (dotsInterface != null) {
            dotsInterface.countChanged(getAdapter().getCount());
        }
    }

    public long getLastTouched() {
        return lastTouched;
    }

    @Deprecated
    @Override
    public final void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
    }

    @Override
    public boolean isEnabled() {
        return mEnabled;
    }

    /**
     * Enabled state lives only in mEnabled, which gates touch handling and interception; the
     * View's own enabled flag is left unchanged.
     */
    @Override
    public void setEnabled(boolean enabled) {
        this.mEnabled = enabled;
    }

    public BaseSlideShowViewPager setDotsInterface(DotsInterface dotsInterface) {
        this.dotsInterface = dotsInterface;
        return this;
    }
}
