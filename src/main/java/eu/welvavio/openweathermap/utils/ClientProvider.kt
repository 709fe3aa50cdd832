/*
 * Builds a Ktor HttpClient through the shared factory, passing one timeout for every limit, plus
 * JSON content type and fixed user-agent headers.
 */
package eu.welvavio.openweathermap.utils

import eu.welvavio.http.Configuration
import eu.welvavio.http.createClient
import io.ktor.client.HttpClient
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders

object ClientProvider {
    fun createClient(timeout: Long, enableLogs: Boolean = false): HttpClient {
        // One timeout value, such as 5000, fills the connect, socket and request limits alike, in
        // whatever unit Configuration expects.
        return createClient(
            Configuration(
                enableLogs = enableLogs,
                connectTimeOut = timeout,
                socketTimeOut = timeout,
                requestTimeOut = timeout
            ),
            {},
            {
                it.header(HttpHeaders.ContentType, "application/json")
                it.header(HttpHeaders.UserAgent, "Open Weather Map Kotlin API")
            }
        )
    }
}
