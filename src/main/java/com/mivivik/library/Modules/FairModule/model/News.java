/*
 * Gson model whose three string fields are filled only by deserialization from the keys "title",
 * "description" and "image". It exposes getters alone and inherits the rest from
 * BaseFairFilterableElement.
 */
package com.mivivik.library.Modules.FairModule.model;

import com.mivivik.library.Custom.entity.BaseFairFilterableElement;
import com.google.gson.annotations.SerializedName;

/**
 * A fair news (or map) entry: title, description and image.
 */
public class News extends BaseFairFilterableElement {
    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("image")
    private String image;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }
}
