package eu.welvavio.openweathermap.utils

import eu.welvavio.http.Configuration
import eu.welvavio.http.createClient
import io.ktor.client.HttpClient
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders

object ClientProvider {
    /**
     * One timeout value fills all three timeout arguments of Configuration; logging stays off
     * unless enableLogs is passed.
     */
    fun createClient(timeout: Long, enableLogs: Boolean = false): HttpClient = createClient(
        Configuration(enableLogs, timeout, timeout, timeout), {
            // no authentication configured
        }, {
            it.header(
                HttpHeaders.ContentType,
                "application/json"
            )
            it.header(
                HttpHeaders.UserAgent,
                "Open Weather Map Kotlin API"
            )
        }
    )
}
