/*
 * Maps BudgetInformation objects to and from the SQLite table `BudgetInformation` for DBFlow,
 * keyed by the text column budgetId. The static Property fields name each column for typed
 * queries. ALL_COLUMN_PROPERTIES lists them in the same order as the CREATE, INSERT and UPDATE
 * strings, and the bind methods rely on that order when they number placeholders. Inserts use
 * INSERT OR REPLACE, so saving a model whose budgetId is already stored overwrites that row, while
 * updates, deletes and the existence check find rows by budgetId alone.
 */
package com.mivivik.library.DataSources.models.rest;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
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

public final class BudgetInformation_Table extends ModelAdapter<BudgetInformation> {

  public static final Property<String> budgetId = new Property<String>(BudgetInformation.class, "budgetId");

  public static final Property<Double> amountToLose = new Property<Double>(BudgetInformation.class, "amountToLose");

  public static final Property<Long> budgetLoseDateFrom = new Property<Long>(BudgetInformation.class, "budgetLoseDateFrom");

  public static final Property<Long> budgetLoseDateTo = new Property<Long>(BudgetInformation.class, "budgetLoseDateTo");

  public static final Property<Long> budgetRecentlyUpdateDateFrom = new Property<Long>(BudgetInformation.class, "budgetRecentlyUpdateDateFrom");

  public static final Property<Long> budgetRecentlyUpdateDateTo = new Property<Long>(BudgetInformation.class, "budgetRecentlyUpdateDateTo");

  public static final Property<Integer> daysToLose = new Property<Integer>(BudgetInformation.class, "daysToLose");

  public static final Property<String> textBudgetToLose = new Property<String>(BudgetInformation.class, "textBudgetToLose");

  /**
   * The order matches the columns in getCreationQuery and the placeholders in
   * getCompiledStatementQuery; getAllColumnProperties hands out this same array instance, so
   * callers share it.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{budgetId, amountToLose, budgetLoseDateFrom, budgetLoseDateTo, budgetRecentlyUpdateDateFrom, budgetRecentlyUpdateDateTo, daysToLose, textBudgetToLose};

  public BudgetInformation_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<BudgetInformation> getModelClass() {
    return BudgetInformation.class;
  }

  @Override
  public final BudgetInformation newInstance() {
    return new BudgetInformation();
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // REPLACE means an insert that collides with an existing budgetId removes the old row and
    // writes the new one instead of failing.
    return ConflictAction.REPLACE;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so "budgetId" and "`budgetId`" reach the same
    // case; any other spelling, including a different letter case, falls to the default and throws
    // IllegalArgumentException.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`budgetId`": {
        return budgetId;
      }
      case "`amountToLose`": {
        return amountToLose;
      }
      case "`budgetLoseDateFrom`": {
        return budgetLoseDateFrom;
      }
      case "`budgetLoseDateTo`": {
        return budgetLoseDateTo;
      }
      case "`budgetRecentlyUpdateDateFrom`": {
        return budgetRecentlyUpdateDateFrom;
      }
      case "`budgetRecentlyUpdateDateTo`": {
        return budgetRecentlyUpdateDateTo;
      }
      case "`daysToLose`": {
        return daysToLose;
      }
      case "`textBudgetToLose`": {
        return textBudgetToLose;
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
  public final void bindToInsertValues(ContentValues values, BudgetInformation model) {
    // Keys are the backtick-quoted column names, the same form getProperty matches against; a
    // getter returning null stores a null value for that column.
    values.put("`budgetId`", model.getBudgetId());
    values.put("`amountToLose`", model.getAmountToLose());
    values.put("`budgetLoseDateFrom`", model.getBudgetLoseDateFrom());
    values.put("`budgetLoseDateTo`", model.getBudgetLoseDateTo());
    values.put("`budgetRecentlyUpdateDateFrom`", model.getBudgetRecentlyUpdateDateFrom());
    values.put("`budgetRecentlyUpdateDateTo`", model.getBudgetRecentlyUpdateDateTo());
    values.put("`daysToLose`", model.getDaysToLose());
    values.put("`textBudgetToLose`", model.getTextBudgetToLose());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, BudgetInformation model, int start) {
    // Placeholders are 1-based and shifted by start, so with start 0 budgetId fills the first ?
    // and textBudgetToLose the eighth, matching getCompiledStatementQuery; the OrNull variants
    // bind SQL NULL when a getter returns null.
    statement.bindStringOrNull(1 + start, model.getBudgetId());
    statement.bindDoubleOrNull(2 + start, model.getAmountToLose());
    statement.bindNumberOrNull(3 + start, model.getBudgetLoseDateFrom());
    statement.bindNumberOrNull(4 + start, model.getBudgetLoseDateTo());
    statement.bindNumberOrNull(5 + start, model.getBudgetRecentlyUpdateDateFrom());
    statement.bindNumberOrNull(6 + start, model.getBudgetRecentlyUpdateDateTo());
    statement.bindNumberOrNull(7 + start, model.getDaysToLose());
    statement.bindStringOrNull(8 + start, model.getTextBudgetToLose());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, BudgetInformation model) {
    // The first eight placeholders follow the SET list of getUpdateStatementQuery in order, so
    // reordering that string means renumbering these binds.
    statement.bindStringOrNull(1, model.getBudgetId());
    statement.bindDoubleOrNull(2, model.getAmountToLose());
    statement.bindNumberOrNull(3, model.getBudgetLoseDateFrom());
    statement.bindNumberOrNull(4, model.getBudgetLoseDateTo());
    statement.bindNumberOrNull(5, model.getBudgetRecentlyUpdateDateFrom());
    statement.bindNumberOrNull(6, model.getBudgetRecentlyUpdateDateTo());
    statement.bindNumberOrNull(7, model.getDaysToLose());
    statement.bindStringOrNull(8, model.getTextBudgetToLose());
    // The ninth placeholder is the WHERE key; because it repeats the budgetId bound in the SET
    // list, an update rewrites the row's fields but keeps its key.
    statement.bindStringOrNull(9, model.getBudgetId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, BudgetInformation model) {
    // Fills the only placeholder of getDeleteStatementQuery; with a null budgetId the comparison
    // `budgetId`=NULL is never true in SQL, so no row is deleted.
    statement.bindStringOrNull(1, model.getBudgetId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, BudgetInformation model) {
    model.setBudgetId(cursor.getStringOrDefault("budgetId"));
    // Columns are read by name rather than position, and the null defaults leave a numeric field
    // null when its column holds SQL NULL instead of turning it into 0.
    model.setAmountToLose(cursor.getDoubleOrDefault("amountToLose", null));
    model.setBudgetLoseDateFrom(cursor.getLongOrDefault("budgetLoseDateFrom", null));
    model.setBudgetLoseDateTo(cursor.getLongOrDefault("budgetLoseDateTo", null));
    model.setBudgetRecentlyUpdateDateFrom(cursor.getLongOrDefault("budgetRecentlyUpdateDateFrom", null));
    model.setBudgetRecentlyUpdateDateTo(cursor.getLongOrDefault("budgetRecentlyUpdateDateTo", null));
    model.setDaysToLose(cursor.getIntOrDefault("daysToLose", null));
    model.setTextBudgetToLose(cursor.getStringOrDefault("textBudgetToLose"));
  }

  @Override
  public final boolean exists(BudgetInformation model, DatabaseWrapper wrapper) {
    // Counts rows whose budgetId equals the model's key and reports whether one exists; unlike the
    // id-keyed tables, there is no check on the key before the query runs.
    return SQLite.selectCountOf()
    .from(BudgetInformation.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(BudgetInformation model) {
    // Only budgetId forms the clause, matching PRIMARY KEY(`budgetId`) in getCreationQuery; exists
    // builds its WHERE from this.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(budgetId.eq(model.getBudgetId()));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes repeated creation a no-op; the amount is REAL, the four date columns and
    // daysToLose are INTEGER, and the two string fields are TEXT.
    return "CREATE TABLE IF NOT EXISTS `BudgetInformation`(`budgetId` TEXT, `amountToLose` REAL, `budgetLoseDateFrom` INTEGER, `budgetLoseDateTo` INTEGER, `budgetRecentlyUpdateDateFrom` INTEGER, `budgetRecentlyUpdateDateTo` INTEGER, `daysToLose` INTEGER, `textBudgetToLose` TEXT, PRIMARY KEY(`budgetId`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `BudgetInformation`(`budgetId`,`amountToLose`,`budgetLoseDateFrom`,`budgetLoseDateTo`,`budgetRecentlyUpdateDateFrom`,`budgetRecentlyUpdateDateTo`,`daysToLose`,`textBudgetToLose`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    return "`BudgetInformation`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `BudgetInformation` SET `budgetId`=?,`amountToLose`=?,`budgetLoseDateFrom`=?,`budgetLoseDateTo`=?,`budgetRecentlyUpdateDateFrom`=?,`budgetRecentlyUpdateDateTo`=?,`daysToLose`=?,`textBudgetToLose`=? WHERE `budgetId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `BudgetInformation` WHERE `budgetId`=?";
  }
}
