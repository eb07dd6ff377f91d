/*
 * Common base for search presenters: subclasses supply the adapter and react to query changes,
 * while this class wires a RecyclerView and reports results. initWithRecycler clears old scroll
 * listeners, installs a linear layout without predictive animations, prepares OfferAdapter
 * instances, sets the adapter and registers one observer that forwards the item count to
 * onNewCount. onDataFetched forwards success and query origin to the callback set by
 * setOnDataFetched; both setters return this for chaining. Each instance owns its own
 * SearchRepository.
 */
package com.mivivik.library.Pages.SearchPage.presenters;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.DataSources.models.stored.ViewOffersModel;
import com.mivivik.library.DataSources.utils.OfferUtilsProgress;
import com.mivivik.library.Modules.Offer.normal.OfferAdapter;
import com.mivivik.library.Pages.SearchPage.IConsumerTwo;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.functional.IConsumer;

import java.util.List;

public abstract class SearchPresenter {

    protected IConsumer<Integer> onNewCount;
    protected SearchRepository repository;
    protected IConsumerTwo<Boolean, Boolean> onDataFetched;

    /**
     * Only onChanged, which notifyDataSetChanged fires, is overridden; range updates such as
     * DiffUtil dispatches do not report a new count.
     */
    private RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            if (onNewCount != null && getAdapter() != null) {
                onNewCount.accept(getAdapter().getItemCount());
            }
        }
    };

    public SearchPresenter() {
        repository = new SearchRepository();
    }

    public abstract RecyclerView.Adapter getAdapter();

    public abstract void onQueryChanged(CharSequence query, String category);

    public void initWithRecycler(RecyclerView view) {
        initWithRecycler(view, null);
    }

    public void initWithRecycler(RecyclerView view, OfferUtilsProgress progress) {
        // Clears earlier scroll listeners so subclasses that add theirs after calling this do not
        // stack duplicates.
        view.clearOnScrollListeners();
        view.setLayoutManager(new LinearLayoutManager(IM.context()) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                // Predictive item animations are turned off for this layout manager.
                return false;
            }
        });

        RecyclerView.Adapter adapter = getAdapter();
        // Only an OfferAdapter gets the progress object and the recycler; other adapters are set
        // as they are.
        if (adapter instanceof OfferAdapter) {
            if (progress != null) {
                ((OfferAdapter) adapter).setOfferUtilsProgress(progress);
            }
            ((OfferAdapter) adapter).initWithRecycler(view);
        }
        view.setAdapter(adapter);

        if (observer != null) {
            // Unregistering an observer that is not registered throws IllegalStateException, which
            // is swallowed so repeated init calls end with a single registration.
            try {adapter.unregisterAdapterDataObserver(observer);} catch (Exception e) {}
        }

        adapter.registerAdapterDataObserver(observer);
    }

    protected void onDataFetched(boolean success, boolean queryNotFromHistory) {
        if (onDataFetched != null) {
            onDataFetched.accept(success, queryNotFromHistory);
        }
    }

    public SearchPresenter setOnNewCount(IConsumer<Integer> onNewCount) {
        this.onNewCount = onNewCount;
        return this;
    }

    public SearchPresenter setOnDataFetched(IConsumerTwo<Boolean, Boolean> onDataFetched) {
        this.onDataFetched = onDataFetched;
        return this;
    }

    /**
     * Lists given to non-OfferAdapter adapters are ignored.
     */
    public void setAdapterData(List<ViewOffersModel> list) {
        RecyclerView.Adapter adapter = getAdapter();
        if (adapter instanceof OfferAdapter) {
            ((OfferAdapter) adapter).setData(list);
            adapter.notifyDataSetChanged();
        }
    }
}
