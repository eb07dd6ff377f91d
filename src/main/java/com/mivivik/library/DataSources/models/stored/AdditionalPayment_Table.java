/*
 * DBFlow model adapter that maps AdditionalPayment objects to the AdditionalPayment SQLite table.
 * The static Property constants name the columns for typed queries. The bind methods fill
 * ContentValues or prepared statements, and their placeholder order must match the SQL strings
 * returned further down. additionalPaymentId is an auto-increment primary key, so the plain insert
 * leaves it out. The created AutoIncrementModelSaver hands the generated id back through
 * updateAutoIncrement, and loadFromCursor reads a row into a model by column name.
 */
package com.mivivik.library.DataSources.models.stored;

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

public final class AdditionalPayment_Table extends ModelAdapter<AdditionalPayment> {
  /**
   * Column handles used to build typed clauses, e.g. contractorId.eq(value); apart from this id,
   * every column is TEXT.
   */
  public static final Property<Long> additionalPaymentId = new Property<Long>(AdditionalPayment.class, "additionalPaymentId");

  public static final Property<String> dateTo = new Property<String>(AdditionalPayment.class, "dateTo");

  public static final Property<String> dateFrom = new Property<String>(AdditionalPayment.class, "dateFrom");

  public static final Property<String> contractorId = new Property<String>(AdditionalPayment.class, "contractorId");

  public static final Property<String> modification = new Property<String>(AdditionalPayment.class, "modification");

  public static final Property<String> description = new Property<String>(AdditionalPayment.class, "description");

  public static final Property<String> level = new Property<String>(AdditionalPayment.class, "level");

  public static final Property<String> statement = new Property<String>(AdditionalPayment.class, "statement");

  /**
   * Same order as the columns in the creation query and in getCompiledStatementQuery.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{additionalPaymentId,dateTo,dateFrom,contractorId,modification,description,level,statement};

  public AdditionalPayment_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<AdditionalPayment> getModelClass() {
    return AdditionalPayment.class;
  }

  @Override
  public final String getTableName() {
    return "`AdditionalPayment`";
  }

  @Override
  public final AdditionalPayment newInstance() {
    return new AdditionalPayment();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded adds backticks to a bare name, so "level" and "`level`" both hit the same case
    // below; any other name reaches the default branch and throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`additionalPaymentId`": {
        return additionalPaymentId;
      }
      case "`dateTo`": {
        return dateTo;
      }
      case "`dateFrom`": {
        return dateFrom;
      }
      case "`contractorId`": {
        return contractorId;
      }
      case "`modification`": {
        return modification;
      }
      case "`description`": {
        return description;
      }
      case "`level`": {
        return level;
      }
      case "`statement`": {
        return statement;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Returned without backticks, unlike getTableName.
    return "additionalPaymentId";
  }

  @Override
  public final Number getAutoIncrementingId(AdditionalPayment model) {
    // Boxes the primitive long; a model that has not been inserted yet still holds 0 here.
    return model.additionalPaymentId;
  }

  @Override
  public final void updateAutoIncrement(AdditionalPayment model, Number id) {
    // Receives the row id SQLite generated on insert and stores it on the model, so later updates
    // and deletes can address that row.
    model.additionalPaymentId = id.longValue();
  }

  @Override
  public final void bindToContentValues(ContentValues values, AdditionalPayment model) {
    // Puts the id first, then reuses bindToInsertValues for the seven TEXT columns.
    values.put("`additionalPaymentId`", model.additionalPaymentId);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, AdditionalPayment model) {
    values.put("`dateTo`", model.dateTo);
    values.put("`dateFrom`", model.dateFrom);
    values.put("`contractorId`", model.contractorId);
    values.put("`modification`", model.modification);
    values.put("`description`", model.description);
    values.put("`level`", model.level);
    values.put("`statement`", model.statement);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, AdditionalPayment model) {
    // The id takes placeholder 1 and start is passed as 1, so the other columns land on 2 through
    // 8, matching the eight placeholders of getCompiledStatementQuery.
    statement.bindLong(1, model.additionalPaymentId);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, AdditionalPayment model,
      int start) {
    // Indices are offset by start: with 0, dateTo is ?1 and statement is ?7, which fits
    // getInsertStatementQuery; with 1 they shift to ?2 through ?8. A null field is bound as SQL
    // NULL.
    statement.bindStringOrNull(1 + start, model.dateTo);
    statement.bindStringOrNull(2 + start, model.dateFrom);
    statement.bindStringOrNull(3 + start, model.contractorId);
    statement.bindStringOrNull(4 + start, model.modification);
    statement.bindStringOrNull(5 + start, model.description);
    statement.bindStringOrNull(6 + start, model.level);
    statement.bindStringOrNull(7 + start, model.statement);
  }

  @Override
  public final boolean exists(AdditionalPayment model, DatabaseWrapper wrapper) {
    // An id of 0 or below returns false without querying, so a model that has never been saved
    // counts as absent; otherwise a count query on the primary key decides.
    return model.additionalPaymentId > 0 && SQLite.selectCountOf()
    .from(AdditionalPayment.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(AdditionalPayment model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The single-column key is the only condition, so it matches at most one row.
    clause.and(additionalPaymentId.eq(model.additionalPaymentId));
    return clause;
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, AdditionalPayment model) {
    // The delete query's only placeholder is the id.
    statement.bindLong(1, model.additionalPaymentId);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, AdditionalPayment model) {
    // Nine placeholders: 1 to 8 follow the SET list in column order and 9 is the WHERE id, so the
    // id is bound twice and the row keeps its key.
    statement.bindLong(1, model.additionalPaymentId);
    statement.bindStringOrNull(2, model.dateTo);
    statement.bindStringOrNull(3, model.dateFrom);
    statement.bindStringOrNull(4, model.contractorId);
    statement.bindStringOrNull(5, model.modification);
    statement.bindStringOrNull(6, model.description);
    statement.bindStringOrNull(7, model.level);
    statement.bindStringOrNull(8, model.statement);
    statement.bindLong(9, model.additionalPaymentId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, AdditionalPayment model) {
    // Values are read by column name, so the column order in the cursor does not matter; a missing
    // or NULL column falls back to the cursor's default.
    model.additionalPaymentId = cursor.getLongOrDefault("additionalPaymentId");
    model.dateTo = cursor.getStringOrDefault("dateTo");
    model.dateFrom = cursor.getStringOrDefault("dateFrom");
    model.contractorId = cursor.getStringOrDefault("contractorId");
    model.modification = cursor.getStringOrDefault("modification");
    model.description = cursor.getStringOrDefault("description");
    model.level = cursor.getStringOrDefault("level");
    model.statement = cursor.getStringOrDefault("statement");
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS means running this against an existing table changes nothing; the dates are
    // stored as TEXT, exactly as the model holds them.
    return "CREATE TABLE IF NOT EXISTS `AdditionalPayment`(`additionalPaymentId` INTEGER PRIMARY KEY AUTOINCREMENT, `dateTo` TEXT, `dateFrom` TEXT, `contractorId` TEXT, `modification` TEXT, `description` TEXT, `level` TEXT, `statement` TEXT)";
  }

  @Override
  public final String getInsertStatementQuery() {
    // The id column is left out so SQLite assigns it through AUTOINCREMENT.
    return "INSERT INTO `AdditionalPayment`(`dateTo`,`dateFrom`,`contractorId`,`modification`,`description`,`level`,`statement`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Placeholder order here is what bindToUpdateStatement relies on; adding or moving a column
    // means changing both.
    return "UPDATE `AdditionalPayment` SET `additionalPaymentId`=?,`dateTo`=?,`dateFrom`=?,`contractorId`=?,`modification`=?,`description`=?,`level`=?,`statement`=? WHERE `additionalPaymentId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `AdditionalPayment` WHERE `additionalPaymentId`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Includes the id column and pairs with bindToStatement, which binds all eight values.
    return "INSERT INTO `AdditionalPayment`(`additionalPaymentId`,`dateTo`,`dateFrom`,`contractorId`,`modification`,`description`,`level`,`statement`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final ModelSaver<AdditionalPayment> createSingleModelSaver() {
    // This saver is what triggers updateAutoIncrement after an insert.
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    // Returns the shared static array itself, not a copy.
    return ALL_COLUMN_PROPERTIES;
  }
}
