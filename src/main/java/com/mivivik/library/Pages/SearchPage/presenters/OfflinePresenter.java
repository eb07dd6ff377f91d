/*
 * Searches offers locally through the repository. An empty query shows the last searches at once
 * in mode 2; any other text is queried on a background thread up to searchLimit rows, then shown
 * in mode 1 on the UI thread and reported through onDataFetched.
 */
package com.mivivik.library.Pages.SearchPage.presenters;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.DataSources.models.stored.ViewOffersModel;
import com.mivivik.library.Pages.SearchPage.adapter.ISearchAdapter;
import com.mivivik.library.Pages.SearchPage.adapter.SearchAdapter;
import com.inverce.mod.core.IM;

import java.util.List;

public class OfflinePresenter extends SearchPresenter {
    /**
     * Cap used by the no-argument constructor, which also creates a SearchAdapter.
     */
    private static final int DEFAULT_SEARCH_LIMIT = 1000;
    protected ISearchAdapter adapter;
    private int searchLimit;

    public OfflinePresenter(boolean shoppingListSearch) {
        searchLimit = 20;
    }

    public OfflinePresenter() {
        adapter = new SearchAdapter();
        searchLimit = DEFAULT_SEARCH_LIMIT;
    }

    @Override
    public void onQueryChanged(CharSequence charSequence, String category) {
        final String query = charSequence.toString();
        // Last searches are fetched on the calling thread and do not trigger onDataFetched.
        if (charSequence.length() == 0) {
            adapter.setData(repository.fetchLastSearches(), 2);
        } else {
            IM.onBg().execute(() -> {
                List<ViewOffersModel> offers = repository.createSearchQuery(query, searchLimit);

                IM.onUi().execute(() -> adapter.setData(offers, 1));
                // Runs on the background thread, so the onDataFetched callback is not on the UI
                // thread.
                onDataFetched(offers.size() > 0, true);
            });
        }
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return (RecyclerView.Adapter) adapter;
    }


    /**
     * Full rebind so every visible row is redrawn.
     */
    public void refreshCartCount() {
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }
}
