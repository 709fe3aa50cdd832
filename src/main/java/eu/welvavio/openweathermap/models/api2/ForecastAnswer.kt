/*
 * Decodes a response with cod as a string, integer message and cnt, and a list of Forecast items.
 */
package eu.welvavio.openweathermap.models.api2

import kotlinx.serialization.Serializable

@Serializable
data class ForecastAnswer(
    val cod: String,
    val message: Int,
    val cnt: Int,
    val list: List<Forecast>
)
