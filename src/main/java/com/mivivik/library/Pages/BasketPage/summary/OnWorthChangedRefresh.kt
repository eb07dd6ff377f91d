/*
 * Reacts to a worth change by rerunning the page's refresh, whatever the new value.
 */
package com.mivivik.library.Pages.BasketPage.summary

import com.mivivik.library.DataSources.models.internal.Worth

suspend fun OrderSummaryPage.onWorthChangedRefresh(it: Worth) {
    refreshClick()
}
