/*
 * Shows the line items of one invoice in a recycler list, with the data list held by the base
 * adapter and filled by the detail page. Each row inflates the detail item layout once.
 * onBindViewHolder copies one item's ware id, count, net and gross amounts, and ware name into the
 * holder's cached text views.
 */
package com.mivivik.library.Modules.InVoice.details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Custom.adapter.RecyclerViewAdapter;
import com.mivivik.library.DataSources.models.stored.InvoiceOffersModel;
import com.mivivik.library.DataSources.models.stored.ViewInvoiceOffersModel;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;

public class InvoiceDetailAdapter extends RecyclerViewAdapter<ViewInvoiceOffersModel, InvoiceDetailAdapter.DetailViewHolder> {

    public InvoiceDetailAdapter(BaseModuleFragment fragment, BaseModuleInfo baseModule) {
        super(fragment, baseModule);
    }

    @NonNull
    @Override
    public InvoiceDetailAdapter.DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_list_invoice_detail, parent, false);

        return new InvoiceDetailAdapter.DetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailViewHolder holder, int position) {
        // getItem yields the adapter's ViewInvoiceOffersModel type, held here as an
        // InvoiceOffersModel, so only that type's getters are used.
        InvoiceOffersModel invoice = getItem(position);

        // String.valueOf keeps setText on its text overload, because a bare int would be looked up
        // as a string resource id.
        holder.invoiceNumber.setText(String.valueOf(invoice.getWareId()));
        holder.invoiceNumberProducts.setText(String.valueOf(invoice.getCount()));
        // Every amount is formatted by Tools.asPrice. The value amounts go to the views without
        // the art suffix, and the price amounts go to the _art views.
        holder.invoicePriceAll.setText(Tools.asPrice(invoice.getValueNetto()));
        String priceBruttoAllString = Tools.asPrice(invoice.getValueBrutto());
        holder.invoicePriceBruttoAll.setText(priceBruttoAllString);
        holder.invoicePriceProduct.setText(Tools.asPrice(invoice.getPriceNetto()));
        String priceBruttoProductString = Tools.asPrice(invoice.getPriceBrutto());
        holder.invoicePriceBruttoProduct.setText(priceBruttoProductString);
        holder.invoiceProductName.setText(invoice.getWareName());

    }

    /**
     * Caches the seven text views of one row. findViewById then runs once per inflated view rather
     * than on every bind.
     */
    class DetailViewHolder extends RecyclerView.ViewHolder {

        private TextView invoiceNumber;
        private TextView invoiceProductName;
        private TextView invoiceNumberProducts;
        private TextView invoicePriceProduct;
        private TextView invoicePriceBruttoProduct;
        private TextView invoicePriceAll;
        private TextView invoicePriceBruttoAll;

        public DetailViewHolder(View view) {
            super(view);

            invoiceNumber = (TextView) view.findViewById(R.id.item_list_detail_number);
            invoiceProductName = (TextView) view.findViewById(R.id.item_list_detail_name);
            invoiceNumberProducts = (TextView) view.findViewById(R.id.item_list_detail_arts_number);
            invoicePriceProduct = (TextView) view.findViewById(R.id.item_list_detail_price_art);
            invoicePriceBruttoProduct = (TextView) view.findViewById(R.id.item_list_detail_price_brutto_art);
            invoicePriceAll = (TextView) view.findViewById(R.id.item_list_detail_price);
            invoicePriceBruttoAll = (TextView) view.findViewById(R.id.item_list_detail_price_brutto);
        }
    }
}
