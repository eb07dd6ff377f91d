/*
 * Two toggle labels whose text is read from string resources once, when the enum is first
 * initialized.
 */
package com.mivivik.library.Modules.Budget.BudgetSources

import com.mivivik.library.getStr
import com.mivivik.library.R

enum class ItemBudgetShowMore(val text: String) {
    SHOW_DETAILS(getStr(R.string.show_details)),
    HIDE_DETAILS(getStr(R.string.hide_details))
}
