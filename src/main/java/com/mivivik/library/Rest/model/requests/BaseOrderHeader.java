/*
 * Holds an order header id that Gson writes under the key ZamNagId; both order request classes
 * here extend it.
 */
package com.mivivik.library.Rest.model.requests;

import com.google.gson.annotations.SerializedName;

public class BaseOrderHeader {
    @SerializedName("ZamNagId")
    int headerId;


    public int getHeaderId() {
        return headerId;
    }

    public void setHeaderId(int headerId) {
        this.headerId = headerId;
    }
}
