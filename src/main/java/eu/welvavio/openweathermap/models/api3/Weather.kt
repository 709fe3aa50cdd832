/*
 * Serializable record of one weather condition: id, main, description and icon strings.
 */
package eu.welvavio.openweathermap.models.api3

import kotlinx.serialization.Serializable

@Serializable
data class Weather(
    val id: String,
    val main: String,
    val description: String,
    val icon: String
)
