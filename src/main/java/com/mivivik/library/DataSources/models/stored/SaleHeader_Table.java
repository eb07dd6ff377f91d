/*
 * Maps SaleHeader objects to and from the SQLite table `SaleHeader` for DBFlow, with thirteen
 * columns keyed by `promotionHeaderId`. That key is a plain INTEGER PRIMARY KEY with no
 * auto-increment, so it always comes from the model: the insert values and insert statement
 * include it, and no generated id is written back. The bind methods fill the insert, update and
 * delete statements positionally in the column order of getCreationQuery, storing the boolean
 * `isValidated` as 1 or 0. loadFromCursor reverses the mapping for one row, and exists and
 * getPrimaryConditionClause find a row by its key.
 */
package com.mivivik.library.DataSources.models.stored;

import android.content.ContentValues;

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

public final class SaleHeader_Table extends ModelAdapter<SaleHeader> {

    public static final Property<Integer> promotionHeaderId =
            new Property<Integer>(SaleHeader.class, "promotionHeaderId");

    public static final Property<String> promotionId =
            new Property<String>(SaleHeader.class, "promotionId");

    public static final Property<String> promotionKind =
            new Property<String>(SaleHeader.class, "promotionKind");

    public static final Property<String> promotionType =
            new Property<String>(SaleHeader.class, "promotionType");

    public static final Property<String> labelOfAccord =
            new Property<String>(SaleHeader.class, "labelOfAccord");

    public static final Property<String> priority =
            new Property<String>(SaleHeader.class, "priority");

    public static final Property<String> status =
            new Property<String>(SaleHeader.class, "status");

    public static final Property<Long> validTo =
            new Property<Long>(SaleHeader.class, "validTo");

    public static final Property<Long> validFrom =
            new Property<Long>(SaleHeader.class, "validFrom");

    public static final Property<String> packageType =
            new Property<String>(SaleHeader.class, "packageType");

    public static final Property<String> box =
            new Property<String>(SaleHeader.class, "box");

    public static final Property<String> stablePricesWLC =
            new Property<String>(SaleHeader.class, "stablePricesWLC");

    public static final Property<Boolean> isValidated =
            new Property<Boolean>(SaleHeader.class, "isValidated");

    /**
     * Thirteen entries, in the same order as the columns in getCreationQuery and the placeholders
     * of the insert and update statements.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{promotionHeaderId, promotionId, promotionKind, promotionType, labelOfAccord, priority, status, validTo, validFrom, packageType, box, stablePricesWLC, isValidated};

    @Override
    public final Class<SaleHeader> getModelClass() {
        return SaleHeader.class;
    }

    @Override
    public final Property getProperty(String name) {
        // Backtick quoting lets both "status" and "`status`" match a case; an unknown name throws
        // IllegalArgumentException.
        final String columnName = QueryBuilder.quoteIfNeeded(name);
        switch (columnName) {
            case "`promotionHeaderId`":
                return promotionHeaderId;
            case "`promotionId`":
                return promotionId;
            case "`promotionKind`":
                return promotionKind;
            case "`promotionType`":
                return promotionType;
            case "`labelOfAccord`":
                return labelOfAccord;
            case "`priority`":
                return priority;
            case "`status`":
                return status;
            case "`validTo`":
                return validTo;
            case "`validFrom`":
                return validFrom;
            case "`packageType`":
                return packageType;
            case "`box`":
                return box;
            case "`stablePricesWLC`":
                return stablePricesWLC;
            case "`isValidated`":
                return isValidated;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getCreationQuery() {
        // The key is not AUTOINCREMENT, so inserting a second header with an existing
        // promotionHeaderId collides with the row already stored.
        return "CREATE TABLE IF NOT EXISTS `SaleHeader`(`promotionHeaderId` INTEGER, `promotionId` TEXT, `promotionKind` TEXT, `promotionType` TEXT, `labelOfAccord` TEXT, `priority` TEXT, `status` TEXT, `validTo` INTEGER, `validFrom` INTEGER, `packageType` TEXT, `box` TEXT, `stablePricesWLC` TEXT, `isValidated` INTEGER, PRIMARY KEY(`promotionHeaderId`))";
    }

    @Override
    public final String getTableName() {
        return "`SaleHeader`";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Thirteen placeholders, filled by bindToInsertStatement in the same order.
        return "INSERT INTO `SaleHeader`(`promotionHeaderId`,`promotionId`,`promotionKind`,`promotionType`,`labelOfAccord`,`priority`,`status`,`validTo`,`validFrom`,`packageType`,`box`,`stablePricesWLC`,`isValidated`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final SaleHeader newInstance() {
        return new SaleHeader();
    }

    @Override
    public final void bindToInsertValues(ContentValues values, SaleHeader model) {
        // Unlike SaleFair_Table, the key is included, because the model supplies it.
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
        // SQLite has no boolean type, so the flag goes in as 1 or 0.
        values.put("`isValidated`", model.isValidated ? 1 : 0);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, SaleHeader model, int start) {
        // Placeholders run from start + 1 to start + 13; with start 0 that is 1–13, matching
        // getCompiledStatementQuery.
        statement.bindLong(start + 1, model.promotionHeaderId);
        statement.bindStringOrNull(start + 2, model.promotionId);
        statement.bindStringOrNull(start + 3, model.promotionKind);
        statement.bindStringOrNull(start + 4, model.promotionType);
        statement.bindStringOrNull(start + 5, model.labelOfAccord);
        statement.bindStringOrNull(start + 6, model.priority);
        statement.bindStringOrNull(start + 7, model.status);
        statement.bindLong(start + 8, model.validTo);
        statement.bindLong(start + 9, model.validFrom);
        statement.bindStringOrNull(start + 10, model.packageType);
        statement.bindStringOrNull(start + 11, model.box);
        statement.bindStringOrNull(start + 12, model.stablePricesWLC);
        statement.bindLong(start + 13, model.isValidated ? 1L : 0L);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, SaleHeader model) {
        // Fourteen placeholders: the key is bound at 1 in the SET list and again at 14 in the
        // WHERE clause, so the statement rewrites the row in place.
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
        statement.bindLong(13, model.isValidated ? 1L : 0L);
        // This WHERE value must match getPrimaryConditionClause and bindToDeleteStatement, which
        // also select by promotionHeaderId.
        statement.bindLong(14, model.promotionHeaderId);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, SaleHeader model) {
        statement.bindLong(1, model.promotionHeaderId);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, SaleHeader model) {
        // Each OrDefault read gives 0 or null when the column is absent or NULL.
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
        // The flag is read by hand: getColumnIndex returns -1 for an absent column, and both that
        // case and a NULL value become false.
        final int columnIndexisValidated = cursor.getColumnIndex("isValidated");
        if (columnIndexisValidated != -1 && !cursor.isNull(columnIndexisValidated)) {
            model.isValidated = cursor.getBoolean(columnIndexisValidated);
        } else {
            model.isValidated = false;
        }
    }

    @Override
    public final boolean exists(SaleHeader model, DatabaseWrapper wrapper) {
        // There is no key > 0 shortcut as in SaleFair_Table, so even a header with key 0 is looked
        // up with a count query.
        return SQLite.selectCountOf()
                .from(SaleHeader.class).where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(SaleHeader model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(promotionHeaderId.eq(model.promotionHeaderId));
        return clause;
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The SET list follows the same column order as the insert; the final placeholder is the
        // key in the WHERE clause.
        return "UPDATE `SaleHeader` SET `promotionHeaderId`=?,`promotionId`=?,`promotionKind`=?,`promotionType`=?,`labelOfAccord`=?,`priority`=?,`status`=?,`validTo`=?,`validFrom`=?,`packageType`=?,`box`=?,`stablePricesWLC`=?,`isValidated`=? WHERE `promotionHeaderId`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `SaleHeader` WHERE `promotionHeaderId`=?";
    }

    public SaleHeader_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }
}
