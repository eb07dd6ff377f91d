/*
 * Stores ComplaintCount values as rows of an autoincrement id and an integer count in the
 * `ComplaintCount` table. A first insert binds only count and lets SQLite pick id, after which
 * updateAutoIncrement copies the new key onto the model. Later updates, deletes and existence
 * checks address the row by that id, and exists skips the query entirely when id is 0 or negative.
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
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class ComplaintCount_Table extends ModelAdapter<ComplaintCount> {

  public static final Property<Long> id = new Property<Long>(ComplaintCount.class, "id");

  public static final Property<Integer> count = new Property<Integer>(ComplaintCount.class, "count");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, count};

  public ComplaintCount_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ComplaintCount> getModelClass() {
    return ComplaintCount.class;
  }

  @Override
  public final ComplaintCount newInstance() {
    return new ComplaintCount();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Marks id as the key the database fills in, which the AutoIncrementModelSaver from
    // createSingleModelSaver relies on.
    return "id";
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Property getProperty(String name) {
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`count`": {
        return count;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void updateAutoIncrement(ComplaintCount model, Number id) {
    // Called with the key produced by the insert; longValue() converts any Number subtype to the
    // long the model holds.
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(ComplaintCount model) {
    return model.getId();
  }

  @Override
  public final ModelSaver<ComplaintCount> createSingleModelSaver() {
    return new AutoIncrementModelSaver<ComplaintCount>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ComplaintCount model) {
    // id is absent because a plain insert lets SQLite choose it; a null count stores a null value.
    values.put("`count`", model.getCount());
  }

  @Override
  public final void bindToContentValues(ContentValues values, ComplaintCount model) {
    // Builds the full row by putting id first and then delegating to bindToInsertValues for count.
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ComplaintCount model,
      int start) {
    // bindNumberOrNull writes SQL NULL when getCount returns null; with start 0 this is the only ?
    // of getInsertStatementQuery.
    statement.bindNumberOrNull(1 + start, model.getCount());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, ComplaintCount model) {
    // id fills the first placeholder and the offset of 1 puts count in the second, matching the
    // (`id`,`count`) order of getCompiledStatementQuery.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ComplaintCount model) {
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
    // The third placeholder is WHERE `id`=?; binding it from the same getter as the SET value
    // keeps the row's key unchanged.
    statement.bindLong(3, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ComplaintCount model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ComplaintCount model) {
    model.setId(cursor.getLongOrDefault("id"));
    // A NULL count column reads back as null rather than 0 because of the null default.
    model.setCount(cursor.getIntOrDefault("count", null));
  }

  @Override
  public final boolean exists(ComplaintCount model, DatabaseWrapper wrapper) {
    // The id > 0 test short-circuits, so a model without a positive id counts as absent and no
    // query is made.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(ComplaintCount.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ComplaintCount model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `ComplaintCount`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `count` INTEGER)";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Omits id so SQLite generates it; with AUTOINCREMENT those ids rise and are not reused after
    // deletes.
    return "INSERT OR REPLACE INTO `ComplaintCount`(`count`) VALUES (?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Includes id, so saving a model with an id that is already stored replaces that row through
    // OR REPLACE.
    return "INSERT OR REPLACE INTO `ComplaintCount`(`id`,`count`) VALUES (?,?)";
  }

  @Override
  public final String getTableName() {
    return "`ComplaintCount`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `ComplaintCount` SET `id`=?,`count`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ComplaintCount` WHERE `id`=?";
  }
}
