/*
 * Five list modes as plain constants, with no fields or behaviour.
 */
package com.mivivik.library.Modules.Offer.normal

enum class OffersListMode {
    REGULAR, FAVOURITE, WHITE_LIST, WHITE_LIST_BULLETIN, TEMPLATE
}
