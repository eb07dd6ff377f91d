/*
 * Maps one offered ware from the JSON feed (Gson, via the @SerializedName keys) and stores it as a
 * row in the DB table (DBFlow). Most methods are plain chained setters and getters, but a few
 * derive values: the brand icon, the first image, the tax factor and availability flags from the
 * type code. The static queries read rows back by ware id; one also filters by the current
 * contractor held in DataSource.CONTRACTOR. Equality and hashing depend on wareId alone, which is
 * also the only primary key.
 */
package com.mivivik.library.DataSources.models.stored;

import com.annimon.stream.Stream;
import com.mivivik.library.AppConfig;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.sources.DB;
import com.mivivik.library.DataSources.models.adapters.StringToDouble;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.inverce.mod.core.verification.Conditions;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;

/**
 * Fields are package-private so the generated OffersModel_Table and its adapter in this package
 * can use them, and a DB row or JSON object fills every column directly.
 */
@Table(database = DB.class, useBooleanGetterSetters = false)
public class OffersModel extends BaseModel implements Serializable {

    @Column
    @SerializedName("Wymiar")
    String dimension;
    @Column
    @SerializedName("TypOferty2")
    int offerTypeSecond;
    @Column
    @SerializedName("PromocjaTargowa")
    String fairPromotion;
    @Column
    @SerializedName("CenaTargowa")
    double fairPriceNetto;
    @Column
    @SerializedName("ZdjeciaUrl")
    List<String> image;
    @Column
    @SerializedName("MarkaWlasna")
    String ownBrand;
    @Column
    @Getter
    @SerializedName("Bonifikata")
    float rebate;
    @Column
    @SerializedName("CenaNettoRealizacja")
    double nettoPrice;
    @Column
    @Getter
    @SerializedName("DataOferty")
    String date;
    @Column
    @SerializedName("IloscOpakowanie")
    float packageAmount;
    @Column
    @SerializedName("JednostkaMiary")
    String measurementUnit;
    @SerializedName("JednostkaSprzedazy")
    @Column
    float saleUnit;
    @SerializedName("KategoriaSAP")
    @Column
    String sapCategory;
    @SerializedName("KodEANOpak")
    @Column
    String packageEanCode;
    @SerializedName("KodEANTow")
    @Column
    String wareEanCode;
    @Column
    @SerializedName("KontrahentId")
    String contractorId;
    @Column
    @SerializedName("MarkaProducenta")
    String manufacturerBrand;
    @Column
    @SerializedName("OddzialRealizujacy")
    String executingBranch;
    @Column
    @SerializedName("PaletaJedn")
    float palletUnit;
    @Column
    @SerializedName("PaletaOpak")
    float palletPackage;
    @Column
    @SerializedName("PaletaWaga")
    float palletWeight;
    @Column
    @SerializedName("PodkategoriaSAP")
    String sapSubcategory;
    @Column
    @SerializedName("PodkategoriaSAPId")
    String sapSubcategoryId;
    @Column
    @SerializedName("ProducentId")
    String manufacturerId;
    @Column
    @SerializedName("ProducentNazwa")
    String manufacturerName;
    @Column
    @SerializedName("Prog")
    float threshold;
    @Column
    @Getter
    @SerializedName("PromocjaBudzetowaId")
    String budgetPromotionId;
    @Column
    @SerializedName("Rodzaj")
    String type;
    /**
     * The only primary key, so the table holds at most one row per ware id even though
     * contractorId is also stored; saving another contractor's offer for the same ware overwrites
     * the row.
     */
    @Column
    @PrimaryKey
    @SerializedName("TowarId")
    String wareId;
    @Column
    @SerializedName("TowarNazwa")
    String wareName;
    @Column
    @SerializedName("VAT")
    int vat;
    @Column
    @SerializedName("Waga")
    float weight;
    @Column
    @SerializedName("WarstwaJedn")
    float layerUnits;
    @Column
    @SerializedName("WarstwaOpak")
    float layerPackages;
    /**
     * The "Pojemnosc" value goes through the StringToDouble adapter instead of Gson's default
     * number reading.
     */
    @Column
    @SerializedName("Pojemnosc")
    @JsonAdapter(StringToDouble.class)
    double capacityNetto;
    @Column
    @SerializedName("PojemnoscJednostka")
    String capacityUnit;
    @Column
    @SerializedName("Tv")
    boolean tv;
    @Column
    @SerializedName("NewProductIcon")
    boolean newProductIcon;
    @Column
    @SerializedName("FairPromotionIcon")
    boolean fairPromotionIcon;
    @Column
    @SerializedName("LimitedAccessIcon")
    boolean limitedAccessIcon;
    @Getter
    @Column
    @SerializedName("PromocjaDeluxeId")
    String deluxePromotionId;
    /**
     * The column default of 0 lets rows stored before this column was filled read back as 0
     * instead of failing.
     */
    @Column(defaultValue = "0")
    @SerializedName("Promocja")
    int offerPromotionId;
    @Column
    @SerializedName("PricePromotions")
    List<String> pricePromotions;
    @Column
    @SerializedName("PackagePromotions")
    List<String> packagePromotions;
    @Column
    @SerializedName("DiscountPromotions")
    List<String> discountPromotions;
    @Column
    @Getter
    @SerializedName("HasCoupons")
    boolean hasCoupons;

    /**
     * Matched case-insensitively as a substring by isAlternativeMeasurementUnit.
     */
    public static final String ALTERNATIVE_MEASUREMENT = "kg";
    public static final String MEASUREMENT_LITRE = "L";
    public static final String MEASUREMENT_MILLILITRE = "ML";

    /**
     * Unknown brands give 0 because BRAND_TYPES.get returns a null Integer, which is checked
     * before unboxing; unboxing a null would throw.
     */
    public int getBrandIcon(){
        Integer brand = DataSource.BRAND_TYPES.get(ownBrand);
        return brand != null ? brand : 0;
    }

    public OffersModel setOfferTypeSecond(int offerTypeSecond) {
        this.offerTypeSecond = offerTypeSecond;
        return this;
    }

    public OffersModel setFairPriceNetto(double fairPriceNetto) {
        this.fairPriceNetto = fairPriceNetto;
        return this;
    }

    public OffersModel setFairPromotion(String fairPromotion) {
        this.fairPromotion = fairPromotion;
        return this;
    }

    public String getOwnBrand() {
        return ownBrand;
    }

    public float getRebate() {
        return rebate;
    }

    public OffersModel setRebate(float rebate) {
        this.rebate = rebate;
        return this;
    }

    public double getNettoPrice() {
        return nettoPrice;
    }

    public OffersModel setNettoPrice(float priceNetto) {
        this.nettoPrice = priceNetto;
        return this;
    }

    public OffersModel setDate(String date) {
        this.date = date;
        return this;
    }

    public float getPackageAmount() {
        return packageAmount;
    }

    public OffersModel setPackageAmount(float packageAmount) {
        this.packageAmount = packageAmount;
        return this;
    }

    public String getMeasurementUnit() {
        return measurementUnit;
    }

    public OffersModel setMeasurementUnit(String measurementUnit) {
        this.measurementUnit = measurementUnit;
        return this;
    }

    public float getSaleUnit() {
        return saleUnit;
    }

    public OffersModel setSaleUnit(float saleUnit) {
        this.saleUnit = saleUnit;
        return this;
    }

    public String getSapCategory() {
        return sapCategory;
    }

    public OffersModel setSapCategory(String sapCategory) {
        this.sapCategory = sapCategory;
        return this;
    }

    public String getPackageEanCode() {
        return packageEanCode;
    }

    public OffersModel setPackageEanCode(String packageEanCode) {
        this.packageEanCode = packageEanCode;
        return this;
    }

    public String getWareEanCode() {
        return wareEanCode;
    }

    public OffersModel setWareEanCode(String wareEanCode) {
        this.wareEanCode = wareEanCode;
        return this;
    }

    public String getContractorId() {
        return contractorId;
    }

    public OffersModel setContractorId(String contractorId) {
        this.contractorId = contractorId;
        return this;
    }

    public String getManufacturerBrand() {
        return manufacturerBrand;
    }

    public OffersModel setManufacturerBrand(String manufacturerBrand) {
        this.manufacturerBrand = manufacturerBrand;
        return this;
    }

    public String getExecutingBranch() {
        return executingBranch;
    }

    public OffersModel setExecutingBranch(String executingBranch) {
        this.executingBranch = executingBranch;
        return this;
    }

    public float getPalletUnit() {
        return palletUnit;
    }

    public OffersModel setPalletUnit(float palletUnit) {
        this.palletUnit = palletUnit;
        return this;
    }

    public float getPalletPackage() {
        return palletPackage;
    }

    public OffersModel setPalletPackage(float palletPackage) {
        this.palletPackage = palletPackage;
        return this;
    }

    public float getPalletWeight() {
        return palletWeight;
    }

    public OffersModel setPalletWeight(float palletWeight) {
        this.palletWeight = palletWeight;
        return this;
    }

    public String getSapSubcategory() {
        return sapSubcategory;
    }

    public OffersModel setSapSubcategory(String sapSubcategory) {
        this.sapSubcategory = sapSubcategory;
        return this;
    }

    public String getSapSubcategoryId() {
        return sapSubcategoryId;
    }

    public String getManufacturerId() {
        return manufacturerId;
    }

    public OffersModel setManufacturerId(String manufacturerId) {
        this.manufacturerId = manufacturerId;
        return this;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public OffersModel setManufacturerName(String manufacturerName) {
        this.manufacturerName = manufacturerName;
        return this;
    }

    public float getThreshold() {
        return threshold;
    }

    public OffersModel setThreshold(float threshold) {
        this.threshold = threshold;
        return this;
    }

    public boolean isBudgetPromotion(){
        return budgetPromotionId != null && !budgetPromotionId.isEmpty();
    }

    public String getBudgetPromotionId() {
        return budgetPromotionId;
    }

    public String getDeluxePromotionId() {
        return deluxePromotionId;
    }

    public OffersModel setBudgetPromotionId(String budgetPromotionId) {
        this.budgetPromotionId = budgetPromotionId;
        return this;
    }

    public String getType() {
        return type;
    }

    public OffersModel setType(String type) {
        this.type = type;
        return this;
    }


    public String getWareId() {
        return wareId;
    }

    public OffersModel setWareId(String wareId) {
        this.wareId = wareId;
        return this;
    }

    public String getWareName() {
        return wareName;
    }

    public OffersModel setWareName(String wareName) {
        this.wareName = wareName;
        return this;
    }

    public int getVat() {
        return vat;
    }

    public OffersModel setVat(int vat) {
        this.vat = vat;
        return this;
    }

    public float getWeight() {
        return weight;
    }

    public OffersModel setWeight(float weight) {
        this.weight = weight;
        return this;
    }

    public float getLayerUnits() {
        return layerUnits;
    }

    public OffersModel setLayerUnits(float layerUnits) {
        this.layerUnits = layerUnits;
        return this;
    }

    public float getLayerPackages() {
        return layerPackages;
    }

    public OffersModel setLayerPackages(float layerPackages) {
        this.layerPackages = layerPackages;
        return this;
    }

    public String getDimension() {
        return dimension;
    }

    public OffersModel setDimension(String dimension) {
        this.dimension = dimension;
        return this;
    }

    public String getFairPromotionId() {
        return fairPromotion;
    }

    /**
     * Takes the first entry of getImages, so the debug host override applies here too; returns
     * null for both a null and an empty list.
     */
    public String getImage() {
        List<String> images = getImages();
        return images != null && images.size() > 0 ? images.get(0) : null ;
    }

    public double getCapacityNetto() {
        return capacityNetto;
    }

    public String getCapacityUnit() {
        return capacityUnit;
    }

    /**
     * A null list stays null rather than becoming empty, so callers must check for it.
     */
    public List<String> getImages() {
        if(image == null)
            return null;

        // debug setting: point image URLs at another host
        if(Conditions.notNullOrEmpty(AppConfig.DebugCfg.OVERRIDE_OFFER_IMAGE_URL)) {
            // Builds a new list with the fixed host prefix swapped for the override, leaving the
            // stored list as it is; entries without that prefix pass through unchanged.
            return Stream.of(image).map(i -> i.replace("http://shop.example/", AppConfig.DebugCfg.OVERRIDE_OFFER_IMAGE_URL)).toList();
        }

        // Without the override this is the stored list itself, so a caller that changes it changes
        // this model.
        return image;
    }

    public OffersModel setImage(List<String> image) {
        this.image = image;
        return this;
    }

    public OffersModel setOwnBrand(String ownBrand) {
        this.ownBrand = ownBrand;
        return this;
    }

    public OffersModel setTv(boolean tv) {
        this.tv = tv;
        return this;
    }

    public int getOfferPromotionId() {
        return offerPromotionId;
    }

    public void setOfferPromotionId(int offerPromotionId) {
        this.offerPromotionId = offerPromotionId;
    }

    /**
     * Looks up the offer for a ware that belongs to the current contractor. Because wareId alone
     * is the key, there is at most one candidate row, and the contractor condition yields null
     * when that row was saved for a different contractor. DBFlow's querySingle returns null when
     * nothing matches.
     */
    public static OffersModel from(String wareId){
        return SQLite.select()
                .from(OffersModel.class)
                .where(OffersModel_Table.wareId.eq(wareId))
                .and(OffersModel_Table.contractorId.eq(DataSource.CONTRACTOR.get()))
                .querySingle();
    }

    /**
     * Matches on wareId only, with no contractor condition, so it returns the stored row whoever
     * it was saved for, or null if there is none.
     */
    public static OffersModel findByOfferModel(String offerModelType) {
        return SQLite.select()
                .from(OffersModel.class)
                .where(OffersModel_Table.wareId.eq(offerModelType))
                .querySingle();
    }

    /**
     * Turns the integer VAT percentage into a gross multiplier. For example, vat 23 gives
     * 23*1f/100 + 1 = 1.23. The 1f makes the division floating point, because integer division
     * 23/100 would give 0 and a factor of 1.
     */
    public float tax(){
        return getVat()*1f/100 + 1;
    }

    /**
     * Computes the same multiplier as tax(), e.g. vat 8 gives 1.08.
     */
    public float taxValue(){
        return getVat()*1f/100 + 1;
    }

    public double getFairPriceNetto() {
        return fairPriceNetto;
    }

    public int getOfferTypeSecond() {
        return offerTypeSecond;
    }

    public boolean isTv() {
        return tv;
    }

    /**
     * Type "5" counts both here and in isNoAvailability, type "6" only here, and any other value,
     * including null, counts in neither. equals is called on the literal, so a null type cannot
     * throw.
     */
    public boolean isLimitedAvailability(){
        return "5".equals(type) || "6".equals(type);
    }

    public boolean isNoAvailability(){
        return "5".equals(type);
    }

    public void setDeluxePromotionId(String deluxePromotionId) {
        this.deluxePromotionId = deluxePromotionId;
    }

    public void setHasCoupons(boolean hasCoupons) {
        this.hasCoupons = hasCoupons;
    }

    public boolean isFairPromotionIcon() {
        return fairPromotionIcon;
    }

    public void setFairPromotionIcon(boolean fairPromotionIcon) {
        this.fairPromotionIcon = fairPromotionIcon;
    }

    /**
     * Two offers are equal when their wareId values are equal or both null. The contractor and
     * every other field are ignored, so sets and maps treat offers for the same ware as one entry.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof OffersModel)) {
            return false;
        }

        OffersModel offersModel = (OffersModel) o;

        return getWareId() != null ? getWareId().equals(offersModel.getWareId()) : offersModel.getWareId() == null;
    }

    @Override
    public int hashCode() {
        // Kept in step with equals by hashing only wareId, with 0 for a null id, so equal offers
        // always share a hash.
        return getWareId() != null ? getWareId().hashCode() : 0;
    }

    /**
     * Lowercases the unit and checks for "kg" anywhere in it, so "KG" and "kg/szt" both match
     * while null or empty units return false before toLowerCase is reached.
     */
    public boolean isAlternativeMeasurementUnit() {
        return Conditions.notNullOrEmpty(getMeasurementUnit()) && getMeasurementUnit().toLowerCase().contains(ALTERNATIVE_MEASUREMENT);
    }
}
