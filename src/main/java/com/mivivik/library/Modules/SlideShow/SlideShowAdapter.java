/*
 * Adapts a BaseElementAdapter to ViewPager paging: each page is a fresh view from the element
 * adapter, the view itself serves as the page key, and the primary page index is forwarded to an
 * optional dots indicator. A null element adapter yields zero pages.
 */
package com.mivivik.library.Modules.SlideShow;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.mivivik.library.Core.adapters.base.BaseElementAdapter;
import com.mivivik.library.Utility.Tools;

public class SlideShowAdapter extends PagerAdapter {
    private final BaseElementAdapter mAdapter;
    private final DotsInterface dotsInterface;

    public SlideShowAdapter(BaseElementAdapter adapter, DotsInterface dotsInterface) {
        mAdapter = adapter;
        this.dotsInterface = dotsInterface;
    }

    @Override
    public int getCount() {
        return mAdapter != null ? mAdapter.getCount() : 0;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (dotsInterface != null) {
            dotsInterface.selectItem(position);
        }
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        collection.removeView((View) view);
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        View v;
        if (mAdapter != null) {
            // No view is reused: a null convertView makes the element adapter build a new view
            // each time, and that view is inserted at index 0 of the container.
            v = mAdapter.getView(position, null, collection);
            collection.addView(v, 0);
        } else {
            // Fallback empty view, which is not added to the container.
            v = new View(Tools.getContext());
        }
        return v;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
