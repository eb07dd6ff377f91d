/*
 * Shows a pager of bulletin covers that wraps around without end. With more than one bulletin, the
 * pager gets a very large virtual count, and every page position is reduced modulo the real list
 * size to pick a bulletin. The caller should start the pager at getFirstItemPosition so it can be
 * swiped both ways. The dots indicator learns the real item count once, in the constructor, and is
 * told the real index whenever a page becomes primary.
 */
package com.mivivik.library.Modules.Bulletin.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.mivivik.library.Modules.SlideShow.DotsInterface;
import com.mivivik.library.Rest.model.bulletin.Bulletin;

import java.util.ArrayList;
import java.util.List;

public class BulletinCoverSlideshowAdapter extends PagerAdapter {

    /**
     * Virtual page count used for wrap-around paging; only its half matters as a starting point,
     * so any large even value works.
     */
    private static final int INFINITE_SCROLL_MAX_ITEMS = 2_000_000;

    private int count;
    private List<Bulletin> items;
    private DotsInterface dotsInterface;

    public BulletinCoverSlideshowAdapter(List<Bulletin> items, DotsInterface dotsInterface){
        // A single bulletin (or none) gets its real count, so it neither wraps nor scrolls; two or
        // more get the virtual count.
        this.count = items.size() > 1 ? INFINITE_SCROLL_MAX_ITEMS : items.size();
        // Kept as a separate list, so later changes to the caller's list do not shift the modulo
        // mapping.
        this.items = new ArrayList<>(items);
        this.dotsInterface = dotsInterface;
        // The dots receive the real size, not the virtual count; for example 3 bulletins give 3
        // dots while the pager reports 2,000,000 pages.
        dotsInterface.countChanged(items.size());
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        BulletinSlideshowItemView view = new BulletinSlideshowItemView(container.getContext());
        // Virtual position maps to a real bulletin, e.g. position 1,000,004 with 3 items gives
        // index 1; dots space is shown only when the pager has more than one page.
        view.setData(items.get(position % items.size()), getCount() > 1);
        // The returned view is itself the page key, which is what isViewFromObject compares by
        // identity.
        container.addView(view, 0);
        return view;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((BulletinSlideshowItemView)object);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (dotsInterface != null) {
            // The same modulo mapping as instantiateItem keeps the highlighted dot in step with
            // the visible bulletin.
            dotsInterface.selectItem(position % items.size());
        }
    }

    public int getFirstItemPosition(){
        // Starts near the middle so both directions have room, e.g. 3 items: 1,000,000 - 1 =
        // 999,999, which maps to item 0.
        return count == INFINITE_SCROLL_MAX_ITEMS ? INFINITE_SCROLL_MAX_ITEMS / 2 - (INFINITE_SCROLL_MAX_ITEMS / 2) % items.size() : 0;
    }
}
