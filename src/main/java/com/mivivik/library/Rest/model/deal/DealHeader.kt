/*
 * Holds one deal header read by Gson from JSON with Polish keys, with date strings turned into
 * Long timestamps by an adapter. Getters derive display and type flags from unit, status and
 * packetType. applyPercentage writes a progress value into each step from a products price, and
 * fullStepsCount reads those values back, so it reflects only the last applyPercentage call.
 */
package com.mivivik.library.Rest.model.deal

import com.mivivik.library.DataSources.models.adapters.DateStringToTimestampAdapter
import com.mivivik.library.Modules.Deals.DealsRepository
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Naglowek ofertowy
 */

data class DealHeader(
        @JsonAdapter(DateStringToTimestampAdapter::class)
        @SerializedName("DataDeklaracji")
        var declarationDate: Long?,

        @JsonAdapter(DateStringToTimestampAdapter::class)
        @SerializedName("DataDostawy")
        var deliveryDate: Long?,

        @JsonAdapter(DateStringToTimestampAdapter::class)
        @SerializedName("DataOdczytania")
        var readDate: Long?,

        @SerializedName("DealExpired")
        var dealExpired: Boolean?,

        @JsonAdapter(DateStringToTimestampAdapter::class)
        @SerializedName("DeklaracjaDo")
        var declarationTo: Long?,

        @JsonAdapter(DateStringToTimestampAdapter::class)
        @SerializedName("DeklaracjaOd")
        var declarationFrom: Long?,

        @SerializedName("Fresh")
        var fresh: Boolean?,

        @SerializedName("IloscKorzysc")
        var bonusCount: Double?,

        @SerializedName("JednostkaMiary")
        var unit: String?,

        @SerializedName("Nazwa")
        var name: String?,

        @SerializedName("Opis")
        var description: String?,

        @SerializedName("Opis2")
        var description2: String?,

        @SerializedName("PromocjaId")
        var promotionId: String?,

        @SerializedName("Status")
        var status: String?,

        @SerializedName("StatusNazwa")
        var statusName: String?,

        @SerializedName("Typ")
        var type: String?,

        @SerializedName("WagaKorzysc")
        var weightBonus: Double?,

        @SerializedName("WagaProdukty")
        var productsWeight: Double?,

        @SerializedName("CenaKorzysc")
        var bonusPrice: Double?,

        @SerializedName("CenaKorzyscKG")
        var bonusPriceKG: Double?,

        @SerializedName("CenaWarunekProdukty")
        var productsConditionPrice: Double?,

        @SerializedName("IloscWarunekKorzysc")
        var bonusConditionAmount: Double?,

        @SerializedName("Krotnosc")
        var factor: Int?,

        @SerializedName("MaxIloscKorzysc")
        var maxBonusAmount: Double?,

        @SerializedName("ProgressBar")
        var steps: List<DealStep>?,

        @SerializedName("TypPakietu")
        var packetType: Int?,
) {

    // A null unit gives false; the comparison ignores case.
    val isKG : Boolean get() = unit.equals("KG", true)

    // Any status other than "ZD" counts as expired
    val isExpired: Boolean get() = status != null && !status.equals("ZD", ignoreCase = true)

    // Matching is case-sensitive, so "szt" falls to the else branch and comes back without the
    // trailing dot; a null unit gives an empty string.
    val printableUnit: String get() = when (unit) {
        "SZT" -> "szt."
        "OPA" -> "opa."
        else -> unit?.lowercase(Locale.getDefault()) ?: ""
    }

    // Both fresh checks depend only on packetType and pass a null value through to the repository.
    val isFreshMeat: Boolean get() = DealsRepository.isMeatType(packetType)

    val isFreshFruit: Boolean get() = DealsRepository.isFruitType(packetType)

    // Fills each step's percentage relative to the previous step's price threshold
    fun applyPercentage(productsPrice: Double) {
        // Steps with a null price are skipped and keep their earlier percentage; the others are
        // first reset to 0 so stale values are cleared.
        steps?.forEachIndexed { index, dealStep ->
            dealStep?.price?.toDouble()?.let { desiredPrice ->
                dealStep.percentage = 0

                // Reaching or passing the step's threshold marks it complete.
                if (productsPrice >= desiredPrice)
                    dealStep.percentage = 100
                else if (productsPrice < desiredPrice) {
                    // The first step, or one whose predecessor has no price, measures from 0.0.
                    val lowerStepPrice: Double = steps?.getOrNull(index - 1)?.price?.toDouble() ?: 0.0
                    // This guard leaves the step at 0 when the price has not passed the lower
                    // threshold, and it rules out a zero or negative divisor.
                    if (productsPrice > lowerStepPrice && lowerStepPrice < desiredPrice)
                        // Example: lower 50, desired 100, price 80 gives 30/50*100 = 60; first
                        // step at 40 with price 25 gives 62.5, rounded to 63.
                        dealStep.percentage = (((productsPrice - lowerStepPrice) / (desiredPrice - lowerStepPrice)) * 100).roundToInt()
                }
            }
        }
    }

    // Only steps at exactly 100 count; null steps give 0.
    fun fullStepsCount(): Int =
            steps?.count { it.percentage == 100 } ?: 0

}
