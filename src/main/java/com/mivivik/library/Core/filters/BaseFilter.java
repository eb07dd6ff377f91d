/*
 * A list of filter options that also tracks which of them are selected. Options load lazily: the
 * first call to size or fetchSync runs the fetchAsync hook under the instance lock, and fetch runs
 * that load on a background executor, then hands the filter to a listener on the UI executor.
 * Through select, the mode decides how picks combine: in Single mode each pick replaces the
 * previous one, while in Multi mode they accumulate.
 */
package com.mivivik.library.Core.filters;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.mivivik.library.Pages.Filtering.models.base.FilterStore;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.functional.IConsumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BaseFilter<T> extends ArrayList<T> implements Serializable {
    /**
     * Selected items in insertion order, with the most recently selected item last; they are not
     * checked against the options in this list.
     */
    private ArrayList<T> selected = new ArrayList<>(1);
    private FilteringMode mode;

    /**
     * Set once fetchAsync has returned; read and written only while holding the instance lock.
     */
    private boolean fetched;

    private int filterValue;

    public BaseFilter() {
    }

    public BaseFilter(FilteringMode mode, List<T> list) {
        this();
        this.mode = mode;
        setItems(list);
    }

    public BaseFilter(FilteringMode mode, T[] list) {
        this(mode, Arrays.asList(list));
    }

    public ArrayList<T> getSelected() {
        return selected;
    }

    public T getSingleSelected() {
        // In Multi mode this is the oldest remaining selection, not the latest.
        return hasSelection() ? selected.get(0) : null;
    }

    public boolean isSelected(T value) {
        return selected.contains(value);
    }

    /**
     * Replaces all options but leaves the selection untouched, so the selection may hold items
     * that are no longer options.
     */
    public void setItems(List<T> list) {
        clear();
        addAll(list);
    }

    public FilteringMode getMode() {
        return mode;
    }

    public BaseFilter setMode(FilteringMode mode) {
        this.mode = mode;
        return this;
    }

    public void selectClear() {
        selected.clear();
    }

    public void selectMany(List<T> list) {
        selected.clear();
        addSelection(list);
    }

    /**
     * Appends the items, then removes duplicates while keeping each item's first position; a null
     * list only deduplicates the current selection.
     */
    public void addSelection(List<T> items) {
        if (items != null) {
            selected.addAll(items);
        }

        List<T> distinct = Stream.of(selected).distinct().toList();
        selected.clear();
        selected.addAll(distinct);
    }

    public void select(T item) {
        select(item, true);
    }

    /**
     * Multi mode with selection [a, b]: select(a, true) gives [b, a], then select(c, true) gives
     * [b, a, c], then select(a, false) gives [b, c]. In Single mode, or when item is null, the
     * selection is cleared first, so select(x, false) leaves it empty.
     */
    public void select(T item, boolean checked) {
        if (mode == FilteringMode.Single || item == null)
            selected.clear();

        if (item != null) {
            if (checked && selected.contains(item)) {
                selected.remove(item);
                selected.add(item);
            } else if (checked) {
                selected.add(item);
            } else if (!checked) {
                selected.remove(item);
            }
        }
    }

    public boolean hasSelection() {
        return selected.size() > 0;
    }

    /**
     * Runs fetchSync on the background executor and passes the result to the listener on the UI
     * executor; the listener receives this same instance.
     */
    public final void fetch(final IConsumer<BaseFilter<T>> listener) {
        IM.onBg().execute(() -> {
            BaseFilter<T> filter = fetchSync();

            IM.onUi().execute(() -> listener.accept(filter));
        });
    }

    public final BaseFilter<T> fetchSync() {
        // The lock makes concurrent first callers run fetchAsync once; the flag is set only after
        // fetchAsync returns, so if it throws, the flag stays unset and the next call tries again.
        synchronized (this) {
            if (!fetched) {
                fetchAsync();
                fetched = true;
            }
        }

        return this;
    }

    @Override
    public int size() {
        synchronized (this) {
            if (!fetched) {
                fetchAsync();
                fetched = true;
            }
        }

        return super.size();
    }

    /**
     * Hook for subclasses to load the options; once fetched is set it is not called again, and it
     * runs on whichever thread first calls size or fetchSync.
     */
    protected void fetchAsync() {
    }

    public List<String> getDisplayNames() {
        return getDisplayNames(String::valueOf);
    }

    /**
     * Maps each selected item, not each option, through nameGetter (or leaves it unchanged when
     * nameGetter is null) and then String.valueOf, so a null result becomes "null".
     */
    public List<String> getDisplayNames(Function<T, String> nameGetter) {
        return Stream.of(getSelected())
                .map(s -> nameGetter != null ? nameGetter.apply(s) : s)
                .map(String::valueOf)
                .toList();
    }

    /**
     * Returns the filter to edit for the given store; by default this instance.
     */
    public BaseFilter<T> prepareForEdit(FilterStore<?> filterStore) {
        return this;
    }

    public int getFilterValue() {
        return filterValue;
    }

    public void setFilterValue(int filterValue) {
        this.filterValue = filterValue;
    }
}
