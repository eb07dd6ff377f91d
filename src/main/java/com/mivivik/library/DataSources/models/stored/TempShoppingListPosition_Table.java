/*
 * Maps TempShoppingListPosition objects to the `TempShoppingListPosition` table, whose INTEGER id
 * is assigned by SQLite. Saving goes through AutoIncrementModelSaver, which gets the new row id
 * back into the model through updateAutoIncrement. Inserts bind every column except id, while the
 * full statement and the update also bind id. The owning ShoppingList is stored as two foreign-key
 * columns, shoppingList_id and shoppingList_contractorId. On load it is rebuilt as a bare
 * ShoppingList that holds only those two values.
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

public final class TempShoppingListPosition_Table extends ModelAdapter<TempShoppingListPosition> {
  /**
   * Use {@link TempShoppingListPosition_Table#getProperty(String)} to get the column property for a given column. Do not use this directly.
   */
  public static final Property<Long> id = new Property(TempShoppingListPosition.class, "id");

  /**
   * Use {@link TempShoppingListPosition_Table#getProperty(String)} to get the column property for a given column. Do not use this directly.
   */
  public static final Property<Double> amount = new Property(TempShoppingListPosition.class, "amount");

  /**
   * Use {@link TempShoppingListPosition_Table#getProperty(String)} to get the column property for a given column. Do not use this directly.
   */
  public static final Property<String> wareId = new Property(TempShoppingListPosition.class, "wareId");

  /**
   * Use {@link TempShoppingListPosition_Table#getProperty(String)} to get the column property for a given column. Do not use this directly.
   */
  public static final Property<Long> shoppingList_id = new Property(TempShoppingListPosition.class, "shoppingList_id");

  /**
   * Use {@link TempShoppingListPosition_Table#getProperty(String)} to get the column property for a given column. Do not use this directly.
   */
  public static final Property<String> shoppingList_contractorId = new Property(TempShoppingListPosition.class, "shoppingList_contractorId");

  /**
   * id comes first here, while the insert-only statement and its binding leave it out.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,amount,wareId,shoppingList_id,shoppingList_contractorId};

  @Override
  public final Class<TempShoppingListPosition> getModelClass() {
    return TempShoppingListPosition.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  public TempShoppingListPosition_Table(DatabaseDefinition db) {
    super(db);
  }

  @Override
  public final TempShoppingListPosition newInstance() {
    return new TempShoppingListPosition();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Accepts the name bare or in backticks; only the five columns below resolve, and anything
    // else throws.
    switch(QueryBuilder.quoteIfNeeded(columnName)) {
      case "`id`":  {
        return id;
      }
      case "`amount`":  {
        return amount;
      }
      case "`wareId`":  {
        return wareId;
      }
      case "`shoppingList_id`":  {
        return shoppingList_id;
      }
      case "`shoppingList_contractorId`":  {
        return shoppingList_contractorId;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void updateAutoIncrement(TempShoppingListPosition model, Number id) {
    // Receives the row id that SQLite assigned on insert; longValue converts whatever Number type
    // arrives into the long field.
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(TempShoppingListPosition model) {
    return model.id;
  }

  /**
   * Names the column that the two auto-increment methods above read and write.
   */
  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<TempShoppingListPosition> createSingleModelSaver() {
    // Replaces the default saver with one that handles the auto-increment key and writes the
    // inserted row id back through updateAutoIncrement.
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, TempShoppingListPosition model) {
    // id is left out so SQLite can assign it; bindToContentValues adds it when all columns are
    // needed.
    values.put("`amount`", model.amount);
    values.put("`wareId`", model.wareId);
    // A null shoppingList writes NULL to both key columns, and SQLite does not check a composite
    // foreign key when any part is NULL, so a position can be stored without a parent list.
    if (model.shoppingList != null) {
      // Only the two key values of the list are stored; no other ShoppingList field is written by
      // this adapter.
      values.put("`shoppingList_id`", model.shoppingList.id);
      values.put("`shoppingList_contractorId`", model.shoppingList.contractorId);
    } else {
      values.putNull("`shoppingList_id`");
      values.putNull("`shoppingList_contractorId`");
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, TempShoppingListPosition model) {
    // Puts id first and then reuses the insert values, giving all five columns.
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, TempShoppingListPosition model,
      int start) {
    // With start 0 these fill ? 1 to 4 of getInsertStatementQuery; bindToStatement passes start 1,
    // which moves them to ? 2 to 5 after id.
    statement.bindDouble(1 + start, model.amount);
    statement.bindStringOrNull(2 + start, model.wareId);
    if (model.shoppingList != null) {
      // The list id is bound with bindLong, matching the INTEGER type of shoppingList_id.
      statement.bindLong(3  + start, model.shoppingList.id);
      statement.bindStringOrNull(4  + start, model.shoppingList.contractorId);
    } else {
      statement.bindNull(3  + start);
      statement.bindNull(4  + start);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement,
      TempShoppingListPosition model) {
    // Binds id to ? 1 for getCompiledStatementQuery, whose column list starts with id.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, TempShoppingListPosition model) {
    // ? 1 to 5 are the SET values and ? 6 is the WHERE id; both use model.id, so the key stays
    // unchanged.
    statement.bindLong(1, model.id);
    statement.bindDouble(2, model.amount);
    statement.bindStringOrNull(3, model.wareId);
    if (model.shoppingList != null) {
      statement.bindLong(4, model.shoppingList.id);
      statement.bindStringOrNull(5, model.shoppingList.contractorId);
    } else {
      statement.bindNull(4);
      statement.bindNull(5);
    }
    statement.bindLong(6, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, TempShoppingListPosition model) {
    // Binds the only placeholder of the DELETE query; an unsaved model with id 0 normally matches
    // no row, because AUTOINCREMENT ids start at 1.
    statement.bindLong(1, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, TempShoppingListPosition model) {
    model.id = cursor.getLongOrDefault("id");
    model.amount = cursor.getDoubleOrDefault("amount");
    model.wareId = cursor.getStringOrDefault("wareId");
    // Each index is looked up once, so the presence checks, the NULL checks and the reads all use
    // the same positions.
    int index_shoppingList_id = cursor.getColumnIndex("shoppingList_id");
    int index_shoppingList_contractorId = cursor.getColumnIndex("shoppingList_contractorId");
    // Both key columns must be present and non-NULL; if either is missing or NULL, the position
    // loads with no list rather than a half-filled one.
    if(index_shoppingList_id != -1  && !cursor.isNull(index_shoppingList_id) && index_shoppingList_contractorId != -1 && !cursor.isNull(index_shoppingList_contractorId)) {
      // The new ShoppingList holds only id and contractorId; its other fields stay unloaded, so a
      // caller that needs them must query the list itself.
      model.shoppingList  = new ShoppingList();
      model.shoppingList.id = cursor.getLong(index_shoppingList_id);
      model.shoppingList.contractorId = cursor.getString(index_shoppingList_contractorId);
    } else {
      model.shoppingList = null;
    }
  }

  @Override
  public final boolean exists(TempShoppingListPosition model, DatabaseWrapper wrapper) {
    // Returns false for id 0 or below without querying, so an unsaved model counts as absent;
    // otherwise it counts rows with that id.
    return model.id > 0 && SQLite.selectCountOf()
    .from(TempShoppingListPosition.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(TempShoppingListPosition model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // The composite foreign key points at the list table's (id, contractorId) pair, whose name
    // FlowManager resolves at run time; NO ACTION adds no cascade, so positions are not deleted or
    // rekeyed along with their list.
    return "CREATE TABLE IF NOT EXISTS `TempShoppingListPosition`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `amount` REAL, `wareId` TEXT, `shoppingList_id` INTEGER ,`shoppingList_contractorId` TEXT, FOREIGN KEY(`shoppingList_id`, `shoppingList_contractorId`) REFERENCES " + FlowManager.getTableName(ShoppingList.class) + "(`id`, `contractorId`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Full insert that includes id, filled by bindToStatement.
    return "INSERT INTO `TempShoppingListPosition`(`id`,`amount`,`wareId`,`shoppingList_id`,`shoppingList_contractorId`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `TempShoppingListPosition` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Insert without id, filled by bindToInsertStatement with start 0, so SQLite generates the
    // key.
    return "INSERT INTO `TempShoppingListPosition`(`amount`,`wareId`,`shoppingList_id`,`shoppingList_contractorId`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    return "`TempShoppingListPosition`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `TempShoppingListPosition` SET `id`=?,`amount`=?,`wareId`=?,`shoppingList_id`=?,`shoppingList_contractorId`=? WHERE `id`=?";
  }
}
