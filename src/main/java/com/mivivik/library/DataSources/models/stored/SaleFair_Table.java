/*
 * Maps SaleFair objects to and from the SQLite table `SaleFair` for DBFlow: the static Property
 * fields name the columns for queries, the SQL strings define the table and its statements, and
 * the bind methods fill those statements' placeholders from a model. The key `id` is assigned by
 * SQLite (AUTOINCREMENT), so inserts come in two forms, with and without `id`, and
 * updateAutoIncrement writes the generated key back into the model. loadFromCursor does the
 * reverse, copying one cursor row into a model, and exists plus getPrimaryConditionClause locate a
 * row by `id`.
 */
package com.mivivik.library.DataSources.models.stored;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class SaleFair_Table extends ModelAdapter<SaleFair> {

    public static final Property<Long> id =
            new Property<Long>(SaleFair.class, "id");

    public static final Property<String> promotionId =
            new Property<String>(SaleFair.class, "promotionId");

    public static final Property<Long> dateTo =
            new Property<Long>(SaleFair.class, "dateTo");

    public static final Property<Long> dateFrom =
            new Property<Long>(SaleFair.class, "dateFrom");

    public static final Property<String> name =
            new Property<String>(SaleFair.class, "name");

    public static final Property<String> promotionKind =
            new Property<String>(SaleFair.class, "promotionKind");

    public static final Property<String> packageType =
            new Property<String>(SaleFair.class, "packageType");

    public static final Property<String> packetTypeDesc =
            new Property<String>(SaleFair.class, "packetTypeDesc");

    /**
     * Same order as the columns in getCreationQuery and getCompiledStatementQuery.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, promotionId, dateTo, dateFrom, name, promotionKind, packageType, packetTypeDesc};

    @Override
    public final Class<SaleFair> getModelClass() {
        return SaleFair.class;
    }

    @Override
    public final Property getProperty(String name) {
        // quoteIfNeeded wraps a bare name in backticks, so both "id" and "`id`" reach the same
        // case; any other name throws.
        final String columnName = QueryBuilder.quoteIfNeeded(name);
        switch (columnName) {
            case "`id`":
                return id;
            case "`promotionId`":
                return promotionId;
            case "`dateTo`":
                return dateTo;
            case "`dateFrom`":
                return dateFrom;
            case "`name`":
                // Qualified because the parameter `name` shadows the static column field of the
                // same name.
                return com.mivivik.library.DataSources.models.stored.SaleFair_Table.name;
            case "`promotionKind`":
                return promotionKind;
            case "`packageType`":
                return packageType;
            case "`packetTypeDesc`":
                return packetTypeDesc;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `SaleFair`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `promotionId` TEXT, `dateTo` INTEGER, `dateFrom` INTEGER, `name` TEXT, `promotionKind` TEXT, `packageType` TEXT, `packetTypeDesc` TEXT)";
    }

    @Override
    public final String getTableName() {
        return "`SaleFair`";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Includes `id`, unlike getInsertStatementQuery; bindToStatement fills these eight
        // placeholders.
        return "INSERT INTO `SaleFair`(`id`,`promotionId`,`dateTo`,`dateFrom`,`name`,`promotionKind`,`packageType`,`packetTypeDesc`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void updateAutoIncrement(SaleFair model, Number id) {
        // Called after an insert so the model carries the row id SQLite generated.
        model.id = id.longValue();
    }

    @Override
    public final Number getAutoIncrementingId(SaleFair model) {
        return model.id;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final ModelSaver<SaleFair> createSingleModelSaver() {
        // The auto-increment saver works with getAutoIncrementingId and updateAutoIncrement so a
        // newly inserted model gets its generated `id`.
        return new AutoIncrementModelSaver<SaleFair>();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final SaleFair newInstance() {
        return new SaleFair();
    }

    @Override
    public final void bindToInsertValues(ContentValues values, SaleFair model) {
        // `id` is left out here so SQLite can assign it; bindToContentValues adds it when the key
        // is wanted.
        values.put("`promotionId`", model.promotionId);
        values.put("`dateTo`", model.dateTo);
        values.put("`dateFrom`", model.dateFrom);
        values.put("`name`", model.name);
        values.put("`promotionKind`", model.promotionKind);
        values.put("`packageType`", model.packageType);
        values.put("`packetTypeDesc`", model.packetTypeDesc);
    }

    @Override
    public final void bindToContentValues(ContentValues values, SaleFair model) {
        values.put("`id`", model.id);
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, SaleFair model, int start) {
        // Placeholders are offset by start: with start 0 they are 1–7, matching
        // getInsertStatementQuery; with start 1 (from bindToStatement) they are 2–8, after `id`.
        statement.bindStringOrNull(start + 1, model.promotionId);
        statement.bindLong(start + 2, model.dateTo);
        statement.bindLong(start + 3, model.dateFrom);
        statement.bindStringOrNull(start + 4, model.name);
        statement.bindStringOrNull(start + 5, model.promotionKind);
        statement.bindStringOrNull(start + 6, model.packageType);
        statement.bindStringOrNull(start + 7, model.packetTypeDesc);
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, SaleFair model) {
        // `id` takes placeholder 1, so the remaining fields shift by one to fill all eight slots
        // of getCompiledStatementQuery.
        statement.bindLong(1, model.id);
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, SaleFair model) {
        // Nine placeholders: `id` is bound at 1 for the SET list and again at 9 for the WHERE
        // clause, so the row keeps its key.
        statement.bindLong(1, model.id);
        statement.bindStringOrNull(2, model.promotionId);
        statement.bindLong(3, model.dateTo);
        statement.bindLong(4, model.dateFrom);
        statement.bindStringOrNull(5, model.name);
        statement.bindStringOrNull(6, model.promotionKind);
        statement.bindStringOrNull(7, model.packageType);
        statement.bindStringOrNull(8, model.packetTypeDesc);
        statement.bindLong(9, model.id);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, SaleFair model) {
        statement.bindLong(1, model.id);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, SaleFair model) {
        // The OrDefault reads give 0 for a missing or NULL number column and null for a missing or
        // NULL text column.
        model.id = cursor.getLongOrDefault("id");
        model.promotionId = cursor.getStringOrDefault("promotionId");
        model.dateTo = cursor.getLongOrDefault("dateTo");
        model.dateFrom = cursor.getLongOrDefault("dateFrom");
        model.name = cursor.getStringOrDefault("name");
        model.promotionKind = cursor.getStringOrDefault("promotionKind");
        model.packageType = cursor.getStringOrDefault("packageType");
        model.packetTypeDesc = cursor.getStringOrDefault("packetTypeDesc");
    }

    @Override
    public final boolean exists(SaleFair model, DatabaseWrapper wrapper) {
        // An id of 0 or less is treated as never saved and returns false without querying the
        // database.
        return model.id > 0 && SQLite.selectCountOf()
                .from(SaleFair.class).where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(SaleFair model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.id));
        return clause;
    }

    @Override
    public final String getInsertStatementQuery() {
        // Omits `id`, so SQLite generates it; bindToInsertStatement with start 0 binds these seven
        // placeholders.
        return "INSERT INTO `SaleFair`(`promotionId`,`dateTo`,`dateFrom`,`name`,`promotionKind`,`packageType`,`packetTypeDesc`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `SaleFair` SET `id`=?,`promotionId`=?,`dateTo`=?,`dateFrom`=?,`name`=?,`promotionKind`=?,`packageType`=?,`packetTypeDesc`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `SaleFair` WHERE `id`=?";
    }

    public SaleFair_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }
}
