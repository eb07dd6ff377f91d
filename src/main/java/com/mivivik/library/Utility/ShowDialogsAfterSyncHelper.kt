package com.mivivik.library.Utility

import com.mivivik.library.Custom.RodoUtil
import com.mivivik.library.Utility.communique.CommuniquesFacade

/**
 * Dialogs shown once the main page has loaded after a sync: the RODO message first, then the
 * popup communiqués.
 */
object ShowDialogsAfterSyncHelper {

    fun showDialogsAfterSync() {
        RodoUtil.getInstance().showRodoDialogIfNeeded {
            CommuniquesFacade.showCommuniquesDialogIfNeeded {}
        }
    }
}
