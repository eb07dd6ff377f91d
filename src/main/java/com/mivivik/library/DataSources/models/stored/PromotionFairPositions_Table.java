/*
 * DBFlow adapter for PromotionFairPositions rows, whose id is generated by SQLite. A new model has
 * id 0, so exists returns false without a query. Saves go through AutoIncrementModelSaver,
 * getInsertStatementQuery leaves id out, and updateAutoIncrement copies the generated key into the
 * model. The compiled insert binds id at position 1 and then reuses bindToInsertStatement shifted
 * by one, while updates and deletes find the row by id.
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

public final class PromotionFairPositions_Table extends ModelAdapter<PromotionFairPositions> {

  /**
   * Controls access to PromotionFairPositions's properties.
   */
  public static final Property<Integer> id = new Property<Integer>(PromotionFairPositions.class, "id");

  public static final Property<String> promotionId = new Property<String>(PromotionFairPositions.class, "promotionId");

  public static final Property<String> wareId = new Property<String>(PromotionFairPositions.class, "wareId");

  /**
   * The order id, promotionId, wareId matches the compiled insert and update SQL.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,promotionId,wareId};

  @Override
  public final Class<PromotionFairPositions> getModelClass() {
    return PromotionFairPositions.class;
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting first lets both wareId and `wareId` resolve. Any other name throws.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`promotionId`": {
        return promotionId;
      }
      case "`wareId`": {
        return wareId;
      }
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
  public final void bindToInsertStatement(DatabaseStatement statement, PromotionFairPositions model,
      int start) {
    // Only the two text columns are bound here, and id is left to SQLite. With start 0 this fills
    // placeholders 1 and 2 of the insert query. With start 1 from bindToStatement it fills 2 and
    // 3, after the id.
    statement.bindStringOrNull(start + 1, model.promotionId);
    statement.bindStringOrNull(start + 2, model.wareId);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, PromotionFairPositions model) {
    // id is not put here, so a plain insert lets the database assign it. bindToContentValues adds
    // id when it is needed.
    values.put("`promotionId`", model.promotionId);
    values.put("`wareId`", model.wareId);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, PromotionFairPositions model) {
    // id is bound at 1 for the SET list and again at 4 for the WHERE, so the row keeps its id and
    // only its two text columns change.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.promotionId);
    statement.bindStringOrNull(3, model.wareId);
    statement.bindLong(4, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      PromotionFairPositions model) {
    // Deletes by id only, so promotionId and wareId play no part.
    statement.bindLong(1, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, PromotionFairPositions model) {
    // A missing or NULL id falls back to 0, which exists treats as not stored.
    model.id = cursor.getIntOrDefault("id");
    model.promotionId = cursor.getStringOrDefault("promotionId");
    model.wareId = cursor.getStringOrDefault("wareId");
  }

  @Override
  public final boolean exists(PromotionFairPositions model, DatabaseWrapper wrapper) {
    // The id > 0 test short-circuits, so a model that was never inserted is reported as new
    // without touching the database.
    return model.id > 0 && SQLite.selectCountOf()
    .from(PromotionFairPositions.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(PromotionFairPositions model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `PromotionFairPositions`(`promotionId`,`wareId`) VALUES (?,?)";
  }

  @Override
  public final void updateAutoIncrement(PromotionFairPositions model, Number id) {
    // Narrows the generated key with intValue, so a key past Integer.MAX_VALUE does not fit the
    // int field.
    model.id = id.intValue();
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues,
      PromotionFairPositions model) {
    // Puts id first and then the two text columns from bindToInsertValues, giving all three
    // columns.
    contentValues.put("`id`", model.id);
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, PromotionFairPositions model) {
    // Binds id at 1 and passes start 1, so promotionId lands at 2 and wareId at 3, matching
    // getCompiledStatementQuery.
    int start = 0;
    statement.bindLong(start + 1, model.id);
    bindToInsertStatement(statement, model, start + 1);
  }

  @Override
  public final Number getAutoIncrementingId(PromotionFairPositions model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<PromotionFairPositions> createSingleModelSaver() {
    // Chooses the saver that handles a database-generated key.
    return new AutoIncrementModelSaver<PromotionFairPositions>();
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `PromotionFairPositions`(`id`,`promotionId`,`wareId`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows. Both text columns accept
    // NULL.
    return "CREATE TABLE IF NOT EXISTS `PromotionFairPositions`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `promotionId` TEXT, `wareId` TEXT)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `PromotionFairPositions` SET `id`=?,`promotionId`=?,`wareId`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `PromotionFairPositions` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`PromotionFairPositions`";
  }

  public PromotionFairPositions_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final PromotionFairPositions newInstance() {
    // Returns a model with id 0 for loadFromCursor to fill.
    return new PromotionFairPositions();
  }
}
