package eu.welvavio.openweathermap.calls

import eu.welvavio.openweathermap.rest.RestOptions

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

import kotlinx.serialization.KSerializer

/**
 * Private client to handle the v3 rest implementation
 * @param options RestOptions options used by the client
 */
internal class RestApi30(options: RestOptions) : InternalRestClient(options) {
	/**
	 * Base url for the one call endpoint
	 */
	private val url = "${options.baseUrl}/data/3.0/onecall"

	/**
	 * Call on the param
	 * @param [params] Map<String, String> params to add on the url query
	 * @param [deserializer] deserializer used to convert the json handled
	 * @return <O> instance of deserializer param
	 */
	suspend fun <O> call(params: Map<String, String>, deserializer: KSerializer<O>): O {
		// Entries are joined in the map's order. With empty params the URL ends in a trailing "&".
		val query = params.entries.joinToString("&") {
			"${it.key}=${it.value}"
		}

		// Units and key are added to every request.
		val mandatory = "units=${this.options.units}&APPID=${this.options.apiKey}"
		// For example: ...onecall?units=metric&APPID=<key>&lat=1.0&lon=2.0.
		val urlString = "$url?$mandatory&$query"

		val request = HttpRequestBuilder()
		request.url(urlString)
		request.method = HttpMethod.Get

		// Execution and status handling are left to map, which reads the body.
		val call = HttpStatement(request, this.client)
		val response = call.execute()

		return this.map(
			response = response,
			deserializer = deserializer
		)
	}
}
