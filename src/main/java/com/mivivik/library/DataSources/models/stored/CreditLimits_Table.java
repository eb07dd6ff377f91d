/*
 * Maps CreditLimits objects to and from rows of the SQLite table `CreditLimits` for the DBFlow
 * ORM, which calls this adapter during inserts, updates, deletes and queries. Static Property
 * constants describe the fifteen columns for query building, and the binding methods copy model
 * getters into statements or ContentValues in the exact column order of the matching SQL strings
 * at the bottom. loadFromCursor does the reverse when reading rows. The auto-increment hooks let
 * SQLite assign creditLimitsId on insert and write it back into the model.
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

/**
 * Each bind method below and the SQL string it pairs with must list columns in the same order,
 * because placeholders are bound by position rather than by name.
 */
public final class CreditLimits_Table extends ModelAdapter<CreditLimits> {
  /**
   * Primary key column, declared INTEGER PRIMARY KEY AUTOINCREMENT in getCreationQuery.
   */
  public static final Property<Long> creditLimitsId = new Property<Long>(CreditLimits.class, "creditLimitsId");

  public static final Property<Long> dateTo = new Property<Long>(CreditLimits.class, "dateTo");

  public static final Property<Long> dateFrom = new Property<Long>(CreditLimits.class, "dateFrom");

  public static final Property<Long> modification = new Property<Long>(CreditLimits.class, "modification");

  public static final Property<String> contractorId = new Property<String>(CreditLimits.class, "contractorId");

  public static final Property<Double> blockingQuota = new Property<Double>(CreditLimits.class, "blockingQuota");

  /**
   * limit is an SQL keyword, so every SQL string here wraps it and the other names in backticks to
   * keep it usable as a column name.
   */
  public static final Property<Double> limit = new Property<Double>(CreditLimits.class, "limit");

  public static final Property<Double> remainingLimit = new Property<Double>(CreditLimits.class, "remainingLimit");

  public static final Property<Double> seasonLimit = new Property<Double>(CreditLimits.class, "seasonLimit");

  public static final Property<Long> seasonLimitFrom = new Property<Long>(CreditLimits.class, "seasonLimitFrom");

  public static final Property<Long> seasonLimitTo = new Property<Long>(CreditLimits.class, "seasonLimitTo");

  public static final Property<String> department = new Property<String>(CreditLimits.class, "department");

  public static final Property<String> payerId = new Property<String>(CreditLimits.class, "payerId");

  public static final Property<String> blockadeDescription = new Property<String>(CreditLimits.class, "blockadeDescription");

  public static final Property<Integer> blockadeStatus = new Property<Integer>(CreditLimits.class, "blockadeStatus");

  /**
   * Returned by getAllColumnProperties, in the same column order as the CREATE TABLE statement.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {creditLimitsId,dateTo,dateFrom,modification,contractorId,blockingQuota,limit,remainingLimit,seasonLimit,seasonLimitFrom,seasonLimitTo,department,payerId,blockadeDescription,blockadeStatus};

  public CreditLimits_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CreditLimits> getModelClass() {
    return CreditLimits.class;
  }

  @Override
  public final CreditLimits newInstance() {
    return new CreditLimits();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so callers may pass either limit or `limit`
    // and still match the quoted case labels below.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`creditLimitsId`": {
        return creditLimitsId;
      }
      case "`dateTo`": {
        return dateTo;
      }
      case "`dateFrom`": {
        return dateFrom;
      }
      case "`modification`": {
        return modification;
      }
      case "`contractorId`": {
        return contractorId;
      }
      case "`blockingQuota`": {
        return blockingQuota;
      }
      case "`limit`": {
        return limit;
      }
      case "`remainingLimit`": {
        return remainingLimit;
      }
      case "`seasonLimit`": {
        return seasonLimit;
      }
      case "`seasonLimitFrom`": {
        return seasonLimitFrom;
      }
      case "`seasonLimitTo`": {
        return seasonLimitTo;
      }
      case "`department`": {
        return department;
      }
      case "`payerId`": {
        return payerId;
      }
      case "`blockadeDescription`": {
        return blockadeDescription;
      }
      case "`blockadeStatus`": {
        return blockadeStatus;
      }
      // Any name that is not one of the fifteen columns, including one from another table, ends up
      // here instead of returning null.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  /**
   * Called after an insert with the row id SQLite produced, so the in-memory model gets the key it
   * was stored under.
   */
  @Override
  public final void updateAutoIncrement(CreditLimits model, Number id) {
    model.setCreditLimitsId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(CreditLimits model) {
    return model.getCreditLimitsId();
  }

  /**
   * AutoIncrementModelSaver inserts without the key column and then passes the new row id to
   * updateAutoIncrement.
   */
  @Override
  public final ModelSaver<CreditLimits>createSingleModelSaver() {
    return new AutoIncrementModelSaver<CreditLimits>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Leaves out creditLimitsId so SQLite picks the key on insert. bindToContentValues reuses this
   * method and only adds the key in front.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, CreditLimits model) {
    values.put("`dateTo`", model.getDateTo());
    values.put("`dateFrom`", model.getDateFrom());
    values.put("`modification`", model.getModification());
    values.put("`contractorId`", model.getContractorId());
    values.put("`blockingQuota`", model.getBlockingQuota());
    values.put("`limit`", model.getLimit());
    values.put("`remainingLimit`", model.getRemainingLimit());
    values.put("`seasonLimit`", model.getSeasonLimit());
    values.put("`seasonLimitFrom`", model.getSeasonLimitFrom());
    values.put("`seasonLimitTo`", model.getSeasonLimitTo());
    values.put("`department`", model.getDepartment());
    values.put("`payerId`", model.getPayerId());
    values.put("`blockadeDescription`", model.getBlockadeDescription());
    values.put("`blockadeStatus`", model.getBlockadeStatus());
  }

  /**
   * Same as bindToInsertValues plus the key, for writes that must keep an existing creditLimitsId.
   */
  @Override
  public final void bindToContentValues(ContentValues values, CreditLimits model) {
    values.put("`creditLimitsId`", model.getCreditLimitsId());
    bindToInsertValues(values, model);
  }

  /**
   * start shifts every index. With start 0 the fourteen values fill placeholders 1 to 14 of
   * getInsertStatementQuery. With start 1 they fill 2 to 15, leaving slot 1 for the key. Nullable
   * string columns use bindStringOrNull, while number columns are bound directly.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CreditLimits model,
      int start) {
    statement.bindLong(1 + start, model.getDateTo());
    statement.bindLong(2 + start, model.getDateFrom());
    statement.bindLong(3 + start, model.getModification());
    statement.bindStringOrNull(4 + start, model.getContractorId());
    statement.bindDouble(5 + start, model.getBlockingQuota());
    statement.bindDouble(6 + start, model.getLimit());
    statement.bindDouble(7 + start, model.getRemainingLimit());
    statement.bindDouble(8 + start, model.getSeasonLimit());
    statement.bindLong(9 + start, model.getSeasonLimitFrom());
    statement.bindLong(10 + start, model.getSeasonLimitTo());
    statement.bindStringOrNull(11 + start, model.getDepartment());
    statement.bindStringOrNull(12 + start, model.getPayerId());
    statement.bindStringOrNull(13 + start, model.getBlockadeDescription());
    statement.bindLong(14 + start, model.getBlockadeStatus());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, CreditLimits model) {
    statement.bindLong(1, model.getCreditLimitsId());
    // The key takes placeholder 1, and start 1 pushes dateTo to 2 and so on up to blockadeStatus
    // at 15, matching the fifteen placeholders of getCompiledStatementQuery.
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, CreditLimits model) {
    // Placeholders 1 to 15 fill the SET list, key included, so an update rewrites every column.
    statement.bindLong(1, model.getCreditLimitsId());
    statement.bindLong(2, model.getDateTo());
    statement.bindLong(3, model.getDateFrom());
    statement.bindLong(4, model.getModification());
    statement.bindStringOrNull(5, model.getContractorId());
    statement.bindDouble(6, model.getBlockingQuota());
    statement.bindDouble(7, model.getLimit());
    statement.bindDouble(8, model.getRemainingLimit());
    statement.bindDouble(9, model.getSeasonLimit());
    statement.bindLong(10, model.getSeasonLimitFrom());
    statement.bindLong(11, model.getSeasonLimitTo());
    statement.bindStringOrNull(12, model.getDepartment());
    statement.bindStringOrNull(13, model.getPayerId());
    statement.bindStringOrNull(14, model.getBlockadeDescription());
    statement.bindLong(15, model.getBlockadeStatus());
    // Placeholder 16 is the WHERE condition, so the key is bound a second time here to pick the
    // row being updated.
    statement.bindLong(16, model.getCreditLimitsId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, CreditLimits model) {
    // Only one placeholder exists, the key in getDeleteStatementQuery.
    statement.bindLong(1, model.getCreditLimitsId());
  }

  /**
   * Columns are read by name, not by position, so the cursor's column order does not matter. The
   * OrDefault getters give a default value instead of failing when a column is absent or null.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, CreditLimits model) {
    model.setCreditLimitsId(cursor.getLongOrDefault("creditLimitsId"));
    model.setDateTo(cursor.getLongOrDefault("dateTo"));
    model.setDateFrom(cursor.getLongOrDefault("dateFrom"));
    model.setModification(cursor.getLongOrDefault("modification"));
    model.setContractorId(cursor.getStringOrDefault("contractorId"));
    model.setBlockingQuota(cursor.getDoubleOrDefault("blockingQuota"));
    model.setLimit(cursor.getDoubleOrDefault("limit"));
    model.setRemainingLimit(cursor.getDoubleOrDefault("remainingLimit"));
    model.setSeasonLimit(cursor.getDoubleOrDefault("seasonLimit"));
    model.setSeasonLimitFrom(cursor.getLongOrDefault("seasonLimitFrom"));
    model.setSeasonLimitTo(cursor.getLongOrDefault("seasonLimitTo"));
    model.setDepartment(cursor.getStringOrDefault("department"));
    model.setPayerId(cursor.getStringOrDefault("payerId"));
    model.setBlockadeDescription(cursor.getStringOrDefault("blockadeDescription"));
    model.setBlockadeStatus(cursor.getIntOrDefault("blockadeStatus"));
  }

  @Override
  public final boolean exists(CreditLimits model, DatabaseWrapper wrapper) {
    // An id of 0 or below means the model was never saved, so the check returns false right away
    // and skips the COUNT query. Otherwise it counts rows whose key equals the model's id, and any
    // count above zero means the row exists.
    return model.getCreditLimitsId() > 0 && SQLite.selectCountOf()
    .from(CreditLimits.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CreditLimits model) {
    // The clause holds the single condition creditLimitsId = id, so it selects at most one row.
    // exists builds its query from it.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(creditLimitsId.eq(model.getCreditLimitsId()));
    return clause;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Unquoted name, unlike the backticked names in the SQL strings.
    return "creditLimitsId";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Includes the key as its first column, for writes that supply creditLimitsId themselves. It
    // pairs with bindToStatement.
    return "INSERT INTO `CreditLimits`(`creditLimitsId`,`dateTo`,`dateFrom`,`modification`,`contractorId`,`blockingQuota`,`limit`,`remainingLimit`,`seasonLimit`,`seasonLimitFrom`,`seasonLimitTo`,`department`,`payerId`,`blockadeDescription`,`blockadeStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run when the database is opened without failing if the table is
    // already there. AUTOINCREMENT stops SQLite from reusing ids of deleted rows.
    return "CREATE TABLE IF NOT EXISTS `CreditLimits`(`creditLimitsId` INTEGER PRIMARY KEY AUTOINCREMENT, `dateTo` INTEGER, `dateFrom` INTEGER, `modification` INTEGER, `contractorId` TEXT, `blockingQuota` REAL, `limit` REAL, `remainingLimit` REAL, `seasonLimit` REAL, `seasonLimitFrom` INTEGER, `seasonLimitTo` INTEGER, `department` TEXT, `payerId` TEXT, `blockadeDescription` TEXT, `blockadeStatus` INTEGER)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CreditLimits` WHERE `creditLimitsId`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Fourteen placeholders with no key column. It pairs with bindToInsertStatement at start 0 and
    // is used by auto-increment inserts.
    return "INSERT INTO `CreditLimits`(`dateTo`,`dateFrom`,`modification`,`contractorId`,`blockingQuota`,`limit`,`remainingLimit`,`seasonLimit`,`seasonLimitFrom`,`seasonLimitTo`,`department`,`payerId`,`blockadeDescription`,`blockadeStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    // Returned with backticks, so the name can go straight into SQL text.
    return "`CreditLimits`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Sixteen placeholders: fifteen SET values and the WHERE key, matching the binding order of
    // bindToUpdateStatement.
    return "UPDATE `CreditLimits` SET `creditLimitsId`=?,`dateTo`=?,`dateFrom`=?,`modification`=?,`contractorId`=?,`blockingQuota`=?,`limit`=?,`remainingLimit`=?,`seasonLimit`=?,`seasonLimitFrom`=?,`seasonLimitTo`=?,`department`=?,`payerId`=?,`blockadeDescription`=?,`blockadeStatus`=? WHERE `creditLimitsId`=?";
  }
}
