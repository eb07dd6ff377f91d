/*
 * Suspend collector that handles a selection change by refreshing the bottom info and then the top
 * checkbox; the set's contents are not read.
 */
package com.mivivik.library.Pages.BasketPage

class SelectionChangedCollector(
    private val basketPage: BasketPage<*>
) {
    suspend operator fun invoke(selection: Set<*>) = Unit.run {
        basketPage.refreshBottomInfo(false)
        basketPage.refreshTopCheckbox()
    }
}
