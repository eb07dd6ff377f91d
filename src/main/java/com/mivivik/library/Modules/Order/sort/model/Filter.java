/*
 * A named group of FilterChild entries with a category type, built through FilterBuilder and
 * queried for which entries are checked. The parcel code in this package reads and sets the
 * package-visible fields without accessors. The parcel read path creates instances through the
 * no-argument constructor.
 */
package com.mivivik.library.Modules.Order.sort.model;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Filter {

    String categoryName;
    List<FilterChild> children;
    FilterType type;

    public Filter(FilterBuilder filterBuilder) {
        this.categoryName = filterBuilder.categoryName;
        // The builder's list is shared, not copied, so later addChild calls on the same builder
        // change this Filter's children.
        this.children = filterBuilder.children;
        this.type = filterBuilder.type;
    }

    public Filter() {
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<FilterChild> getChildren() {
        return children;
    }

    public FilterType getType() {
        return type;
    }

    public List<FilterChild> getSelectedChildren() {
        return Stream.of(children).filter(FilterChild::isChecked).toList();
    }

    public boolean hasSelectedChildrenById(String tag) {
        // True when at least one checked entry has an id equal to tag.
        return Stream.of(children).filter(FilterChild::isChecked).filter(filterChild -> filterChild.getId().equals(tag)).toList().size() > 0;
    }

    public boolean hasAnyChildSelected() {
        return Stream.of(children).anyMatch(FilterChild::isChecked);
    }

    public FilterChild getSelectedChildByType(FilterChild.FilterChildType type) {
        // Returns the checked entry of the given type, or null if there is none. findSingle throws
        // when more than one checked entry has that type, so at most one per type may be checked.
        return Stream.of(children).filter(FilterChild::isChecked).filter(filterChild -> filterChild.getFilterChildType().equals(type)).findSingle().orElse(null);
    }

    public enum FilterType {
        DATE,
        ORIGIN,
        STATUS,
        ASSORTMENT,
        EDIT,
    }

    public static class FilterBuilder {
        FilterType type;
        List<FilterChild> children;
        String categoryName;

        public FilterBuilder() {
            children = new ArrayList<>();
        }

        public FilterBuilder(String categoryName) {
            this();
            this.categoryName = categoryName;
        }

        public FilterBuilder categoryType(FilterType type) {
            this.type = type;
            return this;
        }

        public FilterBuilder categoryName(String categoryName) {
            this.categoryName = categoryName;
            return this;
        }

        public FilterBuilder addChild(FilterChild filterChild) {
            children.add(filterChild);
            return this;
        }

        public FilterBuilder addChildren(List<FilterChild> children) {
            // Replaces the list instead of appending to it: children added earlier are dropped,
            // and later addChild calls go into the supplied list.
            this.children = children;
            return this;
        }

        public Filter build() {
            return new Filter(this);
        }

    }

}
