/*
 * Maps SaleContractor objects to and from the SaleContractor SQLite table for DBFlow. The static
 * Property fields name the columns, and SaleFair uses its saleId and contractorId in a join. The
 * bind methods fill placeholders in the same column order as the matching SQL string. Inserts
 * leave out id so that SQLite can assign it, and updateAutoIncrement stores it back on the model.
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

public final class SaleContractor_Table extends ModelAdapter<SaleContractor> {
	/**
	 * Typed column handles for queries; saleId and contractorId are used with withTable() in
	 * SaleFair's join, where the column names would otherwise be ambiguous.
	 */
	public static final Property<Long> id = new Property<Long>(SaleContractor.class, "id");

	public static final Property<String> contractorId = new Property<String>(SaleContractor.class, "contractorId");

	public static final Property<String> saleId = new Property<String>(SaleContractor.class, "saleId");

	public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, contractorId, saleId};

	public SaleContractor_Table(DatabaseDefinition databaseDefinition) {
		super(databaseDefinition);
	}

	@Override
	public Class<SaleContractor> getModelClass() {
		return SaleContractor.class;
	}

	@Override
	public Property getProperty(String columnName) {
		// Accepts the name with or without backticks; anything other than the three columns
		// throws.
		columnName = QueryBuilder.quoteIfNeeded(columnName);
		switch (columnName) {
			case "`id`": {
				return id;
			}
			case "`contractorId`": {
				return contractorId;
			}
			case "`saleId`": {
				return saleId;
			}
			default:
				throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
		}
	}

	@Override
	public void updateAutoIncrement(SaleContractor model, Number id) {
		// Copies the row id SQLite assigned back into the model.
		model.id = id.longValue();
	}

	@Override
	public Number getAutoIncrementingId(SaleContractor model) {
		return model.id;
	}

	@Override
	public String getAutoIncrementingColumnName() {
		return "id";
	}

	@Override
	public void bindToInsertValues(ContentValues values, SaleContractor model) {
		// id is left out so that the AUTOINCREMENT key comes from SQLite.
		values.put("`contractorId`", model.contractorId);
		values.put("`saleId`", model.saleId);
	}

	@Override
	public void bindToContentValues(ContentValues values, SaleContractor model) {
		values.put("`id`", model.id);
		bindToInsertValues(values, model);
	}

	@Override
	public void bindToInsertStatement(DatabaseStatement statement, SaleContractor model, int start) {
		// With start 0 these fill placeholders 1 and 2 of the insert query; with start 1 they fill
		// 2 and 3 of the compiled query.
		statement.bindStringOrNull(start + 1, model.contractorId);
		statement.bindStringOrNull(start + 2, model.saleId);
	}

	@Override
	public void bindToStatement(DatabaseStatement statement, SaleContractor model) {
		statement.bindLong(1, model.id);
		// Binds the id at 1 and passes start 1, which shifts the other two columns to 2 and 3.
		bindToInsertStatement(statement, model, 1);
	}

	@Override
	public void bindToUpdateStatement(DatabaseStatement statement, SaleContractor model) {
		statement.bindLong(1, model.id);
		statement.bindStringOrNull(2, model.contractorId);
		statement.bindStringOrNull(3, model.saleId);
		// The fourth placeholder is the WHERE key.
		statement.bindLong(4, model.id);
	}

	@Override
	public void bindToDeleteStatement(DatabaseStatement statement, SaleContractor model) {
		statement.bindLong(1, model.id);
	}

	@Override
	public boolean exists(SaleContractor model, DatabaseWrapper wrapper) {
		// A model with id 0 or less is treated as unsaved and no query runs.
		return model.id > 0 && SQLite.selectCountOf()
				.from(SaleContractor.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
	}

	@Override
	public OperatorGroup getPrimaryConditionClause(SaleContractor model) {
		OperatorGroup clause = OperatorGroup.clause();
		// Rows are matched by id alone, so two links with the same contractor and sale are still
		// separate rows.
		clause.and(id.eq(model.id));
		return clause;
	}

	@Override
	public final String getCreationQuery() {
		return "CREATE TABLE IF NOT EXISTS `SaleContractor`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `contractorId` TEXT, `saleId` TEXT)";
	}

	@Override
	public final String getInsertStatementQuery() {
		return "INSERT INTO `SaleContractor`(`contractorId`,`saleId`) VALUES (?,?)";
	}

	@Override
	public final String getCompiledStatementQuery() {
		// Includes the id column, for models that already hold an id.
		return "INSERT INTO `SaleContractor`(`id`,`contractorId`,`saleId`) VALUES (?,?,?)";
	}

	@Override
	public final String getUpdateStatementQuery() {
		return "UPDATE `SaleContractor` SET `id`=?,`contractorId`=?,`saleId`=? WHERE `id`=?";
	}

	@Override
	public final String getTableName() {
		return "`SaleContractor`";
	}

	@Override
	public final String getDeleteStatementQuery() {
		return "DELETE FROM `SaleContractor` WHERE `id`=?";
	}

	@Override
	public final void loadFromCursor(FlowCursor cursor, SaleContractor model) {
		// Missing or NULL columns come back as 0 or null.
		model.id = cursor.getLongOrDefault("id");
		model.contractorId = cursor.getStringOrDefault("contractorId");
		model.saleId = cursor.getStringOrDefault("saleId");
	}

	@Override
	public final IProperty[] getAllColumnProperties() {
		return ALL_COLUMN_PROPERTIES;
	}

	@Override
	public final SaleContractor newInstance() {
		return new SaleContractor();
	}

	@Override
	public final ModelSaver<SaleContractor> createSingleModelSaver() {
		// After an insert, this saver passes the new row id to updateAutoIncrement.
		return new AutoIncrementModelSaver<>();
	}

}
