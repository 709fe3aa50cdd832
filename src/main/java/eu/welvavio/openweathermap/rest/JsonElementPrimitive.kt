package eu.welvavio.openweathermap.rest

import kotlinx.serialization.json.JsonPrimitive

/**
 * Wraps a JsonPrimitive.
 */
class JsonElementPrimitive(
    private val jsonElementPrimitive: JsonPrimitive
) : JsonElementWrapper()
