/*
 * Describes a fair location parsed from JSON: an image, a title and a description, a separate
 * title and text on how to get there, and a map position. Its setters return the instance so
 * values can be chained, and isEmpty reports whether both title and image are missing.
 */
package com.mivivik.library.Modules.FairModule.model;

import com.mivivik.library.Custom.entity.BaseFairFilterableElement;
import com.google.gson.annotations.SerializedName;
import com.inverce.mod.core.verification.Conditions;

public class Localization extends BaseFairFilterableElement {
    @SerializedName("image")
    private String image;
    @SerializedName("title")
    private String title;
    @SerializedName("desc")
    private String desc;

    @SerializedName("title_how_to_get")
    private String titleHowToGet;
    @SerializedName("desc_how_to_get")
    private String descHowToGet;

    @SerializedName("position")
    private Position position;

    public String getImage() {
        return image;
    }

    public Localization setImage(String image) {
        this.image = image;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public Localization setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getDesc() {
        return desc;
    }

    public Localization setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public String getTitleHowToGet() {
        return titleHowToGet;
    }

    public Localization setTitleHowToGet(String titleHowToGet) {
        this.titleHowToGet = titleHowToGet;
        return this;
    }

    public String getDescHowToGet() {
        return descHowToGet;
    }

    public Localization setDescHowToGet(String descHowToGet) {
        this.descHowToGet = descHowToGet;
        return this;
    }

    public Position getPosition() {
        return position;
    }

    public Localization setPosition(Position position) {
        this.position = position;
        return this;
    }

    public boolean isEmpty() {
        // The location is empty only when both title and image are null or empty. One with just a
        // description or a position still counts as not empty.
        return Conditions.nullOrEmpty(title) && Conditions.nullOrEmpty(image);
    }

    /**
     * Coordinates are read from the JSON keys lat and long. Position is an inner class, so each
     * instance is tied to an enclosing Localization.
     */
    public class Position {
        @SerializedName("lat")
        double latitude;
        @SerializedName("long")
        double longitude;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
