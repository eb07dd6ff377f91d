/*
 * Holds a shopping list both as a DBFlow row keyed by id plus contractorId and as a Gson-mapped
 * object built from serialized data. Its positions come from the serialized data or, when absent,
 * from a join of stored positions with offers. typeHeaderToShoppingList turns the header fields,
 * which are not columns, into the stored name and type, then derives an id through
 * setAdminHashIdAndOryginal. Gson skips the transient fields. toSynchronise is also transient but
 * is still declared a column.
 */
package com.mivivik.library.DataSources.models.stored;

import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.sources.DB;
import com.google.gson.annotations.SerializedName;
import com.inverce.mod.core.verification.Conditions;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

@Table(database = DB.class)
public class ShoppingList extends BaseModel {

    /**
     * This single shared instance is mutable, so any change to it is seen by every user of
     * FAVOURITES.
     */
    public static final ShoppingList FAVOURITES = new ShoppingList();
    public static final String SHOPPING_TV_TYPE = "tv";
    public static final String SHOPPING_DNK_TYPE = "dnk";
    public static final String SHOPPING_SDC_TYPE = "sdc";


    /**
     * Part of a composite primary key with contractorId, so the same id under two contractors
     * makes two separate rows.
     */
    @SerializedName("Id")
    @Column
    @PrimaryKey
    long id;

    @SerializedName("Nazwa")
    @Column
    String name;

    @SerializedName("Rodzaj")
    @Column
    String type;

    @SerializedName("KontrahentId")
    @Column
    @PrimaryKey
    String contractorId;

    @SerializedName("Count")
    @Column
    int positionsSize;

    @SerializedName("DataOd")
    @Column
    String dateFrom;

    @SerializedName("DataDo")
    @Column
    String dateTo;

    @SerializedName("Status")
    @Column
    String status;

    @SerializedName("Priority")
    @Column
    int pioririty;

    @SerializedName("Name")
    String nameHeader;

    @SerializedName("Type")
    String typeHeader;

    @Column
    boolean isDashboadAdmin = false;


    /**
     * Not a column. Stored positions are linked back to this list through their own foreign key
     * columns.
     */
    @SerializedName("Pozycje")
    List<ShoppingListPosition> positions;

    /**
     * Holds the id as it was before setAdminHashIdAndOryginal replaced it.
     */
    transient long oryginalId;
    transient boolean isLast = false;

    @Column
    transient int toSynchronise;

    public static final String ADMIN = "ADMIN";
    public static final String USER = "USER";
    public static final int TO_SYNCHRONISE = 1;

    public List<ShoppingListPosition> getPositions() {
        // Loads from the database when the list is null or empty, so an empty list runs the query
        // again on each call. The join on wareId keeps only positions of this id and contractorId
        // whose offer belongs to the current DataSource.CONTRACTOR. Positions with no such offer
        // are left out.
        if (positions == null || positions.isEmpty()) {
            positions = SQLite.select()
                    .from(ShoppingListPosition.class).as("SLP")
                    .innerJoin(OffersModel.class).as("OM")
                    .on(DB.on("SLP", ShoppingListPosition_Table.wareId)
                            .eq(DB.on("OM", OffersModel_Table.wareId)))
                    .where(ShoppingListPosition_Table.shoppingList_id.eq(id))
                    .and(ShoppingListPosition_Table.shoppingList_contractorId.eq(contractorId))
                    .and(OffersModel_Table.contractorId.eq(DataSource.CONTRACTOR.get()))
                    .queryList();
        }
        return positions;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public String getDateTo() {
        return dateTo;
    }

    public String getContractorId() {
        return contractorId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }


    public void setPositions(List<ShoppingListPosition> positions) {
        this.positions = positions;
    }

    public boolean isUserList() {
        return USER.equalsIgnoreCase(type);
    }

    public void setContractorId(String contractorId) {
        this.contractorId = contractorId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isToSynchronise() {
        return TO_SYNCHRONISE == toSynchronise;
    }

    public void setToSynchronise() {
        this.toSynchronise = TO_SYNCHRONISE;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setLast() {
        this.isLast = true;
    }

    public String getTypeHeader() {
        return typeHeader;
    }

    public String getNameHeader() {
        return nameHeader;
    }

    public boolean isDashboadAdmin() {
        return isDashboadAdmin;
    }

    public ShoppingList setTypeHeader(String typeHeader) {
        this.typeHeader = typeHeader;
        return this;
    }


    public ShoppingList setDashboadAdmin(boolean dashboadAdmin) {
        isDashboadAdmin = dashboadAdmin;
        return this;
    }

    public ShoppingList setPositionsSize(int positionsSize) {
        this.positionsSize = positionsSize;
        return this;
    }


    public int getPositionsSize() {
        // The positions size wins when it is non-zero; otherwise the stored count is used. For
        // example, no matching positions and positionsSize 12 returns 12. Each getPositions call
        // here may hit the database.
        if (getPositions().size() > 0) return getPositions().size();
        return positionsSize;
    }

    public int getPioririty() {
        return pioririty;
    }

    public long getOryginalId() {
        return oryginalId;
    }

    public ShoppingList setOryginalId(long oryginalId) {
        this.oryginalId = oryginalId;
        return this;
    }

    public void typeHeaderToShoppingList() {
        // The header only fills a missing type; a type that is already set is kept.
        if (Conditions.nullOrEmpty(getType())) {
            setType(getTypeHeader());
        }

        // The name is always replaced by the header, even when nameHeader is null.
        setName(getNameHeader());
        setAdminHashIdAndOryginal();
    }

    public void setAdminHashIdAndOryginal() {

        // A positive id is kept. Otherwise the id becomes type.hashCode() widened to long, which
        // may be negative, or 0 when type is null. For example, id 0 with a non-null type gives
        // oryginalId 0 and id set to that hash, while id 7 gives oryginalId 7 and id 7.
        long newId = id > 0 ? id : ((type != null) ? type.hashCode() : 0);
        oryginalId = id;
        id = newId;
    }
}
