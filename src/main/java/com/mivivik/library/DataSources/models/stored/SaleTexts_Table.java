/*
 * Maps SaleTexts objects to the SaleTexts table, whose id column is an AUTOINCREMENT primary key.
 * There are two insert forms: getInsertStatementQuery leaves id out so SQLite assigns it, and the
 * AutoIncrementModelSaver then writes the new id back through updateAutoIncrement;
 * getCompiledStatementQuery includes id and is filled by bindToStatement. Update, delete, exists
 * and getPrimaryConditionClause all find the row by id alone.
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

public final class SaleTexts_Table extends ModelAdapter<SaleTexts> {
  public static final Property<Long> id = new Property<>(SaleTexts.class, "id");

  public static final Property<String> textId = new Property<>(SaleTexts.class, "textId");

  public static final Property<String> number = new Property<>(SaleTexts.class, "number");

  public static final Property<String> saleId = new Property<>(SaleTexts.class, "saleId");

  public static final Property<String> text = new Property<>(SaleTexts.class, "text");

  /**
   * Order matches the columns of the compiled insert query.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,textId,number,saleId,text};

  public SaleTexts_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<SaleTexts> getModelClass() {
    return SaleTexts.class;
  }

  @Override
  public final String getTableName() {
    return "`SaleTexts`";
  }

  @Override
  public final SaleTexts newInstance() {
    return new SaleTexts();
  }

  @Override
  public final Number getAutoIncrementingId(SaleTexts model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // A bare name, unlike the backticked keys used in the bind methods.
    return "id";
  }

  @Override
  public final Property getProperty(String name) {
    switch (QueryBuilder.quoteIfNeeded(name)) {
      case "`id`": {
        return id;
      }
      case "`textId`": {
        return textId;
      }
      case "`number`": {
        return number;
      }
      case "`saleId`": {
        return saleId;
      }
      case "`text`": {
        return text;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(SaleTexts model, Number id) {
    // The generated key arrives as a Number and is narrowed to long.
    model.id = id.longValue();
  }

  @Override
  public final ModelSaver<SaleTexts> createSingleModelSaver() {
    // Uses the auto-increment saver so a newly inserted model receives the id SQLite generated.
    return new AutoIncrementModelSaver<SaleTexts>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, SaleTexts model) {
    // id is left out so SQLite assigns it; bindToContentValues below writes it too.
    values.put("`textId`", model.textId);
    values.put("`number`", model.number);
    values.put("`saleId`", model.saleId);
    values.put("`text`", model.text);
  }

  @Override
  public final void bindToContentValues(ContentValues values, SaleTexts model) {
    values.put("`id`", model.id);
    values.put("`textId`", model.textId);
    values.put("`number`", model.number);
    values.put("`saleId`", model.saleId);
    values.put("`text`", model.text);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, SaleTexts model, int start) {
    // With start 0 these fill placeholders 1 to 4 of the insert query without id; bindToStatement
    // passes 1 so they fill 2 to 5 after id.
    statement.bindStringOrNull(start + 1, model.textId);
    statement.bindStringOrNull(start + 2, model.number);
    statement.bindStringOrNull(start + 3, model.saleId);
    statement.bindStringOrNull(start + 4, model.text);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, SaleTexts model) {
    // Placeholder 1 is id in the compiled insert query, hence the start of 1 for the remaining
    // four columns.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, SaleTexts model) {
    // Placeholders 1 to 5 fill the SET list and 6 the WHERE; both id values come from the model,
    // so id is rewritten with the value it already has.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.textId);
    statement.bindStringOrNull(3, model.number);
    statement.bindStringOrNull(4, model.saleId);
    statement.bindStringOrNull(5, model.text);
    statement.bindLong(6, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, SaleTexts model) {
    statement.bindLong(1, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, SaleTexts model) {
    model.id = cursor.getLongOrDefault("id");
    model.textId = cursor.getStringOrDefault("textId");
    model.number = cursor.getStringOrDefault("number");
    model.saleId = cursor.getStringOrDefault("saleId");
    model.text = cursor.getStringOrDefault("text");
  }

  @Override
  public final boolean exists(SaleTexts model, DatabaseWrapper wrapper) {
    // An id of 0 or less returns false without a query, so a model that was never saved counts as
    // new; otherwise a row with that id must exist.
    return model.id > 0 && SQLite.selectCountOf()
    .from(SaleTexts.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(SaleTexts model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT keeps SQLite from reusing ids of deleted rows.
    return "CREATE TABLE IF NOT EXISTS `SaleTexts`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `textId` TEXT, `number` TEXT, `saleId` TEXT, `text` TEXT)";
  }

  @Override
  public final String getInsertStatementQuery() {
    // No id column, for the auto-increment path filled by bindToInsertStatement with start 0.
    return "INSERT INTO `SaleTexts`(`textId`,`number`,`saleId`,`text`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `SaleTexts`(`id`,`textId`,`number`,`saleId`,`text`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `SaleTexts` SET `id`=?,`textId`=?,`number`=?,`saleId`=?,`text`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `SaleTexts` WHERE `id`=?";
  }
}
