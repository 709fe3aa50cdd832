package eu.welvavio.openweathermap.calls

import eu.welvavio.openweathermap.rest.RestClientNetworkException
import eu.welvavio.openweathermap.rest.RestOptions
import eu.welvavio.openweathermap.utils.ClientProvider
import eu.welvavio.openweathermap.utils.WeatherDecodingException

import io.ktor.client.HttpClient
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * Basic rest client inner implementation
 * @param options RestOptions options used by the client
 */
internal abstract class InternalRestClient(options: RestOptions) {
	/**
	 * Json builder instance
	 */
	protected val json = Json {
		// ignoreUnknownKeys lets new server fields pass without failing decoding. explicitNulls =
		// false makes missing keys for nullable properties decode as null.
		encodeDefaults = true
		ignoreUnknownKeys = true
		isLenient = true
		explicitNulls = false
	}

	/**
	 * Used options
	 */
	protected val options = options.copy()

	/**
	 * Rest client
	 */
	protected val client = ClientProvider.createClient(options.timeout, options.enableHttpLogs)

	/**
	 * Parse the result and convert to the targeted typed output
	 */
	protected suspend fun <O> map(response: HttpResponse, deserializer: KSerializer<O>): O {
		// The body is read before the status check so the error can carry the server's text.
		val text = response.bodyAsText()

		// Only exactly 200 counts as success. Every other status throws, including other 2xx
		// codes.
		if (response.status != HttpStatusCode.OK) {
			println(text)
			throw RestClientNetworkException(response.status, text)
		}

		// A failure in either parsing or decoding is wrapped together with the raw text.
		try {
			val result = json.parseToJsonElement(text)

			return json.decodeFromJsonElement(
				deserializer,
				result
			)
		} catch (err: Throwable) {
			throw WeatherDecodingException(
				err,
				text
			)
		}
	}
}
