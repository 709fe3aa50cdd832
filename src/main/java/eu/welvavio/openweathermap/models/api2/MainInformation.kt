/*
 * Holds the main weather readings decoded from JSON, mapping snake_case keys to camelCase
 * properties through SerialName.
 */
package eu.welvavio.openweathermap.models.api2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding throws if any of the six keys is missing.
 */
@Serializable
data class MainInformation(
    val temp: Float,
    @SerialName("feels_like")
    val feelsLike: Float,
    val pressure: Int,
    val humidity: Int,
    @SerialName("temp_min")
    val tempMin: Float,
    @SerialName("temp_max")
    val tempMax: Float
)
