/*
 * Expandable filter group whose children are FinanceFilterItemCheckbox items, one per payment
 * kind. It narrows a Payment list to the kinds whose checkboxes are selected and passes the list
 * through unchanged when none are. Children come either from a database query or from a given list
 * of strings, and getAllChildFilters creates the list lazily so callers never receive null.
 */
package com.mivivik.library.Pages.FinanceDetailsPage.filterDialog;

import com.annimon.stream.Stream;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.stored.Payment;
import com.mivivik.library.DataSources.models.stored.Payment_Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class FinanceFilterItemDocumentType implements FinanceFilterItem.ItemExpandable<FinanceFilterItemCheckbox> {
    private List<FinanceFilterItemCheckbox> filterValues;
    private String label;

    public FinanceFilterItemDocumentType() {
    }

    /**
     * Queries the distinct kind values of payments belonging to the contractor in
     * DataSource.CONTRACTOR, drops null kinds and makes one unselected checkbox per remaining
     * value; the query runs during construction.
     */
    public FinanceFilterItemDocumentType(String label) {
        this.label = label;

        List<String> docTypes = Stream.of(SQLite.select(Payment_Table.kind).distinct().from(Payment.class).where(Payment_Table.contractorId.eq(DataSource.CONTRACTOR.get())).queryList())
                .map(Payment::getKind)
                .withoutNulls()
                .toList();

        filterValues = Stream.of(docTypes)
                .map(FinanceFilterItemCheckbox::new)
                .toList();
    }

    /**
     * Makes one unselected checkbox per given string; unlike the database constructor, this one
     * does not drop null values.
     */
    public FinanceFilterItemDocumentType(String label, List<String> filterValues) {
        this.label = label;
        this.filterValues = Stream.of(filterValues)
                .map(FinanceFilterItemCheckbox::new)
                .toList();
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public void clearFilter() {
        Stream.of(getAllChildFilters())
                .forEach(f -> f.setSelected(false));
    }

    @Override
    public List<Payment> filterPaymentList(List<Payment> unfilteredList) {
        // Example: with children A, B and C and only A and C selected, kinds is [A, C] and only
        // payments whose kind is A or C are kept.
        List<String> kinds = Stream.of(getSelectedChildFilters())
                .map(FinanceFilterItemCheckbox::getLabel)
                .toList();

        // With no selection nothing is narrowed, and the same list instance is returned.
        if (!kinds.isEmpty()) {
            return Stream.of(unfilteredList)
                    .filter(s -> kinds.contains(s.getKind()))
                    .toList();
        } else {
            return unfilteredList;
        }
    }

    @Override
    public List<String> getSummary() {
        return Stream.of(getSelectedChildFilters())
                .map(FinanceFilterItemCheckbox::getLabel)
                .toList();
    }

    @Override
    public List<FinanceFilterItemCheckbox> getAllChildFilters() {
        // Null can come from the no-arg constructor or from a parcel that held a null list.
        if (filterValues == null) {
            filterValues = new ArrayList<>();
        }
        return filterValues;
    }

    /**
     * Stores the given list as is, null included, and returns this for chaining.
     */
    public FinanceFilterItemDocumentType setFilterValues(List<FinanceFilterItemCheckbox> filterValues) {
        this.filterValues = filterValues;
        return this;
    }

    @Override
    public List<FinanceFilterItemCheckbox> getSelectedChildFilters() {
        // Returns a new list holding the same checkbox objects, so changing one of them changes
        // this group.
        return Stream.of(getAllChildFilters())
                .filter(FinanceFilterItemCheckbox::isSelected)
                .toList();
    }
}
