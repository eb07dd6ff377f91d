/*
 * Phases an auction can be in, used to choose the view to show.
 */
package com.mivivik.library.Modules.AuctionsBelgian.auction_product_view;

public enum AuctionState {
    INITIAL,
    PENDING,
    BEFORE,
    END
}
