/*
 * Full-screen dialog for choosing product categories from the filter store passed in its
 * arguments. onCreateView starts a background build of a CategoryFilter matching the store type
 * (offers or sale), then on the UI thread attaches a CategoryAdapter and refreshes. Category
 * clicks and checking the any-category box go through CategoryDialogFilterHelper to change the
 * tree; refresh then rebinds the list, writes the categories back into the store and updates the
 * product count on the show button. Dismissing posts the filter, with filterHash, to IFilterable
 * subscribers.
 */
package com.mivivik.library.Pages.Filtering.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.dialogs.AppLibFullScreenDialogFragment;
import com.mivivik.library.Core.filters.IFilterable;
import com.mivivik.library.Pages.Filtering.models.OffersFilters;
import com.mivivik.library.Pages.Filtering.models.PimCategorySap;
import com.mivivik.library.Pages.Filtering.models.SaleFilters;
import com.mivivik.library.Pages.Filtering.models.base.FilterStore;
import com.mivivik.library.Pages.Filtering.models.base.generic.category.CategoryFilter;
import com.mivivik.library.Pages.Filtering.models.offer.OffersCategoriesFilter;
import com.mivivik.library.Pages.Filtering.models.sale.SaleCategoriesFilter;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.verification.Conditions;
import com.inverce.mod.events.Event;

import java.util.concurrent.TimeUnit;

public class CategoryDialog extends AppLibFullScreenDialogFragment implements CategoryAdapter.CategoryAdapterCallback {

	FilterStore<?> offersFilters;
	CategoryFilter filter;
	int filterHash;

	private CategoryAdapter adapter;
	private RecyclerView recyclerView;
	private Button filterShow;
	private ProgressBar progressBar;
	private CheckBox anyCategoryRadioButton;

	/**
	 * Only the hash and the store go into the arguments; the category filter itself is built later
	 * from the store.
	 */
	public static CategoryDialog newInstance(int filterHash, FilterStore<?> offersFilters) {
		return (CategoryDialog) new CategoryDialog().addArgumentInt("filterHash", filterHash).addArgumentSerializable("offersFilters", offersFilters);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		filter = (CategoryFilter) getArgumentSerializable("filter");
		// Falls back to -1 when the argument is missing.
		filterHash = getArgumentInt("filterHash", -1);
		offersFilters = (FilterStore<?>) getArgumentSerializable("offersFilters");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.page_category_filter, container, false);
		findViews(rootView);

		anyCategoryRadioButton.setText(Tools.getContext().getString(R.string.any_category));
		anyCategoryRadioButton.setClickable(true);
		// Checking clears every category and refreshes; unchecking while nothing is selected is
		// undone, so the box stays on until some category is chosen.
		anyCategoryRadioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
			if (filter == null) return;
			if (isChecked) {
				CategoryDialogFilterHelper.onAnyItemChecked(filter);
				refresh();
			} else {
				if (Conditions.nullOrEmpty(filter.getSelected())) {
					anyCategoryRadioButton.setChecked(true);
				}
			}
		});

		// Progress stays visible until fetchFilters finishes on a background thread, and the
		// adapter is attached only after that.
		UI.visible(progressBar, true);
		IM.onBg().execute(this::fetchFilters);
		recyclerView.setLayoutManager(new LinearLayoutManager(Tools.getContext()));
		filterShow.setOnClickListener(v -> dismiss());
		return rootView;
	}

	private void findViews(View rootView) {
		recyclerView = rootView.findViewById(R.id.page_category_list);
		ViewGroup layout = rootView.findViewById(R.id.page_category_filter_any_category);

		filterShow = rootView.findViewById(R.id.page_filter_show);
		progressBar = rootView.findViewById(R.id.progress_bar);
		anyCategoryRadioButton = layout.findViewById(R.id.item_category_filter_child_rb);
	}

	/**
	 * Runs off the UI thread and posts all view work back. A store that is neither OffersFilters
	 * nor SaleFilters leaves filter as it was, and with no filter the dialog closes after 500 ms.
	 */
	private void fetchFilters() {
		if (offersFilters != null) {
			if (offersFilters instanceof OffersFilters)
				filter = new OffersCategoriesFilter((OffersFilters) offersFilters);
			else if (offersFilters instanceof SaleFilters)
				filter = new SaleCategoriesFilter(((SaleFilters) offersFilters));
		}

		IM.onUi().execute(() -> UI.visible(progressBar, false));
		if (filter != null) {
			IM.onUi().execute(() -> onFilterFetched(filter));
		} else {
			IM.onUi().schedule(this::dismissAllowingStateLoss, 500, TimeUnit.MILLISECONDS);
		}
	}

	/**
	 * Checking the any box here fires its listener, which resets the tree and refreshes the new
	 * adapter; refresh runs again after the adapter is attached.
	 */
	private void onFilterFetched(CategoryFilter filter) {
		adapter = new CategoryAdapter(filter, filterHash, this);

		if (!filter.hasSelection())
			anyCategoryRadioButton.setChecked(true);

		recyclerView.setAdapter(adapter);
		refresh();
	}

	/**
	 * Does nothing unless both filter and store are set. The list is rebound first, then the store
	 * receives the filter before productCount is read.
	 */
	public void refresh() {
		if (filter == null || offersFilters == null) return;
		if (adapter != null)
			adapter.setFilter(filterHash, filter);

		offersFilters.setCategories(filter);

		// setChecked fires the box listener only when the state actually changes, so going to
		// "any" here triggers one reset and nested refresh, and the nested call's setChecked(true)
		// fires nothing.
		boolean any = Conditions.nullOrEmpty(filter.getFlattenedCheckedList());
		if (any) {
			filter.selectClear();
		}
		anyCategoryRadioButton.setChecked(any);

		long productsCount = offersFilters.productCount();
		// isAdded guards against the dialog having been dismissed before the posted text update
		// runs.
		IM.onUi().execute(() -> {
			if(isAdded())
				filterShow.setText(getString(R.string.sort_show, productsCount));
		});
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (getView() != null) {
			UI.hideSoftInput(getView().findFocus());
		}

		// The report is sent only for offers stores, while the filter is posted with filterHash on
		// every dismissal.
		if (offersFilters != null && offersFilters instanceof OffersFilters) {
			Tools.getReporter().reportOfferFilterCategories(offersFilters.getSelectedCategoryNames());
		}

		Event.Bus.post(IFilterable.class).applyFilters(filterHash, this.filter, false);

		super.onDismiss(dialog);
	}

	@Override
	public void onCategoryClick(PimCategorySap pimCategorySap) {
		if(offersFilters == null || filter == null) return;

		CategoryDialogFilterHelper.onCategoryClick(pimCategorySap, offersFilters, filter, true);
		refresh();
	}

	@Override
	public void onRadioClick(PimCategorySap pimCategorySap) {
		if (offersFilters == null || filter == null) return ;

		// A level-1 category with no children has no subtree to walk, so it is toggled directly;
		// an unchecked one becomes checked and is added to the filter's selection.
		if (pimCategorySap.getLevel() == 1 && !pimCategorySap.hasChildren()) {
			CategoryDialogFilterHelper.selectItem(pimCategorySap, !pimCategorySap.isChecked(), filter);
			refresh();
			return;
		}

		CategoryDialogFilterHelper.onRadioClicked(pimCategorySap, offersFilters, filter, true);
		refresh();
	}

	@Override
	public void onSubcategoryClick(PimCategorySap pimCategorySap) {
		// Subcategory rows behave the same as radio taps, including the level-1 shortcut.
		onRadioClick(pimCategorySap);
	}
}
