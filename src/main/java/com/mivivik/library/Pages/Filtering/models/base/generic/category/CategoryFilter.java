/*
 * Keeps a multi-select tree of categories, with levels starting at 1, and rebuilds its checked,
 * active and expanded flags from a list of selected categories. Children are loaded lazily from
 * two flat lists: lvlOneCategories supplies the children of level-1 categories, and
 * lvlTwoCategories supplies those of level-2 categories. applySelection matches each selection
 * against the roots by level, using updateChildren to mark matches, then foldLastLevel collapses
 * fully selected parents of the last level. expandCategory and clearCategorySelection reset these
 * flags for the view.
 */
package com.mivivik.library.Pages.Filtering.models.base.generic.category;

import com.annimon.stream.Stream;
import com.mivivik.library.Core.filters.BaseFilter;
import com.mivivik.library.Core.filters.FilteringMode;
import com.mivivik.library.Pages.Filtering.models.PimCategorySap;
import com.inverce.mod.core.verification.Conditions;

import java.util.ArrayList;
import java.util.List;

public class CategoryFilter extends BaseFilter<PimCategorySap> {

	public CategoryFilter() {
		setMode(FilteringMode.Multi);
	}

	/**
	 * Merges the SAP id lists of every selected category, deduplicated, so a parent and its child
	 * sharing ids yield each id once.
	 */
	public List<String> getAllSelectedSapId() {
		return Stream.of(getSelected())
				.map(PimCategorySap::getSubcategorySAPAllList)
				.flatMap(Stream::of)
				.distinct()
				.toList();
	}

	/**
	 * Only level-1 entries are expanded here, so lower-level items held directly in the filter are
	 * not added twice.
	 */
	public List<PimCategorySap> getFlattenedActiveList() {
		List<PimCategorySap> flattened = new ArrayList<>();
		Stream.of(this)
				.filter(cat -> cat.getLevel() == 1)
				.forEach(category -> {
					flattened.addAll(category.flattenedActiveList());
				});
		return flattened;
	}

	public List<PimCategorySap> getFlattenedList() {
		List<PimCategorySap> flattened = new ArrayList<>();
		Stream.of(this)
				.filter(cat -> cat.getLevel() == 1)
				.forEach(category -> {
					flattened.addAll(category.flattenedList());
				});
		return flattened;
	}

	public List<PimCategorySap> getFlattenedCheckedList() {
		List<PimCategorySap> flattened = new ArrayList<>();
		// Unlike the two methods above, every held entry is flattened, whatever its level.
		Stream.of(this).forEach(cat -> flattened.addAll(cat.flattenedCheckedList()));
		return flattened;
	}

	/**
	 * Returns true when selectedCat is a direct child of cat. The matching child takes its checked
	 * state, gets its own children loaded if it has none, and is marked active and expanded along
	 * with cat.
	 */
	protected boolean updateChildren(PimCategorySap cat, PimCategorySap selectedCat, List<PimCategorySap> lvlOneCategories, List<PimCategorySap> lvlTwoCategories) {

		List<PimCategorySap> children = Conditions.nullOrEmpty(cat.getChildren()) ? getChildrenForCategory(cat, lvlOneCategories, lvlTwoCategories) : cat.getChildren();
		boolean matchFound = false;

		for (PimCategorySap child : children) {
			if (child.equalsFields(selectedCat)) {
				matchFound = true;

				child.setChecked(selectedCat.isChecked());

				if (child.hasChildren() && Conditions.nullOrEmpty(child.getChildren())) {
					child.setChildren(getChildrenForCategory(child, lvlOneCategories, lvlTwoCategories));
				}

				child.setActive(true);
				child.setExpanded(true);
				cat.setActive(true);
				break;
			}
		}

		if (matchFound) {
			// Children loaded lazily are kept only on a match; otherwise cat keeps its previous
			// children list.
			cat.setChildren(children);
		}

		return matchFound;
	}

	/**
	 * Each selection is compared with every root. Level 1 matches by fields, level 2 by its
	 * level-1 id then among that root's children, and level 3 one level further down. For example,
	 * a level-3 selection under root A loads A's children, and the child holding the match is
	 * expanded with A.
	 */
	protected void applySelection(List<PimCategorySap> selectedCategories, List<PimCategorySap> categories, List<PimCategorySap> lvlOneCategories, List<PimCategorySap> lvlTwoCategories) {
		for (PimCategorySap selCat : selectedCategories) {
			for (PimCategorySap cat : categories) {
				int level = selCat.getLevel();

				switch (level) {
					case 1:
						if (selCat.equalsFields(cat)) {
							cat.setActive(true);
							cat.setChecked(true);
							cat.setExpanded(true);
							cat.setChildren(getChildrenForCategory(cat, lvlOneCategories, lvlTwoCategories));
						}

						break;

					case 2:
						if (selCat.getLevel1PimId().equals(cat.getLevel1PimId())) {
							// match! iterate recursively to set children's active state
							updateChildren(cat, selCat, lvlOneCategories, lvlTwoCategories);
						}

						break;

					case 3:
						if (selCat.getLevel1PimId().equals(cat.getLevel1PimId())) {

							if (Conditions.nullOrEmpty(cat.getChildren())) {
								cat.setChildren(getChildrenForCategory(cat, lvlOneCategories, lvlTwoCategories));
							}

							if (cat.getChildren() != null) {
								Stream.of(cat.getChildren()).forEach(child -> {
									// Siblings are collapsed first so that only the branch
									// containing the selection stays open.
									child.setExpanded(false);

									if (updateChildren(child, selCat, lvlOneCategories, lvlTwoCategories)) {
										child.setExpanded(true);
										cat.setExpanded(true);
									}
								});
							}
						}

						break;
					default:
						break;
				}
			} // end outter loop
		}
		foldLastLevel(categories);
	}

	/**
	 * For a checked category whose children form the last level (level 2 when the last level is
	 * 3), hiding its children when all are selected. Returns the same list it was given.
	 */
	protected List<PimCategorySap> foldLastLevel(List<PimCategorySap> categories) {
		Stream.of(categories).forEach(someCategory -> {
			if (someCategory.isChecked() && (someCategory.getLevel() + 1) == someCategory.getLastLevelNr()) {
				if (someCategory.hasAllChildrenSelected()) {
					expandCategory(someCategory, false); // hide children names
				}

				// Folding stops here; the children of such a category are not visited.
				return;
			}

			if (someCategory.hasChildren()) {
				foldLastLevel(someCategory.getChildren());
			}
		});

		return categories;
	}

	/**
	 * Expanding makes the direct children active; collapsing deactivates and collapses every
	 * flattened descendant.
	 */
	public void expandCategory(PimCategorySap targetCategory, boolean isExpanded) {
		targetCategory.setExpanded(isExpanded);

		if (Conditions.nullOrEmpty(targetCategory.getChildren())) return;

		if (isExpanded) {
			Stream.of(targetCategory.getChildren()).forEach(c -> c.setActive(true));
		} else {
			collapseFlattenedChildren(targetCategory);
		}
	}

	private void collapseFlattenedChildren(PimCategorySap cat) {
		cat.flattenedChildren().forEach(
				child -> {
					child.setActive(false);
					child.setExpanded(false);
				});
	}

	/**
	 * Level-1 targets take entries from lvlOneCategories with the same level-1 id, level-2 targets
	 * from lvlTwoCategories with the same level-2 id; other levels get an empty list. Each found
	 * entry is made active and set one level deeper, even when the caller then discards the list.
	 */
	private List<PimCategorySap> getChildrenForCategory(PimCategorySap targetCategory, List<PimCategorySap> lvlOneCategories, List<PimCategorySap> lvlTwoCategories) {
		if (!targetCategory.hasChildren()) return new ArrayList<>();

		int level = targetCategory.getLevel();
		List<PimCategorySap> potentionalChildren = new ArrayList<>();

		if (level == 1) {
			potentionalChildren = Stream.of(lvlOneCategories)
					.filter(c -> c.getLevel1PimId().equals(targetCategory.getLevel1PimId()))
					.toList();

		} else if (level == 2) {
			potentionalChildren = Stream.of(lvlTwoCategories)
					.filter(c -> c.getLevel2PimId().equals(targetCategory.getLevel2PimId()))
					.toList();
		}

		Stream.of(potentionalChildren).forEach(c -> {
			c.setActive(true);
			c.setLevel(level + 1);
		});

		return potentionalChildren;
	}

	/**
	 * Unchecks and collapses exactly three levels: roots, their children and grandchildren. Null
	 * child lists are skipped, active flags are untouched, and the base selection is then cleared.
	 */
	public void clearCategorySelection() {
		Stream.of(this).forEach(c -> {
			c.setChecked(false);
			c.setExpanded(false);
			Stream.ofNullable(c.getChildren()).forEach(child -> {
				child.setChecked(false);
				child.setExpanded(false);

				Stream.ofNullable(child.getChildren()).forEach(ch -> {
					ch.setChecked(false);
					ch.setExpanded(false);
				});
			});
		});

		selectClear();
	}
}
