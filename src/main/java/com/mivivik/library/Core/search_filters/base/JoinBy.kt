/*
 * Describes one table join: the model class, its alias, join type and ON conditions.
 */
package com.mivivik.library.Core.search_filters.base

import com.raizlabs.android.dbflow.sql.language.Join
import com.raizlabs.android.dbflow.sql.language.SQLOperator

class JoinBy (val clazz: Class<*>, val alias: String, val type: Join.JoinType = Join.JoinType.INNER, var conditions: Array<SQLOperator>)
