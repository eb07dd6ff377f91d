/*
 * A schema module; a negative template marks a slave made by Engine.toSlave.
 */
package com.mivivik.engine.base.model.schema

import com.google.gson.annotations.SerializedName

class Module(@SerializedName("template") val template: Int = 0)
