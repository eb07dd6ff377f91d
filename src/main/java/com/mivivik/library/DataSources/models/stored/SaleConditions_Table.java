/*
 * Maps SaleConditions objects to and from the SaleConditions SQLite table for DBFlow. The static
 * Property fields name the columns for typed queries and for lookup by name. The bind methods fill
 * statement placeholders in the same column order as the matching SQL string. The adapter reads
 * and writes the model's package-private fields directly, so it must stay in the same package.
 * Inserts leave out promotionConditionsId so that SQLite can assign it, and updateAutoIncrement
 * then copies the new id back into the model.
 */
package com.mivivik.library.DataSources.models.stored;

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

public final class SaleConditions_Table extends ModelAdapter<SaleConditions> {

	/**
	 * Typed column handles used when building queries against this table.
	 */
	public static final Property<Long> promotionConditionsId = new Property<Long>(SaleConditions.class, "promotionConditionsId");

	public static final Property<Float> targetAmount = new Property<Float>(SaleConditions.class, "targetAmount");

	public static final Property<String> targetMeasureUnit = new Property<String>(SaleConditions.class, "targetMeasureUnit");

	public static final Property<String> saleId = new Property<String>(SaleConditions.class, "saleId");

	public static final Property<String> wareId = new Property<String>(SaleConditions.class, "wareId");

	public static final Property<Float> nettoValue = new Property<Float>(SaleConditions.class, "nettoValue");

	/**
	 * Follows the column order of the CREATE statement and is returned as is by
	 * getAllColumnProperties.
	 */
	public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{promotionConditionsId, targetAmount, targetMeasureUnit, saleId, wareId, nettoValue};

	public SaleConditions_Table(DatabaseDefinition databaseDefinition) {
		super(databaseDefinition);
	}

	@Override
	public Class<SaleConditions> getModelClass() {
		return SaleConditions.class;
	}

	@Override
	public Property getProperty(String columnName) {
		// Quoting first means both a bare name and a backticked name, such as targetAmount and
		// `targetAmount`, reach the same case; any other name throws.
		columnName = QueryBuilder.quoteIfNeeded(columnName);
		switch (columnName) {
			case "`promotionConditionsId`": {
				return promotionConditionsId;
			}
			case "`targetAmount`": {
				return targetAmount;
			}
			case "`targetMeasureUnit`": {
				return targetMeasureUnit;
			}
			case "`saleId`": {
				return saleId;
			}
			case "`wareId`": {
				return wareId;
			}
			case "`nettoValue`": {
				return nettoValue;
			}
			default:
				throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
		}
	}

	@Override
	public void updateAutoIncrement(SaleConditions model, Number id) {
		// Receives the row id SQLite produced for a new row and narrows it to long.
		model.promotionConditionsId = id.longValue();
	}

	@Override
	public Number getAutoIncrementingId(SaleConditions model) {
		return model.promotionConditionsId;
	}

	@Override
	public String getAutoIncrementingColumnName() {
		return "promotionConditionsId";
	}

	@Override
	public void bindToInsertValues(ContentValues values, SaleConditions model) {
		// promotionConditionsId is left out here so that the AUTOINCREMENT key is produced by
		// SQLite.
		values.put("`targetAmount`", model.targetAmount);
		values.put("`targetMeasureUnit`", model.targetMeasureUnit);
		values.put("`saleId`", model.saleId);
		values.put("`wareId`", model.wareId);
		values.put("`nettoValue`", model.nettoValue);
	}

	@Override
	public void bindToContentValues(ContentValues values, SaleConditions model) {
		values.put("`promotionConditionsId`", model.promotionConditionsId);
		// Puts the id first and then reuses the insert values, so the two methods cannot drift
		// apart for the non-key columns.
		bindToInsertValues(values, model);
	}

	@Override
	public void bindToInsertStatement(DatabaseStatement statement, SaleConditions model, int start) {
		// Indices are offset by start. With start 0 they fill the five placeholders of
		// getInsertStatementQuery as 1 to 5; with start 1 they fill 2 to 6 of
		// getCompiledStatementQuery.
		statement.bindDouble(start + 1, model.targetAmount);
		statement.bindStringOrNull(start + 2, model.targetMeasureUnit);
		statement.bindStringOrNull(start + 3, model.saleId);
		statement.bindStringOrNull(start + 4, model.wareId);
		statement.bindDouble(start + 5, model.nettoValue);
	}

	@Override
	public void bindToStatement(DatabaseStatement statement, SaleConditions model) {
		statement.bindLong(1, model.promotionConditionsId);
		// Binds the id at index 1, then passes start 1 so the remaining columns follow at 2 to 6.
		bindToInsertStatement(statement, model, 1);
	}

	@Override
	public void bindToUpdateStatement(DatabaseStatement statement, SaleConditions model) {
		statement.bindLong(1, model.promotionConditionsId);
		statement.bindDouble(2, model.targetAmount);
		statement.bindStringOrNull(3, model.targetMeasureUnit);
		statement.bindStringOrNull(4, model.saleId);
		statement.bindStringOrNull(5, model.wareId);
		statement.bindDouble(6, model.nettoValue);
		// The seventh placeholder is the WHERE key, so the row is matched by the id the model
		// already holds.
		statement.bindLong(7, model.promotionConditionsId);
	}

	@Override
	public void bindToDeleteStatement(DatabaseStatement statement, SaleConditions model) {
		statement.bindLong(1, model.promotionConditionsId);
	}

	@Override
	public boolean exists(SaleConditions model, DatabaseWrapper wrapper) {
		// An id of 0 or less marks a model that was never inserted, and the count query is
		// skipped; otherwise a row with that id must be present.
		return model.promotionConditionsId > 0 && SQLite.selectCountOf()
				.from(SaleConditions.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
	}

	@Override
	public OperatorGroup getPrimaryConditionClause(SaleConditions model) {
		OperatorGroup clause = OperatorGroup.clause();
		// The primary key is the only column in the clause, so rows are matched by
		// promotionConditionsId alone.
		clause.and(promotionConditionsId.eq(model.promotionConditionsId));
		return clause;
	}

	@Override
	public final String getCreationQuery() {
		// AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows.
		return "CREATE TABLE IF NOT EXISTS `SaleConditions`(`promotionConditionsId` INTEGER PRIMARY KEY AUTOINCREMENT, `targetAmount` REAL, `targetMeasureUnit` TEXT, `saleId` TEXT, `wareId` TEXT, `nettoValue` REAL)";
	}

	@Override
	public final String getInsertStatementQuery() {
		return "INSERT INTO `SaleConditions`(`targetAmount`,`targetMeasureUnit`,`saleId`,`wareId`,`nettoValue`) VALUES (?,?,?,?,?)";
	}

	@Override
	public final String getCompiledStatementQuery() {
		// Same as the insert query but with an explicit id, for models that already carry one.
		return "INSERT INTO `SaleConditions`(`promotionConditionsId`,`targetAmount`,`targetMeasureUnit`,`saleId`,`wareId`,`nettoValue`) VALUES (?,?,?,?,?,?)";
	}

	@Override
	public final String getUpdateStatementQuery() {
		return "UPDATE `SaleConditions` SET `promotionConditionsId`=?,`targetAmount`=?,`targetMeasureUnit`=?,`saleId`=?,`wareId`=?,`nettoValue`=? WHERE `promotionConditionsId`=?";
	}

	@Override
	public final String getTableName() {
		return "`SaleConditions`";
	}

	@Override
	public final String getDeleteStatementQuery() {
		return "DELETE FROM `SaleConditions` WHERE `promotionConditionsId`=?";
	}

	@Override
	public final void loadFromCursor(FlowCursor cursor, SaleConditions model) {
		// Each getter falls back to a default (0 or null) when the column is missing from the
		// cursor or holds NULL.
		model.promotionConditionsId = cursor.getLongOrDefault("promotionConditionsId");
		model.targetAmount = cursor.getFloatOrDefault("targetAmount");
		model.targetMeasureUnit = cursor.getStringOrDefault("targetMeasureUnit");
		model.saleId = cursor.getStringOrDefault("saleId");
		model.wareId = cursor.getStringOrDefault("wareId");
		model.nettoValue = cursor.getFloatOrDefault("nettoValue");
	}

	@Override
	public final IProperty[] getAllColumnProperties() {
		return ALL_COLUMN_PROPERTIES;
	}

	@Override
	public final SaleConditions newInstance() {
		return new SaleConditions();
	}

	@Override
	public final ModelSaver<SaleConditions> createSingleModelSaver() {
		// This saver writes the new row id back through updateAutoIncrement after an insert.
		return new AutoIncrementModelSaver<>();
	}

}
