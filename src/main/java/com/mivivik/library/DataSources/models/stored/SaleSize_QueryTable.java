/*
 * Maps the rows of a count query onto SaleSize objects: newInstance creates an empty model, and
 * loadFromCursor then fills both of its fields from the current cursor row.
 */
package com.mivivik.library.DataSources.models.stored;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Adapter for a query result, not a table. loadFromCursor reads `countPositions` and
 * `promotionId`, which ViewSaleInfo joins on.
 */
public final class SaleSize_QueryTable extends QueryModelAdapter<SaleSize> {

    /**
     * Only countPositions has a Property here for building queries; promotionId is read from the
     * cursor by name alone.
     */
    public static final Property<Integer> countPositions =
            new Property<Integer>(SaleSize.class, "countPositions");

    @Override
    public final Class<SaleSize> getModelClass() {
        return SaleSize.class;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, SaleSize model) {
        // A missing or NULL count becomes 0, and a missing or NULL promotionId becomes null.
        model.countPositions = cursor.getIntOrDefault("countPositions");
        model.promotionId = cursor.getStringOrDefault("promotionId");
    }

    @Override
    public final SaleSize newInstance() {
        return new SaleSize();
    }

    public SaleSize_QueryTable(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }
}
