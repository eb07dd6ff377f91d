/*
 * Gson fills login, rangeId and typeId from the JSON keys "Login", "RangaId" and "TypId".
 * UserDetails_Table reads and writes these same package-private fields directly, so outside the
 * package the getters are the only way in.
 */
package com.mivivik.library.DataSources.models.stored;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * ta klasa przechowuje dane zalogowanego użytkownika
 */
public class UserDetails extends BaseModel {
    @SerializedName("Login")
    String login;

    @SerializedName("RangaId")
    int rangeId;

    @SerializedName("TypId")
    int typeId;

    public int getTypeId() {
        return typeId;
    }

    public int getRangeId() {
        return rangeId;
    }

    public String getLogin() {
        return login;
    }

}
