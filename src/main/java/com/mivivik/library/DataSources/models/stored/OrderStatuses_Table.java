/*
 * Maps OrderStatuses onto the SQLite table `OrderStatuses` for DBFlow, with two TEXT columns and
 * id as the sole primary key. The Property constants id and value serve query building, as in
 * OrderStatuses.fromId. The bind methods fill the numbered ? slots of the insert, update and
 * delete strings in the order id, value, and loadFromCursor reads both columns back by name.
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

public final class OrderStatuses_Table extends ModelAdapter<OrderStatuses> {
  /**
   * Primary Key
   */
  public static final Property<String> id = new Property<>(OrderStatuses.class, "id");

  public static final Property<String> value = new Property<>(OrderStatuses.class, "value");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, value};

  public OrderStatuses_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<OrderStatuses> getModelClass() {
    return OrderStatuses.class;
  }

  @Override
  public final OrderStatuses newInstance() {
    return new OrderStatuses();
  }

  @Override
  public final Property getProperty(String name) {
    // Either value or `value` normalises to the quoted case label; any other name throws instead
    // of returning null.
    String quotedName = QueryBuilder.quoteIfNeeded(name);
    switch (quotedName) {
      case "`id`": {
        return id;
      }
      case "`value`": {
        return value;
      }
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
  public final void bindToInsertValues(ContentValues contentValues, OrderStatuses model) {
    contentValues.put("`id`", model.id);
    contentValues.put("`value`", model.value);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, OrderStatuses model,
      int start) {
    // With start 0, id takes slot 1 and value slot 2, the two ? marks of
    // getCompiledStatementQuery.
    statement.bindStringOrNull(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.value);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, OrderStatuses model) {
    // Slots 1 and 2 fill SET `id`=?,`value`=? and slot 3 fills WHERE `id`=? with the same current
    // id, so the row whose id equals the model's id is rewritten.
    statement.bindStringOrNull(1, model.id);
    statement.bindStringOrNull(2, model.value);
    statement.bindStringOrNull(3, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, OrderStatuses model) {
    statement.bindStringOrNull(1, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, OrderStatuses model) {
    // A missing or NULL column yields the getter's default rather than an error.
    model.id = cursor.getStringOrDefault("id");
    model.value = cursor.getStringOrDefault("value");
  }

  @Override
  public final boolean exists(OrderStatuses model, DatabaseWrapper wrapper) {
    // True when at least one row has the model's id, per getPrimaryConditionClause.
    return SQLite.selectCountOf()
    .from(OrderStatuses.class).where(getPrimaryConditionClause(model)).hasData(wrapper);}

  @Override
  public final OperatorGroup getPrimaryConditionClause(OrderStatuses model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an existing table untouched, and PRIMARY KEY(`id`) allows one row per
    // id, so a plain INSERT with an id already present fails on the constraint while the update
    // statement rewrites that row.
    return "CREATE TABLE IF NOT EXISTS `OrderStatuses`(`id` TEXT, `value` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getTableName() {
    return "`OrderStatuses`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `OrderStatuses` SET `id`=?,`value`=? WHERE `id`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `OrderStatuses`(`id`,`value`) VALUES (?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `OrderStatuses` WHERE `id`=?";
  }
}
