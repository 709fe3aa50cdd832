package eu.welvavio.openweathermap

import eu.welvavio.openweathermap.calls.RestApiPublic
import eu.welvavio.openweathermap.models.api2.Forecast
import eu.welvavio.openweathermap.models.api2.WeatherData
import eu.welvavio.openweathermap.rest.RestOptions

/**
 * Represent the API object to fetch the value of a city weather using the free api.
 * @param apiKey String api key from openweathermap.org
 * @param units String weather units (cf. openweathermap.org)
 * @param enableHttpLogs Boolean if http logs should be activated
 * @param baseUrl String base url of the weather server
 */
class Api2(
	apiKey: String,
	units: String,
	enableHttpLogs: Boolean = false,
	baseUrl: String = "https://api.openweathermap.org"
) {
	/**
	 * The client keeps its own copy of these options, so one Api2 instance always sends the same
	 * key and units.
	 */
	private val call = RestApiPublic(RestOptions(apiKey, units = units, enableHttpLogs = enableHttpLogs, baseUrl = baseUrl))

	/**
	 * Suspend call to fetch the forecast on a city name
	 * @param [cityName] String city name
	 * @return List<Forecast> value
	 */
	suspend fun forecastWeatherForCity(cityName: String): List<Forecast>? {
		// An answer without a list fails decoding. A non-200 status throws
		// RestClientNetworkException, and a body that cannot be decoded throws
		// WeatherDecodingException.
		return call.forecast4days(
			mapOf(
				"q" to cityName
			)
		)
	}

	/**
	 * Suspend call to fetch the forecast on a openweathermap.org id
	 * @param [cityId] String city id on openweathermap.org
	 * @return List<Forecast> value
	 */
	suspend fun forecastWeatherForCityId(cityId: String): List<Forecast>? {
		return call.forecast4days(
			mapOf(
				"id" to cityId
			)
		)
	}

	/**
	 * Suspend call to fetch the forecast on a GEO position
	 * @param [latitude] Double latitude
	 * @param [longitude] Double Longitude
	 * @return List<Forecast> value
	 */
	suspend fun forecastWeatherForPosition(latitude: Double, longitude: Double): List<Forecast>? {
		// Kotlin's Double.toString always uses a dot as the decimal separator, whatever the
		// locale. For example, 48.8566 becomes "48.8566".
		return call.forecast4days(
			mapOf(
				"lat" to latitude.toString(),
				"lon" to longitude.toString()
			)
		)
	}

	/**
	 * Suspend call to fetch the current weather on a city name
	 * @param [cityName] String city name
	 * @return WeatherData
	 */
	suspend fun currentWeatherForCity(cityName: String): WeatherData {
		// Never returns null. Failures surface as RestClientNetworkException or
		// WeatherDecodingException instead.
		return call.weather(
			mapOf(
				"q" to cityName
			)
		)
	}

	/**
	 * Suspend call to fetch the current weather on a openweathermap.org id
	 * @param [cityId] String city id on openweathermap.org
	 * @return WeatherData value
	 */
	suspend fun currentWeatherForCityId(cityId: String): WeatherData {
		return call.weather(
			mapOf(
				"id" to cityId
			)
		)
	}

	/**
	 * Suspend call to fetch the current weather on a GEO position
	 * @param [latitude] Double latitude
	 * @param [longitude] Double Longitude
	 * @return WeatherData value
	 */
	suspend fun currentWeatherForPosition(latitude: Double, longitude: Double): WeatherData {
		return call.weather(
			mapOf(
				"lat" to latitude.toString(),
				"lon" to longitude.toString()
			)
		)
	}
}
