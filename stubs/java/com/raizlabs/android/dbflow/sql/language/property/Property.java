// Stand-in for the unserved DBFlow library: a typed column of a table, view or query model.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.BaseModelQueriable;
import com.raizlabs.android.dbflow.sql.language.IConditional;
import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.Operator;
import com.raizlabs.android.dbflow.sql.language.OrderBy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class Property<T> implements IProperty<Property<T>>, IConditional {
    public static final Property<String> ALL_PROPERTY = new Property<>(null, NameAlias.rawBuilder("*").build());

    final Class<?> table;
    protected NameAlias nameAlias;

    public Property(Class<?> table, String columnName) {
        this(table, NameAlias.builder(columnName).build());
    }

    public Property(Class<?> table, NameAlias nameAlias) {
        this.table = table;
        this.nameAlias = nameAlias;
    }

    @Override
    public NameAlias getNameAlias() {
        return nameAlias;
    }

    @Override
    public Class<?> getTable() {
        return table;
    }

    @Override
    public String getQuery() {
        return nameAlias.getQuery();
    }

    @Override
    public String toString() {
        return nameAlias.toString();
    }

    /**
     * A copy of this column under another name; subclasses keep their own kind.
     */
    protected Property<T> derive(NameAlias alias) {
        return new Property<>(table, alias);
    }

    @Override
    public Property<T> as(String aliasName) {
        return derive(nameAlias.newBuilder().as(aliasName).build());
    }

    @Override
    public Property<T> distinct() {
        return derive(nameAlias.newBuilder().distinct().build());
    }

    @Override
    public Property<T> withTable() {
        return derive(nameAlias.newBuilder().withTable(FlowManager.getTableName(table)).build());
    }

    @Override
    public Property<T> withTable(NameAlias tableNameAlias) {
        return derive(nameAlias.newBuilder().withTable(tableNameAlias.nameRaw()).build());
    }

    public OrderBy asc() {
        return OrderBy.fromProperty(this).ascending();
    }

    protected Operator<T> getCondition() {
        return Operator.op(nameAlias);
    }

    public Operator<T> eq(T value) {
        return getCondition().eq(value);
    }

    public Operator<T> eq(IConditional conditional) {
        return getCondition().eq(conditional);
    }

    public Operator<T> notEq(T value) {
        return getCondition().notEq(value);
    }

    public Operator<T> notEq(IConditional conditional) {
        return getCondition().notEq(conditional);
    }

    public Operator<T> is(T value) {
        return getCondition().is(value);
    }

    public Operator<T> is(IConditional conditional) {
        return getCondition().is(conditional);
    }

    public Operator<T> isNot(T value) {
        return getCondition().isNot(value);
    }

    public Operator<T> isNull() {
        return getCondition().isNull();
    }

    public Operator<T> isNotNull() {
        return getCondition().isNotNull();
    }

    public Operator<T> like(String value) {
        return getCondition().like(value);
    }

    public Operator<T> notLike(String value) {
        return getCondition().notLike(value);
    }

    public Operator<T> greaterThan(T value) {
        return getCondition().greaterThan(value);
    }

    public Operator<T> greaterThan(IConditional conditional) {
        return getCondition().greaterThan(conditional);
    }

    public Operator<T> greaterThanOrEq(T value) {
        return getCondition().greaterThanOrEq(value);
    }

    public Operator<T> greaterThanOrEq(IConditional conditional) {
        return getCondition().greaterThanOrEq(conditional);
    }

    public Operator<T> lessThan(T value) {
        return getCondition().lessThan(value);
    }

    public Operator<T> lessThan(IConditional conditional) {
        return getCondition().lessThan(conditional);
    }

    public Operator<T> lessThanOrEq(T value) {
        return getCondition().lessThanOrEq(value);
    }

    public Operator<T> lessThanOrEq(IConditional conditional) {
        return getCondition().lessThanOrEq(conditional);
    }

    @SafeVarargs
    public final Operator.In<T> in(T firstValue, T... values) {
        return getCondition().in(list(firstValue, values));
    }

    public Operator.In<T> in(Collection<T> values) {
        return getCondition().in(values);
    }

    public Operator.In<T> in(BaseModelQueriable<?> subquery) {
        return getCondition().in(Collections.singletonList(subquery));
    }

    @SafeVarargs
    public final Operator.In<T> notIn(T firstValue, T... values) {
        return getCondition().notIn(list(firstValue, values));
    }

    public Operator.In<T> notIn(Collection<T> values) {
        return getCondition().notIn(values);
    }

    private static List<Object> list(Object firstValue, Object[] values) {
        List<Object> list = new ArrayList<>();
        list.add(firstValue);
        list.addAll(Arrays.asList(values));
        return list;
    }
}
