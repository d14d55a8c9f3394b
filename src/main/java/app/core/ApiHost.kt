package app.core

/**
 * Points a given address at the host of the `lorvinix.api.base` setting when it is set, keeping
 * the address's path: with the setting at http://127.0.0.1:8080/api/v5/, the update log
 * https://media.app.example/apk/App-release-log.json becomes http://127.0.0.1:8080/apk/App-release-log.json.
 * Without the setting the given address stays as it is.
 */
object ApiHost {
    private val origin = Regex("^[a-zA-Z][a-zA-Z0-9+.-]*://[^/]+")

    @JvmStatic
    fun url(given: String): String {
        val base = System.getProperty("lorvinix.api.base") ?: return given
        val host = origin.find(base)?.value ?: return given
        return given.replaceFirst(origin, host)
    }
}
