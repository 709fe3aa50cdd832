/*
 * Tests Api2 and RestApiPublic end to end against the weatherserver stub, started once on a free
 * local port, so every expected value follows from that stub's city table and its unit conversion.
 * Each test builds its own client pointing at baseUrl, mostly through api(). Error answers are
 * checked through the status and body of RestClientNetworkException. Undecodable answers are
 * checked through WeatherDecodingException, using a second throwaway server.
 */
package eu.welvavio.openweathermap

import com.sun.net.httpserver.HttpServer
import eu.welvavio.openweathermap.calls.RestApiPublic
import eu.welvavio.openweathermap.models.api2.PartOfDay
import eu.welvavio.openweathermap.rest.RestClientNetworkException
import eu.welvavio.openweathermap.rest.RestOptions
import eu.welvavio.openweathermap.utils.WeatherDecodingException
import eu.welvavio.weather.common.models.WeatherConditionMap
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterAll
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.net.InetSocketAddress
import java.time.Instant
import kotlin.test.Test
import kotlin.test.assertContains
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class Api2Test {
    companion object {
        /**
         * Started when the companion is first used and shared by all tests; port 0 lets the system
         * pick a free port, which baseUrl then reads back.
         */
        private val server = weatherserver.start(0)
        private val baseUrl = "http://127.0.0.1:${server.address.port}"

        @JvmStatic
        @AfterAll
        fun stop() = server.stop(0)
    }

    private fun api(units: String = "metric", key: String = "test-key") = Api2(key, units, baseUrl = baseUrl)

    @Test
    fun `current weather by city name, city id and position`() = runBlocking<Unit> {
        val paris = api().currentWeatherForCity("Paris")
        // Paris is 285.15 K in the stub's table, so metric gives 285.15 - 273.15 = 12.0, and its
        // code 800 maps to Clear.
        assertEquals(2988507, paris.id)
        assertEquals(12.0f, paris.main.temp)
        assertEquals(WeatherConditionMap.Clear, paris.weathers.single().condition)
        // The lower-case name still matches because the stub compares names ignoring case; New
        // York's code 803 falls in the Clouds range 801..804.
        assertEquals(WeatherConditionMap.Clouds, api().currentWeatherForCity("new york").weathers.single().condition)
        assertEquals("London", api().currentWeatherForCityId("2643743").name)
        // 48.9, 2.3 lies about 0.07 degree from Paris, inside the stub's one-degree match.
        assertEquals("Paris", api().currentWeatherForPosition(48.9, 2.3).name)
    }

    @Test
    fun `units change the temperature`() = runBlocking<Unit> {
        // The stub has no branch for standard, so the Kelvin value is kept; imperial gives 12 * 9
        // / 5 + 32 = 53.6.
        assertEquals(285.15f, api("standard").currentWeatherForCity("Paris").main.temp)
        assertEquals(53.6f, api("imperial").currentWeatherForCity("Paris").main.temp)
        // The stub returns Kelvin when no units are sent, so expecting 12.0 here means RestOptions
        // without units must request metric.
        assertEquals(12.0f, RestApiPublic(RestOptions("test-key", baseUrl = baseUrl)).weather(mapOf("q" to "Paris")).main.temp)
    }

    @Test
    fun `forecast by city name, city id and position`() = runBlocking<Unit> {
        val london = api().forecastWeatherForCity("London")!!
        val first = london.first()
        // The expected text is the UTC ISO instant with its T and Z removed, the same yyyy-MM-dd
        // HH:mm:ss form the stub puts in dt_txt.
        assertEquals(Instant.ofEpochSecond(first.timestamp).toString().replace("T", " ").removeSuffix("Z"), first.timestampString)
        // 40 entries three hours apart span five days, so both day entries (local hours 6 to 17)
        // and night entries appear.
        assertEquals(setOf(PartOfDay.Day, PartOfDay.Night), london.map { it.sys.pod }.toSet())
        // New York is 276.15 K in the table, giving 3.0 in metric.
        assertEquals(3.0f, api().forecastWeatherForCityId("5128581")!!.first().main.temp)
        assertEquals(12.0f, api().forecastWeatherForPosition(48.9, 2.3)!!.first().main.temp)
    }

    @Test
    fun `error answers throw RestClientNetworkException`() = runBlocking<Unit> {
        // Atlantis is not in the table, so the stub answers 404 with this exact body, which the
        // exception must carry unchanged.
        val notFound = assertFailsWith<RestClientNetworkException> { api().currentWeatherForCity("Atlantis") }
        assertEquals(HttpStatusCode.NotFound, notFound.statusCode)
        assertEquals("""{"cod":"404","message":"city not found"}""", notFound.body)
        // The stub answers 401 when the APPID query value is absent or empty, so this expects the
        // empty key to be rejected before any city lookup.
        val unauthorized = assertFailsWith<RestClientNetworkException> { api(key = "").forecastWeatherForCity("Paris") }
        assertEquals(HttpStatusCode.Unauthorized, unauthorized.statusCode)
    }

    @Test
    fun `an answer that does not decode throws WeatherDecodingException`() = runBlocking<Unit> {
        // This server answers every path with 200 and a body lacking all required WeatherData
        // keys; a length of 0 in sendResponseHeaders means a body of unknown length, ended when
        // the stream closes.
        val other = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        other.createContext("/") { exchange ->
            exchange.sendResponseHeaders(200, 0)
            exchange.responseBody.use { it.write("""{"cod":200}""".toByteArray()) }
        }
        other.start()
        try {
            val error = assertFailsWith<WeatherDecodingException> {
                Api2("test-key", "metric", baseUrl = "http://127.0.0.1:${other.address.port}").currentWeatherForCity("Paris")
            }
            // The exception must keep the raw answer text, not a reformatted one.
            assertEquals("""{"cod":200}""", error.json)
        } finally {
            other.stop(0)
        }
    }

    @Test
    fun `enableHttpLogs prints the requests`() = runBlocking<Unit> {
        val out = ByteArrayOutputStream()
        val console = System.out
        // System.out is swapped for an autoflushing buffer so the client's printed logs land in
        // out; restoring it in finally keeps later output on the console even if the call throws.
        System.setOut(PrintStream(out, true))
        try {
            // The third positional argument turns HTTP logging on, and the logged request URL must
            // contain the current weather path.
            Api2("test-key", "metric", true, baseUrl).currentWeatherForCity("Paris")
        } finally {
            System.setOut(console)
        }
        assertContains(out.toString(), "/data/2.5/weather")
    }
}
