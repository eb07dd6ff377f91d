/*
 * Maps ContractorGroup objects to and from the ContractorGroup SQLite table for DBFlow. The two
 * Property constants name the columns, and together they form a composite primary key. A pair can
 * appear only once, but one cgId may appear with many cgGroupKId values. The bind methods fill the
 * ? placeholders of the insert, update and delete SQL strings in one fixed column order.
 * loadFromCursor reads a row back into a model, and getPrimaryConditionClause supplies the WHERE
 * clause used to find a model's row.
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

public final class ContractorGroup_Table extends ModelAdapter<ContractorGroup> {
  public static final Property<String> cgId = new Property<String>(ContractorGroup.class, "cgId");

  public static final Property<String> cgGroupKId = new Property<String>(ContractorGroup.class, "cgGroupKId");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{cgId,cgGroupKId};

  public ContractorGroup_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ContractorGroup> getModelClass() {
    return ContractorGroup.class;
  }

  @Override
  public final ContractorGroup newInstance() {
    return new ContractorGroup();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so both cgId and `cgId` reach the matching
    // case, and any other name throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`cgId`":  {
        return cgId;
      }
      case "`cgGroupKId`":  {
        return cgGroupKId;
      }
      default:
       throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, ContractorGroup model) {
    contentValues.put("`cgId`", model.cgId);
    contentValues.put("`cgGroupKId`", model.cgGroupKId);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ContractorGroup model,
      int start) {
    // start shifts positions when this model's values follow others in a shared statement. With
    // start 0, cgId binds to position 1 and cgGroupKId to position 2, matching the column order of
    // getCompiledStatementQuery.
    statement.bindStringOrNull(1 + start, model.cgId);
    statement.bindStringOrNull(2 + start, model.cgGroupKId);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ContractorGroup model) {
    // Positions 1 and 2 fill the SET list and positions 3 and 4 fill the WHERE clause of
    // getUpdateStatementQuery. Both pairs come from the same fields, so the update finds its row
    // by the model's current key values.
    statement.bindStringOrNull(1, model.cgId);
    statement.bindStringOrNull(2, model.cgGroupKId);
    statement.bindStringOrNull(3, model.cgId);
    statement.bindStringOrNull(4, model.cgGroupKId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ContractorGroup model) {
    // Order must follow the WHERE clause of getDeleteStatementQuery, with cgId first and
    // cgGroupKId second.
    statement.bindStringOrNull(1, model.cgId);
    statement.bindStringOrNull(2, model.cgGroupKId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ContractorGroup model) {
    model.cgId = cursor.getStringOrDefault("cgId");
    model.cgGroupKId = cursor.getStringOrDefault("cgGroupKId");
  }

  @Override
  public final boolean exists(ContractorGroup model, DatabaseWrapper wrapper) {
    // Counts the rows that match both key columns; hasData is true when that count is above zero.
    return SQLite.selectCountOf()
    .from(ContractorGroup.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ContractorGroup model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Both columns are joined with AND because neither one alone identifies a row under the
    // composite key.
    clause.and(cgId.eq(model.cgId));
    clause.and(cgGroupKId.eq(model.cgGroupKId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ContractorGroup`(`cgId`,`cgGroupKId`) VALUES (?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run again against an existing table without error.
    return "CREATE TABLE IF NOT EXISTS `ContractorGroup`(`cgId` TEXT, `cgGroupKId` TEXT, PRIMARY KEY(`cgId`, `cgGroupKId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ContractorGroup` WHERE `cgId`=? AND `cgGroupKId`=?";
  }

  @Override
  public final String getTableName() {
    return "`ContractorGroup`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `ContractorGroup` SET `cgId`=?,`cgGroupKId`=? WHERE `cgId`=? AND `cgGroupKId`=?";
  }
}
