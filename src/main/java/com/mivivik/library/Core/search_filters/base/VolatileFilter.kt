/*
 * Declares no members, so implementing classes carry it only as a type.
 */
package com.mivivik.library.Core.search_filters.base

interface VolatileFilter {}
