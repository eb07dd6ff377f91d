/*
 * Links each background style for budget source rows to the colour resource it draws with.
 */
package com.mivivik.library.Modules.Budget.BudgetSources

import androidx.annotation.ColorRes
import com.mivivik.library.R

enum class BudgetSourceBackground(@ColorRes val color: Int) {
    WHITE(R.color.white),
    GRAY(R.color.ek_light_gray)
}
