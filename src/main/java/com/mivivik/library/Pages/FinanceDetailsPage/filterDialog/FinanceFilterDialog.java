/*
 * Full-screen dialog that lets the user edit a FinanceFilter and then passes the result on over
 * the event bus. The filter arrives wrapped through Parceler in the fragment arguments and is
 * unwrapped in onCreate. A FinanceDetailsFiltersAdapter is built from the filter's filters(), and
 * each change in that list calls back into onFilterItemChanged, which refreshes the count on the
 * accept button. Pressing accept sets a flag before dismissing, and onDismiss posts the filter
 * only when that flag is set.
 */
package com.mivivik.library.Pages.FinanceDetailsPage.filterDialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.dialogs.AppLibFullScreenDialogFragment;
import com.mivivik.library.Modules.NavigationBar.in_app.TopBar;
import com.mivivik.library.Pages.FinanceDetailsPage.FinanceFilterEvent;
import com.mivivik.library.R;
import com.inverce.mod.events.Event;

import org.parceler.Parcels;

public class FinanceFilterDialog extends AppLibFullScreenDialogFragment implements FinanceDetailsFiltersAdapter.FilterChangeListener {

    /**
     * Single argument key; newInstance stores the wrapped filter under it and onCreate reads it
     * back.
     */
    private static final String KEY_BUNDLE = "key";

    private TopBar topBar;
    private Button acceptFilterButton;
    private RecyclerView recycler;
    private FinanceDetailsFiltersAdapter adapter;
    private FinanceFilter financeFilter;
    /**
     * Set only by the accept button; onDismiss checks it, so closing the dialog any other way
     * posts nothing.
     */
    private boolean fireOnFilteringEvent = false;

    /**
     * Wraps the filter with Parceler so it can live in the fragment arguments; creating the dialog
     * without this leaves onCreate to fall back to a new FinanceFilter(false).
     */
    public static FinanceFilterDialog newInstance(FinanceFilter financeFilter) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_BUNDLE, Parcels.wrap(financeFilter));

        FinanceFilterDialog dialog = new FinanceFilterDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            financeFilter = Parcels.unwrap(getArguments().getParcelable(KEY_BUNDLE));
        }
        
        // Covers a missing argument bundle or a null wrapped value, so the view setup below always
        // has a filter to read.
        if (financeFilter == null) {
            financeFilter = new FinanceFilter(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter.setOnChangeListener(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View inflate = inflater.inflate(R.layout.page_finance_filter, container, false);
        // Order matters: findViews assigns the views used by the next calls, setupRecycler creates
        // the adapter that setListeners registers on, and updateFilteringInfo writes to the accept
        // button.
        findViews(inflate);
        setupRecycler();
        setListeners();
        updateFilteringInfo();

        topBar.setOnClearListener(v -> resetFilter());
        acceptFilterButton.setOnClickListener(v -> {
            // The flag is set before dismiss() so it is already true when onDismiss runs.
            fireOnFilteringEvent = true;
            dismiss();
        });
        return inflate;
    }

    private void findViews(View inflate) {
        topBar = inflate.findViewById(R.id.page_finance_filter_top_bar);
        acceptFilterButton = inflate.findViewById(R.id.page_finance_filter_accept);
        recycler = inflate.findViewById(R.id.page_finance_filter_recycler);
    }

    private void resetFilter() {
        // Clears the filter, refreshes the button count, then rebinds every row so the list shows
        // the cleared state.
        financeFilter.clearFilters();
        updateFilteringInfo();
        adapter.notifyDataSetChanged();
    }

    private void updateFilteringInfo() {
        // The size from getFilteredListSize is formatted into the sort_show string, so the button
        // shows the count for the current selection.
        int size = financeFilter.getFilteredListSize();
        String text = getString(R.string.sort_show, size);
        acceptFilterButton.setText(text);
    }

    private void setupRecycler() {
        adapter = new FinanceDetailsFiltersAdapter(financeFilter.filters(), this);
        // Both the document type and bill type groups start expanded.
        adapter.expandFilter(financeFilter.getItemDocumentType());
        adapter.expandFilter(financeFilter.getBillType());
        recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext()));
        recycler.setAdapter(adapter);
    }

    private void setListeners() {
        adapter.setOnChangeListener(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Posts only after an accept press, handing listeners the edited filter.
        if (fireOnFilteringEvent) {
            Event.Bus.post(FinanceFilterEvent.class).onFilter(financeFilter);
        }
    }

    @Override
    public void onFilterItemChanged() {
        updateFilteringInfo();
    }

}
