/*
 * Shows bestsellers in a pager with arrows and dots, or the no-data info when there are none.
 * setData builds a BestsellerAdapter over the list, the dots view and the pager's layout height,
 * then jumps to the adapter's first element position. selectPosition and getCurrentPosition
 * convert between item indexes and pager items through the adapter. The page state may arrive
 * before or after setData: it is kept in a field, given to each new adapter, and passed to the
 * current adapter when set later. reportViewItemList reports one impression for each item
 * currently held.
 */
package com.mivivik.library.Pages.BestsellerPage.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.mivivik.library.DataSources.models.stored.Bestseller;
import com.mivivik.library.Modules.Offer.OfferSource;
import com.mivivik.library.Pages.BestsellerPage.adapters.BestsellerAdapter;
import com.mivivik.library.Pages.BestsellerPage.mvp.model.BestsellerSyncData;
import com.mivivik.library.Pages.BestsellerPage.mvp.model.BestsellersPageState;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;
import com.mivivik.library.databinding.ViewBestsellerBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Bestseller slide show: pager with arrows and dots, or the no-data info when the list is empty.
 */
public class BestsellerView extends FrameLayout {
    private final ViewBestsellerBinding binding;
    private BestsellerAdapter adapter;
    private BestsellersPageState state;
    /**
     * Starts empty, so reportViewItemList before any data reports nothing.
     */
    private List<Bestseller> items = new ArrayList<>();

    public BestsellerView(Context context) {
        this(context, null);
    }

    public BestsellerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewBestsellerBinding.inflate(LayoutInflater.from(context), this, true);
        // Each arrow moves one page back or forward from the pager's current item.
        binding.arrowLeft.setOnClickListener(v -> binding.bestsellersViewPager.setCurrentItem(binding.bestsellersViewPager.getCurrentItem() - 1));
        binding.arrowRight.setOnClickListener(v -> binding.bestsellersViewPager.setCurrentItem(binding.bestsellersViewPager.getCurrentItem() + 1));
    }

    public void setBestsellerState(BestsellersPageState state) {
        this.state = state;
        // Without an adapter the state only waits in the field, and setData passes it on.
        if (adapter != null) {
            adapter.setState(state);
        }
    }

    public void setData(BestsellerSyncData data) {
        // Null data is treated as an empty list.
        items = data.getData() != null ? data.getData() : new ArrayList<>();
        if (items.isEmpty()) {
            // Returning early keeps any previous adapter on the pager. The pager is only hidden,
            // so selectPosition still moves it.
            showNoData();
            return;
        }
        showPager(true);
        // The height comes from the pager's layout params, which hold the value set in the layout;
        // match_parent and wrap_content give negative constants.
        adapter = new BestsellerAdapter(items, binding.dotsView, binding.bestsellersViewPager.getLayoutParams().height)
                .setState(state);
        binding.bestsellersViewPager.setAdapter(adapter);
        // Jumps without animation to the adapter's first element position, so the first bestseller
        // shows first.
        binding.bestsellersViewPager.setCurrentItem(adapter.getFirstElementPosition(), false);
    }

    public void selectPosition(int selectedIndex) {
        if (adapter != null) {
            // selectedIndex counts from the first element. If the first element position were 10,
            // index 2 would show pager item 12.
            binding.bestsellersViewPager.setCurrentItem(adapter.getFirstElementPosition() + selectedIndex, false);
        }
    }

    public int getCurrentPosition() {
        // Maps the current pager item back to an item index through the adapter. Before any
        // adapter exists, the result is 0.
        return adapter != null ? adapter.itemPosition(binding.bestsellersViewPager.getCurrentItem()) : 0;
    }

    public void showNoData() {
        // Clearing items also keeps reportViewItemList from reporting a list that is no longer
        // shown.
        items = new ArrayList<>();
        showPager(false);
    }

    public void reportViewItemList() {
        for (int i = 0; i < items.size(); i++) {
            // The loop index i, the item's place in the list, is sent as its position.
            Tools.getReporter().reportEcommerceProductImpression(items.get(i).getWareId(), (long) i, OfferSource.BESTSELLER);
        }
    }

    private void showPager(boolean show) {
        UI.visible(binding.bestsellersViewPagerHolder, show);
        UI.visible(binding.bestsellersViewPager, show);
        UI.visible(binding.dotsView, show);
        UI.visible(binding.arrowLeft, show);
        UI.visible(binding.arrowRight, show);
        UI.visible(binding.noBestsellersInfoHolder, !show);
    }
}
