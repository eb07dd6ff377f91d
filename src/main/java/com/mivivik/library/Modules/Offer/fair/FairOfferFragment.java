/*
 * Shows fair-sale offers in a RecyclerView, filled either from a list of ware ids passed in the
 * page params or from the elements the fair filters select. Filter, search and counter events come
 * over the event bus only between onResume and onPause. onPause also cancels any running phrase
 * search and saves the scroll position, which loadModule restores after rebuilding the list. A
 * phrase filter starts a REST search whose products are stored under a fixed search hash before
 * the list is rebuilt on the UI thread. The filters and their hash are kept in fields, so they
 * survive re-creation of the view.
 */
package com.mivivik.library.Modules.Offer.fair;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.entity.CancellationToken;
import com.mivivik.library.Core.filters.BaseFilter;
import com.mivivik.library.Core.filters.IFilterable;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.Page;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Custom.adapter.SimpleDividerDecorator;
import com.mivivik.library.Custom.view.product_counter_view.ProductCounterListener;
import com.mivivik.library.Custom.view.product_counter_view.ProductCounterView;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.rest.searchProduct.Data;
import com.mivivik.library.DataSources.models.rest.searchProduct.SearchProductResponse;
import com.mivivik.library.DataSources.models.stored.SearchSubResults;
import com.mivivik.library.DataSources.models.stored.ViewFairSaleOffer;
import com.mivivik.library.DataSources.models.stored.ViewFairSaleOffer_ViewTable;
import com.mivivik.library.DataSources.sources.DB;
import com.mivivik.library.DataSources.utils.OfferUtils;
import com.mivivik.library.DataSources.utils.OfferUtilsProgress;
import com.mivivik.library.Modules.Offer.OfferModule;
import com.mivivik.library.Modules.Offer.OfferSource;
import com.mivivik.library.Modules.Offer.normal.OfferAdapter;
import com.mivivik.library.Pages.Fair.SearchPage.FairBrowserSearchDialogFragment;
import com.mivivik.library.Pages.Fair.SearchPage.IFairSearch;
import com.mivivik.library.Pages.Filtering.GenericFilterPage;
import com.mivivik.library.Pages.Filtering.dialogs.SortDialog;
import com.mivivik.library.Pages.Filtering.models.FairOffersFilters;
import com.mivivik.library.Pages.Filtering.models.fair.FairPhraseFilter;
import com.mivivik.library.R;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;
import com.mivivik.library.Utility.animation.HideSoftOnScroll;
import com.mivivik.library.Utility.offer_on_demand.OfferOnDemandView;
import com.mivivik.library.Utility.offer_on_demand.OfferOnDemandViewModel;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Log;
import com.inverce.mod.core.Ui;
import com.inverce.mod.core.verification.Conditions;
import com.inverce.mod.events.Event;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements three listener interfaces so that this instance itself can be registered on the event
 * bus for each of them.
 */
public class FairOfferFragment extends BaseModuleFragment<OfferModule> implements IFilterable, IFairSearch, ProductCounterListener {

    @Nullable ProgressDialog dialog;
    FairOffersFilters filters;
    /**
     * -1 means no hash has been taken yet; onCreateView replaces it with this object's hashCode
     * once.
     */
    int hashCode = -1;

    @Nullable RecyclerView recycler;
    @Nullable OfferAdapter<ViewFairSaleOffer> adapter;

    @Nullable View progressBar;
    @Nullable View clearBtn;
    @Nullable TextView categoryTxt;
    @Nullable TextView noItemsTxt;
    @Nullable View filterBar;
    @Nullable View categoryBar;
    @Nullable View mView;

    /**
     * Layout manager state saved in onPause and reapplied in loadModule after the adapter data has
     * been replaced.
     */
    @Nullable Parcelable scroll;
    /**
     * True only when the filters are first created; onResume clears it, so the manufacturer and
     * query page params are applied once.
     */
    boolean checkManufacturer;
    /**
     * The latest phrase search; cancelled when a newer phrase starts or on pause, and compared in
     * onFailure to tell a replaced call from the current one.
     */
    @Nullable private Call<SearchProductResponse> lastCall;

    /**
     * Ware ids from the params; when non-empty they decide the list contents in refreshAdapter.
     */
    ArrayList<String> whiteList;


    private OfferOnDemandViewModel model;
    OfferOnDemandView offerOnDemandView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.module_fair_offer, container, false);

        clearBtn = mView.findViewById(R.id.filter_clear_btn);
        categoryTxt = mView.findViewById(R.id.filter_category);
        noItemsTxt = mView.findViewById(R.id.offer_no_items);
        filterBar = mView.findViewById(R.id.filters_bar);
        categoryBar = mView.findViewById(R.id.category_bar);
        offerOnDemandView = mView.findViewById(R.id.offer_on_demand_view);
        progressBar = mView.findViewById(R.id.data_progress_bar);
        // On a re-created view the existing filters and their selections are kept, and the page
        // params are not applied again.
        if (filters == null) {
            filters = new FairOffersFilters(true);
            checkManufacturer = true;
        }
        whiteList = params.get(ArrayList.class, "whiteList");
        // The hash is taken once and kept, so filter events stay bound to this fragment
        filters.setHashCode(hashCode == -1 ? hashCode = hashCode() : hashCode);

        recycler = mView.findViewById(R.id.offer_recycler);
        recycler.addItemDecoration(new SimpleDividerDecorator(getContext(), R.drawable.divider_gray));
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));

        // Lets the adapter toggle the progress bar; the lambda returns null only to satisfy its
        // functional type.
        OfferUtilsProgress progress = new OfferUtilsProgress();
        progress.setShowProgress(show -> {
            showProgressBar(show);
            return null;
        });

        Object o = params().get("source");
        // Falls back to OFFER_FAIR when the param is missing or is not an OfferSource.
        OfferSource source = o instanceof OfferSource ? (OfferSource) o : OfferSource.OFFER_FAIR;

        adapter = new OfferAdapter<>(this, module, progress);
        adapter.setFair(true);
        adapter.setSource(source);

        recycler.setAdapter(adapter);
        recycler.addOnScrollListener(new HideSoftOnScroll(mView));

        // The dialogs receive the filters' hash, so the events they send pass the hash check in
        // applyFilters.
        mView.findViewById(R.id.search_filter_list_item_sort_by).setOnClickListener(view -> SortDialog.newInstance(filters.getHashCode(), filters.getSort(), true).show());
        mView.findViewById(R.id.search_filter_list_item_filter_by).setOnClickListener(view -> GenericFilterPage.newInstance(filters, true).show());
        mView.findViewById(R.id.search_filter_list_item_qr).setOnClickListener(view -> NavigationRequest.toPage(SpecialPage.FairQRScanner).go());
        mView.findViewById(R.id.search_filter_list_item_search).setOnClickListener(this::showSearch);
        // Clearing resets every filter and rebuilds the list at once, without waiting for an
        // event.
        clearBtn.setOnClickListener(view -> {
            filters.resetFully();
            refreshAdapter();
        });
        // The favourites template shows no filter or category bar.
        if (module.isTemplateOneOf(OfferModule.FAVOURITES)){
            UI.visible(mView.findViewById(R.id.filters_bar), false);
            UI.visible(mView.findViewById(R.id.category_bar), false);
        }

        offerOnDemand();
        // A fixed list of wares replaces filtering, so the filter bars are hidden
        if (whiteList != null && whiteList.size() > 0) {
            UI.visible(filterBar, false);
            UI.visible(categoryBar, false);
        }
        return mView;
    }

    private void showProgressBar(boolean show) {
        Ui.visible(progressBar, show);
    }

    private void showSearch(@Nullable View view) {
        FairBrowserSearchDialogFragment.newInstance(filters.getHashCode()).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        OfferUtils.prepareFairPromotionsInfo();

        // Each registration here is matched by an unregister in onPause, so a paused fragment gets
        // no filter, search or counter events.
        Event.Bus.register(IFilterable.class, this);
        Event.Bus.register(IFairSearch.class, this);
        Event.Bus.register(ProductCounterListener.class, this);
        if (checkManufacturer) {
            // Cleared before the params are read, so a later resume never reapplies them.
            checkManufacturer = false;

            String manufacturerId = (String) Page.param("manufacturerId");
            String manufacturerName = (String) Page.param("manufacturerName");
            String search = (String) Page.param("query");
            // A manufacturer id is turned into a name through the local offer view, limited to the
            // current contractor; with no matching row no manufacturer is selected. A name param
            // is used only when no id is given.
            if (Conditions.notNullOrEmpty(manufacturerId)) {
                ViewFairSaleOffer offer = SQLite.select().from(ViewFairSaleOffer.class)
                        .where(ViewFairSaleOffer_ViewTable.manufacturerId.eq(manufacturerId))
                        .and(ViewFairSaleOffer_ViewTable.contractorId.eq(DataSource.CONTRACTOR.get()))
                        .querySingle();

                if (offer != null) {
                    filters.getManufacturer().select(offer.getManufacturerName());
                }
            } else if (manufacturerName != null) {
                filters.getManufacturer().select(manufacturerName);
            }
            if (Conditions.notNullOrEmpty(search)) {
                // Goes through the phrase branch of applyFilters, which starts a REST search
                // instead of refreshing at once.
                applyFilters(filters.getHashCode(), new FairPhraseFilter(search), false);
            }
        }
        fetchModuleData(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        Event.Bus.unregister(IFilterable.class, this);
        Event.Bus.unregister(IFairSearch.class, this);
        Event.Bus.unregister(ProductCounterListener.class, this);

        // Retrofit reports a cancelled enqueued call through onFailure; this call is still
        // lastCall there, so the phrase is stored and the list rebuilt.
        if (lastCall != null) {
            lastCall.cancel();
        }
        if (recycler != null && recycler.getLayoutManager() != null) {
            scroll = recycler.getLayoutManager().onSaveInstanceState();
        }
        cancelProgressDialog();
        Tools.getReporter().onPagePauseReportEcommerceEvents();
    }

    /**
     * The field is cleared only after a successful dismiss; a failed dismiss is logged and the
     * reference kept.
     */
    private void cancelProgressDialog() {
        if (dialog != null) {
            try {
                dialog.dismiss();
                dialog = null;
            } catch (Exception e) {
                Log.exs(e);
            }
        }
    }

    @Override
    public void loadModule(@NonNull OfferModule module, @Nullable Exception error) {
        refreshAdapter();
        if (scroll != null && recycler != null && recycler.getLayoutManager() != null) {
            recycler.getLayoutManager().onRestoreInstanceState(scroll);
        }
    }


    private void refreshAdapter() {
        // Both can be null before onCreateView has run.
        if (adapter == null || filters == null) return;
        if (categoryTxt != null) {
            List<String> filteringNames = filters.getFilteringNames();
            // With no active filters the category text reads as all categories and the clear
            // button is hidden.
            if (filteringNames.size() == 0) {
                categoryTxt.setText(R.string.page_filter_category_all);
                clearBtn.setVisibility(View.GONE);
            } else {
                categoryTxt.setText(TextUtils.join(", ", filteringNames));
                clearBtn.setVisibility(View.VISIBLE);
            }
        }
        // A non-empty whitelist takes the offers whose wareId is in it and ignores the filters;
        // for example, ids A and B show only those two wares.
        if (whiteList != null && whiteList.size() > 0) {
            adapter.setData(SQLite.select()
                    .from(ViewFairSaleOffer.class)
                    .where(ViewFairSaleOffer_ViewTable.wareId.in(whiteList))
                    .queryList());
        } else {
            adapter.setData(filters.filterElements());
        }
        // Favourites keep their own source however the adapter was set up in onCreateView.
        if (module.isTemplateOneOf(OfferModule.FAVOURITES)) {
            adapter.setSource(OfferSource.FAVOURITES);
        }
        // Only the favourites template and template 31301 swap the list for a message when empty;
        // with other templates the views stay as they were.
        if (adapter.getItemCount() == 0) {
            if (module.isTemplateOneOf(OfferModule.FAVOURITES)) {
                recycler.setVisibility(View.GONE);
                noItemsTxt.setVisibility(View.VISIBLE);
                noItemsTxt.setText(R.string.module_offer_no_favourite_products);
            } else if (module.isTemplateOneOf(31301)) {
                recycler.setVisibility(View.GONE);
                noItemsTxt.setVisibility(View.VISIBLE);
                noItemsTxt.setText(R.string.module_offer_no_products_in_offer);
            }
        } else {
            recycler.setVisibility(View.VISIBLE);
            noItemsTxt.setVisibility(View.GONE);
        }
    }

    @Override
    public void applyFilters(int hash, @NonNull BaseFilter<?> filter, boolean doNotRefreshFragment) {
        // Events carrying another instance's hash are ignored, so dialogs opened from a different
        // fragment do not change these filters.
        if (hash != filters.getHashCode()) return;

        if (filter instanceof FairPhraseFilter) {
            // A phrase equal to the current one starts no new search.
            if (filters.getPhraseFilter() == null || !filters.getPhraseFilter().equals(filter)) {
                fetchFiltersForPhrase((FairPhraseFilter) filter);
            }
        } else {
            // doNotRefreshFragment lets the caller set several filters before a single rebuild.
            filters.setByType(filter);
            if (!doNotRefreshFragment)
                refreshAdapter();
        }
    }

    @Override
    public void shouldCancelFilterDialog(CancellationToken act) {
        // Reopens the search dialog and cancels the token the caller passed in.
        showSearch(null);
        act.cancel();
    }

    public void fetchFiltersForPhrase(@NonNull FairPhraseFilter phraseFilter) {
        // Only one search runs at a time: the previous call and its dialog are dropped before the
        // new ones start.
        if (lastCall != null)
            lastCall.cancel();
        cancelProgressDialog();
        dialog = ProgressDialog.show(Tools.getContext(), null, "Pobieranie", true, false);

        lastCall = Rest.apiMain().getProductsForPhraseNew(phraseFilter.getSingleSelected(), null, 0, 50, true, null);
        lastCall.enqueue(new Callback<SearchProductResponse>() {

            @Override
            public void onResponse(@NonNull Call<SearchProductResponse> call, @NonNull Response<SearchProductResponse> response) {
                // Any unsuccessful status, missing body, unsuccessful flag or missing product list
                // goes down the failure path.
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()
                        && response.body().getData() != null && response.body().getData().getProducts() != null) {

                    // Results from an earlier phrase share the same hash, so they are removed
                    // before the new products are saved and cannot mix with them.
                    SearchSubResults.clear(FairOffersFilters.hashSearch);
                    Data data = response.body().getData();
                    data.setHash(FairOffersFilters.hashSearch);
                    DB.saveInDbAsSingleColumn(SearchSubResults.class,
                                        data.getProducts(),
                                        false);

                    // The filters and views are changed on the UI thread, because Retrofit may
                    // deliver this callback on another thread.
                    IM.onUi().execute(() -> {
                        filters.setPhraseFilter(phraseFilter);
                        refreshAdapter();
                        cancelProgressDialog();
                    });
                } else {
                    // This call was not cancelled, so onFailure goes on to store the phrase and
                    // rebuild the list.
                    onFailure(call, new Exception());
                }
            }

            @Override
            public void onFailure(@NonNull Call<SearchProductResponse> call, @NonNull Throwable t) {
                // A call that a newer phrase replaced leaves the newer request and its dialog alone.
                if (call.isCanceled() && call != lastCall) return;
                // Here the phrase is stored on the callback thread, and only the view work is
                // posted to the UI thread.
                filters.setPhraseFilter(phraseFilter);
                IM.onUi().execute(() -> {
                    refreshAdapter();
                    cancelProgressDialog();
                });
            }
        });
    }

    @Override
    public void countChanged(ProductCounterView view, double newCount, double oldCount) {

    }


    private void offerOnDemand() {
        // The ViewModel is scoped to the activity, so its state is shared with other fragments
        // there; observing with the view lifecycle owner stops updates once this view is
        // destroyed.
        model = new ViewModelProvider(requireActivity()).get(OfferOnDemandViewModel.class);
        model.getOfferOnDemandViewState().observe(getViewLifecycleOwner(), state -> {
            if (state != null) {
                state.isVisibleOnUiState();
            }
            // A null state is still passed on to the view; only the visibility call above is
            // skipped for it.
            if (offerOnDemandView != null) offerOnDemandView.refreshState(state);
        });
    }

}
