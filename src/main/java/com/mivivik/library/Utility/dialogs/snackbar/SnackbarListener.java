/*
 * Event-bus contract for showing and dismissing snackbars; SnackBarManager implements it, and the
 * dialog views post removeSnackbar through it. Each method is marked with ThreadPolicy.UiThread,
 * so the bus is asked to deliver calls on the UI thread, where the RecyclerView adapter may be
 * changed.
 */
package com.mivivik.library.Utility.dialogs.snackbar;

import com.mivivik.library.Utility.dialogs.snackbar.model.SnackbarModel;
import com.inverce.mod.events.annotation.EventInfo;
import com.inverce.mod.events.annotation.Listener;
import com.inverce.mod.events.annotation.ThreadPolicy;

public interface SnackbarListener extends Listener {
    /**
     * Ak zavolaju signal ze je problem s internetom a uz bola pridana sprava, tak sa ignoruje.
     */
    @EventInfo(thread = ThreadPolicy.UiThread)
    void addNoInternetMessage();

    @EventInfo(thread = ThreadPolicy.UiThread)
    void removeNoIntenetMessage();

    @EventInfo(thread = ThreadPolicy.UiThread)
    void addSnackbar(SnackbarModel snackbarModel);

    @EventInfo(thread = ThreadPolicy.UiThread)
    void removeSnackbar(SnackbarModel snackbarModel);

    @EventInfo(thread = ThreadPolicy.UiThread)
    void removeSnackbar(int idToDelete);

    /**
     * In SnackBarManager each id is removed on its own, and ids with no match are skipped.
     */
    @EventInfo(thread = ThreadPolicy.UiThread)
    void removeSnackbars(int... idToDelete);

    @EventInfo(thread = ThreadPolicy.UiThread)
    void removeAll();

    @EventInfo(thread = ThreadPolicy.UiThread)
    void updateBottomBarMargin(boolean marginBottomVisible);
}
