/*
 * Shows the offers of one promotion box as a list and keeps the rows current while the page is
 * visible. When the view is first created, it builds an offer adapter whose source comes from the
 * arguments or, if none was given, from the box title. Sale positions for the box are then loaded
 * on a background thread and handed to the adapter on the UI thread. While resumed, the fragment
 * listens for finished cart syncs and rebinds all rows. It also observes an activity-scoped
 * offer-on-demand state and pushes each update into its view.
 */
package com.mivivik.library.Pages.PromotionsElements;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.Custom.adapter.SimpleDividerDecorator;
import com.mivivik.library.DataSources.models.stored.ViewOffersModel;
import com.mivivik.library.DataSources.models.stored.ViewSalePositions_ViewTable;
import com.mivivik.library.DataSources.sources.DB;
import com.mivivik.library.Modules.Offer.OfferSource;
import com.mivivik.library.Modules.Offer.OfferUtils;
import com.mivivik.library.Modules.Offer.normal.OfferAdapter;
import com.mivivik.library.Pages.BasketPage.SyncCartFinishedEvent;
import com.mivivik.library.Pages.Filtering.models.SaleFilters;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.offer_on_demand.OfferOnDemandView;
import com.mivivik.library.Utility.offer_on_demand.OfferOnDemandViewModel;
import com.inverce.mod.core.IM;
import com.inverce.mod.events.Event;
import com.raizlabs.android.dbflow.annotation.Collate;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

/**
 * Implements the cart sync listener itself, so the event bus holds this fragment directly between
 * onResume and onPause.
 */
public class PromotionsElementsFragment extends BasePageFragment implements SyncCartFinishedEvent {

    /**
     * Argument keys used by newInstance and read back in onCreateView; each key must match on both
     * sides.
     */
    private static final String ARG_BOX = "arg_box";
    private static final String ARG_BOX_TITLE = "arg_box_title";
    private static final String ARG_OFFER_SOURCE = "arg_offer_source";

    RecyclerView recyclerView;
    /**
     * Kept on the fragment rather than the view, so it outlives a destroyed and recreated view
     * together with its loaded data.
     */
    OfferAdapter<ViewOffersModel> adapter;

    String box;
    String boxTitle;
    private OfferOnDemandView offerOnDemandView;
    private OfferOnDemandViewModel model;

    public static PromotionsElementsFragment newInstance(String box, String boxTitle, OfferSource source) {
        return (PromotionsElementsFragment) new PromotionsElementsFragment()
                .addArgumentString(ARG_BOX, box)
                .addArgumentString(ARG_BOX_TITLE, boxTitle)
                .addArgumentSerializable(ARG_OFFER_SOURCE, source);
    }

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflateWithMenu(inflater, container, R.layout.page_promotions_elements, true);
        // Both default to an empty string when the argument is absent, so later code never sees
        // null here.
        box = getArgumentString(ARG_BOX, "");
        boxTitle = getArgumentString(ARG_BOX_TITLE, "");
        findViews(inflate);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SimpleDividerDecorator(getContext(), R.drawable.divider_light_gray));
        // The adapter is null only on the first view creation of this instance, so the source
        // lookup and database load run once; a recreated view reattaches the existing adapter.
        if (adapter == null) {
            adapter = new OfferAdapter<>(null, null);
            OfferSource offerSource = (OfferSource) getArgumentSerializable(ARG_OFFER_SOURCE);
            if(offerSource == null) {
                // Falls back to a source derived from the box title when the caller passed no
                // source or passed null.
                offerSource = OfferUtils.INSTANCE.getPromotionOfferSource(boxTitle);
            }
            adapter.setSource(offerSource);
            // The database query runs off the main thread, and only setData is posted back,
            // because adapter data must change on the UI thread.
            IM.onBg().execute(() -> {
                final List<ViewOffersModel> models = fetchElementsFromDatabase();

                IM.onUi().execute(() -> adapter.setData(models));
            });
        }
        recyclerView.setAdapter(adapter);
        offerOnDemand();
        return inflate;
    }

    @Override public void onResume() {
        super.onResume();
        // Registered here and removed in onPause, so cart sync results reach the list only while
        // the page is in the foreground.
        Event.Bus.register(SyncCartFinishedEvent.class, this);
    }

    @Override public void onPause() {
        super.onPause();
        Event.Bus.unregister(SyncCartFinishedEvent.class, this);
        // Runs after unregistering, on every pause, so pending e-commerce events are reported each
        // time the page leaves the screen.
        Tools.getReporter().onPagePauseReportEcommerceEvents();
    }

    private List<ViewOffersModel> fetchElementsFromDatabase() {
        // Sorts by ware name with localized collation, so names follow the device locale's
        // alphabet rather than raw character order.
        OrderBy order = OrderBy.fromProperty(DB.on("P", ViewSalePositions_ViewTable.wareName)).collate(Collate.LOCALIZED).ascending();
        return SaleFilters.createQueryForBox(SQLite.select(DB.star("P")), box, false)
                .groupBy(DB.on("P", ViewSalePositions_ViewTable.wareId))
                .orderBy(order)
                .queryCustomList(ViewOffersModel.class);
    }

    private void findViews(View inflate) {
        recyclerView = inflate.findViewById(R.id.recycler_view);
        offerOnDemandView = inflate.findViewById(R.id.offer_on_demand_view);
    }

    @Override
    public void onCartSyncFinished(boolean status) {
        // The status flag is ignored; every row is rebound whether the sync succeeded or not.
        adapter.notifyDataSetChanged();
    }

   private void offerOnDemand() {
        // The view model is scoped to the activity, so its state is shared with other fragments of
        // the same activity. The observer is bound to this fragment's view lifecycle.
        model = new ViewModelProvider(requireActivity())
                .get(OfferOnDemandViewModel.class);

        model.getOfferOnDemandViewState().observe(getViewLifecycleOwner(), offerOnDemandViewState -> {
            if (offerOnDemandViewState != null) {
                offerOnDemandViewState.isVisibleOnUiState();
            }
            // Guards against a layout without the offer-on-demand view, in which case the state
            // update is dropped.
            if (offerOnDemandView != null) {
                offerOnDemandView.refreshState(offerOnDemandViewState);
            }
        });
    }
}
