// Stand-in of the weather service's server, for runs and tests on this machine, which can't reach
// the real one: it answers /data/2.5/weather and /data/2.5/forecast from a small table of cities.
package weatherserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.hypot
import kotlin.math.roundToLong

/**
 * A city of the table: temperature in Kelvin, timezone as the shift in seconds from UTC.
 */
class City(
    val id: Long,
    val name: String,
    val lat: Double,
    val lon: Double,
    val temp: Double,
    val code: Int,
    val main: String,
    val description: String,
    val icon: String,
    val timezone: Long
)

val cities = listOf(
    City(2988507, "Paris", 48.8534, 2.3488, 285.15, 800, "Clear", "clear sky", "01", 3600),
    City(2643743, "London", 51.5085, -0.1257, 281.65, 500, "Rain", "light rain", "10", 0),
    City(5128581, "New York", 40.7143, -74.006, 276.15, 803, "Clouds", "broken clouds", "04", -18000)
)

private const val STEP = 10800L
private const val FORECAST_ENTRIES = 40
private val TEXT_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ROOT).withZone(ZoneOffset.UTC)

/**
 * Starts the stand-in on 127.0.0.1 at port (0 takes a free one).
 */
fun start(port: Int): HttpServer {
    val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    server.createContext("/") { exchange -> exchange.use { answer(it) } }
    server.start()
    return server
}

fun main(args: Array<String>) {
    val server = start(args.firstOrNull()?.toInt() ?: 8080)
    println("Weather server stand-in on http://127.0.0.1:${server.address.port}")
}

private fun answer(exchange: HttpExchange) {
    val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }
        .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), Charsets.UTF_8) }
    val path = exchange.requestURI.path
    val units = query["units"]
    val now = Instant.now().epochSecond
    val city = find(query)
    val (status, body) = when {
        exchange.requestMethod != "GET" || path !in listOf("/data/2.5/weather", "/data/2.5/forecast") ->
            404 to """{"cod":"404","message":"not found"}"""
        // Any non-empty APPID is accepted here, unlike the real service, which answers 401 for
        // keys it does not know.
        query["APPID"].isNullOrEmpty() -> 401 to """{"cod":401,"message":"Invalid API key"}"""
        city == null -> 404 to """{"cod":"404","message":"city not found"}"""
        path.endsWith("weather") -> 200 to current(city, units, now).toString()
        else -> 200 to forecast(city, units, now).toString()
    }
    val bytes = body.toByteArray()
    exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
    exchange.sendResponseHeaders(status, bytes.size.toLong())
    exchange.responseBody.write(bytes)
}

/**
 * The city by name (any case), by id, or the nearest to lat and lon within about a degree.
 */
private fun find(query: Map<String, String>): City? {
    query["q"]?.let { q -> return cities.find { it.name.equals(q, ignoreCase = true) } }
    query["id"]?.let { id -> return cities.find { it.id.toString() == id } }
    val lat = query["lat"]?.toDoubleOrNull() ?: return null
    val lon = query["lon"]?.toDoubleOrNull() ?: return null
    // Positions farther than one degree from the three table cities give 404 in this stub, while
    // the real service answers for any coordinate.
    return cities.minBy { hypot(it.lat - lat, it.lon - lon) }.takeIf { hypot(it.lat - lat, it.lon - lon) <= 1.0 }
}

private fun round(value: Double) = (value * 100).roundToLong() / 100.0

private fun temperature(kelvin: Double, units: String?) = round(
    when (units) {
        "metric" -> kelvin - 273.15
        "imperial" -> (kelvin - 273.15) * 9 / 5 + 32
        else -> kelvin
    }
)

private fun partOfDay(city: City, dt: Long) = if ((dt + city.timezone) / 3600 % 24 in 6..17) "d" else "n"

/**
 * The keys shared by the current weather and each forecast entry.
 */
private fun weatherAt(city: City, units: String?, dt: Long, pod: String): JsonObject = buildJsonObject {
    val temp = temperature(city.temp, units)
    put("dt", dt)
    put("weather", buildJsonArray {
        addJsonObject {
            put("id", city.code)
            put("main", city.main)
            put("description", city.description)
            put("icon", city.icon + pod)
        }
    })
    // Pressure, humidity, wind and clouds are fixed values here, and every forecast entry repeats
    // the city's single temperature and condition, unlike the real service, which reports varying
    // measured and predicted values.
    putJsonObject("main") {
        put("temp", temp)
        put("feels_like", temp)
        put("pressure", 1013)
        put("humidity", 70)
        put("temp_min", temp)
        put("temp_max", temp)
    }
    putJsonObject("wind") {
        put("speed", round(if (units == "imperial") 3.6 * 2.23694 else 3.6))
        put("deg", 220)
    }
    putJsonObject("clouds") { put("all", if (city.code == 800) 0 else 75) }
    put("visibility", 10000)
}

private fun current(city: City, units: String?, now: Long) = buildJsonObject {
    putJsonObject("coord") {
        put("lon", city.lon)
        put("lat", city.lat)
    }
    weatherAt(city, units, now, partOfDay(city, now)).forEach { (key, value) -> put(key, value) }
    put("timezone", city.timezone)
    put("id", city.id)
    put("name", city.name)
    put("cod", 200)
}

private fun forecast(city: City, units: String?, now: Long) = buildJsonObject {
    put("cod", "200")
    put("message", 0)
    put("cnt", FORECAST_ENTRIES)
    putJsonArray("list") {
        val first = (now / STEP + 1) * STEP
        repeat(FORECAST_ENTRIES) { index ->
            val dt = first + index * STEP
            val pod = partOfDay(city, dt)
            addJsonObject {
                weatherAt(city, units, dt, pod).forEach { (key, value) -> put(key, value) }
                put("pop", if (city.code in 200..699) 0.8 else 0.0)
                putJsonObject("sys") { put("pod", pod) }
                put("dt_txt", TEXT_TIME.format(Instant.ofEpochSecond(dt)))
            }
        }
    }
}
