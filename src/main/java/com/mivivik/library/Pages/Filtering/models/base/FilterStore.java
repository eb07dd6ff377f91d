/*
 * Holds the sort, category, brand and manufacturer filters for one filtering screen, plus a hash
 * code that callers set and read. Subclasses supply the element type and the filtering, reset and
 * count logic. setByType puts any incoming filter into the matching slot. getFilteringNames joins
 * category, brand and manufacturer labels in that order. Subclasses can use getChildrenForCategory
 * to turn their own base query into the next level of a category tree.
 */
package com.mivivik.library.Pages.Filtering.models.base;

import com.annimon.stream.Stream;
import com.mivivik.library.Core.filters.BaseFilter;
import com.mivivik.library.DataSources.models.stored.PimCategory;
import com.mivivik.library.DataSources.models.stored.PimCategory_Table;
import com.mivivik.library.Pages.Filtering.models.PimCategorySap;
import com.mivivik.library.Pages.Filtering.models.base.common.sort.SortFilter;
import com.mivivik.library.Pages.Filtering.models.base.generic.BrandFilter;
import com.mivivik.library.Pages.Filtering.models.base.generic.ManufacturerFilter;
import com.mivivik.library.Pages.Filtering.models.base.generic.category.CategoryFilter;
import com.raizlabs.android.dbflow.sql.language.Where;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class FilterStore<T> implements Serializable {

    protected SortFilter sort;
    protected CategoryFilter categories;
    protected BrandFilter brand;
    protected ManufacturerFilter manufacturer;

    /**
     * Only stored and returned here; setHashCode is the only method in this class that writes it.
     */
    protected int hashCode;

    
    public SortFilter getSort() {
        return sort;
    }

    public FilterStore setSort(SortFilter sort) {
        this.sort = sort;
        return this;
    }

    public CategoryFilter getCategories() {
        return categories;
    }

    public FilterStore setCategories(CategoryFilter categories) {
        this.categories = categories;
        return this;
    }

    public BrandFilter getBrand() {
        return brand;
    }

    public ManufacturerFilter getManufacturer() {
        return manufacturer;
    }

    /**
     * The slot is chosen by runtime type, checked in this order. A null or any other filter type
     * matches no branch and leaves every slot unchanged.
     */
    public void setByType(BaseFilter<?> filter) {
        if (filter instanceof SortFilter) {
            this.sort = (SortFilter) filter;
        } else if (filter instanceof CategoryFilter) {
            this.categories = (CategoryFilter) filter;
        } else if (filter instanceof BrandFilter) {
            this.brand = (BrandFilter) filter;
        } else if (filter instanceof ManufacturerFilter) {
            this.manufacturer = (ManufacturerFilter) filter;
        }
    }

    public int getHashCode() {
        return hashCode;
    }

    public FilterStore setHashCode(int hashCode) {
        this.hashCode = hashCode;
        return this;
    }

    /**
     * Brand and manufacturer labels are added only when those filters are set; category labels
     * always come first.
     */
    public List<String> getFilteringNames() {
        List<String> filtrNames = new ArrayList<>();
        filtrNames.addAll(getSelectedCategoryNames());
        if (getBrand() != null) {
            filtrNames.addAll(getBrand().getDisplayNames());
        }
        if (getManufacturer() != null) {
            filtrNames.addAll(getManufacturer().getDisplayNames());
        }

        return filtrNames;
    }

    public abstract List<T> filterElements();

    public abstract void resetFilters();
    public abstract void resetFully();

    public abstract long productCount();

    public abstract List<PimCategorySap> getChildrenForCategory(PimCategorySap fromCategory);

    public List<String> getSelectedCategoryNames(){
        // The category filter is walked as a list of category nodes, with names gathered into a
        // new list.
        return getSelectedWithoutLast(getCategories(), new ArrayList<>());
    }


    /**
     * Walks the tree depth-first. A checked leaf adds its own name. A checked node with children
     * adds the distinct names of those nodes in its flattened checked list that themselves have
     * children, so checked leaves below it are not named. An unchecked node with children is
     * searched again one level down. Example: unchecked A holds checked B, and B's flattened list
     * holds C with children and a leaf D: the result holds only C's name.
     */
    private List<String> getSelectedWithoutLast(List<PimCategorySap> categories, List<String> list) {
        Stream.of(categories).forEach(e -> {
            if (e.isChecked()) {
                if (e.hasChildren()) {
                    // ofNullable turns a null flattened list into an empty stream, and distinct
                    // stops a name from repeating within this node's group.
                    list.addAll(Stream.ofNullable(e.flattenedCheckedList())
                            .filter(PimCategorySap::hasChildren)
                            .map(PimCategorySap::getNameForLevel)
                            .distinct()
                            .toList());
                } else {
                    list.add(e.getNameForLevel());
                }
            } else {
                if (e.hasChildren()) {
                    getSelectedWithoutLast(e.getChildren(), list);
                }
            }
        });
        return list;
    }

    /**
     * Narrows the caller's query to the given node and groups rows so that each child category
     * gives one row, then marks the rows as the next level.
     */
    protected List<PimCategorySap> getChildrenForCategory(Where<PimCategory> pimWhere, PimCategorySap fromCategory) {
        int level = fromCategory.getLevel();
        if(level == 1) {
            // For a level-1 node, rows are limited to its level-1 id and grouped by level-1 and
            // level-2 ids, so each level-2 child appears once.
            pimWhere = pimWhere.and(PimCategory_Table.level1PimId.eq(fromCategory.getLevel1PimId())).groupBy(PimCategory_Table.level1PimId, PimCategory_Table.level2PimId);
        } else if(level == 2){
            // For a level-2 node, rows are limited to its level-2 id and also grouped by level-3
            // id, giving one row per level-3 child.
            pimWhere = pimWhere.and(PimCategory_Table.level2PimId.eq(fromCategory.getLevel2PimId())).groupBy(PimCategory_Table.level1PimId, PimCategory_Table.level2PimId, PimCategory_Table.level3PimId);
        }
        // At any other level the query runs with no extra condition or grouping.
        List<PimCategorySap> pimCategorySaps = pimWhere.queryCustomList(PimCategorySap.class);
        Stream.of(pimCategorySaps).forEach(pimCategorySap -> {
            pimCategorySap.setActive(false);
            // Children of a level-1 node get level 2, for example, and start inactive whatever the
            // query returned.
            pimCategorySap.setLevel(level+1);
        });
        return pimCategorySaps;
    }
}
