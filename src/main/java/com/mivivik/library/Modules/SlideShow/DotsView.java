/*
 * A horizontal row of small image dots that marks the current slide and serves as a slide-show
 * pager's DotsInterface. countChanged rebuilds the dots when the count changes, and selectItem
 * moves the highlight, keeping the highlighted index in actSelected. The selected and unselected
 * drawables come from the dots_selected and dots_unselected attributes, with built-in drawables as
 * fallbacks, and maxCount caps how many dots are created.
 */
package com.mivivik.library.Modules.SlideShow;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;
import com.inverce.mod.core.Ui;

public class DotsView extends LinearLayout implements DotsInterface {
    private int dotsColorSelected;
    private int dotsColorUnselected;

    /**
     * Index of the highlighted dot, or -1 when none is highlighted.
     */
    int actSelected = -1;
    private int maxCount = 1000;
    private boolean setFirstDotLeftMargin;
    private boolean ignoreVerticalMargins;

    public DotsView(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public DotsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public DotsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(21)
    public DotsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // These setters run before the drawables are read; setIgnoreVerticalMargins also sets
        // gravity, which the setGravity(CENTER) below then overrides.
        setFirstDotLeftMargin(true);
        setIgnoreVerticalMargins(false);
        setOrientation(HORIZONTAL);
        // With no dots yet, countChanged(0) returns at once because the child count already
        // matches.
        countChanged(0);
        setGravity(Gravity.CENTER);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DotsView, defStyleAttr, defStyleRes);
        dotsColorSelected = ta.getResourceId(R.styleable.DotsView_dots_selected, R.drawable.dots_view_selected);
        dotsColorUnselected = ta.getResourceId(R.styleable.DotsView_dots_unselected, R.drawable.dots_view_unselected);
        ta.recycle();
    }

    @Override
    public void countChanged(int count) {
        // Dots are rebuilt only when the capped count differs from the current number; for
        // example, count 5 with four dots removes all of them and adds five.
        int maxViewsCount = Math.min(maxCount, count);
        if (getChildCount() == maxViewsCount) {
            return;
        }

        removeAllViews();
        for (int i = 0; i < maxViewsCount; i++) {
            addNewImage();
        }
        // The old selection is clamped into range and actSelected is reset to -1, so selectItem
        // sees a change and highlights the fresh dot; actSelected 7 with 5 dots selects 4. With
        // zero dots, nothing is highlighted.
        int selected = Math.max(0, Math.min(maxViewsCount - 1, actSelected));
        actSelected = maxViewsCount > 0 ? -1 : actSelected;
        selectItem(selected);
    }

    @Override
    public void selectItem(int id) {
        // Positions wrap by maxCount, so with a cap of 1000, position 1003 selects dot 3; a cap of
        // 0 or less is treated as 1.
        id = id % Math.max(1, maxCount);
        if (actSelected < getChildCount() && actSelected != id) {
            if (Tools.MathEx.within(actSelected, 0, getChildCount() - 1)) {
                ((ImageView) getChildAt(actSelected)).setImageResource(dotsColorUnselected);
            }
        }

        // The new dot is highlighted only when id is a valid child index and differs from the
        // current one.
        if (id < getChildCount() && id >= 0) {
            if (actSelected != id) {
                ImageView iv = (ImageView) getChildAt(id);
                actSelected = id;
                iv.setImageResource(dotsColorSelected);
            }
        }
    }

    private ImageView addNewImage() {
        ImageView iv = new ImageView(getContext());
        iv.setImageResource(dotsColorUnselected);
        addView(iv);
        // Each dot is sized 8 by 8, with margins of 8 at top and bottom and 4 at left and right.
        Ui.Margin.on(iv)
                .top(8, false)
                .bottom(8, false)
                .left(4, false)
                .right(4, false)
                .height(8, false)
                .width(8, false)
                .done();

        // The first dot loses its left margin when setFirstDotLeftMargin is false, and every dot
        // loses its vertical margins when ignoreVerticalMargins is true; both flags affect only
        // dots added after they are set.
        if (!setFirstDotLeftMargin && getChildCount() == 1) {
            Ui.Margin.on(iv).left(0, false).done();
        }

        if (ignoreVerticalMargins) {
            Ui.Margin.on(iv).top(0, false).bottom(0, false).done();
        }
        return iv;
    }

    /**
     * The cap applies to the next countChanged that changes the dot count, and at once to the wrap
     * in selectItem.
     */
    public void setMaximumDotsCount(int maxDots) {
        this.maxCount = maxDots;
    }

    /**
     * set true, if you want to firstDot have margin left;
     */
    public void setFirstDotLeftMargin(boolean firstDotLeftMargin) {
        this.setFirstDotLeftMargin = firstDotLeftMargin;
    }

    /**
     * call this method if you want to disable top and bottom margins
     */
    public DotsView setIgnoreVerticalMargins(boolean ignored) {
        this.ignoreVerticalMargins = ignored;
        setGravity(Gravity.CENTER_HORIZONTAL);
        return this;
    }
}
