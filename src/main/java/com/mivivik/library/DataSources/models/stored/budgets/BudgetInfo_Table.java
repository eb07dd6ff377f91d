/*
 * Maps BudgetInfo objects to the `BudgetInfo` SQLite table for DBFlow, with budgetId as the sole
 * primary key, so the table holds one row per budget id. The Property constants serve typed
 * queries, and getProperty maps column names back to them. Each SQL string pairs with a bind
 * method that fills its placeholders by position, so the column order in the strings, the bind
 * indices and ALL_COLUMN_PROPERTIES must stay in step. Rows come back through loadFromCursor by
 * column name, and exists, update and delete find a row by budgetId alone.
 */
package com.mivivik.library.DataSources.models.stored.budgets;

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

public final class BudgetInfo_Table extends ModelAdapter<BudgetInfo> {
  /**
   * These column handles are used for where clauses, and each name matches a column in
   * getCreationQuery.
   */
  public static final Property<String> budgetId = new Property<String>(BudgetInfo.class, "budgetId");

  public static final Property<Long> dateFrom = new Property<Long>(BudgetInfo.class, "dateFrom");

  public static final Property<Long> dateTo = new Property<Long>(BudgetInfo.class, "dateTo");

  public static final Property<Double> budget = new Property<Double>(BudgetInfo.class, "budget");

  public static final Property<Double> prevBudget = new Property<Double>(BudgetInfo.class, "prevBudget");

  public static final Property<Double> totalBudget = new Property<Double>(BudgetInfo.class, "totalBudget");

  public static final Property<Double> usedBudget = new Property<Double>(BudgetInfo.class, "usedBudget");

  public static final Property<Double> budgetLeft = new Property<Double>(BudgetInfo.class, "budgetLeft");

  /**
   * The properties follow the same order as the insert statement's columns, and
   * getAllColumnProperties hands out this shared array.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{budgetId, dateFrom, dateTo, budget, prevBudget, totalBudget, usedBudget, budgetLeft};

  public BudgetInfo_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<BudgetInfo> getModelClass() {
    return BudgetInfo.class;
  }

  @Override
  public final String getTableName() {
    return "`BudgetInfo`";
  }

  @Override
  public final BudgetInfo newInstance() {
    return new BudgetInfo();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks so it matches the quoted case labels. Any other
    // name, such as contractorId from the status table, throws IllegalArgumentException.
    final String _columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (_columnName) {
      case "`budgetId`": {
        return budgetId;
      }

      case "`dateFrom`": {
        return dateFrom;
      }

      case "`dateTo`": {
        return dateTo;
      }

      case "`budget`": {
        return budget;
      }

      case "`prevBudget`": {
        return prevBudget;
      }

      case "`totalBudget`": {
        return totalBudget;
      }

      case "`usedBudget`": {
        return usedBudget;
      }

      case "`budgetLeft`": {
        return budgetLeft;
      }

      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The eight placeholders follow column order and are filled by bindToInsertStatement as
    // positions 1 to 8 plus its start offset.
    return "INSERT INTO `BudgetInfo`(`budgetId`,`dateFrom`,`dateTo`,`budget`,`prevBudget`,`totalBudget`,`usedBudget`,`budgetLeft`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an existing table untouched. With the single-column key, a plain insert
    // of a second row with the same budgetId fails with a constraint error instead of adding a
    // row.
    return "CREATE TABLE IF NOT EXISTS `BudgetInfo`(`budgetId` TEXT, `dateFrom` INTEGER, `dateTo` INTEGER, `budget` REAL, `prevBudget` REAL, `totalBudget` REAL, `usedBudget` REAL, `budgetLeft` REAL, PRIMARY KEY(`budgetId`))";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Eight SET placeholders are followed by one WHERE placeholder, all filled from the model, so
    // the update finds the row by the budgetId the model holds at that moment.
    return "UPDATE `BudgetInfo` SET `budgetId`=?,`dateFrom`=?,`dateTo`=?,`budget`=?,`prevBudget`=?,`totalBudget`=?,`usedBudget`=?,`budgetLeft`=? WHERE `budgetId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `BudgetInfo` WHERE `budgetId`=?";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, BudgetInfo model, int start) {
    statement.bindStringOrNull(1 + start, model.getBudgetId());
    statement.bindNumberOrNull(2 + start, model.getDateFrom());
    statement.bindNumberOrNull(3 + start, model.getDateTo());
    statement.bindDoubleOrNull(4 + start, model.getBudget());
    statement.bindDoubleOrNull(5 + start, model.getPrevBudget());
    statement.bindDoubleOrNull(6 + start, model.getTotalBudget());
    statement.bindDoubleOrNull(7 + start, model.getUsedBudget());
    statement.bindDoubleOrNull(8 + start, model.getBudgetLeft());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, BudgetInfo model) {
    // Positions 1 to 8 mirror the insert binding with no offset, and position 9 repeats budgetId
    // for the WHERE clause.
    statement.bindStringOrNull(1, model.getBudgetId());
    statement.bindNumberOrNull(2, model.getDateFrom());
    statement.bindNumberOrNull(3, model.getDateTo());
    statement.bindDoubleOrNull(4, model.getBudget());
    statement.bindDoubleOrNull(5, model.getPrevBudget());
    statement.bindDoubleOrNull(6, model.getTotalBudget());
    statement.bindDoubleOrNull(7, model.getUsedBudget());
    statement.bindDoubleOrNull(8, model.getBudgetLeft());
    statement.bindStringOrNull(9, model.getBudgetId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, BudgetInfo model) {
    // Only the key is bound, for the single placeholder of the delete statement.
    statement.bindStringOrNull(1, model.getBudgetId());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, BudgetInfo model) {
    // The keys are backtick-quoted like the SQL column names, and a getter returning null stores a
    // null value.
    values.put("`budgetId`", model.getBudgetId());
    values.put("`dateFrom`", model.getDateFrom());
    values.put("`dateTo`", model.getDateTo());
    values.put("`budget`", model.getBudget());
    values.put("`prevBudget`", model.getPrevBudget());
    values.put("`totalBudget`", model.getTotalBudget());
    values.put("`usedBudget`", model.getUsedBudget());
    values.put("`budgetLeft`", model.getBudgetLeft());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, BudgetInfo model) {
    // Numeric reads pass null as the default, so a missing or NULL column leaves the field null
    // instead of zero.
    model.setBudgetId(cursor.getStringOrDefault("budgetId"));
    model.setDateFrom(cursor.getLongOrDefault("dateFrom", null));
    model.setDateTo(cursor.getLongOrDefault("dateTo", null));
    model.setBudget(cursor.getDoubleOrDefault("budget", null));
    model.setPrevBudget(cursor.getDoubleOrDefault("prevBudget", null));
    model.setTotalBudget(cursor.getDoubleOrDefault("totalBudget", null));
    model.setUsedBudget(cursor.getDoubleOrDefault("usedBudget", null));
    model.setBudgetLeft(cursor.getDoubleOrDefault("budgetLeft", null));
  }

  @Override
  public final boolean exists(BudgetInfo model, DatabaseWrapper wrapper) {
    // Counts rows whose budgetId equals the model's, so differences in other columns do not affect
    // the result.
    return SQLite.selectCountOf()
    .from(BudgetInfo.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(BudgetInfo model) {
    // The group is built anew on each call and holds only the budgetId equality, matching the key
    // in getCreationQuery.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(budgetId.eq(model.getBudgetId()));
    return clause;
  }
}
