/*
 * Maps SaleSize objects to rows of the SaleSize SQLite table for DBFlow, with promotionId as the
 * primary key and countPositions as an integer column. The ModelAdapter base calls these methods:
 * the bind methods fill, by position, the SQL returned by the query getters, loadFromCursor fills
 * a model from a result row, and getPrimaryConditionClause builds the promotionId match used by
 * exists. The column order in each query string must stay in step with the bind indices.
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

public final class SaleSize_Table extends ModelAdapter<SaleSize> {
  /**
   * Typed column handles for building queries, such as SaleSize_Table.promotionId.eq(value).
   */
  public static final Property<Integer> countPositions = new Property<>(SaleSize.class, "countPositions");

  public static final Property<String> promotionId = new Property<>(SaleSize.class, "promotionId");

  /**
   * Same column order as the creation and insert queries.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{countPositions,promotionId};

  public SaleSize_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<SaleSize> getModelClass() {
    return SaleSize.class;
  }

  @Override
  public final String getTableName() {
    return "`SaleSize`";
  }

  @Override
  public final SaleSize newInstance() {
    return new SaleSize();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded adds backticks to a bare name, so both "countPositions" and "`countPositions`"
    // reach the same case; any other name throws.
    switch (QueryBuilder.quoteIfNeeded(name)) {
      case "`countPositions`": {
        return countPositions;
      }
      case "`promotionId`": {
        return promotionId;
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
  public final void bindToInsertValues(ContentValues values, SaleSize model) {
    // Keys are backticked to match the quoted column names in the queries.
    values.put("`countPositions`", model.countPositions);
    values.put("`promotionId`", model.promotionId);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, SaleSize model, int start) {
    // The start offset lets a caller place these after other parameters; with start 0 they fill
    // placeholders 1 and 2 of the insert query.
    statement.bindLong(start + 1, model.countPositions);
    statement.bindStringOrNull(start + 2, model.promotionId);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, SaleSize model) {
    // Placeholders 1 and 2 fill the SET list and 3 fills the WHERE, so the row is found by the
    // promotionId the model holds now.
    statement.bindLong(1, model.countPositions);
    statement.bindStringOrNull(2, model.promotionId);
    statement.bindStringOrNull(3, model.promotionId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, SaleSize model) {
    // Fills the single WHERE placeholder of the delete query.
    statement.bindStringOrNull(1, model.promotionId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, SaleSize model) {
    // Both reads fall back to a default (0 for the int, null for the String) when the column is
    // absent or null.
    model.countPositions = cursor.getIntOrDefault("countPositions");
    model.promotionId = cursor.getStringOrDefault("promotionId");
  }

  @Override
  public final boolean exists(SaleSize model, DatabaseWrapper wrapper) {
    // True when a row with this model's promotionId is found.
    return SQLite.selectCountOf()
    .from(SaleSize.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(SaleSize model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(promotionId.eq(model.promotionId));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets table creation run again on an existing database without error.
    return "CREATE TABLE IF NOT EXISTS `SaleSize`(`countPositions` INTEGER, `promotionId` TEXT, PRIMARY KEY(`promotionId`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // A plain INSERT, so inserting a second row with an existing promotionId breaks the primary
    // key constraint.
    return "INSERT INTO `SaleSize`(`countPositions`,`promotionId`) VALUES (?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `SaleSize` SET `countPositions`=?,`promotionId`=? WHERE `promotionId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `SaleSize` WHERE `promotionId`=?";
  }
}
