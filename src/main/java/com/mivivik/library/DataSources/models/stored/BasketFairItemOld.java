/*
 * Deprecated subclass of BasketItemOld with no members of its own. BasketFairItemOld_Table stores
 * it in the `BasketFairItem` table.
 */
package com.mivivik.library.DataSources.models.stored;

@Deprecated
public class BasketFairItemOld extends BasketItemOld {
}
