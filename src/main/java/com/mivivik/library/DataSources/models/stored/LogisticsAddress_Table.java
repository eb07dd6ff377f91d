/*
 * Maps LogisticsAddress objects to rows of the LogisticsAddress SQLite table for DBFlow. The
 * Property handles are created in the static block at the end, and each bind method fills the
 * placeholders of one of the query strings below. The id column is the auto-incrementing key and
 * the other six columns are text. The same column order is kept by ALL_COLUMN_PROPERTIES, the
 * CREATE and INSERT texts, the UPDATE text and every bind method, so a new column must be added to
 * all of them in the same position.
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

public final class LogisticsAddress_Table extends ModelAdapter<LogisticsAddress> {
    public static final Property<Long> id;
    public static final Property<String> address;
    public static final Property<String> zipCode;
    public static final Property<String> contractorId;
    public static final Property<String> place;
    public static final Property<String> name;
    public static final Property<String> partner;
    
    /**
     * Built in the static block from the seven Property fields, in table order.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES;
    
    public LogisticsAddress_Table(DatabaseDefinition definition) {
        super(definition);
    }
    
    public final Class<LogisticsAddress> getModelClass() {
        return LogisticsAddress.class;
    }
    
    public final LogisticsAddress newInstance() {
        return new LogisticsAddress();
    }
    
    /**
     * Quotes the given name before matching, so bare and backtick-quoted names resolve alike; an
     * unknown name throws IllegalArgumentException.
     */
    public final Property getProperty(String columnName) {
        String quotedName = QueryBuilder.quoteIfNeeded(columnName);
        switch (quotedName) {
            case "`zipCode`":
                return zipCode;
            case "`contractorId`":
                return contractorId;
            case "`place`":
                return place;
            case "`name`":
                return name;
            case "`partner`":
                return partner;
            case "`id`":
                return id;
            case "`address`":
                return address;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
    
    /**
     * Stores the key assigned by the database in the model after an insert, so later updates and
     * deletes hit that row.
     */
    public final void updateAutoIncrement(LogisticsAddress logisticsAddress, Number number) {
        logisticsAddress.id = number.longValue();
    }
    
    /**
     * Autoboxes the primitive id into a Long.
     */
    public final Number getAutoIncrementingId(LogisticsAddress logisticsAddress) {
        return logisticsAddress.id;
    }
    
    public final String getAutoIncrementingColumnName() {
        return "id";
    }
    
    public final ModelSaver<LogisticsAddress> createSingleModelSaver() {
        return new AutoIncrementModelSaver<>();
    }
    
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }
    
    /**
     * All six values are strings and go in as given, a null field being stored as null; id is left
     * out so the database assigns it.
     */
    public final void bindToInsertValues(ContentValues values, LogisticsAddress logisticsAddress) {
        values.put("`address`", logisticsAddress.address);
        values.put("`zipCode`", logisticsAddress.zipCode);
        values.put("`contractorId`", logisticsAddress.contractorId);
        values.put("`place`", logisticsAddress.place);
        values.put("`name`", logisticsAddress.name);
        values.put("`partner`", logisticsAddress.partner);
    }
    
    /**
     * Puts id and then reuses bindToInsertValues, so both forms agree on the six text columns.
     */
    public final void bindToContentValues(ContentValues values, LogisticsAddress logisticsAddress) {
        values.put("`id`", logisticsAddress.id);
        this.bindToInsertValues(values, logisticsAddress);
    }
    
    /**
     * Binds the six text columns at positions start+1 to start+6. With start = 0 they match the
     * six placeholders of getInsertStatementQuery; bindToStatement passes 1, so they fill 2 to 7
     * after id at 1, matching getCompiledStatementQuery.
     */
    public final void bindToInsertStatement(DatabaseStatement statement, LogisticsAddress logisticsAddress, int start) {
        statement.bindStringOrNull(1 + start, logisticsAddress.address);
        statement.bindStringOrNull(2 + start, logisticsAddress.zipCode);
        statement.bindStringOrNull(3 + start, logisticsAddress.contractorId);
        statement.bindStringOrNull(4 + start, logisticsAddress.place);
        statement.bindStringOrNull(5 + start, logisticsAddress.name);
        statement.bindStringOrNull(6 + start, logisticsAddress.partner);
    }
    
    public final void bindToStatement(DatabaseStatement statement, LogisticsAddress logisticsAddress) {
        statement.bindLong(1, logisticsAddress.id);
        this.bindToInsertStatement(statement, logisticsAddress, 1);
    }
    
    /**
     * Fills the eight placeholders of getUpdateStatementQuery: 1 to 7 are the SET values and 8 is
     * the WHERE id. With id 12 both 1 and 8 get 12, so only the text columns change.
     */
    public final void bindToUpdateStatement(DatabaseStatement statement, LogisticsAddress logisticsAddress) {
        statement.bindLong(1, logisticsAddress.id);
        statement.bindStringOrNull(2, logisticsAddress.address);
        statement.bindStringOrNull(3, logisticsAddress.zipCode);
        statement.bindStringOrNull(4, logisticsAddress.contractorId);
        statement.bindStringOrNull(5, logisticsAddress.place);
        statement.bindStringOrNull(6, logisticsAddress.name);
        statement.bindStringOrNull(7, logisticsAddress.partner);
        statement.bindLong(8, logisticsAddress.id);
    }
    
    public final void bindToDeleteStatement(DatabaseStatement statement, LogisticsAddress logisticsAddress) {
        statement.bindLong(1, logisticsAddress.id);
    }
    
    /**
     * Reads each column by name, so result-set column order does not matter; the OrDefault getters
     * give a default instead of throwing when a column is absent or null.
     */
    public final void loadFromCursor(FlowCursor cursor, LogisticsAddress logisticsAddress) {
        logisticsAddress.id = cursor.getLongOrDefault("id");
        logisticsAddress.address = cursor.getStringOrDefault("address");
        logisticsAddress.zipCode = cursor.getStringOrDefault("zipCode");
        logisticsAddress.contractorId = cursor.getStringOrDefault("contractorId");
        logisticsAddress.place = cursor.getStringOrDefault("place");
        logisticsAddress.name = cursor.getStringOrDefault("name");
        logisticsAddress.partner = cursor.getStringOrDefault("partner");
    }
    
    /**
     * Skips the query for an id of 0 or less and reports the model as absent; otherwise a COUNT
     * with the key clause decides.
     */
    public final boolean exists(LogisticsAddress logisticsAddress, DatabaseWrapper wrapper) {
        return logisticsAddress.id > 0L && SQLite.selectCountOf().from(LogisticsAddress.class).where(this.getPrimaryConditionClause(logisticsAddress)).hasData(wrapper);
    }
    
    /**
     * The only key column is id, so at most one row can match this clause.
     */
    public final OperatorGroup getPrimaryConditionClause(LogisticsAddress logisticsAddress) {
        OperatorGroup group = OperatorGroup.clause();
        Property<Long> idProperty = id;
        group.and(idProperty.eq(logisticsAddress.id));
        return group;
    }
    
    public final String getCreationQuery() {
        // Every column but id is nullable and unconstrained; IF NOT EXISTS lets this run again on
        // an existing table.
        return "CREATE TABLE IF NOT EXISTS `LogisticsAddress`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `address` TEXT, `zipCode` TEXT, `contractorId` TEXT, `place` TEXT, `name` TEXT, `partner` TEXT)";
    }
    
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `LogisticsAddress`(`id`,`address`,`zipCode`,`contractorId`,`place`,`name`,`partner`) VALUES (?,?,?,?,?,?,?)";
    }
    
    public final String getInsertStatementQuery() {
        return "INSERT INTO `LogisticsAddress`(`address`,`zipCode`,`contractorId`,`place`,`name`,`partner`) VALUES (?,?,?,?,?,?)";
    }
    
    public final String getUpdateStatementQuery() {
        return "UPDATE `LogisticsAddress` SET `id`=?,`address`=?,`zipCode`=?,`contractorId`=?,`place`=?,`name`=?,`partner`=? WHERE `id`=?";
    }
    
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `LogisticsAddress` WHERE `id`=?";
    }
    
    public final String getTableName() {
        return "`LogisticsAddress`";
    }
    
    static {

        // Runs once when the class loads, before any adapter method can use the handles.
        id = new Property(LogisticsAddress.class, "id");
        address = new Property(LogisticsAddress.class, "address");
        zipCode = new Property(LogisticsAddress.class, "zipCode");
        contractorId = new Property(LogisticsAddress.class, "contractorId");
        place = new Property(LogisticsAddress.class, "place");
        name = new Property(LogisticsAddress.class, "name");
        partner = new Property(LogisticsAddress.class, "partner");
        // Must come after the seven assignments above, because it reads them; built any earlier it
        // would hold nulls.
        ALL_COLUMN_PROPERTIES = new IProperty[]{id, address, zipCode, contractorId, place, name, partner};
    }
}
