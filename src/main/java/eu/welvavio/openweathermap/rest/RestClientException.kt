/*
 * Sealed base for REST client failures, carrying the HTTP status code.
 */
package eu.welvavio.openweathermap.rest

import io.ktor.http.HttpStatusCode

sealed class RestClientException(
    val statusCode: HttpStatusCode
) : Throwable()
