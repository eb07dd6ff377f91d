/*
 * DBFlow ModelAdapter that maps BrandName objects to a SQLite table with an autoincrementing id
 * column and a text brandName column. The bind methods fill ContentValues or prepared statements
 * in the placeholder order of the query strings below, loadFromCursor reads rows back, and
 * updateAutoIncrement copies the generated key into the model after an insert. The insert query
 * leaves out id so SQLite assigns it, while the compiled query includes it.
 */
package com.mivivik.library.Rest.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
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

/**
 * This is generated code. Please do not modify
 */
public final class BrandName_Table extends ModelAdapter<BrandName> {
  public static final Property<Long> id = new Property<Long>(BrandName.class, "id");

  public static final Property<String> brandName = new Property<String>(BrandName.class, "brandName");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,brandName};

  public BrandName_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<BrandName> getModelClass() {
    return BrandName.class;
  }

  @Override
  public final BrandName newInstance() {
    return new BrandName();
  }

  @Override
  public final Property getProperty(String name) {
    // Bare names are wrapped in backticks first, so "id" and "`id`" both match; any other column
    // name throws IllegalArgumentException.
    name = QueryBuilder.quoteIfNeeded(name);
    switch (name)
    {
      case "`id`": {
        return id;
      }
      case "`brandName`": {
        return brandName;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(BrandName model, Number id) {
    // The generated key arrives as a Number and is narrowed with longValue into the model.
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(BrandName model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final String getTableName() {
    return "`BrandName`";
  }

  @Override
  public final ModelSaver<BrandName> createSingleModelSaver() {
    return new AutoIncrementModelSaver<BrandName>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, BrandName model) {
    // Only brandName is put here, so inserts built from these values let AUTOINCREMENT choose the
    // id.
    values.put("`brandName`", model.brandName);
  }

  @Override
  public final void bindToContentValues(ContentValues values, BrandName model) {
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, BrandName model, int start) {
    // Statement indices are one-based, so with start 0 brandName binds to placeholder 1 of the
    // insert query. With start 1 it binds to placeholder 2 of the compiled query, after id.
    statement.bindStringOrNull(start + 1, model.brandName);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, BrandName model) {
    // id takes placeholder 1, then brandName follows at 2 through the start offset of 1.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, BrandName model) {
    // The order matches the update query: SET id=? (1), brandName=? (2), WHERE id=? (3), so id is
    // bound twice and the row keeps its key.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.brandName);
    statement.bindLong(3, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, BrandName model) {
    statement.bindLong(1, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, BrandName model) {
    // Columns are read by name, and the OrDefault getters supply a default when a value is absent.
    model.id = cursor.getLongOrDefault("id");
    model.brandName = cursor.getStringOrDefault("brandName");
  }

  @Override
  public final boolean exists(BrandName model, DatabaseWrapper wrapper) {
    // An id of 0 or less counts as unsaved without touching the database; otherwise a count query
    // on the primary key clause decides.
    return model.id > 0 && SQLite.selectCountOf()
    .from(BrandName.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(BrandName model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `BrandName` SET `id`=?,`brandName`=? WHERE `id`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `BrandName`(`id`,`brandName`) VALUES (?,?)";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `BrandName`(`brandName`) VALUES (?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `BrandName`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `brandName` TEXT)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `BrandName` WHERE `id`=?";
  }
}
