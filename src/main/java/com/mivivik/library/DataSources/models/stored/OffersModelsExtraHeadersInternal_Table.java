/*
 * Maps OffersModelsExtraHeadersInternal objects to and from rows of a SQLite table through
 * DBFlow's ModelAdapter contract. The static Property fields name the fifteen columns for typed
 * queries. ALL_COLUMN_PROPERTIES, the INSERT column list and the bind methods all use the same
 * column order. Rows are keyed by the triple promotionHeaderId, saleWareId and contractorId, and
 * inserts, updates and the table definition settle key collisions by replacing the existing row.
 * DBFlow creates the table from getCreationQuery, fills the prepared statements through the bind
 * methods, and rebuilds models from query results through loadFromCursor.
 */
package com.mivivik.library.DataSources.models.stored;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class OffersModelsExtraHeadersInternal_Table extends ModelAdapter<OffersModelsExtraHeadersInternal> {
    /**
     * Column handles for building type-checked conditions, such as promotionHeaderId.eq(5). The
     * key columns are promotionHeaderId, saleWareId and contractorId.
     */
    public static final Property<Integer> promotionHeaderId = new Property<Integer>(OffersModelsExtraHeadersInternal.class, "promotionHeaderId");
    public static final Property<String> promotionId = new Property<String>(OffersModelsExtraHeadersInternal.class, "promotionId");
    public static final Property<String> promotionKind = new Property<String>(OffersModelsExtraHeadersInternal.class, "promotionKind");
    public static final Property<String> promotionType = new Property<String>(OffersModelsExtraHeadersInternal.class, "promotionType");
    public static final Property<String> labelOfAccord = new Property<String>(OffersModelsExtraHeadersInternal.class, "labelOfAccord");
    public static final Property<String> priority = new Property<String>(OffersModelsExtraHeadersInternal.class, "priority");
    public static final Property<String> status = new Property<String>(OffersModelsExtraHeadersInternal.class, "status");
    public static final Property<Long> validTo = new Property<Long>(OffersModelsExtraHeadersInternal.class, "validTo");
    public static final Property<Long> validFrom = new Property<Long>(OffersModelsExtraHeadersInternal.class, "validFrom");
    public static final Property<String> packageType = new Property<String>(OffersModelsExtraHeadersInternal.class, "packageType");
    public static final Property<String> box = new Property<String>(OffersModelsExtraHeadersInternal.class, "box");
    public static final Property<String> stablePricesWLC = new Property<String>(OffersModelsExtraHeadersInternal.class, "stablePricesWLC");
    public static final Property<Boolean> isValidated = new Property<Boolean>(OffersModelsExtraHeadersInternal.class, "isValidated");
    public static final Property<String> saleWareId = new Property<String>(OffersModelsExtraHeadersInternal.class, "saleWareId");
    public static final Property<String> contractorId = new Property<String>(OffersModelsExtraHeadersInternal.class, "contractorId");

    /**
     * This order must match the INSERT column list and bind positions 1 to 15. If one is reordered
     * without the others, values are bound into the wrong columns.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {promotionHeaderId, promotionId, promotionKind, promotionType, labelOfAccord, priority, status, validTo, validFrom, packageType, box, stablePricesWLC, isValidated, saleWareId, contractorId};

    public OffersModelsExtraHeadersInternal_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<OffersModelsExtraHeadersInternal> getModelClass() {
        return OffersModelsExtraHeadersInternal.class;
    }

    @Override
    public final OffersModelsExtraHeadersInternal newInstance() {
        return new OffersModelsExtraHeadersInternal();
    }

    @Override
    public final ConflictAction getUpdateOnConflictAction() {
        // REPLACE here and in getInsertOnConflictAction matches the OR REPLACE in the SQL strings.
        // A write that collides on the composite key therefore overwrites the old row instead of
        // failing.
        return ConflictAction.REPLACE;
    }

    @Override
    public final ConflictAction getInsertOnConflictAction() {
        return ConflictAction.REPLACE;
    }

    @Override
    public final Property getProperty(String str) {
        // Quoting first lets callers pass either box or `box`. Both are normalised to the
        // backticked form that the cases compare against.
        str = QueryBuilder.quoteIfNeeded(str);
        switch (str) {
            case ("`promotionHeaderId`"): {
                return promotionHeaderId;
            }
            case ("`promotionId`"): {
                return promotionId;
            }
            case ("`promotionKind`"): {
                return promotionKind;
            }
            case ("`promotionType`"): {
                return promotionType;
            }
            case ("`labelOfAccord`"): {
                return labelOfAccord;
            }
            case ("`priority`"): {
                return priority;
            }
            case ("`status`"): {
                return status;
            }
            case ("`validTo`"): {
                return validTo;
            }
            case ("`validFrom`"): {
                return validFrom;
            }
            case ("`packageType`"): {
                return packageType;
            }
            case ("`box`"): {
                return box;
            }
            case ("`stablePricesWLC`"): {
                return stablePricesWLC;
            }
            case ("`isValidated`"): {
                return isValidated;
            }
            case ("`saleWareId`"): {
                return saleWareId;
            }
            case ("`contractorId`"): {
                return contractorId;
            }
            default: {
                // Any name outside the fifteen columns ends here, including one with different
                // letter case, because a switch on String compares exactly.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, OffersModelsExtraHeadersInternal model) {
        // Keys are backticked to match the quoted column names used in the SQL strings.
        values.put("`promotionHeaderId`", model.promotionHeaderId);
        values.put("`promotionId`", model.promotionId);
        values.put("`promotionKind`", model.promotionKind);
        values.put("`promotionType`", model.promotionType);
        values.put("`labelOfAccord`", model.labelOfAccord);
        values.put("`priority`", model.priority);
        values.put("`status`", model.status);
        values.put("`validTo`", model.validTo);
        values.put("`validFrom`", model.validFrom);
        values.put("`packageType`", model.packageType);
        values.put("`box`", model.box);
        values.put("`stablePricesWLC`", model.stablePricesWLC);
        // SQLite has no boolean type, so the flag is stored as 1 or 0 in an INTEGER column, which
        // loadFromCursor turns back into a boolean.
        values.put("`isValidated`", model.isValidated ? 1 : 0);
        values.put("`saleWareId`", model.saleWareId);
        values.put("`contractorId`", model.contractorId);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, OffersModelsExtraHeadersInternal model, int start) {
        // start shifts every position so the fifteen values can follow earlier parameters. With
        // start 0, positions 1 to 15 line up with the fifteen placeholders of
        // getCompiledStatementQuery.
        statement.bindLong(1 + start, model.promotionHeaderId);
        statement.bindStringOrNull(2 + start, model.promotionId);
        statement.bindStringOrNull(3 + start, model.promotionKind);
        statement.bindStringOrNull(4 + start, model.promotionType);
        statement.bindStringOrNull(5 + start, model.labelOfAccord);
        statement.bindStringOrNull(6 + start, model.priority);
        statement.bindStringOrNull(7 + start, model.status);
        statement.bindLong(8 + start, model.validTo);
        statement.bindLong(9 + start, model.validFrom);
        statement.bindStringOrNull(10 + start, model.packageType);
        statement.bindStringOrNull(11 + start, model.box);
        statement.bindStringOrNull(12 + start, model.stablePricesWLC);
        statement.bindLong(13 + start, model.isValidated ? 1 : 0);
        statement.bindStringOrNull(14 + start, model.saleWareId);
        statement.bindStringOrNull(15 + start, model.contractorId);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, OffersModelsExtraHeadersInternal model) {
        // Positions 1 to 15 fill the SET list in column order.
        statement.bindLong(1, model.promotionHeaderId);
        statement.bindStringOrNull(2, model.promotionId);
        statement.bindStringOrNull(3, model.promotionKind);
        statement.bindStringOrNull(4, model.promotionType);
        statement.bindStringOrNull(5, model.labelOfAccord);
        statement.bindStringOrNull(6, model.priority);
        statement.bindStringOrNull(7, model.status);
        statement.bindLong(8, model.validTo);
        statement.bindLong(9, model.validFrom);
        statement.bindStringOrNull(10, model.packageType);
        statement.bindStringOrNull(11, model.box);
        statement.bindStringOrNull(12, model.stablePricesWLC);
        statement.bindLong(13, model.isValidated ? 1 : 0);
        statement.bindStringOrNull(14, model.saleWareId);
        statement.bindStringOrNull(15, model.contractorId);
        // Positions 16 to 18 fill the WHERE clause from the same model, so the row matched is the
        // one whose key equals the model's current key. The key columns are rewritten with those
        // same values, so an update never moves a row to a different key.
        statement.bindLong(16, model.promotionHeaderId);
        statement.bindStringOrNull(17, model.saleWareId);
        statement.bindStringOrNull(18, model.contractorId);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, OffersModelsExtraHeadersInternal model) {
        // The three values follow the WHERE clause of getDeleteStatementQuery in order: header id,
        // ware id, contractor id.
        statement.bindLong(1, model.promotionHeaderId);
        statement.bindStringOrNull(2, model.saleWareId);
        statement.bindStringOrNull(3, model.contractorId);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, OffersModelsExtraHeadersInternal model) {
        // The OrDefault getters look columns up by name, so the cursor may hold columns in any
        // order or leave some out. A missing or NULL column yields the getter's default value
        // instead of an exception.
        model.promotionHeaderId = cursor.getIntOrDefault("promotionHeaderId");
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
        // An index of -1 means the cursor lacks the column. Both that case and a NULL value leave
        // the flag false.
        int index_isValidated = cursor.getColumnIndex("isValidated");
        if (index_isValidated != -1 && !cursor.isNull(index_isValidated)) {
            model.isValidated = cursor.getBoolean(index_isValidated);
        } else {
            model.isValidated = false;
        }
        model.saleWareId = cursor.getStringOrDefault("saleWareId");
        model.contractorId = cursor.getStringOrDefault("contractorId");
    }

    @Override
    public final boolean exists(OffersModelsExtraHeadersInternal model, DatabaseWrapper wrapper) {
        // Runs a COUNT query with the three-column key condition. hasData reports whether at least
        // one row matches.
        return SQLite.selectCountOf()
                .from(OffersModelsExtraHeadersInternal.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(OffersModelsExtraHeadersInternal model) {
        // All three key columns are ANDed together. Matching on promotionHeaderId alone would also
        // hit rows of other wares or contractors that share the same header id.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(promotionHeaderId.eq(model.promotionHeaderId));
        clause.and(saleWareId.eq(model.saleWareId));
        clause.and(contractorId.eq(model.contractorId));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        // OR REPLACE makes saving an existing key overwrite that row. bindToInsertStatement fills
        // the fifteen placeholders in this column order.
        return "INSERT OR REPLACE INTO `OffersModelsExtraHeadersInternal`(`promotionHeaderId`,`promotionId`,`promotionKind`,`promotionType`,`labelOfAccord`,`priority`,`status`,`validTo`,`validFrom`,`packageType`,`box`,`stablePricesWLC`,`isValidated`,`saleWareId`,`contractorId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // With IF NOT EXISTS, a table created earlier keeps its old schema, so a column added here
        // does not reach it. The composite PRIMARY KEY with ON CONFLICT REPLACE means a second row
        // with the same header, ware and contractor replaces the first.
        return "CREATE TABLE IF NOT EXISTS `OffersModelsExtraHeadersInternal`(`promotionHeaderId` INTEGER, `promotionId` TEXT, `promotionKind` TEXT, `promotionType` TEXT, `labelOfAccord` TEXT, `priority` TEXT, `status` TEXT, `validTo` INTEGER, `validFrom` INTEGER, `packageType` TEXT, `box` TEXT, `stablePricesWLC` TEXT, `isValidated` INTEGER, `saleWareId` TEXT, `contractorId` TEXT, PRIMARY KEY(`promotionHeaderId`, `saleWareId`, `contractorId`) ON CONFLICT REPLACE)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `OffersModelsExtraHeadersInternal` WHERE `promotionHeaderId`=? AND `saleWareId`=? AND `contractorId`=?";
    }

    @Override
    public final String getTableName() {
        // Returned with backticks, ready to place directly into SQL.
        return "`OffersModelsExtraHeadersInternal`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // bindToUpdateStatement binds the WHERE placeholders after the SET ones, at positions 16
        // to 18.
        return "UPDATE OR REPLACE `OffersModelsExtraHeadersInternal` SET `promotionHeaderId`=?,`promotionId`=?,`promotionKind`=?,`promotionType`=?,`labelOfAccord`=?,`priority`=?,`status`=?,`validTo`=?,`validFrom`=?,`packageType`=?,`box`=?,`stablePricesWLC`=?,`isValidated`=?,`saleWareId`=?,`contractorId`=? WHERE `promotionHeaderId`=? AND `saleWareId`=? AND `contractorId`=?";
    }
}
