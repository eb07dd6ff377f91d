/*
 * Maps ChemistryShelf objects to and from the SQLite table `ChemistryShelf` for DBFlow, keyed by
 * the single column shelfId. The static Property fields name the twelve columns for building
 * queries, and getProperty resolves a column name back to one of them. Writes go through the bind
 * methods, which fill the placeholders of the SQL strings at the bottom of the class in exactly
 * the same column order, while loadFromCursor reads a row back into a model. The Boolean
 * shelfInPIM column is stored as an integer through a converter the constructor fetches from the
 * database holder, so every read and write of that column needs the constructor to have run.
 */
package com.mivivik.library.DataSources.models.rest.chemistryShelf;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.BooleanConverter;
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

public final class ChemistryShelf_Table extends ModelAdapter<ChemistryShelf> {
    /**
     * Typed column handles used to build queries against this table; each one's string must match
     * the column name in getCreationQuery.
     */
    public static final Property<Long> shelfId = new Property<Long>(ChemistryShelf.class, "shelfId");

    public static final Property<String> shelfProductId = new Property<String>(ChemistryShelf.class, "shelfProductId");

    public static final Property<String> shelfProductName = new Property<String>(ChemistryShelf.class, "shelfProductName");

    public static final Property<String> shelfImageUrl = new Property<String>(ChemistryShelf.class, "shelfImageUrl");

    public static final Property<Integer> shelfRack = new Property<Integer>(ChemistryShelf.class, "shelfRack");

    public static final Property<Integer> shelfShelf = new Property<Integer>(ChemistryShelf.class, "shelfShelf");

    public static final Property<Integer> shelfOrder = new Property<Integer>(ChemistryShelf.class, "shelfOrder");

    /**
     * shelfInPIM is a Boolean in the model but an INTEGER in the table, so its converter is looked
     * up lazily: the getter asks FlowManager for the registered adapter of the model class and
     * returns that adapter's booleanConverter, which requires this adapter to be registered before
     * the property converts any value.
     */
    public static final TypeConvertedProperty<Integer, Boolean> shelfInPIM = new TypeConvertedProperty<Integer, Boolean>(ChemistryShelf.class,
    "shelfInPIM",true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        ChemistryShelf_Table adapter = (ChemistryShelf_Table)
            FlowManager.getInstanceAdapter(modelClass);
        return adapter.booleanConverter;
      }
    });

    public static final Property<String> shelfEan = new Property<String>(ChemistryShelf.class, "shelfEan");

    public static final Property<String> shelfEanPack = new Property<String>(ChemistryShelf.class, "shelfEanPack");

    public static final Property<String> retailPriceDateFrom = new Property<String>(ChemistryShelf.class, "retailPriceDateFrom");

    public static final Property<Double> retailsPrice = new Property<Double>(ChemistryShelf.class, "retailsPrice");

    /**
     * Listed in the same order as the columns in the insert and update SQL and in the bind
     * methods; keep all of them aligned when adding or moving a column.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{shelfId,shelfProductId,shelfProductName,shelfImageUrl,shelfRack,shelfShelf,shelfOrder,shelfInPIM,shelfEan,shelfEanPack,retailPriceDateFrom,retailsPrice};

    /**
     * Converts shelfInPIM between Boolean and its stored integer form; shared by the bind methods,
     * loadFromCursor and the shelfInPIM property getter.
     */
    private final BooleanConverter booleanConverter;

    public ChemistryShelf_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
          // The holder returns the converter registered for Boolean; the cast throws
          // ClassCastException if that converter is of another type.
          booleanConverter =
              (BooleanConverter) holder.getTypeConverterForClass(Boolean.class);
    }

    @Override
    public final Class<ChemistryShelf> getModelClass() {
        return ChemistryShelf.class;
    }

    @Override
    public final ChemistryShelf newInstance() {
        return new ChemistryShelf();
    }

    @Override
    public final ConflictAction getInsertOnConflictAction() {
        // REPLACE matches the INSERT OR REPLACE in getCompiledStatementQuery: inserting a model
        // whose shelfId already exists overwrites that row instead of failing.
        return ConflictAction.REPLACE;
    }

    @Override
    public final Property getProperty(String columnName) {
        // Quoting first lets callers pass either shelfId or `shelfId`; both reach the same case
        // below, and any name not in this table falls through to the exception.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`shelfId`": {
                return shelfId;
            }

            case "`shelfProductId`": {
                return shelfProductId;
            }

            case "`shelfProductName`": {
                return shelfProductName;
            }

            case "`shelfImageUrl`": {
                return shelfImageUrl;
            }

            case "`shelfRack`": {
                return shelfRack;
            }

            case "`shelfShelf`": {
                return shelfShelf;
            }

            case "`shelfOrder`": {
                return shelfOrder;
            }

            case "`shelfInPIM`": {
                return shelfInPIM;
            }

            case "`shelfEan`": {
                return shelfEan;
            }

            case "`shelfEanPack`": {
                return shelfEanPack;
            }

            case "`retailPriceDateFrom`": {
                return retailPriceDateFrom;
            }

            case "`retailsPrice`": {
                return retailsPrice;
            }

            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, ChemistryShelf model) {
        // ContentValues keys carry the same backtick quoting as the SQL strings.
        values.put("`shelfId`", model.getShelfId());
          values.put("`shelfProductId`", model.getShelfProductId());
          values.put("`shelfProductName`", model.getShelfProductName());
          values.put("`shelfImageUrl`", model.getShelfImageUrl());
          values.put("`shelfRack`", model.getShelfRack());
          values.put("`shelfShelf`", model.getShelfShelf());
          values.put("`shelfOrder`", model.getShelfOrder());
          // Only a non-null Boolean is converted; a null flag is written as NULL rather than
          // passed to the converter.
          values.put("`shelfInPIM`", model.getShelfInPIM() != null ? booleanConverter.getDBValue(model.getShelfInPIM()) : null);
          values.put("`shelfEan`", model.getShelfEan());
          values.put("`shelfEanPack`", model.getShelfEanPack());
          values.put("`retailPriceDateFrom`", model.getRetailPriceDateFrom());
          values.put("`retailsPrice`", model.getRetailsPrice());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, ChemistryShelf model, int start) {
        // Indices are 1-based and shifted by start so these twelve values can follow earlier ones
        // in a larger statement; with start 0 shelfId binds at 1 and retailsPrice at 12, with
        // start 3 they bind at 4 and 15.
        statement.bindNumberOrNull(1 + start, model.getShelfId());
          statement.bindStringOrNull(2 + start, model.getShelfProductId());
          statement.bindStringOrNull(3 + start, model.getShelfProductName());
          statement.bindStringOrNull(4 + start, model.getShelfImageUrl());
          statement.bindNumberOrNull(5 + start, model.getShelfRack());
          statement.bindNumberOrNull(6 + start, model.getShelfShelf());
          statement.bindNumberOrNull(7 + start, model.getShelfOrder());
          statement.bindNumberOrNull(8 + start, model.getShelfInPIM() != null ? booleanConverter.getDBValue(model.getShelfInPIM()) : null);
          statement.bindStringOrNull(9 + start, model.getShelfEan());
          statement.bindStringOrNull(10 + start, model.getShelfEanPack());
          statement.bindStringOrNull(11 + start, model.getRetailPriceDateFrom());
          statement.bindDoubleOrNull(12 + start, model.getRetailsPrice());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, ChemistryShelf model) {
        // Positions 1 to 12 fill the SET list of getUpdateStatementQuery in column order.
        statement.bindNumberOrNull(1, model.getShelfId());
          statement.bindStringOrNull(2, model.getShelfProductId());
          statement.bindStringOrNull(3, model.getShelfProductName());
          statement.bindStringOrNull(4, model.getShelfImageUrl());
          statement.bindNumberOrNull(5, model.getShelfRack());
          statement.bindNumberOrNull(6, model.getShelfShelf());
          statement.bindNumberOrNull(7, model.getShelfOrder());
          statement.bindNumberOrNull(8, model.getShelfInPIM() != null ? booleanConverter.getDBValue(model.getShelfInPIM()) : null);
          statement.bindStringOrNull(9, model.getShelfEan());
          statement.bindStringOrNull(10, model.getShelfEanPack());
          statement.bindStringOrNull(11, model.getRetailPriceDateFrom());
          statement.bindDoubleOrNull(12, model.getRetailsPrice());
        // Position 13 is the WHERE `shelfId`=? placeholder, so the row is found by the model's
        // current shelfId; since position 1 rewrites shelfId with that same value, an update never
        // moves a row to another key.
        statement.bindNumberOrNull(13, model.getShelfId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, ChemistryShelf model) {
        // Binds the single placeholder of getDeleteStatementQuery, so a delete removes at most the
        // one row with this shelfId.
        statement.bindNumberOrNull(1, model.getShelfId());
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, ChemistryShelf model) {
        // The OrDefault reads return the given default, here null, when the column is absent or
        // holds NULL, so nullable model fields stay null instead of zero.
        model.setShelfId(cursor.getLongOrDefault("shelfId", null));
        model.setShelfProductId(cursor.getStringOrDefault("shelfProductId"));
        model.setShelfProductName(cursor.getStringOrDefault("shelfProductName"));
        model.setShelfImageUrl(cursor.getStringOrDefault("shelfImageUrl"));
        model.setShelfRack(cursor.getIntOrDefault("shelfRack", null));
        model.setShelfShelf(cursor.getIntOrDefault("shelfShelf", null));
        model.setShelfOrder(cursor.getIntOrDefault("shelfOrder", null));
        // shelfInPIM is read by index so a missing column (index -1) and a NULL value both take
        // the else branch, which hands null to the converter instead of reading an integer.
        int index_shelfInPIM = cursor.getColumnIndex("shelfInPIM");
        if(index_shelfInPIM != -1 && !cursor.isNull(index_shelfInPIM)) {
          model.setShelfInPIM(booleanConverter.getModelValue(cursor.getInt(index_shelfInPIM)));
        } else {
          model.setShelfInPIM(booleanConverter.getModelValue((Integer) null));
        }
        model.setShelfEan(cursor.getStringOrDefault("shelfEan"));
        model.setShelfEanPack(cursor.getStringOrDefault("shelfEanPack"));
        model.setRetailPriceDateFrom(cursor.getStringOrDefault("retailPriceDateFrom"));
        model.setRetailsPrice(cursor.getDoubleOrDefault("retailsPrice", null));
    }

    @Override
    public final boolean exists(ChemistryShelf model, DatabaseWrapper wrapper) {
        // Runs a count query restricted by the shelfId clause from getPrimaryConditionClause, so
        // the result tells whether a row with this key is already stored.
        return SQLite.selectCountOf()
        .from(ChemistryShelf.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(ChemistryShelf model) {
        // The primary key is shelfId alone, so the clause is a single equality on it.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(shelfId.eq(model.getShelfId()));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        // The twelve ? placeholders follow ALL_COLUMN_PROPERTIES order and are filled by
        // bindToInsertStatement.
        return "INSERT OR REPLACE INTO `ChemistryShelf`(`shelfId`,`shelfProductId`,`shelfProductName`,`shelfImageUrl`,`shelfRack`,`shelfShelf`,`shelfOrder`,`shelfInPIM`,`shelfEan`,`shelfEanPack`,`retailPriceDateFrom`,`retailsPrice`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // Column types must agree with the bind calls: INTEGER for numbers and the converted flag,
        // TEXT for strings including retailPriceDateFrom, REAL for retailsPrice.
        return "CREATE TABLE IF NOT EXISTS `ChemistryShelf`(`shelfId` INTEGER, `shelfProductId` TEXT, `shelfProductName` TEXT, `shelfImageUrl` TEXT, `shelfRack` INTEGER, `shelfShelf` INTEGER, `shelfOrder` INTEGER, `shelfInPIM` INTEGER, `shelfEan` TEXT, `shelfEanPack` TEXT, `retailPriceDateFrom` TEXT, `retailsPrice` REAL, PRIMARY KEY(`shelfId`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `ChemistryShelf` WHERE `shelfId`=?";
    }

    @Override
    public final String getTableName() {
        return "`ChemistryShelf`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Thirteen placeholders: twelve SET values then the shelfId key, bound in that order by
        // bindToUpdateStatement.
        return "UPDATE `ChemistryShelf` SET `shelfId`=?,`shelfProductId`=?,`shelfProductName`=?,`shelfImageUrl`=?,`shelfRack`=?,`shelfShelf`=?,`shelfOrder`=?,`shelfInPIM`=?,`shelfEan`=?,`shelfEanPack`=?,`retailPriceDateFrom`=?,`retailsPrice`=? WHERE `shelfId`=?";
    }
}
