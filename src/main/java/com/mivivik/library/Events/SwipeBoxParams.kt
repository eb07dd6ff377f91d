package com.mivivik.library.Events

/**
 * Only eventName is required; every other field defaults to null and can be left out.
 */
data class SwipeBoxParams(
    val eventName: String, // Nazwa zdarzenia
    val mainCategory: String? = null, // Kategoria główna, na przykład: Biuro
    val subcategory: String? = null, // Podkategoria, na przykład: Towary Promocjonalne
    val placement: String? = null, // Nazwa BOX-u. Identyfikator BOX-u (w formacie liczbowym)
    val action: String? = null, // nazwa wykonanej akcji interakcji użytkownika
    val label: String? = null)
