/*
 * Lists the sort choices offered for the list, each pairing a shown label with a server field name
 * and a direction. It can also test whether a given SortOptions matches one of them.
 */
package com.mivivik.library.Modules.Fresh.list.filter.sort

import com.mivivik.library.Rest.model.fresh.SortOptions

enum class FreshSort(val displayName: String, val serverName: String, val dir: String) {
    DEFAULT("Domyślnie", "Kod", "desc"),

    NAME_ALPHABETICALLY_ASC("Nazwa alfabetycznie od A", "Nazwa", "asc"),
    NAME_ALPHABETICALLY_DESC("Nazwa alfabetycznie od Z", "Nazwa", "desc"),

    FROM_ASC("Deklaracja od rosnąco", "DeklaracjaOd", "asc"),
    FROM_DESC("Deklaracja od malejąco", "DeklaracjaOd", "desc"),

    TO_ASC("Deklaracja do rosnąco", "DeklaracjaDo", "asc"),
    TO_DESC("Deklaracja do malejąco", "DeklaracjaDo", "desc"),

    STATUS_ASC("Status alfabetycznie od A", "StatusNazwa", "asc"),
    STATUS_DESC("Status alfabetycznie od Z", "StatusNazwa", "desc");

    /**
     * True only when both field and direction match, and a null selection matches nothing. For
     * example, "Nazwa" with "asc" matches only NAME_ALPHABETICALLY_ASC.
     */
    fun isEquals(selected: SortOptions?): Boolean {
        selected ?: return false
        return selected.orderBy == serverName
                && selected.orderDir == dir
    }
}
