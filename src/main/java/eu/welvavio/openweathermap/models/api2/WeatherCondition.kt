package eu.welvavio.openweathermap.models.api2

import eu.welvavio.weather.common.models.WeatherConditionMap
import kotlinx.serialization.Serializable

/**
 * All four constructor fields are required on decode; only condition has a default.
 */
@Serializable
data class WeatherCondition(
    val id: Int,
    val main: String,
    val description: String,
    val icon: String
) {
    // Derived from the condition code unless present in the serialized data
    val condition : WeatherConditionMap? = WeatherConditionMap.fromCode(id)
}
