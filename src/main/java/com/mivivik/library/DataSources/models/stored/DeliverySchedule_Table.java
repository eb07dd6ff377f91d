/*
 * Maps the delivery schedule model to the `DeliverySchedule` SQLite table for DBFlow. It declares
 * one typed column handle per field, creates the table, binds model fields into insert, full-row
 * insert, update and delete statements, and reads rows back from cursors. The key
 * `deliveryScheduleId` is an AUTOINCREMENT integer, so the plain insert leaves it out and the new
 * id is written back into the model through updateAutoIncrement. Each bind method must keep its
 * placeholder order in step with its matching SQL string below. Adding or moving a column means
 * changing the property list, getProperty, every bind method, loadFromCursor and the SQL strings
 * together.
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

public final class DeliverySchedule_Table extends ModelAdapter<DeliverySchedule> {


    /**
     * Row key; exists() treats any value that is not above 0 as a model that was never inserted.
     */
    public static final Property<Long> deliveryScheduleId = new Property<Long>(DeliverySchedule.class, "deliveryScheduleId");

    public static final Property<String> defaultData = new Property<String>(DeliverySchedule.class, "defaultData");

    public static final Property<Integer> day = new Property<Integer>(DeliverySchedule.class, "day");

    public static final Property<String> endHour = new Property<String>(DeliverySchedule.class, "endHour");

    public static final Property<String> startHour = new Property<String>(DeliverySchedule.class, "startHour");

    public static final Property<String> deadLineHour = new Property<String>(DeliverySchedule.class, "deadLineHour");

    public static final Property<String> contractorId = new Property<String>(DeliverySchedule.class, "contractorId");

    public static final Property<String> partnerId = new Property<String>(DeliverySchedule.class, "partnerId");

    public static final Property<String> department = new Property<String>(DeliverySchedule.class, "department");

    public static final Property<String> departmentName = new Property<String>(DeliverySchedule.class, "departmentName");

    public static final Property<String> offerNumber = new Property<String>(DeliverySchedule.class, "offerNumber");

    public static final Property<Integer> offerNumberInt = new Property<Integer>(DeliverySchedule.class, "offerNumberInt");

    public static final Property<Long> validFromDate = new Property<Long>(DeliverySchedule.class, "validFromDate");

    public static final Property<Long> validToDate = new Property<Long>(DeliverySchedule.class, "validToDate");

    public static final Property<Integer> orderBeforeDays = new Property<Integer>(DeliverySchedule.class, "orderBeforeDays");

    /**
     * The order matches the column order of the CREATE TABLE statement and of the full-row insert.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {deliveryScheduleId, defaultData, day, endHour, startHour, deadLineHour, contractorId, partnerId, department, departmentName, offerNumber, offerNumberInt, validFromDate, validToDate, orderBeforeDays};

    public DeliverySchedule_Table(DatabaseDefinition definition) {
        super(definition);
    }

    @Override
    public final Class<DeliverySchedule> getModelClass() {
        return DeliverySchedule.class;
    }

    @Override
    public final Property getProperty(String name) {
        // Quoting first lets callers pass either "day" or "`day`", and both reach the same case;
        // any name this table does not declare throws.
        name = QueryBuilder.quoteIfNeeded(name);
        switch (name) {
            case "`deliveryScheduleId`": {
                return deliveryScheduleId;
            }
            case "`defaultData`": {
                return defaultData;
            }
            case "`day`": {
                return day;
            }
            case "`endHour`": {
                return endHour;
            }
            case "`startHour`": {
                return startHour;
            }
            case "`deadLineHour`": {
                return deadLineHour;
            }
            case "`contractorId`": {
                return contractorId;
            }
            case "`partnerId`": {
                return partnerId;
            }
            case "`department`": {
                return department;
            }
            case "`departmentName`": {
                return departmentName;
            }
            case "`offerNumber`": {
                return offerNumber;
            }
            case "`offerNumberInt`": {
                return offerNumberInt;
            }
            case "`validFromDate`": {
                return validFromDate;
            }
            case "`validToDate`": {
                return validToDate;
            }
            case "`orderBeforeDays`": {
                return orderBeforeDays;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final void updateAutoIncrement(DeliverySchedule model, Number id) {
        // Called after an insert with the row id SQLite assigned; longValue() converts whatever
        // Number type the saver supplies.
        model.deliveryScheduleId = id.longValue();
    }

    @Override
    public final Number getAutoIncrementingId(DeliverySchedule model) {
        return model.deliveryScheduleId;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "deliveryScheduleId";
    }

    @Override
    public final ModelSaver<DeliverySchedule> createSingleModelSaver() {
        // The auto-increment saver writes the row id SQLite assigns back through
        // updateAutoIncrement after an insert, so the model carries its key once it is saved.
        return new AutoIncrementModelSaver<DeliverySchedule>();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, DeliverySchedule model) {
        // The key is left out so SQLite can assign it; bindToContentValues adds it when the full
        // row is wanted.
        values.put("`defaultData`", model.defaultData);
        values.put("`day`", model.day);
        values.put("`endHour`", model.endHour);
        values.put("`startHour`", model.startHour);
        values.put("`deadLineHour`", model.deadLineHour);
        values.put("`contractorId`", model.contractorId);
        values.put("`partnerId`", model.partnerId);
        values.put("`department`", model.department);
        values.put("`departmentName`", model.departmentName);
        values.put("`offerNumber`", model.offerNumber);
        values.put("`offerNumberInt`", model.offerNumberInt);
        values.put("`validFromDate`", model.validFromDate);
        values.put("`validToDate`", model.validToDate);
        values.put("`orderBeforeDays`", model.orderBeforeDays);
    }

    @Override
    public final void bindToContentValues(ContentValues values, DeliverySchedule model) {
        // The key comes first, then the same fourteen values as an insert, giving all fifteen
        // columns.
        values.put("`deliveryScheduleId`", model.deliveryScheduleId);
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, DeliverySchedule model, int start) {
        // Positions are offset by start. With start 0 they fill the fourteen placeholders of
        // getInsertStatementQuery, which has no key. With start 1, as bindToStatement passes, they
        // fill positions 2 to 15 after the key.
        statement.bindStringOrNull(1 + start, model.defaultData);
        // Integer columns go through bindLong, which always binds a number, while text columns use
        // bindStringOrNull so a null field becomes SQL NULL.
        statement.bindLong(2 + start, model.day);
        statement.bindStringOrNull(3 + start, model.endHour);
        statement.bindStringOrNull(4 + start, model.startHour);
        statement.bindStringOrNull(5 + start, model.deadLineHour);
        statement.bindStringOrNull(6 + start, model.contractorId);
        statement.bindStringOrNull(7 + start, model.partnerId);
        statement.bindStringOrNull(8 + start, model.department);
        statement.bindStringOrNull(9 + start, model.departmentName);
        statement.bindStringOrNull(10 + start, model.offerNumber);
        statement.bindLong(11 + start, model.offerNumberInt);
        statement.bindLong(12 + start, model.validFromDate);
        statement.bindLong(13 + start, model.validToDate);
        statement.bindLong(14 + start, model.orderBeforeDays);
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, DeliverySchedule model) {
        // The key goes at position 1, and start 1 shifts the other fourteen values to positions 2
        // to 15, matching the fifteen placeholders of getCompiledStatementQuery.
        statement.bindLong(1, model.deliveryScheduleId);
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, DeliverySchedule model) {
        // Placeholders 1 to 15 are the SET list in column order with the key included, and 16 is
        // the WHERE key. Both key slots get the same id, so the row is found by its id and keeps
        // it.
        statement.bindLong(1, model.deliveryScheduleId);
        statement.bindStringOrNull(2, model.defaultData);
        statement.bindLong(3, model.day);
        statement.bindStringOrNull(4, model.endHour);
        statement.bindStringOrNull(5, model.startHour);
        statement.bindStringOrNull(6, model.deadLineHour);
        statement.bindStringOrNull(7, model.contractorId);
        statement.bindStringOrNull(8, model.partnerId);
        statement.bindStringOrNull(9, model.department);
        statement.bindStringOrNull(10, model.departmentName);
        statement.bindStringOrNull(11, model.offerNumber);
        statement.bindLong(12, model.offerNumberInt);
        statement.bindLong(13, model.validFromDate);
        statement.bindLong(14, model.validToDate);
        statement.bindLong(15, model.orderBeforeDays);
        statement.bindLong(16, model.deliveryScheduleId);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, DeliverySchedule model) {
        statement.bindLong(1, model.deliveryScheduleId);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, DeliverySchedule model) {
        // Each read goes by column name, so the order here does not matter; the single-argument
        // getters fall back to the library's default when a column is missing or NULL.
        model.deliveryScheduleId = cursor.getLongOrDefault("deliveryScheduleId");
        model.defaultData = cursor.getStringOrDefault("defaultData");
        model.day = cursor.getIntOrDefault("day");
        model.endHour = cursor.getStringOrDefault("endHour");
        model.startHour = cursor.getStringOrDefault("startHour");
        model.deadLineHour = cursor.getStringOrDefault("deadLineHour");
        model.contractorId = cursor.getStringOrDefault("contractorId");
        model.partnerId = cursor.getStringOrDefault("partnerId");
        model.department = cursor.getStringOrDefault("department");
        model.departmentName = cursor.getStringOrDefault("departmentName");
        model.offerNumber = cursor.getStringOrDefault("offerNumber");
        model.offerNumberInt = cursor.getIntOrDefault("offerNumberInt");
        model.validFromDate = cursor.getLongOrDefault("validFromDate");
        model.validToDate = cursor.getLongOrDefault("validToDate");
        model.orderBeforeDays = cursor.getIntOrDefault("orderBeforeDays");
    }

    @Override
    public final boolean exists(DeliverySchedule model, DatabaseWrapper wrapper) {
        // A key of 0 or below means the model was never inserted, so the check returns false at
        // once without querying the table.
        return model.deliveryScheduleId > 0
                && SQLite.selectCountOf()
                .from(DeliverySchedule.class).where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(DeliverySchedule model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(deliveryScheduleId.eq(model.deliveryScheduleId));
        return clause;
    }

    @Override
    public final String getCreationQuery() {
        // AUTOINCREMENT makes SQLite hand out increasing ids that are not reused after deletes,
        // and IF NOT EXISTS keeps this harmless on an existing database.
        return "CREATE TABLE IF NOT EXISTS `DeliverySchedule`(`deliveryScheduleId` INTEGER PRIMARY KEY AUTOINCREMENT, `defaultData` TEXT, `day` INTEGER, `endHour` TEXT, `startHour` TEXT, `deadLineHour` TEXT, `contractorId` TEXT, `partnerId` TEXT, `department` TEXT, `departmentName` TEXT, `offerNumber` TEXT, `offerNumberInt` INTEGER, `validFromDate` INTEGER, `validToDate` INTEGER, `orderBeforeDays` INTEGER)";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Used when SQLite should assign the key; bindToInsertStatement with start 0 fills its
        // fourteen placeholders.
        return "INSERT INTO `DeliverySchedule`(`defaultData`,`day`,`endHour`,`startHour`,`deadLineHour`,`contractorId`,`partnerId`,`department`,`departmentName`,`offerNumber`,`offerNumberInt`,`validFromDate`,`validToDate`,`orderBeforeDays`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `DeliverySchedule` SET `deliveryScheduleId`=?,`defaultData`=?,`day`=?,`endHour`=?,`startHour`=?,`deadLineHour`=?,`contractorId`=?,`partnerId`=?,`department`=?,`departmentName`=?,`offerNumber`=?,`offerNumberInt`=?,`validFromDate`=?,`validToDate`=?,`orderBeforeDays`=? WHERE `deliveryScheduleId`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `DeliverySchedule` WHERE `deliveryScheduleId`=?";
    }

    @Override
    public final DeliverySchedule newInstance() {
        return new DeliverySchedule();
    }

    @Override
    public final String getTableName() {
        return "`DeliverySchedule`";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Full-row insert that includes the key; bindToStatement fills its fifteen placeholders.
        return "INSERT INTO `DeliverySchedule`(`deliveryScheduleId`,`defaultData`,`day`,`endHour`,`startHour`,`deadLineHour`,`contractorId`,`partnerId`,`department`,`departmentName`,`offerNumber`,`offerNumberInt`,`validFromDate`,`validToDate`,`orderBeforeDays`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

}
