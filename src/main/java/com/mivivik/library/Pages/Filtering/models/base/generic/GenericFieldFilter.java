/*
 * Builds a single-choice string filter whose options are the distinct non-null values of one
 * column, read with DBFlow from the table of the given model class. The optional wrap function
 * turns the select-from clause into a where clause, so callers can add joins or conditions before
 * the not-null check is appended. Sorted results go through setItems, which can pin an empty "all
 * items" entry to the top.
 */
package com.mivivik.library.Pages.Filtering.models.base.generic;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.mivivik.library.Core.filters.BaseFilter;
import com.mivivik.library.Core.filters.FilteringMode;
import com.mivivik.library.DataSources.models.query.model.StringQuery;
import com.raizlabs.android.dbflow.sql.language.From;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.List;

public class GenericFieldFilter extends BaseFilter<String> {
	Class<?> clazz;
	/**
	 * Transient, so the query property and wrap are left out when the filter is serialized.
	 */
	transient Property<String> property;
	protected transient Function<From<?>, Where<?>> wrap = null;
	boolean showAllItemsItem = false;

	public GenericFieldFilter() {
		setMode(FilteringMode.Single);
	}

	@SuppressWarnings("unchecked")
	public <T> GenericFieldFilter(Class<T> cls, Property<String> property, Function<From<T>, Where<T>> wrap) {
		setMode(FilteringMode.Single);
		this.clazz = cls;
		this.property = property;
		if (wrap != null) {
		    // Adapts the typed function to the wildcard field; the unchecked cast holds because
		    // fetchAsync only passes a From built on clazz.
		    this.wrap = from -> wrap.apply((From<T>) from);
        }
	}

	@Override
	protected void fetchAsync() {
		From<?> from = SQLite.select(property.distinct().as("value")).from(clazz);
		Where<?> query = wrap != null ? wrap.apply(from) : from.where();

		setItems(Stream.of(query
				.and(property.isNotNull())
				.queryCustomList(StringQuery.class))
				.map(StringQuery::getValue)
				.sorted(String::compareTo)
				.toList()
		);
	}

	@Override
	public void setItems(List<String> items) {
		super.setItems(items);
		if (showAllItemsItem) {
			// Removing the empty string first leaves exactly one blank entry at index 0, even when
			// the column itself holds an empty value.
			remove("");
			add(0, "");
		}
	}

	public GenericFieldFilter setShowAllItemsItem(boolean showAllItemsItem) {
		this.showAllItemsItem = showAllItemsItem;
		return this;
	}
}
