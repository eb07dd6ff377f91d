/*
 * Reads the current user's order blockade flag and, when it is set, shows an informational dialog
 * with the blockade text.
 */
package com.mivivik.library.Modules.Order

import com.mivivik.library.Modules.InVoice.InfoDialogTooltipAlternative
import com.mivivik.library.R
import com.mivivik.library.Singletons.User.User
import com.inverce.mod.core.IM

object OrderBlockade {
    fun hasOrderBlockade(): Boolean {
        return User.getInstance().isOrderBlockade
    }

    /**
     * Returns whether the blockade dialog was shown.
     */
    fun showOrderBlockadeDialog(): Boolean {
        return if (hasOrderBlockade()) {
            InfoDialogTooltipAlternative.showDialogWithText(IM.resources().getString(R.string.product_blockade))
            true
        } else {
            false
        }
    }
}
