/*
 * Hashes the UTF-8 bytes of text with MD5 and returns 32 lowercase hex digits.
 */
package com.mivivik.engine.functional.utility

import java.security.MessageDigest

object Md5Cypher {
    fun toMD5(text: String): String =
            MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
