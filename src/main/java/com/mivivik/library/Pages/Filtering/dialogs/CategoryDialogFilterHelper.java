/*
 * Static operations that change, in place, a category tree held by a CategoryFilter in response to
 * dialog clicks. Expansion and selection clicks first pick the top-level entries sharing the
 * clicked item's level-1 id, then walk down recursively until a node equals the clicked one; that
 * node's children are loaded from the FilterStore on first use. Selection toggles the whole
 * subtree, then recomputes the parent's and the top-level entry's checked flags from their
 * children. Every level-1 node visited by either walk is marked active.
 */
package com.mivivik.library.Pages.Filtering.dialogs;

import com.annimon.stream.Stream;
import com.mivivik.library.Pages.Filtering.models.PimCategorySap;
import com.mivivik.library.Pages.Filtering.models.base.FilterStore;
import com.mivivik.library.Pages.Filtering.models.base.generic.category.CategoryFilter;
import com.inverce.mod.core.verification.Conditions;

import java.util.ListIterator;

public class CategoryDialogFilterHelper {

	/**
	 * Returns the node it received, so iterator.set keeps each list entry while the recursion
	 * rewrites it in place. Only the matching node changes its expansion, and the walk does not
	 * descend below it.
	 */
	public static PimCategorySap updateExpansion(PimCategorySap pimCategorySap, PimCategorySap source, FilterStore<?> filterStore, CategoryFilter filter, boolean setParent) {
		if (pimCategorySap.equals(source)) {
			pimCategorySap = setAllChildren(pimCategorySap, filterStore);
			pimCategorySap.setActive(true);
			// Toggle: an expanded node collapses and a collapsed one expands.
			filter.expandCategory(pimCategorySap, !pimCategorySap.isExpanded());
		} else if (Conditions.notNullOrEmpty(pimCategorySap.getChildren())) {
			ListIterator<PimCategorySap> iterator = pimCategorySap.getChildren().listIterator();
			while (iterator.hasNext()) {
				PimCategorySap sap = iterator.next();
				iterator.set(updateExpansion(sap, source, filterStore, filter, setParent));
			}
		}

		if (pimCategorySap.getLevel() == 1) {
			pimCategorySap.setActive(true);
		}

		return pimCategorySap;
	}

	/**
	 * Loads children only when the list is empty, hasChildren says there are some and a store is
	 * given; it then recurses so the whole subtree is loaded at once. A node whose children are
	 * already present is left alone, along with its descendants.
	 */
	public static PimCategorySap setAllChildren(PimCategorySap pimCategorySap, FilterStore<?> filterStore) {
		if (Conditions.nullOrEmpty(pimCategorySap.getChildren()) && pimCategorySap.hasChildren() && filterStore != null) {
			pimCategorySap.setChildren(filterStore.getChildrenForCategory(pimCategorySap));
			Stream.ofNullable(pimCategorySap.getChildren())
				.forEach(sap -> setAllChildren(sap, filterStore));
		}
		return pimCategorySap;
	}

	/**
	 * Null entries and entries with another level-1 id are skipped, so only the clicked item's own
	 * top-level tree is searched.
	 */
	public static void onCategoryClick(PimCategorySap pimCategorySap, FilterStore<?> offersFilters, CategoryFilter filter, boolean setParent) {
		ListIterator<PimCategorySap> iterator = filter.listIterator();
		while (iterator.hasNext()) {
			PimCategorySap sap = iterator.next();
			if (sap != null && sap.getLevel1PimId().equals(pimCategorySap.getLevel1PimId())) {
				iterator.set(updateExpansion(sap, pimCategorySap, offersFilters, filter, setParent));
			}
		}
	}



	public static void onRadioClicked(PimCategorySap pimCategorySap, FilterStore<?> offersFilters, CategoryFilter filter, boolean setParent) {
		ListIterator<PimCategorySap> iterator = filter.listIterator();
		while (iterator.hasNext()) {
			PimCategorySap sap = iterator.next();
			// Each matching top-level entry is passed as its own topLevelCategory, with no parent
			// yet.
			if (sap != null && sap.getLevel1PimId().equals(pimCategorySap.getLevel1PimId()))
				iterator.set(updateFilter(sap, pimCategorySap, sap, null, offersFilters, filter, setParent));
		}
	}

	private static PimCategorySap updateFilter(PimCategorySap pimCategorySap, PimCategorySap source, PimCategorySap topLevelCategory, PimCategorySap parent, FilterStore<?> filterStore, CategoryFilter filter, boolean setParent) {
		// parent is the node one step above the current one during descent, and null only at the
		// top.
		if (pimCategorySap.equals(source)) {
			source = setAllChildren(pimCategorySap, filterStore);
			source.setActive(true);
			// The current checked flag decides the direction: a checked node clears its whole
			// subtree and an unchecked one fills it; afterwards the node expands if it ended up
			// checked and collapses otherwise.
			if (source.isChecked()) {
				pimCategorySap = deselectAllChildren(source, filter);
			} else {
				pimCategorySap = selectAllChildren(source, filter);
			}
			if (setParent)
				updateParentsSelection(parent, topLevelCategory, filter);
			filter.expandCategory(pimCategorySap, pimCategorySap.isChecked());
		} else if (Conditions.notNullOrEmpty(pimCategorySap.getChildren())) {
			ListIterator<PimCategorySap> iterator = pimCategorySap.getChildren().listIterator();
			while (iterator.hasNext()) {
				PimCategorySap sap = iterator.next();
				iterator.set(updateFilter(sap, source, topLevelCategory, pimCategorySap, filterStore, filter, setParent));
			}
		}
		if (pimCategorySap.getLevel() == 1) {
			pimCategorySap.setActive(true);
		}
		return pimCategorySap;
	}

	/**
	 * Recomputes only the immediate parent and the level-1 root; each gets checked exactly when
	 * its hasAllChildrenSelected is true.
	 */
	private static void updateParentsSelection(PimCategorySap parent, PimCategorySap topLevelCategory, CategoryFilter filter) {
		if (parent != null) {
			boolean allChildrenSelected = parent.hasAllChildrenSelected();
			selectItem(parent, allChildrenSelected, filter);
		}

		if (topLevelCategory != null) {
			boolean allChildrenSelected = topLevelCategory.hasAllChildrenSelected();
			selectItem(topLevelCategory, allChildrenSelected, filter);
		}
	}

	/**
	 * Every node in flattened() is checked and added to the filter selection.
	 */
	public static PimCategorySap selectAllChildren(PimCategorySap mainPimCategorySap, CategoryFilter filter) {
		mainPimCategorySap.flattened()
			.forEach(pimCategorySap1 -> {
				pimCategorySap1.setChecked(true);
				selectItem(pimCategorySap1, true, filter);
			});
		return mainPimCategorySap;
	}

	private static PimCategorySap deselectAllChildren(PimCategorySap mainPimCategorySap, CategoryFilter filter) {
		mainPimCategorySap.flattened()
			.forEach(pimCategorySap -> {
				pimCategorySap.setChecked(false);
				selectItem(pimCategorySap, false, filter);
			});

		return mainPimCategorySap;
	}

	/**
	 * Keeps the model flag and the filter's selection in step; with a null filter only the flag
	 * changes.
	 */
	public static void selectItem(PimCategorySap pimCategorySap, boolean select, CategoryFilter filter) {
		pimCategorySap.setChecked(select);

		if (filter != null)
			filter.select(pimCategorySap, select);
	}

	/**
	 * Resets every category to unchecked and collapsed, with only level-1 entries active. The
	 * filter's selection set is not touched here; the dialog's refresh then finds nothing checked
	 * and calls selectClear.
	 */
	public static void onAnyItemChecked(CategoryFilter filter){
		if(filter == null) return;
		Stream.of(filter.getFlattenedList())
			.forEach(pimCategorySap -> {
				pimCategorySap.setChecked(false);
				pimCategorySap.setActive(pimCategorySap.getLevel() == 1);
				pimCategorySap.setExpanded(false);
			});
	}

}
