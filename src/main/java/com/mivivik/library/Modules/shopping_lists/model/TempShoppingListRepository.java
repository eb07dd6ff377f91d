/*
 * Looks up positions of temporary shopping lists by list id and ware id, adding two queries to
 * ShoppingListRepository.
 */
package com.mivivik.library.Modules.shopping_lists.model;

import com.mivivik.library.DataSources.models.stored.TempShoppingListPosition;
import com.mivivik.library.DataSources.models.stored.TempShoppingListPosition_Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;

public class TempShoppingListRepository extends ShoppingListRepository {

    /**
     * True when the given list holds at least one position for this ware.
     */
    public boolean isItemSavedInTempList(long set, String wareID) {
        long count = SQLite.select()
                .from(TempShoppingListPosition.class)
                .where(TempShoppingListPosition_Table.shoppingList_id.eq(set))
                .and(TempShoppingListPosition_Table.wareId.eq(wareID))
                .count();
        return count > 0;
    }

    /**
     * Returns the amount of the position that matches the list id and ware id. querySingle yields
     * a single row even when several rows match.
     */
    public double getProductAmount(long shoppingListId, String wareID) {
        TempShoppingListPosition header = SQLite.select()
                .from(TempShoppingListPosition.class)
                .where(TempShoppingListPosition_Table.shoppingList_id.eq(shoppingListId))
                .and(TempShoppingListPosition_Table.wareId.eq(wareID))
                .querySingle();

        return header.getAmount();
    }

}
