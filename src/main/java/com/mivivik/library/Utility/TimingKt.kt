/*
 * Runs body with a fresh Timing named name as receiver and returns body's result.
 */
@file:JvmName("TimingKt")

package com.mivivik.library.Utility

inline fun <T> measureTime(name: String = "Timing", body: Timing.()->T): T = body(Timing(name))
