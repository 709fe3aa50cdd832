package eu.welvavio.openweathermap.rest

import kotlinx.serialization.json.JsonArray

/**
 * Wraps a JsonArray.
 */
class JsonElementArray(
    private val jsonElementArray: JsonArray
) : JsonElementWrapper()
