/*
 * Wrapper variant for a JSON null, defaulting to the JsonNull singleton.
 */
package eu.welvavio.openweathermap.rest

import kotlinx.serialization.json.JsonNull

class JsonElementNull(
    private val jsonElementNull: JsonNull = JsonNull
) : JsonElementWrapper()
