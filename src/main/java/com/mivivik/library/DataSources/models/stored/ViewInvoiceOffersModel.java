/*
 * Represents an invoice line enriched with ware catalogue data, the invoice's contractor and date,
 * and the id of a complaint being created for that line. QUERY defines the view. Invoice lines are
 * inner-joined to their invoice, so lines without an invoice row drop out, while the catalogue
 * view and the complaint-in-creation table are left-joined and may contribute nulls.
 */
package com.mivivik.library.DataSources.models.stored;

import com.mivivik.library.DataSources.sources.DB;
import com.raizlabs.android.dbflow.sql.Query;
import com.raizlabs.android.dbflow.sql.language.SQLite;

public class ViewInvoiceOffersModel extends InvoiceOffersModel {

	long invoiceOfferId;
	String manufacturerBrand;
	String manufacturerName;
	String sapSubcategory;
	String sapCategory;
	String contractorId;
	String invoice_id;
	long date;
	long inCreationId;

	@Override
	public long getInvoiceOfferId() {
		return invoiceOfferId;
	}

	public String getManufacturerBrand() {
		return manufacturerBrand;
	}

	public String getManufacturerName() {
		return manufacturerName;
	}

	public String getSapSubcategory() {
		return sapSubcategory;
	}

	public String getSapCategory() {
		return sapCategory;
	}

	public String getContractorId() {
		return contractorId;
	}

	public String getInvoiceId() {
		return invoice_id;
	}

	public long getInCreationId() {
		return inCreationId;
	}

	/**
	 * A complaint row matches only when contractor, invoice and ware all agree, so inCreationId
	 * stays null unless that exact line already has a complaint in creation.
	 */
	public final static Query QUERY = SQLite.select(DB.star("I"),
			DB.on("K", Invoice_Table.contractorId),
			ViewOffersModelExcluded_ViewTable.manufacturerBrand,
			ViewOffersModelExcluded_ViewTable.manufacturerName,
			ViewOffersModelExcluded_ViewTable.sapSubcategory,
			ViewOffersModelExcluded_ViewTable.sapCategory,
			DB.on("K", Invoice_Table.date).as("date"),
			DB.on("C", ComplaintInCreation_Table.id).as("inCreationId")
			).
			from(InvoiceOffersModel.class).as("I").
			leftOuterJoin(ViewOffersModelExcluded.class).as("O").
			on(InvoiceOffersModel_Table.wareId.withTable(DB.on("I")).
					eq(ViewOffersModelExcluded_ViewTable.wareId.withTable(DB.on("O")))).
			innerJoin(Invoice.class).as("K").
			on(Invoice_Table.id.withTable(DB.on("K")).
					eq(InvoiceOffersModel_Table.invoice_id.withTable(DB.on("I")))).
			leftOuterJoin(ComplaintInCreation.class).as("C").on(
					DB.on("C", ComplaintInCreation_Table.contractorId).eq(DB.on("K", Invoice_Table.contractorId)),
					DB.on("C", ComplaintInCreation_Table.invoiceId).eq(DB.on("K", Invoice_Table.id)),
					DB.on("C", ComplaintInCreation_Table.wareId).eq(DB.on("I", InvoiceOffersModel_Table.wareId))
			);
}
