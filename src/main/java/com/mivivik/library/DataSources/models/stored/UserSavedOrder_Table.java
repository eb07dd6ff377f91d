/*
 * Maps UserSavedOrder objects to the UserSavedOrder SQLite table for DBFlow. It declares one typed
 * Property per column, the SQL for creating, inserting, updating and deleting rows, and the code
 * that copies model fields into statements or ContentValues and back out of cursors. Placeholders
 * are filled by position, so the column order in ALL_COLUMN_PROPERTIES, the SQL strings and the
 * bind methods must stay in step. userSavedOrderId is an autoincrement key that the database
 * assigns and the adapter writes back into the model. Each save, insert, update and delete of an
 * order is followed by the same operation on its UserSavedOrderPosition list, unless that list is
 * null.
 */
package com.mivivik.library.DataSources.models.stored;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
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

public final class UserSavedOrder_Table extends ModelAdapter<UserSavedOrder> {

    public UserSavedOrder_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    /**
     * Primary key column filled by SQLite AUTOINCREMENT; a value of 0 or below makes exists return
     * false without running a query.
     */
    public static final Property<Long> userSavedOrderId =
            new Property<>(UserSavedOrder.class, "userSavedOrderId");

    public static final Property<Integer> orderIdentificationNumber =
            new Property<>(UserSavedOrder.class, "orderIdentificationNumber");

    public static final Property<Long> saveDate =
            new Property<>(UserSavedOrder.class, "saveDate");

    public static final Property<String> contractorId =
            new Property<>(UserSavedOrder.class, "contractorId");

    public static final Property<String> delivery =
            new Property<>(UserSavedOrder.class, "delivery");

    public static final Property<String> transport =
            new Property<>(UserSavedOrder.class, "transport");

    public static final Property<String> address =
            new Property<>(UserSavedOrder.class, "address");

    public static final Property<String> payments =
            new Property<>(UserSavedOrder.class, "payments");

    public static final Property<String> remarks =
            new Property<>(UserSavedOrder.class, "remarks");

    public static final Property<String> cost =
            new Property<>(UserSavedOrder.class, "cost");

    public static final Property<Float> priceNetto =
            new Property<>(UserSavedOrder.class, "priceNetto");

    /**
     * Stored as an INTEGER column holding 1 for true and 0 for false; see the bind methods and
     * loadFromCursor.
     */
    public static final Property<Boolean> isFair =
            new Property<>(UserSavedOrder.class, "isFair");

    /**
     * Listed in table column order, which is the same order as the column lists of the compiled
     * INSERT and UPDATE statements.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {userSavedOrderId, orderIdentificationNumber, saveDate, contractorId, delivery, transport, address, payments, remarks, cost, priceNetto, isFair};

    @Override
    public final Class<UserSavedOrder> getModelClass() {
        return UserSavedOrder.class;
    }

    @Override
    public final String getTableName() {
        return "`UserSavedOrder`";
    }

    @Override
    public final UserSavedOrder newInstance() {
        return new UserSavedOrder();
    }

    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded adds backquotes when they are missing, so both "cost" and "`cost`" reach
        // the same case. Any name that is not a column of this table throws.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`userSavedOrderId`": {
                return userSavedOrderId;
            }
            case "`orderIdentificationNumber`": {
                return orderIdentificationNumber;
            }
            case "`saveDate`": {
                return saveDate;
            }
            case "`contractorId`": {
                return contractorId;
            }
            case "`delivery`": {
                return delivery;
            }
            case "`transport`": {
                return transport;
            }
            case "`address`": {
                return address;
            }
            case "`payments`": {
                return payments;
            }
            case "`remarks`": {
                return remarks;
            }
            case "`cost`": {
                return cost;
            }
            case "`priceNetto`": {
                return priceNetto;
            }
            case "`isFair`": {
                return isFair;
            }
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void updateAutoIncrement(UserSavedOrder model, Number id) {
        // Writes the row id produced by an insert back into the model, so later updates and
        // deletes, which match on userSavedOrderId, reach that row. longValue() accepts whatever
        // Number type is passed; for example, an Integer 7 becomes 7L.
        model.userSavedOrderId = id.longValue();
    }

    @Override
    public final Number getAutoIncrementingId(UserSavedOrder model) {
        return model.userSavedOrderId;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "userSavedOrderId";
    }

    @Override
    public final ModelSaver<UserSavedOrder> createSingleModelSaver() {
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Has twelve placeholders, including the id. They are filled by bindToStatement, which
        // binds the id at position 1 and the other eleven columns at positions 2 to 12.
        return "INSERT INTO `UserSavedOrder`(`userSavedOrderId`,`orderIdentificationNumber`,`saveDate`,`contractorId`,`delivery`,`transport`,`address`,`payments`,`remarks`,`cost`,`priceNetto`,`isFair`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // Long, Integer and Boolean fields map to INTEGER columns, the Float price maps to REAL,
        // and String fields map to TEXT.
        return "CREATE TABLE IF NOT EXISTS `UserSavedOrder`(`userSavedOrderId` INTEGER PRIMARY KEY AUTOINCREMENT, `orderIdentificationNumber` INTEGER, `saveDate` INTEGER, `contractorId` TEXT, `delivery` TEXT, `transport` TEXT, `address` TEXT, `payments` TEXT, `remarks` TEXT, `cost` TEXT, `priceNetto` REAL, `isFair` INTEGER)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `UserSavedOrder` WHERE `userSavedOrderId`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Leaves out userSavedOrderId so that SQLite assigns it. The eleven placeholders are
        // filled by bindToInsertStatement with start 0.
        return "INSERT INTO `UserSavedOrder`(`orderIdentificationNumber`,`saveDate`,`contractorId`,`delivery`,`transport`,`address`,`payments`,`remarks`,`cost`,`priceNetto`,`isFair`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Has thirteen placeholders because the id appears both in SET and in WHERE.
        // bindToUpdateStatement therefore binds it at positions 1 and 13.
        return "UPDATE `UserSavedOrder` SET `userSavedOrderId`=?,`orderIdentificationNumber`=?,`saveDate`=?,`contractorId`=?,`delivery`=?,`transport`=?,`address`=?,`payments`=?,`remarks`=?,`cost`=?,`priceNetto`=?,`isFair`=? WHERE `userSavedOrderId`=?";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, UserSavedOrder model) {
        // Keys are backquoted column names. The key column is left out here so that an insert lets
        // SQLite assign it.
        values.put("`orderIdentificationNumber`", model.orderIdentificationNumber);
        values.put("`saveDate`", model.saveDate);
        values.put("`contractorId`", model.contractorId);
        values.put("`delivery`", model.delivery);
        values.put("`transport`", model.transport);
        values.put("`address`", model.address);
        values.put("`payments`", model.payments);
        values.put("`remarks`", model.remarks);
        values.put("`cost`", model.cost);
        values.put("`priceNetto`", model.priceNetto);
        values.put("`isFair`", model.isFair() ? 1 : 0);
    }

    @Override
    public final void bindToContentValues(ContentValues values, UserSavedOrder model) {
        // Builds the full row including the key. The other columns come from bindToInsertValues,
        // so a new column only needs to be added there.
        values.put("`userSavedOrderId`", model.userSavedOrderId);
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, UserSavedOrder model, int start) {
        // Positions are offset by start. With start 0 this fills the eleven placeholders of the
        // insert query. With start 1 it fills positions 2 to 12 of the compiled query, after the
        // id. bindStringOrNull binds SQL NULL when a string field is null.
        statement.bindLong(1 + start, model.orderIdentificationNumber);
        statement.bindLong(2 + start, model.saveDate);
        statement.bindStringOrNull(3 + start, model.contractorId);
        statement.bindStringOrNull(4 + start, model.delivery);
        statement.bindStringOrNull(5 + start, model.transport);
        statement.bindStringOrNull(6 + start, model.address);
        statement.bindStringOrNull(7 + start, model.payments);
        statement.bindStringOrNull(8 + start, model.remarks);
        statement.bindStringOrNull(9 + start, model.cost);
        // The float price is widened to double for binding and stored in the REAL column.
        statement.bindDouble(10 + start, model.priceNetto);
        statement.bindLong(11 + start, model.isFair() ? 1 : 0);
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, UserSavedOrder model) {
        statement.bindLong(1, model.userSavedOrderId);
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, UserSavedOrder model) {
        statement.bindLong(1, model.userSavedOrderId);
        statement.bindLong(2, model.orderIdentificationNumber);
        statement.bindLong(3, model.saveDate);
        statement.bindStringOrNull(4, model.contractorId);
        statement.bindStringOrNull(5, model.delivery);
        statement.bindStringOrNull(6, model.transport);
        statement.bindStringOrNull(7, model.address);
        statement.bindStringOrNull(8, model.payments);
        statement.bindStringOrNull(9, model.remarks);
        statement.bindStringOrNull(10, model.cost);
        statement.bindDouble(11, model.priceNetto);
        statement.bindLong(12, model.isFair() ? 1 : 0);
        statement.bindLong(13, model.userSavedOrderId);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, UserSavedOrder model) {
        statement.bindLong(1, model.userSavedOrderId);
    }

    /**
     * The OrDefault getters return 0, 0f or null when a column is absent from the cursor or holds
     * NULL, so a projection that omits a column leaves a zero or null field instead of failing.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, UserSavedOrder model) {
        model.userSavedOrderId = cursor.getLongOrDefault("userSavedOrderId");
        model.orderIdentificationNumber = cursor.getIntOrDefault("orderIdentificationNumber");
        model.saveDate = cursor.getLongOrDefault("saveDate");
        model.contractorId = cursor.getStringOrDefault("contractorId");
        model.delivery = cursor.getStringOrDefault("delivery");
        model.transport = cursor.getStringOrDefault("transport");
        model.address = cursor.getStringOrDefault("address");
        model.payments = cursor.getStringOrDefault("payments");
        model.remarks = cursor.getStringOrDefault("remarks");
        model.cost = cursor.getStringOrDefault("cost");
        model.priceNetto = cursor.getFloatOrDefault("priceNetto");
        // A missing column (index -1) or a NULL value sets false; otherwise getBoolean reads the
        // stored 1 or 0.
        int index_isFair = cursor.getColumnIndex("isFair");
        if (index_isFair != -1 && !cursor.isNull(index_isFair)) {
            model.setFair(cursor.getBoolean(index_isFair));
        } else {
            model.setFair(false);
        }
        model.getPositions(); // caching this
    }

    @Override
    public final boolean exists(UserSavedOrder model, DatabaseWrapper wrapper) {
        // An id of 0 or below short-circuits to false. Otherwise a SELECT COUNT with the key
        // clause reports whether the row is present; for example, id 15 gives true only when row
        // 15 exists.
        return model.userSavedOrderId > 0 && SQLite.selectCountOf()
                .from(UserSavedOrder.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(UserSavedOrder model) {
        // Identifies a row by userSavedOrderId alone. exists uses this clause, and it matches the
        // WHERE part of the delete and update statements.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(userSavedOrderId.eq(model.userSavedOrderId));
        return clause;
    }

    @Override
    public final boolean delete(UserSavedOrder model) {
        // The order row is deleted first, then its positions through their own adapter. The
        // returned flag reflects only the order row. The positions field is cleared afterwards, so
        // the model no longer holds the list it just removed.
        boolean deleted = super.delete(model);
        if (model.getPositions() != null) {
            FlowManager.getModelAdapter(UserSavedOrderPosition.class).deleteAll(model.getPositions());
        }
        model.positions = null;
        return deleted;
    }

    @Override
    public final boolean delete(UserSavedOrder model, DatabaseWrapper wrapper) {
        // Works like delete(model), but both deletions run on the given wrapper and so share its
        // database connection.
        boolean deleted = super.delete(model, wrapper);
        if (model.getPositions() != null) {
            FlowManager.getModelAdapter(UserSavedOrderPosition.class).deleteAll(model.getPositions(), wrapper);
        }
        model.positions = null;
        return deleted;
    }

    @Override
    public final boolean save(UserSavedOrder model) {
        // Saves the order first and then every position. The positions step is skipped when
        // getPositions returns null, and the result is the order's own save result.
        boolean saved = super.save(model);
        if (model.getPositions() != null) {
            FlowManager.getModelAdapter(UserSavedOrderPosition.class).saveAll(model.getPositions());
        }
        return saved;
    }

    @Override
    public final long insert(UserSavedOrder model) {
        // The returned value comes from the order insert only. Inserting the positions does not
        // change it.
        long saved = super.insert(model);
        if (model.getPositions() != null) {
            FlowManager.getModelAdapter(UserSavedOrderPosition.class).insertAll(model.getPositions());
        }
        return saved;
    }

    @Override
    public final boolean update(UserSavedOrder model) {
        // Updates the order row and then each position. The result reports only the order update.
        boolean updated = super.update(model);
        if (model.getPositions() != null) {
            FlowManager.getModelAdapter(UserSavedOrderPosition.class).updateAll(model.getPositions());
        }
        return updated;
    }

    @Override
    public final boolean save(UserSavedOrder model, DatabaseWrapper wrapper) {
        // Works like save(model), with both steps run on the given wrapper.
        boolean saved = super.save(model, wrapper);
        if (model.getPositions() != null) {
            FlowManager.getModelAdapter(UserSavedOrderPosition.class).saveAll(model.getPositions(), wrapper);
        }
        return saved;
    }

    @Override
    public final long insert(UserSavedOrder model, DatabaseWrapper wrapper) {
        // Works like insert(model), with both steps run on the given wrapper. The returned value
        // still comes from the order insert alone.
        long saved = super.insert(model, wrapper);
        if (model.getPositions() != null) {
            FlowManager.getModelAdapter(UserSavedOrderPosition.class).insertAll(model.getPositions(), wrapper);
        }
        return saved;
    }

    @Override
    public final boolean update(UserSavedOrder model, DatabaseWrapper wrapper) {
        // Works like update(model), with both steps run on the given wrapper.
        boolean updated = super.update(model, wrapper);
        if (model.getPositions() != null) {
            FlowManager.getModelAdapter(UserSavedOrderPosition.class).updateAll(model.getPositions(), wrapper);
        }
        return updated;
    }

}
