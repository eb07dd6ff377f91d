/*
 * Reads the cursor columns labelled "day" and "sum" into a PaymentQuery, typically one row per day
 * group. Queries must alias their columns to these exact names.
 */
package com.mivivik.library.DataSources.models.query.model;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class PaymentQuery_QueryTable extends QueryModelAdapter<PaymentQuery> {


    public static final Property<Integer> day = new Property<>(PaymentQuery.class, "day");

    public static final Property<Float> sum = new Property<>(PaymentQuery.class, "sum");

    public PaymentQuery_QueryTable(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public final Class<PaymentQuery> getModelClass() {
        return PaymentQuery.class;
    }

    public final PaymentQuery newInstance() {
        return new PaymentQuery();
    }

    public final void loadFromCursor(FlowCursor cursor, PaymentQuery model) {
        model.day = cursor.getIntOrDefault("day");
        // The sum is read as a float, so large or very precise totals lose precision. A NULL sum
        // becomes 0.
        model.sum = cursor.getFloatOrDefault("sum");
    }
}
