/*
 * Reads the cursor column labelled "value" into an IntQuery. This suits counts or other
 * whole-number aggregates aliased AS value.
 */
package com.mivivik.library.DataSources.models.query.model;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class IntQuery_QueryTable extends QueryModelAdapter<IntQuery> {


    public static final Property<Integer> value = new Property<>(IntQuery.class, "value");

    public IntQuery_QueryTable(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public final Class<IntQuery> getModelClass() {
        return IntQuery.class;
    }

    public final IntQuery newInstance() {
        return new IntQuery();
    }

    public final void loadFromCursor(FlowCursor cursor, IntQuery model) {
        // A missing or NULL column gives 0, so 0 cannot be told apart from "no value". A
        // non-integer column is read as an int by the cursor.
        model.value = cursor.getIntOrDefault("value");
    }
}
