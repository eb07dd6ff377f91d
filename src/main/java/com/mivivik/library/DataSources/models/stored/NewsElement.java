/*
 * Holds one news item read from JSON by Gson and exposes its values through getters. Each
 * @SerializedName maps a snake_case JSON key, such as image_link or full_content_mobile, to its
 * field. The class extends DBFlow's BaseModel.
 */
package com.mivivik.library.DataSources.models.stored;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

public class NewsElement extends BaseModel {


    @SerializedName("id")
    public String id;
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    String content;
    @SerializedName("image_link")
    String imageLink;
    @SerializedName("news_link")
    String newsLink;
    @SerializedName("news_date")
    String newsDate;
    /**
     * status and tags carry no annotation, so Gson matches them to JSON keys spelled exactly
     * status and tags.
     */
    public boolean status;
    @SerializedName("updated_at")
    String updatedAt;
    @SerializedName("full_content")
    String fullContent;
    @SerializedName("full_content_mobile")
    String fullContentMobile;
    @SerializedName("end_date")
    String endDate;
    @SerializedName("image")
    String image;
    @SerializedName("url")
    String url;
    public List<String> tags;

    /**
     * Being transient, orderFromJson is skipped by Gson in both directions and holds only what
     * setOrderFromJson assigns.
     */
    transient int orderFromJson;

    public int getOrderFromJson() {
        return orderFromJson;
    }

    /**
     * Returns this so the setter can be chained onto the same element.
     */
    public NewsElement setOrderFromJson(int orderFromJson) {
        this.orderFromJson = orderFromJson;
        return this;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getNewsLink() {
        return newsLink;
    }

    public String getNewsDate() {
        return newsDate;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getFullContent() {
        return fullContent;
    }

    public String getFullContentMobile() {
        return fullContentMobile;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public List<String> getTags() {
        return tags;
    }

    public boolean isStatus() {
        return status;
    }
}
