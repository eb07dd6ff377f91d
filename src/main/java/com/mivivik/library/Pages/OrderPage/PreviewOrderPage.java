/*
 * Order preview page. It inflates its layout with the menu, looks up its views, and shows a list
 * backed by a PreviewOrderAdapter that starts in PREVIEW_ORDER mode. Tapping the send-order button
 * switches the adapter to PREVIEW_VIEW, hides the footer bar and reattaches the adapter so every
 * row is rebuilt in the new layout. findViews must run before the list is set up, because it fills
 * the fields used there.
 */
package com.mivivik.library.Pages.OrderPage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.Custom.adapter.SimpleDividerDecorator;
import com.mivivik.library.Pages.OrderPage.adapter.PreviewOrderAdapter;
import com.mivivik.library.R;

public class PreviewOrderPage extends BasePageFragment {

    private RecyclerView recyclerView;
    private PreviewOrderAdapter adapter;
    private RelativeLayout footBar;
    private Button sendOrder;
    private ImageButton filter;
    private ImageButton sort;
    private TextView category;

    public PreviewOrderPage() {
    }

    public static PreviewOrderPage newInstance() { return new PreviewOrderPage();}



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated through the base page's inflateWithMenu helper instead of calling the inflater
        // directly.
        View view = inflateWithMenu(inflater, container, R.layout.page_preview_order, true);
        // Fills every view field, and the list setup and click wiring below dereference them.
        findViews(view);
        // A new PreviewOrderAdapter starts in PREVIEW_ORDER.
        adapter = new PreviewOrderAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SimpleDividerDecorator(getContext(), R.drawable.divider_gray));
        recyclerView.setAdapter(adapter);


        sendOrder.setOnClickListener(v-> {
            // setViewType already calls notifyDataSetChanged. However, every row reports the same
            // view type, so RecyclerView would rebind existing holders of the old layout instead
            // of creating new ones.
            adapter.setViewType(PreviewOrderAdapter.PREVIEW_VIEW);
            // GONE hides the footer and frees the space it took in the layout.
            footBar.setVisibility(View.GONE);
            // Setting the adapter again, even the same one, discards the cached holders, so each
            // row is created anew by onCreateViewHolder in the new mode.
            recyclerView.setAdapter(adapter);
        });

        return view;
    }

    /**
     * Each cast assumes the view under that id in page_preview_order has the matching widget type.
     */
    private void findViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.page_preview_list);
        sendOrder = (Button) view.findViewById(R.id.page_preview_order_send_order);
        footBar = (RelativeLayout) view.findViewById(R.id.page_preview_order_foot_bar);
        filter = (ImageButton) view.findViewById(R.id.page_preview_filter);
        sort = (ImageButton) view.findViewById(R.id.page_preview_sort);
        category = (TextView) view.findViewById(R.id.page_preview_category);
    }
}
