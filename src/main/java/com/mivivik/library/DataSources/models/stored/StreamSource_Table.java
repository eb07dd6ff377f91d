/*
 * Persists StreamSource objects in the `StreamSource` table, where the enum source is stored by
 * its name() as TEXT and serves as the only primary key. Every write turns a null source into SQL
 * NULL. loadFromCursor turns a missing column, a NULL value or a name that matches no Defaults
 * constant back into a null source. The wrapper property lets queries compare the column with the
 * enum's string form, which the key clause relies on.
 */
package com.mivivik.library.DataSources.models.stored;

import android.content.ContentValues;

import com.mivivik.library.DataSources.DataSource;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.WrapperProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class StreamSource_Table extends ModelAdapter<StreamSource> {

  /**
   * Use {@link StreamSource_Table#getProperty(String)} to get the column property for a given column. Do not use this directly.
   */
  public static final WrapperProperty<String, DataSource.Defaults> source = new WrapperProperty<>(StreamSource.class, "source");

  /**
   * Use {@link StreamSource_Table#getProperty(String)} to get the column property for a given column. Do not use this directly.
   */
  public static final Property<String> data = new Property(StreamSource.class, "data");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = {source,data};

  @Override
  public final Class<StreamSource> getModelClass() {
    return StreamSource.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  public StreamSource_Table(DatabaseDefinition db) {
    super(db);
  }

  @Override
  public final StreamSource newInstance() {
    return new StreamSource();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Accepts the name bare or in backticks; only source and data resolve, and anything else
    // throws.
    switch(QueryBuilder.quoteIfNeeded(columnName)) {
      case "`source`":  {
        return source;
      }
      case "`data`":  {
        return data;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, StreamSource model) {
    // The constant's name is stored, so if a Defaults constant is renamed, existing rows load back
    // with a null source.
    values.put("`source`", model.source != null ? model.source.name() : null);
    values.put("`data`", model.data);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, StreamSource model,
      int start) {
    // ? start+1 receives the source name and ? start+2 the data, matching the INSERT column order.
    statement.bindStringOrNull(1 + start, model.source != null ? model.source.name() : null);
    statement.bindStringOrNull(2 + start, model.data);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, StreamSource model) {
    // ? 1 and 2 are the SET values and ? 3 is the WHERE key; all carry the same source name, so an
    // update rewrites data for the row keyed by the current source and cannot move it to another
    // key.
    statement.bindStringOrNull(1, model.source != null ? model.source.name() : null);
    statement.bindStringOrNull(2, model.data);
    statement.bindStringOrNull(3, model.source != null ? model.source.name() : null);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, StreamSource model) {
    // A null source binds NULL, and `source`=NULL is never true in SQL, so a model without a
    // source deletes nothing.
    statement.bindStringOrNull(1, model.source != null ? model.source.name() : null);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, StreamSource model) {
    // getColumnIndex returns -1 when the cursor has no such column, so a missing column and a NULL
    // value both leave source null.
    int index_source = cursor.getColumnIndex("source");
    if(index_source != -1 && !cursor.isNull(index_source)) {
      try {
        // valueOf requires an exact constant name; a stored string with no matching constant
        // throws IllegalArgumentException, which is caught below and also yields null.
        model.source = DataSource.Defaults.valueOf(cursor.getString(index_source));
      } catch (IllegalArgumentException e) {
        model.source = null;
      }
    } else {
      model.source = null;
    }
    // data uses the default fallback when its column is missing or NULL.
    model.data = cursor.getStringOrDefault("data");
  }

  @Override
  public final boolean exists(StreamSource model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(StreamSource.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(StreamSource model) {
    OperatorGroup clause = OperatorGroup.clause();
    // invertProperty gives the String side of the wrapper, so eq compares the column with the
    // enum's name rather than the enum object.
    clause.and(source.invertProperty().eq(model.source != null ? model.source.name() : null));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `StreamSource`(`source`,`data`) VALUES (?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // With source as the TEXT primary key, each non-null Defaults name can occupy at most one row.
    return "CREATE TABLE IF NOT EXISTS `StreamSource`(`source` TEXT, `data` TEXT, PRIMARY KEY(`source`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `StreamSource` WHERE `source`=?";
  }

  @Override
  public final String getTableName() {
    return "`StreamSource`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `StreamSource` SET `source`=?,`data`=? WHERE `source`=?";
  }
}
