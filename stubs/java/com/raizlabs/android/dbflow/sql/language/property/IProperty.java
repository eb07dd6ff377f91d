// Stand-in for the unserved DBFlow library: a column or expression usable in a query.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.Query;
import com.raizlabs.android.dbflow.sql.language.NameAlias;

public interface IProperty<P extends IProperty> extends Query {
    P as(String aliasName);

    P distinct();

    /**
     * Qualifies the column with the table of its model class.
     */
    P withTable();

    P withTable(NameAlias tableNameAlias);

    NameAlias getNameAlias();

    Class<?> getTable();
}
