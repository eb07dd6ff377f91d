/*
 * Maps ShoppingListPosition objects to and from the `ShoppingListPosition` SQLite table for
 * DBFlow. It supplies column Properties, SQL strings and binders between model, statements,
 * ContentValues and cursors. id is the auto-increment key used by update, delete and exists(). The
 * list reference is stored as two foreign key columns taken from the referenced ShoppingList's id
 * and contractorId, and on load it comes back as a stub holding only those two values.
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

public final class ShoppingListPosition_Table extends ModelAdapter<ShoppingListPosition> {
    
    public static final Property<Long> id = new Property<>(ShoppingListPosition.class, "id");
    
    public static final Property<Double> amount = new Property<>(ShoppingListPosition.class, "amount");
    
    public static final Property<Double> amountAdmin = new Property<>(ShoppingListPosition.class, "amountAdmin");
    
    public static final Property<String> wareId = new Property<>(ShoppingListPosition.class, "wareId");
    
    public static final Property<String> promotionId = new Property<>(ShoppingListPosition.class, "promotionId");
    
    public static final Property<Integer> order = new Property<>(ShoppingListPosition.class, "order");
    
    /**
     * The two foreign key columns have no matching field on the model; their values come from its
     * shoppingList reference.
     */
    public static final Property<Long> shoppingList_id = new Property<>(ShoppingListPosition.class, "shoppingList_id");
    
    public static final Property<String> shoppingList_contractorId = new Property<>(ShoppingListPosition.class, "shoppingList_contractorId");
    
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, amount, amountAdmin, wareId, promotionId, order, shoppingList_id, shoppingList_contractorId};

    public ShoppingListPosition_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }
    
    @Override
    public final Class<ShoppingListPosition> getModelClass() {
        return ShoppingListPosition.class;
    }
    
    @Override
    public final Property getProperty(String str) {
        // Quoting makes bare and backticked names match alike. Names not listed below throw rather
        // than return null.
        String quoteIfNeeded = QueryBuilder.quoteIfNeeded(str);
        switch (quoteIfNeeded) {
            case "`id`":
                return id;
            case "`amount`":
                return amount;
            case "`amountAdmin`":
                return amountAdmin;
            case "`wareId`":
                return wareId;
            case "`promotionId`":
                return promotionId;
            case "`order`":
                return order;
            case "`shoppingList_id`":
                return shoppingList_id;
            case "`shoppingList_contractorId`":
                return shoppingList_contractorId;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
    
    @Override
    public final void updateAutoIncrement(ShoppingListPosition model, Number number) {
        // Writes the key SQLite assigned on insert into the model.
        model.id = number.longValue();
    }
    
    @Override
    public final Number getAutoIncrementingId(ShoppingListPosition model) {
        return model.id;
    }
    
    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }
    
    @Override
    public final ModelSaver<ShoppingListPosition> createSingleModelSaver() {
        // The auto-increment saver is used because the key comes from SQLite, not from the model.
        return new AutoIncrementModelSaver<>();
    }
    
    @Override
    public final String getInsertStatementQuery() {
        // Leaves out id and has seven placeholders, filled by bindToInsertStatement with start 0
        // at indexes 1 to 7.
        return "INSERT INTO `ShoppingListPosition`(`amount`,`amountAdmin`,`wareId`,`promotionId`,`order`,`shoppingList_id`,`shoppingList_contractorId`) VALUES (?,?,?,?,?,?,?)";
    }
    
    @Override
    public final String getCompiledStatementQuery() {
        // Adds id as the first of eight placeholders. bindToStatement binds it at 1 and shifts the
        // rest by one.
        return "INSERT INTO `ShoppingListPosition`(`id`,`amount`,`amountAdmin`,`wareId`,`promotionId`,`order`,`shoppingList_id`,`shoppingList_contractorId`) VALUES (?,?,?,?,?,?,?,?)";
    }
    
    @Override
    public final String getUpdateStatementQuery() {
        // Nine placeholders: eight SET values, then id again in WHERE.
        return "UPDATE `ShoppingListPosition` SET `id`=?,`amount`=?,`amountAdmin`=?,`wareId`=?,`promotionId`=?,`order`=?,`shoppingList_id`=?,`shoppingList_contractorId`=? WHERE `id`=?";
    }
    
    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `ShoppingListPosition` WHERE `id`=?";
    }
    
    @Override
    public final String getCreationQuery() {
        // `order` is an SQL keyword, so the backticks around it are required. The referenced table
        // name is looked up through FlowManager when this query is built. NO ACTION leaves
        // positions in place when their list row changes or is deleted.
        return "CREATE TABLE IF NOT EXISTS `ShoppingListPosition`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `amount` REAL, `amountAdmin` REAL, `wareId` TEXT, `promotionId` TEXT, `order` INTEGER, `shoppingList_id` INTEGER ,`shoppingList_contractorId` TEXT, FOREIGN KEY(`shoppingList_id`, `shoppingList_contractorId`) REFERENCES " + FlowManager.getTableName(ShoppingList.class) + "(`id`, `contractorId`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }
    
    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, ShoppingListPosition model, int start) {
        // Values are read through getters here rather than fields, unlike the cursor load below.
        databaseStatement.bindDouble(start + 1, model.getAmount());
        databaseStatement.bindDouble(start + 2, model.getAmountAdmin());
        databaseStatement.bindStringOrNull(start + 3, model.getWareId());
        databaseStatement.bindStringOrNull(start + 4, model.getPromotionId());
        databaseStatement.bindLong(start + 5, model.getOrder());
        // With no list attached, both foreign key columns become NULL. Such a row never matches
        // getPositions, which filters on both columns.
        if (model.getShoppingList() != null) {
            databaseStatement.bindLong(start + 6, model.getShoppingList().getId());
            // contractorId may be null even when the list exists; it is then bound as NULL.
            databaseStatement.bindStringOrNull(start + 7, model.getShoppingList().getContractorId());
        } else {
            databaseStatement.bindNull(start + 6);
            databaseStatement.bindNull(start + 7);
        }
    }
    
    @Override
    public final void bindToStatement(DatabaseStatement databaseStatement, ShoppingListPosition model) {
        // The key must go first so that the delegated values land at indexes 2 to 8, matching
        // getCompiledStatementQuery.
        databaseStatement.bindLong(1, model.id);
        bindToInsertStatement(databaseStatement, model, 1);
    }
    
    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, ShoppingListPosition model) {
        databaseStatement.bindLong(1, model.id);
        databaseStatement.bindDouble(2, model.getAmount());
        databaseStatement.bindDouble(3, model.getAmountAdmin());
        databaseStatement.bindStringOrNull(4, model.getWareId());
        databaseStatement.bindStringOrNull(5, model.getPromotionId());
        databaseStatement.bindLong(6, model.getOrder());
        if (model.getShoppingList() != null) {
            databaseStatement.bindLong(7, model.getShoppingList().getId());
            databaseStatement.bindStringOrNull(8, model.getShoppingList().getContractorId());
        } else {
            databaseStatement.bindNull(7);
            databaseStatement.bindNull(8);
        }
        // Binds the WHERE key, so the row is found by the model's current id.
        databaseStatement.bindLong(9, model.id);
    }
    
    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, ShoppingListPosition model) {
        databaseStatement.bindLong(1, model.id);
    }
    
    @Override
    public final void bindToInsertValues(ContentValues contentValues, ShoppingListPosition model) {
        contentValues.put("`amount`", model.getAmount());
        contentValues.put("`amountAdmin`", model.getAmountAdmin());
        contentValues.put("`wareId`", model.getWareId());
        contentValues.put("`promotionId`", model.getPromotionId());
        contentValues.put("`order`", model.getOrder());
        // Mirrors the statement binding: either both foreign key values are set or both are NULL.
        if (model.getShoppingList() != null) {
            contentValues.put("`shoppingList_id`", model.getShoppingList().getId());
            contentValues.put("`shoppingList_contractorId`", model.getShoppingList().getContractorId());
        } else {
            contentValues.putNull("`shoppingList_id`");
            contentValues.putNull("`shoppingList_contractorId`");
        }
    }
    
    @Override
    public final void bindToContentValues(ContentValues contentValues, ShoppingListPosition model) {
        // Adds id on top of the insert values, giving all eight columns.
        contentValues.put("`id`", model.id);
        bindToInsertValues(contentValues, model);
    }
    
    @Override
    public final void loadFromCursor(FlowCursor flowCursor, ShoppingListPosition model) {
        model.id = flowCursor.getLongOrDefault("id");
        model.amount = flowCursor.getDoubleOrDefault("amount");
        model.amountAdmin = flowCursor.getDoubleOrDefault("amountAdmin");
        model.wareId = flowCursor.getStringOrDefault("wareId");
        model.promotionId = flowCursor.getStringOrDefault("promotionId");
        model.order = flowCursor.getIntOrDefault("order");
        // getColumnIndex gives -1 when the cursor does not contain the column, for example in a
        // projection without it.
        int indexshoppingList_id = flowCursor.getColumnIndex("shoppingList_id");
        int indexshoppingList_contractorId = flowCursor.getColumnIndex("shoppingList_contractorId");
        // A list is attached only when both key columns exist and are non-null. Otherwise
        // shoppingList is set to null, replacing any earlier reference.
        if (indexshoppingList_id != -1 && !flowCursor.isNull(indexshoppingList_id) && indexshoppingList_contractorId != -1 && !flowCursor.isNull(indexshoppingList_contractorId)) {
            // The stub has only id and contractorId; its name, type and other fields stay at their
            // defaults.
            model.shoppingList = new ShoppingList();
            model.shoppingList.id = flowCursor.getLong(indexshoppingList_id);
            model.shoppingList.contractorId = flowCursor.getString(indexshoppingList_contractorId);
        } else {
            model.shoppingList = null;
        }
    }
    
    @Override
    public final boolean exists(ShoppingListPosition model, DatabaseWrapper databaseWrapper) {
        // An id of 0 or less returns false without a query. Otherwise a COUNT on id decides.
        return model.id > 0 && SQLite.selectCountOf().from(ShoppingListPosition.class).where(getPrimaryConditionClause(model)).hasData(databaseWrapper);
    }
    
    @Override
    public final OperatorGroup getPrimaryConditionClause(ShoppingListPosition model) {
        OperatorGroup clause = OperatorGroup.clause();
        // Only id is in the primary condition, even though the list reference is also stored.
        clause.and(id.eq(model.id));
        return clause;
    }
    
    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }
    
    @Override
    public final String getTableName() {
        // The table name is returned already backtick-quoted.
        return "`ShoppingListPosition`";
    }
    
    @Override
    public final ShoppingListPosition newInstance() {
        return new ShoppingListPosition();
    }
}
