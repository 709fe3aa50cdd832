package eu.welvavio.openweathermap.models.api2

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails if any key is missing.
 */
@Serializable
data class ForecastAnswer(
    val cod: String,
    val message: Int,
    val cnt: Int,
    val list: List<Forecast>
)
