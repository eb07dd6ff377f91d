/*
 * Base for search adapters that adds the text to highlight and a helper wrapping query matches in
 * bold HTML tags.
 */
package com.mivivik.library.Pages.SearchPage.adapter;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchBaseAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> implements ISearchAdapter {
    protected String highLightedText = "";

    /**
     * Returns suggestion unchanged for a null or empty query; otherwise replaces exact-case and
     * all-uppercase matches, e.g. "milk Milk MILK" with "milk" becomes "<b>milk</b> Milk
     * <B>MILK</B>", leaving mixed-case "Milk" plain.
     */
    protected String createPartiallyBoldString(String suggestion, String query) {
        if (query == null || query.length() < 1 || suggestion == null) {
            return suggestion;
        }
        String boldHighLightedQuery = String.format("<b>%s</b>", query);
        return suggestion.replace(query, boldHighLightedQuery).replace(query.toUpperCase(), boldHighLightedQuery.toUpperCase());
    }
}
