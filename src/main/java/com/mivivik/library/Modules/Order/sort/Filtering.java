/*
 * Builds the order filter categories from the current contractor's orders, read from SQLite with
 * DBFlow, and keeps the user's selections on their FilterChild items. The constructor calls
 * createFilters, which fills the list in a fixed order: EDIT (only when some order is editable),
 * DATE, ORIGIN, STATUS, ASSORTMENT. The adapter and the dialogs change the children's checked
 * state and dates. createSelectionString then turns the selections into a summary line, while
 * getDateFrom and getDateTo turn the date children into time bounds, falling back to extreme
 * values when no date is chosen.
 */
package com.mivivik.library.Modules.Order.sort;

import com.annimon.stream.Stream;
import com.mivivik.library.DataSources.models.stored.Contractor;
import com.mivivik.library.DataSources.models.stored.Order;
import com.mivivik.library.DataSources.models.stored.OrderAsortment;
import com.mivivik.library.DataSources.models.stored.OrderAsortment_Table;
import com.mivivik.library.DataSources.models.stored.OrderStatuses;
import com.mivivik.library.DataSources.models.stored.OrderStatuses_Table;
import com.mivivik.library.DataSources.models.stored.Order_Table;
import com.mivivik.library.Modules.Order.sort.model.Filter;
import com.mivivik.library.Modules.Order.sort.model.FilterChild;
import com.mivivik.library.R;
import com.inverce.mod.core.IM;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.parceler.Parcel;

/**
 * Model holding all filter category data
 */
@Parcel
public class Filtering {
	/**
	 * When true, the EDIT filter sits at index 0; SortAdapter relies on this to give group 0 its
	 * own layout.
	 */
	boolean hasAnyToEdit = false;
	List<Filter> filters = new ArrayList<>();
	
	public Filtering() {
		createFilters();
	}
	
	void createFilters() {
		// Rebuilds from scratch, so any earlier selections are dropped.
		filters = new ArrayList<>();
		Contractor contractor = Contractor.current();
		List<Order> orders;
		// With no contractor the order list is empty, so hasAnyToEdit stays false and the ORIGIN
		// category ends up with no children. The status and assortment queries still run, with
		// empty IN sets.
		if (contractor != null) {
			orders = SQLite.select()
					.from(Order.class)
					.where(Order_Table.contractorId.eq(contractor.getId()))
					.queryList();
		} else {
			orders = new ArrayList<>();
		}
		
		hasAnyToEdit = Stream.of(orders).anyMatch(Order::isCanEdit);
		
        Set<String> statuses = new HashSet<>();
        Set<Integer> assortment = new HashSet<>();
        Set<String> origins = new HashSet<>();
        // EDIT is added before every other category so that it lands at index 0.
        if (hasAnyToEdit) {
            filters.add(new Filter.FilterBuilder(IM.resources().getString(R.string.order_filter_can_be_edited))
                    .categoryType(Filter.FilterType.EDIT)
                    .addChild(new FilterChild("edit", IM.resources().getString(R.string.order_filter_can_be_edited)))
                    .build());
        }
		// The sets collapse duplicates, so each status, offer type and source is queried once.
		for (Order o : orders) {
            statuses.add(o.getStatus());
            assortment.add(o.getOfferTypeSecond());
            origins.add(o.getSource());
        }
        
        // The DATE category is always present and always has one DATE_FROM child and one DATE_TO
        // child.
        Filter dateFilter = new Filter.FilterBuilder(                       "Data")
                .categoryType(Filter.FilterType.DATE)
                .addChild(new FilterChild("from", "Data od", FilterChild.FilterChildType.DATE_FROM))
                .addChild(new FilterChild("to",   "Data do", FilterChild.FilterChildType.DATE_TO))
                .build();
        filters.add(dateFilter);
		
        // groupBy source returns one order row per source, and distinctBy then guards against
        // repeats again.
        List<Order> originsDb = contractor != null ? SQLite.select()
                .from(Order.class)
                .where(Order_Table.contractorId.eq(contractor.getId()))
                .and(Order_Table.source.in(origins))
                .groupBy(Order_Table.source)
                .queryList() : new ArrayList<>();
        // Null sources must be removed before sortBy, because sortBy calls toLowerCase. Sorting
        // ignores case, so the sources "b" and "A" come out as "A", "b". Each child's id is the
        // hash of its source string.
        List<FilterChild> originChilds = Stream.of(originsDb)
				.distinctBy(Order::getSource)
                .filter(o-> o.getSource() != null)
                .sortBy(o-> o.getSource().toLowerCase())
                .map(o->new FilterChild(o.getSource().hashCode(), o.getSource()))
                .toList();
		
        Filter origin = new Filter.FilterBuilder("Pochodzenie")
                .categoryType(Filter.FilterType.ORIGIN)
				.addChildren(originChilds)
                .build();
        filters.add(origin);

        // A status code with no matching OrderStatuses row gets no child. Each child takes the
        // row's id and its display value.
        List<OrderStatuses> orderStatuses = SQLite.select()
				.from(OrderStatuses.class)
                .where(OrderStatuses_Table.id.in(statuses))
				.queryList();
        
        List<FilterChild> statusChilds = Stream.of(orderStatuses)
				.map(o -> new FilterChild(o.getId(), o.getValue()))
				.toList();
        
		Filter status = new Filter.FilterBuilder("Status")
                .categoryType(Filter.FilterType.STATUS)
				.addChildren(statusChilds)
                .build();
        filters.add(status);

        // Offer types are matched against OrderAsortment.offerType, and each child is named by its
        // logistic name.
        List<OrderAsortment> orderAssortments = SQLite.select()
				.from(OrderAsortment.class)
				.where(OrderAsortment_Table.offerType.in(assortment))
				.queryList();
        
        List<FilterChild> assortmentChilds = Stream.of(orderAssortments)
					.map(o -> new FilterChild(o.getOfferType(), o.getLogisticName()))
					.toList();
        
		Filter assortmen = new Filter.FilterBuilder("Asortyment")
                .categoryType(Filter.FilterType.ASSORTMENT)
				.addChildren(assortmentChilds)
                .build();
        filters.add(assortmen);
	}
	
	/**
	 * Unchecks every child and clears its date, across all categories, while keeping the
	 * categories themselves; a null list does nothing.
	 */
	public void clearFilters() {
		if(filters == null) return;
		for(Filter filter: filters)
			Stream.of(filter.getChildren())
				.forEach(c -> {
					c.setChecked(false);
					c.setDate(null);
				});
	}
	
	/**
	 * Builds a comma-joined summary of the selected children in the order EDIT, STATUS, ORIGIN,
	 * DATE, ASSORTMENT, which is not the list order. Date children appear as "name: date". For
	 * example, the selections A and B give "A, B, " and the last two characters are then cut,
	 * leaving "A, B". With nothing selected the result is "".
	 */
	public String createSelectionString() {
		
		Filter editFilter = getFilterByType(Filter.FilterType.EDIT);
		Filter statusFilter = getFilterByType(Filter.FilterType.STATUS);
		Filter originFilter = getFilterByType(Filter.FilterType.ORIGIN);
		Filter dateFilter = getFilterByType(Filter.FilterType.DATE);
		Filter assortFilter = getFilterByType(Filter.FilterType.ASSORTMENT);
		
		String res = "";
		if (editFilter != null)
			for (FilterChild child: editFilter.getSelectedChildren())
				res += child.getName() + ", ";
		
		if (statusFilter != null)
			for (FilterChild child: statusFilter.getSelectedChildren())
	            res += child.getName() + ", ";
		
		if (originFilter != null)
			for (FilterChild child: originFilter.getSelectedChildren())
	            res += child.getName() + ", ";
		
		if (dateFilter != null)
			for (FilterChild child: dateFilter.getSelectedChildren())
	            res += child.getName() + ": " + child.getDateString() + ", ";
		
		if (assortFilter != null)
			for (FilterChild child: assortFilter.getSelectedChildren())
	            res += child.getName() + ", ";
		
		if (res.length() > 2)
			res = res.substring(0, res.length() - 2);
		
		return res;
	}
	
	/**
	 * Returns null when there is no DATE category or getSelectedChildByType finds no child of that
	 * type; otherwise returns that child's date, which may itself be null.
	 */
	private Date getFilterDate(FilterChild.FilterChildType filterChildType) {
		Filter dateFilter = getFilterByType(Filter.FilterType.DATE);
		if (dateFilter == null)
			return null;
		
		FilterChild dateFilterChild = dateFilter.getSelectedChildByType(filterChildType);
		
		if (dateFilterChild != null)
			return dateFilterChild.getDate();
		else
			return null;
	}
	
	/**
	 * Milliseconds since the epoch of the chosen start date, or Long.MIN_VALUE + 1 as an open
	 * lower bound.
	 */
	public long getDateFrom() {
		Date date = getFilterDate(FilterChild.FilterChildType.DATE_FROM);
		if (date != null)
			return date.getTime();
		
		return Long.MIN_VALUE + 1;
	}
	
	/**
	 * Milliseconds of the chosen end date, or Long.MAX_VALUE as an open upper bound.
	 */
	public long getDateTo() {
		Date date = getFilterDate(FilterChild.FilterChildType.DATE_TO);
		if (date != null)
			return date.getTime();
		
		return Long.MAX_VALUE;
	}

	public List<Filter> getFilters() {
		return filters;
	}

	/**
	 * Expects at most one category per type; no match gives null, and a null filter list is
	 * treated as empty.
	 */
	public Filter getFilterByType(Filter.FilterType origin) {
		return Stream.ofNullable(filters)
				.filter(filter -> filter.getType() == origin)
				.findSingle()
				.orElse(null);
	}

	public boolean isHasAnyToEdit() {
		return hasAnyToEdit;
	}
}
