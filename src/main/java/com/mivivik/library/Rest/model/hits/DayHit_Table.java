/*
 * Maps DayHit objects to a nine-column DayHit table whose primary key is the pair of promotion id
 * and product id. There is no autoincrement column, so every insert binds all nine values, and
 * update, delete and exists locate a row by that pair. The numeric fields are nullable wrapper
 * types that are bound with the OrNull binders and read back with null defaults, so absent values
 * round-trip as NULL rather than as zero. The static Property fields serve query building, and
 * getProperty maps a column name back to one of them.
 */
package com.mivivik.library.Rest.model.hits;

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

/**
 * DBFlow adapter that binds and reads the columns of a {@link DayHit}.
 */
public final class DayHit_Table extends ModelAdapter<DayHit> {

    public static final Property<Double> hitNettoPrice = new Property<Double>(DayHit.class, "hitNettoPrice");

    /**
     * The end date is held as a Long and stored in an INTEGER column.
     */
    public static final Property<Long> hitDateTo = new Property<Long>(DayHit.class, "hitDateTo");

    public static final Property<String> hitPromotionName = new Property<String>(DayHit.class, "hitPromotionName");

    public static final Property<String> hitDescription = new Property<String>(DayHit.class, "hitDescription");

    public static final Property<String> hitPromotionId = new Property<String>(DayHit.class, "hitPromotionId");

    public static final Property<String> hitState = new Property<String>(DayHit.class, "hitState");

    public static final Property<String> hitProductId = new Property<String>(DayHit.class, "hitProductId");

    public static final Property<Double> hitShopLimitAmount = new Property<Double>(DayHit.class, "hitShopLimitAmount");

    public static final Property<String> hitShopLimitUnit = new Property<String>(DayHit.class, "hitShopLimitUnit");

    /**
     * Column order matches getCreationQuery and the placeholder order of
     * getCompiledStatementQuery.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{hitNettoPrice, hitDateTo, hitPromotionName, hitDescription, hitPromotionId, hitState, hitProductId, hitShopLimitAmount, hitShopLimitUnit};

    public DayHit_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<DayHit> getModelClass() {
        return DayHit.class;
    }

    @Override
    public final DayHit newInstance() {
        return new DayHit();
    }

    @Override
    public final Property getProperty(String name) {
        // Accepts a column name with or without backticks; a name that matches no column throws
        // IllegalArgumentException.
        name = QueryBuilder.quoteIfNeeded(name);
        switch (name) {
            case "`hitNettoPrice`": {
                return hitNettoPrice;
            }
            case "`hitDateTo`": {
                return hitDateTo;
            }
            case "`hitPromotionName`": {
                return hitPromotionName;
            }
            case "`hitDescription`": {
                return hitDescription;
            }
            case "`hitPromotionId`": {
                return hitPromotionId;
            }
            case "`hitState`": {
                return hitState;
            }
            case "`hitProductId`": {
                return hitProductId;
            }
            case "`hitShopLimitAmount`": {
                return hitShopLimitAmount;
            }
            case "`hitShopLimitUnit`": {
                return hitShopLimitUnit;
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
    public final void bindToInsertValues(ContentValues values, DayHit model) {
        // No value is replaced here, so null fields, including either key part, are put into the
        // ContentValues as they are.
        values.put("`hitNettoPrice`", model.getHitNettoPrice());
        values.put("`hitDateTo`", model.getHitDateTo());
        values.put("`hitPromotionName`", model.getHitPromotionName());
        values.put("`hitDescription`", model.getHitDescription());
        values.put("`hitPromotionId`", model.getHitPromotionId());
        values.put("`hitState`", model.getHitState());
        values.put("`hitProductId`", model.getHitProductId());
        values.put("`hitShopLimitAmount`", model.getHitShopLimitAmount());
        values.put("`hitShopLimitUnit`", model.getHitShopLimitUnit());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, DayHit model, int start) {
        // Fills nine consecutive placeholders after start; with start 0 they are ?1 to ?9 in the
        // column order of the insert query.
        statement.bindDoubleOrNull(++start, model.getHitNettoPrice());
        // The Long date goes through bindNumberOrNull, so a null date becomes SQL NULL.
        statement.bindNumberOrNull(++start, model.getHitDateTo());
        statement.bindStringOrNull(++start, model.getHitPromotionName());
        statement.bindStringOrNull(++start, model.getHitDescription());
        statement.bindStringOrNull(++start, model.getHitPromotionId());
        statement.bindStringOrNull(++start, model.getHitState());
        statement.bindStringOrNull(++start, model.getHitProductId());
        statement.bindDoubleOrNull(++start, model.getHitShopLimitAmount());
        statement.bindStringOrNull(++start, model.getHitShopLimitUnit());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, DayHit model) {
        // Positions 1 to 9 fill the SET list in column order, and positions 10 and 11 fill the
        // WHERE pair. The key columns are set to the same values they are matched on, so an update
        // never moves a row to another key.
        statement.bindDoubleOrNull(1, model.getHitNettoPrice());
        statement.bindNumberOrNull(2, model.getHitDateTo());
        statement.bindStringOrNull(3, model.getHitPromotionName());
        statement.bindStringOrNull(4, model.getHitDescription());
        statement.bindStringOrNull(5, model.getHitPromotionId());
        statement.bindStringOrNull(6, model.getHitState());
        statement.bindStringOrNull(7, model.getHitProductId());
        statement.bindDoubleOrNull(8, model.getHitShopLimitAmount());
        statement.bindStringOrNull(9, model.getHitShopLimitUnit());
        statement.bindStringOrNull(10, model.getHitPromotionId());
        statement.bindStringOrNull(11, model.getHitProductId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, DayHit model) {
        // Binds the two key parts in the order the delete query's WHERE clause names them.
        statement.bindStringOrNull(1, model.getHitPromotionId());
        statement.bindStringOrNull(2, model.getHitProductId());
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, DayHit model) {
        // Both doubles and the date pass null as their fallback, so a NULL column leaves the field
        // null instead of 0.
        model.setHitNettoPrice(cursor.getDoubleOrDefault("hitNettoPrice", null));
        model.setHitDateTo(cursor.getLongOrDefault("hitDateTo", null));
        model.setHitPromotionName(cursor.getStringOrDefault("hitPromotionName"));
        model.setHitDescription(cursor.getStringOrDefault("hitDescription"));
        model.setHitPromotionId(cursor.getStringOrDefault("hitPromotionId"));
        model.setHitState(cursor.getStringOrDefault("hitState"));
        model.setHitProductId(cursor.getStringOrDefault("hitProductId"));
        model.setHitShopLimitAmount(cursor.getDoubleOrDefault("hitShopLimitAmount", null));
        model.setHitShopLimitUnit(cursor.getStringOrDefault("hitShopLimitUnit"));
    }

    @Override
    public final boolean exists(DayHit model, DatabaseWrapper wrapper) {
        // With no id shortcut, every call runs a count query against the composite key.
        return SQLite.selectCountOf()
                .from(DayHit.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(DayHit model) {
        OperatorGroup clause = OperatorGroup.clause();
        // Both key parts are ANDed; a row matches only when promotion id and product id agree.
        clause.and(hitPromotionId.eq(model.getHitPromotionId()));
        clause.and(hitProductId.eq(model.getHitProductId()));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Lists all nine columns, because none is generated by the database.
        return "INSERT INTO `DayHit`(`hitNettoPrice`,`hitDateTo`,`hitPromotionName`,`hitDescription`,`hitPromotionId`,`hitState`,`hitProductId`,`hitShopLimitAmount`,`hitShopLimitUnit`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // The composite key has no ON CONFLICT clause, so SQLite's default abort applies:
        // inserting an existing promotion and product pair fails with a constraint error.
        return "CREATE TABLE IF NOT EXISTS `DayHit`(`hitNettoPrice` REAL, `hitDateTo` INTEGER, `hitPromotionName` TEXT, `hitDescription` TEXT, `hitPromotionId` TEXT, `hitState` TEXT, `hitProductId` TEXT, `hitShopLimitAmount` REAL, `hitShopLimitUnit` TEXT, PRIMARY KEY(`hitPromotionId`, `hitProductId`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `DayHit` WHERE `hitPromotionId`=? AND `hitProductId`=?";
    }

    @Override
    public final String getTableName() {
        return "`DayHit`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The WHERE pair uses the current key values, bound at positions 10 and 11 by
        // bindToUpdateStatement.
        return "UPDATE `DayHit` SET `hitNettoPrice`=?,`hitDateTo`=?,`hitPromotionName`=?,`hitDescription`=?,`hitPromotionId`=?,`hitState`=?,`hitProductId`=?,`hitShopLimitAmount`=?,`hitShopLimitUnit`=? WHERE `hitPromotionId`=? AND `hitProductId`=?";
    }
}
