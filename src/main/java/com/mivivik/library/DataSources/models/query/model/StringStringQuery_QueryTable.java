/*
 * Reads the cursor columns labelled "value1" and "value2" into a StringStringQuery, for example a
 * key and a label. Each column is looked up by its own name, so the order of columns in the query
 * does not matter.
 */
package com.mivivik.library.DataSources.models.query.model;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class StringStringQuery_QueryTable extends QueryModelAdapter<StringStringQuery> {


    public static final Property<String> value1 = new Property<>(StringStringQuery.class, "value1");

    public static final Property<String> value2 = new Property<>(StringStringQuery.class, "value2");

    public StringStringQuery_QueryTable(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public final Class<StringStringQuery> getModelClass() {
        return StringStringQuery.class;
    }

    public final StringStringQuery newInstance() {
        return new StringStringQuery();
    }

    public final void loadFromCursor(FlowCursor cursor, StringStringQuery model) {
        model.value1 = cursor.getStringOrDefault("value1");
        // Either string is null when its column is missing or holds NULL.
        model.value2 = cursor.getStringOrDefault("value2");
    }
}
