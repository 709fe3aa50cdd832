// Replacement of the maker's outside HTTP library eu.welvavio.http, which no registry serves:
// only the members that this library calls, built on Ktor's CIO client.
package eu.welvavio.http

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.SIMPLE
import io.ktor.client.request.HttpRequestBuilder

/**
 * Client settings; the three timeouts are in milliseconds.
 */
data class Configuration(
    val enableLogs: Boolean,
    val connectTimeOut: Long,
    val socketTimeOut: Long,
    val requestTimeOut: Long
)

/**
 * Creates a client with the configuration's timeouts and, when enableLogs, logs printed to the
 * console. auth is applied to the client's setup, request to every request.
 */
fun createClient(
    configuration: Configuration,
    auth: HttpClientConfig<*>.() -> Unit,
    request: (HttpRequestBuilder) -> Unit
): HttpClient = HttpClient(CIO) {
    install(HttpTimeout) {
        connectTimeoutMillis = configuration.connectTimeOut
        socketTimeoutMillis = configuration.socketTimeOut
        requestTimeoutMillis = configuration.requestTimeOut
    }
    if (configuration.enableLogs) {
        install(Logging) {
            logger = Logger.SIMPLE
        }
    }
    install(createClientPlugin("Request") {
        onRequest { builder, _ -> request(builder) }
    })
    auth()
}
