/*
 * Maps BudgetInfoStatus objects to the `BudgetInfoStatus` SQLite table for a DBFlow ModelAdapter,
 * keyed by the pair budgetId and contractorId. The static Property constants name each column for
 * typed where clauses, and getProperty turns a column name back into one of them. Each SQL string
 * is paired with a bind method that fills its placeholders by position, so a column's place in the
 * string, its bind index and its ALL_COLUMN_PROPERTIES position must change together.
 * loadFromCursor reads rows back by column name, and exists, update and delete all locate a row
 * through the two key columns.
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

public final class BudgetInfoStatus_Table extends ModelAdapter<BudgetInfoStatus> {
  /**
   * These are column handles, and the name passed to each must equal the column name in
   * getCreationQuery, since queries built from it refer to that column.
   */
  public static final Property<String> budgetId = new Property<String>(BudgetInfoStatus.class, "budgetId");

  public static final Property<String> contractorId = new Property<String>(BudgetInfoStatus.class, "contractorId");

  public static final Property<Long> dateFrom = new Property<Long>(BudgetInfoStatus.class, "dateFrom");

  public static final Property<Long> dateTo = new Property<Long>(BudgetInfoStatus.class, "dateTo");

  public static final Property<Double> budget = new Property<Double>(BudgetInfoStatus.class, "budget");

  public static final Property<Double> used = new Property<Double>(BudgetInfoStatus.class, "used");

  public static final Property<Double> left = new Property<Double>(BudgetInfoStatus.class, "left");

  public static final Property<Double> leftAfterSubValue = new Property<Double>(BudgetInfoStatus.class, "leftAfterSubValue");

  public static final Property<Double> cart = new Property<Double>(BudgetInfoStatus.class, "cart");

  public static final Property<Double> percent = new Property<Double>(BudgetInfoStatus.class, "percent");

  /**
   * The properties are listed in the same order as the columns of the insert statement, and
   * getAllColumnProperties returns this same array rather than a copy.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{budgetId, contractorId, dateFrom, dateTo, budget, used, left, leftAfterSubValue, cart, percent};

  public BudgetInfoStatus_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<BudgetInfoStatus> getModelClass() {
    return BudgetInfoStatus.class;
  }

  @Override
  public final String getTableName() {
    return "`BudgetInfoStatus`";
  }

  @Override
  public final BudgetInfoStatus newInstance() {
    return new BudgetInfoStatus();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public final Property getProperty(String columnName) {
    // quoteIfNeeded adds backticks to a bare name, so both budgetId and `budgetId` reach the same
    // case. Any name not listed, including one from another table, ends in
    // IllegalArgumentException.
    final String _columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (_columnName) {
      case "`budgetId`": {
        return budgetId;
      }

      case "`contractorId`": {
        return contractorId;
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

      case "`used`": {
        return used;
      }

      case "`left`": {
        return left;
      }

      case "`leftAfterSubValue`": {
        return leftAfterSubValue;
      }

      case "`cart`": {
        return cart;
      }

      case "`percent`": {
        return percent;
      }

      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The ten placeholders follow column order, and bindToInsertStatement fills them as positions
    // 1 to 10 shifted by its start argument.
    return "INSERT INTO `BudgetInfoStatus`(`budgetId`,`contractorId`,`dateFrom`,`dateTo`,`budget`,`used`,`left`,`leftAfterSubValue`,`cart`,`percent`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes a repeat call leave the existing table alone. The composite key allows
    // many rows per budgetId, as long as each has a different contractorId. Backticks keep a name
    // such as left, which is a SQL keyword, usable as a column.
    return "CREATE TABLE IF NOT EXISTS `BudgetInfoStatus`(`budgetId` TEXT, `contractorId` TEXT, `dateFrom` INTEGER, `dateTo` INTEGER, `budget` REAL, `used` REAL, `left` REAL, `leftAfterSubValue` REAL, `cart` REAL, `percent` REAL, PRIMARY KEY(`budgetId`, `contractorId`))";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Ten SET placeholders are followed by two WHERE placeholders. Both WHERE values come from the
    // model's current key, so after a key field changes, the update targets the row with the new
    // key, not the old one.
    return "UPDATE `BudgetInfoStatus` SET `budgetId`=?,`contractorId`=?,`dateFrom`=?,`dateTo`=?,`budget`=?,`used`=?,`left`=?,`leftAfterSubValue`=?,`cart`=?,`percent`=? WHERE `budgetId`=? AND `contractorId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `BudgetInfoStatus` WHERE `budgetId`=? AND `contractorId`=?";
  }

  /**
   * With start 0, budgetId goes to parameter 1 and percent to 10. A null field is bound as SQL
   * NULL.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, BudgetInfoStatus model,
      int start) {
    statement.bindStringOrNull(1 + start, model.getBudgetId());
    statement.bindStringOrNull(2 + start, model.getContractorId());
    statement.bindNumberOrNull(3 + start, model.getDateFrom());
    statement.bindNumberOrNull(4 + start, model.getDateTo());
    statement.bindDoubleOrNull(5 + start, model.getBudget());
    statement.bindDoubleOrNull(6 + start, model.getUsed());
    statement.bindDoubleOrNull(7 + start, model.getLeft());
    statement.bindDoubleOrNull(8 + start, model.getLeftAfterSubValue());
    statement.bindDoubleOrNull(9 + start, model.getCart());
    statement.bindDoubleOrNull(10 + start, model.getPercent());
  }

  /**
   * Binds positions 1 to 10 like the insert, with no start offset, then repeats budgetId and
   * contractorId at 11 and 12 for the WHERE clause.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, BudgetInfoStatus model) {
    statement.bindStringOrNull(1, model.getBudgetId());
    statement.bindStringOrNull(2, model.getContractorId());
    statement.bindNumberOrNull(3, model.getDateFrom());
    statement.bindNumberOrNull(4, model.getDateTo());
    statement.bindDoubleOrNull(5, model.getBudget());
    statement.bindDoubleOrNull(6, model.getUsed());
    statement.bindDoubleOrNull(7, model.getLeft());
    statement.bindDoubleOrNull(8, model.getLeftAfterSubValue());
    statement.bindDoubleOrNull(9, model.getCart());
    statement.bindDoubleOrNull(10, model.getPercent());
    statement.bindStringOrNull(11, model.getBudgetId());
    statement.bindStringOrNull(12, model.getContractorId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, BudgetInfoStatus model) {
    // Only the two key columns are bound, matching the two placeholders of the delete statement.
    statement.bindStringOrNull(1, model.getBudgetId());
    statement.bindStringOrNull(2, model.getContractorId());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, BudgetInfoStatus model) {
    // The keys carry the same backtick quoting as the SQL strings, and a getter returning null
    // puts a null value for that key.
    values.put("`budgetId`", model.getBudgetId());
    values.put("`contractorId`", model.getContractorId());
    values.put("`dateFrom`", model.getDateFrom());
    values.put("`dateTo`", model.getDateTo());
    values.put("`budget`", model.getBudget());
    values.put("`used`", model.getUsed());
    values.put("`left`", model.getLeft());
    values.put("`leftAfterSubValue`", model.getLeftAfterSubValue());
    values.put("`cart`", model.getCart());
    values.put("`percent`", model.getPercent());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, BudgetInfoStatus model) {
    // String columns use the one-argument form and numeric ones pass an explicit null default, so
    // a column that is missing or NULL leaves the field null rather than zero.
    model.setBudgetId(cursor.getStringOrDefault("budgetId"));
    model.setContractorId(cursor.getStringOrDefault("contractorId"));
    model.setDateFrom(cursor.getLongOrDefault("dateFrom", null));
    model.setDateTo(cursor.getLongOrDefault("dateTo", null));
    model.setBudget(cursor.getDoubleOrDefault("budget", null));
    model.setUsed(cursor.getDoubleOrDefault("used", null));
    model.setLeft(cursor.getDoubleOrDefault("left", null));
    model.setLeftAfterSubValue(cursor.getDoubleOrDefault("leftAfterSubValue", null));
    model.setCart(cursor.getDoubleOrDefault("cart", null));
    model.setPercent(cursor.getDoubleOrDefault("percent", null));
  }

  @Override
  public final boolean exists(BudgetInfoStatus model, DatabaseWrapper wrapper) {
    // Counts rows matching the primary condition clause, so the answer depends only on budgetId
    // and contractorId, not on the other columns.
    return SQLite.selectCountOf()
    .from(BudgetInfoStatus.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(BudgetInfoStatus model) {
    // A new group is built on each call, so a caller may extend the returned clause without
    // affecting later calls.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(budgetId.eq(model.getBudgetId()));
    clause.and(contractorId.eq(model.getContractorId()));
    return clause;
  }
}
