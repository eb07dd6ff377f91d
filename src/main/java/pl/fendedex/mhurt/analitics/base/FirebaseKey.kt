/*
 * Holds the string keys used for analytics event parameters. The string values, not the constant
 * names, are what reach Firebase: VALUE is sent as chosenValue and PRICE_NET as price_netto, so
 * editing a value changes the parameter name that analytics receives. Mixed naming styles are kept
 * exactly as written.
 */
package pl.fendedex.mhurt.analitics.base

object FirebaseKey {
    const val SCAN_TERM = "scan_term"
    const val PROMOTION_POSITION = "promotion_position"
    const val QUANTITY = "quantity"
    const val PRICE_NET = "price_netto"
    const val PRODUCT_NAME = "productName"
    const val TOTAL_ITEM_QUANTITY = "total_item_quantity"
    const val UNIQUE_ITEMS = "unique_items"
    const val PURCHASE_REVENUE = "purchase_revenue"
    const val PRODUCT_ID = "productId"
    const val PLACEMENT = "placement"
    const val PHRASE_CATEGORY = "phraseCategory"
    const val COUPON_ID = "couponId"
    const val ID = "id"
    const val LABEL = "label"
    const val CATEGORY_TAB_NAME = "categoryTabName"
    const val BULLETIN_CATEGORY = "kategoria_gazetki"
    const val BULLETIN_NAME = "nazwa_gazetki"
    const val BULLETIN_PAGE = "strona_gazetki"
    const val MAIN_CATEGORY = "main_category"
    const val SUB_CATEGORY = "subcategory"
    const val TABULATOR_TAB_NAME = "tabulatorTabName"
    /**
     * UtilsRepository.report reads this key to choose the event name. Because makeParamsMap copies
     * every non-null entry, the category is also sent as a parameter.
     */
    const val CATEGORY = "category"
    const val MOB_CATEGORY = "mobcategory"
    const val ITEM_BRAND_TYPE = "item_brand_type"
    const val PRODUCTS_IDS = "productIds"
    const val ELEMENT_POSITION = "elementPosition"
    const val VALUE = "chosenValue"
    const val ACTION = "action"
    const val COUNT_DIFF = "count_diff"
    const val COUNT_OLD = "count_old"
    const val COUNT_NEW = "count_new"
    const val ITEM_LIST = "item_list"
    const val ITEM_CATEGORY2 = "item_category2"
    const val ITEM_CATEGORY3 = "item_category3"
    const val SOURCE = "source"
    const val AB_TESTS = "TestyAB"
    const val DIRECTION = "direction"
    const val READ = "read"
    const val ECOMMERCE_PURCHASE = "ecommerce_purchase"
}
