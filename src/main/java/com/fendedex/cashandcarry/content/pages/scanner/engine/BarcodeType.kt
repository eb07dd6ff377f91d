/*
 * Barcode formats keyed by integer id; find returns the matching format, or null for unknown ids.
 */
package com.fendedex.cashandcarry.content.pages.scanner.engine

enum class BarcodeType(val id: Int) {
    EAN_13(32),
    EAN_8(64),
    UPC_A(512),
    UPC_E(1024),
    QR(256),
    C128(1);

    companion object {
        fun find(id: Int): BarcodeType? {
            return values().firstOrNull { it.id == id }
        }
    }
}
