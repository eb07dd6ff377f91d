/*
 * Maps OfferCheck objects to the `OfferCheck` table, which has one TEXT key column, contractorId,
 * and two INTEGER columns, date and checkDate. The bind methods fill the placeholders of the
 * insert, update and delete SQL strings below, in the order of ALL_COLUMN_PROPERTIES.
 * loadFromCursor assigns the model's package-private fields straight from a cursor row.
 * getPrimaryConditionClause and exists find a row by contractorId alone.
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

public final class OfferCheck_Table extends ModelAdapter<OfferCheck> {
  public static final Property<String> contractorId = new Property<>(OfferCheck.class, "contractorId");

  public static final Property<Long> date = new Property<>(OfferCheck.class, "date");

  public static final Property<Long> checkDate = new Property<>(OfferCheck.class, "checkDate");

  /**
   * Column order here, in the insert query and in the bind indexes must match.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{contractorId, date, checkDate};

  public OfferCheck_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<OfferCheck> getModelClass() {
    return OfferCheck.class;
  }

  @Override
  public final OfferCheck newInstance() {
    return new OfferCheck();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets "date" and "`date`" both resolve to the date property; unknown names
    // throw.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`contractorId`": {
        return contractorId;
      }
      case "`date`": {
        return date;
      }
      case "`checkDate`": {
        return checkDate;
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
  public final void bindToInsertValues(ContentValues contentValues, OfferCheck model) {
    // contractorId may go in as null, while the two long fields always carry a number.
    contentValues.put("`contractorId`", model.contractorId );
    contentValues.put("`date`", model.date );
    contentValues.put("`checkDate`", model.checkDate );
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, OfferCheck model, int start) {
    // With start 0 the three fields fill placeholders 1, 2 and 3 of getCompiledStatementQuery, in
    // that order.
    statement.bindStringOrNull(1 + start, model.contractorId);
    statement.bindLong(2 + start, model.date);
    statement.bindLong(3 + start, model.checkDate);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, OfferCheck model) {
    statement.bindStringOrNull(1, model.contractorId);
    statement.bindLong(2, model.date);
    statement.bindLong(3, model.checkDate);
    // Index 4 is the WHERE `contractorId`=? placeholder, so the update finds the row by the same
    // contractor id it also writes back.
    statement.bindStringOrNull(4, model.contractorId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, OfferCheck model) {
    // Deletes by primary key only; date and checkDate play no part.
    statement.bindStringOrNull(1, model.contractorId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, OfferCheck model) {
    model.contractorId = cursor.getStringOrDefault("contractorId");
    // Long columns are read with getLongOrDefault, so a null value gives a long default rather
    // than failing.
    model.date = cursor.getLongOrDefault("date");
    model.checkDate = cursor.getLongOrDefault("checkDate");
  }

  @Override
  public final boolean exists(OfferCheck model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(OfferCheck.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(OfferCheck model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Matching on contractorId alone means two models with the same contractor id count as the
    // same row.
    clause.and(contractorId.eq(model.contractorId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `OfferCheck`(`contractorId`,`date`,`checkDate`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // The INTEGER columns hold the long values of date and checkDate, and PRIMARY KEY makes
    // contractorId the row key.
    return "CREATE TABLE IF NOT EXISTS `OfferCheck`(`contractorId` TEXT, `date` INTEGER, `checkDate` INTEGER, PRIMARY KEY(`contractorId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `OfferCheck` WHERE `contractorId`=?";
  }

  @Override
  public final String getTableName() {
    return "`OfferCheck`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `OfferCheck` SET `contractorId`=?,`date`=?,`checkDate`=? WHERE `contractorId`=?";
  }
}
