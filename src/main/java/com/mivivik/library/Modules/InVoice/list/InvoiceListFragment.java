/*
 * Invoice list screen that shows the invoices supplied by an InvoiceFilters object in a divided
 * vertical list. The list is rebuilt when the module loads and when the filters report a change.
 * Each rebuild rebinds a filter bar whose action opens the type filters. The layout manager's
 * state is saved on pause and restored after the next load. Once a state has been saved, the
 * existing adapter is reused when the view is recreated. The sort and category controls of the
 * filter layout are hidden.
 */
package com.mivivik.library.Modules.InVoice.list;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Custom.adapter.SimpleDividerDecorator;
import com.mivivik.library.Modules.InVoice.InVoiceModule;
import com.mivivik.library.R;
import com.mivivik.library.Utility.animation.HideSoftOnScroll;
import com.mivivik.library.Utility.filtering.v2.presentation.binder.FilterAdapterUtils;
import com.mivivik.library.Utility.filtering.v2.presentation.binder.FilterBarActions;
import com.mivivik.library.Utility.filtering.v2.presentation.binder.FilteringNames;
import com.inverce.mod.core.IM;

import kotlin.Unit;

public class InvoiceListFragment extends BaseModuleFragment<InVoiceModule> {

    private InvoiceAdapter invoiceAdapter;
    private RecyclerView recyclerView;
    private TextView noData;
    /**
     * Layout manager state saved in onPause. It stays null until the first pause, which is also
     * what decides whether a new adapter is built.
     */
    private Parcelable scroll = null;
    View rootView;

    private InvoiceFilters filters;

    public static InvoiceListFragment newInstance() {

        return new InvoiceListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.page_invoice_list, container, false);
        // Created only once per fragment instance, so chosen filters carry over when the view is
        // rebuilt.
        if (filters == null) filters = new InvoiceFilters();

        recyclerView = rootView.findViewById(R.id.page_invoice_list);
        noData = rootView.findViewById(R.id.invoice_list_fragment_no_data);
        // A new adapter is made only while no state is saved. After a pause the old adapter and
        // its data are kept, so the restored position still points at the same rows.
        if (scroll == null) {
            invoiceAdapter = new InvoiceAdapter(this, module);
        }

        rootView.findViewById(R.id.search_filter_list_item_sort_by).setVisibility(View.GONE);
        rootView.findViewById(R.id.search_filter_list_item_category).setVisibility(View.GONE);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SimpleDividerDecorator(getContext(), R.drawable.divider_gray));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(invoiceAdapter);

        recyclerView.addOnScrollListener(new HideSoftOnScroll(rootView));

        // The refresh is posted through IM.onUi rather than run inline. Returning Unit.INSTANCE
        // lets the Java lambda satisfy the Kotlin function type.
        filters.setOnChanged(() -> {
            IM.onUi().execute(this::refreshAdapter);
            return Unit.INSTANCE;
        });


        // Runs before any load, so a fresh, empty adapter shows the no-data label at once.
        setNoDataTextVisibility();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchModuleData(true);
    }

    @Override
    public void loadModule(InVoiceModule module, Exception e) {
        // The exception is ignored. Data is set first and the saved position restored afterwards,
        // so the position lands on rows that exist.
        refreshAdapter();
        if (scroll != null && recyclerView != null && recyclerView.getLayoutManager() != null) {
            recyclerView.getLayoutManager().onRestoreInstanceState(scroll);
        }
    }

    void refreshAdapter() {
        // filters.elements() supplies the filtered invoices. The filter bar is rebound on every
        // refresh so its names follow the current filters.
        invoiceAdapter.setData(filters.elements());
        setNoDataTextVisibility();

        FilterAdapterUtils.INSTANCE.bind(rootView, new FilterBarActions(() -> {
            filters.showTypeFilters();
            return Unit.INSTANCE;
        }), new FilteringNames(filters));
    }

    private void setNoDataTextVisibility() {
        if (invoiceAdapter.getItemCount() == 0) {
            noData.setVisibility(View.VISIBLE);
        } else noData.setVisibility(View.GONE);
    }


    @Override
    public void onPause() {
        super.onPause();
        if (recyclerView != null && recyclerView.getLayoutManager() != null) {
            // Applied in loadModule after the next fetch, once the adapter again has data.
            scroll = recyclerView.getLayoutManager().onSaveInstanceState();
        }
    }

}
