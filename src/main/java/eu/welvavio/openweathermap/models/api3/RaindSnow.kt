/*
 * Maps the JSON key "1h" to one required Float value.
 */
package eu.welvavio.openweathermap.models.api3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails when "1h" is absent, since there is no default.
 */
@Serializable
data class RaindSnow(
    @SerialName("1h")
    val oneHourmmH: Float
)
