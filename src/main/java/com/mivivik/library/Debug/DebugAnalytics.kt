/*
 * A DebugEventsCollector named "Debug Analytics" that adds no behaviour of its own.
 */
package com.mivivik.library.Debug

import com.mivivik.library.Debug.collector.DebugEventsCollector

object DebugAnalytics : DebugEventsCollector("Debug Analytics")
