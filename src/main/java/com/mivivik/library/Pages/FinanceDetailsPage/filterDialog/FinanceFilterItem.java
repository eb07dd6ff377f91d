/*
 * Contract for one entry in the finance filter list: a labelled filter that can be cleared, can
 * narrow a Payment list and can list its selected labels. ItemCheckbox adds a selected flag, and
 * ItemExpandable groups child filters and exposes all of them or only the selected ones.
 */
package com.mivivik.library.Pages.FinanceDetailsPage.filterDialog;

import com.mivivik.library.DataSources.models.stored.Payment;

import java.util.List;

public interface FinanceFilterItem {
    String getLabel();

    void setLabel(String label);

    void clearFilter();

    List<Payment> filterPaymentList(List<Payment> unfilteredList);

    List<String> getSummary();

    interface ItemCheckbox extends FinanceFilterItem {
        boolean isSelected();

        void setSelected(boolean isSelected);
    }

    interface ItemExpandable<T extends FinanceFilterItem> extends FinanceFilterItem {
        List<T> getAllChildFilters();

        List<T> getSelectedChildFilters();

    }
}
