/*
 * Hides the soft keyboard while the user drags a RecyclerView. onScrollStateChanged records
 * whether the state is dragging, and onScrolled acts only then, so flings and programmatic scrolls
 * leave the keyboard alone.
 */
package com.mivivik.library.Utility.animation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Utility.UI;

import java.lang.ref.WeakReference;

public class HideSoftOnScroll extends RecyclerView.OnScrollListener {

    /**
     * Held weakly so the listener does not keep the root view alive. The focused view is looked up
     * under it on each scroll.
     */
    WeakReference<View> rootView;
    boolean isScrolling;

    public HideSoftOnScroll(View view) {
        rootView = new WeakReference<>(view);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        isScrolling = newState == RecyclerView.SCROLL_STATE_DRAGGING;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (rootView.get() != null && isScrolling) {
            UI.hideSoftInput(rootView.get().findFocus());
        }
    }
}
