/*
 * Marker type for the state classes given to presenters and view adapters.
 */
package com.mivivik.engine.base.module

interface DynamicState
