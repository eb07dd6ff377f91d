/*
 * Maps IdxEntry objects to and from the `IdxEntry` SQLite table for DBFlow. Static Property fields
 * name the four columns for queries. The bind methods write model fields into statements or
 * ContentValues in a fixed column order that matches the SQL strings, and loadFromCursor reads
 * them back. idxValue is the sole primary key, so update, delete, exists and
 * getPrimaryConditionClause all match on it, and two entries with the same idxValue cannot be
 * stored side by side.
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

public final class IdxEntry_Table extends ModelAdapter<IdxEntry> {
  /**
   * Primary Key
   */
  public static final Property<String> idxValue = new Property<String>(IdxEntry.class, "idxValue");

  public static final Property<Long> assortmentType = new Property<Long>(IdxEntry.class, "assortmentType");

  public static final Property<String> assortmentDepartment = new Property<String>(IdxEntry.class, "assortmentDepartment");

  public static final Property<String> contractorId = new Property<String>(IdxEntry.class, "contractorId");

  /**
   * The order here (idxValue, assortmentType, assortmentDepartment, contractorId) differs from the
   * field order in IdxEntry but matches every SQL string and bind method below.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {idxValue,assortmentType,assortmentDepartment,contractorId};

  public IdxEntry_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<IdxEntry> getModelClass() {
    return IdxEntry.class;
  }

  @Override
  public final IdxEntry newInstance() {
    return new IdxEntry();
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting first lets both "idxValue" and "`idxValue`" match; unknown names throw.
    name = QueryBuilder.quoteIfNeeded(name);
    switch (name) {
      case "`idxValue`": {
        return idxValue;
      }
      case "`assortmentType`": {
        return assortmentType;
      }
      case "`assortmentDepartment`": {
        return assortmentDepartment;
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
  public final void bindToInsertValues(ContentValues values, IdxEntry model) {
    // Keys carry backticks to match the quoted column names; assortmentType is boxed as a Long.
    values.put("`idxValue`", model.idxValue);
    values.put("`assortmentType`", model.assortmentType);
    values.put("`assortmentDepartment`", model.assortmentDepartment);
    values.put("`contractorId`", model.contractorId);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, IdxEntry model, int start) {
    // With start 0 the values fill placeholders 1 to 4; with start 2 they land at 3 to 6, always
    // in the insert query's column order.
    statement.bindStringOrNull(1 + start, model.idxValue);
    statement.bindLong(2 + start, model.assortmentType);
    statement.bindStringOrNull(3 + start, model.assortmentDepartment);
    statement.bindStringOrNull(4 + start, model.contractorId);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, IdxEntry model) {
    // Indexes 1 to 4 fill the SET list; index 5 fills the WHERE key.
    statement.bindStringOrNull(1, model.idxValue);
    statement.bindLong(2, model.assortmentType);
    statement.bindStringOrNull(3, model.assortmentDepartment);
    statement.bindStringOrNull(4, model.contractorId);
    // The WHERE uses the model's current idxValue, so only a row already stored under that value
    // is updated.
    statement.bindStringOrNull(5, model.idxValue);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, IdxEntry model) {
    statement.bindStringOrNull(1, model.idxValue);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, IdxEntry model) {
    // NULL or absent columns load as null for text and 0 for assortmentType.
    model.idxValue = cursor.getStringOrDefault("idxValue");
    model.assortmentType = cursor.getLongOrDefault("assortmentType");
    model.assortmentDepartment = cursor.getStringOrDefault("assortmentDepartment");
    model.contractorId = cursor.getStringOrDefault("contractorId");
  }

  @Override
  public final boolean exists(IdxEntry model, DatabaseWrapper wrapper) {
    // Counts rows matching the idxValue clause to tell whether this entry is already stored.
    return SQLite.selectCountOf()
    .from(IdxEntry.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(IdxEntry model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(idxValue.eq(model.idxValue));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `IdxEntry`(`idxValue`,`assortmentType`,`assortmentDepartment`,`contractorId`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // assortmentType is stored as INTEGER to hold the long field; IF NOT EXISTS makes repeated
    // creation harmless.
    return "CREATE TABLE IF NOT EXISTS `IdxEntry`(`idxValue` TEXT, `assortmentType` INTEGER, `assortmentDepartment` TEXT, `contractorId` TEXT, PRIMARY KEY(`idxValue`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `IdxEntry` WHERE `idxValue`=?";
  }

  @Override
  public final String getTableName() {
    return "`IdxEntry`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Placeholder order matches bindToUpdateStatement: four SET values, then the WHERE key.
    return "UPDATE `IdxEntry` SET `idxValue`=?,`assortmentType`=?,`assortmentDepartment`=?,`contractorId`=? WHERE `idxValue`=?";
  }
}
