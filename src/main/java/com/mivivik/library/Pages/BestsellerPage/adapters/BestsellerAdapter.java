/*
 * A ViewPager adapter that makes a bestseller list look endless. With two or more items it reports
 * a huge page count and maps each page to an item by modulo, so the pager can start near the
 * middle and swipe either way. Each page is a new BestsellerSingleView bound to the shared page
 * state. When a page becomes the primary page, the adapter updates the dots indicator and sends
 * one impression event.
 */
package com.mivivik.library.Pages.BestsellerPage.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.mivivik.library.DataSources.models.stored.Bestseller;
import com.mivivik.library.Modules.Offer.OfferSource;
import com.mivivik.library.Modules.SlideShow.DotsInterface;
import com.mivivik.library.Pages.BestsellerPage.mvp.model.BestsellersPageState;
import com.mivivik.library.Pages.BestsellerPage.views.BestsellerSingleView;
import com.mivivik.library.Utility.Tools;
import com.inverce.mod.core.IM;

import java.util.ArrayList;
import java.util.List;

public class BestsellerAdapter extends PagerAdapter {

    /**
     * Half of this count is the starting area, leaving about 100000 pages on each side of the
     * first element.
     */
    private static int INFINITE_SCROLL_COUNT      = 100000 * 2;
    private static int INFINITE_SCROLL_COUNT_HALF = INFINITE_SCROLL_COUNT / 2;

    private int                   firstElementPosition = 0; // by default is 0
    private List<Bestseller>      items;
    private int                   viewHeight;
    private BestsellersPageState  state;
    private DotsInterface         dotsInterface;
    private int                   lastReportedPosition = -1;

    public BestsellerAdapter(List<Bestseller> items, DotsInterface dotsInterface, int viewHeight) {
        this.items = new ArrayList<>(items);
        this.dotsInterface = dotsInterface;
        if (this.items.size() > 0) {
            // Rounds the midpoint down to a multiple of the list size so that the starting page
            // maps to item 0. With 3 items, 100000 % 3 = 1, so the first position is 99999, and
            // 99999 % 3 = 0.
            this.firstElementPosition = INFINITE_SCROLL_COUNT_HALF - (INFINITE_SCROLL_COUNT_HALF % this.items.size());
        }
        this.dotsInterface.countChanged(items.size());
        this.viewHeight = viewHeight;
    }

    public BestsellerAdapter setState(BestsellersPageState state) {
        this.state = state;
        return this;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        BestsellerSingleView bestsellerSingleView = new BestsellerSingleView(IM.context());
        bestsellerSingleView.setState(state);
        bestsellerSingleView.setHeight(viewHeight);
        bestsellerSingleView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewHeight));
        bestsellerSingleView.setData(getItem(position), itemPosition(position));
        container.addView(bestsellerSingleView, 0);
        return bestsellerSingleView;
    }

    public Bestseller getItem(int position) {
        if (items != null && items.size() > 0) {
            return items.get(position % items.size());
        } else {
            return null;
        }
    }

    public int itemPosition(int newPosition) {
        // Math.max(1, ...) keeps the modulo from dividing by zero when the list is empty; the
        // result is then always 0.
        return newPosition % Math.max(1, items.size());
    }

    @Override
    public int getCount() {
        // A single item gets a count of 1, so it cannot be swiped, and an empty list gives 0
        // pages.
        return items.size() > 1 ? INFINITE_SCROLL_COUNT : items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View v, @NonNull Object data) {
        return v == data;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((BestsellerSingleView) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (dotsInterface != null) {
            int newPos = position % items.size();
            dotsInterface.selectItem(newPos);
        }
        // ViewPager can call setPrimaryItem repeatedly for the same page, so the last reported
        // position limits impressions to one per change of page.
        if (position != lastReportedPosition) {
            lastReportedPosition = position;
            Tools.getReporter().reportEcommerceProductImpression(
                    getItem(position).getWareId(),
                    (long) itemPosition(position),
                    OfferSource.BESTSELLER);
        }
    }

    public int getFirstElementPosition() {
        return firstElementPosition;
    }
}
