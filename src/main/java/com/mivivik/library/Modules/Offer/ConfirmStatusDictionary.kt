/*
 * Confirm statuses, each bound to a distinct integer code from 0 to 8.
 */
package com.mivivik.library.Modules.Offer

enum class ConfirmStatusDictionary constructor(val number: Int) {
    DISABLED_ZGRF(0),
    STANDARD(1),
    HD(2),
    PACKAGE(3),
    DLX(4),
    BUDGET_STANDARD(5),
    BUDGET_HD(6),
    BUDGET_DLX(7),
    BUDGET_PACKAGE(8)
}
