/*
 * Holds one forecast entry decoded from JSON by kotlinx.serialization, mapping the keys dt,
 * weather and dt_txt to clearer names and reusing the api3 RainOrSnow type for rain and snow.
 */
package eu.welvavio.openweathermap.models.api2

import eu.welvavio.openweathermap.models.api3.RainOrSnow
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties without a default must be present in the input or decoding fails; those defaulting to
 * null may be left out.
 */
@Serializable
data class Forecast(
    @SerialName("dt")
    val timestamp : Long,
    val main: MainInformation,
    @SerialName("weather")
    val weathers : List<WeatherCondition>,
    val clouds: Clouds,
    val wind: Wind,
    val visibility: Long,
    val snow: RainOrSnow? = null,
    val pop: Float,
    val rain: RainOrSnow? = null,
    val sys: SysForecast,
    @SerialName("dt_txt")
    val timestampString : String? = null,
    val country : String? = null,
    val population : Long? = null,
    val timezone : Long? = null,
    val sunrise : Long? = null,
    val sunset : Long? = null
)
