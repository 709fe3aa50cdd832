/*
 * Holds a forecast entry's part-of-day value for kotlinx.serialization decoding.
 */
package eu.welvavio.openweathermap.models.api2

import kotlinx.serialization.Serializable

/**
 * pod has no default, so input without it fails to decode.
 */
@Serializable
data class SysForecast(
    val pod: PartOfDay
)
