/*
 * Maps FilterCapacityRange objects to and from the `FilterCapacityRange` SQLite table for DBFlow's
 * ModelAdapter machinery. The static Property fields name the three columns for query building.
 * The bind methods copy model fields into prepared statements or ContentValues in the same column
 * order as the SQL strings below, and loadFromCursor copies a row back into a model. Rows are
 * keyed by displayName alone: update, delete, exists and getPrimaryConditionClause all match on
 * it, so two ranges with the same name cannot be stored side by side.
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

public final class FilterCapacityRange_Table extends ModelAdapter<FilterCapacityRange> {
  /**
   * Primary Key
   */
  public static final Property<String> displayName = new Property<String>(FilterCapacityRange.class, "displayName");

  public static final Property<Double> max = new Property<Double>(FilterCapacityRange.class, "max");

  public static final Property<Double> min = new Property<Double>(FilterCapacityRange.class, "min");

  /**
   * Same column order as the insert, update and creation SQL strings below.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {displayName,max,min};

  public FilterCapacityRange_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<FilterCapacityRange> getModelClass() {
    return FilterCapacityRange.class;
  }

  @Override
  public final FilterCapacityRange newInstance() {
    return new FilterCapacityRange();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so both "max" and "`max`" reach the same case;
    // any other name, such as a column of another table, falls through to the exception.
    name = QueryBuilder.quoteIfNeeded(name);
    switch (name) {
      case "`displayName`": {
        return displayName;
      }
      case "`max`": {
        return max;
      }
      case "`min`": {
        return min;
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
  public final void bindToInsertValues(ContentValues values, FilterCapacityRange model) {
    // Keys are the backtick-quoted column names, matching the quoting used in the SQL strings; the
    // double fields are boxed on the way in.
    values.put("`displayName`", model.displayName);
    values.put("`max`", model.max);
    values.put("`min`", model.min);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      FilterCapacityRange model, int start) {
    // start shifts every index so these values can follow other bound parameters; with start 0
    // they fill the three placeholders of getCompiledStatementQuery as displayName, max, min.
    statement.bindStringOrNull(1 + start, model.displayName);
    statement.bindDouble(2 + start, model.max);
    statement.bindDouble(3 + start, model.min);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, FilterCapacityRange model) {
    // Indexes 1 to 3 fill the SET list of getUpdateStatementQuery and index 4 fills its WHERE.
    statement.bindStringOrNull(1, model.displayName);
    statement.bindDouble(2, model.max);
    statement.bindDouble(3, model.min);
    // The WHERE takes the model's current displayName, so an update only reaches a row whose key
    // already equals that name.
    statement.bindStringOrNull(4, model.displayName);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, FilterCapacityRange model) {
    statement.bindStringOrNull(1, model.displayName);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, FilterCapacityRange model) {
    // The OrDefault reads give null for text and 0.0 for the numbers when a column is NULL or
    // absent from the cursor.
    model.displayName = cursor.getStringOrDefault("displayName");
    model.max = cursor.getDoubleOrDefault("max");
    model.min = cursor.getDoubleOrDefault("min");
  }

  @Override
  public final boolean exists(FilterCapacityRange model, DatabaseWrapper wrapper) {
    // Counts rows matching the same displayName clause that deletes use, to tell whether this key
    // is already stored.
    return SQLite.selectCountOf()
    .from(FilterCapacityRange.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(FilterCapacityRange model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(displayName.eq(model.displayName));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `FilterCapacityRange`(`displayName`,`max`,`min`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes repeated creation harmless; displayName is the only primary key column,
    // which is why every other statement keys on it.
    return "CREATE TABLE IF NOT EXISTS `FilterCapacityRange`(`displayName` TEXT, `max` REAL, `min` REAL, PRIMARY KEY(`displayName`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `FilterCapacityRange` WHERE `displayName`=?";
  }

  @Override
  public final String getTableName() {
    return "`FilterCapacityRange`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Four placeholders: three SET values, then the WHERE key, bound in that order by
    // bindToUpdateStatement.
    return "UPDATE `FilterCapacityRange` SET `displayName`=?,`max`=?,`min`=? WHERE `displayName`=?";
  }
}
