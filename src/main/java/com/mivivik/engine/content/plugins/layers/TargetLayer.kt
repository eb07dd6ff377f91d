/*
 * Identifies a layer by its id; equal ids mean the same layer.
 */
package com.mivivik.engine.content.plugins.layers

data class TargetLayer(val id: String)
