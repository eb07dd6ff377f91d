/*
 * Maps Bestseller to the SQLite table `Bestseller` for DBFlow. It declares one typed Property per
 * column for building queries, binds model fields into insert, update and delete statements, and
 * fills a model back from a cursor. Every binding method uses the same fourteen-column order as
 * ALL_COLUMN_PROPERTIES and the SQL strings at the end, so adding or moving a column means
 * changing all of them together. bestsellerId alone is the primary key, and wareName goes through
 * a NormalizedString converter on both the write and the read path.
 */
package com.mivivik.library.DataSources.models.stored;

import android.content.ContentValues;

import com.mivivik.library.DataSources.models.adapters.NormalizedString;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class Bestseller_Table extends ModelAdapter<Bestseller> {
  /**
   * Primary Key
   */
  public static final Property<String> bestsellerId = new Property<String>(Bestseller.class, "bestsellerId");

  public static final Property<String> wareId = new Property<String>(Bestseller.class, "wareId");

  public static final Property<Long> bestsellerDate = new Property<Long>(Bestseller.class, "bestsellerDate");

  public static final Property<Long> creationDate = new Property<Long>(Bestseller.class, "creationDate");

  public static final Property<Integer> occurrenceCount = new Property<Integer>(Bestseller.class, "occurrenceCount");

  public static final Property<Double> orderedCount = new Property<Double>(Bestseller.class, "orderedCount");

  public static final Property<String> syncUrl = new Property<String>(Bestseller.class, "syncUrl");

  public static final Property<Long> syncTime = new Property<Long>(Bestseller.class, "syncTime");

  public static final Property<String> pimCategory = new Property<String>(Bestseller.class, "pimCategory");

  public static final Property<String> pimCategory2 = new Property<String>(Bestseller.class, "pimCategory2");

  public static final Property<String> pimCategory3 = new Property<String>(Bestseller.class, "pimCategory3");

  /**
   * The getter fetches the registered adapter for the model class through FlowManager and casts it
   * to Bestseller_Table to reuse its converter instance, so values compared in queries are
   * converted the same way as values written by the bind methods.
   */
  public static final TypeConvertedProperty<String, String> wareName = new TypeConvertedProperty<String, String>(Bestseller.class, "wareName", true,
      new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((Bestseller_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterNormalizedString;
    }
  });

  public static final Property<String> image = new Property<String>(Bestseller.class, "image");

  public static final Property<String> contractorId = new Property<String>(Bestseller.class, "contractorId");

  /**
   * The order here matches the column order of getCreationQuery and getCompiledStatementQuery.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{bestsellerId,wareId,bestsellerDate,creationDate,occurrenceCount,orderedCount,syncUrl,syncTime,pimCategory,pimCategory2,pimCategory3,wareName,image,contractorId};

  /**
   * One converter instance per adapter, shared by the wareName property getter and every bind and
   * load method in this class.
   */
  private final NormalizedString typeConverterNormalizedString = new NormalizedString();

  public Bestseller_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Bestseller> getModelClass() {
    return Bestseller.class;
  }

  @Override
  public final Bestseller newInstance() {
    return new Bestseller();
  }

  @Override
  public final Property getProperty(String name) {
    // Names are wrapped in backticks when not already quoted, so both wareId and `wareId` resolve.
    // Any name outside these fourteen columns throws IllegalArgumentException rather than
    // returning null.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`bestsellerId`": {
        return bestsellerId;
      }
      case "`wareId`": {
        return wareId;
      }
      case "`bestsellerDate`": {
        return bestsellerDate;
      }
      case "`creationDate`": {
        return creationDate;
      }
      case "`occurrenceCount`": {
        return occurrenceCount;
      }
      case "`orderedCount`": {
        return orderedCount;
      }
      case "`syncUrl`": {
        return syncUrl;
      }
      case "`syncTime`": {
        return syncTime;
      }
      case "`pimCategory`": {
        return pimCategory;
      }
      case "`pimCategory2`": {
        return pimCategory2;
      }
      case "`pimCategory3`": {
        return pimCategory3;
      }
      case "`wareName`": {
        return wareName;
      }
      case "`image`": {
        return image;
      }
      case "`contractorId`": {
        return contractorId;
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
  public final void bindToInsertValues(ContentValues values, Bestseller model) {
    // ContentValues path: keys are the backtick-quoted column names, and a null field is stored as
    // SQL NULL.
    values.put("`bestsellerId`", model.bestsellerId);
    values.put("`wareId`", model.wareId);
    values.put("`bestsellerDate`", model.bestsellerDate);
    values.put("`creationDate`", model.creationDate);
    values.put("`occurrenceCount`", model.occurrenceCount);
    values.put("`orderedCount`", model.orderedCount);
    values.put("`syncUrl`", model.syncUrl);
    values.put("`syncTime`", model.syncTime);
    values.put("`pimCategory`", model.pimCategory);
    values.put("`pimCategory2`", model.pimCategory2);
    values.put("`pimCategory3`", model.pimCategory3);
    // The converter runs only for a non-null name, so a null wareName is written as NULL without
    // reaching it. The same guard appears in both statement binders.
    values.put("`wareName`", model.wareName != null ? typeConverterNormalizedString.getDBValue(model.wareName) : null);
    values.put("`image`", model.image);
    values.put("`contractorId`", model.contractorId);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Bestseller model, int start) {
    // Positions are 1-based and shifted by start. Position 1 + start holds bestsellerId and lines
    // up with the first ? of getCompiledStatementQuery, and so on through position 14 + start for
    // contractorId.
    statement.bindStringOrNull(1 + start, model.bestsellerId);
    statement.bindStringOrNull(2 + start, model.wareId);
    statement.bindLong(3 + start, model.bestsellerDate);
    statement.bindLong(4 + start, model.creationDate);
    // The int count is widened to long for its INTEGER column.
    statement.bindLong(5 + start, model.occurrenceCount);
    statement.bindDouble(6 + start, model.orderedCount);
    statement.bindStringOrNull(7 + start, model.syncUrl);
    statement.bindLong(8 + start, model.syncTime);
    statement.bindStringOrNull(9 + start, model.pimCategory);
    statement.bindStringOrNull(10 + start, model.pimCategory2);
    statement.bindStringOrNull(11 + start, model.pimCategory3);
    statement.bindStringOrNull(12 + start, model.wareName != null ? typeConverterNormalizedString.getDBValue(model.wareName) : null);
    statement.bindStringOrNull(13 + start, model.image);
    statement.bindStringOrNull(14 + start, model.contractorId);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Bestseller model) {
    // Positions 1 to 14 fill the SET list of getUpdateStatementQuery, and position 15 fills its
    // WHERE clause. Because the key is set to its own current value, an update cannot move a row
    // to a different bestsellerId.
    statement.bindStringOrNull(1, model.bestsellerId);
    statement.bindStringOrNull(2, model.wareId);
    statement.bindLong(3, model.bestsellerDate);
    statement.bindLong(4, model.creationDate);
    statement.bindLong(5, model.occurrenceCount);
    statement.bindDouble(6, model.orderedCount);
    statement.bindStringOrNull(7, model.syncUrl);
    statement.bindLong(8, model.syncTime);
    statement.bindStringOrNull(9, model.pimCategory);
    statement.bindStringOrNull(10, model.pimCategory2);
    statement.bindStringOrNull(11, model.pimCategory3);
    statement.bindStringOrNull(12, model.wareName != null ? typeConverterNormalizedString.getDBValue(model.wareName) : null);
    statement.bindStringOrNull(13, model.image);
    statement.bindStringOrNull(14, model.contractorId);
    statement.bindStringOrNull(15, model.bestsellerId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Bestseller model) {
    // Only the primary key is bound, matching the single ? in getDeleteStatementQuery.
    statement.bindStringOrNull(1, model.bestsellerId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Bestseller model) {
    // The OrDefault getters look columns up by name. When a column is absent from the projection
    // or NULL, strings become null and numbers become 0 instead of throwing.
    model.bestsellerId = cursor.getStringOrDefault("bestsellerId");
    model.wareId = cursor.getStringOrDefault("wareId");
    model.bestsellerDate = cursor.getLongOrDefault("bestsellerDate");
    model.creationDate = cursor.getLongOrDefault("creationDate");
    model.occurrenceCount = cursor.getIntOrDefault("occurrenceCount");
    model.orderedCount = cursor.getDoubleOrDefault("orderedCount");
    model.syncUrl = cursor.getStringOrDefault("syncUrl");
    model.syncTime = cursor.getLongOrDefault("syncTime");
    model.pimCategory = cursor.getStringOrDefault("pimCategory");
    model.pimCategory2 = cursor.getStringOrDefault("pimCategory2");
    model.pimCategory3 = cursor.getStringOrDefault("pimCategory3");
    // wareName is read by hand so that the converter runs. A present, non-null value is converted
    // from its stored string. An absent or NULL column passes null to the converter, and its
    // result is assigned as it is.
    int index_wareName = cursor.getColumnIndex("wareName");
    if (index_wareName != -1 && !cursor.isNull(index_wareName)) {
      model.wareName = typeConverterNormalizedString.getModelValue(cursor.getString(index_wareName));
    } else {
      model.wareName = typeConverterNormalizedString.getModelValue(null);
    }
    model.image = cursor.getStringOrDefault("image");
    model.contractorId = cursor.getStringOrDefault("contractorId");
  }

  @Override
  public final boolean exists(Bestseller model, DatabaseWrapper wrapper) {
    // Counts rows matching the model's primary key; at least one match means the row exists.
    return SQLite.selectCountOf()
    .from(Bestseller.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Bestseller model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only bestsellerId takes part because it is the whole primary key; exists, update and delete
    // all match on it.
    clause.and(bestsellerId.eq(model.bestsellerId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Bestseller`(`bestsellerId`,`wareId`,`bestsellerDate`,`creationDate`,`occurrenceCount`,`orderedCount`,`syncUrl`,`syncTime`,`pimCategory`,`pimCategory2`,`pimCategory3`,`wareName`,`image`,`contractorId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes repeated creation a no-op. Inserting a second row with an existing
    // bestsellerId conflicts with the PRIMARY KEY.
    return "CREATE TABLE IF NOT EXISTS `Bestseller`(`bestsellerId` TEXT, `wareId` TEXT, `bestsellerDate` INTEGER, `creationDate` INTEGER, `occurrenceCount` INTEGER, `orderedCount` REAL, `syncUrl` TEXT, `syncTime` INTEGER, `pimCategory` TEXT, `pimCategory2` TEXT, `pimCategory3` TEXT, `wareName` TEXT, `image` TEXT, `contractorId` TEXT, PRIMARY KEY(`bestsellerId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Bestseller` WHERE `bestsellerId`=?";
  }

  @Override
  public final String getTableName() {
    return "`Bestseller`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Bestseller` SET `bestsellerId`=?,`wareId`=?,`bestsellerDate`=?,`creationDate`=?,`occurrenceCount`=?,`orderedCount`=?,`syncUrl`=?,`syncTime`=?,`pimCategory`=?,`pimCategory2`=?,`pimCategory3`=?,`wareName`=?,`image`=?,`contractorId`=? WHERE `bestsellerId`=?";
  }
}
