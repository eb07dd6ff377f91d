/*
 * Pairs a schema Module with its view adapter, which may be null.
 */
package com.mivivik.engine.base.model.page

import com.mivivik.engine.base.model.schema.Module
import com.mivivik.engine.base.module.DynamicViewAdapter

class BuildInfo(val info: Module, val view: DynamicViewAdapter<*, *>?)
