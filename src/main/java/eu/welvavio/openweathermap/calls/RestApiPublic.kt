package eu.welvavio.openweathermap.calls

import eu.welvavio.openweathermap.models.api2.Forecast
import eu.welvavio.openweathermap.models.api2.ForecastAnswer
import eu.welvavio.openweathermap.models.api2.WeatherData
import eu.welvavio.openweathermap.rest.RestOptions

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.encodeURLParameter

import kotlinx.serialization.KSerializer

/**
 * Private client to handle the free rest implementation
 * @constructor
 * @param [options] RestOptions options used by the client
 */
internal class RestApiPublic(options: RestOptions) : InternalRestClient(options) {
	/**
	 * Base url for current weather
	 */
	private val url = "${options.baseUrl}/data/2.5"

	/**
	 * Call on the param
	 * @param [action] String target action
	 * @param [params] Map<String, String> params to add on the url query
	 * @param [deserializer] deserializer used to convert the json handled
	 * @return O instance of deserializer param
	 */
	private suspend fun <O> call(
		action: String,
		params: Map<String, String>,
		deserializer: KSerializer<O>
	): O {
		// Keys are inserted as given and values URL-encoded. Callers pass "q", "id" or "lat"/"lon".
		val query = params.entries.joinToString("&") {
			"${it.key}=${it.value.encodeURLParameter()}"
		}

		// Units and APPID are prepended to every request, so callers must not repeat them in
		// params.
		val mandatory = "units=${this.options.units}&APPID=${this.options.apiKey}"
		// The action becomes a path segment. For example:
		// .../data/2.5/weather?units=metric&APPID=<key>&q=Paris.
		val urlString = "$url/$action?$mandatory&$query"

		val request = HttpRequestBuilder()
		request.url(urlString)
		request.method = HttpMethod.Get

		val call = HttpStatement(request, this.client)
		// A non-200 response throws inside map, so callers only ever receive a decoded value.
		val response = call.execute()

		return this.map(
			response = response,
			deserializer = deserializer
		)
	}

	/**
	 * Make the call to the weather endpoint
	 * @param [params] Map<String, String> list of parameters to add to the url
	 * @return WeatherData weather data
	 */
	suspend fun weather(params: Map<String, String>) = call(
		action = "weather",
		params = params,
		deserializer = WeatherData.serializer()
	)

	/**
	 * Get the forecast
	 * @param [params] Map<String, String> list of parameters to add to the url
	 * @return List<Forecast> forecasts
	 */
	suspend fun forecast4days(params: Map<String, String>): List<Forecast>? = call(
		action = "forecast",
		params = params,
		deserializer = ForecastAnswer.serializer()
	).list
}
