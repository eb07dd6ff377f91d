/*
 * Describes one labelled row of order details: an int title, a text value, and optional marking as
 * a net or gross amount or a custom color, which stays -1 unless the third constructor sets it.
 * Two subclasses mark rows shown on their own line, or rows holding a list of strings with the
 * single value left null.
 */
package com.mivivik.library.Modules.Order.details.model;

import java.util.List;

public class Detail {
    public int title;
    public String value;
    public SpecialType specialType = SpecialType.ANY;
    public int customColor = -1;

    public Detail(int title, String value) {
        this.title = title;
        this.value = value;
    }

    public Detail(int title, String value, SpecialType specialType) {
        this.title = title;
        this.value = value;
        this.specialType = specialType;
    }

    public Detail(int title, String value, int customColor) {
        this.title = title;
        this.value = value;
        this.customColor = customColor;
    }

    public static class InNextLine extends Detail {
        public InNextLine(int title, String value) {
            super(title, value);
        }
    }

    public static class InvoiceList extends Detail {
        public List<String> values;

        public InvoiceList(int title, List<String> values) {
            super(title, null);
            this.values = values;
        }
    }
}
