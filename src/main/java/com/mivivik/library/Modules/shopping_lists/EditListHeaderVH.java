/*
 * Wraps an EditListHeaderView row and forwards each bound ShoppingList to that view's setData,
 * which then does all the work.
 */
package com.mivivik.library.Modules.shopping_lists;

import android.view.View;

import com.mivivik.library.Core.adapters.base.VH;
import com.mivivik.library.DataSources.models.stored.ShoppingList;
import com.inverce.mod.integrations.support.annotations.IBinder;

public class EditListHeaderVH extends VH implements IBinder<ShoppingList> {

    private EditListHeaderView editListHeaderView;

    public EditListHeaderVH(View itemView) {
        super(itemView);
        // The row's root view must itself be an EditListHeaderView, or this cast throws
        // ClassCastException.
        editListHeaderView = (EditListHeaderView) itemView;
    }

    @Override
    public void onBindViewHolder(ShoppingList item, int position) {
        editListHeaderView.setData(item);
    }
}
