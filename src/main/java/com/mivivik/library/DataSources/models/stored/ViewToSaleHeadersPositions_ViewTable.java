/*
 * DBFlow adapter for the ViewToSaleHeadersPositions view. It takes the creation SQL from the
 * model's QUERY, makes blank models, copies named cursor columns into them, and tests a model's
 * presence by matching every column. The Property constants, the cursor reads and the match clause
 * all rely on the same column-name strings, so these must follow any alias changed in QUERY.
 */
package com.mivivik.library.DataSources.models.stored;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelViewAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class ViewToSaleHeadersPositions_ViewTable extends ModelViewAdapter<ViewToSaleHeadersPositions> {

    public static final String VIEW_NAME = "ViewToSaleHeadersPositions";

    /**
     * Each name here must equal a column of the view: the SaleHeader columns come through H.*, and
     * saleWareId and contractorId come from the aliases in QUERY.
     */
    public static final Property<String> promotionId = new Property<>(ViewToSaleHeadersPositions.class, "promotionId");

    public static final Property<String> promotionKind = new Property<>(ViewToSaleHeadersPositions.class, "promotionKind");

    public static final Property<String> promotionType = new Property<>(ViewToSaleHeadersPositions.class, "promotionType");

    public static final Property<String> labelOfAccord = new Property<>(ViewToSaleHeadersPositions.class, "labelOfAccord");

    public static final Property<String> priority = new Property<>(ViewToSaleHeadersPositions.class, "priority");

    public static final Property<String> status = new Property<>(ViewToSaleHeadersPositions.class, "status");

    public static final Property<Long> validTo = new Property<>(ViewToSaleHeadersPositions.class, "validTo");

    public static final Property<Long> validFrom = new Property<>(ViewToSaleHeadersPositions.class, "validFrom");

    public static final Property<String> packageType = new Property<>(ViewToSaleHeadersPositions.class, "packageType");

    public static final Property<String> box = new Property<>(ViewToSaleHeadersPositions.class, "box");

    public static final Property<String> stablePricesWLC = new Property<>(ViewToSaleHeadersPositions.class, "stablePricesWLC");

    public static final Property<Boolean> isValidated = new Property<>(ViewToSaleHeadersPositions.class, "isValidated");

    public static final Property<String> saleWareId = new Property<>(ViewToSaleHeadersPositions.class, "saleWareId");

    public static final Property<String> contractorId = new Property<>(ViewToSaleHeadersPositions.class, "contractorId");

    /**
     * Hands the DatabaseDefinition to ModelViewAdapter so the view is tied to that database.
     */
    public ViewToSaleHeadersPositions_ViewTable(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<ViewToSaleHeadersPositions> getModelClass() {
        return ViewToSaleHeadersPositions.class;
    }

    /**
     * Returns the SQL text of ViewToSaleHeadersPositions.QUERY, so the view's joins and filter are
     * defined in the model class, not here.
     */
    @Override
    public final String getCreationQuery() {
        return ViewToSaleHeadersPositions.QUERY.getQuery();
    }

    @Override
    public final ViewToSaleHeadersPositions newInstance() {
        return new ViewToSaleHeadersPositions();
    }

    /**
     * Every field is looked up by column name, so the SELECT order is irrelevant. An absent or
     * NULL column gives the cursor's default value.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, ViewToSaleHeadersPositions model) {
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
            // The index lookup is written out for the boolean column. The value -1 means the
            // cursor has no such column.
            int index_isValidated = cursor.getColumnIndex("isValidated");
            // Whether the column is missing or holds NULL, isValidated becomes false. For example,
            // a NULL value loads as false.
            if(index_isValidated != -1 && !cursor.isNull(index_isValidated)) {
                model.isValidated = cursor.getBoolean(index_isValidated);
            } else {
                model.isValidated = false;
            }
            // These fields belong to ViewToSaleHeadersPositions itself, so they are assigned after
            // the inherited header fields.
            model.saleWareId = cursor.getStringOrDefault("saleWareId");
            model.contractorId = cursor.getStringOrDefault("contractorId");
    }

    /**
     * Runs a count over the view with the full-row clause and reports true when any row matches.
     */
    @Override
    public final boolean exists(ViewToSaleHeadersPositions model, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf()
        .from(ViewToSaleHeadersPositions.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    /**
     * With no key column in the view, identity is the conjunction of all fourteen columns.
     * Changing any one of them, for example contractorId, makes the clause match a different row
     * or no row.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(ViewToSaleHeadersPositions model) {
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
            // This compares the value loadFromCursor stored, which is false when the column held
            // NULL.
            clause.and(isValidated.eq(model.isValidated));
            clause.and(saleWareId.eq(model.saleWareId));
            clause.and(contractorId.eq(model.contractorId));
        return clause;
    }

    /**
     * Returns VIEW_NAME, the name under which the view is created and queried.
     */
    @Override
    public final String getViewName() {
        return VIEW_NAME;
    }
}
