/*
 * Maps cursor rows onto FTS4Query objects for DBFlow. The loader looks up columns by the labels
 * "id" and "name", so a query must alias its result columns to exactly those names.
 */
package com.mivivik.library.DataSources.models.query.model;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class FTS4Query_QueryTable extends QueryModelAdapter<FTS4Query> {


    /**
     * Query-side handles for the result columns. They are bound to FTS4Query, not to a stored
     * table.
     */
    public static final Property<String> id = new Property<>(FTS4Query.class, "id");

    public static final Property<String> name = new Property<>(FTS4Query.class, "name");

    public FTS4Query_QueryTable(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public final Class<FTS4Query> getModelClass() {
        return FTS4Query.class;
    }

    public final FTS4Query newInstance() {
        return new FTS4Query();
    }

    public final void loadFromCursor(FlowCursor cursor, FTS4Query model) {
        // A column that is missing from the cursor or holds NULL leaves the field null rather than
        // throwing.
        model.id = cursor.getStringOrDefault("id");
        model.name = cursor.getStringOrDefault("name");
    }
}
