/*
 * Copies the five FairQuery columns from a cursor row into a FairQuery, looking each column up by
 * its name. The static properties give typed handles to those same column labels for building
 * queries.
 */
package com.mivivik.library.DataSources.models.query.model;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class FairQuery_QueryTable extends QueryModelAdapter<FairQuery> {


    public static final Property<String> wareId = new Property<>(FairQuery.class, "wareId");

    public static final Property<String> promotionId = new Property<>(FairQuery.class, "promotionId");

    /**
     * Declared as Double to match the primitive double field that loadFromCursor fills.
     */
    public static final Property<Double> promotionPrice = new Property<>(FairQuery.class, "promotionPrice");

    public static final Property<Double> discount = new Property<>(FairQuery.class, "discount");

    public static final Property<Double> giveaway = new Property<>(FairQuery.class, "giveaway");

    public FairQuery_QueryTable(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public final Class<FairQuery> getModelClass() {
        return FairQuery.class;
    }

    public final FairQuery newInstance() {
        return new FairQuery();
    }

    public final void loadFromCursor(FlowCursor cursor, FairQuery model) {
        model.wareId = cursor.getStringOrDefault("wareId");
        model.promotionId = cursor.getStringOrDefault("promotionId");
        // If a numeric column is absent or NULL, the field gets 0. A row with no promotion price
        // therefore looks the same as a price of 0.
        model.promotionPrice = cursor.getDoubleOrDefault("promotionPrice");
        model.discount = cursor.getDoubleOrDefault("discount");
        model.giveaway = cursor.getDoubleOrDefault("giveaway");
    }
}
