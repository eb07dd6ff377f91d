/*
 * A full-screen dialog that lets the user pick delivery schedule filters and reports the picks
 * when it closes. newInstance packs the available and the preselected filters into arguments.
 * onCreate unpacks them and sorts the available ones, and onCreateView builds the adapter that
 * holds the live selection. onDismiss posts that selection on the event bus to
 * DeliveryScheduleFilterListener subscribers.
 */
package com.mivivik.library.Pages.DeliverySchedule.filter;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.mivivik.library.Core.dialogs.AppLibFullScreenDialogFragment;
import com.mivivik.library.Modules.NavigationBar.in_app.TopBar;
import com.mivivik.library.R;
import com.inverce.mod.core.IM;
import com.inverce.mod.events.Event;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class DeliveryScheduleFilterDialog extends AppLibFullScreenDialogFragment {

	private RecyclerView recyclerView;
	private TopBar topBar;
	private TextView noFiltersInfo;

	private List<DeliveryScheduleFilter> filters;
	private List<DeliveryScheduleFilter> selectedFilters;

	private DeliveryScheduleFilterAdapter adapter;

	private static final String ARG_FILTERS = "ARG_FILTERS";
	private static final String ARG_SELECTED_FILTERS = "ARG_SELECTED_FILTERS";

	public static DeliveryScheduleFilterDialog newInstance(List<DeliveryScheduleFilter> filters,
																												 List<DeliveryScheduleFilter> selectedFilters) {
		Bundle bundle = new Bundle();
		// Parceler wraps the lists so they survive in the fragment arguments; onCreate unwraps
		// them with the same keys.
		bundle.putParcelable(ARG_FILTERS, Parcels.wrap(filters));
		bundle.putParcelable(ARG_SELECTED_FILTERS, Parcels.wrap(selectedFilters));

		DeliveryScheduleFilterDialog dialog = new DeliveryScheduleFilterDialog();
		dialog.setArguments(bundle);
		return dialog;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (getArguments() != null) {
			filters = Parcels.unwrap(getArguments().getParcelable(ARG_FILTERS));
			selectedFilters = Parcels.unwrap(getArguments().getParcelable(ARG_SELECTED_FILTERS));

			if (filters != null) {
				// Sorting with the custom comparator puts rows in numeric id order, with id 4
				// shown before id 3.
				filters = Stream.of(filters).sorted(new DeliveryScheduleFilter.DeliveryScheduleFilterComparator()).toList();
			}
		}

		if (selectedFilters == null) {
			selectedFilters = new ArrayList<>();
		}
		// With no available filters, any preselection is dropped as well, so the dialog reports an
		// empty selection.
		if (filters == null) {
			filters = new ArrayList<>();
			selectedFilters = new ArrayList<>();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.page_delivery_schedule_filter, container, false);

		findViews(view);

		setupRecycler();

		// The top bar's clear action empties the selection and redraws every row as unchecked.
		topBar.setOnClearListener(view1 -> adapter.clearSelectedFilters());

		return view;
	}

	private void findViews(View view) {
		recyclerView = view.findViewById(R.id.page_delivery_schedule_filter_recycler);
		topBar = view.findViewById(R.id.page_delivery_schedule_filter_top_bar);
		noFiltersInfo = view.findViewById(R.id.page_delivery_schedule_filter_no_info);
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);

		// Only the rows are cleared; the selected list stays in the adapter and is what gets
		// posted next.
		adapter.clear();

		// Every registered DeliveryScheduleFilterListener receives the selection; an empty list is
		// sent in place of null.
		Event.Bus.post(DeliveryScheduleFilterListener.class).onFiltersSelected((adapter.getSelectedFilters() != null) ? adapter.getSelectedFilters() : new ArrayList<DeliveryScheduleFilter>());
	}

	private void setupRecycler() {
		adapter = new DeliveryScheduleFilterAdapter(filters, selectedFilters);
		recyclerView.setLayoutManager(new LinearLayoutManager(IM.context()));
		recyclerView.setAdapter(adapter);

		// With nothing to pick, the list is hidden and the no-filters message is shown.
		if (filters.isEmpty()) {
			recyclerView.setVisibility(View.GONE);
			noFiltersInfo.setVisibility(View.VISIBLE);
		}
	}
}
