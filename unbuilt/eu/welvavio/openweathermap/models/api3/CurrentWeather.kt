package eu.welvavio.openweathermap.models.api3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Current weather response for one location. No property has a default, so decoding fails when the
 * payload omits minutely, hourly or any other field.
 */
@Serializable
data class CurrentWeather(
    /**
     * Geographical coordinates of the location (latitude).
     */
    @SerialName(value = "lat")
    public val latitude: Double,

    /**
     * Geographical coordinates of the location (longitude).
     */
    @SerialName(value = "lon")
    public val longitude: Double,

    /**
     * Timezone name for the requested location.
     */
    public val timezone: String,

    /**
     * Shift in seconds from UTC.
     */
    @SerialName(value = "timezone_offset")
    public val timezoneOffset: Int,

    public val current: Current,

    public val minutely: List<Minutely>,
    public val hourly: List<Hourly>
)
