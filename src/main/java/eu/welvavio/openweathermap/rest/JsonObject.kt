/*
 * Extension reading a quoted string field from a JsonObject; absent keys and unquoted primitives
 * yield null.
 */
package eu.welvavio.openweathermap.rest

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

fun JsonObject.jsonString(key: String): String? = if (containsKey(key)) {
    val value = get(key)?.jsonPrimitive
    if (value?.isString == true) value.content
    else {
        null
    }
} else {
    null
}
