/*
 * Holds one banner record read from JSON. Gson fills each field from the key named in its
 * SerializedName annotation, and BaseModel lets DBFlow persist it. The class itself adds only
 * accessors, a value-based equals and hashCode, and a click handler. equals and hashCode use the
 * same fifteen fields, so equal banners always hash alike. performOnClickAction opens the banner's
 * url in a viewing activity when that url is valid, and logs otherwise.
 */
package com.mivivik.library.DataSources.models.stored;

import android.content.Intent;
import android.net.Uri;
import android.webkit.URLUtil;

import com.google.gson.annotations.SerializedName;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Log;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class Banner extends BaseModel {

    @SerializedName("Id")
    int id;

    @SerializedName("KontrahentId")
    String contractorId;

    @SerializedName("Slot")
    String slot;

    /**
     * Gson leaves an int field at 0 when its key is absent from the JSON, so time, priority,
     * bannerSchemaCode and sourceId read 0 in that case.
     */
    @SerializedName("Czas")
    int time;

    @SerializedName("Pozycja")
    String position;

    @SerializedName("Priorytet")
    int priority;

    /**
     * This is the address performOnClickAction opens.
     */
    @SerializedName("Url")
    String url;

    /**
     * HTML is neither compared in equals nor hashed.
     */
    @SerializedName("HTML")
    String HTML;

    @SerializedName("Status")
    String status;

    @SerializedName("Utworzono")
    String createdAt;

    @SerializedName("RodzajFiltr")
    String filterKind;

    @SerializedName("Sekcja")
    String section;

    @SerializedName("KodSchematuBanera")
    int bannerSchemaCode;

    @SerializedName("IdZrodlo")
    int sourceId;

    @SerializedName("WartoscFiltra")
    String filterValue;

    @SerializedName("InitiativeId")
    String initiativeId;

    /**
     * performOnClickAction reads url, not this field.
     */
    @SerializedName("PrzekierowanieLink")
    String redirectUrl;

    @SerializedName("Nazwa")
    String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContractorId() {
        return contractorId;
    }

    public void setContractorId(String contractorId) {
        this.contractorId = contractorId;
    }

    public String getSlot() {
        return slot;
    }

    public void setSlot(String slot) {
        this.slot = slot;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHTML() {
        return HTML;
    }

    public void setHTML(String HTML) {
        this.HTML = HTML;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getFilterKind() {
        return filterKind;
    }

    public void setFilterKind(String filterKind) {
        this.filterKind = filterKind;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public int getBannerSchemaCode() {
        return bannerSchemaCode;
    }

    public void setBannerSchemaCode(int bannerSchemaCode) {
        this.bannerSchemaCode = bannerSchemaCode;
    }

    public int getSourceId() {
        return sourceId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public String getFilterValue() {
        return filterValue;
    }

    public void setFilterValue(String filterValue) {
        this.filterValue = filterValue;
    }

    public String getInitiativeId() {
        return initiativeId;
    }

    public void setInitiativeId(String initiativeId) {
        this.initiativeId = initiativeId;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means an instance of a subclass is never
        // equal to a plain Banner.
        if (o == null || getClass() != o.getClass()) return false;

        Banner banner = (Banner) o;

        // The int fields are checked first because they are cheap and need no null handling.
        if (getId() != banner.getId()) return false;
        if (getTime() != banner.getTime()) return false;
        if (getPriority() != banner.getPriority()) return false;
        if (getBannerSchemaCode() != banner.getBannerSchemaCode()) return false;
        if (getSourceId() != banner.getSourceId()) return false;
        // Each String comparison is null-aware: two nulls count as equal, and null against
        // non-null counts as different.
        if (getContractorId() != null ? !getContractorId().equals(banner.getContractorId()) : banner.getContractorId() != null)
            return false;
        if (getSlot() != null ? !getSlot().equals(banner.getSlot()) : banner.getSlot() != null)
            return false;
        if (getPosition() != null ? !getPosition().equals(banner.getPosition()) : banner.getPosition() != null)
            return false;
        if (getUrl() != null ? !getUrl().equals(banner.getUrl()) : banner.getUrl() != null)
            return false;
        if (getStatus() != null ? !getStatus().equals(banner.getStatus()) : banner.getStatus() != null)
            return false;
        if (getCreatedAt() != null ? !getCreatedAt().equals(banner.getCreatedAt()) : banner.getCreatedAt() != null)
            return false;
        if (getFilterKind() != null ? !getFilterKind().equals(banner.getFilterKind()) : banner.getFilterKind() != null)
            return false;
        if (getSection() != null ? !getSection().equals(banner.getSection()) : banner.getSection() != null)
            return false;
        if (getFilterValue() != null ? !getFilterValue().equals(banner.getFilterValue()) : banner.getFilterValue() != null)
            return false;
        // The last field's comparison is returned directly instead of through another if.
        return getInitiativeId() != null ? getInitiativeId().equals(banner.getInitiativeId()) : banner.getInitiativeId() == null;

    }

    @Override
    public int hashCode() {
        // Starts from id and, for each later field, multiplies by 31 and adds that field's hash,
        // using 0 for null. For example, id 2 with contractorId null gives 31 * 2 + 0 = 62 after
        // the second step. Int overflow wraps silently, which changes the value but not the
        // consistency with equals.
        int result = getId();
        result = 31 * result + (getContractorId() != null ? getContractorId().hashCode() : 0);
        result = 31 * result + (getSlot() != null ? getSlot().hashCode() : 0);
        result = 31 * result + getTime();
        result = 31 * result + (getPosition() != null ? getPosition().hashCode() : 0);
        result = 31 * result + getPriority();
        result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
        result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
        result = 31 * result + (getCreatedAt() != null ? getCreatedAt().hashCode() : 0);
        result = 31 * result + (getFilterKind() != null ? getFilterKind().hashCode() : 0);
        result = 31 * result + (getSection() != null ? getSection().hashCode() : 0);
        result = 31 * result + getBannerSchemaCode();
        result = 31 * result + getSourceId();
        result = 31 * result + (getFilterValue() != null ? getFilterValue().hashCode() : 0);
        result = 31 * result + (getInitiativeId() != null ? getInitiativeId().hashCode() : 0);
        return result;
    }

    /**
     * Never throws to the caller: every outcome is either an opened activity or a log entry.
     */
    public void performOnClickAction() {
        try {
            String url = getUrl();
            // isValidUrl returns false for null or empty input, so a banner without a url only
            // logs.
            if (URLUtil.isValidUrl(url)) {
                // ACTION_VIEW with the parsed URI lets the system pick a handler for it, such as a
                // browser.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                IM.context().startActivity(i);
            } else {
                Log.e("On banner click, invalid url " + url);
            }
        } catch (Exception e) {
            Log.e(e.toString());
        }
    }
}
