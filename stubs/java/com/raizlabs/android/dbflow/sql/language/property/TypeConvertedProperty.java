// Stand-in for the unserved DBFlow library: a column whose model type is stored through a TypeConverter.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.Operator;

/**
 * T is the stored type, V the model type. Values compared with this column are model values and
 * go through the converter; invertProperty compares stored values as they are.
 */
public class TypeConvertedProperty<T, V> extends Property<V> {
    public interface TypeConverterGetter {
        TypeConverter getTypeConverter(Class<?> modelClass);
    }

    private final boolean convertToDB;
    private final TypeConverterGetter getter;

    public TypeConvertedProperty(Class<?> table, String columnName, boolean convertToDB, TypeConverterGetter getter) {
        this(table, NameAlias.builder(columnName).build(), convertToDB, getter);
    }

    private TypeConvertedProperty(Class<?> table, NameAlias nameAlias, boolean convertToDB, TypeConverterGetter getter) {
        super(table, nameAlias);
        this.convertToDB = convertToDB;
        this.getter = getter;
    }

    public Property<T> invertProperty() {
        return new Property<>(table, nameAlias);
    }

    @Override
    protected Property<V> derive(NameAlias alias) {
        return new TypeConvertedProperty<>(table, alias, convertToDB, getter);
    }

    @Override
    protected Operator<V> getCondition() {
        Operator<V> operator = super.getCondition();
        return convertToDB ? operator.withConverter(getter.getTypeConverter(table)) : operator;
    }
}
