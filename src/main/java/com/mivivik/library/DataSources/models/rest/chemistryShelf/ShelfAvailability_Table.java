/*
 * Maps ShelfAvailability objects to the SQLite table `ShelfAvailability` for DBFlow, where the
 * only two columns, planogram and shelf, are Boolean in the model, stored as integers, and
 * together form the primary key. The bind methods, loadFromCursor and getPrimaryConditionClause
 * all pass values through the booleanConverter fetched in the constructor, and the write side
 * converts only non-null Booleans. Because the key is the whole row, an update finds its row by
 * the same two values it writes, and the SQL strings at the bottom fix the placeholder order the
 * bind methods follow.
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

public final class ShelfAvailability_Table extends ModelAdapter<ShelfAvailability> {
    /**
     * Both columns use the same lazy converter lookup: at conversion time the getter fetches this
     * adapter from FlowManager and returns its booleanConverter, so the adapter must be registered
     * first.
     */
    public static final TypeConvertedProperty<Integer, Boolean> planogram = new TypeConvertedProperty<Integer, Boolean>(ShelfAvailability.class,
    "planogram",true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        ShelfAvailability_Table adapter = (ShelfAvailability_Table)
            FlowManager.getInstanceAdapter(modelClass);
        return adapter.booleanConverter;
      }
    });

    public static final TypeConvertedProperty<Integer, Boolean> shelf = new TypeConvertedProperty<Integer, Boolean>(ShelfAvailability.class,
    "shelf",true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        ShelfAvailability_Table adapter = (ShelfAvailability_Table)
            FlowManager.getInstanceAdapter(modelClass);
        return adapter.booleanConverter;
      }
    });

    /**
     * The order planogram then shelf matches the column order of every SQL string and bind method
     * here.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{planogram,shelf};

    private final BooleanConverter booleanConverter;

    public ShelfAvailability_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
          booleanConverter =
              (BooleanConverter) holder.getTypeConverterForClass(Boolean.class);
    }

    @Override
    public final Class<ShelfAvailability> getModelClass() {
        return ShelfAvailability.class;
    }

    @Override
    public final ShelfAvailability newInstance() {
        return new ShelfAvailability();
    }

    @Override
    public final ConflictAction getInsertOnConflictAction() {
        // With REPLACE, inserting a pair that already exists overwrites the identical row, so a
        // duplicate insert leaves one row rather than failing.
        return ConflictAction.REPLACE;
    }

    @Override
    public final Property getProperty(String columnName) {
        // Accepts quoted or unquoted names; anything other than planogram or shelf throws.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`planogram`": {
                return planogram;
            }

            case "`shelf`": {
                return shelf;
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
    public final void bindToInsertValues(ContentValues values, ShelfAvailability model) {
        // Null flags are written as NULL; non-null ones go through the converter to their integer
        // form.
        values.put("`planogram`", model.getPlanogram() != null ? booleanConverter.getDBValue(model.getPlanogram()) : null);
          values.put("`shelf`", model.getShelf() != null ? booleanConverter.getDBValue(model.getShelf()) : null);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, ShelfAvailability model,
        int start) {
        // start shifts the 1-based positions, so with start 2 planogram binds at 3 and shelf at 4.
        statement.bindNumberOrNull(1 + start, model.getPlanogram() != null ? booleanConverter.getDBValue(model.getPlanogram()) : null);
          statement.bindNumberOrNull(2 + start, model.getShelf() != null ? booleanConverter.getDBValue(model.getShelf()) : null);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, ShelfAvailability model) {
        // Positions 1 and 2 are the SET values and 3 and 4 the WHERE key; each flag is read and
        // converted twice, so both pairs carry the same values. For planogram true and shelf
        // false, positions 1 and 3 get planogram's converted value and 2 and 4 get shelf's, so the
        // update rewrites the row it matched with the same key.
        Boolean modelplanogram = model.getPlanogram();
        Integer __converted_planogram = null;
        if (modelplanogram != null) {
          __converted_planogram = booleanConverter.getDBValue(model.getPlanogram());
        }
        statement.bindNumberOrNull(1, __converted_planogram);
        Boolean modelshelf = model.getShelf();
        Integer __converted_shelf = null;
        if (modelshelf != null) {
          __converted_shelf = booleanConverter.getDBValue(model.getShelf());
        }
        statement.bindNumberOrNull(2, __converted_shelf);
        Boolean modelplanogram2 = model.getPlanogram();
        Integer __converted_planogram2 = null;
        if (modelplanogram2 != null) {
          __converted_planogram2 = booleanConverter.getDBValue(model.getPlanogram());
        }
        statement.bindNumberOrNull(3, __converted_planogram2);
        Boolean modelshelf2 = model.getShelf();
        Integer __converted_shelf2 = null;
        if (modelshelf2 != null) {
          __converted_shelf2 = booleanConverter.getDBValue(model.getShelf());
        }
        statement.bindNumberOrNull(4, __converted_shelf2);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, ShelfAvailability model) {
        // The delete key is both flags in planogram, shelf order, matching the two placeholders of
        // getDeleteStatementQuery.
        Boolean modelplanogram = model.getPlanogram();
        Integer __converted_planogram = null;
        if (modelplanogram != null) {
          __converted_planogram = booleanConverter.getDBValue(model.getPlanogram());
        }
        statement.bindNumberOrNull(1, __converted_planogram);
        Boolean modelshelf = model.getShelf();
        Integer __converted_shelf = null;
        if (modelshelf != null) {
          __converted_shelf = booleanConverter.getDBValue(model.getShelf());
        }
        statement.bindNumberOrNull(2, __converted_shelf);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, ShelfAvailability model) {
        // A missing column (index -1) or a NULL value skips the integer read and passes null to
        // the converter; otherwise the stored integer is converted back to a Boolean. shelf is
        // handled the same way below.
        int index_planogram = cursor.getColumnIndex("planogram");
        if(index_planogram != -1 && !cursor.isNull(index_planogram)) {
          model.setPlanogram(booleanConverter.getModelValue(cursor.getInt(index_planogram)));
        } else {
          model.setPlanogram(booleanConverter.getModelValue((Integer) null));
        }
        int index_shelf = cursor.getColumnIndex("shelf");
        if(index_shelf != -1 && !cursor.isNull(index_shelf)) {
          model.setShelf(booleanConverter.getModelValue(cursor.getInt(index_shelf)));
        } else {
          model.setShelf(booleanConverter.getModelValue((Integer) null));
        }
    }

    @Override
    public final boolean exists(ShelfAvailability model, DatabaseWrapper wrapper) {
        // Reports whether a row matches both key columns, using the clause from
        // getPrimaryConditionClause.
        return SQLite.selectCountOf()
        .from(ShelfAvailability.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(ShelfAvailability model) {
        OperatorGroup clause = OperatorGroup.clause();
        // invertProperty gives the column on its integer side, so the equality compares against
        // the already converted value rather than a Boolean; both flags must match for the clause
        // to hold.
        Integer __converted_planogram = null;
        Boolean modelplanogram = model.getPlanogram();
        if (modelplanogram != null) {
          __converted_planogram = booleanConverter.getDBValue(model.getPlanogram());
        }
        clause.and(planogram.invertProperty().eq(__converted_planogram));
          Integer __converted_shelf = null;
          Boolean modelshelf = model.getShelf();
          if (modelshelf != null) {
            __converted_shelf = booleanConverter.getDBValue(model.getShelf());
          }
          clause.and(shelf.invertProperty().eq(__converted_shelf));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT OR REPLACE INTO `ShelfAvailability`(`planogram`,`shelf`) VALUES (?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // The composite key means each planogram and shelf combination is stored once; a second
        // insert of the same pair replaces it.
        return "CREATE TABLE IF NOT EXISTS `ShelfAvailability`(`planogram` INTEGER, `shelf` INTEGER, PRIMARY KEY(`planogram`, `shelf`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `ShelfAvailability` WHERE `planogram`=? AND `shelf`=?";
    }

    @Override
    public final String getTableName() {
        return "`ShelfAvailability`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The SET and WHERE lists name the same two columns, matching the four positions bound by
        // bindToUpdateStatement.
        return "UPDATE `ShelfAvailability` SET `planogram`=?,`shelf`=? WHERE `planogram`=? AND `shelf`=?";
    }
}
