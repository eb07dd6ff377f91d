/*
 * Reads the cursor column labelled "value" into a FloatQuery. This suits single-number queries,
 * such as an aggregate aliased AS value.
 */
package com.mivivik.library.DataSources.models.query.model;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class FloatQuery_QueryTable extends QueryModelAdapter<FloatQuery> {


    public static final Property<Float> value = new Property<>(FloatQuery.class, "value");

    public FloatQuery_QueryTable(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public final Class<FloatQuery> getModelClass() {
        return FloatQuery.class;
    }

    public final FloatQuery newInstance() {
        return new FloatQuery();
    }

    public final void loadFromCursor(FlowCursor cursor, FloatQuery model) {
        // A missing or NULL column yields 0, so an aggregate over no rows comes back as 0f rather
        // than null.
        model.value = cursor.getFloatOrDefault("value");
    }
}
