/*
 * Describes one position of a complaint, stored as a SQLite row through DBFlow's BaseModel and
 * filled from JSON through Gson @SerializedName keys. Two identifiers coexist: idAuto is the local
 * auto-increment row key, while id holds the value of the JSON key Id and plays no part in row
 * identity. Every field except complaint is an annotated column, and each setter returns this so a
 * position can be built in one chained expression.
 */
package com.mivivik.library.DataSources.models.stored;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class ComplaintPosition extends BaseModel {

    /**
     * Local row key only, assigned by SQLite on insert; it has no getter or setter here and no
     * JSON key.
     */
    @Column
    @PrimaryKey(autoincrement = true)
    long idAuto;

    /**
     * The field names differ from their JSON keys: dokHeaderId holds DokNagId and dokLevelId holds
     * DokPozId, so JSON and code use different names for the same value.
     */
    @Column
    @SerializedName("DokNagId")
    String dokHeaderId;
    @Column
    @SerializedName("DokPozId")
    String dokLevelId;
    @Column
    @SerializedName("TowarId")
    String wareId;
    @Column
    @SerializedName("NazwaTowaru")
    String productName;
    @Column
    @SerializedName("Opis")
    String description;
    @Column
    @SerializedName("StatusPoz")
    String positionStatus;
    @Column
    @SerializedName("PowodReklamacji")
    String complaintReason;
    @Column
    @SerializedName("PowodBraku")
    String lackReason;
    /**
     * Because this is a primitive boolean, a JSON object without Gratis leaves it false.
     */
    @Column
    @SerializedName("Gratis")
    boolean gratis;
    @Column
    @SerializedName("ParentId")
    String parentId;
    @Column
    @SerializedName("PozId")
    String positionId;
    @Column
    @SerializedName("DecyzjaData")
    String decisionDate;
    @Column
    @SerializedName("Decyzja")
    String decision;
    @Column
    @SerializedName("DecyzjaOsoba")
    String decisionPerson;
    @Column
    @SerializedName("Potwierdzenie")
    String confirmation;
    @Column
    @SerializedName("PotwierdzenieData")
    String confirmationDate;
    @Column
    @SerializedName("PotwierdzenieOsoba")
    String confiramtionPerson;
    @Column
    @SerializedName("Jm")
    String jm;
    @Column
    @SerializedName("Waluta")
    String currency;
    /**
     * The net price arrives and is stored as text, so any arithmetic on it needs the caller to
     * parse it first.
     */
    @Column
    @SerializedName("CenaNetto")
    String nettoPrice;
    @Column
    @SerializedName("Korekta")
    String correction;
    @Column
    @SerializedName("ModyfikacjaPoz")
    String modificationPosition;
    @Column
    @SerializedName("WyslanoCD")
    String sentCD;
    @Column
    @SerializedName("TransportId")
    String transportId;
    @Column
    @SerializedName("Dostawa")
    String delivery;
    @Column
    @SerializedName("DostawaPozycja")
    String deliveryPosition;
    /**
     * Holds the id from the JSON key Id, separate from idAuto; as an int, it stays 0 when the key
     * is absent.
     */
    @Column
    @SerializedName("Id")
    int id;


    Complaint complaint;

    public int getId() {
        return id;
    }

    public ComplaintPosition setId(int id) {
        this.id = id;
        return this;
    }

    public String getNettoPrice() {
        return nettoPrice;
    }

    /**
     * The value is stored as given, with no format or number check on the way in.
     */
    public ComplaintPosition setNettoPrice(String nettoPrice) {
        this.nettoPrice = nettoPrice;
        return this;
    }

    public String getDecision() {
        return decision;
    }

    public ComplaintPosition setDecision(String decision) {
        this.decision = decision;
        return this;
    }

    public String getDecisionDate() {
        return decisionDate;
    }

    public ComplaintPosition setDecisionDate(String decisionDate) {
        this.decisionDate = decisionDate;
        return this;
    }

    public String getDecisionPerson() {
        return decisionPerson;
    }

    public ComplaintPosition setDecisionPerson(String decisionPerson) {
        this.decisionPerson = decisionPerson;
        return this;
    }

    public String getDokHeaderId() {
        return dokHeaderId;
    }

    public ComplaintPosition setDokHeaderId(String dokHeaderId) {
        this.dokHeaderId = dokHeaderId;
        return this;
    }

    public String getDokLevelId() {
        return dokLevelId;
    }

    public ComplaintPosition setDokLevelId(String dokLevelId) {
        this.dokLevelId = dokLevelId;
        return this;
    }

    public String getDelivery() {
        return delivery;
    }

    public ComplaintPosition setDelivery(String delivery) {
        this.delivery = delivery;
        return this;
    }

    public String getDeliveryPosition() {
        return deliveryPosition;
    }

    public ComplaintPosition setDeliveryPosition(String deliveryPosition) {
        this.deliveryPosition = deliveryPosition;
        return this;
    }

    public String getJm() {
        return jm;
    }

    public ComplaintPosition setJm(String jm) {
        this.jm = jm;
        return this;
    }

    public String getCorrection() {
        return correction;
    }

    public ComplaintPosition setCorrection(String correction) {
        this.correction = correction;
        return this;
    }

    public String getModificationPosition() {
        return modificationPosition;
    }

    public ComplaintPosition setModificationPosition(String modificationPosition) {
        this.modificationPosition = modificationPosition;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public ComplaintPosition setDescription(String description) {
        this.description = description;
        return this;
    }

    public String getParentId() {
        return parentId;
    }

    /**
     * A plain string reference; nothing here checks that a position with this id exists.
     */
    public ComplaintPosition setParentId(String parentId) {
        this.parentId = parentId;
        return this;
    }

    public String getConfirmation() {
        return confirmation;
    }

    public ComplaintPosition setConfirmation(String confirmation) {
        this.confirmation = confirmation;
        return this;
    }

    public String getConfirmationDate() {
        return confirmationDate;
    }

    public ComplaintPosition setConfirmationDate(String confirmationDate) {
        this.confirmationDate = confirmationDate;
        return this;
    }

    public String getConfiramtionPerson() {
        return confiramtionPerson;
    }

    public ComplaintPosition setConfiramtionPerson(String confiramtionPerson) {
        this.confiramtionPerson = confiramtionPerson;
        return this;
    }

    public String getLackReason() {
        return lackReason;
    }

    public ComplaintPosition setLackReason(String lackReason) {
        this.lackReason = lackReason;
        return this;
    }

    public String getComplaintReason() {
        return complaintReason;
    }

    public ComplaintPosition setComplaintReason(String complaintReason) {
        this.complaintReason = complaintReason;
        return this;
    }

    public String getPositionId() {
        return positionId;
    }

    public ComplaintPosition setPositionId(String positionId) {
        this.positionId = positionId;
        return this;
    }

    public String getPositionStatus() {
        return positionStatus;
    }

    /**
     * Any string is accepted; this class enforces no set of allowed status values.
     */
    public ComplaintPosition setPositionStatus(String positionStatus) {
        this.positionStatus = positionStatus;
        return this;
    }

    public String getWareId() {
        return wareId;
    }

    public ComplaintPosition setWareId(String wareId) {
        this.wareId = wareId;
        return this;
    }

    public String getTransportId() {
        return transportId;
    }

    public ComplaintPosition setTransportId(String transportId) {
        this.transportId = transportId;
        return this;
    }

    public String getCurrency() {
        return currency;
    }

    public ComplaintPosition setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    public String getSentCD() {
        return sentCD;
    }

    public ComplaintPosition setSentCD(String sentCD) {
        this.sentCD = sentCD;
        return this;
    }

    /**
     * Returns null until setComplaint is called, since nothing else in this class assigns the
     * field.
     */
    public Complaint getComplaint() {
        return complaint;
    }

    public ComplaintPosition setComplaint(Complaint complaint) {
        this.complaint = complaint;
        return this;
    }

    public String getProductName() {
        return productName;
    }

    /**
     * Stores the value that JSON carries under NazwaTowaru; like the other setters, it returns
     * this for chaining.
     */
    public ComplaintPosition setProductName(String productName) {
        this.productName = productName;
        return this;
    }
}
