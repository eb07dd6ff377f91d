/*
 * Maps MarketingActionPosition objects to and from the MarketingActionPosition SQLite table as a
 * DBFlow ModelAdapter. The static Property fields name the eight columns for typed queries. The
 * bind methods copy model fields into ContentValues or into the positional placeholders of the
 * insert, update and delete SQL returned below, and loadFromCursor copies a result row back. All
 * of these share one column order, so a column that is added or moved must change in each of them
 * together. Rows are identified by Id alone.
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

public final class MarketingActionPosition_Table extends ModelAdapter<MarketingActionPosition> {

  public static final Property<Integer> Id = new Property<>(MarketingActionPosition.class, "Id");

  public static final Property<Integer> columnNumber = new Property<>(MarketingActionPosition.class, "columnNumber");

  public static final Property<String> value = new Property<>(MarketingActionPosition.class, "value");

  public static final Property<Integer> actionHeaderId = new Property<>(MarketingActionPosition.class, "actionHeaderId");

  public static final Property<String> tableType = new Property<>(MarketingActionPosition.class, "tableType");

  public static final Property<Boolean> active = new Property<>(MarketingActionPosition.class, "active");

  public static final Property<Integer> row = new Property<>(MarketingActionPosition.class, "row");

  public static final Property<String> modification = new Property<>(MarketingActionPosition.class, "modification");

  /**
   * getAllColumnProperties returns this same array on each call, so a change to one of its
   * elements would be seen by every caller.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{Id,columnNumber,value,actionHeaderId,tableType,active,row,modification};

  public MarketingActionPosition_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<MarketingActionPosition> getModelClass() {
    return MarketingActionPosition.class;
  }

  @Override
  public final MarketingActionPosition newInstance() {
    return new MarketingActionPosition();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded adds backticks to a bare name, so Id and its backtick-quoted form both reach
    // the same case; the match is case-sensitive.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`Id`": {
        return Id;
      }
      case "`columnNumber`": {
        return columnNumber;
      }
      case "`value`": {
        return value;
      }
      case "`actionHeaderId`": {
        return actionHeaderId;
      }
      case "`tableType`": {
        return tableType;
      }
      case "`active`": {
        return active;
      }
      case "`row`": {
        return row;
      }
      case "`modification`": {
        return modification;
      }
      // Names from another table, such as name from MarketingAction, end here as an exception
      // rather than a null return.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, MarketingActionPosition model) {
    values.put("`Id`", model.Id);
    values.put("`columnNumber`", model.columnNumber);
    values.put("`value`", model.value);
    values.put("`actionHeaderId`", model.actionHeaderId);
    values.put("`tableType`", model.tableType);
    // The boolean is stored as 1 or 0 to suit the INTEGER active column.
    values.put("`active`", model.active ? 1 : 0);
    values.put("`row`", model.row);
    values.put("`modification`", model.modification);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, MarketingActionPosition model, int start) {
    // start shifts every slot: with start 0, Id goes to slot 1 and modification to slot 8; with
    // start 3, they go to slots 4 and 11.
    statement.bindLong(1 + start, model.Id);
    statement.bindLong(2 + start, model.columnNumber);
    statement.bindStringOrNull(3 + start, model.value);
    statement.bindLong(4 + start, model.actionHeaderId);
    statement.bindStringOrNull(5 + start, model.tableType);
    statement.bindLong(6 + start, model.active ? 1 : 0);
    statement.bindLong(7 + start, model.row);
    statement.bindStringOrNull(8 + start, model.modification);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, MarketingActionPosition model) {
    // Slots 1 to 8 fill the SET list and slot 9 fills the WHERE clause, and both take the model's
    // current Id. The update therefore matches the row stored under that Id, and changing Id on a
    // model does not move its old row.
    statement.bindLong(1, model.Id);
    statement.bindLong(2, model.columnNumber);
    statement.bindStringOrNull(3, model.value);
    statement.bindLong(4, model.actionHeaderId);
    statement.bindStringOrNull(5, model.tableType);
    statement.bindLong(6, model.active ? 1 : 0);
    statement.bindLong(7, model.row);
    statement.bindStringOrNull(8, model.modification);
    statement.bindLong(9, model.Id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, MarketingActionPosition model) {
    statement.bindLong(1, model.Id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, MarketingActionPosition model) {
    // Columns are looked up by name, so the cursor's column order need not match the table's.
    model.Id = cursor.getIntOrDefault("Id");
    model.columnNumber = cursor.getIntOrDefault("columnNumber");
    model.value = cursor.getStringOrDefault("value");
    model.actionHeaderId = cursor.getIntOrDefault("actionHeaderId");
    model.tableType = cursor.getStringOrDefault("tableType");
    // active is read by index: when the cursor lacks the column (index -1) or the value is NULL,
    // the model gets false; otherwise getBoolean converts the stored integer.
    int index_active = cursor.getColumnIndex("active");
    if (index_active != -1 && !cursor.isNull(index_active)) {
      model.active = cursor.getBoolean(index_active);
    } else {
      model.active = false;
    }
    model.row = cursor.getIntOrDefault("row");
    model.modification = cursor.getStringOrDefault("modification");
  }

  @Override
  public final boolean exists(MarketingActionPosition model, DatabaseWrapper wrapper) {
    // Counts rows matching the primary key clause, so the result depends only on the model's Id,
    // not on its other fields.
    return SQLite.selectCountOf()
    .from(MarketingActionPosition.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(MarketingActionPosition model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(Id.eq(model.Id));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `MarketingActionPosition`(`Id`,`columnNumber`,`value`,`actionHeaderId`,`tableType`,`active`,`row`,`modification`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an existing table as it is, so a column list changed here does not
    // reach a database that already has the table.
    return "CREATE TABLE IF NOT EXISTS `MarketingActionPosition`(`Id` INTEGER, `columnNumber` INTEGER, `value` TEXT, `actionHeaderId` INTEGER, `tableType` TEXT, `active` INTEGER, `row` INTEGER, `modification` TEXT, PRIMARY KEY(`Id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `MarketingActionPosition` WHERE `Id`=?";
  }

  @Override
  public final String getTableName() {
    return "`MarketingActionPosition`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Id appears in both SET and WHERE, giving nine placeholders in all, which
    // bindToUpdateStatement fills in this order.
    return "UPDATE `MarketingActionPosition` SET `Id`=?,`columnNumber`=?,`value`=?,`actionHeaderId`=?,`tableType`=?,`active`=?,`row`=?,`modification`=? WHERE `Id`=?";
  }
}
