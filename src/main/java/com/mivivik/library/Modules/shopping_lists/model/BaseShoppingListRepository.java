/*
 * Reads and writes shopping lists and their temporary working copies in the local DBFlow database.
 * A temporary list mirrors a stored list under the same id, or uses id zero for a list that has
 * not been saved. prepareTempShoppingList wipes any old copy under that id and rebuilds it; the
 * other methods read lists, positions and the joined offer view, or remove temp rows. A shared
 * boolean flag is also kept here.
 */
package com.mivivik.library.Modules.shopping_lists.model;

import com.mivivik.library.DataSources.models.stored.Contractor;
import com.mivivik.library.DataSources.models.stored.ShoppingList;
import com.mivivik.library.DataSources.models.stored.ShoppingListPosition;
import com.mivivik.library.DataSources.models.stored.ShoppingList_Table;
import com.mivivik.library.DataSources.models.stored.TempShoppingList;
import com.mivivik.library.DataSources.models.stored.TempShoppingListPosition;
import com.mivivik.library.DataSources.models.stored.TempShoppingListPosition_Table;
import com.mivivik.library.DataSources.models.stored.TempShoppingList_Table;
import com.mivivik.library.DataSources.models.stored.ViewTempShoppingOffers;
import com.mivivik.library.DataSources.models.stored.ViewTempShoppingOffers_ViewTable;
import com.mivivik.library.Modules.Offer.shopping.AdapterState;
import com.mivivik.library.Utility.Util;
import com.inverce.mod.core.configuration.shared.SharedBoolValue;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

public class BaseShoppingListRepository {
    /**
     * Id zero marks the temp list of a list that has not been saved yet.
     */
    public static final long TEMP_NEW_SHOPPING_LIST_ID = 0;

    /**
     * Returns DBFlow's cursor-backed FlowQueryList of the list's view rows, sorted by ware name
     * ascending.
     */
    public List<ViewTempShoppingOffers> provideProductsFromShoppingList(long listId) {
        return SQLite.select()
                .from(ViewTempShoppingOffers.class)
                .where(ViewTempShoppingOffers_ViewTable.listId.eq(listId))
                .orderBy(ViewTempShoppingOffers_ViewTable.wareName, true)
                .flowQueryList();
    }

    public TempShoppingList prepareNewTempShoppingList() {
        return prepareTempShoppingList(TEMP_NEW_SHOPPING_LIST_ID, null);
    }

    /**
     * Matches on the current contractor and the ware only, not on a list id; querySingle gives
     * null when no row matches.
     */
    public ViewTempShoppingOffers provideViewTempShoppingOffer(String wareId) {
        return SQLite.select()
                .from(ViewTempShoppingOffers.class)
                .where(ViewTempShoppingOffers_ViewTable.contractorId.eq(Contractor.current().getId()))
                .and(ViewTempShoppingOffers_ViewTable.wareId.eq(wareId))
                .querySingle();
    }

    /**
     * Example: for id 7 the old temp positions and temp list under 7 are deleted, a new temp list
     * 7 takes the stored list's name, and each stored position is copied. For id zero an empty
     * temp list is saved with type "USER". A non-zero id needs a stored list with that id.
     */
    public TempShoppingList prepareTempShoppingList(long localListId, AdapterState state) {
        clearPreviousTempShoppingList(localListId);
        TempShoppingList tempShoppingList = new TempShoppingList();
        tempShoppingList.setContractorId(Contractor.current().getId());
        tempShoppingList.setId(localListId);

        if (localListId != TEMP_NEW_SHOPPING_LIST_ID) {
            // We take an existent actual shopping list into a temp shopping list in db
            // (which we could later edit and then save as actual shopping list)
            ShoppingList actualShoppingList = provideShoppingListItem(localListId);

            tempShoppingList.setId(localListId);
            tempShoppingList.setName(actualShoppingList.getName());
            tempShoppingList.save();

            copyTempShoppingListPositionsIntoDb(actualShoppingList, tempShoppingList, state);
        } else {
            tempShoppingList.setType("USER");
            tempShoppingList.setId(0);
            tempShoppingList.save();
        }
        return tempShoppingList;
    }

    private void copyTempShoppingListPositionsIntoDb(ShoppingList actualShoppingList, TempShoppingList tempShoppingList, AdapterState state) {
        for (ShoppingListPosition position : actualShoppingList.getPositions()) {
            TempShoppingListPosition tempPosition = new TempShoppingListPosition();
            tempPosition.setWareId(position.getWareId());
            tempPosition.setAmount(position.getAmount());
            tempPosition.setShoppingList(tempShoppingList);
            // With a state, every amount comes from the state's update count for that ware, and a
            // ware missing from the map gets 0.0 instead of its stored amount. Example: stored A=1
            // and B=2 with counts {A: 3} give A=3 and B=0.
            if (state != null) {
                Double newUpdateCount = Util.firstNonNull(state.getUpdateCount().get(position.getWareId()), 0.0);
                tempPosition.setAmount(newUpdateCount);
            }
            tempPosition.save();
        }
    }

    private void clearPreviousTempShoppingList(long localListId) {
        SQLite.delete(TempShoppingListPosition.class)
                 .where(TempShoppingListPosition_Table.shoppingList_id.eq(localListId))
                 .execute();
        deleteTempShoppingList(localListId);
    }

    public ShoppingList provideShoppingListItem(long localListId) {
        return SQLite.select()
                .from(ShoppingList.class)
                .where(ShoppingList_Table.id.eq(localListId))
                .querySingle();
    }

    public TempShoppingList provideTempShoppingListItem(long localListId) {
        return SQLite.select()
                .from(TempShoppingList.class)
                .where(TempShoppingList_Table.id.eq(localListId))
                .querySingle();
    }

    /**
     * Package-private so that the subclass can reuse it in its delete and save steps.
     */
    void deleteTempShoppingList(long localListId) {
        SQLite.delete(TempShoppingList.class)
                .where(TempShoppingList_Table.id.eq(localListId)).execute();
    }

    /**
     * Writes one temp position with the given amount, linked to the list row that was passed in.
     */
    public void addItemToTempList(ShoppingList shoppingList, String wareId, double amount) {
        TempShoppingListPosition positionModel = new TempShoppingListPosition();
        positionModel.setShoppingList(shoppingList);
        positionModel.setAmount(amount);
        positionModel.setWareId(wareId);
        positionModel.save();
    }

    /**
     * Shared boolean, false by default; the list page sets it to true after a successful save.
     */
    public static SharedBoolValue DESTROY_ADAPTER_STATE = new SharedBoolValue("destroyAdapterState", false);
}
