/*
 * Maps OffersModelsExtraReadOnly objects to and from the SQLite table of the same name through
 * DBFlow's ModelAdapter contract. The ten Property constants name the columns for typed queries,
 * and getProperty resolves a column name to one of them. Inserts, updates and deletes run the SQL
 * strings from the get...Query methods, whose ? placeholders are filled by the matching bind
 * methods in the same column order. loadFromCursor reads rows back by column name. A row is
 * identified by the pair extContractorId and extWareId, which the key clause, exists, update and
 * delete all use.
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

public final class OffersModelsExtraReadOnly_Table extends ModelAdapter<OffersModelsExtraReadOnly> {

    /**
     * The column contractor id.
     */
    public static final Property<String> extContractorId = new Property<String>(OffersModelsExtraReadOnly.class, "extContractorId");

    /**
     * The column ware id.
     */
    public static final Property<String> extWareId = new Property<String>(OffersModelsExtraReadOnly.class, "extWareId");

    /**
     * The column best promotion id.
     */
    public static final Property<String> extBestPromotionId = new Property<String>(OffersModelsExtraReadOnly.class, "extBestPromotionId");

    /**
     * The column best promotion price.
     */
    public static final Property<Double> extBestPromotionPrice = new Property<Double>(OffersModelsExtraReadOnly.class, "extBestPromotionPrice");

    /**
     * The column all kinds.
     */
    public static final Property<String> extAllKinds = new Property<String>(OffersModelsExtraReadOnly.class, "extAllKinds");

    /**
     * The column promotions count.
     */
    public static final Property<Integer> extPromotionsCount = new Property<Integer>(OffersModelsExtraReadOnly.class, "extPromotionsCount");

    /**
     * The column single promotion id.
     */
    public static final Property<String> extSinglePromotionId = new Property<String>(OffersModelsExtraReadOnly.class, "extSinglePromotionId");

    /**
     * The column single promotion kind.
     */
    public static final Property<String> extSinglePromotionKind = new Property<String>(OffersModelsExtraReadOnly.class, "extSinglePromotionKind");

    /**
     * The column single promotion type.
     */
    public static final Property<String> extSinglePromotionType = new Property<String>(OffersModelsExtraReadOnly.class, "extSinglePromotionType");

    /**
     * The column all promotions.
     */
    public static final Property<String> extAllPromotions = new Property<String>(OffersModelsExtraReadOnly.class, "extAllPromotions");

    /**
     * The order here matches the column order of the INSERT and UPDATE strings and the bind
     * positions 1 to 10. Adding a column means changing all of them together.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{extContractorId, extWareId, extBestPromotionId, extBestPromotionPrice, extAllKinds, extPromotionsCount, extSinglePromotionId, extSinglePromotionKind, extSinglePromotionType, extAllPromotions};

    public OffersModelsExtraReadOnly_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<OffersModelsExtraReadOnly> getModelClass() {
        return OffersModelsExtraReadOnly.class;
    }

    @Override
    public final OffersModelsExtraReadOnly newInstance() {
        return new OffersModelsExtraReadOnly();
    }

    /**
     * quoteIfNeeded turns the name into its backtick-quoted form, which the case labels expect. A
     * caller may therefore pass "extWareId" or "`extWareId`" and get the same Property.
     */
    @Override
    public final Property getProperty(String columnPropertyName) {
        String columnName = QueryBuilder.quoteIfNeeded(columnPropertyName);
        switch (columnName) {
            case "`extBestPromotionPrice`": {
                return extBestPromotionPrice;
            }
            case "`extAllPromotions`": {
                return extAllPromotions;
            }
            case "`extContractorId`": {
                return extContractorId;
            }
            case "`extPromotionsCount`": {
                return extPromotionsCount;
            }
            case "`extSinglePromotionId`": {
                return extSinglePromotionId;
            }
            case "`extAllKinds`": {
                return extAllKinds;
            }
            case "`extBestPromotionId`": {
                return extBestPromotionId;
            }
            case "`extWareId`": {
                return extWareId;
            }
            case "`extSinglePromotionKind`": {
                return extSinglePromotionKind;
            }
            case "`extSinglePromotionType`": {
                return extSinglePromotionType;
            }
            // Any name that is not one of the ten columns, including one that belongs to another
            // table, ends here with an IllegalArgumentException.
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * The ContentValues keys are the quoted column names, in the same form getProperty and the SQL
     * strings use.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, OffersModelsExtraReadOnly model) {
        values.put("`extContractorId`", model.extContractorId);
        values.put("`extWareId`", model.extWareId);
        values.put("`extBestPromotionId`", model.extBestPromotionId);
        values.put("`extBestPromotionPrice`", model.extBestPromotionPrice);
        values.put("`extAllKinds`", model.extAllKinds);
        values.put("`extPromotionsCount`", model.extPromotionsCount);
        values.put("`extSinglePromotionId`", model.extSinglePromotionId);
        values.put("`extSinglePromotionKind`", model.extSinglePromotionKind);
        values.put("`extSinglePromotionType`", model.extSinglePromotionType);
        values.put("`extAllPromotions`", model.extAllPromotions);
    }

    /**
     * start shifts every placeholder index. With start 0, the ten fields land on positions 1 to
     * 10, matching the ten ? in getCompiledStatementQuery. With start 5 they would land on 6 to
     * 15.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, OffersModelsExtraReadOnly model, int start) {
        statement.bindStringOrNull(1 + start, model.extContractorId);
        statement.bindStringOrNull(2 + start, model.extWareId);
        statement.bindStringOrNull(3 + start, model.extBestPromotionId);
        statement.bindDouble(4 + start, model.extBestPromotionPrice);
        statement.bindStringOrNull(5 + start, model.extAllKinds);
        statement.bindLong(6 + start, model.extPromotionsCount);
        statement.bindStringOrNull(7 + start, model.extSinglePromotionId);
        statement.bindStringOrNull(8 + start, model.extSinglePromotionKind);
        statement.bindStringOrNull(9 + start, model.extSinglePromotionType);
        statement.bindStringOrNull(10 + start, model.extAllPromotions);
    }

    /**
     * Positions 1 to 10 fill the SET list, and 11 and 12 fill the WHERE clause with the same two
     * key fields. The row is found by the model's current contractor and ware ids, and the SET
     * writes those same ids back, so the key stays unchanged.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, OffersModelsExtraReadOnly model) {
        statement.bindStringOrNull(1, model.extContractorId);
        statement.bindStringOrNull(2, model.extWareId);
        statement.bindStringOrNull(3, model.extBestPromotionId);
        statement.bindDouble(4, model.extBestPromotionPrice);
        statement.bindStringOrNull(5, model.extAllKinds);
        statement.bindLong(6, model.extPromotionsCount);
        statement.bindStringOrNull(7, model.extSinglePromotionId);
        statement.bindStringOrNull(8, model.extSinglePromotionKind);
        statement.bindStringOrNull(9, model.extSinglePromotionType);
        statement.bindStringOrNull(10, model.extAllPromotions);
        statement.bindStringOrNull(11, model.extContractorId);
        statement.bindStringOrNull(12, model.extWareId);
    }

    /**
     * Two parameters, in the order of getDeleteStatementQuery: contractor id first, then ware id.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, OffersModelsExtraReadOnly model) {
        statement.bindStringOrNull(1, model.extContractorId);
        statement.bindStringOrNull(2, model.extWareId);
    }

    /**
     * Columns are looked up by name rather than position, so a cursor from a query that selects a
     * subset or reorders columns still loads. Absent or null columns fall back to the cursor's
     * default values.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, OffersModelsExtraReadOnly model) {
        model.extContractorId = cursor.getStringOrDefault("extContractorId");
        model.extWareId = cursor.getStringOrDefault("extWareId");
        model.extBestPromotionId = cursor.getStringOrDefault("extBestPromotionId");
        model.extBestPromotionPrice = cursor.getDoubleOrDefault("extBestPromotionPrice");
        model.extAllKinds = cursor.getStringOrDefault("extAllKinds");
        model.extPromotionsCount = cursor.getIntOrDefault("extPromotionsCount");
        model.extSinglePromotionId = cursor.getStringOrDefault("extSinglePromotionId");
        model.extSinglePromotionKind = cursor.getStringOrDefault("extSinglePromotionKind");
        model.extSinglePromotionType = cursor.getStringOrDefault("extSinglePromotionType");
        model.extAllPromotions = cursor.getStringOrDefault("extAllPromotions");
    }

    /**
     * Runs a COUNT query restricted by the composite-key clause and reports whether it returned
     * data. This tells the caller whether a row with this contractor and ware pair is already
     * stored.
     */
    @Override
    public final boolean exists(OffersModelsExtraReadOnly model, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf()
                .from(OffersModelsExtraReadOnly.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    /**
     * Both key columns are ANDed. A row matches only when the contractor id and the ware id are
     * both equal to the model's values.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(OffersModelsExtraReadOnly model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(extContractorId.eq(model.extContractorId));
        clause.and(extWareId.eq(model.extWareId));
        return clause;
    }

    /**
     * A plain INSERT with no conflict clause. In SQLite, inserting a second row with an existing
     * contractor and ware pair fails with a primary-key constraint error instead of replacing the
     * row.
     */
    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `OffersModelsExtraReadOnly`(`extContractorId`,`extWareId`,`extBestPromotionId`,`extBestPromotionPrice`,`extAllKinds`,`extPromotionsCount`,`extSinglePromotionId`,`extSinglePromotionKind`,`extSinglePromotionType`,`extAllPromotions`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * IF NOT EXISTS makes the statement harmless when the table already exists. The PRIMARY KEY
     * clause defines the two-column key that the other statements rely on.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `OffersModelsExtraReadOnly`(`extContractorId` TEXT, `extWareId` TEXT, `extBestPromotionId` TEXT, `extBestPromotionPrice` REAL, `extAllKinds` TEXT, `extPromotionsCount` INTEGER, `extSinglePromotionId` TEXT, `extSinglePromotionKind` TEXT, `extSinglePromotionType` TEXT, `extAllPromotions` TEXT, PRIMARY KEY(`extContractorId`, `extWareId`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `OffersModelsExtraReadOnly` WHERE `extContractorId`=? AND `extWareId`=?";
    }

    @Override
    public final String getTableName() {
        return "`OffersModelsExtraReadOnly`";
    }

    /**
     * The SET list also assigns the key columns. The WHERE values equal those assigned values, so
     * an update can change only the eight non-key columns.
     */
    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `OffersModelsExtraReadOnly` SET `extContractorId`=?,`extWareId`=?,`extBestPromotionId`=?,`extBestPromotionPrice`=?,`extAllKinds`=?,`extPromotionsCount`=?,`extSinglePromotionId`=?,`extSinglePromotionKind`=?,`extSinglePromotionType`=?,`extAllPromotions`=? WHERE `extContractorId`=? AND `extWareId`=?";
    }
}
