/*
 * Holds the fair module's settings as Gson reads them from a module's JSON, with each key mapped
 * by its SerializedName to a nullable property, so a missing key leaves that property null.
 */
package com.mivivik.library.Modules.FairOn

import com.google.gson.annotations.SerializedName

data class FairModuleData(
        @SerializedName("action") var action: List<Any>?,
        @SerializedName("id") var id: Int?,
        @SerializedName("isFair") var isFair: Boolean?,
        @SerializedName("module_id") var moduleId: Int?,
        @SerializedName("position") var position: Int?,
        @SerializedName("preloader") var preloader: Int?,
        @SerializedName("template") var template: Int?,
        @SerializedName("type") var type: Int?,
        @SerializedName("type_id") var typeId: List<Any>?,
        @SerializedName("url") var url: String?)
