/*
 * Defines one constant, SetPagination, as the only value of this payload type.
 */
package com.mivivik.library.Modules.FairOn.FairPage.view_holder.news

enum class PaginationPayloads {
    SetPagination
}
