/*
 * Reports shopping-list and search events as analytics maps through the shared report call, using
 * the companion's category names. Search events add the phrase category and the source's analytics
 * name, and each falls back to an empty string when null.
 */
package pl.fendedex.mhurt.analitics

import com.mivivik.library.DataSources.models.stored.ShoppingList
import com.mivivik.library.Events.ReportActionShoppingList
import com.mivivik.library.Modules.Offer.OfferSource

class ReportActionShoppingListImpls (private val utils: UtilsRepository): ReportActionShoppingList {
    override fun reportSearchWholePhrase(searchPhrase: String, source: OfferSource?, phraseCategory: String?) {
        val catsrc = source?.gaName() ?: ""
        val data = mapOf("category" to SEARCH,
                "action" to "wyszukiwanie",
                "label" to searchPhrase,
                "phraseCategory" to (phraseCategory ?: ""),
                "source" to catsrc
        )

        utils.report(data)
    }

    override fun reportNotUserShoppingListClick(source: String, shoppingList: ShoppingList?) {
        shoppingList ?: return
        // FAVOURITES always gets a fixed label whatever its own name is; other lists use their
        // name, or an empty string if it is null.
        val listName = if (shoppingList == ShoppingList.FAVOURITES) "ulubione" else shoppingList.name ?: ""

        // Only lists that are not user lists are reported; for user lists the method returns
        // without reporting.
        if(!shoppingList.isUserList) {
            val data = mapOf("category" to SHOPPING_LIST,
                    "action" to "klik lista zakupowa",
                    "label" to listName,
                    "source" to source
            )

            utils.report(data)
        }
    }

    override fun reportCreatedShoppingList(listName: String) {
        val data = mapOf("category" to SHOPPING_LIST,
                "action" to "utworzenie listy zakupowej",
                "label" to listName)
        utils.report(data)
    }

    /**
     * Sends a fixed label with no list data, unlike reportCreatedShoppingList, which labels the
     * event with the given name.
     */
    override fun reportCreateNewListClick() {
        val data = mapOf("category" to SHOPPING_LIST,
                "action" to "click",
                "label" to "stwórz listę")
        utils.report(data)
    }

    /**
     * Category names used by the events of this class.
     */
    companion object {
        const val DASHBOARD = "Dashboard"
        const val SHOPPING_LIST = "Lista zakupowa"
        const val SEARCH = "Wyszukiwarka"
    }
}
