package com.mivivik.library.Pages.Filtering.models.base.generic.category;

import com.mivivik.library.Core.filters.BaseFilter;
import com.mivivik.library.Core.filters.FilteringMode;

/**
 * Holds subcategory choices under one category name, with an expanded flag for showing or hiding
 * them. Equality adds the category name to the base filter's equality, and the expanded flag is
 * not part of it.
 */
public class SubCategoryFilter extends BaseFilter<SubCategory> {

	private String category;
	private boolean expanded;

	public SubCategoryFilter() {

	}

	public SubCategoryFilter(String category) {
		this.category = category;
		// Only this constructor sets single-choice mode; the no-argument one keeps the base
		// default.
		setMode(FilteringMode.Single);
	}

	public boolean isExpanded() {
		return expanded;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	public String getCategory() {
		return category;
	}

	public void collapse() {
		setExpanded(false);
	}

	@Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SubCategoryFilter)) return false;
        if (!super.equals(o)) return false;

        SubCategoryFilter that = (SubCategoryFilter) o;

        return getCategory() != null ? getCategory().equals(that.getCategory()) : that.getCategory() == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Combines the base hash with the category's, using 0 for a null category, so equal
        // filters get equal hashes.
        result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
        return result;
    }
}
