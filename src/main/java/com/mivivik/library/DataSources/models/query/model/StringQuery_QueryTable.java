/*
 * Reads the cursor column labelled "value" into a StringQuery, so a query must alias its one
 * result column AS value.
 */
package com.mivivik.library.DataSources.models.query.model;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class StringQuery_QueryTable extends QueryModelAdapter<StringQuery> {


    public static final Property<String> value = new Property<>(StringQuery.class, "value");

    public StringQuery_QueryTable(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public final Class<StringQuery> getModelClass() {
        return StringQuery.class;
    }

    public final StringQuery newInstance() {
        return new StringQuery();
    }

    public final void loadFromCursor(FlowCursor cursor, StringQuery model) {
        // A missing or NULL column leaves the value null, so callers must allow for null.
        model.value = cursor.getStringOrDefault("value");
    }
}
