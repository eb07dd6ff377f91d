/*
 * Gives the name of a special page as a string.
 */
package com.mivivik.engine.configuration.registration

interface SpecialPageType {
    val specialPage: String
}
