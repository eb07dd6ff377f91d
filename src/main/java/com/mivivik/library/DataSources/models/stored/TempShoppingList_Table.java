/*
 * Maps TempShoppingList objects to and from the TempShoppingList SQLite table. It defines one
 * Property per column, fixed SQL for create, insert, update and delete, and binders that fill
 * those statements' placeholders from the object's fields. Rows are keyed by the pair id and
 * contractorId, and every update, delete and existence check matches on both. Save, insert, update
 * and delete first act on the list row. Then, when getPositions returns non-null, they run the
 * same operation on those ShoppingListPosition objects through that class's own adapter, so a list
 * and its positions are written together.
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
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class TempShoppingList_Table extends ModelAdapter<TempShoppingList> {

    /**
     * id alone is not unique, since the key is id plus contractorId, so the same id can appear
     * once per contractorId.
     */
    public static final Property<Long> id = new Property<>(TempShoppingList.class, "id");

    public static final Property<Long> oryginalId = new Property<>(TempShoppingList.class, "oryginalId");

    public static final Property<String> contractorId = new Property<>(TempShoppingList.class, "contractorId");

    public static final Property<String> name = new Property<>(TempShoppingList.class, "name");

    public static final Property<String> nameHeader = new Property<>(TempShoppingList.class, "nameHeader");

    public static final Property<String> type = new Property<>(TempShoppingList.class, "type");

    public static final Property<String> typeHeader = new Property<>(TempShoppingList.class, "typeHeader");

    public static final Property<String> dateFrom = new Property<>(TempShoppingList.class, "dateFrom");

    public static final Property<String> dateTo = new Property<>(TempShoppingList.class, "dateTo");

    public static final Property<Integer> toSynchronise = new Property<>(TempShoppingList.class, "toSynchronise");

    public static final Property<Integer> positionsSize = new Property<>(TempShoppingList.class, "positionsSize");

    public static final Property<Integer> pioririty = new Property<>(TempShoppingList.class, "pioririty");

    public static final Property<Boolean> isDashboadAdmin = new Property<>(TempShoppingList.class, "isDashboadAdmin");

    /**
     * Column order here matches the column list in getCreationQuery, the insert and update SQL and
     * the binding indices 1 to 13, so adding or moving a column means changing all of them
     * together.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {
            id,
            oryginalId,
            contractorId,
            name,
            nameHeader,
            type,
            typeHeader,
            dateFrom,
            dateTo,
            toSynchronise,
            positionsSize,
            pioririty,
            isDashboadAdmin
    };

    public TempShoppingList_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<TempShoppingList> getModelClass() {
        return TempShoppingList.class;
    }

    @Override
    public final String getTableName() {
        return "`TempShoppingList`";
    }

    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded wraps a bare name in backticks, so both "name" and "`name`" reach the same
        // case; any name not listed falls through to the exception.
        String quotedName = QueryBuilder.quoteIfNeeded(columnName);
        switch (quotedName) {
            case "`positionsSize`":
                return positionsSize;
            case "`dateFrom`":
                return dateFrom;
            case "`oryginalId`":
                return oryginalId;
            case "`contractorId`":
                return contractorId;
            case "`name`":
                return name;
            case "`type`":
                return type;
            case "`isDashboadAdmin`":
                return isDashboadAdmin;
            case "`pioririty`":
                return pioririty;
            case "`id`":
                return id;
            case "`nameHeader`":
                return nameHeader;
            case "`toSynchronise`":
                return toSynchronise;
            case "`typeHeader`":
                return typeHeader;
            case "`dateTo`":
                return dateTo;
        }

        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table\'s column");
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes running this against an existing database a no-op. The boolean
        // isDashboadAdmin is kept as an INTEGER column, and PRIMARY KEY(`id`, `contractorId`) lets
        // the same id repeat under different contractorId values.
        return "CREATE TABLE IF NOT EXISTS `TempShoppingList`(`id` INTEGER, `oryginalId` INTEGER, `contractorId` TEXT, `name` TEXT, `nameHeader` TEXT, `type` TEXT, `typeHeader` TEXT, `dateFrom` TEXT, `dateTo` TEXT, `toSynchronise` INTEGER, `positionsSize` INTEGER, `pioririty` INTEGER, `isDashboadAdmin` INTEGER, PRIMARY KEY(`id`, `contractorId`))";
    }

    /**
     * Fills placeholders start+1 through start+13 in the order of getCompiledStatementQuery, and
     * start shifts every index. With start 0, id goes to 1 and isDashboadAdmin to 13; with start
     * 2, they go to 3 and 15. String fields may bind NULL, while numeric fields are bound from the
     * object's values directly.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, TempShoppingList list, int start) {

        statement.bindLong(1 + start, list.id);

        statement.bindLong(2 + start, list.oryginalId);

        statement.bindStringOrNull(3 + start, list.contractorId);

        statement.bindStringOrNull(4 + start, list.name);

        statement.bindStringOrNull(5 + start, list.nameHeader);

        statement.bindStringOrNull(6 + start, list.type);

        statement.bindStringOrNull(7 + start, list.typeHeader);

        statement.bindStringOrNull(8 + start, list.dateFrom);

        statement.bindStringOrNull(9 + start, list.dateTo);

        statement.bindLong(10 + start, list.toSynchronise);

        statement.bindLong(11 + start, list.positionsSize);

        statement.bindLong(12 + start, list.pioririty);

        // SQLite has no boolean type, so true is stored as 1 and false as 0; loadFromCursor reads
        // it back with getBoolean.
        statement.bindLong(13 + start, list.isDashboadAdmin ? 1L : 0L);
    }

    /**
     * Same columns and conversions as bindToInsertStatement, but keyed by backtick-quoted column
     * name in a ContentValues map instead of by placeholder index.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, TempShoppingList list) {

        values.put("`id`", list.id);

        values.put("`oryginalId`", list.oryginalId);

        values.put("`contractorId`", list.contractorId);

        values.put("`name`", list.name);

        values.put("`nameHeader`", list.nameHeader);

        values.put("`type`", list.type);

        values.put("`typeHeader`", list.typeHeader);

        values.put("`dateFrom`", list.dateFrom);

        values.put("`dateTo`", list.dateTo);

        values.put("`toSynchronise`", list.toSynchronise);

        values.put("`positionsSize`", list.positionsSize);

        values.put("`pioririty`", list.pioririty);

        values.put("`isDashboadAdmin`", list.isDashboadAdmin ? 1 : 0);
    }

    /**
     * Binds the thirteen SET values to placeholders 1 to 13 in getUpdateStatementQuery order, then
     * the WHERE key to 14 and 15.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, TempShoppingList list) {

        statement.bindLong(1, list.id);

        statement.bindLong(2, list.oryginalId);

        statement.bindStringOrNull(3, list.contractorId);

        statement.bindStringOrNull(4, list.name);

        statement.bindStringOrNull(5, list.nameHeader);

        statement.bindStringOrNull(6, list.type);

        statement.bindStringOrNull(7, list.typeHeader);

        statement.bindStringOrNull(8, list.dateFrom);

        statement.bindStringOrNull(9, list.dateTo);

        statement.bindLong(10, list.toSynchronise);

        statement.bindLong(11, list.positionsSize);

        statement.bindLong(12, list.pioririty);

        statement.bindLong(13, list.isDashboadAdmin ? 1L : 0L);
        // The WHERE key comes from the object's current id and contractorId, the same values just
        // written into SET. So an object whose key fields were changed in memory is matched
        // against the row with the new key, not the one it was loaded from, and if no row has that
        // key nothing is updated.
        statement.bindLong(14, list.id);
        statement.bindStringOrNull(15, list.contractorId);
    }

    /**
     * Binds only the two key columns, in the order of the WHERE clause in getDeleteStatementQuery.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, TempShoppingList list) {
        statement.bindLong(1, list.id);

        statement.bindStringOrNull(2, list.contractorId);
    }

    /**
     * Runs SELECT COUNT(*) filtered by getPrimaryConditionClause and returns true when at least
     * one row has this object's id and contractorId.
     */
    @Override
    public final boolean exists(TempShoppingList list, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf(new IProperty[0]).from(TempShoppingList.class).where(this.getPrimaryConditionClause(list)).hasData(wrapper);
    }

    /**
     * Builds id = ? AND contractorId = ? from the object, the same key the delete and update
     * statements match on.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(TempShoppingList list) {
        OperatorGroup group = OperatorGroup.clause();
        group.and(id.eq(list.id));
        group.and(contractorId.eq(list.contractorId));
        return group;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, TempShoppingList list) {
        // The OrDefault readers fall back to a default value when the column is missing from the
        // cursor or holds NULL, so a cursor without some columns still yields an object rather
        // than an error.
        list.id = cursor.getLongOrDefault("id");

        list.oryginalId = cursor.getLongOrDefault("oryginalId");

        list.contractorId = cursor.getStringOrDefault("contractorId");

        list.name = cursor.getStringOrDefault("name");

        list.nameHeader = cursor.getStringOrDefault("nameHeader");

        list.type = cursor.getStringOrDefault("type");

        list.typeHeader = cursor.getStringOrDefault("typeHeader");

        list.dateFrom = cursor.getStringOrDefault("dateFrom");

        list.dateTo = cursor.getStringOrDefault("dateTo");

        list.toSynchronise = cursor.getIntOrDefault("toSynchronise");

        list.positionsSize = cursor.getIntOrDefault("positionsSize");

        list.pioririty = cursor.getIntOrDefault("pioririty");

        // isDashboadAdmin is read by hand: a missing column (index -1) or a NULL value both leave
        // it false, and otherwise the stored 1 or 0 becomes true or false.
        int columnIndex = cursor.getColumnIndex("isDashboadAdmin");
        if(columnIndex != -1 && !cursor.isNull(columnIndex)) {
            list.isDashboadAdmin = cursor.getBoolean(columnIndex);
        } else {
            list.isDashboadAdmin = false;
        }
        // getPositions is called only after every column, including id and contractorId, has been
        // filled, so it sees the loaded key; its return value is not kept here.
        list.getPositions();
    }

    @Override
    public final TempShoppingList newInstance() {
        return new TempShoppingList();
    }

    /**
     * Deletes the list row first, then its positions if getPositions returns non-null. The result
     * reports only the list row, so positions are deleted even when the list row delete returns
     * false.
     */
    @Override
    public final boolean delete(TempShoppingList object) {
        boolean deleted = super.delete(object);
        if (object.getPositions() != null) {
            ModelAdapter<ShoppingListPosition> temporaryShoppingPositionsAdapter = FlowManager.getModelAdapter(ShoppingListPosition.class);
            temporaryShoppingPositionsAdapter.deleteAll(object.getPositions());
        }
        // Cleared whether or not positions existed, so the object no longer points at position
        // objects whose rows were just deleted.
        object.positions = null;
        return deleted;
    }

    /**
     * Same steps as the one-argument delete, but both the list row and its positions go through
     * the given wrapper, so parent and children use the connection the caller supplied.
     */
    @Override
    public final boolean delete(TempShoppingList object, DatabaseWrapper wrapper) {
        boolean deleted = super.delete(object, wrapper);
        if (object.getPositions() != null) {
            ModelAdapter<ShoppingListPosition> temporaryShoppingPositionsAdapter = FlowManager.getModelAdapter(ShoppingListPosition.class);
            temporaryShoppingPositionsAdapter.deleteAll(object.getPositions(), wrapper);
        }
        object.positions = null;
        return deleted;
    }

    /**
     * Writes the list row, then saves the positions through the ShoppingListPosition adapter. The
     * returned flag reflects only the list row, and positions are saved even if it is false.
     */
    @Override
    public final boolean save(TempShoppingList object) {
        boolean saved = super.save(object);
        if (object.getPositions() != null) {
            ModelAdapter<ShoppingListPosition> tempShoppingListPositionsAdapter = FlowManager.getModelAdapter(ShoppingListPosition.class);
            tempShoppingListPositionsAdapter.saveAll(object.getPositions());
        }
        return saved;
    }

    /**
     * Returns the value from the list row insert; positions are inserted afterwards and do not
     * affect it.
     */
    @Override
    public final long insert(TempShoppingList object) {
        long id = super.insert(object);
        if (object.getPositions() != null) {
            ModelAdapter<ShoppingListPosition> tempShoppingListPositionsAdapter = FlowManager.getModelAdapter(ShoppingListPosition.class);
            tempShoppingListPositionsAdapter.insertAll(object.getPositions());
        }
        return id;
    }

    /**
     * Updates the list row, then its positions; a list whose getPositions returns null updates
     * only its own row.
     */
    @Override
    public final boolean update(TempShoppingList object) {
        boolean updated = super.update(object);
        if (object.getPositions() != null) {
            ModelAdapter<ShoppingListPosition> tempShoppingListPositionsAdapter = FlowManager.getModelAdapter(ShoppingListPosition.class);
            tempShoppingListPositionsAdapter.updateAll(object.getPositions());
        }
        return updated;
    }

    /**
     * This and the wrapper overloads of insert and update mirror the one-argument versions, but
     * pass the wrapper to both the list call and the position call.
     */
    @Override
    public final boolean save(TempShoppingList object, DatabaseWrapper wrapper) {
        boolean saved = super.save(object, wrapper);
        if (object.getPositions() != null) {
            ModelAdapter<ShoppingListPosition> tempShoppingListPositionsAdapter = FlowManager.getModelAdapter(ShoppingListPosition.class);
            tempShoppingListPositionsAdapter.saveAll(object.getPositions(), wrapper);
        }
        return saved;
    }

    @Override
    public final long insert(TempShoppingList object, DatabaseWrapper wrapper) {
        long id = super.insert(object, wrapper);
        if (object.getPositions() != null) {
            ModelAdapter<ShoppingListPosition> tempShoppingListPositionsAdapter = FlowManager.getModelAdapter(ShoppingListPosition.class);
            tempShoppingListPositionsAdapter.insertAll(object.getPositions(), wrapper);
        }
        return id;
    }

    @Override
    public final boolean update(TempShoppingList object, DatabaseWrapper wrapper) {
        boolean updated = super.update(object, wrapper);
        if (object.getPositions() != null) {
            ModelAdapter<ShoppingListPosition> tempShoppingListPositionsAdapter = FlowManager.getModelAdapter(ShoppingListPosition.class);
            tempShoppingListPositionsAdapter.updateAll(object.getPositions(), wrapper);
        }
        return updated;
    }

    /**
     * bindToInsertStatement relies on this placeholder order.
     */
    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `TempShoppingList`(`id`,`oryginalId`,`contractorId`,`name`,`nameHeader`,`type`,`typeHeader`,`dateFrom`,`dateTo`,`toSynchronise`,`positionsSize`,`pioririty`,`isDashboadAdmin`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `TempShoppingList` WHERE `id`=? AND `contractorId`=?";
    }

    /**
     * The fifteen placeholders are the 13 SET columns followed by the two WHERE key columns, all
     * filled by bindToUpdateStatement.
     */
    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `TempShoppingList` SET `id`=?,`oryginalId`=?,`contractorId`=?,`name`=?,`nameHeader`=?,`type`=?,`typeHeader`=?,`dateFrom`=?,`dateTo`=?,`toSynchronise`=?,`positionsSize`=?,`pioririty`=?,`isDashboadAdmin`=? WHERE `id`=? AND `contractorId`=?";
    }

}
