/*
 * Fair plan parsed from JSON: an image string and a list of provider strings. Its setters return
 * the same instance for chaining. getProviders hands out the stored list itself, not a copy.
 */
package com.mivivik.library.Modules.FairModule.model;

import com.mivivik.library.Custom.entity.BaseFairFilterableElement;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Plan extends BaseFairFilterableElement {
    @SerializedName("image")
    private String image;

    @SerializedName("providers")
    private List<String> providers;

    public String getImage() {
        return image;
    }

    public Plan setImage(String image) {
        this.image = image;
        return this;
    }

    public List<String> getProviders() {
        return providers;
    }

    public Plan setProviders(List<String> providers) {
        this.providers = providers;
        return this;
    }
}
