/*
 * Lists the string values of a BaseFilter as checkbox rows, narrowed by a search query. setData
 * binds a filter and resets the query, changeQuery recomputes the visible values, and each row
 * toggle updates the filter and posts it to IFilterable subscribers right away.
 */
package com.mivivik.library.Pages.Filtering.dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.mivivik.library.Core.filters.BaseFilter;
import com.mivivik.library.Core.filters.FilteringMode;
import com.mivivik.library.Core.filters.IFilterable;
import com.mivivik.library.R;
import com.mivivik.library.Utility.UI;
import com.inverce.mod.events.Event;

import java.util.ArrayList;
import java.util.List;

public class ChoiceParameterAdapter extends RecyclerView.Adapter<ChoiceParameterAdapter.ParameterViewHolder> {

	private String query;
	private BaseFilter<String> filter;
	private List<String> positions = new ArrayList<>();
	private int filterHash;
	private final boolean isFair;

	public ChoiceParameterAdapter(boolean isFair) {
		this.isFair = isFair;
	}

	public void setData(int filterHash, BaseFilter<String> filter) {
		this.filter = filter;
		this.filterHash = filterHash;
		changeQuery("");
	}

	/**
	 * Null becomes an empty query, which keeps every value; otherwise matching is a
	 * case-insensitive substring test, so query "ab" keeps "Abc". The query is stored even without
	 * a filter, but the list is rebuilt only once one is set.
	 */
	public void changeQuery(String query){
		this.query = query == null ? "" : query;
		if(filter == null) return;

		positions = Stream.of(this.filter)
			.filter(param -> this.query.length() == 0 || param.toLowerCase().contains(this.query.toLowerCase()))
			.toList();
		notifyDataSetChanged();
	}


	@Override
	public ParameterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		LayoutInflater from = LayoutInflater.from(parent.getContext());
		return new ParameterViewHolder(from.inflate(R.layout.item_choice_paramteter, parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull ParameterViewHolder holder, int position) {
		final String pos = positions.get(position);
		// The listener is removed first so that restoring the checked state of a recycled row does
		// not change the filter.
		holder.radioButton.setOnCheckedChangeListener(null);
		holder.radioButton.setChecked(filter.isSelected(pos));

		// An empty value is the all-values row; it shows checked when the filter has no selection.
		if(pos.length() == 0  && !filter.hasSelection()){
			holder.radioButton.setChecked(true);
		}

		holder.radioButton.setText(pos.length() > 0 ? pos : "Wszystkie");
		if (isFair)
			UI.pushColorAsState(R.color.base_red, AppCompatCheckBox::setSupportButtonTintList, new AppCompatCheckBox[]{holder.radioButton});

		holder.radioButton.setOnCheckedChangeListener((view, isSelected) -> {
			if (pos.length() == 0) {
				// Choosing the empty row clears the whole selection instead of selecting the empty
				// string.
				filter.selectClear();
			} else {
				filter.select(pos, isSelected);
			}

			// Rebinding every row lets the other boxes reflect the new selection. A checked value
			// in Single mode posts with hash -2, and anything else posts with -1.
			notifyDataSetChanged();
			boolean isSingleSelection = filter.getMode() == FilteringMode.Single && isSelected;
			Event.Bus.post(IFilterable.class).applyFilters(isSingleSelection ? -2 : -1, filter, false);
		});
	}

	@Override
	public int getItemCount() {
		return positions.size();
	}

	public class ParameterViewHolder extends RecyclerView.ViewHolder {

		private AppCompatCheckBox radioButton;

		public ParameterViewHolder(@NonNull View itemView) {
			super(itemView);

			radioButton = itemView.findViewById(R.id.item_choice_parameter_radio);
		}
	}
}
