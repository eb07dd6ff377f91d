/*
 * Maps PimCategory objects to rows of the PimCategory table and back for DBFlow. Each operation
 * pairs a SQL string with a bind method: getCompiledStatementQuery with bindToInsertStatement,
 * getUpdateStatementQuery with bindToUpdateStatement, and getDeleteStatementQuery with
 * bindToDeleteStatement. The placeholder order in each string must therefore match the positions
 * its method binds. loadFromCursor reads a row back by column name into a model from newInstance.
 * exists and getPrimaryConditionClause build their WHERE from subcategorySAP alone.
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

/**
 * DBFlow adapter that maps PimCategory to the `PimCategory` table. Every column but the INTEGER
 * count is TEXT, and subcategorySAP is the only key used to find, update or delete a row.
 */
public final class PimCategory_Table extends ModelAdapter<PimCategory> {

  /**
   * Controls access to PimCategory's properties.
   */
  public static final Property<String> modification = new Property<String>(PimCategory.class, "modification");

  /**
   * Each Property names one column for building typed queries such as level1Name.eq(value), so its
   * string must equal the column name used in getCreationQuery.
   */
  public static final Property<String> level1Name = new Property<String>(PimCategory.class, "level1Name");

  public static final Property<String> level2Name = new Property<String>(PimCategory.class, "level2Name");

  public static final Property<String> level3Name = new Property<String>(PimCategory.class, "level3Name");

  public static final Property<String> level1PimId = new Property<String>(PimCategory.class, "level1PimId");

  public static final Property<String> level2PimId = new Property<String>(PimCategory.class, "level2PimId");

  public static final Property<String> level3PimId = new Property<String>(PimCategory.class, "level3PimId");

  public static final Property<String> subcategorySAP = new Property<String>(PimCategory.class, "subcategorySAP");

  public static final Property<String> created = new Property<String>(PimCategory.class, "created");

  public static final Property<Integer> count = new Property<Integer>(PimCategory.class, "count");

  /**
   * Kept in the same order as the column lists of the insert and update SQL.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{modification,level1Name,level2Name,level3Name,level1PimId,level2PimId,level3PimId,subcategorySAP,created,count};

  @Override
  public final Class<PimCategory> getModelClass() {
    return PimCategory.class;
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting first lets a caller pass either level1Name or `level1Name`, and both reach the same
    // case.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`modification`": {
        return modification;
      }
      case "`level1Name`": {
        return level1Name;
      }
      case "`level2Name`": {
        return level2Name;
      }
      case "`level3Name`": {
        return level3Name;
      }
      case "`level1PimId`": {
        return level1PimId;
      }
      case "`level2PimId`": {
        return level2PimId;
      }
      case "`level3PimId`": {
        return level3PimId;
      }
      case "`subcategorySAP`": {
        return subcategorySAP;
      }
      case "`created`": {
        return created;
      }
      case "`count`": {
        return count;
      }
      // The switch compares strings exactly, so a name outside the ten columns, or one with
      // different letter case, fails here instead of returning null.
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Bind only DIRECT values DO NOT SET FOREIGN KEYS.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, PimCategory model,
      int start) {
    // Values go to positions start+1 through start+10 in the column order of
    // getCompiledStatementQuery. With start 0, modification is bound at 1 and count at 10.
    statement.bindStringOrNull(start + 1, model.getModification());
    statement.bindStringOrNull(start + 2, model.getLevel1Name());
    statement.bindStringOrNull(start + 3, model.getLevel2Name());
    statement.bindStringOrNull(start + 4, model.getLevel3Name());
    statement.bindStringOrNull(start + 5, model.getLevel1PimId());
    statement.bindStringOrNull(start + 6, model.getLevel2PimId());
    statement.bindStringOrNull(start + 7, model.getLevel3PimId());
    statement.bindStringOrNull(start + 8, model.getSubcategorySAP());
    statement.bindStringOrNull(start + 9, model.getCreated());
    statement.bindNumberOrNull(start + 10, model.getCount());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, PimCategory model) {
    // Keys carry the same backtick quoting as the SQL strings. count goes in as a number and the
    // other nine columns as strings.
    values.put("`modification`", model.getModification());
    values.put("`level1Name`", model.getLevel1Name());
    values.put("`level2Name`", model.getLevel2Name());
    values.put("`level3Name`", model.getLevel3Name());
    values.put("`level1PimId`", model.getLevel1PimId());
    values.put("`level2PimId`", model.getLevel2PimId());
    values.put("`level3PimId`", model.getLevel3PimId());
    values.put("`subcategorySAP`", model.getSubcategorySAP());
    values.put("`created`", model.getCreated());
    values.put("`count`", model.getCount());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, PimCategory model) {
    // Positions 1 to 10 fill the SET list in column order. Position 11 fills the WHERE clause.
    statement.bindStringOrNull(1, model.getModification());
    statement.bindStringOrNull(2, model.getLevel1Name());
    statement.bindStringOrNull(3, model.getLevel2Name());
    statement.bindStringOrNull(4, model.getLevel3Name());
    statement.bindStringOrNull(5, model.getLevel1PimId());
    statement.bindStringOrNull(6, model.getLevel2PimId());
    statement.bindStringOrNull(7, model.getLevel3PimId());
    statement.bindStringOrNull(8, model.getSubcategorySAP());
    statement.bindStringOrNull(9, model.getCreated());
    statement.bindNumberOrNull(10, model.getCount());
    // The WHERE value is the model's current subcategorySAP, so the update targets the row already
    // stored under that key. Because position 8 writes that same value, the key itself never
    // changes.
    statement.bindStringOrNull(11, model.getSubcategorySAP());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, PimCategory model) {
    // Deletes by key alone, so the model's other fields play no part.
    statement.bindStringOrNull(1, model.getSubcategorySAP());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, PimCategory model) {
    // Columns are read by name, so the SELECT's column order does not matter. A string column that
    // is absent or NULL leaves its field null.
    model.setModification(cursor.getStringOrDefault("modification"));
    model.setLevel1Name(cursor.getStringOrDefault("level1Name"));
    model.setLevel2Name(cursor.getStringOrDefault("level2Name"));
    model.setLevel3Name(cursor.getStringOrDefault("level3Name"));
    model.setLevel1PimId(cursor.getStringOrDefault("level1PimId"));
    model.setLevel2PimId(cursor.getStringOrDefault("level2PimId"));
    model.setLevel3PimId(cursor.getStringOrDefault("level3PimId"));
    model.setSubcategorySAP(cursor.getStringOrDefault("subcategorySAP"));
    model.setCreated(cursor.getStringOrDefault("created"));
    // count is read with null as its fallback, so a missing or NULL count stays null instead of
    // becoming 0.
    model.setCount(cursor.getIntOrDefault("count", null));
  }

  @Override
  public final boolean exists(PimCategory model, DatabaseWrapper wrapper) {
    // Counts the rows whose subcategorySAP equals the model's and reports whether there is at
    // least one, which is how a save tells a stored row from a new one.
    return SQLite.selectCountOf()
    .from(PimCategory.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(PimCategory model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only the key column is compared, so two models with equal subcategorySAP match the same row
    // whatever their other fields hold.
    clause.and(subcategorySAP.eq(model.getSubcategorySAP()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Placeholders 1 to 10 follow the column order that bindToInsertStatement fills when start is
    // 0.
    return "INSERT INTO `PimCategory`(`modification`,`level1Name`,`level2Name`,`level3Name`,`level1PimId`,`level2PimId`,`level3PimId`,`subcategorySAP`,`created`,`count`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // subcategorySAP is a TEXT primary key, so inserting a second row with an existing value
    // breaks the key constraint.
    return "CREATE TABLE IF NOT EXISTS `PimCategory`(`modification` TEXT, `level1Name` TEXT, `level2Name` TEXT, `level3Name` TEXT, `level1PimId` TEXT, `level2PimId` TEXT, `level3PimId` TEXT, `subcategorySAP` TEXT, `created` TEXT, `count` INTEGER, PRIMARY KEY(`subcategorySAP`))";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The SET list repeats all ten columns, including the key itself.
    return "UPDATE `PimCategory` SET `modification`=?,`level1Name`=?,`level2Name`=?,`level3Name`=?,`level1PimId`=?,`level2PimId`=?,`level3PimId`=?,`subcategorySAP`=?,`created`=?,`count`=? WHERE `subcategorySAP`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `PimCategory` WHERE `subcategorySAP`=?";
  }

  @Override
  public final String getTableName() {
    return "`PimCategory`";
  }

  public PimCategory_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final PimCategory newInstance() {
    // Returns an empty model for loadFromCursor to fill from a row.
    return new PimCategory();
  }
}
