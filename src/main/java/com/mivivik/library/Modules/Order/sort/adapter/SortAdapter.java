/*
 * Presents a Filtering as an expandable list: each Filter is a group and each of its FilterChild
 * items is a checkbox row. setData takes the filter list and maps every filter to its children.
 * Clicks change the model objects directly. A plain child flips its checked flag, while a date
 * child is either unchecked or opens a DatePickerDialog. Every click then notifies the
 * AdapterClickListener. When hasAnyToEdit is set, group 0 gets its own layout, matching
 * Filtering's rule of putting EDIT first.
 */
package com.mivivik.library.Modules.Order.sort.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivivik.library.Modules.Order.sort.Filtering;
import com.mivivik.library.Modules.Order.sort.dialog.DatePickerDialog;
import com.mivivik.library.Modules.Order.sort.model.Filter;
import com.mivivik.library.Modules.Order.sort.model.FilterChild;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;

import java.util.HashMap;
import java.util.List;

public class SortAdapter extends BaseExpandableListAdapter {
	
	
	public interface AdapterClickListener {
		void onItemClick();
	}
	
	/**
	 * Keyed by Filter instances, so lookups depend on Filter's equals and hashCode.
	 */
	private HashMap<Filter, List<FilterChild>> childDataSource;
	private List<Filter> parentDataSource;	
	Filtering filtering;
	private AdapterClickListener clickListener;
	
	public SortAdapter(Filtering filtering, AdapterClickListener clickListener) {
		this.filtering = filtering;
		this.clickListener = clickListener;
		setData(filtering);
	}
	
	public void setData(Filtering filtering) {
		this.filtering = filtering;
		childDataSource = new HashMap<>();
		// Holds the same list object that Filtering returns, so group positions follow that list's
		// order.
		parentDataSource = filtering.getFilters();
		
		for (Filter filter: filtering.getFilters())
			childDataSource.put(filter, filter.getChildren());
		
		this.notifyDataSetChanged();
	}
	
	
	

	@Override
	public boolean isChildSelectable(int arg0, int arg1) {
		// Rows are not selectable; clicks are handled by the listeners set on each row's checkbox.
		return false;
	}

	@Override
	public int getGroupCount() {
		return parentDataSource.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return childDataSource.get(parentDataSource.get(groupPosition)).size();
	}

	@Override
	public Filter getGroup(int groupPosition) {
		return parentDataSource.get(groupPosition);
	}

	@Override
	public FilterChild getChild(int groupPosition, int childPosition) {
		return childDataSource.get(parentDataSource.get(groupPosition)).get(childPosition);

	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are plain positions, which is consistent with hasStableIds returning false.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public int getGroupTypeCount() {
		// Type 1 is the EDIT header at position 0 and type 0 is every other group. The list
		// recycles a convertView only within its type, so a reused view always has the matching
		// layout.
		return 2;
	}

	@Override
	public int getGroupType(int groupPosition) {
		return (filtering.isHasAnyToEdit() && groupPosition == 0) ? 1 : 0;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		GroupViewHolder holder;
		// The layout is chosen only on first inflation; reused views keep their holder in the tag.
		if (convertView == null) {
			LayoutInflater inflater = Tools.getInflater();
			if (filtering.isHasAnyToEdit() && groupPosition == 0)
				convertView = inflater.inflate(R.layout.item_order_filter_category_0, parent, false);
			else
				convertView = inflater.inflate(R.layout.item_order_filter_category, parent, false);
			holder = new GroupViewHolder();
			holder.findViews(convertView);
			convertView.setTag(holder);
		} else 
			holder = (GroupViewHolder) convertView.getTag();
		
		Filter filter = getGroup(groupPosition);
		holder.parentItem.setText(filter.getCategoryName());
		
		// Exactly one arrow is visible, showing whether the group is expanded.
		UI.visible(holder.arrowDown, !isExpanded);
		UI.visible(holder.arrowUp, isExpanded);

		return convertView;
	}

	@Override
	public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		// convertView is ignored and a new row is inflated every time, so each click lambda
		// captures the child that the row shows.
		View row = Tools.getInflater().inflate(R.layout.item_order_filter, parent, false);
		ChildViewHolder holder = new ChildViewHolder();
		holder.findViews(row);
		row.setTag(holder);
		
		final FilterChild child = getChild(groupPosition, childPosition);
		holder.checkBox.setText(child.getName());
		if (child.getFilterChildType() == FilterChild.FilterChildType.DATE_FROM || child.getFilterChildType() == FilterChild.FilterChildType.DATE_TO)
			setupDateHolder(holder, child);
		else
			holder.checkBox.setOnClickListener(v -> { 
				// Flips the model first, then mirrors it on the checkbox, then tells the listener.
				child.setChecked(!child.isChecked());
				holder.checkBox.setChecked(child.isChecked());
				clickListener.onItemClick();
			});
		
		// Runs after setupDateHolder, so a date child's checkbox reflects child.isChecked().
		holder.checkBox.setChecked(child.isChecked());
		
		return row;
	}
	
	private void setupDateHolder(ChildViewHolder holder, final FilterChild child) {
		// With no date string the row shows just the name; otherwise it shows "name: date".
		if (child.getDateString() == null) {
			holder.checkBox.setChecked(false);
			holder.checkBox.setText(child.getName());
		} else
			holder.checkBox.setText(child.getName() + ": " + child.getDateString());
		
		// A checked date child is simply unchecked; an unchecked one opens the picker for that
		// child. The listener fires at once, before any date is picked.
		holder.checkBox.setOnClickListener(v -> {
			if (child.isChecked())
				child.setChecked(false);
			else
				DatePickerDialog.newInstance(child).show();
			clickListener.onItemClick();
		});
	}
	
	public Filtering getFiltering() {
		return filtering;
	}
	
	static class ChildViewHolder {
		CheckBox checkBox;
		
		public void findViews(View view) {
			checkBox = view.findViewById(R.id.filter_name);
		}
	}
	
	/**
	 * Holds the header's title and its two arrow icons, found once per inflated group view.
	 */
	static class GroupViewHolder {
		TextView parentItem;
		ImageView arrowUp;
		ImageView arrowDown;
		
		public void findViews(View view) {
			parentItem = view.findViewById(R.id.filter_name);
			arrowUp = view.findViewById(R.id.filter_arrow_up);
			arrowDown = view.findViewById(R.id.filter_arrow_down);
		}
	}

}
