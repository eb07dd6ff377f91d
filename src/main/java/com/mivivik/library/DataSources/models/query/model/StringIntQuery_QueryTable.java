/*
 * Reads the cursor columns labelled "value1" and "value2" into a StringIntQuery, for example a key
 * paired with a count. Missing or NULL columns leave value1 null and value2 at 0.
 */
package com.mivivik.library.DataSources.models.query.model;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class StringIntQuery_QueryTable extends QueryModelAdapter<StringIntQuery> {


    public static final Property<String> value1 = new Property<>(StringIntQuery.class, "value1");

    public static final Property<Integer> value2 = new Property<>(StringIntQuery.class, "value2");

    public StringIntQuery_QueryTable(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public final Class<StringIntQuery> getModelClass() {
        return StringIntQuery.class;
    }

    public final StringIntQuery newInstance() {
        return new StringIntQuery();
    }

    public final void loadFromCursor(FlowCursor cursor, StringIntQuery model) {
        model.value1 = cursor.getStringOrDefault("value1");
        // value2 is read as an int. A NULL value2 becomes 0, not null.
        model.value2 = cursor.getIntOrDefault("value2");
    }
}
