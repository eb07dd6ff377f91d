/*
 * Holds one position of a complaint as read from JSON by Gson, with each property bound to its
 * JSON key by its @SerializedName string. Every property is a nullable var, so a key missing from
 * the payload leaves that property null, and values can be changed after parsing. Properties typed
 * Any? take whatever JSON type arrives: Gson gives a String, a Double for any number, or a map for
 * a nested object, so callers must check the type before casting.
 */
package com.mivivik.library.Rest.model.complaint

import com.google.gson.annotations.SerializedName

data class ComplaintDetailsPosition(
    @SerializedName("BottlesCount")
    var bottlesCount: Any?,
    @SerializedName("CenaNetto")
    var cenaNetto: String?,
    @SerializedName("Decyzja")
    var decyzja: Any?,
    @SerializedName("DecyzjaData")
    var decyzjaData: Any?,
    @SerializedName("DecyzjaOsoba")
    var decyzjaOsoba: Any?,
    @SerializedName("DokNagId")
    var dokNagId: String?,
    @SerializedName("DokPozId")
    var dokPozId: String?,
    @SerializedName("Dostawa")
    var dostawa: String?,
    @SerializedName("DostawaPozycja")
    var dostawaPozycja: String?,
    @SerializedName("Id")
    var id: Int?,
    @SerializedName("ItemValue")
    var itemValue: Double?,
    @SerializedName("Jm")
    var jm: String?,
    @SerializedName("Komentarz")
    var comment: String?,
    @SerializedName("Korekta")
    var correction: String?,
    @SerializedName("Modyfikacja")
    var modyfikacja: String?,
    @SerializedName("NagId")
    var nagId: String?,
    @SerializedName("Opis")
    var opis: Any?,
    @SerializedName("ParentId")
    var parentId: String?,
    @SerializedName("Potwierdzenie")
    var potwierdzenie: Any?,
    @SerializedName("PotwierdzenieData")
    var potwierdzenieData: Any?,
    @SerializedName("PotwierdzenieOsoba")
    var potwierdzenieOsoba: Any?,
    @SerializedName("PowodBraku")
    var powodBraku: Any?,
    @SerializedName("PowodReklamacji")
    var reasonComplaint: String?,
    @SerializedName("PozId")
    var pozId: String?,
    @SerializedName("Status")
    var status: String?,
    @SerializedName("StatusOpis")
    var statusDescription: String?,
    @SerializedName("StatusReklamacji")
    var statusComplaint: ComplaintStatusEnum?,
    @SerializedName("TowarId")
    var wareId: String?,
    @SerializedName("TowarNazwa")
    var wareName: String?,
    @SerializedName("TransportId")
    var deliveryId: String?,
    @SerializedName("TransportersCount")
    var deliveryCount: Any?,
    @SerializedName("Waluta")
    var currency: String?,
    @SerializedName("WyslanoCD")
    var sendCD: Any?,
    @SerializedName("DocItemValue")
    var docItemValue: Double?,
    @SerializedName("ZdjecieUrl")
    var image: String?,
    @SerializedName("IsFresh")
    var isFresh: Boolean?,
    @SerializedName("FreshAttachmentId")
    var freshAttachmentId: String?,
    @SerializedName("Gratis")
    var gratis: Boolean?,
    @SerializedName("CentralWarehouseAttachmentId")
    var centralWarehouseAttachmentId: String?,
    @SerializedName("IsCentralWarehouse")
    var isCentralWarehouse: Boolean?
)
