/*
 * Reports clicks in the Top10 bestseller screen through the utils repository that UtilsHelper
 * requires as a property. Both methods send the product's wareId as label, together with the
 * selected main tab name, the sub-category tab name and the product name, so events can be split
 * by tab.
 */
package pl.fendedex.mhurt.analitics

import com.mivivik.library.DataSources.models.stored.Bestseller
import com.mivivik.library.Events.ReportActionsTop10
import com.mivivik.library.Pages.BestsellerPage.mvp.model.BestsellerCategoryMain
import com.mivivik.library.Pages.BestsellerPage.mvp.model.BestsellerCategorySub

class ReportActionsTop10Impls(override val utils: UtilsRepository) : ReportActionsTop10, UtilsHelper {

    override fun top10SliderArrowClick(mainTab: BestsellerCategoryMain,
                                       category: BestsellerCategorySub,
                                       bestseller: Bestseller,
                                       position: Int,
                                       direction: Int) {
        // elementPosition carries the raw Int position, so this map mixes Int and String values,
        // unlike top10ProductClick.
        utils.report(mapOf(
                ("category" to "Top10"),
                ("action" to "kliknięcie w strzałkę"),
                ("label" to bestseller.wareId),
                ("tabulatorTabName" to mainTab.tabName),
                ("categoryTabName" to category.tabName),
            ("elementPosition" to position),
            ("productName" to bestseller.wareName)
        ))
    }

    override fun top10ProductClick(mainTab: BestsellerCategoryMain,
                                   category: BestsellerCategorySub,
                                   bestseller: Bestseller) {
        utils.report(mapOf(
                ("category" to "Top10"),
                ("action" to "kliknięcie w produkt"),
                ("label" to bestseller.wareId),
                ("tabulatorTabName" to mainTab.tabName),
                ("categoryTabName" to category.tabName),
                ("productName" to bestseller.wareName)
        ))
    }
}
