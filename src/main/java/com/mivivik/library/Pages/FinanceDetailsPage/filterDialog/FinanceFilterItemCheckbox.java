/*
 * Single selectable filter value made of a label and a selected flag, both plain fields that the
 * Parcel wrapper reads and writes by name. Its summary holds the label only while it is selected,
 * and clearFilter just unselects it.
 */
package com.mivivik.library.Pages.FinanceDetailsPage.filterDialog;

import com.mivivik.library.DataSources.models.stored.Payment;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class FinanceFilterItemCheckbox implements FinanceFilterItem.ItemCheckbox {
    private String filterLabel;
    private boolean selected;

    /**
     * Needed by the Parcel wrapper's read, which builds an empty instance and then sets both
     * fields.
     */
    public FinanceFilterItemCheckbox() {
    }

    public FinanceFilterItemCheckbox(String filterLabel) {
        this.filterLabel = filterLabel;
        this.selected = false;
    }

    @Override
    public String getLabel() {
        return filterLabel;
    }

    @Override
    public void setLabel(String label) {
        filterLabel = label;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void clearFilter() {
        setSelected(false);
    }

    @Override
    public List<String> getSummary() {
        List<String> summary = new ArrayList<>();
        if (isSelected()) {
            summary.add(getLabel());
        }
        return summary;
    }

    public String getFilterLabel() {
        return filterLabel;
    }

    /**
     * Writes the same field as setLabel but returns this so calls can be chained.
     */
    public FinanceFilterItemCheckbox setFilterLabel(String filterLabel) {
        this.filterLabel = filterLabel;
        return this;
    }

    @Override
    public List<Payment> filterPaymentList(List<Payment> unfilteredList) {
        return unfilteredList;
    }
}
