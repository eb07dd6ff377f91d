/*
 * Capacity filter for offers whose items are display names of stored capacity ranges. fetchAsync
 * loads the matching ranges into capacityList, and getByName maps a selected name back to its
 * range, so lookups only succeed after a fetch. The store-backed constructor copies the store's
 * capacity picks, and prepareForEdit builds such a copy.
 */
package com.mivivik.library.Pages.Filtering.models.offer;

import com.annimon.stream.Stream;
import com.mivivik.library.Core.filters.BaseFilter;
import com.mivivik.library.Core.filters.FilteringMode;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.stored.FilterCapacityRange;
import com.mivivik.library.DataSources.models.stored.FilterCapacityRange_Table;
import com.mivivik.library.DataSources.models.stored.OffersModel;
import com.mivivik.library.DataSources.models.stored.OffersModel_Table;
import com.mivivik.library.DataSources.models.stored.ViewOffersModel;
import com.mivivik.library.Pages.Filtering.models.OffersFilters;
import com.mivivik.library.Pages.Filtering.models.base.FilterStore;
import com.mivivik.library.Pages.Filtering.models.base.generic.GenericFieldFilter;
import com.raizlabs.android.dbflow.annotation.Collate;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

public class CapacityFilter extends GenericFieldFilter {

    /**
     * Holds the ranges from the last fetchAsync; it starts empty, so getByName returns null before
     * the first fetch.
     */
    List<FilterCapacityRange> capacityList = new ArrayList<>();

    public CapacityFilter() {
        setMode(FilteringMode.Multi);
    }

    public CapacityFilter(OffersFilters filters) {
        // No field is given; the callback applies the store's filters with the capacity filter
        // passed as the one being edited.
        super(ViewOffersModel.class, null, from -> filters.applyFilters(from.where(),
                filters.getCapacityFilter()));

        setMode(FilteringMode.Multi);

        if (filters != null) {
            selectMany(filters.getCapacityFilter().getSelected());
        }
    }

    @Override
    public BaseFilter<String> prepareForEdit(FilterStore<?> store) {
        return new CapacityFilter((OffersFilters) store);
    }


    @Override
    protected void fetchAsync() {
        capacityList = getCapacityList();

        // Items are range display names in the order getCapacityList returns, ascending by upper
        // bound.
        setItems(Stream.ofNullable(capacityList).map(capacityRange -> capacityRange.displayName).toList());
    }

    // Only ranges that contain at least one offer (in litres) of the current contractor
    private List<FilterCapacityRange> getCapacityList() {
        List<FilterCapacityRange> list = SQLite.select()
                .from(FilterCapacityRange.class)
                .orderBy(FilterCapacityRange_Table.max, true)
                .queryList();

        // Runs one count query per range. A range is kept when the current contractor has an offer
        // with unit L in any letter case and net capacity above min and at most max; with min 1
        // and max 5, a 5.0 L offer counts but a 1.0 L offer does not.
        list = Stream.of(list)
                .filter(filterCapacityRange ->
                        SQLite.selectCountOf()
                                .from(OffersModel.class)
                                .where(OffersModel_Table.contractorId.eq(DataSource.CONTRACTOR.get()))
                                .and(OffersModel_Table.capacityUnit.eq("L").collate(Collate.NOCASE))
                                .and(OffersModel_Table.capacityNetto.greaterThan(Double.valueOf(filterCapacityRange.getMin())))
                                .and(OffersModel_Table.capacityNetto.lessThanOrEq(Double.valueOf(filterCapacityRange.getMax())))
                                .count() != 0
                )
                .toList();

        return list;
    }

    public FilterCapacityRange getByName(String value) {
        // Matches on displayName: findSingle throws if two loaded ranges share the name, and null
        // is returned when none matches.
        return Stream.ofNullable(capacityList).filter(capacity -> value.equals(capacity.displayName)).findSingle().orElse(null);
    }
}
