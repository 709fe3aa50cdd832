/*
 * Failure variant carrying the status code and raw body text.
 */
package eu.welvavio.openweathermap.rest

import io.ktor.http.HttpStatusCode

class RestClientNetworkException(
    statusCode: HttpStatusCode,
    val body: String
) : RestClientException(statusCode)
