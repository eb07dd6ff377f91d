/*
 * Reports Top10 product clicks and slider arrow clicks, each carrying the main tab, the
 * subcategory and the bestseller.
 */
package com.mivivik.library.Events

import com.mivivik.library.DataSources.models.stored.Bestseller
import com.mivivik.library.Pages.BestsellerPage.mvp.model.BestsellerCategoryMain
import com.mivivik.library.Pages.BestsellerPage.mvp.model.BestsellerCategorySub

interface ReportActionsTop10 {
    fun top10ProductClick(main: BestsellerCategoryMain, category: BestsellerCategorySub, bestseller: Bestseller)
    /**
     * Adds the slider position and an Int direction, whose values are chosen by callers.
     */
    fun top10SliderArrowClick(mainTab: BestsellerCategoryMain, category: BestsellerCategorySub, bestseller: Bestseller, position: Int, direction: Int)
}
