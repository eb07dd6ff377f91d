/*
 * Maps Category objects to and from the SQLite table `Category` for DBFlow's model adapter. Static
 * properties name the three columns for query building. A single StoreAsStringConverter turns the
 * sapIds list into one TEXT value and back, and every bind and load method uses it. The primary
 * key is the pair id and name, so the update, delete, exists and condition methods all match rows
 * on both.
 */
package com.mivivik.library.Rest.model.sale;

import android.content.ContentValues;

import com.mivivik.library.DataSources.models.adapters.StoreAsStringConverter;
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

import java.util.List;

/**
 * This is generated code. Please do not modify.
 */
public final class Category_Table extends ModelAdapter<Category> {

    /** The id. **/
    public static final Property<String> id = new Property<String>(Category.class, "id");

    /** The name. **/
    public static final Property<String> name = new Property<String>(Category.class, "name");

    /** The SAP ids. **/
    public static final TypeConvertedProperty<String, List<String>> sapIds =
            new TypeConvertedProperty<String, List<String>>(Category.class, "sapIds", true,
                    new TypeConvertedProperty.TypeConverterGetter() {
                        // The static property is built before any adapter instance exists, so the
                        // converter is fetched lazily from the adapter registered for the model
                        // class.
                        @Override
                        public TypeConverter getTypeConverter(Class<?> modelClass) {
                            return ((Category_Table) FlowManager.getInstanceAdapter(modelClass)).
                                    typeConverterStoreAsStringConverter;
                        }
                    });

    /** All properties. **/
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {id, name, sapIds};

    /**
     * Owned by this adapter and shared by the sapIds property through the getter above.
     */
    private final StoreAsStringConverter typeConverterStoreAsStringConverter;

    /**
     * The Constructor.
     * @param databaseDefinition
     *              The database holder.
     */
    public Category_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        typeConverterStoreAsStringConverter = new StoreAsStringConverter();
    }

    @Override
    public final Class<Category> getModelClass() {
        return Category.class;
    }

    @Override
    public final Category newInstance() {
        return new Category();
    }

    @Override
    public final Property getProperty(String propertyname) {
        // Bare names are wrapped in backticks, so both "name" and "`name`" reach the `name` case.
        String propName = QueryBuilder.quoteIfNeeded(propertyname);
        switch (propName) {
            case "`name`": {
                return name;
            }
            case "`id`": {
                return id;
            }
            case "`sapIds`": {
                return sapIds;
            }
            default: {
                // Any name outside the three columns fails here instead of returning null.
                throw new IllegalArgumentException(
                        "Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Category model) {
        values.put("`id`", model.getId());
        values.put("`name`", model.getName());
        // A null list is stored as SQL NULL and is never passed to the converter.
        values.put("`sapIds`", model.getSapIds() != null ?
                typeConverterStoreAsStringConverter.getDBValue(model.getSapIds()) : null);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Category model, int start) {
        // The offset lets the caller bind these three values after earlier arguments; their order
        // follows the column list in getCompiledStatementQuery.
        statement.bindStringOrNull(start + 1, model.getId());
        statement.bindStringOrNull(start + 2, model.getName());
        statement.bindStringOrNull(start + 3, model.getSapIds() != null ?
                typeConverterStoreAsStringConverter.getDBValue(model.getSapIds()) : null);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Category model) {
        // Slots 1 to 3 fill the SET list and slots 4 and 5 the WHERE key. Both take the model's
        // current id and name, so an update only reaches the row that already has that same id and
        // name and cannot move a row to a new key.
        statement.bindStringOrNull(1, model.getId());
        statement.bindStringOrNull(2, model.getName());
        statement.bindStringOrNull(3, model.getSapIds() != null ?
                typeConverterStoreAsStringConverter.getDBValue(model.getSapIds()) : null);
        statement.bindStringOrNull(4, model.getId());
        statement.bindStringOrNull(5, model.getName());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Category model) {
        // Same order as the WHERE clause in getDeleteStatementQuery: id, then name.
        statement.bindStringOrNull(1, model.getId());
        statement.bindStringOrNull(2, model.getName());
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Category model) {
        model.setId(cursor.getStringOrDefault("id"));
        model.setName(cursor.getStringOrDefault("name"));
        final int sapIdsColumnIndex = cursor.getColumnIndex("sapIds");
        // The index is -1 when the cursor lacks the column. In that case and for SQL NULL, the
        // converter still receives null, and its result is set on the model.
        if(sapIdsColumnIndex != -1 && !cursor.isNull(sapIdsColumnIndex)) {
            model.setSapIds(typeConverterStoreAsStringConverter.getModelValue(cursor.getString(sapIdsColumnIndex)));
        } else {
            model.setSapIds(typeConverterStoreAsStringConverter.getModelValue(null));
        }
    }

    @Override
    public final boolean exists(Category model, DatabaseWrapper wrapper) {
        // Counts rows that match the composite key; hasData is true when that count is above zero.
        return SQLite.selectCountOf()
                .from(Category.class)
                .where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Category model) {
        // Joins id and name with AND to match PRIMARY KEY(id, name).
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.getId()));
        clause.and(name.eq(model.getName()));
        return clause;
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `Category`(`id` TEXT, `name` TEXT, `sapIds` TEXT, PRIMARY KEY(`id`, `name`))";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Category`(`id`,`name`,`sapIds`) VALUES (?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The WHERE pair matches the composite key that bindToUpdateStatement fills in slots 4 and
        // 5.
        return "UPDATE `Category` SET `id`=?,`name`=?,`sapIds`=? WHERE `id`=? AND `name`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Category` WHERE `id`=? AND `name`=?";
    }

    @Override
    public final String getTableName() {
        return "`Category`";
    }
}
