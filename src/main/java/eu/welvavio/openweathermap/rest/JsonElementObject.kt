package eu.welvavio.openweathermap.rest

import kotlinx.serialization.json.JsonObject

/**
 * Wraps a JsonObject.
 */
class JsonElementObject(
    private val jsonElementObject: JsonObject
) : JsonElementWrapper()
