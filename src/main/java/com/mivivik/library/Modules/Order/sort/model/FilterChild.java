/*
 * One selectable entry of a Filter: a checkbox or a from/to date bound. It holds an id, a display
 * name, a checked flag and, for date bounds, the picked Date. Setters return this, so calls can be
 * chained. The parcel code in this package reads and sets the package-visible fields directly.
 */
package com.mivivik.library.Modules.Order.sort.model;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.parceler.Parcel;

@Parcel
public class FilterChild {
    String id;
    String name;
    boolean checked;
    FilterChildType filterChildType;
    Date date;

    public FilterChild() {
    }

    public FilterChild(String tag, String name) {
        this.id = tag;
        this.name = name;
        // The two-argument constructors always create a checkbox entry; the three-argument one
        // replaces the type afterwards.
        this.filterChildType = FilterChildType.CHECKBOX;
    }

    public FilterChild(int tag, String name) {
        // The int tag becomes its decimal string; for example, 7 becomes "7".
        this(String.valueOf(tag), name);
    }

    public FilterChild(String tag, String name, FilterChildType filterChildType) {
        this(String.valueOf(tag), name);
        this.filterChildType = filterChildType;
    }

    public String getId() {
        return id;
    }

    public FilterChild setId(String tag) {
        this.id = tag;
        return this;
    }

    public String getName() {
        return name;
    }

    public FilterChild setName(String name) {
        this.name = name;
        return this;
    }

    public boolean isChecked() {
        return checked;
    }

    public FilterChild setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }

    public FilterChildType getFilterChildType() {
        return filterChildType;
    }

    public FilterChild setFilterChildType(FilterChildType filterChildType) {
        this.filterChildType = filterChildType;
        return this;
    }

    public Date getDate() {
        return date;
    }

    public FilterChild setDate(Date date) {
        this.date = date;
        return this;
    }

    public FilterChild setDateAndChecked(Date date) {
        this.date = date;
        // Picking a date also selects the entry, so a dated bound counts as checked in Filter's
        // selection queries.
        this.setChecked(true);

        return this;
    }

    public String getDateString() {
        if (date == null) {
            return null;
        }
        // Formats the date as four-digit year, two-digit month and two-digit day separated by
        // dots, in the default locale; returns null when no date is set.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        return dateFormat.format(date);
    }

    public enum FilterChildType {
        CHECKBOX,
        DATE_FROM,
        DATE_TO
    }

    @Override
    public boolean equals(Object obj) {
        // Uses Object.equals, so two entries are equal only when they are the same instance,
        // whatever their fields.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Combines id, name, checked, type and date with the usual multiplier 31; id, name and
        // type must be non-null here.
        int result = id.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + (checked ? 1 : 0);
        result = 31 * result + filterChildType.hashCode();
        result = 31 * result + (date != null ? date.hashCode() : 0);
        return result;
    }
}
