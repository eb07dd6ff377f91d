/*
 * Describes a trade fair promotion read from JSON by Gson, with its date range, name, package type
 * and the contractor and ware ids it applies to. shouldShowFairDialog combines this table,
 * SaleContractor, ViewFairSaleOffer and OffersModel to decide whether a fair prompt applies right
 * now.
 */
package com.mivivik.library.DataSources.models.stored;

import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.adapters.DateStringToEndDayTimestampAdapter;
import com.mivivik.library.DataSources.models.adapters.DateStringToStartDayTimestampAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

public class SaleFair extends BaseModel {

    @SerializedName("PromocjaId")
    String promotionId;

    @SerializedName("TargiEhurtOd")
    @JsonAdapter(DateStringToStartDayTimestampAdapter.class)
    long dateFrom;

    @SerializedName("TargiEhurtDo")
    @JsonAdapter(DateStringToEndDayTimestampAdapter.class)
    long dateTo;

    @SerializedName("TargiNazwa")
    String name;

    /**
     * Each entry wraps one id under its own JSON key, which is why nested classes are used instead
     * of plain strings.
     */
    @SerializedName("Kontrahenci")
    List<ContractorId> contractorIds;

    @SerializedName("TypPakietu")
    String packageType;

    @SerializedName("TypPakietuOpis")
    String packetTypeDesc;

    @SerializedName("Towary")
    List<WareId> waresId;

    /**
     * Has no JSON key.
     */
    long id;

    @SerializedName("RodzajPromocji")
    String promotionKind;

    public List<ContractorId> getContractorIds() {
        return contractorIds;
    }

    public List<WareId> getWaresId() {
        return waresId;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public long getDateTo() {
        return dateTo;
    }

    public long getDateFrom() {
        return dateFrom;
    }

    public String getName() {
        return name;
    }

    public long getId() {
        return id;
    }

    public String getPromotionKind() {
        return promotionKind;
    }

    public String getPackageType() {
        return packageType;
    }

    /**
     * All three checks must hold, and && stops at the first false one. First, at least one fair
     * whose range includes now must be linked to the contractor from DataSource.CONTRACTOR.get().
     * For example, a fair from day 1 start to day 3 end passes on day 3 in the evening. Second,
     * ViewFairSaleOffer.hasFairOffer() must be true. Third, the OffersModel table must hold at
     * least one row.
     */
    public static boolean shouldShowFairDialog() {
        long now = System.currentTimeMillis();
        return SQLite.selectCountOf().from(SaleFair.class)
                .innerJoin(SaleContractor.class)
                .on(SaleContractor_Table.saleId.withTable().eq(SaleFair_Table.promotionId.withTable()))
                .where(SaleFair_Table.dateFrom.lessThanOrEq(now))
                .and(SaleFair_Table.dateTo.greaterThanOrEq(now))
                .and(SaleContractor_Table.contractorId.withTable().eq(DataSource.CONTRACTOR.get()))
                .count() > 0 &&
                ViewFairSaleOffer.hasFairOffer() &&
                SQLite.selectCountOf().from(OffersModel.class)
                        .count() > 0;
    }

    public static class WareId {
        @SerializedName("TowarId")
        public String id;
    }

    public static class ContractorId {
        @SerializedName("KontrahentId")
        public String id;

        public ContractorId(String id) {
            this.id = id;
        }
    }
}
