/*
 * Serializable holder for two optional amounts, read from keys "1h" and "3h"; each stays null when
 * its key is absent.
 */
package eu.welvavio.openweathermap.models.api3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class RainOrSnow(
    @SerialName("1h") val oneHourmmH: Float? = null,
    @SerialName("3h") val threeHourmmH: Float? = null
)
