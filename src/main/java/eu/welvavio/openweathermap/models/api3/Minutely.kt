/*
 * Serializable record pairing a Long dt with a Float precipitation, both required when decoding.
 */
package eu.welvavio.openweathermap.models.api3

import kotlinx.serialization.Serializable

@Serializable
public data class Minutely(
    val dt: Long,
    val precipitation: Float
)
