// Example: prints the current weather and the forecast of each city named on the command line.
// The environment gives the API key (OWM_API_KEY), the units (OWM_UNITS, default metric) and the
// server's base URL (OWM_BASE_URL, default the real server).
package example

import eu.welvavio.openweathermap.Api2
import kotlinx.coroutines.runBlocking

fun main(cities: Array<String>) = runBlocking {
    val env = System.getenv()
    val api = Api2(
        env["OWM_API_KEY"].orEmpty(),
        env["OWM_UNITS"] ?: "metric",
        baseUrl = env["OWM_BASE_URL"] ?: "https://api.openweathermap.org"
    )
    for (city in cities) {
        val now = api.currentWeatherForCity(city)
        println("${now.name} (${now.id}): ${now.main.temp}, ${now.weathers.joinToString { it.description }}")
        api.forecastWeatherForCity(city)?.forEach { forecast ->
            println("  ${forecast.timestampString}: ${forecast.main.temp}, ${forecast.weathers.joinToString { it.description }}")
        }
    }
}
