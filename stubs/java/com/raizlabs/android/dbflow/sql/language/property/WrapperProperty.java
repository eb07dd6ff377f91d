// Stand-in for the unserved DBFlow library: a column whose model type V is stored as T (an enum by its name).
package com.raizlabs.android.dbflow.sql.language.property;

public class WrapperProperty<T, V> extends Property<V> {
    public WrapperProperty(Class<?> table, String columnName) {
        super(table, columnName);
    }

    /**
     * The same column compared by its stored values.
     */
    public Property<T> invertProperty() {
        return new Property<>(table, nameAlias);
    }
}
