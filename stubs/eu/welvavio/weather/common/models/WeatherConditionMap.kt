// Replacement of the maker's outside library eu.welvavio.weather.common, which no registry serves:
// only the member that this library calls.
package eu.welvavio.weather.common.models

/**
 * Groups of the weather service's condition codes.
 */
enum class WeatherConditionMap {
    Thunderstorm,
    Drizzle,
    Rain,
    Snow,
    Atmosphere,
    Clear,
    Clouds;

    companion object {
        /**
         * The group of a condition code, or null for a code outside every group.
         */
        fun fromCode(code: Int): WeatherConditionMap? = when (code) {
            in 200..299 -> Thunderstorm
            in 300..399 -> Drizzle
            in 500..599 -> Rain
            in 600..699 -> Snow
            in 700..799 -> Atmosphere
            800 -> Clear
            in 801..804 -> Clouds
            else -> null
        }
    }
}
