/*
 * Models one auction, parsed by Gson from the server's keys and passed between screens through
 * Parceler. Its timing works from a local anchor: refreshSynchronizationTime stores the device
 * time once. computeAuctionState and computeTimeLeft then add the server's seconds-to-start and
 * seconds-to-end to that anchor and compare the result with the current clock, so the anchor must
 * be set before their results mean anything. compareTo orders auctions by that state and then by
 * time left. equals and hashCode cover only a subset of the fields.
 */
package com.mivivik.library.Modules.AuctionsBelgian.models;

import com.annimon.stream.Stream;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.adapters.DateLongToTimestampAdapter;
import com.mivivik.library.Modules.AuctionsBelgian.auction_product_view.AuctionState;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Auction implements Comparable<Auction>, IAuctionData {

    /**
     * Status value that marks an auction as finished regardless of the local timer;
     * isAuctionReallyFinished checks it.
     */
    public static final String FINISHED = "F";

    @SerializedName("IloscTotal")
    int countTotal;

    @SerializedName("LiczbaUczestnikow")
    int participantsCount;
    @SerializedName("Uczestnicy")
    List<AuctionParticipant> participants;

    @SerializedName("ProducentNazwa")
    String producerName;

    @SerializedName("Indeks")
    String wareId;
    @SerializedName("TowarNazwa")
    String wareName;
    @SerializedName("TowarNazwaSkrot")
    String wareNameShort;

    @SerializedName("IloscOpakowanie")
    float packageAmount;
    @SerializedName("RodzajOpakowania")
    String packageType;

    @SerializedName("CenaStart")
    double priceStart;
    @SerializedName("MaxBid")
    double maxBidDifference;
    @SerializedName("CenaBiezaca")
    double priceCurrent;

    public int getAuctionId() {
        return auctionId;
    }

    public long getDateFrom() {
        return dateFrom;
    }

    public long getDateTo() {
        return dateTo;
    }

    @SerializedName("IdAukcji")
    int auctionId;
    @SerializedName("JednostkaMiary")
    String measurementUnit;
    @SerializedName("Jednostka")
    int unit;

    @SerializedName("Wygrywajacy")
    String winningContractorId;
    @SerializedName("WygrywajacyNazwa")
    String winningContractorName;
    @SerializedName("IsWinner")
    boolean isWinning;
    @SerializedName("VAT")
    int vat;
    @SerializedName("Plik")
    String file;
    @SerializedName("Obserwuj")
    boolean follow;
    /**
     * Has no JSON key, so it is 0 after parsing. refreshSynchronizationTime sets it locally, in
     * milliseconds since the epoch.
     */
    long synchronizationTime;
    @SerializedName("DataOdTimestamp") long dateFrom;
    @SerializedName("DataDoTimestamp") long dateTo;
    /**
     * Parsed through DateLongToTimestampAdapter from the DataOd key, separately from dateFrom,
     * which comes from DataOdTimestamp.
     */
    @SerializedName("DataOd")
    @JsonAdapter(DateLongToTimestampAdapter.class)
    long dateFromRaw;
    @SerializedName("DataDo")
    @JsonAdapter(DateLongToTimestampAdapter.class)
    long dateToRaw;
    /**
     * Seconds counted from the moment of synchronization, not absolute times; the compute methods
     * turn them into milliseconds.
     */
    @SerializedName("DoRozpoczecia") long timeLeftToStartSeconds;
    @SerializedName("DoZakonczenia") long timeLeftToEndSeconds;
    @SerializedName("Status") String status;
    @SerializedName("Id") long id;
    @SerializedName("Uzytkownik") int user;

    public boolean isWinning() {
        // True when the server flags this user as winning, or when the current contractor id from
        // DataSource equals winningContractorId.
        return isWinning || DataSource.CONTRACTOR.get().equals(winningContractorId);
    }

    public long getTimeLeftToStartSeconds() {
        return timeLeftToStartSeconds;
    }

    public long getTimeLeftToEndSeconds() {
        return timeLeftToEndSeconds;
    }

    public String getStatus() {
        return status;
    }

    public int getUser() {
        return user;
    }

    public int getCountTotal() {
        return countTotal;
    }

    public String getProducerName() {
        return producerName;
    }

    public double getPriceStart() {
        return priceStart;
    }

    public double getPriceCurrent() {
        return priceCurrent;
    }

    public String getWareName() {
        return wareName;
    }

    public String getWareNameShort() {
        return wareNameShort;
    }

    public float getPackageAmount() {
        return packageAmount;
    }

    public String getPackageType() {
        return packageType;
    }

    public String getMeasurementUnit() {
        return measurementUnit;
    }

    public int getUnit() {
        return unit;
    }

    public int getVat() {
        return vat;
    }

    public String getFile() {
        return file;
    }

    public String getWinningContractorName() {
        return winningContractorName;
    }

    public long getSynchronizationTime() {
        return synchronizationTime;
    }

    public int getParticipantsCount() {
        return participantsCount;
    }

    public void setSynchronizationTime(long synchronizationTime) {
        this.synchronizationTime = synchronizationTime;
    }

    public long getDateFromRaw() {
        return dateFromRaw;
    }

    public long getDateToRaw() {
        return dateToRaw;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public long getId() {
        return id;
    }

    public String getWareId() {
        return wareId;
    }

    public double getMaxBidDifference() {
        return maxBidDifference;
    }

    public void refreshSynchronizationTime() {
        // Only a zero time is replaced, so the first call fixes the anchor and later calls keep
        // it; setSynchronizationTime is the way to move it.
        if (getSynchronizationTime() == 0) {
            setSynchronizationTime(System.currentTimeMillis());
        }
    }

    public AuctionState computeAuctionState() {
        // Example: an anchor of 1,000,000 ms with 30 s to start and 90 s to end gives start
        // 1,030,000 and end 1,090,000. The state is BEFORE until 1,030,000, PENDING at 1,050,000,
        // and END from 1,090,000 on. With an anchor of 0, the offsets count from the epoch, so a
        // real countdown resolves to END.
        long startTimestamp = getSynchronizationTime() + (timeLeftToStartSeconds * 1000);
        long endTimestamp = getSynchronizationTime() + (timeLeftToEndSeconds * 1000);
        long currentTimestamp = System.currentTimeMillis();

        if (startTimestamp > currentTimestamp) {
            return AuctionState.BEFORE;
        } else if (startTimestamp <= currentTimestamp && endTimestamp > currentTimestamp) {
            return AuctionState.PENDING;
        } else {
            return AuctionState.END;
        }
    }

    public boolean isFinished() {
        return computeAuctionState() == AuctionState.END;
    }

    public boolean isAuctionReallyFinished() {
        // An auction counts as finished if either the server status says so or the local timer has
        // reached END.
        return FINISHED.equals(status) || isFinished();
    }

    /**
     *  computed time left to auction start if AuctionState is BEFORE, otherwise return computed time left to end of pending state of auction
     */
    public long computeTimeLeft() {
        AuctionState state = computeAuctionState();
        // The result is in milliseconds and becomes negative once the chosen moment has passed; in
        // the example above, at 1,050,000 it is 40,000. The state and the final subtraction each
        // read the clock separately.
        long pickedTime = state == AuctionState.BEFORE ? timeLeftToStartSeconds : timeLeftToEndSeconds;
        return getSynchronizationTime() + (pickedTime * 1000) - System.currentTimeMillis();
    }

    public String getWinningContractorId() {
        return winningContractorId;
    }

    private AuctionParticipant getCurrentParticipant() {
        // Returns the first participant whose contractorId equals the current contractor and whose
        // observe flag is set. It returns null when the list is null or nothing matches.
        if (participants != null) {
            return Stream.of(participants)
                    .filter(participant -> participant.contractorId.equals(DataSource.CONTRACTOR.get())
                            && participant.observe)
                    .findFirst()
                    .orElse(null);

        }
        return null;
    }

    @Override
    public int compareTo(Auction other) {
        // Auctions in different states sort by the declaration order of AuctionState. Within one
        // state, the one with less time left comes first.
        AuctionState thisState = this.computeAuctionState();
        AuctionState thatState = other.computeAuctionState();

        if(thisState == thatState){
            return Long.compare(this.computeTimeLeft(), other.computeTimeLeft());
        }else{
            return Integer.compare(thisState.ordinal(), thatState.ordinal());
        }
    }

    @Override
    public boolean equals(Object o) {
        boolean isEqual = false;
        if (o instanceof  Auction) {
            Auction that = (Auction) o;

            // Equality covers only follow, priceCurrent, wareName, unit, winningContractorName,
            // participantsCount and packageType. Two auctions with different ids count as equal
            // when those seven values match.
            if (this.follow == that.follow &&
                    this.priceCurrent == that.priceCurrent && compareTwoNullableString(this.wareName, that.wareName) &&
                    this.unit == that.unit &&
                    compareTwoNullableString(this.winningContractorName, that.winningContractorName) &&
                    this.participantsCount == that.participantsCount &&
                    compareTwoNullableString(this.packageType, that.packageType)
            ) {
                isEqual =  true;
            }
        }

        return isEqual;
    }

    @Override
    public int hashCode() {
        // Uses the same seven fields as equals, so equal auctions get equal hashes.
        int result = follow ? 1 : 0;
        // Adding 0.0 maps -0.0 to 0.0, which equals treats as the same value.
        result = 31 * result + Double.valueOf(priceCurrent + 0.0).hashCode();
        result = 31 * result + (wareName != null ? wareName.hashCode() : 0);
        result = 31 * result + unit;
        result = 31 * result + (winningContractorName != null ? winningContractorName.hashCode() : 0);
        result = 31 * result + participantsCount;
        result = 31 * result + (packageType != null ? packageType.hashCode() : 0);
        return result;
    }

    private boolean compareTwoNullableString(String o1, String o2) {
        // Two nulls are equal, one null against a string is not, and two strings compare by
        // content.
        return o1 != null && o2 != null ? o1.equals(o2) : o1 == null && o2 == null;
    }
}
