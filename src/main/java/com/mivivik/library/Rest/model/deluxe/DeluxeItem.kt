/*
 * Holds one promotion entry deserialized by Gson. It covers the goals (target count, value and
 * indexes), the bonus and its limits, a validity window, and progress fields such as the basket
 * value and indexes still missing. Most fields accept a Polish JSON key or one or more alternate
 * English keys, so one class reads both payload shapes. Both dates pass through
 * DateStringToTimestampAdapter and are stored as Long timestamps. The var fields can be changed
 * after parsing, while the val fields stay fixed. Implementing Serializable lets the object be
 * passed as a whole between components.
 */
package com.mivivik.library.Rest.model.deluxe

import com.mivivik.library.DataSources.models.adapters.DateStringToTimestampAdapter
import com.mivivik.library.Singletons.User.User
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. Gson uses that
 * constructor, so a key missing from the JSON keeps its default here rather than a bare JVM zero
 * or null.
 */
data class DeluxeItem(
        @SerializedName("DocelowaIlosc")
        val targetCount: Double = .0,

        @SerializedName("WazneOd")
        @JsonAdapter(DateStringToTimestampAdapter::class)
        val validFrom: Long = 0,

        @SerializedName(value = "PromocjaId", alternate = ["PromotionId"])
        var promotionId: String? = null,

        @SerializedName(value = "MaxPakietow", alternate = ["PackageLimit"])
        val bundleMax: Int = 0,

        @SerializedName(value = "DocelowaWartosc", alternate = ["TargetVelue"])
        val targetValue: Double = .0,

        @SerializedName(value = "Gratis", alternate = ["IloscGratis", "FreeProductBenefit"])
        val bonus: Double = .0,

        @SerializedName("MaxGratisow")
        val bonusMax: Int = 0,

        @SerializedName(value = "PimUrl", alternate = ["Image"])
        val pimUrl: String? = null,

        @SerializedName(value = "TypGratisu", alternate = ["BenefitType"])
        val bonusType: BonusType? = null,

        @SerializedName(value = "TowarId", alternate = ["FreeProductId"])
        val wareId: String? = "",

        @SerializedName(value = "Nazwa", alternate = ["FreeProductName"])
        val name: String? = null,

        @SerializedName(value = "WazneDo", alternate = ["DateTo"])
        @JsonAdapter(DateStringToTimestampAdapter::class)
        val validTo: Long = 0,

        @SerializedName(value = "Opis", alternate = ["Description"])
        val description: String? = "",

        @SerializedName(value = "NazwaPromocji", alternate = ["PromotionName"])
        val promotionName: String? = "",

        @SerializedName(value = "Aktywny", alternate = ["Active"])
        var isActive: Boolean? = null,

        @SerializedName(value = "BrakujacaWartosc", alternate = ["MissionValue"])
        var basketValueLeft: Double? = null,

        @SerializedName(value = "BrakujaceIndeksy", alternate = ["MissionIndexes"])
        var indexesLeft: Int? = null,

        @SerializedName(value = "DoceloweIndeksy", alternate = ["TargetIndexes"])
        var targetIndexes: Int? = null,

        @SerializedName(value = "Korzysc", alternate = ["Benefit"])
        var profit: Double? = null,

        @SerializedName(value = "Pakiety", alternate = ["Packages"])
        var packets: Int? = null,

        @SerializedName(value = "SpelnionyPakiet", alternate = ["DonePackage"])
        var bonusMet: Boolean? = null,

        @SerializedName(value = "WartoscKoszyka", alternate = ["CartValue"])
        var basketValue: Double? = null,

        @SerializedName(value = "WymaganeIndeksy", alternate = ["RequiredIndexes"])
        var indexesRequired: Int? = null,

        @SerializedName("Status")
        var badgeStatus: BadgeStatus? = null
) : Serializable {

    // Fills the placeholders of the image URL template
    fun getImage(): String? {
        // Returns null when pimUrl is null. Otherwise it substitutes the current user's business
        // unit and fixed size and type tokens; for example "img/{BU}/{ImageSize}" with business
        // unit "PL" becomes "img/PL/Z". The user is read on each call, so the result follows
        // whichever user is current.
        return pimUrl?.replace("{BU}", User.getInstance().businessUnit)?.replace("{ImageSize}", "Z")?.replace("{ImageType}", "zdjecie_glowne")
    }
}
