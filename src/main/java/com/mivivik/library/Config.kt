/*
 * Base settings: server URL, client id, endpoint paths and a logo resource.
 */
package com.mivivik.library

import com.fendedex.fenix.FenixEndpoints

open class Config(val baseUrl: String, val clientId: String, val endpoints: FenixEndpoints, val appLogo: Int)
