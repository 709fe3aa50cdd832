/*
 * Holds the REST client's settings as one immutable value, where every field except apiKey has a
 * default.
 */
package eu.welvavio.openweathermap.rest

import kotlinx.serialization.Serializable

/**
 * Callers can override single settings by name; timeout defaults to 30 * 1000 = 30000.
 */
@Serializable
data class RestOptions(
    val apiKey: String,
    val apiLimit: Int = 300,
    val timeout: Long = 30 * 1000,
    val units: String = "metric",
    val rejectUnauthorized: Boolean = true,
    val enableHttpLogs: Boolean = false,
    val log: (String, String) -> Unit = { _, _ -> },
    val baseUrl: String = "https://api.openweathermap.org"
)
