/*
 * Binds an AddedProductsHeader to its row. The text view is looked up once when the holder is
 * built, and each bind fills it from the header's count.
 */
package com.mivivik.library.Modules.shopping_lists;

import android.view.View;
import android.widget.TextView;

import com.mivivik.library.Core.adapters.base.VH;
import com.mivivik.library.R;
import com.inverce.mod.core.IM;
import com.inverce.mod.integrations.support.annotations.IBinder;

public class AddedProductsHeaderVH extends VH implements IBinder<AddedProductsHeader> {

    private TextView addedProductsTxt;

    public AddedProductsHeaderVH(View itemView) {
        super(itemView);
        addedProductsTxt = itemView.findViewById(R.id.added_products_txt);
    }

    @Override
    public void onBindViewHolder(AddedProductsHeader item, int position) {
        // The count is passed as the format argument of the added_products string resource, so the
        // label always shows the count of the bound header.
        addedProductsTxt.setText(IM.resources().getString(R.string.added_products, item.getCount()));
    }
}
