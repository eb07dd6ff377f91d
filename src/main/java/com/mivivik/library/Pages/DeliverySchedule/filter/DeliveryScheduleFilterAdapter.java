/*
 * Shows each filter as a checkbox row in a RecyclerView and tracks which filters are ticked. It
 * copies both input lists so that the caller's lists never change. Checkbox changes go straight
 * into the selected list, and the owning dialog reads that list back through getSelectedFilters.
 */
package com.mivivik.library.Pages.DeliverySchedule.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.R;

import java.util.ArrayList;
import java.util.List;

public class DeliveryScheduleFilterAdapter extends RecyclerView.Adapter<DeliveryScheduleFilterAdapter.ViewHolder> {

	private List<DeliveryScheduleFilter> filters;

	private List<DeliveryScheduleFilter> selectedFilters;

	public DeliveryScheduleFilterAdapter(List<DeliveryScheduleFilter> filters,
																			 List<DeliveryScheduleFilter> selectedFilters) {
		// A null selection becomes an empty list, so bind and the checkbox listener can use
		// selectedFilters without null checks.
		this.filters = new ArrayList<>(filters);		//do not clear given arrayList
		if (selectedFilters == null) {
			selectedFilters = new ArrayList<>();
		}
		this.selectedFilters = new ArrayList<>(selectedFilters);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(parent.getContext())
				.inflate(R.layout.list_item_delivery_schedule_filter, parent, false));
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		holder.bind(filters.get(position));
	}

	@Override
	public int getItemCount() {
		return filters.size();
	}

	/**
	 * Only the shown rows are removed; the selected list is kept, so it can still be read after
	 * the list is cleared.
	 */
	public void clear() {
		filters = new ArrayList<>();
		notifyDataSetChanged();
	}

	/**
	 * The listener is removed when a row is recycled, so when the reused checkbox gets a new
	 * checked state in bind, the previous row's filter is not added or removed.
	 */
	@Override
	public void onViewRecycled(ViewHolder holder) {
		super.onViewRecycled(holder);
		//clear holder reference on onCheckedChangeListener
		holder.checkBox.setOnCheckedChangeListener(null);
	}

	/**
	 * Returns the live list, so later checkbox changes show up in it until clearSelectedFilters
	 * swaps in a new one.
	 */
	public List<DeliveryScheduleFilter> getSelectedFilters() {
		return selectedFilters;
	}

	public void clearSelectedFilters() {
		selectedFilters = new ArrayList<>();
		notifyDataSetChanged();
	}

	public class ViewHolder extends RecyclerView.ViewHolder {

		CheckBox checkBox;

		public ViewHolder(View view) {
			super(view);
			checkBox = view.findViewById(R.id.list_item_delivery_schedule_filter_checkbox);
		}

		public void bind(DeliveryScheduleFilter filter) {
			checkBox.setText(filter.name);
			// Matching relies on DeliveryScheduleFilter.equals, so a filter with the same name and
			// id counts as selected even if it is a different instance.
			checkBox.setChecked(selectedFilters.contains(filter));
			checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
				if (isChecked) {
					// The contains check keeps the selection free of duplicates when the same
					// filter is checked again.
					if (!selectedFilters.contains(filter)) {
						selectedFilters.add(filter);
					}
				} else {
					selectedFilters.remove(filter);
				}
			});
		}
	}
}
