/*
 * Holds a logistic minimum row that Gson fills from JSON and DBFlow stores in SQLite: a value and
 * a planned value per contractor, department, payer, sector and offer type. Each persisted field
 * carries two annotations: @SerializedName gives its JSON key and @Column makes it a table column.
 * The local id is an autoincrement key that is kept apart from logisticMinimumId.
 */
package com.mivivik.library.DataSources.models.stored;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class LogisticMinimum extends BaseModel{

	public long getLogisticMinimumId() {
		return logisticMinimumId;
	}

	public void setLogisticMinimumId(long logisticMinimumId) {
		this.logisticMinimumId = logisticMinimumId;
	}

	public String getContractorId() {
		return contractorId;
	}

	public void setContractorId(String contractorId) {
		this.contractorId = contractorId;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getPayorId() {
		return payorId;
	}

	public void setPayorId(String payorId) {
		this.payorId = payorId;
	}

	public String getSector() {
		return sector;
	}

	public void setSector(String sector) {
		this.sector = sector;
	}

	public double getValue() {
		return value;
	}

	public void setValue(double value) {
		this.value = value;
	}

	public double getPlannedValue() {
		return plannedValue;
	}

	public void setPlannedValue(double plannedValue) {
		this.plannedValue = plannedValue;
	}

	public int getOfferType() {
		return offerType;
	}

	/**
	 * Autoincrement primary key, assigned by SQLite on insert and distinct from logisticMinimumId
	 * below.
	 */
	@PrimaryKey(autoincrement = true)
	long id;
	long logisticMinimumId;

	@SerializedName(value = "KontrahentId")
	@Column
	String contractorId;
	@SerializedName(value = "Oddzial")
	@Column
	String department;
	@SerializedName(value = "PlatnikId")
	@Column
	String payorId;
	@SerializedName(value = "Sektor")
	@Column
	String sector;
	@SerializedName(value = "Wartosc")
	@Column
	double value;
	/**
	 * Read from the JSON key WartoscZam; unlike the other fields, it is public.
	 */
	@SerializedName(value = "WartoscZam")
	@Column
	public double plannedValue;
	@SerializedName(value = "TypOferty")
	@Column
	int offerType;
}
