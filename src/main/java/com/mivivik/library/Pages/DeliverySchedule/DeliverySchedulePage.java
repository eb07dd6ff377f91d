/*
 * Fragment hosting the delivery schedule. It shows a two-tab ViewPager and a top bar whose filter
 * button opens the filter dialog with the contractor's available offer-type filters and the
 * current selection. Filters are computed on each view creation, and the selection starts empty.
 * Between onStart and onStop the page is registered on the event bus as a
 * DeliveryScheduleFilterListener and stores the selection passed to onFiltersSelected.
 */
package com.mivivik.library.Pages.DeliverySchedule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.Modules.NavigationBar.in_app.TopBar;
import com.mivivik.library.Pages.DeliverySchedule.filter.DeliveryScheduleFilter;
import com.mivivik.library.Pages.DeliverySchedule.filter.DeliveryScheduleFilterDialog;
import com.mivivik.library.Pages.DeliverySchedule.filter.DeliveryScheduleFilterListener;
import com.mivivik.library.R;
import com.google.android.material.tabs.TabLayout;
import com.inverce.mod.events.Event;

import java.util.ArrayList;
import java.util.List;

public class DeliverySchedulePage extends BasePageFragment implements DeliveryScheduleFilterListener {

    /**
     * Number of weeks after the current week's Monday that the available-filter window covers.
     */
    public static final int WEEKS_OFFSET_LIMIT = 4;

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private DeliverySchedulePagerAdapter pagerAdapter;
    private TopBar topBar;

    private List<DeliveryScheduleFilter> filters;
    private List<DeliveryScheduleFilter> selectedFilters;

    public static DeliverySchedulePage newInstance() {
        DeliverySchedulePage deliverySchedulePage = new DeliverySchedulePage();
        return deliverySchedulePage;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateWithMenu(inflater, container,  R.layout.page_delivery_schedule, true);
        // Views must be found before the pager and top bar are configured.
        findViews(view);
        setupViewPager();
        setupAvailableFiltersForContractor();

        // The lambda reads the fields at click time, so the dialog receives the latest selection
        // stored by onFiltersSelected.
        topBar.setOnFilterListener(v -> DeliveryScheduleFilterDialog.newInstance(filters, selectedFilters).show());

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with onStop, so selection events arrive only while the page is
        // started.
        Event.Bus.register(DeliveryScheduleFilterListener.class, this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Event.Bus.unregister(DeliveryScheduleFilterListener.class, this);
    }

    private void findViews(View view){
        viewPager = view.findViewById(R.id.page_delivery_schedule_viewpager);
        tabLayout = view.findViewById(R.id.page_delivery_schedule_tabs);
        topBar = view.findViewById(R.id.page_delivery_schedule_top_bar);
    }

    private void setupViewPager(){
        // The child fragment manager ties the tab fragments to this fragment's lifecycle.
        pagerAdapter = new DeliverySchedulePagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    private void setupAvailableFiltersForContractor() {
        filters = DeliveryScheduleDataUtils.get().getAvailableOfferTypeFiltersForCurrentContractor();

        selectedFilters = new ArrayList<>();
    }

    @Override
    public void onFiltersSelected(List<DeliveryScheduleFilter> selectedFilters) {
        // Keeps the list reference it is given; the list is not copied.
        this.selectedFilters = selectedFilters;
    }
}
