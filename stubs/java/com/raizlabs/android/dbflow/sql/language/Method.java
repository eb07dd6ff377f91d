// Stand-in for the unserved DBFlow library: an SQL function call over columns, usable as a column.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public class Method extends Property {
    private final String methodName;

    public Method(String methodName, IProperty... properties) {
        super(null, NameAlias.rawBuilder(methodName + "("
                + (properties.length == 0 ? "*" : new QueryBuilder().appendArray((Object[]) properties).getQuery())
                + ")").build());
        this.methodName = methodName;
    }

    boolean isCount() {
        return methodName.equals("COUNT");
    }

    public static Method count(IProperty... properties) {
        return new Method("COUNT", properties);
    }

    public static Method sum(IProperty... properties) {
        return new Method("SUM", properties);
    }

    public static Method min(IProperty... properties) {
        return new Method("MIN", properties);
    }

    public static Method group_concat(IProperty... properties) {
        return new Method("GROUP_CONCAT", properties);
    }
}
