/*
 * Searches products by phrase through the main API, with paging driven by an endless scroll
 * listener. Each response's products are stored as SearchSubResults under this presenter's hash;
 * the list shown is then read back from the database by joining offers for the current contractor
 * with those rows, ordered by searchRawId and capped at searchResultLimit. Rows go to the adapter
 * on the UI thread together with a map built from all stored rows for the hash, and onDataFetched
 * reports the outcome. The one-argument constructor sets up shopping-list search (mode 3,
 * ShoppingListProductSearchAdapter, cap 20, deleteOld true) and the two-argument one sets up full
 * search (mode 1, SearchAdapter, cap 1000, deleteOld false).
 */
package com.mivivik.library.Pages.SearchPage.presenters;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Custom.recycler.EndlessRecyclerViewScrollListener;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.rest.searchProduct.Data;
import com.mivivik.library.DataSources.models.rest.searchProduct.SearchProductResponse;
import com.mivivik.library.DataSources.models.stored.SearchSubResults;
import com.mivivik.library.DataSources.models.stored.SearchSubResults_Table;
import com.mivivik.library.DataSources.models.stored.ViewOffersModel;
import com.mivivik.library.DataSources.models.stored.ViewOffersModel_ViewTable;
import com.mivivik.library.DataSources.sources.DB;
import com.mivivik.library.DataSources.utils.OfferUtilsProgress;
import com.mivivik.library.Pages.Filtering.models.base.common.sort.SortBy;
import com.mivivik.library.Pages.SearchPage.OzSearchKt;
import com.mivivik.library.Pages.SearchPage.adapter.ISearchAdapter;
import com.mivivik.library.Pages.SearchPage.adapter.SearchAdapter;
import com.mivivik.library.Pages.SearchPage.adapter.ShoppingListProductSearchAdapter;
import com.mivivik.library.Rest.Rest;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Log;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AutoCompleteResultPresenter extends SearchPresenter implements Callback<SearchProductResponse> {

    private ISearchAdapter adapter;
    private Call<SearchProductResponse> lastCall;
    private EndlessRecyclerViewScrollListener listener;
    /**
     * Passed to DB.saveInDbAsSingleColumn with each save, and when true every request starts at
     * offset 0.
     */
    private boolean deleteOld;
    /**
     * Key under which this presenter's results are stored and read back, so searches with
     * different hashes keep separate rows.
     */
    private String hash;
    private SortBy sort;
    private int searchMode, searchResultLimit;
    /**
     * Starts empty so the first onQueryChanged compares against "".
     */
    private String query = "";
    private String category = null;

    public AutoCompleteResultPresenter(String hash) {
        this.hash = hash;
        this.sort = null;
        this.searchMode = 3;
        this.adapter = new ShoppingListProductSearchAdapter();
        this.searchResultLimit = 20;
        this.deleteOld = true;
    }

    public AutoCompleteResultPresenter(String hash, SortBy slug) {
        this.searchMode = 1;
        this.hash = hash;
        this.sort = slug;
        this.adapter = new SearchAdapter();
        this.searchResultLimit = 1000;
        this.deleteOld = false;
    }

    @Override
    public void initWithRecycler(RecyclerView view, OfferUtilsProgress progress) {
        super.initWithRecycler(view, progress);
        addEndlessScrollListener(view);
    }

    @Override
    public void initWithRecycler(RecyclerView view) {
        super.initWithRecycler(view);
        addEndlessScrollListener(view);
    }

    /**
     * Created once and re-added on each init; the base initWithRecycler clears scroll listeners
     * first, so calling super before this keeps a single copy attached.
     */
    void addEndlessScrollListener(RecyclerView view) {
        if (listener == null) {
            // Page callbacks go to onLoadMore; 30 is passed as the listener's third argument.
            listener = new EndlessRecyclerViewScrollListener(view.getLayoutManager(), this::onLoadMore, 30);
        }
        view.addOnScrollListener(listener);
    }

    int callCount, callPage, callItemsCount;
    private void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        Log.w("OnLoadMore", "" + page + " " + totalItemsCount);
        // page and total both 0 means a fresh query, so the scroll listener's state is reset and
        // paging starts over.
        if (page == totalItemsCount && page == 0 && listener != null) {
            listener.resetState();
        }

        callPage = page;
        // Offset sent to the API: always 0 in shopping-list mode, else the items already loaded,
        // e.g. 50 rows shown gives offset 50.
        callItemsCount = this.deleteOld ? 0 : totalItemsCount;
        // Page size is 20 in mode 3 and 50 in full search; the 1000 cap only limits the local
        // read-back.
        final int searchLimit = this.searchMode == 3 ? this.searchResultLimit : 50;

        // lastCall is overwritten, so only the newest request can be cancelled by onQueryChanged.
        lastCall = Rest.apiMain().getProductsForPhraseNew(query, sort, callItemsCount, searchLimit, false, category);
        lastCall.enqueue(this);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return (RecyclerView.Adapter) adapter;
    }

    @Override
    public void onQueryChanged(CharSequence charSequence, String category) {
        if (lastCall != null) {
            lastCall.cancel();
        }

        this.category = category;
        // An unchanged query (e.g. only the category changed) requests from the current item
        // count, so 40 rows shown gives offset 40 in full search; a new query restarts at 0 and
        // resets paging.
        if (query.equals(String.valueOf(charSequence))) {
            onLoadMore(0, getAdapter().getItemCount(), null);
        } else {
            query = String.valueOf(charSequence);
            onLoadMore(0, 0, null);
        }
    }

    @Override
    public void onResponse(Call<SearchProductResponse> call, Response<SearchProductResponse> response) {
        // Needs a successful status, a body whose success flag is set, data, and a non-null full
        // products list; anything else reports failure.
        if (response.isSuccessful() && response.body() != null && response.body().isSuccess() &&
                response.body().getData() != null && response.body().getData().getProductsFull() != null) {

            Data data = response.body().getData();
            data.setHash(hash);

            // Products are saved before the read-back, so the join below sees the new rows.
            DB.saveInDbAsSingleColumn(SearchSubResults.class, data.getProducts(), deleteOld);
            List<ViewOffersModel> queryResult = createSearchQuery();
            // The database read happens on the callback thread; only the adapter update is posted
            // to the UI thread.
            IM.onUi().execute(() -> adapter.setData(queryResult, searchMode, OzSearchKt.mapToOzSearchMap(queryResult, getOz())));

            // Reported as a success only when the read-back returned at least one row; the second
            // flag marks the query as not from history.
            onDataFetched(queryResult.size() > 0, true);
        } else {
            onDataFetched(false, false);
        }
    }

    /**
     * Full rebind, so every visible row is redrawn and re-queried.
     */
    public void refreshCartCount() {
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Inner join keeps only offers whose wareId has a stored result under this hash and matches
     * DataSource.CONTRACTOR; ascending searchRawId keeps rows in stored order.
     */
    private List<ViewOffersModel> createSearchQuery() {
        return SQLite.select()
                .from(ViewOffersModel.class).as("O")
                .innerJoin(SearchSubResults.class).as("S")
                .on(DB.on("O", ViewOffersModel_ViewTable.wareId).eq(DB.on("S", SearchSubResults_Table.searchWareId)))
                .where(ViewOffersModel_ViewTable.contractorId.eq(DataSource.CONTRACTOR.get()))
                .and(SearchSubResults_Table.searchHash.eq(hash))
                .orderBy(DB.on("S", SearchSubResults_Table.searchRawId), true)
                .limit(searchResultLimit)
                .queryList();
    }

    /**
     * All stored rows for the hash, unfiltered by contractor, used to build the adapter's map.
     */
    private List<SearchSubResults> getOz() {
        return SQLite.select()
                .from(SearchSubResults.class).as("S")
                .where(SearchSubResults_Table.searchHash.eq(hash))
                .queryList();
    }

    /**
     * Network errors and cancelled calls alike report failure.
     */
    @Override
    public void onFailure(Call<SearchProductResponse> call, Throwable throwable) {
        onDataFetched(false, false);
    }

}
