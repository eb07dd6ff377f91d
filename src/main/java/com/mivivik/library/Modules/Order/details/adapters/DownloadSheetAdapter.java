/*
 * Lists order document files; each row shows the file name and passes the clicked file to the
 * given consumer.
 */
package com.mivivik.library.Modules.Order.details.adapters;

import com.mivivik.library.DataSources.models.stored.OrderDocumentFile;
import com.mivivik.library.R;
import com.inverce.mod.core.functional.IConsumer;
import com.inverce.mod.core.verification.Conditions;
import com.inverce.mod.integrations.support.recycler.DataBinder;
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter;

public class DownloadSheetAdapter extends MultiRecyclerAdapter<OrderDocumentFile.File> {
    public DownloadSheetAdapter(IConsumer<OrderDocumentFile.File> click) {
        // The always-true predicate sends every item to this one binder and layout.
        register(
                item -> true,
                new DataBinder<OrderDocumentFile.File>()
                        .bindOnClickListener(R.id.detail_dialog_item_name, item -> v -> click.accept(item))
                        .bindText(R.id.detail_dialog_item_name, this::getFileName),
                R.layout.item_order_details_dialog
        );
    }

    private String getFileName(OrderDocumentFile.File item) {
        // A file with no name gets a label from its position in data; for example, index 2 gives
        // "Attachment 2". indexOf returns the first equal item.
        return Conditions.nullOrEmpty(item.getName()) ? "Attachment " + data.indexOf(item) : item.getName();
    }
}
