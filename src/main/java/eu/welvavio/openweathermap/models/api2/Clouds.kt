/*
 * Decodes a JSON object with one required integer key, all; decoding fails if it is missing.
 */
package eu.welvavio.openweathermap.models.api2

import kotlinx.serialization.Serializable

@Serializable
data class Clouds(
    val all: Int
)
