/*
 * A full-screen dialog that shows one radio button for each sort option the SortFilter contains,
 * with the current option checked. On a new choice it selects that option in the filter, stores it
 * in User.selectedSorting, posts applyFilters with the hash given to newInstance, and closes. The
 * three factories chain, each adding one argument. onCreateView applies defaults for any argument
 * left out.
 */
package com.mivivik.library.Pages.Filtering.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.mivivik.library.Core.dialogs.AppLibFullScreenDialogFragment;
import com.mivivik.library.Core.filters.IFilterable;
import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.Pages.Filtering.models.base.common.sort.SortBy;
import com.mivivik.library.Pages.Filtering.models.base.common.sort.SortFilter;
import com.mivivik.library.R;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;
import com.inverce.mod.events.Event;

public class SortDialog extends AppLibFullScreenDialogFragment implements CompoundButton.OnCheckedChangeListener {

	private AppCompatRadioButton bDefault;
	private AppCompatRadioButton bAlphabeticallyA;
	private AppCompatRadioButton bAlphabeticallyZ;
	private AppCompatRadioButton bPriceMin;
	private AppCompatRadioButton bPriceMax;
	SortFilter filter;
	/**
	 * Comes from the "hash" argument, -1 when absent, and is passed through unchanged in the
	 * posted applyFilters call.
	 */
	int filterHash;
	boolean isFair;
	/**
	 * When true, each sort choice is also reported with the checked button's text.
	 */
	boolean fromOfferList;
	SimpleNavigationBar simpleNavBar;

	/**
	 * The four-argument factory builds on the three-argument one, which builds on the two-argument
	 * one. Arguments left out read back as hash -1, isFair false and fromOffer false.
	 */
	public static SortDialog newInstance(int hash, SortFilter filter, boolean isFair, boolean fromOffer) {
		return (SortDialog) newInstance(hash, filter, isFair).addArgumentInt("fromOffer", fromOffer ? 1 : 0);
	}

	public static SortDialog newInstance(int hash, SortFilter filter, boolean isFair) {
		return (SortDialog) newInstance(hash, filter).addArgumentInt("isFair", isFair ? 1 : 0);
	}

	public static SortDialog newInstance(int hash, SortFilter filter) {
		return (SortDialog) new SortDialog().addArgumentInt("hash", hash).addArgumentSerializable("data", filter);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.page_sort, container, false);
		findViews(view);

		// filter must be present, because it is dereferenced right away without a null check.
		filter = (SortFilter) getArgumentSerializable("data");
		filterHash = getArgumentInt("hash", -1);
		isFair = getArgumentInt("isFair", 0) == 1;
		fromOfferList = getArgumentInt("fromOffer", 0) == 1;

		// The initial button is checked before the listeners are attached further down, so
		// restoring the current choice does not post or dismiss.
		if (filter.getSingleSelected() != null) {
			switch (filter.getSingleSelected()) {
				case DEFAULT:
					bDefault.setChecked(true);
					break;
				case NAME_ASC:
					bAlphabeticallyA.setChecked(true);
					break;
				case NAME_DESC:
					bAlphabeticallyZ.setChecked(true);
					break;
				case PRICE_ASC:
					bPriceMin.setChecked(true);
					break;
				case PRICE_DESC:
					bPriceMax.setChecked(true);
					break;
			}
		}

		simpleNavBar.setFair(isFair);

		// Buttons for options the filter does not contain are hidden, so only offered sorts can be
		// picked.
		UI.visible(bDefault, filter.contains(SortBy.DEFAULT));
		UI.visible(bAlphabeticallyA, filter.contains(SortBy.NAME_ASC));
		UI.visible(bAlphabeticallyZ, filter.contains(SortBy.NAME_DESC));
		UI.visible(bPriceMin, filter.contains(SortBy.PRICE_ASC));
		UI.visible(bPriceMax, filter.contains(SortBy.PRICE_DESC));

		bDefault.setOnCheckedChangeListener(this);
		bAlphabeticallyA.setOnCheckedChangeListener(this);
		bAlphabeticallyZ.setOnCheckedChangeListener(this);
		bPriceMin.setOnCheckedChangeListener(this);
		bPriceMax.setOnCheckedChangeListener(this);

		if (isFair) {
			UI.pushColorAsState(R.color.base_red, AppCompatRadioButton::setSupportButtonTintList,
					bDefault, bAlphabeticallyA, bAlphabeticallyZ, bPriceMin, bPriceMax
			);
		}

		return view;
	}

	private void findViews(View view) {
		bDefault = view.findViewById(R.id.page_sort_rb_default);
		bAlphabeticallyA = view.findViewById(R.id.page_sort_rb_alphabetically_a);
		bAlphabeticallyZ = view.findViewById(R.id.page_sort_rb_alphabetically_z);
		bPriceMin = view.findViewById(R.id.page_sort_rb_price_min);
		bPriceMax = view.findViewById(R.id.page_sort_rb_price_max);
		simpleNavBar = view.findViewById(R.id.simple_nav_bar);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		int id = buttonView.getId();
		if (!isChecked) {
			return;
		}

		if (id == R.id.page_sort_rb_default) {
			// The assignment inside the call stores the choice in the static User.selectedSorting
			// and passes the same value to select.
			filter.select(User.selectedSorting = SortBy.DEFAULT);
		} else if (id == R.id.page_sort_rb_alphabetically_a) {
			filter.select(User.selectedSorting = SortBy.NAME_ASC);
		} else if (id == R.id.page_sort_rb_alphabetically_z) {
			filter.select(User.selectedSorting = SortBy.NAME_DESC);
		} else if (id == R.id.page_sort_rb_price_min) {
			filter.select(User.selectedSorting = SortBy.PRICE_ASC);
		} else if (id == R.id.page_sort_rb_price_max) {
			filter.select(User.selectedSorting = SortBy.PRICE_DESC);
		}
		// Runs for any checked button, even one whose id matches no branch. In that case the
		// filter is posted unchanged.
		Event.Bus.post(IFilterable.class).applyFilters(filterHash, filter, false);

		if (fromOfferList) {
			// The reported value is the button's visible text, not the SortBy constant.
			Tools.getReporter().reportOfferSortClick(buttonView.getText().toString());
		}

		dismiss();
	}
}
