/*
 * Bus listener contract for shopping-list changes; both callbacks are marked for delivery on the
 * UI thread. EditListHeaderView posts onItemAdded after each product it adds.
 */
package com.mivivik.library.Modules.shopping_lists;

import com.mivivik.library.DataSources.models.stored.OffersModel;
import com.inverce.mod.events.annotation.EventInfo;
import com.inverce.mod.events.annotation.Listener;
import com.inverce.mod.events.annotation.ThreadPolicy;

public interface OnShoppingListUpdate extends Listener {

    @EventInfo(thread = ThreadPolicy.UiThread)
    void onItemAdded(OffersModel model, double count);

    @EventInfo(thread = ThreadPolicy.UiThread)
    void onItemDeleted(OffersModel model);
}
