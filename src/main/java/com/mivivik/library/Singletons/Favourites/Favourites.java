/*
 * Keeps a single shared object that adds or removes favourite items for the current contractor in
 * the local DBFlow SQLite store. init must run once before getInstance, or getInstance throws. add
 * and remove first check that the user is logged in. They then write the change and pass true to
 * the caller's adapter, which shows a dialog and calls onSuccess or onFailure. When the user is
 * not logged in, they show an error dialog and run a log out instead.
 */
package com.mivivik.library.Singletons.Favourites;

import com.mivivik.library.Actions.ActionLogOut;
import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.stored.FavouriteItem;
import com.mivivik.library.DataSources.models.stored.FavouriteItem_Table;
import com.mivivik.library.R;
import com.mivivik.library.Rest.interfaces.IGetAsyncCompleted;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.data.FailureSuccess;
import com.raizlabs.android.dbflow.sql.language.SQLite;

public class Favourites {

    private static Favourites instance;

    public static Favourites getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Favourites is not initialized");
        }

        return instance;
    }

    /**
     * A second call throws rather than replacing the existing instance.
     */
    public static void init() {
        if (instance == null) {
            instance = new Favourites();
        } else {
            throw new IllegalStateException("Cant init Favourites multiple times");
        }
    }

    /**
     * Reports success only when there is no exception and the result is exactly true. A null
     * result counts as failure and goes to onFailure together with the exception, which may be
     * null.
     */
    public static class FavouritesAddAdapter extends FailureSuccess<Favourites, Exception> implements IFavouritesListener {

        @Override
        public void requestComplete(Boolean result, Exception e) {
            if (e == null && result != null && result == true) {
                InfoDialog.show(R.string.favourites_added_to_selected_clipboard);
                onSuccess(getInstance(), null);
            } else {
                InfoDialog.show(R.string.favourites_not_added);
                onFailure(getInstance(), e);
            }
        }
    }

    public static class FavouritesRemoveAdapter extends FailureSuccess<Favourites, Exception> implements IFavouritesListener {


        @Override
        public void requestComplete(Boolean result, Exception e) {
            if (e == null && result != null && result == true) {
                InfoDialog.show(R.string.favourites_removed);
                onSuccess(getInstance(), null);
            } else {
                InfoDialog.show(R.string.favourites_not_removed);
                onFailure(getInstance(), e);
            }
        }
    }


    public interface IFavouritesListener extends IGetAsyncCompleted<Boolean, Exception> {
    }

    public void add(String id, FavouritesAddAdapter adapter) {

        if (Tools.getUser().isLoggedIn()) {
            // The stored row pairs the ware id with the contractor taken from the data source at
            // call time.
            new FavouriteItem().setData(id, DataSource.CONTRACTOR.get()).save();
            adapter.requestComplete(true, null);
        } else {
            // On this path the adapter is never called, so callers get neither onSuccess nor
            // onFailure.
            InfoDialog.create()
                    .setType(InfoDialog.Type.Progress)
                    .setMessage(R.string.error_simple)
                    .setPositive("ok", null)
                    .show();
            new ActionLogOut()
                    .invoke(null);
        }
    }

    public void remove(String id, FavouritesRemoveAdapter adapter) {

        if (Tools.getUser().isLoggedIn()) {
            // Deletes only rows that match both the current contractor and this ware id. Success
            // is reported even when no row matched.
            SQLite.delete().from(FavouriteItem.class).where(FavouriteItem_Table.fContractorId.eq(DataSource.CONTRACTOR.get())).and(FavouriteItem_Table.fWareId.eq(id)).execute();
            adapter.requestComplete(true, null);
        } else {
            InfoDialog.create()
                    .setType(InfoDialog.Type.Progress)
                    .setMessage(R.string.error_simple)
                    .setPositive("ok", null)
                    .show();
            new ActionLogOut()
                    .invoke(null);
        }
    }
}
