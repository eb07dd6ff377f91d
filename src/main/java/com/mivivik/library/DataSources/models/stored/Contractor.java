/*
 * Holds one contractor record that Gson fills from JSON, with each @SerializedName value giving
 * the key for its field, and that DBFlow persists through BaseModel. Static lookups read a single
 * stored row back by id, and current() passes the id held by DataSource.CONTRACTOR to forId().
 * Most fields are exposed through getters. Only id and department have setters, and both return
 * this so calls can be chained. Identity for equals and hashCode rests on id alone.
 */
package com.mivivik.library.DataSources.models.stored;

import com.mivivik.library.DataSources.DataSource;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class Contractor extends BaseModel {
    @SerializedName("KontrahentId")
    String id;

    @SerializedName("Nazwa")
    String name;

    @SerializedName("Skrot")
    String shortName;

    @SerializedName("Nip")
    String nip;

    @SerializedName("NrObcy")
    String noExternal;

    @SerializedName("Adres")
    String address;

    @SerializedName("Miejscowosc")
    String place;

    @SerializedName("KodPocztowy")
    String postalCode;

    @SerializedName("Telefon")
    String phoneNumber;

    @SerializedName("Email")
    String email;

    @SerializedName("PlatnikId")
    String payerId;

    @SerializedName("PlatnikNip")
    String payerNip;

    @SerializedName("Status")
    String status;

    @SerializedName("Oddzial")
    String department;

    @SerializedName("Siec")
    String net;

    @SerializedName("BudzetPH")
    int budgetPh;

    @SerializedName("Makroregion")
    String region;

    @SerializedName("SkrotKhBlokada")
    int shortKbBlock;

    @SerializedName("PlatnikNazwa")
    String payerName;

    @SerializedName("TerminPlatnosci")
    String paymentDate;

    @SerializedName("SubKonto")
    String subAccount;

    @SerializedName("GrupaKM")
    String kmGroup;

    @SerializedName("Sektor")
    String sector;

    @SerializedName("KlientKoszykowy")
    boolean basketClient;

    @SerializedName("IsFresh")
    boolean isFresh;

    @SerializedName("IsFreshSAP")
    boolean isFreshSAP;

    @SerializedName("KontrahentAlko")
    boolean isAlco;

    /**
     * Boxed, unlike the int fields, so an absent or null JSON value stays null instead of becoming
     * 0; callers of getAlcoLevel must handle null.
     */
    @SerializedName("AlkoWartosc")
    Integer alcoLevel;

    @SerializedName("TerminPlatnosciDni")
    int paymentDays;

    @SerializedName("IsClickAndCollect")
    boolean isClickAndCollect;

    /**
     * Kept as the raw number received; shouldAllowDeliveryChooser() turns it into a flag.
     */
    @SerializedName("WyborDostawy")
    int shouldAllowDeliveryChooser;

    public String getId() {
        return id;
    }

    /**
     * Returns this for chaining, e.g. new Contractor().setId(id).setDepartment(d). Changing id
     * also changes equals and hashCode, so don't change it while the object is stored in a HashSet
     * or used as a HashMap key.
     */
    public Contractor setId(String id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public String getNip() {
        return nip;
    }

    public String getNoExternal() {
        return noExternal;
    }

    public String getAddress() {
        return address;
    }

    public String getPlace() {
        return place;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getPayerId() {
        return payerId;
    }

    public String getPayerNip() {
        return payerNip;
    }

    public String getStatus() {
        return status;
    }

    public String getDepartment() {
        return department;
    }

    public Contractor setDepartment(String department) {
        this.department = department;
        return this;
    }

    public String getRegion() {
        return region;
    }

    public int getBudgetPh() {
        return budgetPh;
    }

    public int getShortKbBlock() {
        return shortKbBlock;
    }

    public String getNet() {
        return net;
    }

    public String getPayerName() {
        return payerName;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public String getSubAccount() {
        return subAccount;
    }

    public String getKmGroup() {
        return kmGroup;
    }

    public String getSector() {
        return sector;
    }

    /**
     * Selects from the Contractor table where id equals the argument and returns the first match.
     * querySingle gives null when no row matches, so callers must check the result.
     */
    public static Contractor forId(String id) {
        return SQLite.select().from(Contractor.class)
                .where(Contractor_Table.id.eq(id))
                .querySingle();
    }

    public boolean isBasketClient() {
        return basketClient;
    }

    public boolean isFresh() {
        return isFresh;
    }

    public boolean isFreshSAP() {
        return isFreshSAP;
    }

    public boolean isAlco() {
        return isAlco;
    }

    public int getPaymentDays() {
        return paymentDays;
    }

    public Integer getAlcoLevel() {
        return alcoLevel;
    }

    public boolean isClickAndCollect() {
        return isClickAndCollect;
    }

    /**
     * Hands whatever id DataSource.CONTRACTOR currently returns to forId, so the result is null
     * whenever no stored row has that id.
     */
    public static Contractor current() {
        return forId(DataSource.CONTRACTOR.get());
    }

    /**
     * True only for exactly 1: a stored 0 or 2 both give false.
     */
    public boolean shouldAllowDeliveryChooser() {
        return shouldAllowDeliveryChooser == 1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Contractor)) return false;

        Contractor that = (Contractor) o;

        // Two contractors are equal when their ids match, whatever their other fields hold. Two
        // null ids also count as equal, and the instanceof check admits subclasses.
        return getId() != null ? getId().equals(that.getId()) : that.getId() == null;
    }

    @Override
    public int hashCode() {
        // Hashes only the id, with 0 for a null id, so objects that equals treats as equal share a
        // hash.
        return getId() != null ? getId().hashCode() : 0;
    }
}
