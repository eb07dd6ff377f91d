/*
 * Row layout depends on a mode set through setViewType. PREVIEW_ORDER inflates
 * item_list_preview_order into PreviewToOrder holders, and PREVIEW_VIEW inflates item_list_preview
 * into PreviewOrder holders. The row count is fixed at five and binding does nothing, so rows show
 * the layouts' own contents. setViewType also copies the mode into a static field, read through
 * getViewType, that every instance shares.
 */
package com.mivivik.library.Pages.OrderPage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Custom.view.product_counter_view.ProductCounterView;
import com.mivivik.library.R;

/**
 * One mode per adapter, not a per-item view type, chooses which layout every row uses.
 */
public class PreviewOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int PREVIEW_ORDER = 0;
    public static final int PREVIEW_VIEW = 1;
    /**
     * Static, so it is shared by all instances, and the last setViewType call on any adapter
     * decides its value. It starts at 0, the value of PREVIEW_ORDER.
     */
    private static int VIEW_TYPE;
    /**
     * Per-instance mode, and this field, not the static one, drives onCreateViewHolder.
     */
    private int viewMode = PREVIEW_ORDER;



    /**
     * Any int is accepted and the method returns this for chaining. After setViewType(1), newly
     * created rows get PreviewOrder holders, while rows that already exist keep their holders,
     * because getItemViewType stays the same.
     */
    public PreviewOrderAdapter setViewType(int viewType){
        VIEW_TYPE = viewType;
        viewMode = viewType;
        notifyDataSetChanged();
        return this;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType parameter is ignored and this adapter's mode decides the holder class.
        switch (viewMode) {
            case PREVIEW_ORDER:
                // Takes the inflater from the parent's context so the row uses that context's
                // theme.
                LayoutInflater previewToOrderInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // attachToRoot is false because RecyclerView adds the row to itself.
                View previewToOrderView = previewToOrderInflater.inflate(R.layout.item_list_preview_order, parent,false);
                return new PreviewToOrder(previewToOrderView);
            case PREVIEW_VIEW:
                LayoutInflater previewInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View previewView = previewInflater.inflate(R.layout.item_list_preview, parent,false);
                return new PreviewOrder(previewView);
            default:
                // Any mode other than the two constants returns null, which RecyclerView does not
                // accept as a holder, so setViewType should only be given PREVIEW_ORDER or
                // PREVIEW_VIEW.
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * Returns the static value, which may have been set by another adapter instance.
     */
    public static int getViewType(){
        return VIEW_TYPE;
    }


    @Override
    public int getItemCount() {
        // Always five rows, with no data behind them.
        return 5;
    }

    class PreviewToOrder extends RecyclerView.ViewHolder  {

        private TextView productName;
        private TextView productPrice;
        private ProductCounterView productCounterView;

        public PreviewToOrder(View itemView) {
            super(itemView);
            productName = (TextView) itemView.findViewById(R.id.item_list_preview_order_name);
            productPrice = (TextView) itemView.findViewById(R.id.item_list_preview_order_price);
            productCounterView = (ProductCounterView) itemView.findViewById(R.id.item_list_preview_order_counter_view);
            // The green colors and the disabled state are applied once when the holder is created,
            // so a recycled row keeps them without rebinding.
            productCounterView.setColorsGreen();
            productCounterView.setEnabled(false);


        }
    }



    /**
     * Holder for PREVIEW_VIEW rows, which caches the number, name, article count and price views
     * from item_list_preview.
     */
    class PreviewOrder extends RecyclerView.ViewHolder {
        private TextView orderNumber;
        private TextView orderProductName;
        private TextView orderProductArtsNumber;
        private TextView orderPriceArt;
        private TextView orderPrice;

        public PreviewOrder(View itemView) {
            super(itemView);
            orderNumber = (TextView) itemView.findViewById(R.id.item_list_preview_number);
            orderProductName = (TextView) itemView.findViewById(R.id.item_list_preview_name);
            orderProductArtsNumber = (TextView) itemView.findViewById(R.id.item_list_preview_arts_number);
            orderPriceArt = (TextView) itemView.findViewById(R.id.item_list_preview_price_art);
            orderPrice = (TextView) itemView.findViewById(R.id.item_list_preview_price);
        }
    }
}
