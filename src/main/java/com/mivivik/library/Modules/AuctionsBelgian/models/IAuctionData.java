/*
 * Marker interface with no methods; HistoricalAuction implements it.
 */
package com.mivivik.library.Modules.AuctionsBelgian.models;

public interface IAuctionData {
}
