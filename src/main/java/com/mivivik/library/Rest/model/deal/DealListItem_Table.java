/*
 * Maps DealListItem objects to and from the SQLite table `DealListItem` through DBFlow's
 * ModelAdapter. The static Property fields name each column for query building. The bind methods
 * copy model values into ContentValues or prepared statements, in the placeholder order fixed by
 * the SQL strings returned at the bottom, and loadFromCursor reads rows back into a model.
 * promotionId is the sole primary key and drives getPrimaryConditionClause, exists, update and
 * delete. The Boolean fresh field is stored as an integer through a BooleanConverter that the
 * constructor fetches from the DatabaseHolder.
 */
package com.mivivik.library.Rest.model.deal;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.BooleanConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class DealListItem_Table extends ModelAdapter<DealListItem> {
  /**
   * Contains all the columns for this table.
   */
  public static final Property<String> promotionId = new Property<String>(DealListItem.class, "promotionId");

  public static final Property<Long> declatationDate = new Property<Long>(DealListItem.class, "declatationDate");

  public static final Property<Long> dateTo = new Property<Long>(DealListItem.class, "dateTo");

  public static final Property<Long> dateFrom = new Property<Long>(DealListItem.class, "dateFrom");

  public static final Property<Long> readDate = new Property<Long>(DealListItem.class, "readDate");

  public static final Property<String> edition = new Property<String>(DealListItem.class, "edition");

  /**
   * fresh is stored as Integer but exposed as Boolean. The getter runs in a static context, so it
   * reaches the per-instance booleanConverter by casting the adapter FlowManager returns for the
   * model class to this type. This works only once FlowManager holds an adapter of this class for
   * DealListItem.
   */
  public static final com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty<Integer, Boolean> fresh = new com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty<Integer, Boolean>(DealListItem.class, "fresh", true,
    new com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public com.raizlabs.android.dbflow.converter.TypeConverter getTypeConverter(
          Class<?> modelClass) {
        return ((DealListItem_Table) FlowManager.getInstanceAdapter(modelClass)).booleanConverter;
      }
    });

  public static final Property<String> name = new Property<String>(DealListItem.class, "name");

  public static final Property<String> description = new Property<String>(DealListItem.class, "description");

  public static final Property<String> king = new Property<String>(DealListItem.class, "king");

  public static final Property<String> status = new Property<String>(DealListItem.class, "status");

  public static final Property<String> statusName = new Property<String>(DealListItem.class, "statusName");

  public static final Property<String> type = new Property<String>(DealListItem.class, "type");

  public static final Property<String> user = new Property<String>(DealListItem.class, "user");

  public static final Property<Integer> userId = new Property<Integer>(DealListItem.class, "userId");

  public static final Property<Long> validTo = new Property<Long>(DealListItem.class, "validTo");

  public static final Property<Long> validFrom = new Property<Long>(DealListItem.class, "validFrom");

  public static final Property<Integer> packetType = new Property<Integer>(DealListItem.class, "packetType");

  /**
   * The order here matches the column order of the creation, insert and update queries.
   */
  public final static IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{promotionId, declatationDate, dateTo, dateFrom, readDate, edition, fresh, name, description, king, status, statusName, type, user, userId, validTo, validFrom, packetType};

  /**
   * Set once in the constructor. It is shared by every bind method, by loadFromCursor and, through
   * the static fresh property, by query building.
   */
  private final BooleanConverter booleanConverter;

  public DealListItem_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast means the converter the holder registers for Boolean must be a BooleanConverter, or
    // construction fails with a ClassCastException.
    booleanConverter = (BooleanConverter) holder.getTypeConverterForClass(Boolean.class);
  }

  @Override
  public final Class<DealListItem> getModelClass() {
    return DealListItem.class;
  }

  @Override
  public final DealListItem newInstance() {
    return new DealListItem();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets callers pass either name or `name`; both end up as "`name`" and hit the
    // same case.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`promotionId`": {
        return promotionId;
      }
      case "`declatationDate`": {
        return declatationDate;
      }
      case "`dateTo`": {
        return dateTo;
      }
      case "`dateFrom`": {
        return dateFrom;
      }
      case "`readDate`": {
        return readDate;
      }
      case "`edition`": {
        return edition;
      }
      case "`fresh`": {
        return fresh;
      }
      case "`name`": {
        return name;
      }
      case "`description`": {
        return description;
      }
      case "`king`": {
        return king;
      }
      case "`status`": {
        return status;
      }
      case "`statusName`": {
        return statusName;
      }
      case "`type`": {
        return type;
      }
      case "`user`": {
        return user;
      }
      case "`userId`": {
        return userId;
      }
      case "`validTo`": {
        return validTo;
      }
      case "`validFrom`": {
        return validFrom;
      }
      case "`packetType`": {
        return packetType;
      }
      // Any unknown name, such as a column of another table, fails here rather than returning
      // null.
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
  public final void bindToInsertValues(ContentValues values, DealListItem model) {
    // A null promotionId is written as the empty string, never null. The statement binders apply
    // the same rule, so two models with null ids both map to the key "" and address the same row.
    values.put("`promotionId`", (model.getPromotionId() != null ? model.getPromotionId() : ""));
    values.put("`declatationDate`", model.getDeclatationDate());
    values.put("`dateTo`", model.getDateTo());
    values.put("`dateFrom`", model.getDateFrom());
    values.put("`readDate`", model.getReadDate());
    values.put("`edition`", model.getEdition());
    // A null fresh stays null in the column; a non-null value is turned into its integer form by
    // booleanConverter.
    values.put("`fresh`", model.getFresh() != null ? booleanConverter.getDBValue(model.getFresh()) : null);
    values.put("`name`", model.getName());
    values.put("`description`", model.getDescription());
    values.put("`king`", model.getKing());
    values.put("`status`", model.getStatus());
    values.put("`statusName`", model.getStatusName());
    values.put("`type`", model.getType());
    values.put("`user`", model.getUser());
    values.put("`userId`", model.getUserId());
    values.put("`validTo`", model.getValidTo());
    values.put("`validFrom`", model.getValidFrom());
    values.put("`packetType`", model.getPacketType());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, DealListItem model, int start) {
    // Indexes are offset by start so the 18 values can follow earlier placeholders in a larger
    // statement. With start 0, promotionId binds to 1 and packetType to 18, matching the column
    // list in getCompiledStatementQuery.
    if (model.getPromotionId() != null) {
      sqLiteStatement.bindString(1 + start, model.getPromotionId());
    } else {
      sqLiteStatement.bindString(1 + start, "");
    }
    // bindNumberOrNull keeps missing boxed numbers as SQL NULL instead of zero.
    sqLiteStatement.bindNumberOrNull(2 + start, model.getDeclatationDate());
    sqLiteStatement.bindNumberOrNull(3 + start, model.getDateTo());
    sqLiteStatement.bindNumberOrNull(4 + start, model.getDateFrom());
    sqLiteStatement.bindNumberOrNull(5 + start, model.getReadDate());
    sqLiteStatement.bindStringOrNull(6 + start, model.getEdition());
    sqLiteStatement.bindNumberOrNull(7 + start, model.getFresh() != null ? booleanConverter.getDBValue(model.getFresh()) : null);
    sqLiteStatement.bindStringOrNull(8 + start, model.getName());
    sqLiteStatement.bindStringOrNull(9 + start, model.getDescription());
    sqLiteStatement.bindStringOrNull(10 + start, model.getKing());
    sqLiteStatement.bindStringOrNull(11 + start, model.getStatus());
    sqLiteStatement.bindStringOrNull(12 + start, model.getStatusName());
    sqLiteStatement.bindStringOrNull(13 + start, model.getType());
    sqLiteStatement.bindStringOrNull(14 + start, model.getUser());
    sqLiteStatement.bindNumberOrNull(15 + start, model.getUserId());
    sqLiteStatement.bindNumberOrNull(16 + start, model.getValidTo());
    sqLiteStatement.bindNumberOrNull(17 + start, model.getValidFrom());
    sqLiteStatement.bindNumberOrNull(18 + start, model.getPacketType());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, DealListItem model) {
    // The first 18 bindings fill the SET list of getUpdateStatementQuery in table column order,
    // without any offset.
    if (model.getPromotionId() != null) {
      sqLiteStatement.bindString(1, model.getPromotionId());
    } else {
      sqLiteStatement.bindString(1, "");
    }
    sqLiteStatement.bindNumberOrNull(2, model.getDeclatationDate());
    sqLiteStatement.bindNumberOrNull(3, model.getDateTo());
    sqLiteStatement.bindNumberOrNull(4, model.getDateFrom());
    sqLiteStatement.bindNumberOrNull(5, model.getReadDate());
    sqLiteStatement.bindStringOrNull(6, model.getEdition());
    sqLiteStatement.bindNumberOrNull(7, model.getFresh() != null ? booleanConverter.getDBValue(model.getFresh()) : null);
    sqLiteStatement.bindStringOrNull(8, model.getName());
    sqLiteStatement.bindStringOrNull(9, model.getDescription());
    sqLiteStatement.bindStringOrNull(10, model.getKing());
    sqLiteStatement.bindStringOrNull(11, model.getStatus());
    sqLiteStatement.bindStringOrNull(12, model.getStatusName());
    sqLiteStatement.bindStringOrNull(13, model.getType());
    sqLiteStatement.bindStringOrNull(14, model.getUser());
    sqLiteStatement.bindNumberOrNull(15, model.getUserId());
    sqLiteStatement.bindNumberOrNull(16, model.getValidTo());
    sqLiteStatement.bindNumberOrNull(17, model.getValidFrom());
    sqLiteStatement.bindNumberOrNull(18, model.getPacketType());
    // Placeholder 19 is the WHERE promotionId=? condition. It uses the model's current id with the
    // same null-to-empty rule, so the update targets the row whose key equals that id.
    if (model.getPromotionId() != null) {
      sqLiteStatement.bindString(19, model.getPromotionId());
    } else {
      sqLiteStatement.bindString(19, "");
    }
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, DealListItem model) {
    // Fills the single placeholder of getDeleteStatementQuery, again mapping a null id to "".
    if (model.getPromotionId() != null) {
      sqLiteStatement.bindString(1, model.getPromotionId());
    } else {
      sqLiteStatement.bindString(1, "");
    }
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, DealListItem model) {
    // A missing or NULL promotionId column reads back as "", mirroring how the binders store a
    // null id.
    model.setPromotionId(cursor.getStringOrDefault("promotionId", ""));
    // Numeric columns default to null, so absent values stay null in the boxed Long and Integer
    // fields rather than becoming 0.
    model.setDeclatationDate(cursor.getLongOrDefault("declatationDate", null));
    model.setDateTo(cursor.getLongOrDefault("dateTo", null));
    model.setDateFrom(cursor.getLongOrDefault("dateFrom", null));
    model.setReadDate(cursor.getLongOrDefault("readDate", null));
    model.setEdition(cursor.getStringOrDefault("edition"));
    // fresh is read by hand because it must pass through the converter. getColumnIndex returns -1
    // when the cursor lacks the column.
    int index_fresh= cursor.getColumnIndex("fresh");
    if(index_fresh!=-1&&!cursor.isNull(index_fresh)) {model.setFresh(booleanConverter.getModelValue(cursor.getInt(index_fresh)));} else {
      // When the column is absent or NULL, the converter is still called, with null, instead of
      // the field being set to null directly.
      model.setFresh(booleanConverter.getModelValue(null));}
    // The one-argument form uses the cursor's own default, not the empty string used for
    // promotionId.
    model.setName(cursor.getStringOrDefault("name"));
    model.setDescription(cursor.getStringOrDefault("description"));
    model.setKing(cursor.getStringOrDefault("king"));
    model.setStatus(cursor.getStringOrDefault("status"));
    model.setStatusName(cursor.getStringOrDefault("statusName"));
    model.setType(cursor.getStringOrDefault("type"));
    model.setUser(cursor.getStringOrDefault("user"));
    model.setUserId(cursor.getIntOrDefault("userId", null));
    model.setValidTo(cursor.getLongOrDefault("validTo", null));
    model.setValidFrom(cursor.getLongOrDefault("validFrom", null));
    model.setPacketType(cursor.getIntOrDefault("packetType", null));
  }

  @Override
  public final boolean exists(DealListItem model, DatabaseWrapper wrapper) {
    // Counts rows matching the primary-key clause, so a row counts as existing when its
    // promotionId equals the model's.
    return SQLite.selectCountOf()
    .from(DealListItem.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(DealListItem model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Used by exists and as the key condition for this model. It compares against the model's raw
    // id value.
    clause.and(promotionId.eq(model.getPromotionId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Eighteen placeholders in table column order. bindToInsertStatement and bindToInsertValues
    // must keep this order, and any new column must be added to both the query and the binders.
    return "INSERT INTO `DealListItem`(`promotionId`,`declatationDate`,`dateTo`,`dateFrom`,`readDate`,`edition`,`fresh`,`name`,`description`,`king`,`status`,`statusName`,`type`,`user`,`userId`,`validTo`,`validFrom`,`packetType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Only promotionId forms the primary key. Date fields are stored as INTEGER holding Long
    // values, and fresh as INTEGER holding the converter's output. IF NOT EXISTS makes repeated
    // calls harmless.
    return "CREATE TABLE IF NOT EXISTS `DealListItem`(`promotionId` TEXT, `declatationDate` INTEGER, `dateTo` INTEGER, `dateFrom` INTEGER, `readDate` INTEGER, `edition` TEXT, `fresh` INTEGER, `name` TEXT, `description` TEXT, `king` TEXT, `status` TEXT, `statusName` TEXT, `type` TEXT, `user` TEXT, `userId` INTEGER, `validTo` INTEGER, `validFrom` INTEGER, `packetType` INTEGER, PRIMARY KEY(`promotionId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Deletes at most one row, because promotionId is the primary key.
    return "DELETE FROM `DealListItem` WHERE `promotionId`=?";
  }

  @Override
  public final String getTableName() {
    return "`DealListItem`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Nineteen placeholders: eighteen SET values followed by the key in the WHERE clause, matching
    // the indexes used in bindToUpdateStatement.
    return "UPDATE `DealListItem` SET `promotionId`=?,`declatationDate`=?,`dateTo`=?,`dateFrom`=?,`readDate`=?,`edition`=?,`fresh`=?,`name`=?,`description`=?,`king`=?,`status`=?,`statusName`=?,`type`=?,`user`=?,`userId`=?,`validTo`=?,`validFrom`=?,`packetType`=? WHERE `promotionId`=?";
  }
}
