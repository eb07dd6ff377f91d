/*
 * Empty type used as the item type of BudgetFilter.
 */
package com.mivivik.library.Pages.Filtering.models.offer;

public class BudgetSelection {
}
