/*
 * Extends DBFlow's BaseModel to hold an availability flag, defaulting to id 1 and false.
 */
package com.mivivik.library.DataSources.models.rest.bargainZone

import com.raizlabs.android.dbflow.structure.BaseModel

data class BargainAvailability(var id: Int = 1,
                               var available: Boolean? = false) : BaseModel()
