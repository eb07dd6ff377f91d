package com.mivivik.library.Modules.FairModule.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A fair module payload: its elements wrapped under "data".
 */
public class GenericAnswer<T> {
    @SerializedName("data")
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
