/*
 * Five fixed dot slots, each carrying its zero-based index.
 */
package com.mivivik.library.Pages.bargainZonePage

enum class Dot(val idx: Int) {
    FIRST(0),
    SECOND(1),
    THIRD(2),
    FOURTH(3),
    FIFTH(4)
}
