/*
 * Reads query result rows into PimCategory objects for DBFlow without defining any table or write
 * statements. It has the same columns as PimCategoryWithDbCount_QueryTable minus counted: the
 * Property constants name the eight text columns a query must supply, and loadFromCursor copies
 * them by name through the model's setters.
 */
package com.mivivik.library.DataSources.models.stored;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class PimCategory_QueryTable extends QueryModelAdapter<PimCategory> {
    /**
     * Typed String handles for referring to these result columns when building queries.
     */
    public static final Property<String> modification = new Property<String>(PimCategory.class, "modification");

    public static final Property<String> level1Name = new Property<String>(PimCategory.class, "level1Name");

    public static final Property<String> level2Name = new Property<String>(PimCategory.class, "level2Name");

    public static final Property<String> level3Name = new Property<String>(PimCategory.class, "level3Name");

    public static final Property<String> level1PimId = new Property<String>(PimCategory.class, "level1PimId");

    public static final Property<String> level2PimId = new Property<String>(PimCategory.class, "level2PimId");

    public static final Property<String> level3PimId = new Property<String>(PimCategory.class, "level3PimId");

    public static final Property<String> created = new Property<String>(PimCategory.class, "created");

    public PimCategory_QueryTable(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<PimCategory> getModelClass() {
        return PimCategory.class;
    }

    @Override
    public final PimCategory newInstance() {
        return new PimCategory();
    }

    /**
     * Lookups are by column name, so column order in the query does not matter, and a column the
     * query leaves out does not fail the read but passes the getter's fallback, null for strings,
     * to the setter.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, PimCategory model) {
        model.setModification(cursor.getStringOrDefault("modification"));
        model.setLevel1Name(cursor.getStringOrDefault("level1Name"));
        model.setLevel2Name(cursor.getStringOrDefault("level2Name"));
        model.setLevel3Name(cursor.getStringOrDefault("level3Name"));
        model.setLevel1PimId(cursor.getStringOrDefault("level1PimId"));
        model.setLevel2PimId(cursor.getStringOrDefault("level2PimId"));
        model.setLevel3PimId(cursor.getStringOrDefault("level3PimId"));
        model.setCreated(cursor.getStringOrDefault("created"));
    }
}
