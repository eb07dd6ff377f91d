/*
 * Tells offer filtering apart from sale filtering.
 */
package com.mivivik.library.Pages.Filtering.models;

public enum FilterType {
    OFFERS_FILTER,
    SALE_FILTER,
}
