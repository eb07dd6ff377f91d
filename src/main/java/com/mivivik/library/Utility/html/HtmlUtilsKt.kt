/*
 * Custom tag names that replaceListTags writes in place of ul, ol, li and dd.
 */
package com.mivivik.library.Utility.html

const val OL = "OLTAG"
const val UL = "ULTAG"
const val LI = "LITAG"
const val DD = "DDTAG"
