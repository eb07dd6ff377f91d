/*
 * Pairs a parent value with an element so both travel as one argument.
 */
package com.mivivik.library

class PassContext<T, R>(val parent: T, val el: R)
