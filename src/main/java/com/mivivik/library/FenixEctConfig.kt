/*
 * Holds one ECTFenixConfig, built the first time this object is accessed.
 */
package com.mivivik.library

object FenixEctConfig {
    val config = ECTFenixConfig()
}
