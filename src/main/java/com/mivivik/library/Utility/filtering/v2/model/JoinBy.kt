/*
 * Describes one join: model class, alias, join type (INNER by default) and ON conditions, which
 * stay reassignable.
 */
package com.mivivik.library.Utility.filtering.v2.model

import com.raizlabs.android.dbflow.sql.language.Join
import com.raizlabs.android.dbflow.sql.language.SQLOperator

class JoinBy(
    val clazz: Class<*>,
    val alias: String,
    val type: Join.JoinType = Join.JoinType.INNER,
    var conditions: Array<out SQLOperator>
)
