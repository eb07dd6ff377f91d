/*
 * Holds one ranked ware of a bestseller list, filled from JSON by Gson and cached in SQLite
 * through DBFlow per contractor and per sync URL. The static helpers read and clear that cache.
 * ifNeedSync and isChangeInRankingPlausible compare a stored timestamp with the current time
 * against a 30-minute interval. retrieveBestsellersFromDb reads one ranking for the current
 * contractor, joined with OffersModel, and the clear methods delete by sync URL or delete
 * everything. bestsellerId and contractorId are transient, so they never come from JSON and
 * callers must set them before saving: the first is the primary key and the second is the
 * contractor filter.
 */
package com.mivivik.library.DataSources.models.stored;

import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.adapters.DateStringToTimestampAdapter;
import com.mivivik.library.Singletons.User.User;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Bestseller extends BaseModel {

    /**
     * 1000 * 60 * 30 = 1,800,000 ms, i.e. 30 minutes; the same threshold drives both staleness
     * checks below.
     */
    private static final long SYNC_INTERVAL_MILLISECONDS = 1000 * 60 * 30;

    // Set locally, not part of the JSON payload
    transient String bestsellerId;
    @SerializedName("TowarId")
    String wareId;
    /**
     * ifNeedSync subtracts creationDate from System.currentTimeMillis(), so the adapter's long
     * output is read there as epoch milliseconds.
     */
    @JsonAdapter(DateStringToTimestampAdapter.class)
    @SerializedName("Data")
    long bestsellerDate;
    @JsonAdapter(DateStringToTimestampAdapter.class)
    @SerializedName("Utworzono")
    long creationDate;
    @SerializedName("IloscWyst")
    int occurrenceCount;
    @SerializedName("IloscZam")
    double orderedCount;
    String syncUrl;
    long syncTime;
    @SerializedName("KategoriaPim")
    String pimCategory;
    @SerializedName("KategoriaPim2")
    String pimCategory2;
    @SerializedName("KategoriaPim3")
    String pimCategory3;
    @SerializedName("NazwaTowaru")
    String wareName;
    @SerializedName("ZdjecieUrl")
    String image;
    /**
     * Since this is never filled from JSON, a row saved without it will not match the contractor
     * filters in ifNeedSync or retrieveBestsellersFromDb.
     */
    transient String contractorId;

    public void setWareId(String wareId) {
        this.wareId = wareId;
    }

    public long getBestsellerDate() {
        return bestsellerDate;
    }

    public long getCreationDate() {
        return creationDate;
    }

    public int getOccurrenceCount() {
        return occurrenceCount;
    }

    public void setOccurrenceCount(int occurrenceCount) {
        this.occurrenceCount = occurrenceCount;
    }

    public double getOrderedCount() {
        return orderedCount;
    }

    public void setOrderedCount(double orderedCount) {
        this.orderedCount = orderedCount;
    }

    public String getSyncUrl() {
        return syncUrl;
    }

    public void setSyncUrl(String syncUrl) {
        this.syncUrl = syncUrl;
    }

    public long getSyncTime() {
        return syncTime;
    }

    public void setSyncTime(long syncTime) {
        this.syncTime = syncTime;
    }

    public String getPimCategory() {
        return pimCategory;
    }

    /**
     * This and the contractorId, bestsellerId and other category setters return this, so a freshly
     * parsed item can be tagged in one chained expression.
     */
    public Bestseller setPimCategory(String pimCategory) {
        this.pimCategory = pimCategory;
        return this;
    }

    public Bestseller setContractorId(String contractorId) {
        this.contractorId = contractorId;
        return this;
    }

    public Bestseller setBestsellerId(String bestsellerId) {
        this.bestsellerId = bestsellerId;
        return this;
    }

    public String getWareId() {
        return wareId;
    }

    public String getWareName() {
        return wareName;
    }

    public String getContractorId() {
        return contractorId;
    }

    public String getImage() {
        return image;
    }

    public String getPimCategory2() {
        return pimCategory2;
    }

    public Bestseller setPimCategory2(String pimCategory2) {
        this.pimCategory2 = pimCategory2;
        return this;
    }

    public String getPimCategory3() {
        return pimCategory3;
    }

    public Bestseller setPimCategory3(String pimCategory3) {
        this.pimCategory3 = pimCategory3;
        return this;
    }

    /**
     * Returns false when there is no current contractor. Otherwise returns true when the stored
     * entry time is -1 or at least 30 minutes old. Example: an entry 10 minutes ago gives 600,000
     * < 1,800,000, so the result is false.
     */
    public static boolean isChangeInRankingPlausible() {
        Contractor cid = Contractor.current();
        if (cid == null) return false;
        return User.LAST_BESTSELLER_VIEW_ENTER.get() == -1 || ((System.currentTimeMillis() - User.LAST_BESTSELLER_VIEW_ENTER.get()) >= SYNC_INTERVAL_MILLISECONDS);
    }

    /**
     * Looks up one cached row for the contractor from DataSource.CONTRACTOR and this URL. No row
     * means a sync is needed; otherwise that row's creationDate age decides. No ordering is given,
     * so when several rows match, the one the database returns first is used.
     */
    public static boolean ifNeedSync(String url) {
        Bestseller offers = SQLite.select().from(Bestseller.class)
                .where(Bestseller_Table.contractorId.is(DataSource.CONTRACTOR.get()))
                .and(Bestseller_Table.syncUrl.is(url))
                .querySingle();
        if (offers == null) return true;
        long date = offers.getCreationDate();
        return (System.currentTimeMillis() - date) >= SYNC_INTERVAL_MILLISECONDS;
    }

    /**
     * Returns a new empty list when there is no current contractor. The inner join keeps only
     * bestsellers whose wareId has an OffersModel row, and a ware with several offer rows appears
     * once per row. Rows are ordered by occurrenceCount, then orderedCount, then wareName
     * ascending.
     */
    public static List<Bestseller> retrieveBestsellersFromDb(String ranking) {
        Contractor cid = Contractor.current();
        if (cid != null) {
            // Counts are sorted in the default (descending) order, names ascending
            List<Bestseller> result = SQLite.select().from(Bestseller.class)
                    .innerJoin(OffersModel.class)
                    .on(OffersModel_Table.wareId.withTable().is(Bestseller_Table.wareId.withTable()))
                    .where(Bestseller_Table.syncUrl.withTable().is(ranking))
                    .and(Bestseller_Table.contractorId.withTable().is(cid.getId()))
                    .orderByAll(Arrays.asList(
                            OrderBy.fromProperty(Bestseller_Table.occurrenceCount.withTable()),
                            OrderBy.fromProperty(Bestseller_Table.orderedCount.withTable()),
                            OrderBy.fromProperty(Bestseller_Table.wareName.withTable()).ascending()
                    )).queryList();
            return result;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Only syncUrl is filtered, so this removes the ranking's rows for every contractor, not just
     * the current one.
     */
    public static void clearBestsellerDataFromDb(String ranking) {
        SQLite.delete().from(Bestseller.class)
                .where(Bestseller_Table.syncUrl.is(ranking))
                .execute();
    }

    public static void clearAllBestsellerDataFromDb() {
        SQLite.delete().from(Bestseller.class)
                .execute();
    }

}
