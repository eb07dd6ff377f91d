/*
 * Holds a shopping-list adapter's selection, amounts per ware id and last bound positions in
 * serializable form, so they can be saved and handed back.
 */
package com.mivivik.library.Modules.Offer.shopping;

import com.mivivik.library.DataSources.models.stored.ViewShoppingOffers;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AdapterState implements Serializable {

    Set<ViewShoppingOffers> selected = new HashSet<>();
    Map<String, Double> updateCount = new HashMap<>();
    Map<String, Integer> positions = new HashMap<>();

    public Map<String, Double> getUpdateCount() {
        return this.updateCount;
    }
}
