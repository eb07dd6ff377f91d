/*
 * Maps the ViewInvoiceOffersModel database view to model objects for DBFlow. getCreationQuery
 * hands the framework the view SQL built by ViewInvoiceOffersModel.QUERY, and the Property
 * constants name each view column for building queries. loadFromCursor copies a result row into a
 * fresh model from newInstance. Because a view has no primary key, exists and
 * getPrimaryConditionClause identify a row by comparing every column. Only wareName goes through
 * the NormalizedString converter held by this adapter, both when reading and when matching.
 */
package com.mivivik.library.DataSources.models.stored;

import com.mivivik.library.DataSources.models.adapters.NormalizedString;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelViewAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class ViewInvoiceOffersModel_ViewTable extends ModelViewAdapter<ViewInvoiceOffersModel> {

	public static final String VIEW_NAME = "ViewInvoiceOffersModel";

	public static final Property<String> wareId = new Property<>(ViewInvoiceOffersModel.class, "wareId");

	public static final Property<Float> priceBrutto = new Property<>(ViewInvoiceOffersModel.class, "priceBrutto");

	public static final Property<Float> priceNetto = new Property<>(ViewInvoiceOffersModel.class, "priceNetto");

	public static final Property<Float> valueBrutto = new Property<>(ViewInvoiceOffersModel.class, "valueBrutto");

	public static final Property<Float> valueNetto = new Property<>(ViewInvoiceOffersModel.class, "valueNetto");

	public static final Property<Integer> vat = new Property<>(ViewInvoiceOffersModel.class, "vat");

	/**
	 * The converter is fetched through the adapter registered for the model class, and the cast
	 * assumes that adapter is this class; the value used is that adapter's
	 * typeConverterNormalizedString field.
	 */
	public static final TypeConvertedProperty<String,String> wareName = new TypeConvertedProperty<>(ViewInvoiceOffersModel.class,
			"wareName", true,
			new TypeConvertedProperty.TypeConverterGetter() {
				@Override
				public TypeConverter getTypeConverter(Class<?> modelClass) {
					return ((ViewInvoiceOffersModel_ViewTable) FlowManager.getInstanceAdapter(modelClass)).typeConverterNormalizedString;
				}
			});

	public static final Property<Float> rebate = new Property<>(ViewInvoiceOffersModel.class, "rebate");

	public static final Property<Float> count = new Property<>(ViewInvoiceOffersModel.class, "count");

	public static final Property<Float> countOpak = new Property<>(ViewInvoiceOffersModel.class, "countOpak");

	public static final Property<Float> countGiven = new Property<>(ViewInvoiceOffersModel.class, "countGiven");

	public static final Property<Integer> orderHeaderId = new Property<>(ViewInvoiceOffersModel.class, "orderHeaderId");

	public static final Property<String> docPosId = new Property<>(ViewInvoiceOffersModel.class, "docPosId");

	public static final Property<Long> invoiceOfferId = new Property<>(ViewInvoiceOffersModel.class, "invoiceOfferId");

	public static final Property<String> manufacturerBrand = new Property<>(ViewInvoiceOffersModel.class, "manufacturerBrand");

	public static final Property<String> manufacturerName = new Property<>(ViewInvoiceOffersModel.class, "manufacturerName");

	public static final Property<String> sapSubcategory = new Property<>(ViewInvoiceOffersModel.class, "sapSubcategory");

	public static final Property<String> sapCategory = new Property<>(ViewInvoiceOffersModel.class, "sapCategory");

	public static final Property<String> contractorId = new Property<>(ViewInvoiceOffersModel.class, "contractorId");

	public static final Property<String> invoice_id = new Property<>(ViewInvoiceOffersModel.class, "invoice_id");

	public static final Property<Long> date = new Property<>(ViewInvoiceOffersModel.class, "date");

	public static final Property<Long> inCreationId = new Property<>(ViewInvoiceOffersModel.class, "inCreationId");

	/**
	 * One converter per adapter instance, shared by loadFromCursor, getPrimaryConditionClause and
	 * the wareName property's converter getter.
	 */
	private final NormalizedString typeConverterNormalizedString = new NormalizedString();

	public ViewInvoiceOffersModel_ViewTable(DatabaseDefinition databaseDefinition) {
		super(databaseDefinition);
	}

	@Override
	public final Class<ViewInvoiceOffersModel> getModelClass() {
		return ViewInvoiceOffersModel.class;
	}

	@Override
	public final String getCreationQuery() {
		// The view's SQL is exactly what ViewInvoiceOffersModel.QUERY builds, so a column added
		// there is only loaded once a property and a loadFromCursor line for it are added here.
		return ViewInvoiceOffersModel.QUERY.getQuery();
	}

	@Override
	public final ViewInvoiceOffersModel newInstance() {
		return new ViewInvoiceOffersModel();
	}

	@Override
	public final void loadFromCursor(FlowCursor cursor, ViewInvoiceOffersModel model) {
		model.wareId = cursor.getStringOrDefault("wareId");
		model.priceBrutto = cursor.getFloatOrDefault("priceBrutto");
		model.priceNetto = cursor.getFloatOrDefault("priceNetto");
		model.valueBrutto = cursor.getFloatOrDefault("valueBrutto");
		model.valueNetto = cursor.getFloatOrDefault("valueNetto");
		model.vat = cursor.getIntOrDefault("vat");
		// getColumnIndex returns -1 for a missing column, and both a missing column and SQL NULL
		// hand null to the converter, so the converter's own null handling decides the result.
		int index_wareName = cursor.getColumnIndex("wareName");
		if (index_wareName != -1 && !cursor.isNull(index_wareName)) {
			model.wareName = typeConverterNormalizedString.getModelValue(cursor.getString(index_wareName));
		} else {
			model.wareName = typeConverterNormalizedString.getModelValue(null);
		}
		model.rebate = cursor.getFloatOrDefault("rebate");
		model.count = cursor.getFloatOrDefault("count");
		model.countOpak = cursor.getFloatOrDefault("countOpak");
		model.countGiven = cursor.getFloatOrDefault("countGiven");
		model.orderHeaderId = cursor.getIntOrDefault("orderHeaderId");
		model.docPosId = cursor.getStringOrDefault("docPosId");
		model.invoiceOfferId = cursor.getLongOrDefault("invoiceOfferId");
		model.manufacturerBrand = cursor.getStringOrDefault("manufacturerBrand");
		model.manufacturerName = cursor.getStringOrDefault("manufacturerName");
		model.sapSubcategory = cursor.getStringOrDefault("sapSubcategory");
		model.sapCategory = cursor.getStringOrDefault("sapCategory");
		model.contractorId = cursor.getStringOrDefault("contractorId");
		model.invoice_id = cursor.getStringOrDefault("invoice_id");
		model.date = cursor.getLongOrDefault("date");
		model.inCreationId = cursor.getLongOrDefault("inCreationId");
	}

	@Override
	public final boolean exists(ViewInvoiceOffersModel model, DatabaseWrapper wrapper) {
		// Counts the view rows that equal the model in every column; hasData is true on any match,
		// including duplicate rows.
		return SQLite.selectCountOf()
				.from(ViewInvoiceOffersModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
	}

	@Override
	public final OperatorGroup getPrimaryConditionClause(ViewInvoiceOffersModel model) {
		// With no key, identity is all columns joined with AND, so two rows with identical values
		// cannot be told apart.
		final OperatorGroup operatorGroup = OperatorGroup.clause();
		operatorGroup.and(wareId.eq(model.wareId));
		operatorGroup.and(priceBrutto.eq(model.priceBrutto));
		operatorGroup.and(priceNetto.eq(model.priceNetto));
		operatorGroup.and(valueBrutto.eq(model.valueBrutto));
		operatorGroup.and(valueNetto.eq(model.valueNetto));
		operatorGroup.and(vat.eq(model.vat));
		// wareName is turned back into its stored form before the comparison, and a null name
		// stays null. invertProperty gives the column typed as its database value, so the
		// comparison takes that string.
		String refwareName = null;
		if (model.wareName != null) {
			refwareName = typeConverterNormalizedString.getDBValue(model.wareName);
		}
		operatorGroup.and(wareName.invertProperty().eq(refwareName));
		operatorGroup.and(rebate.eq(model.rebate));
		operatorGroup.and(count.eq(model.count));
		operatorGroup.and(countOpak.eq(model.countOpak));
		operatorGroup.and(countGiven.eq(model.countGiven));
		operatorGroup.and(orderHeaderId.eq(model.orderHeaderId));
		operatorGroup.and(docPosId.eq(model.docPosId));
		operatorGroup.and(invoiceOfferId.eq(model.invoiceOfferId));
		operatorGroup.and(manufacturerBrand.eq(model.manufacturerBrand));
		operatorGroup.and(manufacturerName.eq(model.manufacturerName));
		operatorGroup.and(sapSubcategory.eq(model.sapSubcategory));
		operatorGroup.and(sapCategory.eq(model.sapCategory));
		operatorGroup.and(contractorId.eq(model.contractorId));
		operatorGroup.and(invoice_id.eq(model.invoice_id));
		operatorGroup.and(date.eq(model.date));
		operatorGroup.and(inCreationId.eq(model.inCreationId));
		return operatorGroup;
	}

	@Override
	public final String getViewName() {
		return VIEW_NAME;
	}
}
