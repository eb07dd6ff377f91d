/*
 * Maps each basket operation to the hub method name it is invoked under, and SocketMessageSender
 * reads socketName to choose that method. Because socketName is a var, changing it alters every
 * later call of that type.
 */
package com.mivivik.library.Pages.BasketPage.signalRSocket

enum class SocketTypes(var socketName: String) {
    ADD_PROMO_PACKET_HZ("AddPromoPakietHz"),
    ADD_TO_CART("AddToCart"),
    ADD_TO_CART_MULTI("AddToCartMulti"),
    CLEAR_SHOPPING_BASKET("ClearShoppingBasket"),
    DELETE_ITEMS_BY_ASSORTMENT("DeleteItemsByAssortment"),
    DELETE_PRODUCT("DeleteProduct"),
    DELETE_SELECTED_PRODUCTS("DeleteSelectedProducts"),
    ERASE_CART("EraseCart"),
    FORCE_SYNC_CART("ForceSyncCart"),
    HIT_OF_THE_DAY_ALERT("HitOfTheDayAvailabilityAlert"),
    PING("Ping"),
    REWRITE_ORDERS_TO_SHOPPING_BASKET("RewriteOrdersToShoppingBasket"),
    SAVE_BUDGET("SaveBudget"),
    UPDATE_PRODUCT("UpdateProduct")
}
