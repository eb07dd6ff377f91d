/*
 * Maps UserSavedOrderPosition objects to the UserSavedOrderPosition SQLite table for DBFlow. It
 * declares one typed Property per column for queries, creates the table, binds fields into insert,
 * update and delete statements, and fills objects back from cursors. The id column
 * auto-increments, so inserts leave it out and updateAutoIncrement writes the assigned id back to
 * the object. The offer reference is stored only as its wareId in model_wareId and is restored by
 * a separate OffersModel query while each row is read. Bind positions must stay in the same column
 * order as the SQL strings.
 */
package com.mivivik.library.DataSources.models.stored;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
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

public final class UserSavedOrderPosition_Table extends ModelAdapter<UserSavedOrderPosition> {

  public static final Property<Long> id = new Property<Long>(UserSavedOrderPosition.class, "id");

  public static final Property<Long> userSavedOrderId = new Property<Long>(UserSavedOrderPosition.class, "userSavedOrderId");

  public static final Property<String> wareId = new Property<String>(UserSavedOrderPosition.class, "wareId");

  public static final Property<String> name = new Property<String>(UserSavedOrderPosition.class, "name");

  public static final Property<Double> count = new Property<Double>(UserSavedOrderPosition.class, "count");

  public static final Property<Long> assortment = new Property<Long>(UserSavedOrderPosition.class, "assortment");

  public static final Property<String> department = new Property<String>(UserSavedOrderPosition.class, "department");

  public static final Property<String> model_wareId = new Property<String>(UserSavedOrderPosition.class, "model_wareId");

  public static final Property<Integer> couponId = new Property<Integer>(UserSavedOrderPosition.class, "couponId");

  public static final Property<Integer> couponAmount = new Property<Integer>(UserSavedOrderPosition.class, "couponAmount");

  /**
   * Same column order as getCompiledStatementQuery.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,userSavedOrderId,wareId,name,count,assortment,department,model_wareId,couponId,couponAmount};

  public UserSavedOrderPosition_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<UserSavedOrderPosition> getModelClass() {
    return UserSavedOrderPosition.class;
  }

  @Override
  public final UserSavedOrderPosition newInstance() {
    return new UserSavedOrderPosition();
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets callers pass either id or `id`; both reach the same case.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`userSavedOrderId`": {
        return userSavedOrderId;
      }
      case "`wareId`": {
        return wareId;
      }
      case "`name`": {
        return name;
      }
      case "`count`": {
        return count;
      }
      case "`assortment`": {
        return assortment;
      }
      case "`department`": {
        return department;
      }
      case "`model_wareId`": {
        return model_wareId;
      }
      case "`couponId`": {
        return couponId;
      }
      case "`couponAmount`": {
        return couponAmount;
      }
      // Any other name, including a column of another table, is rejected.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(UserSavedOrderPosition model, Number id) {
    // Receives the row id that SQLite assigned on insert, so the object can later be updated or
    // deleted by id.
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(UserSavedOrderPosition model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final String getCreationQuery() {
    // The referenced table name for OffersModel is looked up at runtime. NO ACTION on update and
    // delete means no change to an offer is cascaded to the positions that reference it.
    return "CREATE TABLE IF NOT EXISTS `UserSavedOrderPosition`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userSavedOrderId` INTEGER, `wareId` TEXT, `name` TEXT, `count` REAL, `assortment` INTEGER, `department` TEXT, `model_wareId` TEXT, `couponId` INTEGER, `couponAmount` INTEGER, FOREIGN KEY(`model_wareId`) REFERENCES " + FlowManager.getTableName(OffersModel.class) + "(`wareId`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, UserSavedOrderPosition model) {
    model.id = cursor.getLongOrDefault("id");
    model.userSavedOrderId = cursor.getLongOrDefault("userSavedOrderId");
    model.wareId = cursor.getStringOrDefault("wareId");
    model.name = cursor.getStringOrDefault("name");
    model.count = cursor.getDoubleOrDefault("count");
    // assortment gets an explicit 0 default, used when the column is null or missing.
    model.assortment = cursor.getLongOrDefault("assortment", 0L);
    model.department = cursor.getStringOrDefault("department");
    // The column may be absent from a partial projection. A missing index (-1) or an SQL NULL both
    // leave model null instead of running a query.
    int index_model_wareId = cursor.getColumnIndex("model_wareId");
    if (index_model_wareId != -1 && !cursor.isNull(index_model_wareId)) {
      // This costs one extra query per row. If the offer row no longer exists, querySingle gives
      // null and model ends up null even though model_wareId was set.
      model.model = SQLite.select()
          .from(OffersModel.class).where()
          .and(OffersModel_Table.wareId.eq(cursor.getString(index_model_wareId)))
          .querySingle();
    } else {
      model.model = null;
    }
    model.couponId = cursor.getIntOrDefault("couponId");
    model.couponAmount = cursor.getIntOrDefault("couponAmount");
  }

  @Override
  public final boolean exists(UserSavedOrderPosition model, DatabaseWrapper wrapper) {
    // An id of 0 or less means the object was never inserted, so the count query is skipped.
    return model.id > 0 && SQLite.selectCountOf()
    .from(UserSavedOrderPosition.class)
    .where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(UserSavedOrderPosition model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  /**
   * start shifts every index. With start 0 this fills the nine placeholders of
   * getInsertStatementQuery; with start 1 it fills slots 2 to 10, after the id.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      UserSavedOrderPosition model,
      int start) {
    statement.bindLong(1 + start, model.userSavedOrderId);
    statement.bindStringOrNull(2 + start, model.wareId);
    statement.bindStringOrNull(3 + start, model.name);
    statement.bindDouble(4 + start, model.count);
    statement.bindLong(5 + start, model.assortment);
    statement.bindStringOrNull(6 + start, model.department);
    // A null offer stores SQL NULL; otherwise only the offer's wareId is kept.
    if (model.model != null) {
      statement.bindStringOrNull(7 + start, model.model.wareId);
    } else {
      statement.bindNull(7 + start);
    }
    statement.bindLong(8 + start, model.couponId);
    statement.bindLong(9 + start, model.couponAmount);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, UserSavedOrderPosition model) {
    // Binds the id at slot 1, then the other nine columns at slots 2 to 10, matching the ten
    // placeholders of getCompiledStatementQuery.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      UserSavedOrderPosition model) {
    // Eleven slots: ten for SET, with id first, and the eleventh for the WHERE clause. The row is
    // matched by id, and its id is rewritten with the same value.
    statement.bindLong(1, model.id);
    statement.bindLong(2, model.userSavedOrderId);
    statement.bindStringOrNull(3, model.wareId);
    statement.bindStringOrNull(4, model.name);
    statement.bindDouble(5, model.count);
    statement.bindLong(6, model.assortment);
    statement.bindStringOrNull(7, model.department);
    if (model.model != null) {
      statement.bindStringOrNull(8, model.model.wareId);
    } else {
      statement.bindNull(8);
    }
    statement.bindLong(9, model.couponId);
    statement.bindLong(10, model.couponAmount);
    statement.bindLong(11, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, UserSavedOrderPosition model) {
    statement.bindLong(1, model.id);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, UserSavedOrderPosition model) {
    // Backtick-quoted keys match the quoted column names used everywhere else in this adapter.
    contentValues.put("`id`", model.id);
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, UserSavedOrderPosition model) {
    // Leaves id out so the database assigns it.
    values.put("`userSavedOrderId`", model.userSavedOrderId);
    values.put("`wareId`", model.wareId);
    values.put("`name`", model.name);
    values.put("`count`", model.count);
    values.put("`assortment`", model.assortment);
    values.put("`department`", model.department);
    if (model.model != null) {
      values.put("`model_wareId`", model.model.wareId);
    } else {
      values.putNull("`model_wareId`");
    }
    values.put("`couponId`", model.couponId);
    values.put("`couponAmount`", model.couponAmount);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `UserSavedOrderPosition`(`id`,`userSavedOrderId`,`wareId`,`name`,`count`,`assortment`,`department`,`model_wareId`,`couponId`,`couponAmount`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `UserSavedOrderPosition` SET `id`=?,`userSavedOrderId`=?,`wareId`=?,`name`=?,`count`=?,`assortment`=?,`department`=?,`model_wareId`=?,`couponId`=?,`couponAmount`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `UserSavedOrderPosition` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Omits id so that AUTOINCREMENT picks the key; its nine placeholders line up with
    // bindToInsertStatement at start 0.
    return "INSERT INTO `UserSavedOrderPosition`(`userSavedOrderId`,`wareId`,`name`,`count`,`assortment`,`department`,`model_wareId`,`couponId`,`couponAmount`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final ModelSaver<UserSavedOrderPosition> createSingleModelSaver() {
    // Chosen because the table's key is the auto-increment id column.
    return new AutoIncrementModelSaver<UserSavedOrderPosition>();
  }

  @Override
  public final String getTableName() {
    return "`UserSavedOrderPosition`";
  }
}
