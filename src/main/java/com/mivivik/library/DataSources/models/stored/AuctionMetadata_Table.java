/*
 * Maps AuctionMetadata onto the AuctionMetadata SQLite table for DBFlow. The static Property
 * objects name columns for queries such as the one in AuctionMetadata.get. The overrides bind
 * model fields into insert, update and delete statements and read them back from cursors. The
 * primary key is the pair auctionId and contractorId, declared in the creation SQL and rebuilt by
 * getPrimaryConditionClause, on which exists relies. The boolean column is stored as INTEGER 1 or
 * 0.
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

// region DBFlow generated code
public final class AuctionMetadata_Table extends ModelAdapter<AuctionMetadata> {

  /**
   * Primary Key:
   */
  public static final Property<Integer> auctionId =
      new Property<>(AuctionMetadata.class, "auctionId"); 

  /**
   * Primary Key:
   */
  public static final Property<String> contractorId =
      new Property<>(AuctionMetadata.class, "contractorId"); 

  public static final Property<Boolean> termsNotificationShown =
      new Property<>(AuctionMetadata.class, "termsNotificationShown"); 

  /**
   * The order auctionId, contractorId, termsNotificationShown matches the column order of the
   * insert SQL and the bind positions 1 to 3.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES =
      new IProperty[]{auctionId,contractorId,termsNotificationShown};

  public AuctionMetadata_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<AuctionMetadata> getModelClass() {
    return AuctionMetadata.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final AuctionMetadata newInstance() {
    return new AuctionMetadata();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets a bare name and a backticked name reach the same case, so "auctionId" and
    // "`auctionId`" both return auctionId. Any other name throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`auctionId`": {
        return auctionId;
      }
      case "`contractorId`": {
        return contractorId;
      }
      case "`termsNotificationShown`": {
        return termsNotificationShown;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getTableName() {
    return "`AuctionMetadata`";
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, AuctionMetadata model) {
    contentValues.put("`auctionId`", model.auctionId );
    contentValues.put("`contractorId`", model.contractorId);
    // The column is INTEGER, so true is stored as 1 and false as 0.
    contentValues.put("`termsNotificationShown`", model.termsNotificationShown ? 1 : 0);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement, AuctionMetadata model,
       int start) {
    // start shifts every placeholder. With start 0 the three values fill the three ? of
    // getCompiledStatementQuery in column order.
    databaseStatement.bindLong(1 + start, model.auctionId);
    databaseStatement.bindStringOrNull(2 + start, model.contractorId);
    databaseStatement.bindLong(3 + start, model.termsNotificationShown ? 1L : 0L);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement,
      AuctionMetadata model) {
    // Positions 1 to 3 fill the SET list and positions 4 and 5 the WHERE key. All of them come
    // from the same model, so the WHERE matches the row whose key equals the model's current
    // auctionId and contractorId.
    databaseStatement.bindLong(1, model.auctionId);
    databaseStatement.bindStringOrNull(2, model.contractorId);
    databaseStatement.bindLong(3, model.termsNotificationShown ? 1L : 0L);
    databaseStatement.bindLong(4, model.auctionId);
    databaseStatement.bindStringOrNull(5, model.contractorId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement,
                                          AuctionMetadata model) {
    // Only the two key parts are bound, matching the two ? in getDeleteStatementQuery.
    databaseStatement.bindLong(1, model.auctionId);
    databaseStatement.bindStringOrNull(2, model.contractorId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, AuctionMetadata model) {
    // These cursor reads fall back to a default when the column is absent from the cursor or holds
    // null.
    model.auctionId = cursor.getIntOrDefault("auctionId");
    model.contractorId = cursor.getStringOrDefault("contractorId");
    int index_termsNotificationShown = cursor.getColumnIndex("termsNotificationShown");
    // An index of -1 means the cursor has no such column. That case and a null value are both read
    // as false, the same state a fresh row starts in.
    if (index_termsNotificationShown != -1 && !cursor.isNull(index_termsNotificationShown)) {
      model.termsNotificationShown = cursor.getBoolean(index_termsNotificationShown);
    } else {
      model.termsNotificationShown = false;
    }
  }

  @Override
  public final boolean exists(AuctionMetadata model, DatabaseWrapper wrapper) {
    // Counts rows matching the composite key and reports whether any exist. A row with the same
    // auctionId but a different contractorId does not count.
    return SQLite.selectCountOf()
    .from(AuctionMetadata.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(AuctionMetadata model) {
    // Both key parts are ANDed. For example, auctionId 7 and contractorId "A1" give auctionId = 7
    // AND contractorId = "A1".
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(auctionId.eq(model.auctionId));
    clause.and(contractorId.eq(model.contractorId));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // The composite primary key allows the same auctionId once per contractorId. IF NOT EXISTS
    // makes repeated creation a no-op.
    return "CREATE TABLE IF NOT EXISTS `AuctionMetadata`(`auctionId` INTEGER, `contractorId` TEXT, `termsNotificationShown` INTEGER, PRIMARY KEY(`auctionId`, `contractorId`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `AuctionMetadata`(`auctionId`,`contractorId`,`termsNotificationShown`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `AuctionMetadata` SET `auctionId`=?,`contractorId`=?,`termsNotificationShown`=? WHERE `auctionId`=? AND `contractorId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `AuctionMetadata` WHERE `auctionId`=? AND `contractorId`=?";
  }
}
// endregion
