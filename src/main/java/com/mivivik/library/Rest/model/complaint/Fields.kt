/*
 * Field states mapped to integer codes; OTHER carries null, so i is nullable.
 */
package com.mivivik.library.Rest.model.complaint

enum class Fields(val i: Int?) {
    HIDDEN(0),
    OPTIONAL(1),
    MANDATORY(2),
    OTHER(null);
}
