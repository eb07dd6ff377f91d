/*
 * Shows the offers that match a list of ware identifiers passed in through the arguments, together
 * with bulletin report info. The offers are loaded by BulletinRepository on a background looper
 * thread and then handed to an OfferAdapter on the UI thread. If nothing comes back, a no-items
 * text is shown instead. While the fragment is resumed it listens for cart sync events and reloads
 * the list on each one. The list's scroll position is saved on pause and restored on resume. An
 * offer-on-demand view mirrors state from a ViewModel scoped to the activity.
 */
package com.mivivik.library.Pages.BulletinPage;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.Custom.adapter.SimpleDividerDecorator;
import com.mivivik.library.DataSources.models.stored.ViewOffersModel;
import com.mivivik.library.Modules.Offer.BulletinReportInfo;
import com.mivivik.library.Modules.Offer.OfferSource;
import com.mivivik.library.Modules.Offer.normal.OfferAdapter;
import com.mivivik.library.Pages.BasketPage.SyncCartFinishedEvent;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.animation.HideSoftOnScroll;
import com.mivivik.library.Utility.offer_on_demand.OfferOnDemandView;
import com.mivivik.library.Utility.offer_on_demand.OfferOnDemandViewModel;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Ui;
import com.inverce.mod.events.Event;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements SyncCartFinishedEvent so this instance can be registered on the event bus and receive
 * onCartSyncFinished.
 */
public class BulletinProductsInAreaFragment extends BasePageFragment implements SyncCartFinishedEvent {
    private OfferAdapter<ViewOffersModel> adapter;
    /**
     * Starts empty and is replaced by the argument list in onCreateView, so a fragment built
     * without arguments queries with no wares.
     */
    private List<String> wares = new ArrayList<>();
    private static final String WARES_KEY = "wares";
    private BulletinReportInfo bulletinInfo;
    private static  final String BULLETIN_KEY = "bulletin_info";
    private RecyclerView recycler;
    private TextView noItemsTxt;

    /**
     * Layout manager state captured in onPause and applied again in onResume, so returning to the
     * page keeps the list where it was.
     */
    private Parcelable scroll = null;
    private OfferOnDemandView offerOnDemandView;
    private OfferOnDemandViewModel model;

    /**
     * The wares are copied into an ArrayList because Bundle.putStringArrayList accepts only that
     * type; info goes in through putSerializable, so BulletinReportInfo must be Serializable.
     */
    public static BulletinProductsInAreaFragment newInstance(List<String> wares,BulletinReportInfo info) {
        BulletinProductsInAreaFragment frag = new BulletinProductsInAreaFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(WARES_KEY,new ArrayList<>(wares));
        args.putSerializable(BULLETIN_KEY,info);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateWithMenu(inflater, container, R.layout.page_bulletin_products_in_area, true);

        // Arguments exist only when the fragment was created through newInstance; otherwise the
        // defaults stay.
        if(getArguments() != null) {
            wares     = getArguments().getStringArrayList(WARES_KEY);
            bulletinInfo = (BulletinReportInfo) getArguments().getSerializable(BULLETIN_KEY);
        }

        noItemsTxt = view.findViewById(R.id.offer_no_items);
        recycler = view.findViewById(R.id.offer_recycler);
        offerOnDemandView = view.findViewById(R.id.offer_on_demand_view);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.addItemDecoration(new SimpleDividerDecorator(getContext(), R.drawable.divider_gray));

        // An existing adapter is reused when the view is rebuilt, so the instance and its last
        // data survive view recreation.
        if (adapter == null)
            adapter = new OfferAdapter<>(null, null);
        // BULLETIN is reached by a static reference and then given this fragment's info, so every
        // holder of that same object sees the latest info set.
        OfferSource source = OfferSource.BULLETIN;
        source.setBulletinReportInfo(bulletinInfo);
        adapter.setSource(source);
        recycler.setAdapter(adapter);
        recycler.addOnScrollListener(new HideSoftOnScroll(view));

        refreshOffers();
        offerOnDemand();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();

        // recycler is null if onCreateView never ran, so the null checks avoid saving state from a
        // view that was never built.
        if (recycler != null && recycler.getLayoutManager() != null)
            scroll = recycler.getLayoutManager().onSaveInstanceState();

        Tools.getReporter().onPagePauseReportEcommerceEvents();

        // Paired with the registration in onResume, so cart-sync refreshes only arrive while the
        // page is in the foreground.
        Event.Bus.unregister(SyncCartFinishedEvent.class, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (scroll != null && recycler != null && recycler.getLayoutManager() != null)
            recycler.getLayoutManager().onRestoreInstanceState(scroll);

        Event.Bus.register(SyncCartFinishedEvent.class, this);
    }

    private void refreshOffers() {
        // The repository query runs off the UI thread, and the result is posted back to the UI
        // thread before any view is touched.
        IM.onLooper().execute(() -> {
            List<ViewOffersModel> products = BulletinRepository.getProductsForBulletinArea(wares);

            IM.onUi().execute(() -> {
                // The condition is true for a null or empty result or a missing adapter; setData
                // is reached only when this call returns false, so an empty result leaves the
                // adapter's previous rows in place.
                if (Ui.visible(noItemsTxt, products == null || products.size() == 0 || adapter == null)){
                    return;
                }
                adapter.setData(products);
            });
        });
    }

    private void offerOnDemand() {
        // Scoped to the activity, so this state is shared with other fragments of the same
        // activity. The observer is tied to the view lifecycle, so it stops with the view and is
        // not added twice when the view is recreated.
        model = new ViewModelProvider(requireActivity()).get(OfferOnDemandViewModel.class);
        model.getOfferOnDemandViewState().observe(getViewLifecycleOwner(), offerOnDemandViewState -> {
            if (offerOnDemandViewState != null) {
                offerOnDemandViewState.isVisibleOnUiState();
            }
            if (offerOnDemandView != null) {
                offerOnDemandView.refreshState(offerOnDemandViewState);
            }
        });
    }

    @Override
    public void onCartSyncFinished(boolean error) {
        refreshOffers();
    }
}
