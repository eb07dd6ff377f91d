/*
 * Enumerates three states, with ordinals counting from zero in declaration order.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint

enum class STATES {
    OTHER,
    ADD_COUNT,
    CHECK
}
