/*
 * Decodes lon and lat as doubles; both keys are required, since neither has a default.
 */
package eu.welvavio.openweathermap.models.api2

import kotlinx.serialization.Serializable

@Serializable
data class Coord(
    val lon: Double,
    val lat: Double
)
