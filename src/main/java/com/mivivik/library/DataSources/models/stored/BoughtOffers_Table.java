/*
 * Maps BoughtOffers to the `BoughtOffers` table for DBFlow. It binds the three fields in the fixed
 * order contractorId, wareId, time across insert, update, delete and cursor loading. The pair
 * contractorId and wareId forms a composite primary key, so the table holds at most one row per
 * contractor and ware. Every WHERE clause and primary-condition check uses both key columns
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
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class BoughtOffers_Table extends ModelAdapter<BoughtOffers> {
  /**
   * Primary Key
   */
  public static final Property<String> contractorId = new Property<String>(BoughtOffers.class, "contractorId");

  /**
   * Primary Key
   */
  public static final Property<String> wareId = new Property<String>(BoughtOffers.class, "wareId");

  public static final Property<Long> time = new Property<Long>(BoughtOffers.class, "time");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{contractorId,wareId,time};

  public BoughtOffers_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<BoughtOffers> getModelClass() {
    return BoughtOffers.class;
  }

  @Override
  public final BoughtOffers newInstance() {
    return new BoughtOffers();
  }

  @Override
  public final Property getProperty(String name) {
    // Accepts a name with or without backticks; any name other than the three columns throws.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`contractorId`": {
        return contractorId;
      }
      case "`wareId`": {
        return wareId;
      }
      case "`time`": {
        return time;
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
  public final void bindToInsertValues(ContentValues values, BoughtOffers model) {
    values.put("`contractorId`", model.contractorId);
    values.put("`wareId`", model.wareId);
    values.put("`time`", model.time);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, BoughtOffers model,
      int start) {
    // start shifts the 1-based positions; the three values line up with the three ? in
    // getCompiledStatementQuery.
    statement.bindStringOrNull(1 + start, model.contractorId);
    statement.bindStringOrNull(2 + start, model.wareId);
    statement.bindLong(3 + start, model.time);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, BoughtOffers model) {
    // Positions 1 to 3 fill the SET list and positions 4 and 5 fill the WHERE clause with the same
    // key. An update therefore finds the row by its current pair and rewrites the pair to the same
    // values.
    statement.bindStringOrNull(1, model.contractorId);
    statement.bindStringOrNull(2, model.wareId);
    statement.bindLong(3, model.time);
    statement.bindStringOrNull(4, model.contractorId);
    statement.bindStringOrNull(5, model.wareId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, BoughtOffers model) {
    // Both key parts are bound, in the order of the WHERE clause in getDeleteStatementQuery.
    statement.bindStringOrNull(1, model.contractorId);
    statement.bindStringOrNull(2, model.wareId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, BoughtOffers model) {
    // An absent or NULL column falls back to null for the two ids and 0 for time.
    model.contractorId = cursor.getStringOrDefault("contractorId");
    model.wareId = cursor.getStringOrDefault("wareId");
    model.time = cursor.getLongOrDefault("time");
  }

  @Override
  public final boolean exists(BoughtOffers model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(BoughtOffers.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(BoughtOffers model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Both conditions are joined with AND, so exists matches only the exact contractor and ware
    // pair.
    clause.and(contractorId.eq(model.contractorId));
    clause.and(wareId.eq(model.wareId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `BoughtOffers`(`contractorId`,`wareId`,`time`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // With the composite PRIMARY KEY, a second insert for an existing contractor and ware pair
    // conflicts instead of adding another row.
    return "CREATE TABLE IF NOT EXISTS `BoughtOffers`(`contractorId` TEXT, `wareId` TEXT, `time` INTEGER, PRIMARY KEY(`contractorId`, `wareId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `BoughtOffers` WHERE `contractorId`=? AND `wareId`=?";
  }

  @Override
  public final String getTableName() {
    return "`BoughtOffers`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `BoughtOffers` SET `contractorId`=?,`wareId`=?,`time`=? WHERE `contractorId`=? AND `wareId`=?";
  }
}
