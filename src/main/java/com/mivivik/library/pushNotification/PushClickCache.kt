/*
 * A DBFlow row that records a clicked push message. The two primary keys make each message and
 * contractor pair unique.
 */
package com.mivivik.library.pushNotification

import com.mivivik.library.DataSources.sources.DB
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel

@Table(database = DB::class)
data class PushClickCache(@PrimaryKey var messageId: String = "",
                          @PrimaryKey var contractorId: String = ""
) : BaseModel()
