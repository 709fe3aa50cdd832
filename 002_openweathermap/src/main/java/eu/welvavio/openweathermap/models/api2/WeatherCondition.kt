package eu.welvavio.openweathermap.models.api2

import kotlinx.serialization.Serializable

/**
 * With no defaults, decoding fails whenever any of these four keys is missing.
 */
@Serializable
data class WeatherCondition(val id: Int, val main: String, val description: String, val icon: String)
