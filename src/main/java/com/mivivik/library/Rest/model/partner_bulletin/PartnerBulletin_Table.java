/*
 * Maps PartnerBulletin objects to rows of the PartnerBulletin SQLite table through DBFlow's
 * ModelAdapter, keyed by bulletinGoodId alone. Property constants name the four columns. The bind
 * methods fill the placeholders of the insert, update and delete SQL returned below in one shared
 * column order, and loadFromCursor copies a row back into a model. exists and
 * getPrimaryConditionClause find a row by its goods id, so two bulletins with the same id map to
 * one row.
 */
package com.mivivik.library.Rest.model.partner_bulletin;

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

public final class PartnerBulletin_Table extends ModelAdapter<PartnerBulletin> {
  public static final Property<String> bulletinGoodId = new Property<String>(PartnerBulletin.class, "bulletinGoodId");

  public static final Property<Double> bulletinBenefit = new Property<Double>(PartnerBulletin.class, "bulletinBenefit");

  public static final Property<Double> bulletinPriceAfter = new Property<Double>(PartnerBulletin.class, "bulletinPriceAfter");

  public static final Property<String> bulletinImage = new Property<String>(PartnerBulletin.class, "bulletinImage");

  /**
   * The order here matches the insert and creation SQL and the bind indices 1 to 4.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{bulletinGoodId,
      bulletinBenefit,bulletinPriceAfter,bulletinImage};

  public PartnerBulletin_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<PartnerBulletin> getModelClass() {
    return PartnerBulletin.class;
  }

  @Override
  public final PartnerBulletin newInstance() {
    return new PartnerBulletin();
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting lets both a bare name and a backtick-quoted name match a case. An unknown name
    // throws IllegalArgumentException instead of returning null.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`bulletinGoodId`":
        return bulletinGoodId;
      case "`bulletinBenefit`":
        return bulletinBenefit;
      case "`bulletinPriceAfter`":
        return bulletinPriceAfter;
      case "`bulletinImage`":
        return bulletinImage;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, PartnerBulletin model) {
    values.put("`bulletinGoodId`", model.getBulletinGoodId());
    // The benefit and price are put as Double objects, so a null getter result is stored as a null
    // value rather than 0.
    values.put("`bulletinBenefit`", model.getBulletinBenefit());
    values.put("`bulletinPriceAfter`", model.getBulletinPriceAfter());
    values.put("`bulletinImage`", model.getBulletinImage());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, PartnerBulletin model,
      int start) {
    // start offsets every index. With start 2, bulletinGoodId binds to placeholder 3 and
    // bulletinImage to 6.
    statement.bindStringOrNull(1 + start, model.getBulletinGoodId());
    // Both price fields bind as REAL, or as NULL when the getter returns null.
    statement.bindDoubleOrNull(2 + start, model.getBulletinBenefit());
    statement.bindDoubleOrNull(3 + start, model.getBulletinPriceAfter());
    statement.bindStringOrNull(4 + start, model.getBulletinImage());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, PartnerBulletin model) {
    statement.bindStringOrNull(1, model.getBulletinGoodId());
    statement.bindDoubleOrNull(2, model.getBulletinBenefit());
    statement.bindDoubleOrNull(3, model.getBulletinPriceAfter());
    statement.bindStringOrNull(4, model.getBulletinImage());
    // Placeholder 5 is the WHERE key of the update SQL. It takes the model's current id, so an
    // update after changing the id targets the row under the new id, not the old one.
    statement.bindStringOrNull(5, model.getBulletinGoodId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, PartnerBulletin model) {
    // The single placeholder matches the WHERE clause of the delete SQL.
    statement.bindStringOrNull(1, model.getBulletinGoodId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, PartnerBulletin model) {
    model.setBulletinGoodId(cursor.getStringOrDefault("bulletinGoodId"));
    // The null default keeps these fields null rather than 0.0 when the column holds NULL.
    model.setBulletinBenefit(cursor.getDoubleOrDefault("bulletinBenefit", null));
    model.setBulletinPriceAfter(cursor.getDoubleOrDefault("bulletinPriceAfter", null));
    model.setBulletinImage(cursor.getStringOrDefault("bulletinImage"));
  }

  @Override
  public final boolean exists(PartnerBulletin model, DatabaseWrapper wrapper) {
    // Runs a count query restricted by the id clause; the result is true when any row has that id.
    return SQLite.selectCountOf()
    .from(PartnerBulletin.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(PartnerBulletin model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The key is one column, so this clause has a single equality.
    clause.and(bulletinGoodId.eq(model.getBulletinGoodId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `PartnerBulletin`(`bulletinGoodId`,`bulletinBenefit`,`bulletinPriceAfter`,`bulletinImage`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // The Double fields map to REAL columns. IF NOT EXISTS lets this run again without error.
    return "CREATE TABLE IF NOT EXISTS `PartnerBulletin`(`bulletinGoodId` TEXT, `bulletinBenefit` REAL, `bulletinPriceAfter` REAL, `bulletinImage` TEXT, PRIMARY KEY(`bulletinGoodId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `PartnerBulletin` WHERE `bulletinGoodId`=?";
  }

  @Override
  public final String getTableName() {
    return "`PartnerBulletin`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The SET list fills placeholders 1 to 4 and the WHERE fills 5, matching
    // bindToUpdateStatement.
    return "UPDATE `PartnerBulletin` SET `bulletinGoodId`=?,`bulletinBenefit`=?,`bulletinPriceAfter`=?,`bulletinImage`=? WHERE `bulletinGoodId`=?";
  }
}
