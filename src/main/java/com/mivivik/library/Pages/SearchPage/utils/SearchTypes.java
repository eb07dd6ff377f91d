/*
 * Integer codes for the three search page modes; each value is distinct.
 */
package com.mivivik.library.Pages.SearchPage.utils;

public interface SearchTypes {
    int SEARCH_MODE = 1;
    int LAST_SEARCHES_MODE = 2;
    int SHOPPING_LIST_MODE = 3;
}
