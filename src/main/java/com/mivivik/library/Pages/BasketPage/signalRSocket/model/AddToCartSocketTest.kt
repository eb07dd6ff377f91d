/*
 * Gson-mapped model of a cart-add message payload. Each JSON key maps by @SerializedName to a
 * property of the same name. Every property is nullable, so absent keys stay null. Properties
 * typed Any? take whatever Gson's untyped reading yields, such as a String, a Double or a map.
 */
package com.mivivik.library.Pages.BasketPage.signalRSocket.model

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor. Gson can use it, so keys missing from the JSON keep their null defaults.
 */
data class AddToCartSocketTest(
   @SerializedName("banerZrodlo")
   val banerZrodlo: Any? = null,
   @SerializedName("bonifikata")
   val bonifikata: Double? = null,
   @SerializedName("cena")
   val cena: Double? = null,
   @SerializedName("cenaBudzet")
   val cenaBudzet: Double? = null,
   @SerializedName("fraza")
   val fraza: Any? = null,
   @SerializedName("gazetkaId")
   val gazetkaId: Any? = null,
   @SerializedName("groupId")
   val groupId: Any? = null,
   @SerializedName("groupType")
   val groupType: Any? = null,
   @SerializedName("kontrahentId")
   val kontrahentId: Any? = null,
   @SerializedName("lok")
   val lok: Any? = null,
   @SerializedName("origin")
   val origin: Any? = null,
   @SerializedName("paczka")
   val paczka: Double? = null,
   @SerializedName("prog")
   val prog: Any? = null,
   @SerializedName("promocjaBudzetowaId")
   val promocjaBudzetowaId: String? = null,
   @SerializedName("promocjaId")
   val promocjaId: Any? = null,
   @SerializedName("promocjaPakietId")
   val promocjaPakietId: Any? = null,
   @SerializedName("sposobPakowania")
   val sposobPakowania: Double? = null,
   @SerializedName("towarId")
   val towarId: String? = null,
   @SerializedName("typ")
   val typ: String? = null,
   @SerializedName("typRekomendacji")
   val typRekomendacji: Any? = null,
   @SerializedName("vat")
   val vat: Int? = null,
   @SerializedName("wartosc")
   val wartosc: String? = null,
   @SerializedName("wartoscPlus")
   val wartoscPlus: String? = null,
)
