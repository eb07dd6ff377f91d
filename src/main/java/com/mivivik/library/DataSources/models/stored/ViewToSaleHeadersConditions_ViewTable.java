/*
 * DBFlow adapter for the ViewToSaleHeadersConditions view. It gives the view's name and its
 * creation SQL, taken from the model's QUERY. It also creates empty models, fills them from cursor
 * rows, and checks whether a model's row is in the view. The Property constants name the view's
 * columns, and loadFromCursor and getPrimaryConditionClause use the same strings, so a column
 * renamed in QUERY must be renamed here as well.
 */
package com.mivivik.library.DataSources.models.stored;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelViewAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class ViewToSaleHeadersConditions_ViewTable extends ModelViewAdapter<ViewToSaleHeadersConditions> {

    public static final String VIEW_NAME = "ViewToSaleHeadersConditions";

    /**
     * Each Property holds a column name that must match a column or alias produced by QUERY. The
     * header columns come from H.* and the last two come from the aliases.
     */
    public static final Property<String> promotionId = new Property<>(ViewToSaleHeadersConditions.class, "promotionId");

    public static final Property<String> promotionKind = new Property<>(ViewToSaleHeadersConditions.class, "promotionKind");

    public static final Property<String> promotionType = new Property<>(ViewToSaleHeadersConditions.class, "promotionType");

    public static final Property<String> labelOfAccord = new Property<>(ViewToSaleHeadersConditions.class, "labelOfAccord");

    public static final Property<String> priority = new Property<>(ViewToSaleHeadersConditions.class, "priority");

    public static final Property<String> status = new Property<>(ViewToSaleHeadersConditions.class, "status");

    public static final Property<Long> validTo = new Property<>(ViewToSaleHeadersConditions.class, "validTo");

    public static final Property<Long> validFrom = new Property<>(ViewToSaleHeadersConditions.class, "validFrom");

    public static final Property<String> packageType = new Property<>(ViewToSaleHeadersConditions.class, "packageType");

    public static final Property<String> box = new Property<>(ViewToSaleHeadersConditions.class, "box");

    public static final Property<String> stablePricesWLC = new Property<>(ViewToSaleHeadersConditions.class, "stablePricesWLC");

    public static final Property<Boolean> isValidated = new Property<>(ViewToSaleHeadersConditions.class, "isValidated");

    public static final Property<String> saleWareId = new Property<>(ViewToSaleHeadersConditions.class, "saleWareId");

    public static final Property<String> contractorId = new Property<>(ViewToSaleHeadersConditions.class, "contractorId");

    /**
     * The DatabaseDefinition is passed straight to ModelViewAdapter, which binds this view to that
     * database.
     */
    public ViewToSaleHeadersConditions_ViewTable(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<ViewToSaleHeadersConditions> getModelClass() {
        return ViewToSaleHeadersConditions.class;
    }

    /**
     * The view definition lives in the model's static QUERY, so changing that query changes the
     * SQL this adapter uses to create the view.
     */
    @Override
    public final String getCreationQuery() {
        return ViewToSaleHeadersConditions.QUERY.getQuery();
    }

    @Override
    public final ViewToSaleHeadersConditions newInstance() {
        return new ViewToSaleHeadersConditions();
    }

    /**
     * Columns are read by name, not by position, so the order of columns in the SELECT does not
     * matter. A column that is absent or NULL leaves the cursor's default in the field.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, ViewToSaleHeadersConditions model) {
            model.promotionId = cursor.getStringOrDefault("promotionId");
            model.promotionKind = cursor.getStringOrDefault("promotionKind");
            model.promotionType = cursor.getStringOrDefault("promotionType");
            model.labelOfAccord = cursor.getStringOrDefault("labelOfAccord");
            model.priority = cursor.getStringOrDefault("priority");
            model.status = cursor.getStringOrDefault("status");
            model.validTo = cursor.getLongOrDefault("validTo");
            model.validFrom = cursor.getLongOrDefault("validFrom");
            model.packageType = cursor.getStringOrDefault("packageType");
            model.box = cursor.getStringOrDefault("box");
            model.stablePricesWLC = cursor.getStringOrDefault("stablePricesWLC");
            // Booleans have no OrDefault reader here, so the code finds the index itself. An index
            // of -1 means the column is not in the cursor at all.
            int index_isValidated = cursor.getColumnIndex("isValidated");
            // Both a missing column and a NULL value end in false. For example, a row whose
            // isValidated is NULL loads as false.
            if(index_isValidated != -1 && !cursor.isNull(index_isValidated)) {
                model.isValidated = cursor.getBoolean(index_isValidated);
            } else {
                model.isValidated = false;
            }
            // These two fields are set directly because they are declared on the view model itself
            // and not on SaleHeader.
            model.saleWareId = cursor.getStringOrDefault("saleWareId");
            model.contractorId = cursor.getStringOrDefault("contractorId");
    }

    /**
     * Counts the view rows that match every column of the model, and is true when at least one row
     * matches.
     */
    @Override
    public final boolean exists(ViewToSaleHeadersConditions model, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf()
        .from(ViewToSaleHeadersConditions.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    /**
     * The view has no single key, so a row is identified by the whole tuple of all fourteen
     * columns joined with AND. A model differing in any one field, such as validTo, matches no
     * row.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(ViewToSaleHeadersConditions model) {
        OperatorGroup clause = OperatorGroup.clause();
            clause.and(promotionId.eq(model.promotionId));
            clause.and(promotionKind.eq(model.promotionKind));
            clause.and(promotionType.eq(model.promotionType));
            clause.and(labelOfAccord.eq(model.labelOfAccord));
            clause.and(priority.eq(model.priority));
            clause.and(status.eq(model.status));
            clause.and(validTo.eq(model.validTo));
            clause.and(validFrom.eq(model.validFrom));
            clause.and(packageType.eq(model.packageType));
            clause.and(box.eq(model.box));
            clause.and(stablePricesWLC.eq(model.stablePricesWLC));
            // The value compared here is the one loadFromCursor set, so a NULL column that was
            // loaded as false is compared against false.
            clause.and(isValidated.eq(model.isValidated));
            clause.and(saleWareId.eq(model.saleWareId));
            clause.and(contractorId.eq(model.contractorId));
        return clause;
    }

    /**
     * The same name that VIEW_NAME exposes to code that builds queries against the view.
     */
    @Override
    public final String getViewName() {
        return VIEW_NAME;
    }
}
