/*
 * Holds one payment or billing document record, mapped three ways. Gson reads it from JSON using
 * the SerializedName keys, DBFlow persists it through Payment_Table using the Column names with id
 * as the primary key, and Parceler moves it between Android components via Payment$$Parcelable.
 * Fields are package-private, which lets those same-package adapters read and write them directly,
 * while other code reaches them through the getters. type drives the two classification checks at
 * the end.
 */
package com.mivivik.library.DataSources.models.stored;

import com.mivivik.library.Pages.FinanceDetailsPage.filterDialog.BillType;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.structure.BaseModel;

import org.parceler.Parcel;

@Parcel
public class Payment extends BaseModel {

    public static final String IN_INVOICE = "Faktura";
    public static final String IN_CORRECTION = "Korekta";
    public static final String IN_DOCUMENT = "Dokument wewn\u0119trzny";
    public static final String IN_DEPOSIT = "Rachunek kaucyjny";

    /**
     * Primary key: Payment_Table matches rows on it for update, delete and exists.
     */
    @PrimaryKey
    @SerializedName("Id")
    @Column(name = "id")
    String id;
    /**
     * Dates are kept as the raw strings received; nothing here parses or validates them.
     */
    @SerializedName("DataPlat")
    @Column(name = "paymentDate")
    String paymentDate;
    @SerializedName("DataWyst")
    @Column(name = "dateOfIssue")
    String dateOfIssue;
    @SerializedName("KontrahentId")
    @Column(name = "contractorId")
    String contractorId;
    @SerializedName("Opis")
    @Column(name = "desc")
    String desc;
    @SerializedName("PlatnikId")
    @Column(name = "payerId")
    String payerId;
    @SerializedName("Rodzaj")
    @Column(name = "kind")
    String kind;
    @SerializedName("RodzajDok")
    @Column(name = "docKind")
    String docKind;

    @SerializedName("StatusOpis")
    @Column(name = "statusDesc")
    String statusDesc;
    /**
     * Primitives: they cannot hold null and stay 0 until set.
     */
    @SerializedName("IleDni")
    @Column(name = "days")
    int days;
    @SerializedName("Dni")
    @Column(name = "daysPayment")
    int daysPayment;
    /**
     * Amounts are floats, sent through parcels as floats and stored in REAL columns by
     * Payment_Table.
     */
    @SerializedName("Kwota")
    @Column(name = "value")
    float value;
    @SerializedName("DoSplaty")
    @Column(name = "toPayOff")
    float toPayOff;
    @SerializedName("NrDok")
    @Column(name = "docNr")
    String docNr;
    @SerializedName("NumerDokRef")
    @Column(name = "docNrRef")
    String docNrRef;
    @SerializedName("NumerPrzypisania")
    @Column(name = "assignNr")
    String assignNr;
    @SerializedName("Splata")
    @Column(name = "payOff")
    float payOff;
    @SerializedName("SposobZaplaty")
    @Column(name = "paymentWay")
    String paymentWay;
    /**
     * Saved as an INTEGER 1 or 0 in the table and as an int 1 or 0 in parcels.
     */
    @SerializedName("SplitPay")
    @Column(name = "splitPay")
    boolean splitPay;
    @SerializedName("Typ")
    @Column(name = "type")
    String type;

    public String getId() {
        return id;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public String getDateOfIssue() {
        return dateOfIssue;
    }

    public String getContractorId() {
        return contractorId;
    }

    public String getDesc() {
        return desc;
    }

    public String getPayerId() {
        return payerId;
    }

    public String getKind() {
        return kind;
    }

    public String getDocKind() {
        return docKind;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public int getDays() {
        return days;
    }

    public float getValue() {
        return value;
    }

    public float getToPayOff() {
        return toPayOff;
    }

    public String getDocNr() {
        return docNr;
    }

    public String getDocNrRef() {
        return docNrRef;
    }

    public String getAssignNr() {
        return assignNr;
    }

    public float getPayOff() {
        return payOff;
    }

    public String getPaymentWay() {
        return paymentWay;
    }

    public int getDaysPayment() {
        return daysPayment;
    }

    public boolean isSplitPay() {
        return splitPay;
    }

    public String getType() {
        return type;
    }

    /**
     * False for a null type; otherwise an exact, case-sensitive equals against the FRESH key of
     * BillType, so a value differing only in case or spacing does not match.
     */
    public boolean isFresh() {
        return type != null && type.equals(BillType.FRESH.getKey());
    }

    /**
     * Null-safe, with the same exact, case-sensitive match against the FENDEDEX_MARKET key.
     */
    public boolean isFendedexMarket() {
        return type != null && type.equals(BillType.FENDEDEX_MARKET.getKey());
    }
}
