/*
 * Holds a top-level constant, which Java code reaches through the class BulletinKt.
 */
@file:JvmName("BulletinKt")

package com.mivivik.library.Rest.model.bulletin

public const val TYPE_GA = "GA"
