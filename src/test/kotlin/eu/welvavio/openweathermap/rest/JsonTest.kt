/*
 * Checks the JSON helpers of the rest package and the decoding of Minutely precipitation with
 * kotlinx.serialization's default Json.
 */
package eu.welvavio.openweathermap.rest

import eu.welvavio.openweathermap.models.api3.Minutely
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertIs
import kotlin.test.assertNull

class JsonTest {
    @Test
    fun `to wraps each kind of element in its own wrapper`() {
        assertIs<JsonElementArray>(JsonElementWrapper.to(Json.parseToJsonElement("[1]")))
        assertIs<JsonElementPrimitive>(JsonElementWrapper.to(Json.parseToJsonElement("\"a\"")))
        assertIs<JsonElementObject>(JsonElementWrapper.to(Json.parseToJsonElement("{}")))
        // In kotlinx.serialization, JsonNull is itself a JsonPrimitive, so this expects null to
        // come out as JsonElementNull rather than JsonElementPrimitive.
        assertIs<JsonElementNull>(JsonElementWrapper.to(Json.parseToJsonElement("null")))
    }

    @Test
    fun `jsonString gives only string values`() {
        val json = Json.parseToJsonElement("""{"name":"Paris","id":42}""").jsonObject
        assertEquals("Paris", json.jsonString("name"))
        // 42 is a number primitive, not a string, so it gives null just like a missing key.
        assertNull(json.jsonString("id"))
        assertNull(json.jsonString("missing"))
    }

    @Test
    fun `minutely precipitation decodes with a fraction`() {
        assertEquals(0.25, Json.decodeFromString(Minutely.serializer(), """{"dt":1,"precipitation":0.25}""").precipitation.toDouble())
    }
}
