/*
 * DBFlow model for one row of the IdxEntry table, whose columns IdxEntry_Table binds, stores and
 * reads back.
 */
package com.mivivik.library.DataSources.models.stored;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class IdxEntry extends BaseModel {
    /**
     * Fields are package-private so IdxEntry_Table in the same package can read and write them
     * directly; idxValue is the table's primary key.
     */
    String idxValue;

    String contractorId;

    long assortmentType;

    String assortmentDepartment;

    public String getIdxValue() {
        return idxValue;
    }

    public void setIdxValue(String idxValue) {
        this.idxValue = idxValue;
    }

    public String getContractorId() {
        return contractorId;
    }

    public void setContractorId(String contractorId) {
        this.contractorId = contractorId;
    }

    public long getAssortmentType() {
        return assortmentType;
    }

    public void setAssortmentType(long assortmentType) {
        this.assortmentType = assortmentType;
    }

    public String getAssortmentDepartment() {
        return assortmentDepartment;
    }

    /**
     * Unlike the other setters this one returns the entry, so it can be chained.
     */
    public IdxEntry setAssortmentDepartment(String assortmentDepartment) {
        this.assortmentDepartment = assortmentDepartment;
        return this;
    }
}
