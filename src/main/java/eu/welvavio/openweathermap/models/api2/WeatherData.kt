package eu.welvavio.openweathermap.models.api2

import eu.welvavio.openweathermap.models.api3.RainOrSnow
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer of the current weather endpoint. Keys without a default are required; an absent rain or
 * snow decodes as null.
 */
@Serializable
data class WeatherData(
    val coord: Coord,
    @SerialName("weather")
    val weathers : List<WeatherCondition>,
    val main: MainInformation,
    val visibility: Long,
    val wind: Wind,
    val clouds: Clouds,
    val rain: RainOrSnow? = null,
    val snow: RainOrSnow? = null,
    @SerialName("dt")
    val timestamp : Long,
    val timezone : Long,
    val id : Long,
    val name : String
)
