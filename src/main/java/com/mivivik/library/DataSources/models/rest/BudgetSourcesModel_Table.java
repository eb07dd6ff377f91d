/*
 * Persists BudgetSourcesModel as a row of an autoincrement id plus one json text column in
 * `BudgetSourcesModel`. Inserts leave id out so SQLite assigns it, and updateAutoIncrement then
 * writes the new key back onto the model; the other statements bind id explicitly. Updates,
 * deletes and the existence check all find the row by id, and exists treats an id of 0 or below as
 * absent without querying.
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

public final class BudgetSourcesModel_Table extends ModelAdapter<BudgetSourcesModel> {

  public static final Property<Long> id = new Property<Long>(BudgetSourcesModel.class, "id");

  public static final Property<String> json = new Property<String>(BudgetSourcesModel.class, "json");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, json};

  public BudgetSourcesModel_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<BudgetSourcesModel> getModelClass() {
    return BudgetSourcesModel.class;
  }

  @Override
  public final BudgetSourcesModel newInstance() {
    return new BudgetSourcesModel();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Names the column that the AutoIncrementModelSaver from createSingleModelSaver treats as
    // assigned by the database.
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
      case "`json`": {
        return json;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void updateAutoIncrement(BudgetSourcesModel model, Number id) {
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(BudgetSourcesModel model) {
    return model.getId();
  }

  @Override
  public final ModelSaver<BudgetSourcesModel> createSingleModelSaver() {
    // Works together with getInsertStatementQuery, which omits id, and updateAutoIncrement, which
    // stores the key the insert returns.
    return new AutoIncrementModelSaver<BudgetSourcesModel>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, BudgetSourcesModel model) {
    // Only json is put here because a plain insert lets SQLite choose id; bindToContentValues adds
    // id first when the whole row is needed.
    values.put("`json`", model.getJson());
  }

  @Override
  public final void bindToContentValues(ContentValues values, BudgetSourcesModel model) {
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, BudgetSourcesModel model, int start) {
    // With start 0, json fills the single placeholder of getInsertStatementQuery; with start 1, as
    // bindToStatement and bindToUpdateStatement pass, it lands in the second slot after id.
    statement.bindStringOrNull(1 + start, model.getJson());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, BudgetSourcesModel model) {
    // id takes the first placeholder and the offset of 1 moves json to the second, matching the
    // (`id`,`json`) order of getCompiledStatementQuery.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, BudgetSourcesModel model) {
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
    // The third placeholder is the WHERE key; it comes from the same getter as the SET value, so
    // the row keeps its id.
    statement.bindLong(3, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, BudgetSourcesModel model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, BudgetSourcesModel model) {
    model.setId(cursor.getLongOrDefault("id"));
    model.setJson(cursor.getStringOrDefault("json"));
  }

  @Override
  public final boolean exists(BudgetSourcesModel model, DatabaseWrapper wrapper) {
    // The id > 0 test short-circuits, so a model whose id is 0 or negative is reported as absent
    // with no database query.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(BudgetSourcesModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(BudgetSourcesModel model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT makes SQLite issue ids that rise and are not reused after rows are deleted.
    return "CREATE TABLE IF NOT EXISTS `BudgetSourcesModel`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `json` TEXT)";
  }

  @Override
  public final String getInsertStatementQuery() {
    // id is left out so SQLite assigns a new key; getCompiledStatementQuery below includes id, so
    // saving with an existing id replaces that row.
    return "INSERT OR REPLACE INTO `BudgetSourcesModel`(`json`) VALUES (?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `BudgetSourcesModel`(`id`,`json`) VALUES (?,?)";
  }

  @Override
  public final String getTableName() {
    return "`BudgetSourcesModel`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `BudgetSourcesModel` SET `id`=?,`json`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `BudgetSourcesModel` WHERE `id`=?";
  }
}
