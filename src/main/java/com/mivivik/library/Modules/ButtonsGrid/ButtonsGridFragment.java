/*
 * Screen for the button grid module: a three-column RecyclerView of grid buttons above a sale
 * search bar. onResume points the module at the grid URL and fetches data. loadModule builds the
 * element list once, by template id, and on later loads just re-applies the cached list. Template
 * 31401 maps sale boxes, then a background task adds the "_newest" and "_ending" boxes when they
 * have content. Templates 31402 and 31403 filter by contractor and fair-offer availability and
 * sort by order. Searching opens the promotion list and sets a flag, so the phrase is cleared on
 * return.
 */
package com.mivivik.library.Modules.ButtonsGrid;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.mivivik.library.AppConfig;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.Page;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.DataSources.models.stored.Contractor;
import com.mivivik.library.DataSources.models.stored.ViewFairSaleOffer;
import com.mivivik.library.DataSources.models.stored.ViewSaleInfo;
import com.mivivik.library.Modules.Offer.OfferSource;
import com.mivivik.library.Modules.VerticalList.sale.searchBar.FilterPromotionBarActions;
import com.mivivik.library.Modules.VerticalList.sale.searchBar.SaleSearchBarView;
import com.mivivik.library.Modules.VerticalList.saleList.SaleFilterHelper;
import com.mivivik.library.Pages.DayHits.DayHitsRepository;
import com.mivivik.library.Pages.Filtering.models.SaleFilters;
import com.mivivik.library.R;
import com.inverce.mod.core.IM;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class ButtonsGridFragment extends BaseModuleFragment<ButtonGridModule> {
    private View mView;
    private RecyclerView recyclerView;
    private ButtonGridAdapter adapter;
    private SaleSearchBarView saleSearchBarView;
    private OfferSource source;

    boolean wasDataLoaded = false;
    List<ButtonGridElement> elements = new ArrayList<>();
    boolean clearPhraseOnBack = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.module_buttons_grid, container, false);
        recyclerView = mView.findViewById(R.id.module_buttons_grid_recycle_view);
        // Three buttons per row, drawn inside a parent scroll, which is why nested scrolling is
        // off.
        recyclerView.setLayoutManager(new GridLayoutManager(IM.context(), 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        saleSearchBarView = mView.findViewById(R.id.sale_search_bar);

        adapter = new ButtonGridAdapter(this, module);
        // The page's "source" parameter, if present, is passed on to the adapter, which uses it
        // for click reporting.
        source = getParameter("source") != null ? (OfferSource) getParameter("source") : null;
        adapter.setSource(source);

        // Starts a refresh of day hits with a callback that does nothing.
        DayHitsRepository.INSTANCE.refreshHits(() -> Unit.INSTANCE);

        recyclerView.setAdapter(adapter);
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The URL is set before fetchModuleData, so the fetch targets the grid endpoint.
        if (module != null){
            module.setJsonUrl(AppConfig.BUTTON_GRID_URL);
        }
        fetchModuleData();
        // Set by the search callback before navigating away; on return the old phrase is cleared
        // once and the flag reset.
        if(clearPhraseOnBack){
            saleSearchBarView.clearSearchText();
            clearPhraseOnBack = false;
        }
    }

    @Override
    public void loadModule(ButtonGridModule x, Exception e) {
        // After the first build, later loads reuse the cached list, and the error argument is not
        // consulted.
        if (wasDataLoaded) {
            adapter.setData(elements);
            setupFilterBar();
            return;
        }

        switch (x.getTemplate().getId()) {
            case 31401:
                elements = mapBoxes31401(ViewSaleInfo.getBoxes(), true);
                break;
            case 31402:
            case 31403:
                // If no element carries a contractor filter, the next filter passes every element;
                // if any does, unfiltered elements still pass and filtered ones must allow the
                // current contractor.
                final boolean anyMatch = Stream.ofNullable(x.getElements()).map(m -> (ButtonGridElement) m).anyMatch(e1 -> e1.getFilterableElement() != null);
                final Contractor contractor = Contractor.current();

                elements = Stream.of(x.getElements())
                          .map(m -> ((ButtonGridElement) m))
                          .filter(f -> !anyMatch || f.getFilterableElement() == null || f.getFilterableElement().allowForContractorAnd(contractor))
                          .filter(filter -> !"fair_offer".equals(filter.tag) || ViewFairSaleOffer.hasFairOffer())
                          .sorted((lhs, rhs) -> lhs.getOrder() - rhs.getOrder())
                          .toList();
                break;
            default:
                elements = Stream.of(x.getElements())
                        .map(m -> ((ButtonGridElement) m))
                        .sorted((lhs, rhs) -> lhs.getOrder() - rhs.getOrder())
                        .toList();
                break;
        }

        adapter.setData(elements, true);
        setupFilterBar();
        // Set only after a full build, so a failure above leaves the next load to build again.
        wasDataLoaded = true;
    }

    private void setupFilterBar(){
        // The first callback opens the grid filter. The second takes the typed phrase, marks the
        // current page so the keyboard is not hidden on pause, and opens the promotion list with
        // that phrase.
        saleSearchBarView.setFilterActions(new FilterPromotionBarActions(
                () -> {
                    new SaleFilterHelper().onGridFilterAction();
                    return null;
                },
                (s) -> {
                    Page.page().setParameter("do_not_hide_keyboard_on_pause", true);
                    clearPhraseOnBack = true;
                    NavigationRequest.toPage(SpecialPage.PromotionList)
                            .addParam("phrase", s)
                            .go();
                    return Unit.INSTANCE;
                }));
    }

    /**
     * With forward true, the result is based only on the given boxes, and a background task is
     * queued. That task adds "_newest", then "_ending", if each has entries, and after each step
     * remaps, stores the result and pushes it to the adapter, so the grid can refresh twice. The
     * recursive calls pass false, so they only filter and queue nothing.
     */
    private List<ButtonGridElement> mapBoxes31401(@NonNull List<String> boxes, boolean forward){
        if(forward){
            // A copy, so the background additions never touch the caller's list.
            final List<String> bgBoxes = new ArrayList<>(boxes);
            IM.onBg().execute(() -> {
                if (SaleFilters.getSizeOfBox("_newest") > 0) bgBoxes.add("_newest");
                elements = mapBoxes31401(bgBoxes, false);
                adapter.setData(elements, true);

                if (SaleFilters.getSizeOfBox("_ending") > 0) bgBoxes.add("_ending");
                elements = mapBoxes31401(bgBoxes, false);
                adapter.setData(elements, true);
            });
        }

        // Keeps the module elements matching the given box names; the Kotlin helper does the
        // matching.
        return ButtonGridKotlinHelper.INSTANCE.filterElements(module.getElements(), boxes);
    }
}
