/*
 * Maps `BargainAvailability` objects to and from the SQLite table `BargainAvailability` through
 * DBFlow's model adapter. The table has an integer `id` primary key and an `available` flag that
 * is stored as an INTEGER. A Boolean converter is taken from the database holder in the
 * constructor. The binding and cursor methods use that converter directly, and query building
 * reaches it through the static `available` property. Every binder and query string uses the
 * column order `id`, `available`, and updates and deletes find rows by `id`.
 */
package com.mivivik.library.DataSources.models.rest.bargainZone;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.BooleanConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class BargainAvailability_Table extends ModelAdapter<BargainAvailability> {

  /**
   * Primary Key
   */
  public static final Property<Integer> id = new Property<>(BargainAvailability.class, "id");

  /**
   * A static field cannot reach the instance converter, so the getter looks up this adapter
   * through FlowManager when a query needs it. The cast assumes `modelClass` maps to this adapter,
   * which holds for `BargainAvailability`.
   */
  public static final TypeConvertedProperty<Integer, Boolean> available = new TypeConvertedProperty<Integer, Boolean>(BargainAvailability.class, "available",
      true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(
            Class<?> modelClass) {
          BargainAvailability_Table adapter = (BargainAvailability_Table)FlowManager.getInstanceAdapter(modelClass);
          return adapter.global_typeConverterBooleanConverter;
        }
      });

  /**
   * Set once in the constructor from the converter the holder registered for Boolean. The cast
   * throws if that converter is not a `BooleanConverter`.
   */
  private final BooleanConverter global_typeConverterBooleanConverter;

  /**
   * Keeps the same order as the columns in the creation and insert queries.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,available};

  public BargainAvailability_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    global_typeConverterBooleanConverter = (BooleanConverter)holder.getTypeConverterForClass(Boolean.class);
  }

  @Override
  public final Class<BargainAvailability> getModelClass() {
    return BargainAvailability.class;
  }

  @Override
  public final BargainAvailability newInstance() {
    return new BargainAvailability();
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // Inserting a model whose `id` already exists replaces that row instead of failing. This
    // matches the INSERT OR REPLACE in the compiled statement query.
    return ConflictAction.REPLACE;
  }

  @Override
  public final Property getProperty(String columnName) {
    // The name is quoted before matching, so "id" and "`id`" both resolve. Any other name throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName); switch (columnName) {
      case "`id`": {
        return id; }
      case "`available`": {
        return available; }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column"); }}
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(android.content.ContentValues values,
      com.mivivik.library.DataSources.models.rest.bargainZone.BargainAvailability model) {
    values.put("`id`", model.getId());
    // A null flag is stored as SQL NULL rather than being passed to the converter.
    values.put("`available`", model.getAvailable() != null ? global_typeConverterBooleanConverter.getDBValue(model.getAvailable()) : null);
  }

  @Override
  public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement,
      com.mivivik.library.DataSources.models.rest.bargainZone.BargainAvailability model, int start) {
    // `start` shifts the positions so the values can sit after other bound arguments: `id` goes to
    // start+1 and `available` to start+2.
    statement.bindLong(1 + start, model.getId());
    statement.bindNumberOrNull(2 + start, model.getAvailable() != null ? global_typeConverterBooleanConverter.getDBValue(model.getAvailable()) : null);
  }

  @Override
  public final void bindToUpdateStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement,
      com.mivivik.library.DataSources.models.rest.bargainZone.BargainAvailability model) {
    // Positions 1 and 2 fill the SET list and position 3 fills WHERE `id`=?. Both get the same id,
    // so an update rewrites the row with the model's current id and cannot move it to another key.
    statement.bindLong(1, model.getId());
    statement.bindNumberOrNull(2, model.getAvailable() != null ? global_typeConverterBooleanConverter.getDBValue(model.getAvailable()) : null);
    statement.bindLong(3, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement,
      com.mivivik.library.DataSources.models.rest.bargainZone.BargainAvailability model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(com.raizlabs.android.dbflow.structure.database.FlowCursor cursor,
      com.mivivik.library.DataSources.models.rest.bargainZone.BargainAvailability model) {
    // Falls back to the cursor's default int when the `id` column is absent or null.
    model.setId(cursor.getIntOrDefault("id"));
    // The index is -1 when the cursor's projection lacks the column. In that case, and when the
    // value is NULL, the flag is set to the converter's result for null rather than left
    // unchanged.
    int index_available = cursor.getColumnIndex("available");
    if(index_available != -1 && !cursor.isNull(index_available)) {
      model.setAvailable(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_available)));
    } else {
      model.setAvailable(global_typeConverterBooleanConverter.getModelValue(null));
    }
  }

  @Override
  public final boolean exists(com.mivivik.library.DataSources.models.rest.bargainZone.BargainAvailability model,
      com.raizlabs.android.dbflow.structure.database.DatabaseWrapper wrapper) {
    // True when at least one row matches the model's id, counted with the primary key clause
    // below.
    return SQLite.selectCountOf()
    .from(com.mivivik.library.DataSources.models.rest.bargainZone.BargainAvailability.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(
      com.mivivik.library.DataSources.models.rest.bargainZone.BargainAvailability model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `BargainAvailability`(`id`,`available`) VALUES (?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `BargainAvailability`(`id` INTEGER, `available` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `BargainAvailability` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`BargainAvailability`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `BargainAvailability` SET `id`=?,`available`=? WHERE `id`=?";
  }
}
