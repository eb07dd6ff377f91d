/*
 * Binds one stored invoice to each row of the invoice list. It fills in the amounts, ids, type and
 * two dates. A download button shows when stored document files exist for the invoice. When a
 * module is attached, the show button and the data area both run the module action after a step
 * that reports the detail view. A split-payment icon, visible for split-pay invoices, opens an
 * info dialog.
 */
package com.mivivik.library.Modules.InVoice.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.AppConfig;
import com.mivivik.library.Core.actions.ActionBindHelper;
import com.mivivik.library.Core.actions.ActionWrapEditUtils;
import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.module.WrapModuleElement;
import com.mivivik.library.Custom.adapter.RecyclerViewAdapter;
import com.mivivik.library.DataSources.models.stored.Invoice;
import com.mivivik.library.DataSources.models.stored.OrderDocumentFile;
import com.mivivik.library.Modules.InVoice.InfoDialogTooltipAlternative;
import com.mivivik.library.Modules.Order.details.view.DownloadFilesBottomSheetDialog;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;
import com.inverce.mod.core.Ui;
import com.inverce.mod.core.verification.Conditions;

import java.util.Date;

public class InvoiceAdapter extends RecyclerViewAdapter<Invoice, InvoiceAdapter.InvoiceViewHolder> {

    public InvoiceAdapter(BaseModuleFragment fragment, BaseModuleInfo info) {
        super(fragment, info);
    }

    @NonNull
    @Override
    public InvoiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_list_invoice, parent, false);

        return new InvoiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final InvoiceViewHolder holder, int position) {
        final Invoice invoice = getItem(position);

        holder.invoiceBruttoValue.setText(Tools.asPrice(invoice.getPriceBrutto()));
        holder.invoiceNettoValue.setText(Tools.asPrice(invoice.getPriceNetto()));
        holder.invoiceNumber.setText(invoice.getId());
        holder.invoiceType.setText(invoice.getType());
        holder.invoiceOrderNumber.setText(invoice.getOrderHeaderId());
        // new Date(long) reads both stored values as milliseconds since the epoch, and both use
        // the shared server output pattern.
        holder.invoiceDate.setText(AppConfig.Server.DATE_OUT_REVERSE_FORMAT.format(new Date(invoice.getDate())));
        holder.invoicePaymentData.setText(AppConfig.Server.DATE_OUT_REVERSE_FORMAT.format(new Date(invoice.getDueDate())));

        // Looked up once per bind and captured by the click listener below, so a tap uses the
        // files found at bind time.
        OrderDocumentFile documentFiles = OrderDocumentFile.documentFiles(invoice.getId());
        // Passes true only when a record exists and its file list is neither null nor empty.
        UI.visible(holder.downloadPdfBtn, documentFiles != null && !Conditions.nullOrEmpty(documentFiles.getFiles()));
        // A record with more than one file gets the multi-file icon, while exactly one file or an
        // empty list gets the single icon. With no record, the icon is left as a previous bind set
        // it.
        if (documentFiles != null && documentFiles.getFiles() != null) {
            if (documentFiles.getFiles().size() > 1) {
                holder.downloadPdfBtn.setImageResource(R.drawable.pdf_many_icon);
            } else holder.downloadPdfBtn.setImageResource(R.drawable.pdf_icon);
        }

        // Each bind replaces the listener, so a recycled holder never keeps the previous invoice's
        // handler.
        holder.downloadPdfBtn.setOnClickListener(v -> {
            // The null and empty check is repeated at tap time. The download is reported before
            // the bottom sheet is shown, and only when files exist.
            if (documentFiles != null && !Conditions.nullOrEmpty(documentFiles.getFiles())) {
                Tools.getReporter().reportInvoiceDownload(invoice.getId());
                DownloadFilesBottomSheetDialog.newInstance(documentFiles.getFiles()).show();
            }
        });


        // Without a module, no action bindings are made for this row.
        if (getModule() != null) {
            // The pre-step ignores its three arguments and only reports the invoice id captured
            // from this bind.
            ActionBindHelper.EditActionWrapper wrapper = ActionWrapEditUtils.withPre((__, ___, callerData) ->
                    Tools.getReporter().reportInvoiceShowDetails(invoice.getId())
            );

            // The same module action and wrapper are bound to both the show button and the data
            // area, so tapping either behaves identically. The invoice is passed as a
            // WrapModuleElement.
            ActionBindHelper.create()
                    .withHolder(holder.bind)
                    .setWrapData(getModule(), getFragment(), new WrapModuleElement(invoice))
                    .bind(getModule().action, holder.show, wrapper)
                    .bind(getModule().action, holder.dataHolder, wrapper);
        }

        // Visibility follows isSplitPay. The listener is set on every row but only reachable when
        // the icon shows.
        Ui.visible(holder.splitPayment, invoice.isSplitPay());
        holder.splitPayment.setOnClickListener(v -> {
            InfoDialogTooltipAlternative.Companion.showSplitDialog();
        });
    }

    /**
     * Keeps every view of one row, plus a BindViewHolder made from the same item view for the
     * action binding.
     */
    class InvoiceViewHolder extends RecyclerView.ViewHolder {
        BindViewHolder bind;
        private TextView invoiceNumber;
        private TextView invoiceDate;
        private TextView invoicePaymentData;
        private TextView invoiceOrderNumber;
        private TextView invoiceBruttoValue;
        private TextView invoiceNettoValue;
        private TextView invoiceType;
        private Button show;
        private ImageView downloadPdfBtn;
        private ImageView splitPayment;
        private View dataHolder;

        public InvoiceViewHolder(View itemView) {
            super(itemView);
            this.bind = BindViewHolder.createFromView(itemView);
            invoiceNumber = (TextView) itemView.findViewById(R.id.item_list_invoice_number_value);
            invoiceDate = (TextView) itemView.findViewById(R.id.item_list_invoice_date_value);
            invoicePaymentData = (TextView) itemView.findViewById(R.id.item_list_payment_date_value);
            invoiceOrderNumber = (TextView) itemView.findViewById(R.id.item_list_order_number_value);
            invoiceBruttoValue = (TextView) itemView.findViewById(R.id.item_list_value_brutto_value);
            invoiceNettoValue = (TextView) itemView.findViewById(R.id.item_list_value_netto_value);
            invoiceType = (TextView) itemView.findViewById(R.id.item_list_invoice_type_value);
            show = (Button) itemView.findViewById(R.id.item_list_invoice_show_invoice);
            downloadPdfBtn = (ImageView) itemView.findViewById(R.id.download_pdf_button);
            splitPayment = (ImageView) itemView.findViewById(R.id.item_list_invoice_split_payment);
            dataHolder = itemView.findViewById(R.id.data_holder);
        }
    }
}
