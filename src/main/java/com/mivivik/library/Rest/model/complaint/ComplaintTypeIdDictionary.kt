/*
 * Numeric complaint-type ids from the server; fresh-goods ids sit in the 1000 range.
 */
package com.mivivik.library.Rest.model.complaint

/**
 * OTHER(4) comes after SURPLUS(5), so the ordinal is not the id; always use number.
 */
enum class ComplaintTypeIdDictionary(var number: Int) {
    RETURN(1),
    PRICE(2),
    SHORTAGES(3),
    SURPLUS(5),
    OTHER(4),
    FRESH_WRONG_QUALITY(1001),
    FRESH_NOT_ACCEPT(1002),
    FRESH_RECALL_GOODS(1003),
    FRESH_INCORRECT_PRICE(1004),
    FRESH_SURPLUS(1005),
    FRESH_SHORTAGES(1006)
}
