/*
 * Maps ProductBrand objects to rows of the SQLite table `ProductBrand` for DBFlow. The static
 * Property constants serve typed queries and are what getProperty returns by column name. The bind
 * methods copy model fields into SQL statements or ContentValues, and loadFromCursor copies a row
 * back into a model. The database generates id, so the insert paths leave it out, and the
 * AutoIncrementModelSaver from createSingleModelSaver stores the new key through
 * updateAutoIncrement. Each bind method's parameter positions must match the placeholder order of
 * its query string.
 */
package com.mivivik.library.Rest.model;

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

/**
 * This is generated code. Please do not modify.
 */

public final class ProductBrand_Table extends ModelAdapter<ProductBrand> {

    /**
     * Table ProductBrand's id Column.
     */
    public static final Property<Long> id = new Property<Long>(ProductBrand.class, "id");

    /**
     * Table ProductBrand's brand Column.
     */
    public static final Property<String> brand = new Property<String>(ProductBrand.class, "brand");

    /**
     * Table ProductBrand's brandWareId Column.
     */
    public static final Property<String> brandWareId = new Property<String>(ProductBrand.class, "brandWareId");

    /**
     * The order id, brand, brandWareId matches the column order of the creation and compiled
     * insert queries.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, brand, brandWareId};

    public ProductBrand_Table(DatabaseDefinition holderDef) {
      super(holderDef);
    }

    @Override
    public final Class<ProductBrand> getModelClass() {
        return ProductBrand.class;
    }

    @Override
    public final ProductBrand newInstance() {
      return new ProductBrand();
    }

    @Override
    public final Property getProperty(String name) {
        // quoteIfNeeded wraps a bare name in backticks, so "brand" and "`brand`" reach the same
        // case; any other name throws rather than returning null.
        final String columnName = QueryBuilder.quoteIfNeeded(name);
        switch (columnName) {
            case "`id`":
                return id;
            case "`brand`":
                return brand;
            case "`brandWareId`":
                return brandWareId;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling" +
                      " the correct table's column");
        }
    }

    @Override
    public final void updateAutoIncrement(ProductBrand model, Number id) {
      // Receives the key the database generated on insert; longValue turns whatever Number type
      // the caller supplies into the long id.
      model.id = id.longValue();
    }

    @Override
    public final Number getAutoIncrementingId(ProductBrand model) {
      return model.id;
    }

    @Override
    public final ModelSaver<ProductBrand> createSingleModelSaver() {
      return new AutoIncrementModelSaver<>();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, ProductBrand model) {
        // id is left out so SQLite assigns it through AUTOINCREMENT; bindToContentValues adds it
        // back for writes of the full row.
        values.put("`brand`", model.brand);
        values.put("`brandWareId`", model.brandWareId);
    }

    @Override
    public final void bindToContentValues(ContentValues values, ProductBrand model) {
        values.put("`id`", model.id);
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, ProductBrand model, int start) {
        // Positions are offset by start. With start 0 the two values fill the placeholders of
        // getInsertStatementQuery; with start 1 they fill positions 2 and 3 after the id.
        statement.bindStringOrNull(1 + start, model.brand);
        statement.bindStringOrNull(2 + start, model.brandWareId);
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, ProductBrand model) {
        // Fills the three placeholders of getCompiledStatementQuery: id goes at 1, then start 1
        // shifts brand to 2 and brandWareId to 3.
        statement.bindLong(1, model.id);
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, ProductBrand model) {
        // Positions 1 to 3 are the SET values and 4 is the WHERE key. The same id is bound twice,
        // so an update rewrites id to its current value: id 5 gives SET id=5 ... WHERE id=5.
        statement.bindLong(1, model.id);
        statement.bindStringOrNull( 2, model.brand);
        statement.bindStringOrNull( 3, model.brandWareId);
        statement.bindLong(4, model.id);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, ProductBrand model) {
        statement.bindLong(1, model.id);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, ProductBrand model) {
        // Column names are unquoted here, unlike the ContentValues keys; a missing or NULL column
        // falls back to the cursor's default value.
        model.id = cursor.getLongOrDefault("id");
        model.brand = cursor.getStringOrDefault("brand");
        model.brandWareId = cursor.getStringOrDefault("brandWareId");
    }

    @Override
    public final boolean exists(ProductBrand model, DatabaseWrapper wrapper) {
        // An id of 0 or less means the row was never inserted, so the short-circuit returns false
        // without querying. Otherwise it counts rows matching the primary-key clause.
        return model.id > 0 && SQLite.selectCountOf()
        .from(ProductBrand.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(ProductBrand model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.id));
        return clause;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `ProductBrand`(`id`,`brand`,`brandWareId`) VALUES (?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // AUTOINCREMENT on the INTEGER PRIMARY KEY is what lets the insert query omit id.
        return "CREATE TABLE IF NOT EXISTS `ProductBrand`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `brand` TEXT, `brandWareId` TEXT)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `ProductBrand` WHERE `id`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `ProductBrand`(`brand`,`brandWareId`) VALUES (?,?)";
    }

    @Override
    public final String getTableName() {
        return "`ProductBrand`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `ProductBrand` SET `id`=?,`brand`=?,`brandWareId`=? WHERE `id`=?";
    }
}
