/*
 * Maps `CartValue` objects to the `CartValue` table through DBFlow. The table holds an item count,
 * gross and net values as REAL, and a text `contractorId` that is the primary key. Each binding
 * path writes a null `contractorId` as an empty string, and reading turns a missing or NULL column
 * into "". As a result, every model without a contractor maps to the same row key. Updates and
 * deletes find their row by `contractorId`.
 */
package com.mivivik.library.DataSources.models.rest.basket;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class CartValue_Table extends ModelAdapter<CartValue> {

  public static final Property<Integer> indexCount = new Property<>(CartValue.class, "indexCount");

  public static final Property<Double> valueBrutto = new Property<>(CartValue.class, "valueBrutto");

  public static final Property<Double> valueNetto = new Property<>(CartValue.class, "valueNetto");

  public static final Property<String> contractorId = new Property<>(CartValue.class, "contractorId");

  /**
   * Keeps the same order as the columns in the creation and insert queries and the binders.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{indexCount,valueBrutto,valueNetto,contractorId};

  public CartValue_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CartValue> getModelClass() {
    return CartValue.class;
  }

  @Override
  public final CartValue newInstance() {
    return new CartValue();
  }

  @Override
  public final Property getProperty(String columnName) {
    // The name is quoted before matching, so "valueNetto" and "`valueNetto`" both resolve. Unknown
    // names throw.
    columnName = QueryBuilder.quoteIfNeeded(columnName); switch (columnName) {
      case "`indexCount`": {
        return indexCount; }
      case "`valueBrutto`": {
        return valueBrutto; }
      case "`valueNetto`": {
        return valueNetto; }
      case "`contractorId`": {
        return contractorId; }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column"); }}
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(android.content.ContentValues values,
      com.mivivik.library.DataSources.models.rest.basket.CartValue model) {
    values.put("`indexCount`", model.getIndexCount());
    values.put("`valueBrutto`", model.getValueBrutto());
    values.put("`valueNetto`", model.getValueNetto());
    // An empty string replaces null, so the key column never receives null. A null id and ""
    // therefore collide on one row.
    values.put("`contractorId`", model.getContractorId() != null ? model.getContractorId() : "");
  }

  @Override
  public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement,
      com.mivivik.library.DataSources.models.rest.basket.CartValue model, int start) {
    // Values are bound at start+1 through start+4, in the same order as the compiled insert
    // query's placeholders.
    statement.bindLong(1 + start, model.getIndexCount());
    statement.bindDouble(2 + start, model.getValueBrutto());
    statement.bindDouble(3 + start, model.getValueNetto());
    if (model.getContractorId() != null) {
      statement.bindString(4 + start, model.getContractorId());
    } else {
      statement.bindString(4 + start, "");
    }
  }

  @Override
  public final void bindToUpdateStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement,
      com.mivivik.library.DataSources.models.rest.basket.CartValue model) {
    // Positions 1–4 fill the SET list and position 5 fills WHERE `contractorId`=?.
    statement.bindLong(1, model.getIndexCount());
    statement.bindDouble(2, model.getValueBrutto());
    statement.bindDouble(3, model.getValueNetto());
    if (model.getContractorId() != null) {
      statement.bindString(4, model.getContractorId());
    } else {
      statement.bindString(4, "");
    }
    // Uses the same "" substitution as position 4, so an update of a null-id model targets the row
    // that an insert stored under "".
    if (model.getContractorId() != null) {
      statement.bindString(5, model.getContractorId());
    } else {
      statement.bindString(5, "");
    }
  }

  @Override
  public final void bindToDeleteStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement,
      com.mivivik.library.DataSources.models.rest.basket.CartValue model) {
    // A null id deletes the row stored under "", matching how insert and update wrote it.
    if (model.getContractorId() != null) {
      statement.bindString(1, model.getContractorId());
    } else {
      statement.bindString(1, "");
    }
  }

  @Override
  public final void loadFromCursor(com.raizlabs.android.dbflow.structure.database.FlowCursor cursor,
      com.mivivik.library.DataSources.models.rest.basket.CartValue model) {
    // Numeric fields take the cursor's default when their column is absent or null.
    model.setIndexCount(cursor.getIntOrDefault("indexCount"));
    model.setValueBrutto(cursor.getDoubleOrDefault("valueBrutto"));
    model.setValueNetto(cursor.getDoubleOrDefault("valueNetto"));
    // A missing or NULL `contractorId` reads back as "", the same value the binders write for
    // null.
    model.setContractorId(cursor.getStringOrDefault("contractorId", ""));
  }

  @Override
  public final boolean exists(com.mivivik.library.DataSources.models.rest.basket.CartValue model,
      com.raizlabs.android.dbflow.structure.database.DatabaseWrapper wrapper) {
    // True when at least one row matches the primary key clause built from the model's
    // `contractorId`.
    return SQLite.selectCountOf()
    .from(com.mivivik.library.DataSources.models.rest.basket.CartValue.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(
      com.mivivik.library.DataSources.models.rest.basket.CartValue model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(contractorId.eq(model.getContractorId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // No conflict clause, unlike an OR REPLACE insert. A second insert with an existing
    // `contractorId` therefore violates the primary key constraint instead of overwriting the row.
    return "INSERT INTO `CartValue`(`indexCount`,`valueBrutto`,`valueNetto`,`contractorId`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // `contractorId` is the only key column, so each contractor (or "" for none) has at most one
    // row.
    return "CREATE TABLE IF NOT EXISTS `CartValue`(`indexCount` INTEGER, `valueBrutto` REAL, `valueNetto` REAL, `contractorId` TEXT, PRIMARY KEY(`contractorId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CartValue` WHERE `contractorId`=?";
  }

  @Override
  public final String getTableName() {
    return "`CartValue`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // SET and WHERE both use `contractorId`, so an update rewrites the fields of the row already
    // keyed by the model's id.
    return "UPDATE `CartValue` SET `indexCount`=?,`valueBrutto`=?,`valueNetto`=?,`contractorId`=? WHERE `contractorId`=?";
  }
}
