/*
 * Describes the rows of the filter panel. Each item pairs a title, computed when asked for, with a
 * supplier that returns its filter at that moment. The subclasses choose how a filter is shown:
 * expandable lists whose children are built from the filter's fetched values, a date variant with
 * one child, a dialog choice with optional search, and a checkbox only. FakeShelfExpand is a
 * separate title-and-expanded holder and is not a FilterItem.
 */
package com.mivivik.library.Pages.Filtering.models;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.mivivik.library.Core.adapters.MultiLevelAdapter;
import com.mivivik.library.Core.filters.BaseFilter;
import com.mivivik.library.Pages.Filtering.models.deal.DateSelection;
import com.mivivik.library.Pages.Filtering.models.offer.BudgetSelection;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.functional.ISupplier;

import java.util.Collections;
import java.util.List;

public class FilterItem<T> {
    private ISupplier<String> title;
    protected ISupplier<T> filter;

    public FilterItem(int titleRes, ISupplier<T> filter) {
        // The string resource is looked up on every title() call, not once when the item is built.
        this.title = () -> IM.resources().getString(titleRes);
        this.filter = filter;
    }

    public FilterItem(ISupplier<String> title, ISupplier<T> filter) {
        this.title = title;
        this.filter = filter;
    }

    public String title() {
        return title.get();
    }

    public void setTitle(ISupplier<String> title) {
        this.title = title;
    }

    public T filter() {
        return filter.get();
    }

    public static class ExpandItem<T> extends FilterItem<BaseFilter<T>> {
        protected ISupplier<T> filter;
        T item;

        /**
         * The title is fixed to name; item is the filter value this child stands for.
         */
        public ExpandItem(T item, String name, ISupplier<BaseFilter<T>> filter) {
            super(() -> name, filter);
            this.item = item;
        }

        public T getItem() {
            return item;
        }
    }

    public static class ExpandDateItem extends ExpandItem<DateSelection> {
        public ExpandDateItem(ISupplier<BaseFilter<DateSelection>> filter) {
            // Passes no stored item and an empty name, because getItem is overridden to read the
            // filter.
            super(null, "", filter);
        }

        @Override
        public DateSelection getItem() {
            // Returns the filter's current single selection each time, so the child follows later
            // changes to the date.
            return filter().getSingleSelected();
        }
    }

    public static class ChooseOnExpand<T> extends FilterItem<BaseFilter<T>> implements MultiLevelAdapter.IChildrenContainer<ExpandItem<T>> {
        boolean sort = true;
        private Function<T, String> getTitle;

        public ChooseOnExpand(int title, ISupplier<BaseFilter<T>> filter, Function<T, String> getTitle) {
            super(title, filter);
            this.getTitle = getTitle;
        }

        public ChooseOnExpand(int title, ISupplier<BaseFilter<T>> filter, Function<T, String> getTitle, boolean sort) {
            super(title, filter);
            this.getTitle = getTitle;
            this.sort = sort;
        }

        @Override
        public List<ExpandItem<T>> getChildren() {

            // ofNullable turns a null fetch result into an empty list. Every child gets the
            // parent's own filter supplier, so choosing a child acts on the same filter.
            Stream<ExpandItem<T>> stream = Stream.ofNullable(filter().fetchSync())
                    .map(x -> new ExpandItem<>(x, getTitle.apply(x), filter));

            if (sort)
                stream = stream.sortBy(FilterItem::title);

            return stream.toList();
        }

        public List<String> selectedNames() {
            // Maps each selected value to its display title through the same function used for
            // child titles.
            return Stream.of(filter().getSelected())
                    .map(x -> getTitle.apply(x))
                    .toList();
        }
    }

    public static class ChooseDateOnExpand extends ChooseOnExpand<DateSelection> {

        public ChooseDateOnExpand(int title, ISupplier<BaseFilter<DateSelection>> filter, Function<DateSelection, String> getTitle) {
            super(title, filter, getTitle);
        }

        @Override
        public List<ExpandItem<DateSelection>> getChildren() {
            // Dates always show exactly one child, which edits the date selection itself.
            return Collections.singletonList(new ExpandDateItem(filter));
        }

        @Override
        public List<String> selectedNames() {
            // Removes repeated titles, so two selected dates that format to the same text show
            // once.
            return Stream.ofNullable(super.selectedNames())
                    .distinct()
                    .toList();
        }
    }

    public static class ChooseInDialog extends FilterItem<BaseFilter<String>> {

        /**
         * Search is shown unless the three-argument constructor turns it off.
         */
        private boolean showSearch = true;

        public ChooseInDialog(int title, ISupplier<BaseFilter<String>> filter) {
            super(title, filter);
        }

        public ChooseInDialog(int title, ISupplier<BaseFilter<String>> filter, boolean showSearch) {
            super(title, filter);
            this.showSearch = showSearch;
        }

        public boolean showSearch() {
            return showSearch;
        }
    }

    public static class OnlyCheckbox extends FilterItem<BaseFilter<BudgetSelection>> {

        public OnlyCheckbox(int title, ISupplier<BaseFilter<BudgetSelection>> filter) {
            super(title, filter);
        }

        public OnlyCheckbox(ISupplier<String> title, ISupplier<BaseFilter<BudgetSelection>> filter) {
            super(title, filter);
        }
    }

    /**
     * Starts with an empty title and collapsed; the setters return this for chaining.
     */
    public static class FakeShelfExpand {
        String title = "";
        boolean expanded = false;

        public FakeShelfExpand() {
        }

        public FakeShelfExpand(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public FakeShelfExpand setTitle(String title) {
            this.title = title;
            return this;
        }

        public boolean isExpanded() {
            return expanded;
        }

        public FakeShelfExpand setExpanded(boolean expanded) {
            this.expanded = expanded;
            return this;
        }
    }
}
