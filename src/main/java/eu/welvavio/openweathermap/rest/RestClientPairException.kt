/*
 * Failure variant carrying the status code and a JSON-parsed response body.
 */
package eu.welvavio.openweathermap.rest

import io.ktor.http.HttpStatusCode
import kotlinx.serialization.json.JsonElement

class RestClientPairException(
    statusCode: HttpStatusCode,
    val body: JsonElement
) : RestClientException(statusCode)
