package eu.welvavio.openweathermap.models.api2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Part of the day of a forecast entry, sent as "d" or "n".
 */
@Serializable
enum class PartOfDay {
    @SerialName("d")
    Day,

    @SerialName("n")
    Night
}
