// A stand-in for the unserved swipe layout: a frame holding a bottom view (first child) under a surface
// (second child); opened, the surface moves aside and shows the bottom view.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {
    public enum ShowMode { LayDown, PullOut }

    private ShowMode showMode = ShowMode.PullOut;

    public SwipeLayout(Context context) {
        super(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        close();
    }

    public void open() {
        View bottom = getChildAt(0);
        bottom.setVisibility(VISIBLE);
        getChildAt(1).setTranslationX(-bottom.getWidth());
    }

    public void close() {
        if (getChildCount() < 2) return;
        getChildAt(0).setVisibility(INVISIBLE);
        getChildAt(1).setTranslationX(0);
    }
}
