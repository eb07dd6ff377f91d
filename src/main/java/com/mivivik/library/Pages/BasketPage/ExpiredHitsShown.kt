/*
 * Callback that shows the day-hits empty-limit dialog for a list of IDs with their old hit prices.
 */
package com.mivivik.library.Pages.BasketPage

import com.mivivik.library.Pages.DayHits.dialogs.DayHitsPromotionEmptyLimitDialog
import com.mivivik.library.Pages.DayHits.dialogs.IdWithOldHitPrice

internal object ExpiredHitsShown : (List<IdWithOldHitPrice>) -> Unit {
    override fun invoke(list: List<IdWithOldHitPrice>) {
        // An empty list shows no dialog.
        if (list.isNotEmpty()) DayHitsPromotionEmptyLimitDialog.show(list)
    }
}
