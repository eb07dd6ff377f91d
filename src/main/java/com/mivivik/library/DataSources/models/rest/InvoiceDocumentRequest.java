/*
 * Request body that carries the contractor id, taken from DataSource.CONTRACTOR by createRequest.
 */
package com.mivivik.library.DataSources.models.rest;

import com.mivivik.library.DataSources.DataSource;
import com.google.gson.annotations.SerializedName;

public class InvoiceDocumentRequest {

    /**
     * Gson writes and reads this field under the JSON key "KontrahentId", not the field name.
     */
    @SerializedName("KontrahentId")
    final String contractorId;

    public InvoiceDocumentRequest(String contractorId) {
        this.contractorId = contractorId;
    }

    public static InvoiceDocumentRequest createRequest() {
        return new InvoiceDocumentRequest(DataSource.CONTRACTOR.get());
    }

    public String getContractorId() {
        return contractorId;
    }

}
