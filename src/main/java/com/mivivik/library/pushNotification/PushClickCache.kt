package com.mivivik.library.pushNotification

import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel

/**
 * Composite key: each message id can be stored once per contractor.
 */
@Table(database = Database::class)
data class PushClickCache(@PrimaryKey var messageId: String = "",
                          @PrimaryKey var contractorId: String = ""
) : BaseModel()
