/*
 * Maps LogisticMinimum objects to rows of the LogisticMinimum SQLite table for DBFlow. It declares
 * a typed Property for each of the nine columns and supplies the SQL text for create, insert,
 * update and delete, plus the code that binds a model into those statements and reads it back from
 * a cursor. Each bind method fills the placeholders of one query string below, so column order
 * must stay the same across ALL_COLUMN_PROPERTIES, the CREATE and INSERT texts, the UPDATE text
 * and the bind methods. The auto-incrementing id is the only key, and update, delete and exists
 * all select by it.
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

public final class LogisticMinimum_Table extends ModelAdapter<LogisticMinimum> {
    /**
     * Typed column handles for building queries such as id.eq(...); the generic type of each must
     * match the model field that the bind methods read for that column.
     */
    public static final Property<Long> id = new Property(LogisticMinimum.class, "id");
    public static final Property<Long> logisticMinimumId = new Property(LogisticMinimum.class, "logisticMinimumId");
    public static final Property<String> contractorId = new Property(LogisticMinimum.class, "contractorId");
    public static final Property<String> department = new Property(LogisticMinimum.class, "department");
    public static final Property<String> payorId = new Property(LogisticMinimum.class, "payorId");
    public static final Property<String> sector = new Property(LogisticMinimum.class, "sector");
    public static final Property<Double> value = new Property(LogisticMinimum.class, "value");
    public static final Property<Integer> offerType = new Property(LogisticMinimum.class, "offerType");
    public static final Property<Double> plannedValue = new Property(LogisticMinimum.class, "plannedValue");
    /**
     * Holds the columns in table order; getAllColumnProperties returns this shared static array
     * itself, so a caller that changed it would change it for every caller.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, logisticMinimumId, contractorId, department, payorId, sector, value, offerType, plannedValue};

    public LogisticMinimum_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public final Class<LogisticMinimum> getModelClass() {
        return LogisticMinimum.class;
    }

    public final LogisticMinimum newInstance() {
        return new LogisticMinimum();
    }

    /**
     * Quotes the name first, so "sector" and "`sector`" resolve alike; a name that is not one of
     * the nine columns throws IllegalArgumentException instead of returning null.
     */
    public final Property getProperty(String str) {
        String quoteIfNeeded = QueryBuilder.quoteIfNeeded(str);
        switch (quoteIfNeeded) {
            case "`contractorId`":
                return contractorId;
            case "`plannedValue`":
                return plannedValue;
            case "`value`":
                return value;
            case "`offerType`":
                return offerType;
            case "`payorId`":
                return payorId;
            case "`id`":
                return id;
            case "`department`":
                return department;
            case "`logisticMinimumId`":
                return logisticMinimumId;
            case "`sector`":
                return sector;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    /**
     * Copies the key the database assigned back into the model, so later update, delete and exists
     * calls on the same object target the new row.
     */
    public final void updateAutoIncrement(LogisticMinimum logisticMinimum, Number number) {
        logisticMinimum.id = number.longValue();
    }

    public final Number getAutoIncrementingId(LogisticMinimum logisticMinimum) {
        return Long.valueOf(logisticMinimum.id);
    }

    public final ModelSaver<LogisticMinimum> createSingleModelSaver() {
        return new AutoIncrementModelSaver();
    }

    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Fills the eight non-key columns for a ContentValues insert and leaves id out so the database
     * assigns it; primitive fields are boxed, so a zero is stored as 0, while a null string is
     * stored as null.
     */
    public final void bindToInsertValues(ContentValues contentValues, LogisticMinimum logisticMinimum) {
        contentValues.put("`logisticMinimumId`", Long.valueOf(logisticMinimum.logisticMinimumId));
        contentValues.put("`contractorId`", logisticMinimum.contractorId);
        contentValues.put("`department`", logisticMinimum.department);
        contentValues.put("`payorId`", logisticMinimum.payorId);
        contentValues.put("`sector`", logisticMinimum.sector);
        contentValues.put("`value`", Double.valueOf(logisticMinimum.value));
        contentValues.put("`offerType`", Integer.valueOf(logisticMinimum.offerType));
        contentValues.put("`plannedValue`", Double.valueOf(logisticMinimum.plannedValue));
    }

    /**
     * Puts id and then reuses bindToInsertValues, so both ContentValues forms always agree on the
     * other eight columns.
     */
    public final void bindToContentValues(ContentValues contentValues, LogisticMinimum logisticMinimum) {
        contentValues.put("`id`", Long.valueOf(logisticMinimum.id));
        bindToInsertValues(contentValues, logisticMinimum);
    }

    /**
     * Binds the non-key columns at positions i+1 to i+8. With i = 0 they fill the eight
     * placeholders of getInsertStatementQuery; bindToStatement passes i = 1, so they land on 2 to
     * 9 after id at 1, matching getCompiledStatementQuery. Null strings bind as SQL NULL, and
     * offerType is widened to long for the integer bind.
     */
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, LogisticMinimum logisticMinimum, int i) {
        databaseStatement.bindLong(i + 1, logisticMinimum.logisticMinimumId);
        databaseStatement.bindStringOrNull(i + 2, logisticMinimum.contractorId);
        databaseStatement.bindStringOrNull(i + 3, logisticMinimum.department);
        databaseStatement.bindStringOrNull(i + 4, logisticMinimum.payorId);
        databaseStatement.bindStringOrNull(i + 5, logisticMinimum.sector);
        databaseStatement.bindDouble(i + 6, logisticMinimum.value);
        databaseStatement.bindLong(i + 7, (long) logisticMinimum.offerType);
        databaseStatement.bindDouble(i + 8, logisticMinimum.plannedValue);
    }

    public final void bindToStatement(DatabaseStatement databaseStatement, LogisticMinimum logisticMinimum) {
        databaseStatement.bindLong(1, logisticMinimum.id);
        bindToInsertStatement(databaseStatement, logisticMinimum, 1);
    }

    /**
     * Fills the ten placeholders of getUpdateStatementQuery: 1 to 9 are the SET values in table
     * order and 10 is the WHERE id. For a model with id 7, positions 1 and 10 both get 7, so the
     * row keeps its key.
     */
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, LogisticMinimum logisticMinimum) {
        databaseStatement.bindLong(1, logisticMinimum.id);
        databaseStatement.bindLong(2, logisticMinimum.logisticMinimumId);
        databaseStatement.bindStringOrNull(3, logisticMinimum.contractorId);
        databaseStatement.bindStringOrNull(4, logisticMinimum.department);
        databaseStatement.bindStringOrNull(5, logisticMinimum.payorId);
        databaseStatement.bindStringOrNull(6, logisticMinimum.sector);
        databaseStatement.bindDouble(7, logisticMinimum.value);
        databaseStatement.bindLong(8, (long) logisticMinimum.offerType);
        databaseStatement.bindDouble(9, logisticMinimum.plannedValue);
        databaseStatement.bindLong(10, logisticMinimum.id);
    }

    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, LogisticMinimum logisticMinimum) {
        databaseStatement.bindLong(1, logisticMinimum.id);
    }

    /**
     * Reads every column by name, so the column order of the result set does not matter; the
     * OrDefault getters yield a default instead of throwing when a column is absent or null.
     */
    public final void loadFromCursor(FlowCursor flowCursor, LogisticMinimum logisticMinimum) {
        logisticMinimum.id = flowCursor.getLongOrDefault("id");
        logisticMinimum.logisticMinimumId = flowCursor.getLongOrDefault("logisticMinimumId");
        logisticMinimum.contractorId = flowCursor.getStringOrDefault("contractorId");
        logisticMinimum.department = flowCursor.getStringOrDefault("department");
        logisticMinimum.payorId = flowCursor.getStringOrDefault("payorId");
        logisticMinimum.sector = flowCursor.getStringOrDefault("sector");
        logisticMinimum.value = flowCursor.getDoubleOrDefault("value");
        logisticMinimum.offerType = flowCursor.getIntOrDefault("offerType");
        logisticMinimum.plannedValue = flowCursor.getDoubleOrDefault("plannedValue");
    }

    /**
     * A model whose id is 0 or negative, such as one not yet inserted, counts as missing without
     * any query; otherwise a COUNT with the key clause decides.
     */
    public final boolean exists(LogisticMinimum logisticMinimum, DatabaseWrapper databaseWrapper) {
        return logisticMinimum.id > 0 && SQLite.selectCountOf().from(LogisticMinimum.class).where(getPrimaryConditionClause(logisticMinimum)).hasData(databaseWrapper);
    }

    public final OperatorGroup getPrimaryConditionClause(LogisticMinimum logisticMinimum) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(Long.valueOf(logisticMinimum.id)));
        return clause;
    }

    /**
     * Every column but id is nullable and unconstrained; IF NOT EXISTS lets this run again on an
     * existing table without error.
     */
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `LogisticMinimum`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `logisticMinimumId` INTEGER, `contractorId` TEXT, `department` TEXT, `payorId` TEXT, `sector` TEXT, `value` REAL, `offerType` INTEGER, `plannedValue` REAL)";
    }

    /**
     * Insert that includes id; bound by bindToStatement.
     */
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `LogisticMinimum`(`id`,`logisticMinimumId`,`contractorId`,`department`,`payorId`,`sector`,`value`,`offerType`,`plannedValue`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Insert that omits id; bound by bindToInsertStatement with offset 0.
     */
    public final String getInsertStatementQuery() {
        return "INSERT INTO `LogisticMinimum`(`logisticMinimumId`,`contractorId`,`department`,`payorId`,`sector`,`value`,`offerType`,`plannedValue`) VALUES (?,?,?,?,?,?,?,?)";
    }

    public final String getUpdateStatementQuery() {
        return "UPDATE `LogisticMinimum` SET `id`=?,`logisticMinimumId`=?,`contractorId`=?,`department`=?,`payorId`=?,`sector`=?,`value`=?,`offerType`=?,`plannedValue`=? WHERE `id`=?";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `LogisticMinimum` WHERE `id`=?";
    }

    public final String getTableName() {
        return "`LogisticMinimum`";
    }
}
