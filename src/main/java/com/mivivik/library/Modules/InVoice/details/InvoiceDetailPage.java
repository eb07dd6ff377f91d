/*
 * Detail screen for one invoice. It builds a divided vertical list around the detail adapter and
 * requests module data on every resume. When the module loads, it queries the stored offer view
 * for rows whose invoice id equals getCallerSid(), gives them to the adapter, and shows a no-data
 * label when none match. The list also gets a HideSoftOnScroll listener built from the root view.
 */
package com.mivivik.library.Modules.InVoice.details;

import android.os.Bundle;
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
import com.mivivik.library.DataSources.models.stored.ViewInvoiceOffersModel;
import com.mivivik.library.DataSources.models.stored.ViewInvoiceOffersModel_ViewTable;
import com.mivivik.library.Modules.InVoice.InVoiceModule;
import com.mivivik.library.R;
import com.mivivik.library.Utility.animation.HideSoftOnScroll;
import com.raizlabs.android.dbflow.sql.language.SQLite;

public class InvoiceDetailPage extends BaseModuleFragment<InVoiceModule> {

    private InvoiceDetailAdapter adapter;
    private RecyclerView recyclerView;
    private TextView noData;

    public static InvoiceDetailPage newInstance() {

        return new InvoiceDetailPage();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_invoice_detail, container, false);

        findViews(view);

        // The adapter exists only after this point, and refreshAdapter returns early while it is
        // null, so loads that arrive before the view is built are ignored.
        adapter = new InvoiceDetailAdapter(this, module);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SimpleDividerDecorator(getContext(),
                R.drawable.divider_light_gray));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.addOnScrollListener(new HideSoftOnScroll(view));

        return view;
    }

    private void findViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.page_invoice_detail_list);
        noData = (TextView) view.findViewById(R.id.page_invoice_details_no_data);

    }


    @Override
    public void onResume() {
        super.onResume();
        // Data is requested on every resume, so the rows are rebuilt each time the page comes
        // back.
        fetchModuleData(true);
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void loadModule(InVoiceModule module, Exception e) {
        refreshAdapter();
    }


    private void refreshAdapter() {
        if (adapter == null) {
            return;
        }
        // DBFlow's flowQueryList returns a list backed by this query. Only rows whose invoice_id
        // equals the caller sid reach the adapter.
        adapter.setData(
                SQLite.select()
                        .from(ViewInvoiceOffersModel.class)
                        .where(ViewInvoiceOffersModel_ViewTable.invoice_id.eq(getCallerSid()))
                        .flowQueryList()
        );

        // Runs after setData so the item count reflects the new rows.
        setNoDataTextVisibility();
    }

    private void setNoDataTextVisibility() {
        // An empty result shows the label. The list itself stays attached, just empty.
        if (adapter.getItemCount() == 0) {
            noData.setVisibility(View.VISIBLE);
        } else noData.setVisibility(View.GONE);
    }

}
