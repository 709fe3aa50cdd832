package eu.welvavio.openweathermap.models.api2

import kotlinx.serialization.Serializable

/**
 * Wind
 */
@Serializable
data class Wind(
    /**
     * Wind speed.
     */
    val speed: Float,
    /**
     * Wind direction, degrees (meteorological).
     */
    val deg: Int,
    /**
     * Wind gust
     */
    val gust: Float? = null
)
