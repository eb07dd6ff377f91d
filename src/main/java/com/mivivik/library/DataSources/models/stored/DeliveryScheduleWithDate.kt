/*
 * In-memory holder pairing a delivery schedule with two timestamps, both 0 when unset.
 */
package com.mivivik.library.DataSources.models.stored

class DeliveryScheduleWithDate(
    val deliverySchedule: DeliverySchedule? = null,
    val timestamp: Long = 0,
    val timestampOfficeBar: Long = 0
)
