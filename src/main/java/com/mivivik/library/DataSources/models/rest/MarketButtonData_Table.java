/*
 * Maps MarketButtonData objects to rows of the `MarketButtonData` table, whose five text columns
 * hold the button's name, deeplink, colour, text colour and icon URL. The name column alone is the
 * primary key. Inserts use INSERT OR REPLACE, so saving a button whose name is already stored
 * replaces all of that row's other columns. The bind methods and loadFromCursor use one fixed
 * column order, the same as ALL_COLUMN_PROPERTIES and the insert query. Update, delete and exists
 * all locate the row by name.
 */
package com.mivivik.library.DataSources.models.rest;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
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

public final class MarketButtonData_Table extends ModelAdapter<MarketButtonData> {
    /**
     * This static field shares its identifier with getProperty's parameter, which is why the code
     * refers to it with the class qualifier in two places.
     */
    public static final Property<String> name = new Property<String>(MarketButtonData.class, "name");

    public static final Property<String> deeplink = new Property<String>(MarketButtonData.class, "deeplink");

    public static final Property<String> color = new Property<String>(MarketButtonData.class, "color");

    public static final Property<String> textColor = new Property<String>(MarketButtonData.class, "textColor");

    public static final Property<String> urlIcon = new Property<String>(MarketButtonData.class, "urlIcon");

    /**
     * Column order here matches the insert query and the bind indices 1 to 5.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{name,deeplink,color,textColor,urlIcon};

    public MarketButtonData_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<MarketButtonData> getModelClass() {
        return MarketButtonData.class;
    }

    @Override
    public final MarketButtonData newInstance() {
        return new MarketButtonData();
    }

    @Override
    public final ConflictAction getInsertOnConflictAction() {
        return ConflictAction.REPLACE;
    }

    @Override
    public final Property getProperty(String name) {
        // Normalises the name to backtick-quoted form so quoted and unquoted column names reach
        // the same case.
        final String api = QueryBuilder.quoteIfNeeded(name);
        switch (api) {
            case "`name`": {
                // Qualified because the String parameter `name` shadows the static field; an
                // unqualified name would refer to the parameter.
                return MarketButtonData_Table.name;
            }
            case "`deeplink`": {
                return deeplink;
            }
            case "`color`": {
                return color;
            }
            case "`textColor`": {
                return textColor;
            }
            case "`urlIcon`": {
                return urlIcon;
            }
            default: {
                // Unknown column names throw rather than return null.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, MarketButtonData model) {
        values.put("`name`", model.getName());
        values.put("`deeplink`", model.getDeeplink());
        values.put("`color`", model.getColor());
        values.put("`textColor`", model.getTextColor());
        values.put("`urlIcon`", model.getUrlIcon());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, MarketButtonData model, int start) {
        // start offsets every index; with start 0, name is ?1 and urlIcon is ?5, as in
        // getCompiledStatementQuery.
        statement.bindStringOrNull(1 + start, model.getName());
        statement.bindStringOrNull(2 + start, model.getDeeplink());
        statement.bindStringOrNull(3 + start, model.getColor());
        statement.bindStringOrNull(4 + start, model.getTextColor());
        statement.bindStringOrNull(5 + start, model.getUrlIcon());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, MarketButtonData model) {
        statement.bindStringOrNull(1, model.getName());
        statement.bindStringOrNull(2, model.getDeeplink());
        statement.bindStringOrNull(3, model.getColor());
        statement.bindStringOrNull(4, model.getTextColor());
        statement.bindStringOrNull(5, model.getUrlIcon());
        // The sixth placeholder is the WHERE `name`=? clause, taken from the same getter as the
        // SET value. An update therefore matches the row with the model's current name and cannot
        // rename an existing row.
        statement.bindStringOrNull(6, model.getName());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, MarketButtonData model) {
        // Fills the single placeholder of the delete query.
        statement.bindStringOrNull(1, model.getName());
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, MarketButtonData model) {
        // Each getStringOrDefault call leaves the field null when the column is absent or NULL.
        model.setName(cursor.getStringOrDefault("name"));
        model.setDeeplink(cursor.getStringOrDefault("deeplink"));
        model.setColor(cursor.getStringOrDefault("color"));
        model.setTextColor(cursor.getStringOrDefault("textColor"));
        model.setUrlIcon(cursor.getStringOrDefault("urlIcon"));
    }

    @Override
    public final boolean exists(MarketButtonData model, DatabaseWrapper wrapper) {
        // Counts rows matching the name clause and returns true when one is found.
        return SQLite.selectCountOf()
        .from(MarketButtonData.class).where(getPrimaryConditionClause(model))
        .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(MarketButtonData model) {
        OperatorGroup clause = OperatorGroup.clause();
        // Qualified for consistency with getProperty, where the parameter shadows the field.
        clause.and(MarketButtonData_Table.name.eq(model.getName()));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        // OR REPLACE matches getInsertOnConflictAction, so a duplicate name overwrites the stored
        // row.
        return "INSERT OR REPLACE INTO `MarketButtonData`(`name`,`deeplink`,`color`,`textColor`,`urlIcon`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // Only `name` is the key, so two buttons with the same name cannot both be stored.
        return "CREATE TABLE IF NOT EXISTS `MarketButtonData`(`name` TEXT, `deeplink` TEXT, `color` TEXT, `textColor` TEXT, `urlIcon` TEXT, PRIMARY KEY(`name`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `MarketButtonData` WHERE `name`=?";
    }

    @Override
    public final String getTableName() {
        return "`MarketButtonData`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Six placeholders: five for SET in column order, then the name for WHERE.
        return "UPDATE `MarketButtonData` SET `name`=?,`deeplink`=?,`color`=?,`textColor`=?,`urlIcon`=? WHERE `name`=?";
    }
}
