/*
 * Turns rows of a query result into PimCategoryWithDbCount objects for DBFlow; unlike
 * Payment_Table it defines no table or statements and only reads. The Property constants name the
 * result columns a query must produce. loadFromCursor copies each named column into the model
 * through its setters, so a query that aliases its columns to these names, including a counted
 * value, can be loaded directly.
 */
package com.mivivik.library.DataSources.models.stored;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class PimCategoryWithDbCount_QueryTable extends QueryModelAdapter<PimCategoryWithDbCount> {
    /**
     * counted is the only numeric column here; the others are text.
     */
    public static final Property<Integer> counted = new Property<Integer>(PimCategoryWithDbCount.class, "counted");

    public static final Property<String> modification = new Property<String>(PimCategoryWithDbCount.class, "modification");

    public static final Property<String> level1Name = new Property<String>(PimCategoryWithDbCount.class, "level1Name");

    public static final Property<String> level2Name = new Property<String>(PimCategoryWithDbCount.class, "level2Name");

    public static final Property<String> level3Name = new Property<String>(PimCategoryWithDbCount.class, "level3Name");

    public static final Property<String> level1PimId = new Property<String>(PimCategoryWithDbCount.class, "level1PimId");

    public static final Property<String> level2PimId = new Property<String>(PimCategoryWithDbCount.class, "level2PimId");

    public static final Property<String> level3PimId = new Property<String>(PimCategoryWithDbCount.class, "level3PimId");

    public static final Property<String> created = new Property<String>(PimCategoryWithDbCount.class, "created");

    public PimCategoryWithDbCount_QueryTable(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<PimCategoryWithDbCount> getModelClass() {
        return PimCategoryWithDbCount.class;
    }

    @Override
    public final PimCategoryWithDbCount newInstance() {
        return new PimCategoryWithDbCount();
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, PimCategoryWithDbCount model) {
        // The explicit null fallback means a missing or NULL counted column reaches setCounted as
        // null instead of 0, so an absent count stays distinguishable from a count of zero.
        model.setCounted(cursor.getIntOrDefault("counted", null));
        // Text columns are looked up by name, so their order in the query does not matter; one
        // absent from the row falls back to null.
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
