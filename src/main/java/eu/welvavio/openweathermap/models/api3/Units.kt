/*
 * Enumerates three unit systems, serialized as the lowercase names "standard", "metric" and
 * "imperial" instead of the constant names.
 */
package eu.welvavio.openweathermap.models.api3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class Units {
    @SerialName("standard")
    Standard,

    @SerialName("metric")
    Metric,

    @SerialName("imperial")
    Imperial
}
