/*
 * Holds a complaint header received as JSON, with Gson keys mapped onto the fields, and stored as
 * a DBFlow row. Its positions arrive in the same JSON under Pozycje, but can also be read back
 * from the ComplaintPosition table, where they are linked by complaintId. The date arrives as a
 * string, is kept as a long timestamp, and is formatted back to text when read.
 */
package com.mivivik.library.DataSources.models.stored;

import com.mivivik.library.AppConfig;
import com.mivivik.library.DataSources.models.adapters.DateStringToTimestampAdapter;
import com.mivivik.library.Utility.Tools;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

public class Complaint extends BaseModel {

    @SerializedName("NagId")
	String headerId;

	long complaintId;

	@SerializedName("StatusNag")
	String headerStatus;

	String invoiceId;

	@SerializedName("KontrahentId")
	String contractorId;

	@SerializedName("ModyfikacjaNag")
	String modificationHeader;

	/**
	 * DateStringToTimestampAdapter turns the JSON date string into the long kept here; getDate
	 * reverses this using the server date format.
	 */
	@JsonAdapter(value = DateStringToTimestampAdapter.class)
	@SerializedName("Data")
	long date;

	@SerializedName("Makroregion")
	String macroregion;

	@SerializedName("Gratis")
	boolean gratis;

	@SerializedName("Rodzaj")
	String kind;

	@SerializedName("Odbiorca")
	String receiver;

    @SerializedName("Uzytkownik")
    String user;

    @SerializedName("OddzialOdp")
    String departmentAnswer;

    @SerializedName("OddzialRej")
    String regionalDepartment;

    @SerializedName("Pozycje")
	List<ComplaintPosition> positions;

	/**
	 * Uses the list from JSON if it has entries. Otherwise it queries the ComplaintPosition rows
	 * whose complaint_complaintId equals this complaintId and keeps the result. An empty result is
	 * kept too but still counts as empty, so each later call queries again.
	 */
	public List<ComplaintPosition> getPositions() {
		if(positions == null || positions.isEmpty())
			positions = SQLite.select().from(ComplaintPosition.class)
					.where(ComplaintPosition_Table.complaint_complaintId.eq(complaintId)).queryList();
		return positions;
	}

	public long getComplaintId() {
		return complaintId;
	}

	/**
	 * Formats the stored timestamp with AppConfig.Server.DATE_IN_FORMAT, so callers get text
	 * rather than the raw long.
	 */
	public String getDate() {
		return Tools.convertDate(date, AppConfig.Server.DATE_IN_FORMAT);
	}

	public String getContractorId() {
		return contractorId;
	}

	/**
	 * Setters return this so several values can be set in one chain.
	 */
	public Complaint setContractorId(String contractorId) {
		this.contractorId = contractorId;
		return this;
	}

	public String getMacroregion() {
		return macroregion;
	}

	public Complaint setMacroregion(String macroregion) {
		this.macroregion = macroregion;
		return this;
	}

	public String getModificationHeader() {
		return modificationHeader;
	}

	public String getHeaderId() {
		return headerId;
	}

	public String getReceiver() {
		return receiver;
	}

	public String getDepartmentAnswer() {
		return departmentAnswer;
	}

	public String getRegionalDepartment() {
		return regionalDepartment;
	}

	public String getKind() {
		return kind;
	}

	public String getHeaderStatus() {
		return headerStatus;
	}

	public String getUser() {
		return user;
	}

	public String getInvoiceId() {
		return invoiceId;
	}

	public Complaint setInvoiceId(String invoiceId) {
		this.invoiceId = invoiceId;
		return this;
	}
}
