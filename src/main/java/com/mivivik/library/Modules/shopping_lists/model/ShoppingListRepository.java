/*
 * Extends the local store with server sync for stored shopping lists. A save builds a fresh list
 * model from the temp view rows and sends it to the server. On success it replaces the local list
 * and its positions with what the server returned, then tells the view; an offline save writes the
 * same model locally, marked for sync. Deletion waits for the server before removing temp and
 * stored rows. The remaining methods answer lookups (saved ware, temp products, valid name) and
 * edit single temp positions.
 */
package com.mivivik.library.Modules.shopping_lists.model;

import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.stored.Contractor;
import com.mivivik.library.DataSources.models.stored.ShoppingList;
import com.mivivik.library.DataSources.models.stored.ShoppingListPosition;
import com.mivivik.library.DataSources.models.stored.ShoppingListPosition_Table;
import com.mivivik.library.DataSources.models.stored.ShoppingList_Table;
import com.mivivik.library.DataSources.models.stored.TempShoppingListPosition;
import com.mivivik.library.DataSources.models.stored.TempShoppingListPosition_Table;
import com.mivivik.library.DataSources.models.stored.ViewTempShoppingOffers;
import com.mivivik.library.DataSources.models.stored.ViewTempShoppingOffers_ViewTable;
import com.mivivik.library.Modules.shopping_lists.view.ShoppingListContract;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.GenericDefaultCallbackForLists;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShoppingListRepository extends BaseShoppingListRepository {

    /**
     * Same query as the base class's product list: the list's view rows, in ascending ware-name
     * order.
     */
    private List<ViewTempShoppingOffers> provideAddedShoppingListItems(long listId) {
        return SQLite.select()
                .from(ViewTempShoppingOffers.class)
                .where(ViewTempShoppingOffers_ViewTable.listId.eq(listId))
                .orderBy(ViewTempShoppingOffers_ViewTable.wareName, true)
                .flowQueryList();
    }

    /**
     * Sends a one-element list. On success the returned lists are stored locally first, then the
     * first one goes to the view, so the response must hold at least one list. The
     * standard-response hook calls onShoppingListUpdate, which in the list page re-enables the
     * save button.
     */
    public void updateShoppingList(ShoppingList shoppingList, ShoppingListContract.View view) {
        ShoppingList shoppingListModel = prepareNewShoppingListModel(shoppingList);
        Rest.apiOnline()
                .createShoppingList(User.getInstance().getBusinessUnit(), Collections.singletonList(shoppingListModel))
                .enqueue(new GenericDefaultCallbackForLists<List<ShoppingList>>() {
                    @Override
                    protected void onSuccessfulResponse(List<ShoppingList> shoppingLists) {
                        saveShoppingListIntoDb(shoppingLists);
                        view.onShoppingListUpdateSuccess(shoppingLists.get(0));
                    }

                    @Override
                    protected void standardResponse() {
                        view.onShoppingListUpdate();
                    }
                });
    }

    /**
     * Offline save: the model is marked for synchronisation and written through the same
     * delete-and-save step as a server result, with the temporary flag false so that its type is
     * set.
     */
    public void updateShoppingOffline(ShoppingList shoppingList) {
        ShoppingList offlineShoppingList = prepareNewShoppingListModel(shoppingList);

        offlineShoppingList.setToSynchronise();
        for(ShoppingListPosition position: shoppingList.getPositions()) {
            position.save();
        }
        saveSingleShoppingListIntoDb(offlineShoppingList, false);
    }

    /**
     * Deletes the list on the server; once it is gone there, its local and temp rows go too.
     */
    public void deleteShoppingList(long listId){
        // Nothing local changes until the server reports success; both position deletes also clear
        // the rows of temp list zero.
        Rest.apiOnline()
                .deleteShoppingList(User.getInstance().getBusinessUnit(), listId)
                .enqueue(new GenericDefaultCallbackForLists<List<ShoppingList>>() {
                    @Override
                    protected void onSuccessfulResponse(List<ShoppingList> shoppingLists) {
                        deleteTempShoppingListPositions(listId);
                        deleteTempShoppingList(listId);
                        deleteActualShoppingListPositions(listId);
                        deleteActualShoppingList(listId);
                    }

                    @Override
                    protected void standardResponse() {
                    }
                });
    }

    private void deleteTempShoppingListPosition(long localListId, String wareId) {
        SQLite.delete(TempShoppingListPosition.class)
                .where(TempShoppingListPosition_Table.shoppingList_id.eq(localListId))
                .and(TempShoppingListPosition_Table.wareId.eq(wareId)).execute();
    }

    private void deleteActualShoppingListPosition(long listId, String wareId) {
        SQLite.delete(ShoppingListPosition.class)
                .where(ShoppingListPosition_Table.shoppingList_id.eq(listId))
                .and(ShoppingListPosition_Table.wareId.eq(wareId)).execute();
    }

    /**
     * Each list goes through the single-list path, so every list replaces its own rows.
     */
    public void saveShoppingListIntoDb(List<ShoppingList> shoppingLists) {
        for(ShoppingList list: shoppingLists) saveSingleShoppingListIntoDb(list, false);
    }

    /**
     * Replaces rather than merges: old temp and stored rows for the id, and for id zero, are
     * deleted before the list and then its positions are saved, so positions dropped on the server
     * disappear locally. Example: stored list 7 with A, B, C and a new version with A, B leaves
     * only A and B.
     */
    public void saveSingleShoppingListIntoDb(ShoppingList shoppingList, boolean temporary) {
        deleteTempShoppingListPositions(shoppingList.getId());
        deleteTempShoppingList(BaseShoppingListRepository.TEMP_NEW_SHOPPING_LIST_ID);
        deleteActualShoppingListPositions(shoppingList.getId());
        deleteActualShoppingList(shoppingList.getId());
        saveActualShoppingList(shoppingList, temporary);
        saveActualShoppingListPositions(shoppingList);
    }

    /**
     * The OR also clears every position of the unsaved temp list zero. Example: id 5 deletes the
     * positions of lists 5 and 0.
     */
    private void deleteTempShoppingListPositions(long localListId) {
        SQLite.delete(TempShoppingListPosition.class)
                .where(TempShoppingListPosition_Table.shoppingList_id.eq(localListId))
                .or(TempShoppingListPosition_Table.shoppingList_id.eq(BaseShoppingListRepository.TEMP_NEW_SHOPPING_LIST_ID))
                .execute();
    }

    /**
     * Same OR on the stored positions table: rows of this list and of list zero are both removed.
     */
    private void deleteActualShoppingListPositions(long listId) {
        SQLite.delete(ShoppingListPosition.class)
                .where(ShoppingListPosition_Table.shoppingList_id.eq(listId))
                .or(ShoppingListPosition_Table.shoppingList_id.eq(BaseShoppingListRepository.TEMP_NEW_SHOPPING_LIST_ID))
                .execute();
    }

    private void deleteActualShoppingList(long listId){
        SQLite.delete(ShoppingList.class)
                .where(ShoppingList_Table.id.eq(listId)).execute();
    }

    /**
     * When the flag is false the type is set to "USER"; the contractor always comes from
     * DataSource.CONTRACTOR.
     */
    private void saveActualShoppingList(ShoppingList shoppingList, boolean toSync) {
        if(!toSync) shoppingList.setType("USER");
        shoppingList.setContractorId(DataSource.CONTRACTOR.get());
        shoppingList.save();
    }

    /**
     * Each position is relinked to the passed list before saving, whatever list it pointed to
     * before.
     */
    private void saveActualShoppingListPositions(ShoppingList shoppingList) {
        for(ShoppingListPosition position: shoppingList.getPositions()){
            position.setShoppingList(shoppingList);
            position.save();
        }
    }

    /**
     * Builds a new model rather than changing the passed one. Only the name and id come from it;
     * positions come from the temp view rows under that id, carrying just ware and amount, and
     * type and status get fixed values.
     */
    private ShoppingList prepareNewShoppingListModel(ShoppingList shoppingList) {
        List<ViewTempShoppingOffers> addedShoppingListItems = provideAddedShoppingListItems(shoppingList.getId());
        List<ShoppingListPosition> positions = new ArrayList<>();
        ShoppingList shoppingListModel = new ShoppingList();
        for (ViewTempShoppingOffers addedShoppingListItem : addedShoppingListItems) {
            ShoppingListPosition position = new ShoppingListPosition();
            position.setWareId(addedShoppingListItem.getWareId());
            position.setAmount(addedShoppingListItem.getAmount());
            positions.add(position);
        }
        shoppingListModel.setType("USER");
        shoppingListModel.setName(shoppingList.getName());
        shoppingListModel.setPositions(positions);
        shoppingListModel.setId(shoppingList.getId());
        shoppingListModel.setStatus("A");

        return shoppingListModel;
    }

    /**
     * True when at least one stored position of this list has the ware.
     */
    public boolean isItemSavedInList(long listId, String wareId) {
        return SQLite.select()
                .from(ShoppingListPosition.class)
                .where(ShoppingListPosition_Table.shoppingList_id.eq(listId))
                .and(ShoppingListPosition_Table.wareId.eq(wareId))
                .count() > 0;
    }

    /**
     * Counts view rows of the list for the current contractor only.
     */
    public boolean hasTempProducts(long listId) {
        return SQLite.select()
                .from(ViewTempShoppingOffers.class)
                .where(ViewTempShoppingOffers_ViewTable.contractorId.eq(Contractor.current().getId()))
                .and(ViewTempShoppingOffers_ViewTable.listId.eq(listId))
                .count() > 0;
    }

    /**
     * A new list (id zero) needs a name that no stored list uses. An existing list may also keep a
     * name it already has, because the name query is narrowed to its own id. Example: stored list
     * 3 is "Weekly"; list 3 saving "Weekly" gives count 1 and finds id 3, so true, while list 4
     * saving "Weekly" gives false.
     */
    public boolean hasValidListName(String listName, long listId) {
        long count = 0;
        Where<ShoppingList> listQuery = SQLite.select()
                .from(ShoppingList.class)
                .where(ShoppingList_Table.name.eq(listName));

        count = listQuery.queryList().size();

        if (listId == BaseShoppingListRepository.TEMP_NEW_SHOPPING_LIST_ID) {
            return count == 0L;
        } else {
            return count == 0L || listQuery.and(ShoppingList_Table.id.eq(listId)).querySingle() != null;
        }
    }

    /**
     * Removes this ware's position from the temp list only; the stored list is untouched until a
     * save.
     */
    public void deleteItemFromTempShoppingList(long localListId, String wareId) {
        SQLite.delete(TempShoppingListPosition.class)
                .where(TempShoppingListPosition_Table.shoppingList_id.eq(localListId))
                .and(TempShoppingListPosition_Table.wareId.eq(wareId)).execute();
    }

    /**
     * Only updates an existing temp position; when the ware is not in the temp list, nothing is
     * written.
     */
    public void changeItemAmount(long localListId, String wareId, double amount) {
        TempShoppingListPosition position = SQLite.select()
                .from(TempShoppingListPosition.class)
                .where(TempShoppingListPosition_Table.shoppingList_id.eq(localListId))
                .and(TempShoppingListPosition_Table.wareId.eq(wareId))
                .querySingle();
        if (position != null) {
            position.setAmount(amount);
            position.save();
        }
    }
}
