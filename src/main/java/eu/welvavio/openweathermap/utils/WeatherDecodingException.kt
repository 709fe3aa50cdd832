/*
 * Wraps a JSON decoding failure, keeping the raw text and its cause.
 */
package eu.welvavio.openweathermap.utils

/**
 * The message embeds the whole json string; original becomes the cause.
 */
class WeatherDecodingException(original: Throwable, val json: String) :
    Throwable("Error decoding json: $json", original)
