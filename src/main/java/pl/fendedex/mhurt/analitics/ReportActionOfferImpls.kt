/*
 * Reports offer filter and sort choices as category, action and label maps sent through
 * UtilsRepository.report, always under the Oferta category.
 */
package pl.fendedex.mhurt.analitics

import com.mivivik.library.Events.ReportActionOffer
import com.mivivik.library.Utility.filtering.v2.utils.joinWithComma

class ReportActionOfferImpls(val utils: UtilsRepository): ReportActionOffer {

    companion object{
        const val OFFER = "Oferta"
    }

    /**
     * The selected values are joined into one label by joinWithComma. The list may be null and is
     * passed to that helper as it is.
     */
    override fun reportOfferFilterCategories(selectedCategories: List<String>?) {
        utils.report(
                mapOf(
                        "category" to OFFER,
                        "action" to "filtr kategorii pokaż",
                        "label" to selectedCategories.joinWithComma()
                )
        )
    }

    override fun reportOfferSortClick(selectedValue: String) {
        utils.report(
            mapOf(
                "category" to OFFER,
                "action" to "filtr kategorii sortowanie",
                "label" to selectedValue
            )
        )
    }

    /**
     * The action embeds searchCategory, so producent gives filtr producent.
     */
    override fun reportOfferSearchClick(searchCategory: String, selectedValues: MutableList<String>?) {
        utils.report(
            mapOf(
                "category" to OFFER,
                "action" to "filtr $searchCategory",
                "label" to selectedValues.joinWithComma()
            )
        )
    }

}
