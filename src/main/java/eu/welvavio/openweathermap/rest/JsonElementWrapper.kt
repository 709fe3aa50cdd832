/*
 * Maps a kotlinx JsonElement to the sealed wrapper type by trying each element kind until one
 * accessor succeeds.
 */
package eu.welvavio.openweathermap.rest

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

sealed class JsonElementWrapper {
    companion object {
        /**
         * JsonNull is itself a JsonPrimitive, so null is tried before primitive to keep it from
         * being wrapped as one.
         */
        fun to(jsonElement: JsonElement): JsonElementWrapper = listOf<() -> JsonElementWrapper>(
            { JsonElementNull(jsonElement.jsonNull) },
            { JsonElementArray(jsonElement.jsonArray) },
            { JsonElementPrimitive(jsonElement.jsonPrimitive) },
            { JsonElementObject(jsonElement.jsonObject) },
        ).forEach {
            // A mismatched accessor throws; if every attempt fails, a default JsonElementNull is
            // returned.
            try {
                return@to it()
            } catch (err : Throwable) {
                // not this kind of element, try the next one
            }
        }.let { JsonElementNull() }
    }
}
