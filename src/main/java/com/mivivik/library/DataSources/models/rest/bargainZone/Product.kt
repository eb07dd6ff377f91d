/*
 * Holds one product record decoded from JSON by Gson, where each @SerializedName maps a PascalCase
 * JSON key onto a camelCase property. Every property is a nullable var, so a key missing from the
 * payload or sent as JSON null leaves that property null rather than failing the parse. The same
 * class also takes the "Name" and "Icon" keys, as headerName and headerIcon, so one list of
 * records can carry entries that fill only those two fields.
 */
package com.mivivik.library.DataSources.models.rest.bargainZone

import com.google.gson.annotations.SerializedName

/**
 * The class has no no-argument constructor, so Gson builds it without calling this constructor and
 * then sets the fields by reflection. That is why nothing here can rely on default values or init
 * checks. Properties typed Any? take whatever JSON shape arrives: a Double for any number, a
 * String, a Boolean, a list or a map. Callers must check the runtime type before using them. The
 * Int? fields reject fractional numbers, so a value such as 2.5 in "VAT" makes the parse throw.
 * Being a data class, equals and copy cover all fields.
 */
data class Product (

    @SerializedName("Asortyment")
    var asortyment: String?,
    @SerializedName("Bonifikata")
    var bonifikata: Double?,
    @SerializedName("Cat01")
    var cat01: String?,
    @SerializedName("Cat02")
    var cat02: String?,
    @SerializedName("Cat03")
    var cat03: String?,
    @SerializedName("CenaBruttoKartoteka")
    var cenaBruttoKartoteka: Double?,
    @SerializedName("CenaBruttoRealizacja")
    var cenaBruttoRealizacja: Double?,
    @SerializedName("CenaBruttoZaJednDet")
    var cenaBruttoZaJednDet: Double?,
    @SerializedName("CenaBruttoZaJednDetTooltip")
    var cenaBruttoZaJednDetTooltip: Double?,
    @SerializedName("CenaBudzet")
    var cenaBudzet: Double?,
    @SerializedName("CenaNettoKartoteka")
    var cenaNettoKartoteka: Double?,
    @SerializedName("CenaNettoPH")
    var cenaNettoPH: Double?,
    @SerializedName("CenaNettoRealizacja")
    var cenaNettoRealizacja: Double?,
    @SerializedName("CenaNettoZaJednDet")
    var cenaNettoZaJednDet: Double?,
    @SerializedName("CenaNettoZaJednDetTooltip")
    var cenaNettoZaJednDetTooltip: Double?,
    @SerializedName("CenaOferta")
    var cenaOferta: Any?,
    @SerializedName("CenaPakiet")
    var cenaPakiet: Any?,
    @SerializedName("Danone")
    var danone: Boolean?,
    @SerializedName("Grupa")
    var grupa: String?,
    @SerializedName("HasCoupons")
    var hasCoupons: Boolean?,
    @SerializedName("HitDnia")
    var hitDnia: Any?,
    @SerializedName("IleDni")
    var ileDni: Any?,
    @SerializedName("IloscOpakZbStr")
    var iloscOpakZbStr: String?,
    @SerializedName("IloscZam")
    var iloscZam: Any?,
    @SerializedName("JednostkaDetaliczna")
    var jednostkaDetaliczna: Any?,
    @SerializedName("JednostkaDetalicznaPsiOpis")
    var jednostkaDetalicznaPsiOpis: Any?,
    @SerializedName("JednostkaMiary")
    var jednostkaMiary: String?,
    @SerializedName("JednostkaMiaryPSI")
    var jednostkaMiaryPSI: Any?,
    @SerializedName("JednostkaMiaryPSIOpis")
    var jednostkaMiaryPSIOpis: Any?,
    @SerializedName("KodKreskowy")
    var kodKreskowy: String?,
    @SerializedName("KodKreskowyOpak")
    var kodKreskowyOpak: String?,
    @SerializedName("KolorLabel")
    var kolorLabel: String?,
    @SerializedName("KolorTlo")
    var kolorTlo: String?,
    @SerializedName("MCD")
    var mCD: Any?,
    @SerializedName("MCDFlag")
    var mCDFlag: Any?,
    @SerializedName("MarkaNazwa")
    var markaNazwa: String?,
    @SerializedName("MarkaProducenta")
    var markaProducenta: String?,
    @SerializedName("MarkaWlasnaTr")
    var markaWlasnaTr: String?,
    @SerializedName("OddzialRealizujacy")
    var oddzialRealizujacy: String?,
    @SerializedName("OstatnieZamowienie")
    var ostatnieZamowienie: Any?,
    @SerializedName("PKWiU")
    var pKWiU: String?,
    @SerializedName("Paczka")
    var paczka: Double?,
    @SerializedName("PimUrl")
    var pimUrl: String?,
    @SerializedName("Podgrupa")
    var podgrupa: String?,
    @SerializedName("ProducentNazwa")
    var producentNazwa: String?,
    @SerializedName("Prog")
    var prog: Any?,
    @SerializedName("PromoType")
    var promoType: Any?,
    @SerializedName("PromocjaBudzetowaId")
    var promocjaBudzetowaId: String?,
    @SerializedName("PromocjaCenowaId")
    var promocjaCenowaId: Any?,
    @SerializedName("PromocjaDeluxeId")
    var promocjaDeluxeId: String?,
    @SerializedName("PromocjaHitDniaId")
    var promocjaHitDniaId: Any?,
    @SerializedName("PromocjaId")
    var promocjaId: String?,
    @SerializedName("PromocjaIlosc")
    var promocjaIlosc: Int?,
    @SerializedName("PromocjaNazwa")
    var promocjaNazwa: String?,
    @SerializedName("PromocjaOpis")
    var promocjaOpis: String?,
    @SerializedName("PromocjaPakietId")
    var promocjaPakietId: String?,
    @SerializedName("PromocjaPakietIlosc")
    var promocjaPakietIlosc: Int?,
    @SerializedName("Przelicznik")
    var przelicznik: Any?,
    @SerializedName("RodzajOferty")
    var rodzajOferty: String?,
    @SerializedName("SpecialSeparator")
    var specialSeparator: Boolean?,
    @SerializedName("SposobPakowania")
    var sposobPakowania: Double?,
    @SerializedName("SposobPakowaniaJm")
    var sposobPakowaniaJm: String?,
    @SerializedName("SymbolJednostkiDetalicznejPSI")
    var symbolJednostkiDetalicznejPSI: Any?,
    @SerializedName("Szukaj")
    var szukaj: String?,
    @SerializedName("TVProduct")
    var tVProduct: Boolean?,
    @SerializedName("Tekst")
    var tekst: String?,
    @SerializedName("TowarId")
    var towarId: String?,
    @SerializedName("TowarIdTlumacz")
    var towarIdTlumacz: String?,
    @SerializedName("TowarNazwa")
    var towarNazwa: String?,
    @SerializedName("TypOferty")
    var typOferty: Int?,
    @SerializedName("TypOfertyIkona")
    var typOfertyIkona: Any?,
    @SerializedName("TypRekomendacji")
    var typRekomendacji: String?,
    @SerializedName("UkryjWiecej")
    var ukryjWiecej: Boolean?,
    @SerializedName("VAT")
    var vAT: Int?,
    @SerializedName("Zdjecie")
    var zdjecie: Any?,
    @SerializedName("Name")
    var headerName: String?,
    @SerializedName("Icon")
    var headerIcon: String?
)
