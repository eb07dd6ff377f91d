/*
 * Reports budget arrow resets and budget reductions by arrow or by text, per product name.
 */
package com.mivivik.library.Events

interface ReportBudget {
    fun reportResetBudgetArrow(productName: String)
    fun reportReducingBudgetByArrow(productName: String)
    fun reportReducingBudgetByText(productName: String)

}
